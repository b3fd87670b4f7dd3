/*
 * Holds a key and the two values found for it, and turns them into an IllegalArgumentException
 * that describes the clash.
 */
package app.core3;

public final class DuplicateKeyData {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    /**
     * The key is appended twice, so key k with values 1 and 2 reads "k=1 and k=2" after the
     * prefix; the exception is returned, not thrown.
     */
    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException(android.support.v4.media.SharedHelpers.builderOf("Multiple entries with same key: ").append(this.key).append("=").append(this.firstValue).append(" and ").append(this.key).append("=").append(this.secondValue).toString());
    }

    public DuplicateKeyData(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
