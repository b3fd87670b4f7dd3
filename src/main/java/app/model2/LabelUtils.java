package app.model2;

/**
 * Label lookups of the multilingual label table; each hands on to AppUtils, which holds it.
 */
public final class LabelUtils {

    private LabelUtils() {
    }

    public static String getResourceText(int resId) {
        return AppUtils.getResourceText(resId);
    }

    public static String getLabel(int resId) {
        return AppUtils.getLabel(resId);
    }

    public static String getLabelText(int resId) {
        // The same lookup as getLabel.
        return AppUtils.getLabel(resId);
    }

    public static String getControlLabel(String controlID) {
        return AppUtils.getControlLabel(controlID);
    }

    public static String getControlText(String controlID) {
        return AppUtils.getControlText(controlID);
    }

    /** The label-table text whose id is this resource text (a validator's message). */
    public static String formatMessage(String label) {
        // The label is passed as a control id, so this is the same lookup as getControlLabel.
        return AppUtils.getControlLabel(label);
    }
}
