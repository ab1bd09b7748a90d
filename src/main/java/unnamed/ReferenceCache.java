/*
 * Uses a LinkedHashMap in access order: get and put move a key to the newest end, and
 * removeEldestEntry drops the oldest once size passes capacity.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.rs.api.RSNodeCache;

/**
 * Keeps up to a number of nodes by key, dropping the one used longest ago when full.
 */
public class ReferenceCache implements RSNodeCache {
	int capacity;
	final LinkedHashMap<Long, CacheNode> nodes = new LinkedHashMap<Long, CacheNode>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<Long, CacheNode> eldest) {
			// Checked after each put, so one put drops at most one entry; e.g. with capacity 64
			// the 65th key drops the least recently used.
			return size() > capacity;
		}
	};

	public ReferenceCache(int capacity) {
		this.capacity = capacity;
	}

	public CacheNode get(long key) {
		return nodes.get(key);
	}

	public void put(CacheNode node, long key) {
		nodes.put(key, node);
	}

	public void clear() {
		nodes.clear();
	}

	/**
	 * Empties the cache and gives it a new capacity.
	 */
	@Override
	public void resize(int capacity) {
		// The new capacity only limits later puts; clearing first means a smaller capacity never
		// leaves extra entries behind.
		clear();
		this.capacity = capacity;
	}
}
