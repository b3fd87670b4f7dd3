/*
 * Read-only set base that equals any Set of the same size containing all its elements, hashed
 * through SharedUtils.setHashCode.
 */
package app.immutable;

import java.util.Set;

import app.proto.SharedUtils;

public abstract class ImmutableSet extends BackingList implements Set {

    public transient ImmutableList asList;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal sizes plus containment in one direction is enough, since neither set holds
                // duplicates.
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // Elements that cannot be compared mean the sets differ.
            }
        }
        return false;
    }

    @Override public final int hashCode() {
        return SharedUtils.setHashCode(this);
    }
}
