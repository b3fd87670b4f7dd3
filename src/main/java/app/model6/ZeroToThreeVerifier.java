/*
 * Accepts exactly 0, 1, 2 and 3; negatives and anything above 3 are rejected.
 */
package app.model6;

public final class ZeroToThreeVerifier implements EnumVerifier {
    public static final ZeroToThreeVerifier INSTANCE = new ZeroToThreeVerifier();

    @Override
    public final boolean isValid(int i) {
        // Stays false unless i matches one of the four accepted values.
        boolean z = false;
        if (i == 0 || i == 1 || i == 2 || i == 3) {
            z = true;
        }
        return z;
    }
}
