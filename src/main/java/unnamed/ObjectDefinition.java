package unnamed;

/**
 * An object type of the scene and the world map, decoded from the config archive.
 */
public class ObjectDefinition {
}
