/*
 * Click listener that forwards a click to an ActionCardDelegate ActionListener, chosen by type.
 * Type 0 calls onPrimaryAction, 1 calls onSecondaryAction, and any other value also calls
 * onPrimaryAction. With a null listener nothing happens.
 */
package app.dashboard;

import android.view.View;

public final class OptionalCallbackClickListener implements View.OnClickListener {
    public final int type;
    public final ActionCardDelegate.ActionListener listener;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ActionCardDelegate.ActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onPrimaryAction();
                    }
                    return;
                }
            case 1:
                {
                    ActionCardDelegate.ActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onSecondaryAction();
                    }
                    return;
                }
            // Values such as 2 or -1 land here and behave like type 0.
            default:
                {
                    ActionCardDelegate.ActionListener listener = this.listener;
                    if (listener != null) {
                        listener.onPrimaryAction();
                    }
                    return;
                }
        }
    }

    public OptionalCallbackClickListener(ActionCardDelegate.ActionListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }
}
