/*
 * Runnable that runs one of four actions on a single captured object picked by mode q.
 */
package in.dortarix.hypersdk.core;

public final class u_2 implements Runnable {
    public final int q;
    public final Object r;

    public u_2(Object o, int i) {
        q = i;
        r = o;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                DynamicUI.a((DynamicUI) r);
                return;
            case 1:
                DuiInterface.g((DuiInterface) r);
                return;
            // Mode 2 calls start on the services instance itself; mode 3 and above treat r as a
            // String.
            case 2:
                ((DortarixServices) r).start();
                return;
            default:
                SdkTracker.d((String) r);
                return;
        }
    }
}
