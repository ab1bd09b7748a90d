package unnamed;

/**
 * What kind of actor one is; value is its size in tiles.
 */
public class ActorType {
	int value;
}
