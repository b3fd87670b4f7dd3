package labels;

import app.model2.AppUtils;

/**
 * The app's label lookups (the multilingual label table, through app.model2.AppUtils), as the
 * screens and widgets call them.
 */
public final class LabelProvider {

     /**
      * No instances are made; the class offers static lookups only.
      */
     private LabelProvider() {
     }

     /** The label text of this string resource. */
     public static String getLabel(int resId) {
          // Goes through AppUtils.getLabel, which is a different call from getResourceText below.
          return AppUtils.getLabel(resId);
     }

     /** The label text of this ML key. */
     public static String getLabel(String key) {
          // get, getLabelByKey and getControlLabel below make this same control-label lookup.
          return AppUtils.getControlLabel(key);
     }

     public static String get(String key) {
          return AppUtils.getControlLabel(key);
     }

     public static String getLabelByKey(String key) {
          return AppUtils.getControlLabel(key);
     }

     public static String getControlLabel(String controlID) {
          return AppUtils.getControlLabel(controlID);
     }

     public static String getControlText(String controlID) {
          return AppUtils.getControlText(controlID);
     }

     public static String getResourceText(int resId) {
          return AppUtils.getResourceText(resId);
     }

     /**
      * The same lookup as getResourceText.
      */
     public static String getMlString(int resId) {
          return AppUtils.getResourceText(resId);
     }

     /** Always the rupee sign, as CommonHelper.getRupeeSymbol gives it. */
     public static String getCurrencySymbol() {
          // A fixed character, taken from neither the locale nor the label table.
          return "\u20b9";
     }
}
