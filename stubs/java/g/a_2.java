// An obfuscated name in a library package: a(context, id) is
// androidx.appcompat.content.res.AppCompatResources.getDrawable.
package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    private a_2() {
    }

    public static Drawable a(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
