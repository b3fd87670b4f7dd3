// androidx.core's ContextCompat under the obfuscated name the app's code imports; each member hands on to the real one.
package s0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class b_2 {
    /** ContextCompat's lock object; the app's code only reads it. */
    public static final Object a = new Object();

    protected b_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(Context context, android.content.Intent intent, android.os.Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }

    public static final class c_2 {
        private c_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
