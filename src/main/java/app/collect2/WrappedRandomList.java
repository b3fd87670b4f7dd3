/*
 * WrappedList that adds only the RandomAccess marker, passing every constructor argument to its
 * superclass.
 */
package app.collect2;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomList extends WrappedList implements RandomAccess {
	public WrappedRandomList(Multimap multimap, Object obj, List list, WrappedCollection wrappedCollection) {
		super(multimap, obj, list, wrappedCollection);
	}
}
