/*
 * urlFetcher is made when the class loads, while font stays null until main sets it.
 */
package unnamed;

/**
 * Shared state of the widget and world-list code.
 */
public class WidgetTexts {
	static UrlFetcher urlFetcher = new UrlFetcher();
	/** The font widget texts are drawn in (ScriptState.setTextValue). */
	static MapFont font;
	/** The scene x the camera last followed the local player to. */
	static int destinationX;
}
