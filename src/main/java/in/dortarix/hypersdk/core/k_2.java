/*
 * Runnable that replays one of four deferred calls with captured arguments; mode q picks the
 * target, and the same fields hold different types per mode.
 */
package in.dortarix.hypersdk.core;

import android.graphics.drawable.Drawable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class k_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final int t;
    public final Object u;

    /**
     * The mode comes from the last argument; mode 0 expects u to be a JSONArray and mode 1 a
     * String.
     */
    public k_2(AndroidInterface ai, String s1, int i, Object o, int i1) {
        q = i1;
        r = ai;
        s = s1;
        t = i;
        u = o;
    }

    /**
     * Fixes mode 2, where u is a JSONObject and t the trailing int argument.
     */
    public k_2(AndroidInterface r, String s, JSONObject u, int t) {
        q = 2;
        this.r = r;
        this.s = s;
        this.u = u;
        this.t = t;
    }

    /**
     * Fixes mode 3, where r is a JBridge, s holds the Drawable and u the SdkTracker, unlike the
     * String that s holds in the other modes.
     */
    public k_2(JBridge r, int t, Drawable s, SdkTracker u) {
        q = 3;
        this.r = r;
        this.t = t;
        this.s = s;
        this.u = u;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.j((AndroidInterface) r, (String) s, t, (JSONArray) u);
                return;
            case 1:
                AndroidInterface.t((AndroidInterface) r, (String) s, t, (String) u);
                return;
            case 2:
                AndroidInterface.c((AndroidInterface) r, (String) s, (JSONObject) u, t);
                return;
            // Any mode other than 0, 1 and 2 reaches this branch.
            default:
                JBridge.A((JBridge) r, t, (Drawable) s, (SdkTracker) u);
                return;
        }
    }
}
