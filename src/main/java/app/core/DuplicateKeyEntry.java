/*
 * Records a key together with two clashing values and turns them into an IllegalArgumentException
 * whose message names the key with each value.
 */
package app.core;

import android.support.v4.media.SharedHelpers;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyEntry(Object object, Object object2, Object object3) {
        this.key = object;
        this.firstValue = object2;
        this.secondValue = object3;
    }

    /**
     * Returns the exception instead of throwing it, so the caller decides when to throw; for key a
     * with values 1 and 2 the text ends with "a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyException() {
        StringBuilder stringBuilder = SharedHelpers.builderOf("Multiple entries with same key: ");
        stringBuilder.append(this.key);
        stringBuilder.append("=");
        stringBuilder.append(this.firstValue);
        stringBuilder.append(" and ");
        stringBuilder.append(this.key);
        stringBuilder.append("=");
        stringBuilder.append(this.secondValue);
        return new IllegalArgumentException(stringBuilder.toString());
    }
}
