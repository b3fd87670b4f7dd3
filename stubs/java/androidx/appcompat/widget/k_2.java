// The name R8 gave to a small holder class it merged from several of the app's classes: as a
// view binding, r_3 is the root and s the one child view, the int telling which layout it binds.
package androidx.appcompat.widget;

import android.view.View;

public final class k_2 {
    public Object r_3;
    public Object s;
    public int q;

    public k_2() {
    }

    public k_2(View root, View child, int layoutKind) {
        this.r_3 = root;
        this.s = child;
        this.q = layoutKind;
    }
}
