package unnamed;

/**
 * What the client knows of the machine it runs on, and the minimap it draws.
 */
public class Platform {
}
