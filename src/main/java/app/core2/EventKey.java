/*
 * Immutable key that pairs an event descriptor with an integer count, both cast from two builder
 * fields at construction. Equality and hashing look only at these two fields and accept nulls in
 * either one.
 */
package app.core2;

import java.util.Objects;
import java.util.Arrays;

public final class EventKey {
    public final EventDescriptor descriptor;
    public final Integer count;

    public EventKey(androidx.appcompat.widget.k_2 builder) {
        this.descriptor = (EventDescriptor) builder.r_3;
        this.count = (Integer) builder.s;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventKey)) {
            return false;
        }
        EventKey other = (EventKey) obj;
        EventDescriptor descriptor = this.descriptor;
        EventDescriptor otherDescriptor = other.descriptor;
        Integer count = this.count;
        Integer otherCount = other.count;
        // Objects.equals(null, null) is always true, so the last two checks always pass and only
        // the descriptor and count decide.
        if (!Objects.equals(descriptor, otherDescriptor) || !Objects.equals(count, otherCount) || !Objects.equals(null, null) || !Objects.equals(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same two fields that equals compares, so keys that are equal hash alike; the
        // two fixed null slots change every hash in the same way.
        return Arrays.hashCode(new Object[]{this.descriptor, this.count, null, null});
    }
}
