/*
 * Runs one of two click actions for a direct-debit first-step screen, chosen by the id fixed at
 * construction. Id 0 gathers validation rules from the customer number, post code and either the
 * date-of-birth or abnHelper input, depending on a radio button. It then passes them to a
 * FormValidator whose callback is a PaymentDetailsConfirmListener for the same fragment. Any other
 * id shows an alert dialog on the host activity with the tooltip label.
 */
package app.billing5;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.model2.LabelUtils;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 validates the form, every other value shows the tooltip.
     */
    public final int id;
    public final DirectDebitStep1Fragment fragment;

    public DetailsClickListener(DirectDebitStep1Fragment directDebitStep1Fragment, int i) {
        this.id = i;
        this.fragment = directDebitStep1Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                DirectDebitStep1Fragment directDebitStep1Fragment = this.fragment;
                ArrayList<TextInputRules> arrayList = new ArrayList<>();
                InputItem inputItem = directDebitStep1Fragment.customerNumberHelper;
                arrayList.add(inputItem.validationManager);
                InputItem inputItem2 = directDebitStep1Fragment.postCodeHelper;
                arrayList.add(inputItem2.validationManager);
                // Only one of the two identity fields is validated. A checked date-of-birth button
                // adds its rule, and otherwise the abnHelper rule is added instead.
                if (((SCMRadioButton) directDebitStep1Fragment.getCachedView(R.id.rbDateOfBirth)).isChecked()) {
                    InputItem inputItem3 = directDebitStep1Fragment.dateOfBirthHelper;
                    arrayList.add(inputItem3.validationManager);
                } else {
                    InputItem inputItem4 = directDebitStep1Fragment.abnHelper;
                    arrayList.add(inputItem4.validationManager);
                }
                Context context = directDebitStep1Fragment.requireContext();
                FormValidator formValidator = new FormValidator(context);
                // The callback is assigned before the rule list is handed over, so the validator
                // already holds it when the rules are replaced.
                formValidator.callback = new PaymentDetailsConfirmListener(directDebitStep1Fragment);
                formValidator.replaceValidations(arrayList);
                return;
            }
            default: {
                Fragment hostFragment = this.fragment;
                ScmAlertDialog.DialogHelper companion = ScmAlertDialog.helper;
                String controlLabel = LabelUtils.getControlLabel("ML_Prelogin_Ebill_tooltip");
                FragmentActivity activity = hostFragment.requireActivity();
                // Only the label and the activity are supplied. All the other dialog arguments are
                // null or zero.
                ScmAlertDialog.DialogHelper.show3(companion, controlLabel, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
        }
    }
}
