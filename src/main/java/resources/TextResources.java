package resources;

import app.model2.AppUtils;

/**
 * Label lookups of the multilingual label table; each hands on to AppUtils, which holds it.
 */
public final class TextResources {

    private TextResources() {
    }

    public static String getResourceText(int resId) {
        return AppUtils.getResourceText(resId);
    }

    public static String getControlLabel(String controlID) {
        return AppUtils.getControlLabel(controlID);
    }

    public static String getControlText(String controlID) {
        return AppUtils.getControlText(controlID);
    }
}
