package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (R.font) as a Typeface, through ResourcesCompat.getFont; the widgets and
 * text spans use it for the app's text and icon fonts.
 */
public final class FontLoader {

    /**
     * No instances; only the static loaders are used.
     */
    private FontLoader() {
    }

    /**
     * getFont is marked nullable, so callers must allow for a null Typeface.
     */
    public static Typeface loadFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }

    /**
     * Makes the same call as loadFont; the two are interchangeable.
     */
    public static Typeface loadFontResource(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
