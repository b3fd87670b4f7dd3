/*
 * Reacts to a click in one of two ways, fixed by the mode passed to the constructor: mode 0
 * finishes the held MumNonEnergyChargesPayBillActivity, and any other mode makes the StanC row the
 * only selected payment gateway. Selecting writes payment mode 3 into the activity, which
 * PayOrPaytmClickListener reads back as PaymentVendor when it builds the payment request. It also
 * replaces the gateway description text.
 */
package app.billing7;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity;
import com.pelnelio.tatapower.R;


public final class CancelOrStandardClickListener implements View.OnClickListener {
    public final MumNonEnergyChargesPayBillActivity activity;
    public final int mode;

    public CancelOrStandardClickListener(final MumNonEnergyChargesPayBillActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched explicitly, so every other mode value, not one specific number, takes
        // the selection branch.
        switch (this.mode) {
            case 0: {
                final MumNonEnergyChargesPayBillActivity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                final MumNonEnergyChargesPayBillActivity activity2 = this.activity;
                final AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbBillDesk);
                // Each cached lookup may return null when the view is absent, and then that row
                // update is skipped rather than failing. Both the radio button and its row
                // container are changed, so the check state and the selected highlight stay in
                // step for all three rows.
                if (appCompatRadioButton != null) {
                    appCompatRadioButton.setChecked(false);
                }
                final LinearLayout linearLayout = (LinearLayout)activity2._$_findCachedViewById(R.id.llBillDesk);
                if (linearLayout != null) {
                    linearLayout.setSelected(false);
                }
                final AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbPayTm);
                if (appCompatRadioButton2 != null) {
                    appCompatRadioButton2.setChecked(false);
                }
                final LinearLayout linearLayout2 = (LinearLayout)activity2._$_findCachedViewById(R.id.llPayTm);
                if (linearLayout2 != null) {
                    linearLayout2.setSelected(false);
                }
                final AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton)activity2._$_findCachedViewById(R.id.rbStanC);
                if (appCompatRadioButton3 != null) {
                    appCompatRadioButton3.setChecked(true);
                }
                final LinearLayout linearLayout3 = (LinearLayout)activity2._$_findCachedViewById(R.id.llStanC);
                if (linearLayout3 != null) {
                    linearLayout3.setSelected(true);
                }
                // The payment mode is stored on the activity rather than here, so the pay action
                // sees it later. The description view set next is not null-checked, so it must
                // exist in the layout. Every "</br>" in the resource text becomes a newline,
                // matched case-sensitively.
                activity2.setSelectedPaymentMode(3);
                ((SCMTextView)activity2._$_findCachedViewById(R.id.tvPaymentGatewayDescription)).setText((CharSequence)StringsKt.replace(app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_StandardDesc), "</br>", "\n", false));
                return;
            }
        }
    }
}
