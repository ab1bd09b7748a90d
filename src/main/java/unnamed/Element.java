package unnamed;

/**
 * An entry of the option list OptionComparator keeps; nothing reads it.
 */
public class Element {
}
