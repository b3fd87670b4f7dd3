// An obfuscated name that R8 gave to androidx.viewbinding.ViewBindings: hands on to it.
package androidx.biometric;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
