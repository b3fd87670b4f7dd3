/*
 * Stateless verifier that accepts exactly 0, 1, 2 and 3 and rejects negatives and values of 4 or
 * more.
 */
package proto;

public final class IntRangeVerifier implements EnumVerifier {
    public static final IntRangeVerifier INSTANCE = new IntRangeVerifier();

    @Override
    public final boolean isInRange(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
