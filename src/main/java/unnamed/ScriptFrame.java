package unnamed;

/**
 * A frame of a running script, handed to the script operations.
 */
public class ScriptFrame {
}
