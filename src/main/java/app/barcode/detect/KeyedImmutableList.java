/*
 * Presents an immutable collection over a map for membership tests and over a list for iteration
 * and array copies, with a fixed size of 1.
 */
package app.barcode.detect;

import java.util.Iterator;
import java.util.Objects;

public final class KeyedImmutableList extends ListBase {
    public final transient MapBase map;
    public final transient ModelRecord list;

    @Override
    public final int size() {
        // The backing map always holds a single entry.
        Objects.requireNonNull((SingleEntryMap) this.map);
        return 1;
    }

    public KeyedImmutableList(MapBase mapBase, ModelRecord modelRecord) {
        this.map = mapBase;
        this.list = modelRecord;
    }

    @Override
    public final boolean contains(Object obj) {
        // An element counts as present only if the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        return this.list.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the list, not at the map.
        return this.list.listIterator(0);
    }
}
