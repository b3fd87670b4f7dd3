/*
 * Handles clicks for the standard payment option on the first pay-bill step, chosen by kind. Kind
 * 0 only reads the fragment's defaultCode and returns, leaving the screen as it is. Any other kind
 * checks the llStanC option, clears the llBillDesk and llPayTm pairs, stores mode 3 in the shared
 * PayBillStepOneFragment and shows the option's localized description.
 */
package app.billing.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;

/**
 * Click handler for the standard payment option.
 */
public final class StandardOptionClickListener implements View.OnClickListener {

    /**
     * 0 changes nothing; any other value selects the llStanC option.
     */
    public final int kind;
    public final PayBillStepOneFragment fragment;

    public StandardOptionClickListener(PayBillStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PayBillStepOneFragment fragment = this.fragment;
                int defaultCode = PayBillStepOneFragment.defaultCode;
                return;
            default:
                PayBillStepOneFragment fragment2 = this.fragment;
                int defaultCode2 = PayBillStepOneFragment.defaultCode;

                // Each lookup is null-checked, so a layout without one of these views still
                // updates the rest.
                AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbBillDesk);
                if (rbBillDesk != null) rbBillDesk.setChecked(false);

                LinearLayout llBillDesk = (LinearLayout) fragment2.findCachedView(R.id.llBillDesk);
                if (llBillDesk != null) llBillDesk.setSelected(false);

                AppCompatRadioButton rbPayTm = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbPayTm);
                if (rbPayTm != null) rbPayTm.setChecked(false);

                LinearLayout llPayTm = (LinearLayout) fragment2.findCachedView(R.id.llPayTm);
                if (llPayTm != null) llPayTm.setSelected(false);

                AppCompatRadioButton rbStanC = (AppCompatRadioButton) fragment2.findCachedView(R.id.rbStanC);
                if (rbStanC != null) rbStanC.setChecked(true);

                LinearLayout llStanC = (LinearLayout) fragment2.findCachedView(R.id.llStanC);
                if (llStanC != null) llStanC.setSelected(true);

                // Mode 3 is later sent as PaymentVendor by PaymentSubmitClickListener.
                fragment2.selectedPaymentMode = 3; // StanC

                SCMTextView tvDesc = (SCMTextView) fragment2.findCachedView(R.id.tvPaymentDescription);
                String descText = fragment2.getMlString(R.string.ML_StandardDesc);
                // Every "</br>" in the text becomes a line break, matched case-sensitively.
                tvDesc.setText(StringsKt.replace(descText, "</br>", "\n", false));
                return;
        }
    }
}
