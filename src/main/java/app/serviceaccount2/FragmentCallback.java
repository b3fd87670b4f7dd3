/*
 * Retry listener for the no-connection dialog that passes each retry on to the held
 * ServiceAccountListFragment by calling its retry method.
 */
package app.serviceaccount2;

import app.maintenance.ui.NoConnectionDialogFragment;

public final class FragmentCallback implements NoConnectionDialogFragment.RetryListener{
    public final ServiceAccountListFragment fragment;
    public FragmentCallback(ServiceAccountListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onRetry(){
        fragment.retry();
    }
}
