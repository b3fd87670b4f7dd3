package app.model2;

/**
 * Label lookups of the multilingual label table; each hands on to AppUtils, which holds it.
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String getResourceText(int resId) {
        return AppUtils.getResourceText(resId);
    }

    /**
     * This goes through AppUtils.getString, not getResourceText.
     */
    public static String getString(int resId) {
        return AppUtils.getString(resId);
    }
}
