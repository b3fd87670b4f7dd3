package bindings;

import android.view.View;

/**
 * The views of a screen layout found at creation: its root, a button, the root again as the
 * container, and the list. For the payment methods screen (layout
 * em_manage_payment_method_fragment, kind 16) these are the history button and the payment
 * methods list.
 */
public final class MultiViewBinding {
    public final View root;
    public final View button;
    public final View container;
    public final View list;
    public final int kind;

    /**
     * Views are stored untyped; users cast button and list to the types the layout of kind gives
     * them.
     */
    public MultiViewBinding(View root, View button, View container, View list, int kind) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.list = list;
        this.kind = kind;
    }
}
