package app.feedback2;

import kotlin.jvm.functions.Function1;

import app.evcharging.EvConnectorFragment;

/**
 * Branches of another version's FunctionObserver, moved out of FunctionObserver unchanged: no
 * caller passes selectors 8 and 9, and EvConnectorFragment, whose companion they read, exists
 * nowhere in this app.
 */
public final class OtherVersionFunctionObserver implements androidx.lifecycle.Observer {
    public final Function1 callback;
    public final int selector;

    public OtherVersionFunctionObserver(Function1 function1, int selector) {
        this.callback = function1;
        this.selector = selector;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selectors 8 and 9 pass the value straight to the callback; any other selector drops it.
        switch (this.selector) {
            case 8:
                Function1 callback9 = this.callback;
                EvConnectorFragment.Companion companion8 = EvConnectorFragment.COMPANION;
                // A null callback makes this throw before anything is invoked.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback9, "$tmp0");
                callback9.invoke(obj);
                return;
            case 9:
                Function1 callback10 = this.callback;
                EvConnectorFragment.Companion companion9 = EvConnectorFragment.COMPANION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback10, "$tmp0");
                callback10.invoke(obj);
                return;
            default:
                return;
        }
    }
}
