/*
 * Accepts only 0, 1 and 3, so 2 is rejected along with every other int.
 */
package proto;

public final class EnumVerifierH1 implements EnumVerifier {
    public static final EnumVerifierH1 INSTANCE = new EnumVerifierH1();

    @Override // proto.EnumVerifier
    public final boolean isInRange(int enumInt) {
        return enumInt == 0 || enumInt == 1 || enumInt == 3;
    }
}
