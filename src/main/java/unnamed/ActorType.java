/*
 * Carries only the actor's size, which Actor.process reads each frame.
 */
package unnamed;

/**
 * What kind of actor one is; size is in tiles.
 */
public class ActorType {
	int size;
}
