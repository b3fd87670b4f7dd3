/*
 * Handles clicks for two buttons of the add-money screen, chosen by the type passed in. Type 0
 * fills the amount field with a preset amount. Any other type checks the entered amount and then
 * starts the payment through AddMoneyFragment. Both branches read and write the fragment's amount
 * field through the shared FilterBinding, so that binding must still belong to the fragment's live
 * view when a click arrives.
 */
package app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.station.details.FilterBinding;

import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.NumberFormatUtil;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 is the preset-amount button, and every other value,
     * negatives included, falls to the pay branch.
     */
    public final int type;
    public final FilterBinding binding;
    public final AddMoneyFragment fragment;

    public ActionClickListener(FilterBinding binding, AddMoneyFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FilterBinding filterBinding = this.binding;
                Fragment rootFragment = this.fragment;
                Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                Intrinsics.checkNotNullParameter(rootFragment, "this$0");
                TextView amountField = filterBinding.edtAmount;
                NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                // The preset comes from a localized string resource with its non-numeric
                // characters stripped. Display text with a currency sign or separators therefore
                // lands in the field as plain digits.
                String string = rootFragment.getString(R.string.rupees_fiveHundred);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rupees_fiveHundred)");
                amountField.setText(formatter.stripNonNumeric(string));
                SCMEditText amountInput = filterBinding.edtAmount;
                CharSequence text = amountInput.getText();
                // Puts the cursor after the new text so further typing appends to it. A null text
                // places the cursor at 0.
                amountInput.setSelection(text != null ? text.length() : 0);
                return;
            }
            default: {
                FilterBinding filterBinding = this.binding;
                AddMoneyFragment rootFragment = this.fragment;
                Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                Intrinsics.checkNotNullParameter(rootFragment, "this$0");
                // The raw field text is parsed and only a strictly positive amount goes on to
                // payment. A parsed value of 0 or below, for example an entered "0", shows the
                // snackbar instead.
                if (AppUtils.parseAmount(String.valueOf(filterBinding.edtAmount.getText())) > 0.0) {
                    // A Paytm wallet adds the money directly; any other wallet first fetches the
                    // GST details.
                    if (rootFragment.isPaytm) {
                        rootFragment.addMoneyPaytm();
                    } else {
                        rootFragment.fetchGstDetails();
                    }
                } else {
                    // requireActivity throws if the fragment is no longer attached when the click
                    // is handled.
                    FragmentActivity activity = rootFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    CustomSnackbar.Companion.show(activity, rootFragment.getMlString(R.string.ML_Enter_valid_Amount_To_Proceed), 0, null, null, 252);
                }
                return;
            }
        }
    }
}
