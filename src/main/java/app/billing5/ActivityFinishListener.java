/*
 * Closes the host activity of the billing queries fragment when the action fires; if the fragment
 * is not attached to an activity, nothing happens.
 */
package app.billing5;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.model.ActionCallback;

public final class ActivityFinishListener implements ActionCallback {

    @NonNull
    public final BillingQueriesFragment fragment;

    public ActivityFinishListener(@NonNull BillingQueriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
