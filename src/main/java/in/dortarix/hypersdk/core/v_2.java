/*
 * Runnable that hands two captured objects to one of three static methods picked by mode q.
 */
package in.dortarix.hypersdk.core;

import android.content.Context;

public final class v_2 implements Runnable {
    public final int q;
    public final Object s;
    public final Object r;

    /**
     * The first object is stored in s and the second in r, and they are passed in that order; mode
     * 2 and above expect a SmsConsentHandler and a Context.
     */
    public v_2(Object o, Object o1, int i) {
        q = i;
        s = o;
        r = o1;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                DynamicUI.b((DynamicUI) s, (String) r);
                return;
            case 1:
                JBridge.y((JBridge) s, (String) r);
                return;
            default:
                SmsConsentHandler.c((SmsConsentHandler) s, (Context) r);
                return;
        }
    }
}
