/*
 * Holds a static table from small integer keys to bundled font resources and loads Typefaces from
 * it through ResourcesCompat.getFont. The semibold and regular getters use the app-wide context
 * from GlobalAccess, while loadTypeface uses the caller's context.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps font keys to font resource ids and loads the matching Typefaces.
 */
public final class FontCache {
    public static final FontCache instance = new FontCache();
    public final Typeface loadTypeface(Context c) {
        // Either branch loads the font under key 12; checkNotNull turns a null result into an
        // exception instead of returning it.
        Typeface tf = fontIds.containsValue(12) ? androidx.core.content.res.ResourcesCompat.getFont(c, ((Number)fontIds.get(12)).intValue()) : androidx.core.content.res.ResourcesCompat.getFont(c, ((Number)fontIds.get(12)).intValue());
        Intrinsics.checkNotNull(tf);
        return tf;
    }

    public final Typeface getSemiboldTypeface() {
        Context c = GlobalAccess.Companion.getContext();
        // The getters need keys 10 and 12 in fontIds; an absent key would fail at intValue with
        // NullPointerException.
        return androidx.core.content.res.ResourcesCompat.getFont(c, ((Number)fontIds.get(10)).intValue());
    }

    public final Typeface getRegularTypeface() {
        Context c = GlobalAccess.Companion.getContext();
        return androidx.core.content.res.ResourcesCompat.getFont(c, ((Number)fontIds.get(12)).intValue());
    }

    public static final HashMap<Integer, Integer> fontIds;
    static {
        // Keys 2, 3, 10, 12 and 20 are registered once at class load, and mapCapacity sizes the
        // map for the five entries.
        kotlin.Pair[] fontPairs = new kotlin.Pair[]{new kotlin.Pair<>(10, R.font.opensans_semibold), new kotlin.Pair<>(2, R.font.scmfonts_10), new kotlin.Pair<>(3, R.font.smarthome), new kotlin.Pair<>(12, R.font.opensans_regular), new kotlin.Pair<>(20, R.font.opensans_bold)};
        HashMap<Integer, Integer> map = new HashMap<>(kotlin.collections.MapsKt.mapCapacity(fontPairs.length));
        kotlin.collections.MapsKt.putAll(map, fontPairs);
        fontIds = map;
    }
}
