/*
 * Runnable that hands an object and two strings to one of three static methods picked by mode q.
 */
package in.dortarix.hypersdk.core;

import in.dortarix.hypersdk.safe.DortarixWebView;

public final class n_2 implements Runnable {
    public final int q;
    public final Object t;
    public final String r;
    public final String s;

    /**
     * The mode comes from the last argument; mode 0 expects t to be an AndroidInterface and mode 2
     * or above a JsInterface.
     */
    public n_2(Object o, String s1, String s2, int i) {
        q = i;
        t = o;
        r = s1;
        s = s2;
    }

    /**
     * Fixes mode 1, where the web view is passed between the two strings rather than first.
     */
    public n_2(String r, DortarixWebView t, String s) {
        q = 1;
        this.r = r;
        this.t = t;
        this.s = s;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.f((AndroidInterface) t, r, s);
                return;
            case 1:
                DuiInterface.d(r, (DortarixWebView) t, s);
                return;
            default:
                JsInterface.a((JsInterface) t, r, s);
                return;
        }
    }
}
