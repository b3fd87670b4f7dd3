/*
 * Click handler on a CardDetailFragment whose behaviour is chosen by the action code given at
 * construction: 0 closes the screen, 1 and 2 do nothing, and every other code starts a
 * payment-method update.
 */
package payment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.payment4.PaymentMethodViewModel;
import lorbera.DetailCallback;

public final class FragmentActionClickListener implements View.OnClickListener {

    public final int action;

    public final CardDetailFragment fragment;

    public FragmentActionClickListener(CardDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardDetailFragment fragment = this.fragment;
                Fragment targetFragment = fragment.getTargetFragment();
                if (targetFragment != null) {
                    // Result code 0 equals Activity.RESULT_CANCELED and carries no data. The
                    // target fragment is told first, then the listener's onClose runs.
                    targetFragment.onActivityResult(fragment.getTargetRequestCode(), 0, null);
                }
                DetailCallback listener = fragment.listener;
                if (listener != null) {
                    listener.onClose();
                }
                return;
            }
            case 1:
                return;
            case 2:
                return;
            default: {
                CardDetailFragment fragment = this.fragment;
                // The loader is shown before the view model call, and the fragment's shared
                // paymentMethodData is sent as it stands.
                fragment.showLoader();
                PaymentMethodViewModel viewModel = fragment.viewModel;
                viewModel.updatePaymentMethod(fragment.paymentMethodData);
                return;
            }
        }
    }
}
