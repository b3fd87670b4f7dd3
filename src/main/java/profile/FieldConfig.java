/*
 * Holds the settings for one form input field: its input type, title texts, whether it is
 * required, two error messages and a length limit. The constructor swaps chosen arguments for
 * defaults by bits of defaultsMask and always sets layoutType to 1.
 */
package profile;

public final class FieldConfig {

    public final int layoutType;
    public final int inputType;
    public final String title;
    public String subTitle;
    public final boolean required;
    public String secondaryTitle;
    public final String blankErrorMessage;
    public final String invalidErrorMessage;
    public int maxLength;

    // Bits of defaultsMask select default values for the optional arguments.
    public FieldConfig(int inputType, String title, String subTitle, boolean required, String blankErrorMessage, String invalidErrorMessage, int maxLength, int defaultsMask) {
        // Bit 16 forces required to true, bit 32 gives secondaryTitle "" instead of null, bits 64
        // and 128 blank the two error messages, and bit 256 sets maxLength to 0. For example, mask
        // 48 (16 + 32) makes the field required with an empty secondary title and keeps the other
        // arguments.
        if ((defaultsMask & 16) != 0) required = true;
        // secondaryTitle has no constructor parameter, so it stays null unless bit 32 is set.
        String secondaryTitle = (defaultsMask & 32) != 0 ? "" : null;
        if ((defaultsMask & 64) != 0) blankErrorMessage = "";
        if ((defaultsMask & 128) != 0) invalidErrorMessage = "";
        if ((defaultsMask & 256) != 0) maxLength = 0;
        layoutType = 1;
        this.inputType = inputType;
        this.title = title;
        this.subTitle = subTitle;
        this.required = required;

        this.secondaryTitle = secondaryTitle;
        this.blankErrorMessage = blankErrorMessage;
        this.invalidErrorMessage = invalidErrorMessage;
        this.maxLength = maxLength;
    }
}
