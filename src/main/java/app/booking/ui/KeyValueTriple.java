/*
 * Holds a key, its value and a second value that clashes with it for the same key, and builds the
 * IllegalArgumentException reporting the clash.
 */
package app.booking.ui;

import app.core.GeneralUtils;
import app.metrics.codec.UiHelpers;

public final class KeyValueTriple {
    public final Object key;
    public final Object value;
    public final Object duplicate;

    public KeyValueTriple(Object key, Object value, Object duplicate) {
        this.key = key;
        this.value = value;
        this.duplicate = duplicate;
    }

    public final IllegalArgumentException buildDuplicateKeyException() {
        String value2 = String.valueOf(this.key);
        String value3 = String.valueOf(this.value);
        String value4 = String.valueOf(key);
        String value5 = String.valueOf(duplicate);
        // The capacity is the four string lengths plus 39 characters of fixed text: 32 for
        // "Multiple entries with same key: ", 1 for each "=", and 5 for " and ". The message reads
        // "Multiple entries with same key: k=v and k=d".
        StringBuilder sb = new StringBuilder(value2.length() + 39 + value3.length() + value4.length() + value5.length());
        UiHelpers.appendParts(sb, "Multiple entries with same key: ", value2, "=", value3);
        String message = GeneralUtils.appendFour(sb, " and ", value4, "=", value5);
        return new IllegalArgumentException(message);
    }
}
