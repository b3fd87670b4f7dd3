/*
 * A WrappedList marked RandomAccess that passes all four constructor arguments straight to its
 * superclass.
 */
package app.model2;

import java.util.List;
import java.util.RandomAccess;

public final class ListView extends WrappedList implements RandomAccess {
    public ListView(ListMultimapBase nakedMultimap, Object obj, List list, WrappedCollection wrappedCollection) {
        super(nakedMultimap, obj, list, wrappedCollection);
    }
}
