package unnamed;

/**
 * The data every kind of world map area shares.
 */
public class WidgetLayout {
}
