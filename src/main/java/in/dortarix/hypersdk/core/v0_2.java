/*
 * Runnable that hands two captured objects to one of two static methods picked by mode q.
 */
package in.dortarix.hypersdk.core;

import in.dortarix.hypersdk.safe.DortarixWebView;

public final class v0_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;

    public v0_2(Object o, Object o1, int i) {
        q = i;
        r = o;
        s = o1;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                DortarixServices.c((DortarixServices) r, (androidx.fragment.app.m_2) s);
                return;
            // Any mode other than 0 expects r to be a DortarixWebView and s a String.
            default:
                DortarixWebView.a((DortarixWebView) r, (String) s);
                return;
        }
    }
}
