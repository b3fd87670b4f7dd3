/*
 * Key view of a multimap's key-to-collection map: membership and size come from the map, equality
 * and hashing from its keySet, and removals also subtract the dropped values from the owning
 * Multimap's total size.
 */
package app.collect2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends MapBackedCollection {
	public final Multimap owner;

	public KeySetView(Multimap multimap, Map map) {
		super(map);
		this.owner = multimap;
	}

	@Override
	public final void clear() {
		// Clears key by key through the iterator, so each removal takes the iterator's remove path
		// instead of clearing the map directly.
		Iterator it = iterator();
		while (true) {
			if (!it.hasNext()) {
				return;
			}
			it.next();
			it.remove();
		}
	}

	@Override
	public final boolean containsAll(Collection collection) {
		return this.map.keySet().containsAll(collection);
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || this.map.keySet().equals(obj);
	}

	@Override
	public final int hashCode() {
		return this.map.keySet().hashCode();
	}

	@Override
	public final Iterator iterator() {
		Iterator entryIterator = this.map.entrySet().iterator();
		return new KeySetIterator(this, entryIterator);
	}

	@Override
	public final boolean remove(Object obj) {
		Collection collection = (Collection) this.map.remove(obj);
		if (collection == null) {
			return false;
		}
		int size = collection.size();
		collection.clear();
		Multimap.decrementTotalSizeBy(this.owner, size);
		// A key mapped to an empty collection is still removed from the map but reports false; a
		// key holding 3 values subtracts 3 and returns true.
		if (size > 0) {
			return true;
		}
		return false;
	}
}
