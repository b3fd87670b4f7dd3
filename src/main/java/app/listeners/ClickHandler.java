package app.listeners;

import android.view.View;

import app.model.ActionCallback;
import app.success.PaymentPlanSuccessFragment;

/**
 * Click listener whose action code picks the branch; target must be the matching screen. Code 27 is
 * the Done button of PaymentPlanSuccessFragment, which hands the tap to the screen's presenter.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Object target;
    private final int action;

    public ClickHandler(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 27: {
                // The cast throws ClassCastException unless target is a
                // PaymentPlanSuccessFragment. Any other code returns without touching target.
                ActionCallback presenter = ((PaymentPlanSuccessFragment) target).presenter;
                // If the presenter is not yet set, the tap does nothing.
                if (presenter != null) {
                    presenter.onAction();
                }
                return;
            }
            default:
                return;
        }
    }
}
