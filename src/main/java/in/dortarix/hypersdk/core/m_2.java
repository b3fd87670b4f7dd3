/*
 * Runnable that hands three captured objects to one of three static methods picked by mode q,
 * always in the order s, r, t.
 */
package in.dortarix.hypersdk.core;

import in.dortarix.hypersdk.safe.DortarixWebView;

import org.json.JSONObject;

public final class m_2 implements Runnable {
    public final int q;
    public final Object s;
    public final Object r;
    public final Object t;

    /**
     * The mode comes from the last argument; the first object is stored in s, not r.
     */
    public m_2(Object o, Object o1, Object o2, int i) {
        q = i;
        s = o;
        r = o1;
        t = o2;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.a((AndroidInterface) s, (String) r, (String) t);
                return;
            case 1:
                DuiInterface.k((DuiInterface) s, (String) r, (DortarixWebView) t);
                return;
            // Modes other than 0 and 1 land here and expect a DortarixServices, a JSONObject and a
            // SdkTracker.
            default:
                DortarixServices.d((DortarixServices) s, (JSONObject) r, (SdkTracker) t);
                return;
        }
    }
}
