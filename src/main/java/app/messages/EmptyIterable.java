/*
 * Every call to iterator returns the one shared iterator kept in SetHashing.EMPTY_ITERATOR.
 */
package app.messages;

import e.SetHashing;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return SetHashing.EMPTY_ITERATOR;
    }
}
