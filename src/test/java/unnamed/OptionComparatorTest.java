/*
 * Tests OptionComparator, which orders UserEntry rows, and its static resetState, which moves the
 * login screen to a new state. A client is built for each test with its events collected. entry()
 * makes a named entry on a world, which it stores scaled. The constructor flag flips the sign of
 * the name order, and further comparators can be added to decide the cases where the name order
 * ties.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class OptionComparatorTest {
	final List<Object> events = new ArrayList<>();
	client game;

	@Before
	public void setUp() {
		game = new client(events::add);
	}

	static UserEntry entry(String name, int world) {
		UserEntry entry = new UserEntry();
		entry.setNames(new Username(name), null, 0);
		entry.world = world * -403217983;
		return entry;
	}

	@Test
	public void ordersOnlineFriendsByNameAndHandsTheRestOn() {
		UserEntry amy = entry("Amy", 301), bob = entry("bob", 302), off = entry("Cal", 0);
		OptionComparator plain = new OptionComparator(false);
		OptionComparator reversed = new OptionComparator(true);
		assertTrue(plain.compare(amy, bob) > 0);
		assertTrue(reversed.compare(amy, bob) < 0);
		// Names that differ only in case and a trailing space compare equal, and world 1 still
		// counts as online.
		assertEquals(0, plain.compare(amy, entry("AMY ", 1)));

		// World 0 marks the entry as offline, and with an offline entry on either side the name
		// order returns 0.
		assertEquals(0, plain.compare(amy, off));
		assertEquals(0, plain.compare(off, amy));
		// The added comparator decides the pair that the name order left tied, while two online
		// entries are still ordered by name.
		reversed.addComparator((a, b) -> a == off ? 7 : -7, (byte) 0);
		assertEquals(7, reversed.compare(off, amy));
		assertEquals(-7, reversed.compare(amy, off));
		assertTrue(reversed.compare(amy, bob) < 0);
	}

	@Test
	public void resetStateMovesTo2UnlessTheLoginIsHeldUp() {
		LoginState.set(0, 0);
		LoginScreen.line1 = LoginScreen.line2 = LoginScreen.line3 = "old";
		LoginScreen.inputText = "typed";
		LoginFocus.field = 2;
		int resets = InputHandler.resets;
		// With false, resetState moves to state 2, restores the three default lines, counts one
		// input reset and focuses field 0, but keeps the typed text; passing true also empties
		// that text.
		OptionComparator.resetState(false, 0);
		assertEquals(2, LoginState.state);
		assertEquals(Strings.loginLine1, LoginScreen.line1);
		assertEquals(Strings.loginLine2, LoginScreen.line2);
		assertEquals(Strings.loginLine3, LoginScreen.line3);
		assertEquals("typed", LoginScreen.inputText);
		assertEquals(resets + 1, InputHandler.resets);
		assertEquals(0, LoginFocus.field);
		OptionComparator.resetState(true, 0);
		assertEquals("", LoginScreen.inputText);

		// Any one of blocked, pending or error holds the state at 10 and leaves the lines
		// unchanged.
		for (int flag = 0; flag < 3; flag++) {
			game.loginBlocked = flag == 0;
			game.loginPending = flag == 1;
			game.loginError = flag == 2;
			LoginState.set(0, 0);
			LoginScreen.line2 = "old";
			OptionComparator.resetState(true, 0);
			assertEquals(10, LoginState.state);
			assertEquals("old", LoginScreen.line2);
		}
	}
}
