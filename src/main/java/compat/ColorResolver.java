package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The app's names for androidx's ContextCompat colour and drawable lookups (its lock object and
 * per-API helper classes); each hands on to ContextCompat.
 */
public final class ColorResolver {

    /**
     * lock, instance and defaultValue are all the same object. No code in this class synchronizes
     * on it.
     */
    public static final Object lock = new Object();
    public static final Object instance = lock;
    public static final Object defaultValue = lock;

    /**
     * The constructor is private, so this class is never instantiated and is used only through its
     * static members.
     */
    private ColorResolver() {
    }

    /**
     * Every colour getter in the nested classes goes through this method, so they all return the
     * same value for the same context and colour resource. An unknown resource id makes
     * ContextCompat throw Resources.NotFoundException.
     */
    private static int color(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Both drawable loaders go through this method. ContextCompat.getDrawable can return null, so
     * callers must allow for that.
     */
    private static Drawable drawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Each nested class exposes the same lookup under a different name. Changing color or drawable
     * changes every one of them at once.
     */
    public static final class Impl {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }

        public static int resolve(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class ColorLoader {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class ColorApi {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class ColorGetter {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class ColorLookup {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }

        public static int resolveColor(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class Resolver {
        public static int resolve(Context context, int colorRes) {
            return color(context, colorRes);
        }

        public static int resolveColor(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class Compat {
        public static int getColor(Context context, int colorRes) {
            return color(context, colorRes);
        }

        public static int resolve(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class Colors {
        public static int resolve(Context context, int colorRes) {
            return color(context, colorRes);
        }
    }

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int drawableRes) {
            return drawable(context, drawableRes);
        }
    }

    public static final class Drawables {
        public static Drawable load(Context context, int drawableRes) {
            return drawable(context, drawableRes);
        }
    }
}
