/*
 * Runnable that passes a SdkTracker, four strings and one object to one of two SdkTracker static
 * methods picked by mode q.
 */
package in.dortarix.hypersdk.core;

public final class x0_2 implements Runnable {
    public final int q;
    public final SdkTracker r;
    public final String s;
    public final String t;
    public final String u;
    public final String v;
    public final Object w;

    public x0_2(SdkTracker tracker, String s1, String s2, String s3, String s4, Object o, int i) {
        q = i;
        r = tracker;
        s = s1;
        t = s2;
        u = s3;
        v = s4;
        w = o;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                // Mode 0 requires w to be a Throwable; other modes pass w on as a plain Object.
                SdkTracker.a(r, s, t, u, v, (Throwable) w);
                return;
            default:
                SdkTracker.n(r, s, t, u, v, w);
                return;
        }
    }
}
