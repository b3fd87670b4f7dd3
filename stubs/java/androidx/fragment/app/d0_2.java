// The name R8 gave to a view binding class it merged from several layouts of two views under a
// root: r is the root, s and t the two views, and the int tells which layout it binds.
package androidx.fragment.app;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class d0_2 implements ViewBinding {
    public final View r;
    public final View s;
    public final View t;
    public final int q;

    public d0_2(View root, View first, View second, int layoutKind) {
        this.r = root;
        this.s = first;
        this.t = second;
        this.q = layoutKind;
    }

    /** The root view. */
    public View n() {
        return r;
    }

    @Override
    public View getRoot() {
        return r;
    }
}
