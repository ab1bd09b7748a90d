/*
 * Tests FriendsList, a capacity-limited user list keyed by each user's cleaned name and by a
 * previous name. setUp builds a list of three with a remove hook that records each removed node
 * and checks that it is still indexed while the hook runs. Tests add, look up, rename, remove and
 * sort users, and check that the variant methods agree with the main ones.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import net.runelite.api.Nameable;
import net.runelite.rs.api.RSUser;
import org.junit.Before;
import org.junit.Test;

public class FriendsListTest {
	/**
	 * The nodes passed to the remove hook, in order.
	 */
	final List<RSUser> removed = new ArrayList<>();
	FriendsList list;

	@Before
	public void setUp() {
		new client(event -> {});
		client.loginType = 0;
		// Capacity 3, so three adds fill the list.
		list = new FriendsList(3) {
			@Override
			public void remove(RSUser user) {
				// The hook sees the node while it is still listed.
				assertNotEquals(-1, indexOfUser((UserNode) user, -551306172));
				removed.add(user);
			}
		};
	}

	static Username name(String name) {
		return new Username(name);
	}

	UserNode add(String name, String previous) {
		// A null previous name is passed as null, not wrapped in a Username.
		return list.createUserWithAlias(name(name), previous == null ? null : name(previous), 2082659627);
	}

	String names() {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++)
			names.append(list.getUserAt(i).username.cleanName).append(' ');
		return names.toString().trim();
	}

	@Test
	public void usersAreFoundByTrimmedCaseFreeNameOrPreviousName() {
		UserNode alice = add("Alice", "Ally");
		UserNode bob = list.createUser(name("bob"));
		// Surrounding spaces and case are ignored, and a blank name finds no one.
		assertSame(alice, list.lookup(name("  ALICE "), (byte) 43));
		assertSame(bob, list.findUserChecked(name("Bob"), (byte) -87));
		assertSame(alice, list.findUserChecked(name("ally "), (byte) -87));
		// getByAliasChecked looks only at previous names, so the current name "alice" gives null.
		assertSame(alice, list.getByAliasChecked(name("ALLY"), 1658076204));
		assertNull(list.getByAliasChecked(name("alice"), 1658076204));
		assertNull(list.findUserChecked(name("carol"), (byte) -87));
		assertNull(list.lookup(name("  "), (byte) 43));
		try {
			// A name that cleans to one already listed throws wrapped, and the list keeps its two
			// users.
			add(" alice", null);
			fail();
		} catch (ExceptionWrapper e) {
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
		assertEquals("alice bob", names());
	}

	@Test
	public void renamingMovesTheKeysAndAPreviousNameBelongsToOneUser() {
		UserNode alice = add("alice", "ally");
		// Renaming alice to alicia with previous name alice drops both old keys, alice and ally,
		// and indexes alicia and alice instead.
		list.reinsertUser(alice, name("alicia"), name("alice"), 0);
		assertNull(list.lookup(name("alice"), (byte) 43));
		assertNull(list.getByAliasChecked(name("ally"), 1658076204));
		assertSame(alice, list.lookup(name("alicia"), (byte) 43));
		assertSame(alice, list.getByAliasChecked(name("alice"), 1658076204));
		// Bob's previous name Alice takes that alias away from alice, whose previousUsername
		// becomes null.
		UserNode bob = add("bob", "Alice");
		assertNull(alice.previousUsername);
		assertSame(bob, list.getByAliasChecked(name("alice"), 1658076204));
	}

	@Test
	public void removingShiftsTheRestDownAndRunsTheHook() {
		UserNode a = add("a", null);
		UserNode b = add("b", "bee");
		UserNode c = add("c", null);
		assertTrue(list.isFull());
		// The hook runs before the node is unlinked. The remaining users shift down, the list is
		// no longer full, and the previous name "bee" stops resolving.
		list.removeUser(b, -1215284752);
		assertEquals(Arrays.asList(b), removed);
		assertEquals("a c", names());
		assertFalse(list.isFull());
		assertNull(list.findUserChecked(name("bee"), (byte) -87));
		assertTrue(list.removeByName(name(" A"), 0));
		// removeByName returns false when no user matches.
		assertFalse(list.removeByName(name("b"), 0));
		assertEquals(Arrays.asList(b, a), removed);
		assertSame(c, list.getUserAt(0));
		assertEquals(1, list.getCount());
	}

	@Test
	public void sortingUsesTheComparatorThenTheChainedOne() {
		for (String n : new String[] {"bob", "alice", "carol"})
			((UserEntry) add(n, null)).world = -403217983; // world 1
		list.setComparator(new OptionComparator(false));
		// The second setComparator call chains after the first instead of replacing it. Online
		// users are ordered by OptionComparator(false), which here gives reverse name order.
		list.setComparator((x, y) -> ((UserNode) x).username.cleanName.compareTo(((UserNode) y).username.cleanName));
		list.sortUsers(0);
		assertEquals("carol bob alice", names());
		// Offline users (world 0) are ordered by the next comparator in the chain.
		for (int i = 0; i < 3; i++)
			((UserEntry) list.getUserAt(i)).world = 0;
		list.sortUsers(0);
		assertEquals("alice bob carol", names());
	}

	@Test
	public void theHostFindsByNameAndSeesOnlyLiveMembers() {
		// The client's own friendsList is used here, because findByName and getMembers are checked
		// on it.
		list = new client(event -> {}).friendsList;
		UserNode alice = add("Alice", "Ally");
		UserNode bob = add("bob", null);
		assertSame(alice, list.findByName(" alice"));
		assertSame(alice, list.findByName("ALLY"));
		assertNull(list.findByName("carol"));
		list.removeUser(alice, -1215284752);
		// getMembers lists only users still in the list, and writing into the returned array
		// leaves the list unchanged.
		Nameable[] members = list.getMembers();
		assertArrayEquals(new Nameable[] {bob}, members);
		members[0] = null;
		assertSame(bob, list.getUserAt(0));
	}

	@Test
	public void theTwinsAgreeWithTheirMainMethods() {
		add("a", null);
		add("b", null);
		for (IntFunction<UserNode> at : Arrays.<IntFunction<UserNode>>asList(list::getUserAtSlot,
				list::getUserAtPosition, list::getUserAtOffset)) {
			// Each index variant returns the same node as getUserAtChecked and throws
			// ArrayIndexOutOfBoundsException at index 2 when two users are listed.
			assertSame(list.getUserAtChecked(1, 0), at.apply(1));
			try {
				at.apply(2);
				fail();
			} catch (ArrayIndexOutOfBoundsException expected) {
			}
		}
		// OptionComparator(true) sorts by ascending name, so every sort variant must give "a b c".
		list.setComparator(new OptionComparator(true));
		for (Consumer<UserList> sort : Arrays.<Consumer<UserList>>asList(l -> l.sortUsers(0),
				UserList::sortByComparator, UserList::sortUsersSized)) {
			// The list is emptied before each variant, leaving all three slots free.
			list.clear(0);
			for (String n : new String[] {"c", "a", "b"})
				((UserEntry) add(n, null)).world = -403217983;
			sort.accept(list);
			assertEquals("a b c", names());
		}
		UserNode a = list.getUserAt(0);
		list.removeAtIndex(0);
		list.removeAtIndex(0);
		assertEquals("c", names());
		// indexOfSlot gives the node's position, and addLastUserAlt appends a node that was
		// removed earlier.
		assertEquals(0, list.indexOfSlot(list.getUserAt(0)));
		list.addLastUserAlt(a);
		assertEquals("c a", names());
	}
}
