/*
 * Runnable that replays one of four deferred calls, three on SdkTracker and one on Godel, picked
 * by mode q; u and v hold different types in each mode.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;

import in.dortarix.hypersdk.safe.Godel;

public final class z0_2 implements Runnable {
    public final int q;
    public final Object u;
    public final String r;
    public final String s;
    public final String t;
    public final Object v;

    /**
     * The mode comes from the last argument; modes 0 and 1 pass u as a String, and mode 1 also
     * needs v to be a Throwable.
     */
    public z0_2(String s1, String s2, String s3, String s4, Object o, int i) {
        q = i;
        r = s1;
        s = s2;
        t = s3;
        u = s4;
        v = o;
    }

    /**
     * Fixes mode 2, where u is the SdkTracker passed first and v a plain object passed last.
     */
    public z0_2(SdkTracker u, String r, String s, String t, Object v) {
        q = 2;
        this.u = u;
        this.r = r;
        this.s = s;
        this.t = t;
        this.v = v;
    }

    /**
     * Fixes mode 3, where u is a Godel and v the Activity, both passed ahead of the three strings.
     */
    public z0_2(Godel u, Activity v, String r, String s, String t) {
        q = 3;
        this.u = u;
        this.v = v;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                SdkTracker.l(r, s, t, (String) u, v);
                return;
            case 1:
                SdkTracker.e(r, s, t, (String) u, (Throwable) v);
                return;
            case 2:
                SdkTracker.p((SdkTracker) u, r, s, t, v);
                return;
            default:
                Godel.b((Godel) u, (Activity) v, r, s, t);
                return;
        }
    }
}
