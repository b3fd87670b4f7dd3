/*
 * Wraps the ConfigKey payload of an ExecutorRequest, and hashCode is derived from that payload
 * alone.
 */
package app.proto;

import java.util.Arrays;
import executor.ExecutorRequest;

public final class BoundTarget {
    public final ConfigKey payload;

    public BoundTarget(ExecutorRequest cmd) {
        // A null cmd throws NullPointerException, and a non-ConfigKey payload throws
        // ClassCastException.
        this.payload = (ConfigKey) cmd.payload;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Null and non-BoundTarget arguments return false.
        if (!(o instanceof BoundTarget)) return false;

        BoundTarget other = (BoundTarget) o;
        return q6.p_2.a(payload, other.payload) &&
                q6.p_2.a(null, null) &&
                q6.p_2.a(null, null) &&
                q6.p_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{payload, null, null, null});
    }
}
