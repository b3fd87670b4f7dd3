// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        // Uses the system density without Utils.init, while MPAndroidChart returns dp unchanged
        // before init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
