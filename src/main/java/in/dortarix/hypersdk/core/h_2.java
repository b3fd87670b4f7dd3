/*
 * Menu item click handler that passes the stored object c, string b and the clicked item to one of
 * two static methods chosen by mode a.
 */
package in.dortarix.hypersdk.core;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class h_2 implements PopupMenu.OnMenuItemClickListener {
    public final int a;
    public final Object c;
    public final String b;

    public h_2(Object o, String s, int i) {
        a = i;
        c = o;
        b = s;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (a) {
            case 0:
                // Mode 0 casts c to AndroidInterface and every other mode casts it to InflateView,
                // so c must match the mode.
                return AndroidInterface.d((AndroidInterface) c, b, item);
            default:
                return InflateView.d((InflateView) c, b, item);
        }
    }
}
