/*
 * Gives key-set views Set-style equality: equal to any Set of the same size that this view fully
 * contains, with the hash code taken from AppUtils.hashCodeSum. Both methods are final, so
 * subclasses cannot change them.
 */
package app.model2;

import app.util3.AppUtils;
import java.util.Set;

public abstract class AbstractKeySetView extends AbstractSetView implements Set {
    /**
     * Transient, so default Java serialization leaves this field out.
     */
    public transient ImmutableCollectionBase cachedView;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof Set) {
            Set o = (Set) other;
            // containsAll may probe this view with elements of another type or with null; a
            // ClassCastException or NullPointerException from that is read as "not equal" rather
            // than passed on.
            try {
                return this.size() == o.size() && this.containsAll(o);
            } catch (ClassCastException | NullPointerException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return AppUtils.hashCodeSum(this);
    }
}
