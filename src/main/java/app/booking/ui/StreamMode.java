/*
 * Enum of stream modes, each carrying a fixed integer that getNumber returns.
 */
package app.booking.ui;

public enum StreamMode implements EnumValued {
    MODE_UNSPECIFIED(0),
    STREAM(1),
    SINGLE_IMAGE(2);

    public final int value;

    StreamMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
