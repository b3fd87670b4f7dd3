/*
 * Runnable that passes four strings and two objects to one of three SdkTracker static methods
 * picked by mode q.
 */
package in.dortarix.hypersdk.core;

public final class y0_2 implements Runnable {
    public final int q;
    public final Object r;
    public final String s;
    public final String t;
    public final String u;
    public final String v;
    public final Object w;

    /**
     * The mode comes from the last argument; modes 0 and 1 both pass the tracker first and w as a
     * plain object.
     */
    public y0_2(SdkTracker tracker, String s1, String s2, String s3, String s4, Object o, int i) {
        q = i;
        r = tracker;
        s = s1;
        t = s2;
        u = s3;
        v = s4;
        w = o;
    }

    /**
     * Fixes mode 2, where r holds a Throwable instead of a tracker and w a String, passed in the
     * order s, t, r, u, v, w.
     */
    public y0_2(String s, String t, Throwable r, String u, String v, String w) {
        q = 2;
        this.s = s;
        this.t = t;
        this.r = r;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                SdkTracker.o((SdkTracker) r, s, t, u, v, w);
                return;
            case 1:
                SdkTracker.m((SdkTracker) r, s, t, u, v, w);
                return;
            default:
                SdkTracker.k(s, t, (Throwable) r, u, v, (String) w);
                return;
        }
    }
}
