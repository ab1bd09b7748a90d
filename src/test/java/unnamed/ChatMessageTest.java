/*
 * Checks that ChatType.sendChatMessage stores each line in its channel and posts a ChatMessage
 * event to the consumer the client was built with. The events are collected here in events. The
 * channel map is static, so setUp clears it. Tests then read lines back by channel and index and
 * compare them with the latest event.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import org.junit.Before;
import org.junit.Test;

public class ChatMessageTest {
	/**
	 * Receives every event the client posts, in order, so last() returns the most recent one.
	 */
	final List<Object> events = new ArrayList<>();

	@Before
	public void setUp() {
		new client(events::add);
		client.chatChannels.clear();
	}

	ChatLine line(int channel, int index) {
		// Index 0 is the newest line in the channel.
		return (ChatLine) client.chatChannels.get(channel).getLines()[index];
	}

	ChatMessage last() {
		return (ChatMessage) events.get(events.size() - 1);
	}

	@Test
	public void sendStoresNewestLineFirstAndPostsIt() {
		long now = System.currentTimeMillis() / 1000;
		ChatType.sendChatMessage(5, "ann", "first", "clan", (byte) 0);
		ChatType.sendChatMessage(5, "bob", "second", null, (byte) 0);
		ChatLine newest = line(5, 0);
		assertEquals("second", newest.message);
		assertEquals("first", line(5, 1).message);
		ChatMessage event = last();
		assertEquals(2, events.size());
		assertSame(newest, event.getMessageNode());
		// Channel 5 maps to UNKNOWN.
		assertEquals(ChatMessageType.UNKNOWN, event.getType());
		assertEquals("bob", event.getName());
		assertEquals("second", event.getMessage());
		assertNull(event.getSender());
		assertEquals(newest.getTimestamp(), event.getTimestamp());
		// The timestamp is in seconds, like now. Two seconds of slack covers a clock tick during
		// the test.
		assertTrue(Math.abs(event.getTimestamp() - now) <= 2);
		// The sender passed to the first call reaches its event, and a null sender stays null.
		assertEquals("clan", ((ChatMessage) events.get(0)).getSender());
		// a channel keeps MAX_LINES lines: the oldest drops off
		for (int i = 0; i < ChatType.MAX_LINES; i++) {
			ChatType.sendChatMessage(5, "", "m" + i, null, (byte) 0);
		}
		assertEquals("m31", line(5, 0).message);
		assertEquals("m0", line(5, ChatType.MAX_LINES - 1).message);
	}

	@Test
	public void leadingBarRetypesClanMessagesToGroupKinds() {
		ChatType.sendChatMessage(41, "a", "|hi", null, (byte) 0);
		// On channels 41 and 44 a leading bar switches the event to its group type and is stripped
		// from the event text. The stored line keeps the bar.
		assertEquals(ChatMessageType.CLAN_GIM_CHAT, last().getType());
		assertEquals("hi", last().getMessage());
		assertEquals("|hi", line(41, 0).message);
		ChatType.sendChatMessage(44, "a", "|news", null, (byte) 0);
		assertEquals(ChatMessageType.CLAN_GIM_MESSAGE, last().getType());
		assertEquals("news", last().getMessage());
		assertEquals("|news", line(44, 0).message);
		ChatType.sendChatMessage(41, "a", "plain", null, (byte) 0);
		assertEquals(ChatMessageType.CLAN_CHAT, last().getType());
		assertEquals("plain", last().getMessage());
		// A null message does not throw and gives the plain clan type.
		ChatType.sendChatMessage(44, "a", null, null, (byte) 0);
		assertEquals(ChatMessageType.CLAN_MESSAGE, last().getType());
		// On other channels the bar stays in the event text and the type is unchanged.
		ChatType.sendChatMessage(7, "a", "|bar", null, (byte) 0);
		assertEquals(ChatMessageType.UNKNOWN, last().getType());
		assertEquals("|bar", last().getMessage());
	}

	@Test
	public void printMessageAndFailureGoToChannel30() {
		// printMessage posts on channel 30 with an empty name.
		AudioDecimator.printMessage("note", 0);
		assertEquals("", last().getName());
		assertEquals("note", last().getMessage());
		assertEquals(ChatMessageType.of(30), last().getType());
		assertEquals("note", line(30, 0).message);
		OptionComparator.notifyFailure(0);
		// notifyFailure posts Strings.failureMessage to the same channel, above the earlier line.
		// Each call adds exactly one event.
		assertEquals(Strings.failureMessage, last().getMessage());
		assertEquals(Strings.failureMessage, line(30, 0).message);
		assertEquals("note", line(30, 1).message);
		assertEquals(2, events.size());
	}
}
