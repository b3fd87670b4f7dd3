/*
 * Accepts exactly the numbers 0, 1 and 2 as valid enum values.
 */
package app.face.proto;

public final class EnumValidator implements EnumLite {
    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override
    public final boolean isValid(int p) {
        // Maps 0 to 1, 1 to 2, 2 to 3 and any other number to 0; for example 5 gives kind 0 and is
        // rejected.
        int kind = p != 0 ?
                p != 1 ?
                        p != 2 ? 0
                                : 3 : 2 : 1;
        return kind != 0;
    }
}
