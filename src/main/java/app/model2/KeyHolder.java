/*
 * Wraps the RecordHandle taken from an r_2's q field. Equality compares that value through
 * q6.p_2.a, and the hash covers it along with two null slots.
 */
package app.model2;

import java.util.Arrays;

public final class KeyHolder {
    public final RecordHandle value;

    public KeyHolder(androidx.lifecycle.r_2 r) {
        // The cast fails with ClassCastException if q holds anything other than a RecordHandle.
        this.value = (RecordHandle) r.q;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyHolder)) {
            return false;
        }
        KeyHolder keyHolder = (KeyHolder) obj;
        return q6.p_2.a(this.value, keyHolder.value) && q6.p_2.a((Object) null, (Object) null) && q6.p_2.a((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, null, null});
    }
}
