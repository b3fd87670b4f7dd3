/*
 * Runnable that hands two captured objects to one of five static methods chosen by mode q, casting
 * them to the types that mode expects.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;

import org.json.JSONObject;

public final class j_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;

    /**
     * r and s must match the casts of the chosen mode or run throws ClassCastException.
     */
    public j_2(Object o, Object o1, int i) {
        q = i;
        r = o;
        s = o1;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                AndroidInterface.k((AndroidInterface) r, (String) s);
                return;
            case 1:
                SmsReceiver.a((SmsReceiver) r, (SmsConsentHandler) s);
                return;
            case 2:
                DuiInterface.e((DuiInterface) r, (Activity) s);
                return;
            case 3:
                SdkTracker.g((SdkTracker) r, (String) s);
                return;
            // Mode 4 and any mode above it land here and need a SdkTracker and a JSONObject.
            default:
                SdkTracker.h((SdkTracker) r, (JSONObject) s);
                return;
        }
    }
}
