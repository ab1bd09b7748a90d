package unnamed;

/**
 * Shared state of the widget and world-list code.
 */
public class WidgetTexts {
}
