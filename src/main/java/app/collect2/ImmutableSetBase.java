/*
 * Base for immutable sets that compare by size and containment and hash through
 * BiometricUtils.hashSum over the set itself, with a transient field for caching a list form.
 */
package app.collect2;

import app.codec.BiometricUtils;

import java.util.Set;

public abstract class ImmutableSetBase extends OftenPaidClickListener implements Set {
    public transient RawResponse asList;

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            result = false;
            if (obj == this) {
                result = true;
            } else if (obj instanceof Set) {
                Set other = (Set)obj;

                // Equal sizes plus containsAll gives equality; a NullPointerException or
                // ClassCastException from the other set's contents counts as not equal instead of
                // being thrown.
                try {
                    if (this.size() == other.size()) {
                        result = this.containsAll(other);
                    } else {
                        result = false;
                    }
                } catch (NullPointerException npe) {
                    result = false;
                } catch (ClassCastException cce) {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Hashing through the set itself ties the hash to its contents, not to its class.
        return BiometricUtils.hashSum(this);
    }
}
