package account.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the value and validation state of one form field; valid and edited always start false.
 */
public final class InputField {
    public final String blankErrorMessage;
    public boolean edited;
    public final int fieldType;
    public final String invalidErrorMessage;
    public boolean required;

    public String subTitle;
    public boolean valid;

    public String value;

    // Bits in mask mark the arguments that fall back to their defaults.
    public InputField(int fieldType, String value, String subTitle, boolean required, String blankErrorMessage, int mask) {
        // Bit 8 makes required default to false, and bit 0x40 makes blankErrorMessage default to
        // "".
        if ((mask & 8) != 0) {
            required = false;
        }
        String invalidErrorMessage = "";
        if ((mask & 0x40) != 0) {
            blankErrorMessage = "";
        }
        // invalidErrorMessage has no parameter of its own, so it is "" whether or not bit 0x80 is
        // set.
        if ((mask & 0x80) == 0) {
            invalidErrorMessage = "";
        }
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(blankErrorMessage, "blankErrorMessage");
        Intrinsics.checkNotNullParameter(invalidErrorMessage, "invalidErrorMessage");
        this.fieldType = fieldType;
        this.value = value;
        this.subTitle = subTitle;
        this.required = required;
        this.valid = false;
        this.edited = false;
        this.blankErrorMessage = blankErrorMessage;
        this.invalidErrorMessage = invalidErrorMessage;
    }
}
