/*
 * Handles clicks for the payment-date and vendor controls of `BillPaymentStepOneFragment`, with
 * `mode` choosing the action. Mode 0 opens a `PaymentDateDialogFragment` preset with the
 * fragment's current date option and the pay-later date from its `paymentState`. Any other mode
 * checks the DortaRix radio button and sets `currentStep` to 1, the value
 * `PaymentAmountClickListener` later sends as PaymentVendor.
 */
package app.billing.payment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.billing4.BillingSummary;
import app.billing5.PaymentDateDialogFragment;

import com.pelnelio.tatapower.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.util2.DateUtils;

public final class PaymentDateClickListener implements View.OnClickListener {
    public final int mode;
    public final BillPaymentStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        // mode 0 opens the payment date dialog, any other mode selects DortaRix
        switch (mode) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The current option becomes `KEY_SELECTED_DATE_TYPE` so the dialog opens on the
                // user's existing choice.
                int payDateOption = fragment.payDateOption;
                DateUtils dateUtils = DateUtils.instance;
                BillingSummary summary = fragment.paymentState;
                Date date;
                if (summary != null) {
                    date = summary.date;
                } else {
                    date = null;
                }
                // A missing `paymentState` or a null date throws here, before any dialog is built.
                Intrinsics.checkNotNull(date);
                // The stored date is formatted to text because the dialog receives the pay-later
                // date as a string argument.
                String payLaterDate = dateUtils.formatLongDate(date);
                PaymentDateDialogFragment dialog = new PaymentDateDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("com.pelnelio.scm.DUE_AMOUNT", "December 20, 2021");
                bundle.putInt("KEY_SELECTED_DATE_TYPE", payDateOption);
                bundle.putString("KEY_PAY_LATER_DATE", payLaterDate);
                dialog.setArguments(bundle);
                // The dialog is attached to the fragment's child fragment manager under a fixed
                // tag.
                dialog.show(fragment.getChildFragmentManager(), "PaymentDateDialogFragment");
                break;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppCompatRadioButton radioButton = (AppCompatRadioButton) fragment.findViewByIdCached(R.id.rbDortaRix);
                // If the radio button is not in the layout, only the check is skipped; the step is
                // still set.
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }
                // This value is read by the payment branch of `PaymentAmountClickListener` as the
                // payment vendor.
                fragment.currentStep = 1;
                break;
            }
        }
    }

    public PaymentDateClickListener(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
