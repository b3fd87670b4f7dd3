/*
 * Accepts exactly the integers 0 through 4; every other value is rejected.
 */
package app.model6;

public final class RangeCheckB implements EnumVerifier {
    public static final RangeCheckB INSTANCE = new RangeCheckB();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
