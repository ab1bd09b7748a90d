/*
 * One shared instance; its area sound volume starts at 127.
 */
package unnamed;

/**
 * The player's preferences.
 */
public class Settings {
	static Settings preferences = new Settings();
	int areaSoundVolume = 127;

	/**
	 * 0 turns area sounds off.
	 */
	int getAreaSoundVolume(int guard) {
		return areaSoundVolume;
	}
}
