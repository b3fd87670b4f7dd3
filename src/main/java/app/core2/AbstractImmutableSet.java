/*
 * Gives fixed-content sets the Set equality rule: equal when the other object is a Set of the same
 * size whose elements it all contains, with the hash taken from ArgChecks.setHashCode.
 */
package app.core2;

import app.barcode.detect.ArgChecks;
import java.util.Set;

public abstract class AbstractImmutableSet extends MessageDetailFragment implements Set {
    public transient BackingList view;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() != set.size()) {
                    return false;
                }
                // Sizes already match here, so one containment pass settles it; {a,b} against
                // {a,b,c} never gets this far (2 != 3).
                return containsAll(set);
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return ArgChecks.setHashCode(this);
    }
}
