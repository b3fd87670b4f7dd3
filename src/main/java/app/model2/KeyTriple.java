/*
 * Value object filled from an app.keys.Builder that compares and hashes by key, flag and source;
 * each builder value is cast, so a wrong type fails at construction.
 */
package app.model2;

import java.util.Arrays;

import java.util.Objects;
import app.keys.Builder;

public final class KeyTriple {
    public final ProfileData key;
    public final KeyHolder source;
    public final Boolean flag;

    public KeyTriple(Builder builder) {
        this.key = (ProfileData) builder.key;
        this.flag = (Boolean) builder.flag;
        this.source = (KeyHolder) builder.source;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KeyTriple)) return false;

        KeyTriple that = (KeyTriple) other;
        // The null-to-null checks always match, so key, flag and source alone decide equality.
        return Objects.equals(this.key, that.key)
                && Objects.equals(null, null)
                && Objects.equals(this.flag, that.flag)
                && Objects.equals(null, null)
                && Objects.equals(this.source, that.source);
    }

    @Override
    public final int hashCode() {
        // Hashes a five-slot array with nulls in slots 2 and 4, matching the fields equals
        // compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[] {
                key,
                null,
                flag,
                null,
                source
        });
    }
}
