package unnamed;

/**
 * Holds the music player.
 */
public class MusicHolder {
	static ScreenLoader musicPlayer = new ScreenLoader();
}
