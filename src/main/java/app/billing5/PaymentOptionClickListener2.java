/*
 * One click listener class that does one of two things depending on the kind given to its
 * constructor. Kind 0 validates the amount field of the owning BillPaymentFragment with a
 * FormValidator and reports the outcome through the fragment's FormValidationCallback. Any other
 * kind checks the radio and selects the layout held in i6 and i5, clears the other two
 * radio/layout pairs, and sets selectedPaymentType to 2.
 */
package app.billing5;

import prelogin.BillPaymentFragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import com.pelnelio.tatapower.R;

public final class PaymentOptionClickListener2 implements View.OnClickListener {
  public final BillPaymentFragment fragment;

  @Override
  public void onClick(View view) {
    // Every kind other than 0 falls to the default branch.
    switch (kind) {
      case 0: {
        BillPaymentFragment f = this.fragment;
        Context context = f.getContext();
        FormValidator formValidator = new FormValidator(context);
        // The callback is set before validateWith runs, so the fragment receives the result of
        // validating the single rule set built just below.
        formValidator.callback = new BillPaymentFragment.FormValidationCallback(f);
        TextInputRules[] rulesArray = new TextInputRules[1];
        InputItem amountField = f.amountField;
        rulesArray[0] = amountField.validationManager;
        formValidator.validateWith(rulesArray);
        return;
      }
      default: {
        BillPaymentFragment f = fragment;
        int i = R.id.llPaytmPrelogin;
        int i2 = R.id.rbPaytmPrelogin;
        int i3 = R.id.llHDFCPrelogin;
        int i4 = R.id.rbHDFCPrelogin;
        int i5 = R.id.llBillDesk;
        int i6 = R.id.rbBillDesk;
        // Each radio or layout that the fragment cannot find is skipped, so a missing view does
        // not stop the others from updating.
        if (((AppCompatRadioButton) (f.findCachedView(i6))) != null) {
          ((AppCompatRadioButton) (f.findCachedView(i6))).setChecked(true);
        }
        if (((AppCompatRadioButton) (f.findCachedView(i2))) != null) {
          ((AppCompatRadioButton) (f.findCachedView(i2))).setChecked(false);
        }
        if (((LinearLayout) (f.findCachedView(i5))) != null) {
          ((LinearLayout) (f.findCachedView(i5))).setSelected(true);
        }
        if (((LinearLayout) (f.findCachedView(i))) != null) {
          ((LinearLayout) (f.findCachedView(i))).setSelected(false);
        }
        if (((AppCompatRadioButton) (f.findCachedView(i4))) != null) {
          ((AppCompatRadioButton) (f.findCachedView(i4))).setChecked(false);
        }
        if (((LinearLayout) (f.findCachedView(i3))) != null) {
          ((LinearLayout) (f.findCachedView(i3))).setSelected(false);
        }
        // The payment type is recorded after the view changes, and it is set even when some of the
        // views were missing.
        f.selectedPaymentType = 2;
        return;
      }
    }
  }

  public PaymentOptionClickListener2(BillPaymentFragment fragment, int i) {
    this.kind = i;
    this.fragment = fragment;
  }

  /**
   * Chosen at construction and never changed, so each instance always runs the same branch.
   */
  public final int kind;
}
