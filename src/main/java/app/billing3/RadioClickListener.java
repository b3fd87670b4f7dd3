/*
 * Click listener for the first bill payment step, where one class serves several buttons and the
 * int action given at construction picks the behaviour. Action 0 advances to the next step through
 * the owner's stepListener, if one is set. Every other action selects the HDFC row: it unchecks
 * and deselects the BillDesk and PayU rows, checks and selects the HDFC row, and stores 3 in the
 * owner's paymentGateway.
 */
package app.billing3;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelnelio.tatapower.R;

import step.PaymentStepListener;

public final class RadioClickListener implements View.OnClickListener {
    public final int action;
    public final BillPaymentStepOneFragment owner;

    public RadioClickListener(BillPaymentStepOneFragment billPaymentStepOneFragment, int i) {
        this.action = i;
        this.owner = billPaymentStepOneFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 falls into the default branch, so a new behaviour needs its own
        // case here.
        switch (this.action) {
            case 0: {
                BillPaymentStepOneFragment owner = this.owner;
                PaymentStepListener stepListener = owner.stepListener;
                if (stepListener != null) {
                    stepListener.onNextStep();
                }
                return;
            }
            default: {
                BillPaymentStepOneFragment owner = this.owner;
                // Both the radio and its row are updated so that the checked state and the
                // highlighted row agree.
                CompoundButton button = (AppCompatRadioButton) owner.findCachedView(R.id.rbBillDesk);
                if (button != null) {
                    button.setChecked(false);
                }
                View view1 = (LinearLayout) owner.findCachedView(R.id.llBillDesk);
                if (view1 != null) {
                    view1.setSelected(false);
                }
                CompoundButton button1 = (AppCompatRadioButton) owner.findCachedView(R.id.rbPayU);
                if (button1 != null) {
                    button1.setChecked(false);
                }
                View view2 = (LinearLayout) owner.findCachedView(R.id.llPayU);
                if (view2 != null) {
                    view2.setSelected(false);
                }
                CompoundButton button2 = (AppCompatRadioButton) owner.findCachedView(R.id.rbHDFC);
                if (button2 != null) {
                    button2.setChecked(true);
                }
                View view3 = (LinearLayout) owner.findCachedView(R.id.llHDFC);
                if (view3 != null) {
                    view3.setSelected(true);
                }
                owner.paymentGateway = 3;
                return;
            }
        }
    }
}
