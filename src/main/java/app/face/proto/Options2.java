/*
 * Immutable value holder built from a FootprintViewHolder, copying six of its fields under casts.
 * Equality and hashing both cover all six fields and accept nulls, so equal instances always hash
 * alike.
 */
package app.face.proto;

import java.util.Objects;
import app.proto.FootprintViewHolder;
import java.util.Arrays;

public final class Options2 {
    public final Key key;
    public final Value value;
    public final Meta meta;
    public final Extras extras;
    public final Boolean flag;
    public final Float ratio;

    /**
     * Each builder field must hold the matching type or null, or its cast throws
     * ClassCastException.
     */
    public Options2(FootprintViewHolder builder) {
        key = (Key) builder.behavior;
        value = (Value) builder.context;
        meta = (Meta) builder.llOutageCount;
        extras = (Extras) builder.tvFootPrintCount;
        flag = (Boolean) builder.llFootPrintLocationType;
        ratio = (Float) builder.tvLocationType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Options2)) return false;
        
        Options2 cacheLoaderInfo = (Options2) obj;
        return Objects.equals(key, cacheLoaderInfo.key) &&
               Objects.equals(value, cacheLoaderInfo.value) &&
               Objects.equals(meta, cacheLoaderInfo.meta) &&
               Objects.equals(extras, cacheLoaderInfo.extras) &&
               Objects.equals(flag, cacheLoaderInfo.flag) &&
               Objects.equals(ratio, cacheLoaderInfo.ratio);
    }

    @Override
    public final int hashCode() {
        // Fields go into the array in the same order in which equals compares them.
        Object[] hashObjects = {key, value, meta, extras, flag, ratio};
        return Arrays.hashCode(hashObjects);
    }
}
