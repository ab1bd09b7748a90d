package unnamed;

/**
 * An interface opened inside a widget; client.widgetNodes keys it by the widget's id.
 */
public class WidgetNode {
}
