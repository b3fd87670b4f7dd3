/*
 * Pairs an Android Context with an AbstractMultiMap of hermetic file overrides as a value object
 * with final fields, reached through the ContextKey accessors. Equality and hashing use both
 * values, and toString renders both.
 */
package app.face.proto;

import android.content.Context;
import app.metrics.codec.UiHelpers;

public final class FlagsContext extends ContextKey {
    public final Context context;
    public final AbstractMultiMap hermeticFileOverrides;

    /**
     * Both arguments must be non-null, since equals, hashCode and toString dereference them.
     */
    public FlagsContext(Context context, AbstractMultiMap abstractMultiMap) {
        this.context = context;
        this.hermeticFileOverrides = abstractMultiMap;
    }

    @Override // app.face.proto.ContextKey
    public final Context context() {
        return this.context;
    }

    @Override // app.face.proto.ContextKey
    public final AbstractMultiMap hermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override // app.face.proto.ContextKey
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ContextKey whose accessors return equal values counts as equal, not only another
        // FlagsContext.
        if (obj instanceof ContextKey) {
            ContextKey contextKey = (ContextKey) obj;
            if (this.context.equals(contextKey.context()) && this.hermeticFileOverrides.equals(contextKey.hermeticFileOverrides())) {
                return true;
            }
        }
        return false;
    }

    @Override // app.face.proto.ContextKey
    public final int hashCode() {
        // Mixes the two hashes with the constant 1000003 in int arithmetic that wraps; with both
        // hashes 0 the result is 1000003 * 1000003 wrapped to int, -721379959.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ this.hermeticFileOverrides.hashCode();
    }

    @Override // app.face.proto.ContextKey
    public final String toString() {
        String obj = this.context.toString();
        String obj2 = this.hermeticFileOverrides.toString();
        int length = obj.length();
        int length2 = obj2.length();
        // The 46 extra characters are the three fixed text pieces, 21 + 24 + 1.
        StringBuilder sb = new StringBuilder(length + 46 + length2);
        UiHelpers.appendAll(sb, "FlagsContext{context=", obj, ", hermeticFileOverrides=", obj2);
        sb.append("}");
        return sb.toString();
    }
}
