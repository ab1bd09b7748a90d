package unnamed;

/**
 * A label of the world map, and the table of all widgets.
 */
public class WidgetTable {
}
