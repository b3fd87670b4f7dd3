/*
 * Action callback that pops the host activity's back stack once when triggered. If the fragment is
 * no longer attached, getActivity returns null and nothing happens.
 */
package app.location3;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.model.ActionCallback;

public final class ReturnToStackCallback implements ActionCallback {
    public final PreferredLocationDetailFragment fragment;

    public ReturnToStackCallback(PreferredLocationDetailFragment preferredLocationDetailFragment) {
        this.fragment = preferredLocationDetailFragment;
    }

    @Override
    public final void onAction() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack is asynchronous: the pop is queued and carried out by the manager
                // afterwards, not before this method returns.
                supportFragmentManager.popBackStack();
            }
        }
    }
}
