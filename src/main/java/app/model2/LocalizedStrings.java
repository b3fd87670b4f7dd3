package app.model2;

/**
 * Label lookups of the multilingual label table; each hands on to AppUtils, which holds it.
 */
public final class LocalizedStrings {

    private LocalizedStrings() {
    }

    public static String getResourceText(int resId) {
        return AppUtils.getResourceText(resId);
    }

    /**
     * get and getText are the same lookup as getResourceText; getString and getLocalizedString go
     * to their own AppUtils methods.
     */
    public static String get(int resId) {
        return AppUtils.getResourceText(resId);
    }

    public static String getString(int resId) {
        return AppUtils.getString(resId);
    }

    public static String getText(int resId) {
        return AppUtils.getResourceText(resId);
    }

    public static String getLocalizedString(int resId) {
        return AppUtils.getLocalizedString(resId);
    }

    public static String getLabel(int resId) {
        return AppUtils.getLabel(resId);
    }

    public static String getControlLabel(String controlID) {
        return AppUtils.getControlLabel(controlID);
    }
}
