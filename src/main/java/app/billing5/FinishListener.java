/*
 * Action callback that finishes the fragment's host activity, and does nothing when the fragment
 * is no longer attached to one.
 */
package app.billing5;

import android.app.Activity;

import app.model.ActionCallback;

public final class FinishListener implements ActionCallback {

    public final BudgetMyBillFragment fragment;

    public FinishListener(BudgetMyBillFragment budgetMyBillFragment) {
        this.fragment = budgetMyBillFragment;
    }

    @Override
    public final void onAction() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
