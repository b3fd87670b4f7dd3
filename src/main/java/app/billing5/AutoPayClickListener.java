/*
 * Handles two kinds of click on the auto pay details screen, chosen by the type passed at
 * construction. Kind 0 checks the form and, if it is complete, writes the entered values into the
 * fragment's shared AccountHolder and then tells the presenter it is finished. Any other kind
 * opens the date chooser. Both kinds read and write fields of the same PaymentDetailsFragment, so
 * kind 0 can pass its date check only once something has set selectedOption.
 */
package app.billing5;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.chooser.OptionItem;

import app.util2.CustomSnackbar;
import app.billing4.AccountHolder;
import app.callbacks2.LifecycleCallbacks;
import app.ui.options.ItemSelectionDialogFragment2;

public final class AutoPayClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentDetailsFragment fragment;

    public /* synthetic */ AutoPayClickListener(PaymentDetailsFragment paymentDetailsFragment, int i) {
        this.type = i;
        this.fragment = paymentDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PaymentDetailsFragment fragment = this.fragment;
                // The checks run in a fixed order and stop at the first gap, so the user sees one
                // snackbar at a time: an empty mobile number is reported even when the payment
                // method and date are also missing.
                boolean isValid = true;
                if (fragment.mobileNumber.length() == 0) {
                    ScrollView container = (ScrollView) fragment.findCachedView(R.id.container);
                    CustomSnackbar.Companion.showMessage(container, "Please enter Mobile Phone Number");
                    isValid = false;
                } else if (fragment.selectedPaymentMethod == null) {
                    ScrollView container = (ScrollView) fragment.findCachedView(R.id.container);
                    CustomSnackbar.Companion.showMessage(container,
                            fragment.getMlString(com.pelnelio.tatapower.R.string.ML_AutoPay_SelectPaymentMode));
                    isValid = false;
                } else if (fragment.selectedOption == null) {
                    ScrollView container = (ScrollView) fragment.findCachedView(R.id.container);
                    CustomSnackbar.Companion.showMessage(container,
                            fragment.getMlString(com.pelnelio.tatapower.R.string.ML_AutoPay_SelectDate));
                    isValid = false;
                }
                if (isValid) {
                    // The request object is created on the first valid submit and reused
                    // afterwards, so a later submit overwrites the same fields instead of starting
                    // from a new object.
                    if (fragment.data == null) {
                        fragment.data = new AccountHolder();
                    }
                    AccountHolder request = fragment.data;
                    if (request != null) {
                        request.account = fragment.selectedPaymentMethod;
                    }
                    if (request != null) {
                        OptionItem item = fragment.selectedOption;
                        if (item != null) {
                            item.getKey();
                        }
                    }
                    AccountHolder request2 = fragment.data;
                    if (request2 != null) {
                        OptionItem item = fragment.selectedOption;
                        String payDate;
                        // When no date is chosen, or the chosen option has no value, the label
                        // falls back to an empty string instead of null.
                        if (item == null || (payDate = item.getValue()) == null) {
                            payDate = "";
                        }
                        request2.label = payDate;
                    }
                    AccountHolder request3 = fragment.data;
                    if (request3 != null) {
                        request3.note = fragment.mobileNumber;
                    }
                    // presenter may be null, in which case the values are stored but nothing
                    // further happens.
                    LifecycleCallbacks callbacks = fragment.presenter;
                    if (callbacks != null) {
                        callbacks.onFinished();
                    }
                }
                return;
            }
            default: {
                PaymentDetailsFragment fragment = this.fragment;
                ItemSelectionDialogFragment2.Builder builder = new ItemSelectionDialogFragment2.Builder();
                builder.setPageTitle("Select auto pay date");
                // The dialog receives the fragment's option list, its selection listener and the
                // current selection.
                builder.setItems(fragment.options,
                        fragment.optionSelectionListener, fragment.selectedOption, null);
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                builder.show(childFragmentManager);
                return;
            }
        }
    }
}
