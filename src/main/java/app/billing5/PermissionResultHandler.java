/*
 * Forwards a passing form validation on the review-pay screen to the fragment's callback as a
 * confirm, and ignores failures.
 */
package app.billing5;

import app.password.FormValidator;

import java.util.List;

public final class PermissionResultHandler implements FormValidator.ValidationCallback {
    public final ReviewPayBilDetailsFragment fragment;

    public PermissionResultHandler(ReviewPayBilDetailsFragment reviewPayBilDetailsFragment) {
        this.fragment = reviewPayBilDetailsFragment;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onInvalid(List<String> list) {
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onValid(List<String> list) {
        // The callback is optional; with none set, a valid result does nothing.
        ReviewPayBilDetailsFragment.ReviewPayBillCallback reviewPayBillCallback = this.fragment.callback;
        if (reviewPayBillCallback != null) {
            reviewPayBillCallback.onConfirm();
        }
    }
}
