/*
 * A multimap over a HashBackedMap whose per-key value collections are ArrayLists created with
 * initial capacity 3.
 */
package app.collect2;

import java.util.ArrayList;
import java.util.Collection;

public final class ListMultimap extends WrappingMultimap {
    public ListMultimap() {
        super(new HashBackedMap());
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(3);
    }
}
