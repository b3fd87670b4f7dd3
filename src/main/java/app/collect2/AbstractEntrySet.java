/*
 * Entry-set base whose size, emptiness, clearing and bulk removal all act on the owner of a
 * MapEntrySetView, so every instance must be a MapEntrySetView or these methods fail the cast.
 * removeAll and retainAll first try the shared bulk paths and, on UnsupportedOperationException,
 * fall back to per-element work against that owner.
 */
package app.collect2;

import app.codec.BiometricUtils;

import app.collect.AbstractCollectionBase;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractEntrySet extends AbstractCollectionBase {
	public AbstractEntrySet() {
		super(1);
	}

	@Override
	public abstract boolean contains(Object obj);

	@Override
	public final void clear() {
		((MapEntrySetView) this).owner.clear();
	}

	@Override
	public final boolean isEmpty() {
		return ((MapEntrySetView) this).owner.isEmpty();
	}

	@Override
	public final boolean removeAll(Collection collection) {
		Objects.requireNonNull(collection);
		try {
			return BiometricUtils.removeAllElements(this, collection);
		} catch (UnsupportedOperationException e) {
			// The fallback removes each element through the view's own remove and reports true if
			// any call changed it.
			boolean changed = false;
			for (Object next : collection) {
				changed |= ((MapEntrySetView) this).remove(next);
			}
			return changed;
		}
	}

	@Override
	public final boolean retainAll(Collection collection) {
		int capacity;
		Objects.requireNonNull(collection);
		try {
			return super.retainAll(collection);
		} catch (UnsupportedOperationException e) {
			int size = collection.size();
			// Sizes the key set so it need not grow: below 3 the size goes to a0_2.c and 1 is
			// added; below 2^30 it is size / 0.75 + 1, so 6 gives 9; larger sizes use
			// Integer.MAX_VALUE.
			if (size < 3) {
				androidx.biometric.a0_2.c(size, "expectedSize");
				capacity = size + 1;
			} else if (size < 1073741824) {
				capacity = (int) ((((float) size) / 0.75f) + 1.0f);
			} else {
				capacity = Integer.MAX_VALUE;
			}
			HashSet hashSet = new HashSet(capacity);
			for (Object next : collection) {
				// Only entries this set contains add their keys, and retaining those keys in the
				// owner's entries map drops every other mapping.
				if (contains(next) && (next instanceof Map.Entry)) {
					hashSet.add(((Map.Entry) next).getKey());
				}
			}
			return ((MapEntrySetView) this).owner.entries.keySet().retainAll(hashSet);
		}
	}

	@Override
	public final int size() {
		return ((MapEntrySetView) this).owner.size();
	}
}
