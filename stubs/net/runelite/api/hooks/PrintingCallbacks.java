package net.runelite.api.hooks;

/**
 * Stand-in for the host: the event bus the start hands the client. It prints each posted event.
 */
public class PrintingCallbacks implements Callbacks {
	@Override
	public void post(Object event) {
		System.out.println("posted: " + event);
	}
}
