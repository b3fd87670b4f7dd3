/*
 * Read-only Set base that defines equality and hashing by contents, and caches a list view that
 * works only when the set is an EntrySetView.
 */
package app.core;

import app.collections.SetUtils;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollection implements Set {
    public abstract ImmutableIterator createIterator();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> defaultValue = (Set<?>) object;
        // The sets are equal when their sizes match and this set contains every element of the
        // other. A NullPointerException or ClassCastException thrown by containsAll counts as not
        // equal.
        try {
            return size() == defaultValue.size() && containsAll(defaultValue);
        } catch (java.lang.NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    public transient ImmutableArray asListCache;

    /**
     * Casts this to EntrySetView, so calling it on any other subclass throws ClassCastException;
     * the view is cached after it is first created.
     */
    public final ImmutableArray asList() {
        ImmutableArray cached = asListCache;
        if (cached == null) {
            cached = new EntrySetAsList((EntrySetView) this);
            asListCache = cached;
        }
        return cached;
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(this);
    }
}
