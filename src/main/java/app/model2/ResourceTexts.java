package app.model2;

/**
 * Label lookups of the multilingual label table; hands on to AppUtils, which holds it.
 */
public final class ResourceTexts {

    private ResourceTexts() {
    }

    /**
     * The resource id goes to AppUtils.getResourceText unchanged.
     */
    public static String getResourceText(int resId) {
        return AppUtils.getResourceText(resId);
    }
}
