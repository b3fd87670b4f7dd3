/*
 * Model kinds, each carrying an explicit integer code from 0 to 3. getValue returns that code
 * rather than ordinal(), so reordering the constants would not change the codes.
 */
package app.booking.ui;

public enum ModelType implements EnumValued {
    UNKNOWN(0),
    CANONICAL(1),
    TFLITE(2),
    TFLITE_SUPPORT(3);

    public final int code;

    private ModelType(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return this.code;
    }
}
