package in.dortarix.hypersdk.core;

/**
 * Mode 0 treats r as a DuiInterface; every other mode treats it as DortarixServices.
 */
public final class r_2 implements Runnable {
    public final int q;
    public final Object r;

    public r_2(Object o, int i) {
        q = i;
        r = o;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                DuiInterface.c((DuiInterface) r);
                return;
            default:
                DortarixServices.e((DortarixServices) r);
                return;
        }
    }
}
