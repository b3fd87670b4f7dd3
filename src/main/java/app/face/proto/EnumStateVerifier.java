/*
 * Treats an integer as valid exactly when it is 0, 1, 2 or 3.
 */
package app.face.proto;

public final class EnumStateVerifier implements SessionMessage {
    public static final EnumStateVerifier INSTANCE = new EnumStateVerifier();

    @Override // app.face.proto.SessionMessage
    public final boolean isValid(int i) {
        // Inputs 0 to 3 map to codes 1 to 4 and all others to 0; only a nonzero code is valid, so
        // 2 gives 3 and true while 7 gives 0 and false.
        int i2;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    i2 = 3;
                } else if (i == 3) {
                    i2 = 4;
                } else {
                    i2 = 0;
                }
            } else {
                i2 = 2;
            }
        } else {
            i2 = 1;
        }
        if (i2 != 0) {
            return true;
        }
        return false;
    }
}
