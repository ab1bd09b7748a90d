/*
 * Tests the id lookups of the PlayerType and Realm enums through CacheMap.findById. copyValues,
 * copyValuesAlt and allValues must each return a fresh array with the same contents. Every id must
 * be unique and equal to getCode, and an id one past the last must find nothing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class PlayerTypeTest {
	@Test
	public void playerTypesHaveUniqueIdsInFreshArrays() {
		PlayerType[] types = PlayerType.copyValues();
		assertNotSame(types, PlayerType.copyValues());
		assertArrayEquals(types, PlayerType.copyValuesAlt());
		Set<Integer> ids = new HashSet<>();
		for (PlayerType type : types) {
			assertEquals(type.getId(), type.getCode((byte) 0));
			assertTrue(ids.add(type.getId()));
			assertSame(type, CacheMap.findById(types, type.getId(), 0));
		}
		// Seventeen types with ids 0 to 16, so a lookup of 17 finds nothing.
		assertEquals(17, ids.size());
		assertTrue(ids.contains(0) && ids.contains(16) && !ids.contains(17));
		assertEquals(0, PlayerType.NORMAL.getId());
		assertEquals(1, PlayerType.IRONMAN.getId());
		assertNull(CacheMap.findById(types, 17, 0));
	}

	@Test
	public void realmsInFixedOrder() {
		Realm[] realms = Realm.values();
		// The declaration order differs from the id order, so findById must match by id and not by
		// position.
		assertArrayEquals(new Realm[] {Realm.REALM_3, Realm.REALM_4, Realm.REALM_2, Realm.REALM_1, Realm.REALM_0}, realms);
		assertArrayEquals(realms, Realm.allValues());
		assertNotSame(realms, Realm.values());
		assertNotSame(realms, Realm.allValues());
		for (int id = 0; id < 5; id++) {
			Realm realm = (Realm) CacheMap.findById(realms, id, 0);
			assertEquals(id, realm.getId());
			assertEquals(id, realm.getCode((byte) 0));
		}
		assertNull(CacheMap.findById(realms, 5, 0));
	}
}
