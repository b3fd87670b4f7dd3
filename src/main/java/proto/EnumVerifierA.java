/*
 * Accepts exactly the enum numbers 0, 1 and 2; every other int is rejected.
 */
package proto;

public final class EnumVerifierA implements EnumVerifier {
    public static final EnumVerifierA INSTANCE = new EnumVerifierA();

    @Override // proto.EnumVerifier
    public final boolean isInRange(int enumInt) {
        return enumInt == 0 || enumInt == 1 || enumInt == 2;
    }
}
