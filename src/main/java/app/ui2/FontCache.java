package app.ui2;

import android.content.Context;
import android.graphics.Typeface;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.HashMap;

/**
 * Maps font keys to font resource ids and loads the matching Typefaces.
 */
public final class FontCache {
    public static final FontCache instance = new FontCache();
    public final Typeface loadTypeface(Context c) {
        // Both branches load the font under key 12, the regular typeface.
        Typeface tf = fontIds.containsValue(12) ? u0.f_2.a(c, ((Number)fontIds.get(12)).intValue()) : u0.f_2.a(c, ((Number)fontIds.get(12)).intValue());
        // Throws if the font could not be loaded, so callers never receive null.
        r4.d_2.g(tf);
        return tf;
    }

    public final Typeface getSemiboldTypeface() {
        Context c = GlobalAccess.Companion.getContext();
        // Uses the application context, so it works without a view, but fails if key 10 is missing
        // from the map.
        Typeface tf = u0.f_2.a(c, ((Number)fontIds.get(10)).intValue());
        return tf;
    }

    public final Typeface getRegularTypeface() {
        Context c = GlobalAccess.Companion.getContext();
        Typeface tf = u0.f_2.a(c, ((Number)fontIds.get(12)).intValue());
        return tf;
    }

    public static final HashMap<Integer, Integer> fontIds;
    static {
        // Key to font resource pairs; the keys are the numbers the getters above look up.
        rs.f_2[] fontPairs = new rs.f_2[]{new rs.f_2<>(10, R.font.opensans_semibold), new rs.f_2<>(2, R.font.scmfonts_10), new rs.f_2<>(3, R.font.smarthome), new rs.f_2<>(12, R.font.opensans_regular), new rs.f_2<>(20, R.font.opensans_bold)};
        // Sizes the map for five entries up front so filling it does not trigger a rehash.
        HashMap<Integer, Integer> map = new HashMap<>(r.c_2.C(fontPairs.length));
        ss.s_2.g0(map, fontPairs);
        fontIds = map;
    }
}
