package app.booking4;

import androidx.lifecycle.Observer;

import app.evcharging.EvConnectorFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of another version's LiveDataObserver, moved out of LiveDataObserver unchanged: no
 * caller passes modes 9, 10 and 11, and EvConnectorFragment, whose companion they read, exists
 * nowhere in this app.
 */
public final class OtherVersionLiveDataObserver implements Observer {
    public final int mode;
    public final Function1 handler;

    /**
     * The handler comes first and the mode second.
     */
    public OtherVersionLiveDataObserver(Function1 function1, int i) {
        this.mode = i;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object object) {
        // Any mode other than 9, 10 or 11 ignores the value.
        switch (this.mode) {
            case 11: {
                Function1 fn = this.handler;
                EvConnectorFragment.Companion evConnectorFragmentCompanion = EvConnectorFragment.Companion;
                // A null handler throws NullPointerException here, before anything is invoked. The
                // observed value itself is not checked and may reach the handler as null.
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 10: {
                Function1 fn = this.handler;
                EvConnectorFragment.Companion evConnectorFragmentCompanion = EvConnectorFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            case 9: {
                Function1 fn = this.handler;
                EvConnectorFragment.Companion evConnectorFragmentCompanion = EvConnectorFragment.Companion;
                Intrinsics.checkNotNullParameter(fn, "$tmp0");
                fn.invoke(object);
                return;
            }
            default:
                return;
        }
    }
}
