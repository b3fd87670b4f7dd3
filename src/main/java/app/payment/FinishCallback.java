/*
 * Ends the screen hosting the registration fragment when the action fires, by finishing the
 * activity the fragment requires.
 */
package app.payment;

import app.model.ActionCallback;

public final class FinishCallback implements ActionCallback {
    public final RegistrationStep1Fragment fragment;

    public FinishCallback(RegistrationStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        fragment.requireActivity().finish();
    }
}
