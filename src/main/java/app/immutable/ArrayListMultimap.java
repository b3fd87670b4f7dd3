/*
 * Creates each key's value collection as an ArrayList with initial capacity 3, and gives its
 * superclass a new AppState.
 */
package app.immutable;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimap extends AdvanceBooking {
    public ArrayListMultimap() {
        super(new AppState());
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList(3);
    }
}
