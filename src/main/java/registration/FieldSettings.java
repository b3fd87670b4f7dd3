package registration;

import kotlin.text.StringsKt;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validation settings for one field. type defaults to "TEXT", and the string fields are never null
 * through the setters.
 */
public final class FieldSettings {
    public String errorMessage = "";
    public String text = "";
    public boolean enabled;
    public String mandatoryFlag = "";
    public int maxLength;
    public int minLength;
    public String type = "TEXT";
    /** The values a check box field stores, checked first ("1|0"), and the one stored when it is checked. */
    public String value = "";
    public String selectedValue = "";
    /** Set once a failed check should be shown on the field. */
    public boolean showValidation;

    /**
     * An empty type is reported as "TEXT".
     */
    public final String getType() {
        return AppUtils.isEmptyValue(this.type) ? "TEXT" : this.type;
    }

    /**
     * Mandatory only for "1" or a case-insensitive "true".
     */
    public final boolean isMandatory() {
        return Intrinsics.areEqual(this.mandatoryFlag, "1") || StringsKt.equals(this.mandatoryFlag, "true", true);
    }

    public final void setErrorMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.errorMessage = str;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }
}
