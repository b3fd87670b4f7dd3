/*
 * Runnable that replays a deferred AndroidInterface call with captured arguments; the constructor
 * used fixes mode q and so which static method run calls.
 */
package in.dortarix.hypersdk.core;

import android.util.Pair;

import org.json.JSONObject;

public final class i_2 implements Runnable {
    public final int q;
    public final AndroidInterface r;
    public final Object u;
    public final String s;
    public final String t;

    /**
     * Mode 0: u holds a Pair that is passed to AndroidInterface.m ahead of the two strings.
     */
    public i_2(AndroidInterface r, Pair u, String s, String t) {
        q = 0;
        this.r = r;
        this.u = u;
        this.s = s;
        this.t = t;
    }

    /**
     * Mode 1: u holds a JSONObject that is passed to AndroidInterface.o between the two strings.
     */
    public i_2(AndroidInterface r, String s, JSONObject u, String t) {
        q = 1;
        this.r = r;
        this.s = s;
        this.u = u;
        this.t = t;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.m(r, (Pair) u, s, t);
                return;
            default:
                AndroidInterface.o(r, s, (JSONObject) u, t);
                return;
        }
    }
}
