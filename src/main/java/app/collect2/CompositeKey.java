/*
 * Pairs a ClickModel owner with an Integer tag, both taken from an androidx Pair, into a value key
 * whose equals and hashCode depend only on those two fields.
 */
package app.collect2;

import androidx.core.util.Pair;

import java.util.Objects;

import java.util.Arrays;

public final class CompositeKey {
    public final ClickModel owner;
    public final Integer tag;

    /**
     * The casts throw ClassCastException if the pair holds other types, while null parts pass
     * through and are compared with Objects.equals.
     */
    public CompositeKey(Pair holder) {
        this.owner = (ClickModel) holder.first;
        this.tag = (Integer) holder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameType;
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompositeKey) {
            sameType = true;
        } else {
            sameType = false;
        }
        if (!sameType) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        return Objects.equals(this.owner, compositeKey.owner) && Objects.equals(this.tag, compositeKey.tag) && Objects.equals((Object) null, (Object) null) && Objects.equals((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats each null slot as zero, so only owner and tag vary the result,
        // matching equals.
        return Arrays.hashCode(new Object[]{this.owner, this.tag, null, null});
    }
}
