/*
 * Runnable that hands an object, two strings and a second object to one of three static methods
 * picked by mode q.
 */
package in.dortarix.hypersdk.core;

public final class o_2 implements Runnable {
    public final int q;
    public final Object t;
    public final String r;
    public final String s;
    public final Object u;

    /**
     * The objects pair per mode: AndroidInterface with a String, DuiInterface with a SdkTracker,
     * or JBridge with a String for mode 2 and above.
     */
    public o_2(Object o, String s1, String s2, Object o1, int i) {
        q = i;
        t = o;
        r = s1;
        s = s2;
        u = o1;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.n((AndroidInterface) t, r, s, (String) u);
                return;
            case 1:
                DuiInterface.h((DuiInterface) t, r, s, (SdkTracker) u);
                return;
            default:
                JBridge.p((JBridge) t, r, s, (String) u);
                return;
        }
    }
}
