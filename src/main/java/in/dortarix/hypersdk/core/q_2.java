/*
 * Runnable that calls destroy on the captured DortarixServices in mode 0 and passes it to
 * DortarixServices.b in any other mode.
 */
package in.dortarix.hypersdk.core;

public final class q_2 implements Runnable {
    public final int q;
    public final DortarixServices r;

    public q_2(DortarixServices services, int i) {
        q = i;
        r = services;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                r.destroy();
                return;
            default:
                DortarixServices.b(r);
                return;
        }
    }
}
