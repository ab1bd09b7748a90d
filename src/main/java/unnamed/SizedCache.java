/*
 * Keeps entries in a LinkedHashMap in access order and tracks their summed size in used. put
 * evicts from the oldest end until both limits hold, and trim ages entries apart from that order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps values by key while their summed size stays within a budget and their number within a
 * count, dropping the one used longest ago first.
 */
public class SizedCache {
	final int budget;
	final int slots;
	int used;
	final LinkedHashMap<Long, Entry> entries = new LinkedHashMap<>(16, 0.75f, true);

	static class Entry {
		final Object value;
		final int size;
		/**
		 * The number of trim calls since the value was last read or stored.
		 */
		int age;

		Entry(Object value, int size) {
			this.value = value;
			this.size = size;
		}
	}

	public SizedCache(int budget, int slots) {
		this.budget = budget;
		this.slots = slots;
	}

	public Object get(long key) {
		Entry entry = entries.get(key);
		if (entry == null) {
			return null;
		}
		// Reading resets the age and, through access order, moves the entry to the newest end.
		entry.age = 0;
		return entry.value;
	}

	public void put(Object value, long key, int size) {
		// Removing first keeps used from counting a replaced value twice.
		remove(key);
		entries.put(key, new Entry(value, size));
		used += size;
		Iterator<Entry> eldest = entries.values().iterator();
		// Evicts oldest first, and drops even the new value when its size alone passes the budget;
		// e.g. budget 10 holding sizes 4 and 5, a put of 3 drops the 4.
		while ((used > budget || entries.size() > slots) && eldest.hasNext()) {
			used -= eldest.next().size;
			eldest.remove();
		}
	}

	void remove(long key) {
		Entry entry = entries.remove(key);
		if (entry != null) {
			used -= entry.size;
		}
	}

	public void clear() {
		entries.clear();
		used = 0;
	}

	/**
	 * Ages every value by one and drops those not used within the last maxAge calls.
	 */
	public void trim(int maxAge) {
		Iterator<Map.Entry<Long, Entry>> iterator = entries.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry entry = iterator.next().getValue();
			// e.g. maxAge 2: an entry left alone for three trim calls reaches age 3 and is
			// dropped.
			if (++entry.age > maxAge) {
				used -= entry.size;
				iterator.remove();
			}
		}
	}
}
