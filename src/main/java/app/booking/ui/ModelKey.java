/*
 * Value key built from a MessageSeven key and an Integer version, both read from a k_2 instance.
 * equals and hashCode cover both parts, so keys with equal parts match in hash-based collections.
 */
package app.booking.ui;

import java.util.Objects;
import java.util.Arrays;

public final class ModelKey {
    public final MessageSeven key;
    public final Integer version;

    public ModelKey(androidx.appcompat.widget.k_2 keyVersion) {
        this.key = (MessageSeven) keyVersion.r_3;
        this.version = (Integer) keyVersion.s;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ModelKey)) {
            return false;
        }
        ModelKey modelKey = (ModelKey) other;
        // Objects.equals(null, null) is always true, so only key and version decide equality.
        return Objects.equals(this.key, modelKey.key) && Objects.equals(this.version, modelKey.version) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes four slots. The two null slots each add 0, so the hash still depends only on key
        // and version.
        return Arrays.hashCode(new Object[]{this.key, this.version, null, null});
    }
}
