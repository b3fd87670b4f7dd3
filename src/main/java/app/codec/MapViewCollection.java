/*
 * Base for a collection view backed by a map. Every member casts this to MapEntrySet and works
 * through its owner, so each subclass must be a MapEntrySet. Size, emptiness and clearing go
 * straight to the owner. The bulk operations first try a shared routine; when it throws
 * UnsupportedOperationException, they fall back to work on each element. Subclasses supply
 * contains.
 */
package app.codec;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.collect.AbstractCollectionBase;
import checks.Arguments;
import sets.SetHashing;

public abstract class MapViewCollection extends AbstractCollectionBase {
    public MapViewCollection() {
        super(3);
    }

    @Override
    public final void clear() {
        ((MapEntrySet) this).owner.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((MapEntrySet) this).owner.isEmpty();
    }

    @Override
    public final int size() {
        return ((MapEntrySet) this).owner.size();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(collection);

        try {
            return SetHashing.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException unsupported) {
            boolean changed = false;
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                // The OR keeps the result true once any single removal has changed the view.
                changed |= this.remove(element);
            }

            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(collection);

        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unsupported) {
            // Capacity that holds the expected number of keys without rehashing
            int size = collection.size();
            // For example, 2 becomes 3, and 8 becomes 8 / 0.75 + 1 = 11.67, which is truncated to
            // 11. Sizes of 2^30 and above use Integer.MAX_VALUE.
            if (size < 3) {
                Arguments.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) (size / 0.75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet<Object> toRetain = new HashSet<>(size);
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Object o = iterator.next();
                // Only arguments that are Map.Entry values present in this view keep their key.
                // The key retain below removes every other mapping and returns true if anything
                // was removed.
                if (this.contains(o) && o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry)o;
                    toRetain.add(entry.getKey());
                }
            }

            return ((MapEntrySet) this).owner.backing.keys().retainAll(toRetain);
        }
    }

    @Override
    public abstract boolean contains(Object o);
}
