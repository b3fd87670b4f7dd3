// An obfuscated name in a library package: d and e are the app's collection preconditions
// (R8 merged them here).
package androidx.biometric;

public final class b0_2 {
    private b0_2() {
    }

    /** Checks that index is a valid element index of a list of the given size. */
    public static int d(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** Checks that a size or count is not negative. */
    public static int e(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
