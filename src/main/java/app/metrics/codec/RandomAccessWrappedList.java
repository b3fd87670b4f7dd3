/*
 * Marks a WrappedList as RandomAccess, passing all constructor arguments unchanged to WrappedList.
 */
package app.metrics.codec;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(CollectionOwner ancestor, Object key, List list, MultiMapOwner ancestorTwo) {
        super(ancestor, key, list, ancestorTwo);
    }
}
