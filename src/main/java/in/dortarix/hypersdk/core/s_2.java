/*
 * Runnable that hands three captured objects to one of two static methods picked by mode q.
 */
package in.dortarix.hypersdk.core;

import android.view.ViewGroup;

public final class s_2 implements Runnable {
    public final int q;
    public final Object r;
    public final Object s;
    public final Object t;

    public s_2(Object o, Object o1, Object o2, int i) {
        q = i;
        r = o;
        s = o1;
        t = o2;
    }

    @Override
    public final void run() {
        switch (q) {
            case 0:
                DuiInterface.f((DuiInterface) r, (String) s, (SdkTracker) t);
                return;
            default:
                // Any mode other than 0 runs this branch, which needs a DortarixServices, an
                // androidx.fragment.app.m_2 instance and a ViewGroup.
                DortarixServices.g((DortarixServices) r, (androidx.fragment.app.m_2) s, (ViewGroup) t);
                return;
        }
    }
}
