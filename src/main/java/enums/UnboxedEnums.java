package enums;

/**
 * Enums kept as plain ints (EvChargingStationsFragment.viewMode): a value is its constant's
 * ordinal plus one, and 0 stands for no constant.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    /** The ordinal of the constant the value stands for; 0 (no constant) throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            // 0 stands for no constant, so it fails the way unboxing a null enum would.
            throw new NullPointerException();
        }
        return value - 1;
    }
}
