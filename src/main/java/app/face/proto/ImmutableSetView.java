/*
 * Set base whose equality is by size plus containment and whose hash ignores order, so it matches
 * any Set holding the same elements.
 */
package app.face.proto;

import java.util.Set;

public abstract class ImmutableSetView extends AbstractSetBase implements Set {
    public transient CachedCollection cachedCollection;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set otherSet = (Set) obj;
            try {
                // With equal sizes, containing every element of the other set means both hold the
                // same elements.
                if (size() == otherSet.size() && containsAll(otherSet)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // a set that rejects the lookup is not equal
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return CollectionHashes.unorderedHash((Set) this);
    }
}
