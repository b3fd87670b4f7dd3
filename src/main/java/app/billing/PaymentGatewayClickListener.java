/*
 * Handles clicks for two views of NonEnergyChargesFragment2, chosen by the integer passed at
 * construction. Case 0 goes back, through the fragment's listener when it has one or the
 * activity's back action otherwise. Any other value selects the third payment option: it clears
 * the other two, records paymentMode 3 and shows that option's description.
 */
package app.billing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.callbacks2.LifecycleCallbacks;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

public final class PaymentGatewayClickListener implements View.OnClickListener {

    /**
     * 0 selects the back behaviour; every other value falls to the default branch.
     */
    public final int caseId;

    public final NonEnergyChargesFragment2 fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                NonEnergyChargesFragment2 this$0 = this.fragment;
                int i = NonEnergyChargesFragment2.INITIAL_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When a listener exists, onStarted is called for back; the activity handles back
                // only when there is none.
                LifecycleCallbacks lifecycleCallbacks = this$0.listener;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                    return;
                } else {
                    this$0.requireActivity().onBackPressed();
                    return;
                }
            default:
                NonEnergyChargesFragment2 this$02 = this.fragment;
                int i2 = NonEnergyChargesFragment2.INITIAL_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Each radio button is paired with its row layout. Both are cleared for the two
                // unchosen options and set for the chosen one, so the check mark and row highlight
                // stay in step. Missing views are skipped.
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this$02.findViewCached(R.id.rbBillDesk);
                if (appCompatRadioButton != null) {
                    appCompatRadioButton.setChecked(false);
                }
                LinearLayout linearLayout = (LinearLayout) this$02.findViewCached(R.id.llBillDesk);
                if (linearLayout != null) {
                    linearLayout.setSelected(false);
                }
                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) this$02.findViewCached(R.id.rbPayTm);
                if (appCompatRadioButton2 != null) {
                    appCompatRadioButton2.setChecked(false);
                }
                LinearLayout linearLayout2 = (LinearLayout) this$02.findViewCached(R.id.llPayTm);
                if (linearLayout2 != null) {
                    linearLayout2.setSelected(false);
                }
                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) this$02.findViewCached(R.id.rbStanC);
                if (appCompatRadioButton3 != null) {
                    appCompatRadioButton3.setChecked(true);
                }
                LinearLayout linearLayout3 = (LinearLayout) this$02.findViewCached(R.id.llStanC);
                if (linearLayout3 != null) {
                    linearLayout3.setSelected(true);
                }
                // Records the chosen option on the fragment; this is the only fragment state this
                // branch writes.
                this$02.paymentMode = 3;
                SCMTextView sCMTextView = (SCMTextView) this$02.findViewCached(R.id.tvPaymentGatewayDescription);
                // The resource text marks line breaks with </br>, so each one is turned into a
                // newline before display. The false argument keeps the match case-sensitive.
                sCMTextView.setText(kotlin.text.StringsKt.replace(this$02.getResourceString(R.string.ML_StandardDesc), "</br>", "\n", false));
                return;
        }
    }

    public PaymentGatewayClickListener(NonEnergyChargesFragment2 nonEnergyChargesFragment2, int i) {
        this.caseId = i;
        this.fragment = nonEnergyChargesFragment2;
    }
}
