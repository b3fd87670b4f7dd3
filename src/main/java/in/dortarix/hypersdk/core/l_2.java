/*
 * Runnable holding up to four strings and one object for a deferred static call; each constructor
 * fixes mode q, which picks the call in run.
 */
package in.dortarix.hypersdk.core;

import org.json.JSONObject;

public final class l_2 implements Runnable {
    public final int q;
    public final Object r;
    public final String s;
    public final String t;
    public final String u;
    public final Object v;

    /**
     * Mode 0: the four strings go to AndroidInterface.g in the order s, t, u, v.
     */
    public l_2(AndroidInterface r, String s, String t, String u, String v) {
        q = 0;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    /**
     * Mode 1: v holds the JSONObject, which is passed before the three strings.
     */
    public l_2(AndroidInterface r, JSONObject v, String s, String t, String u) {
        q = 1;
        this.r = r;
        this.v = v;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    /**
     * Mode 2: no AndroidInterface is involved, and r holds an arbitrary object passed last to
     * SdkTracker.i.
     */
    public l_2(String s, String t, String u, String v, Object r) {
        q = 2;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.r = r;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.g((AndroidInterface) r, s, t, u, (String) v);
                return;
            case 1:
                AndroidInterface.h((AndroidInterface) r, (JSONObject) v, s, t, u);
                return;
            default:
                SdkTracker.i(s, t, u, (String) v, r);
                return;
        }
    }
}
