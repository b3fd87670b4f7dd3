// An obfuscated name in a library package that holds the app's collection precondition (R8
// moved it here): c checks that a size is not negative.
package androidx.biometric;

public final class a0_2 {
    private a0_2() {
    }

    public static int c(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
