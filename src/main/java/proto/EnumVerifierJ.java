/*
 * Returns true only for 0, 1 or 2; negatives and anything above 2 return false.
 */
package proto;

public final class EnumVerifierJ implements EnumVerifier {
    public static final EnumVerifierJ INSTANCE = new EnumVerifierJ();

    @Override // proto.EnumVerifier
    public final boolean isInRange(int enumInt) {
        return enumInt == 0 || enumInt == 1 || enumInt == 2;
    }
}
