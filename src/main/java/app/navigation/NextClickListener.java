package app.navigation;

import android.view.View;

import app.outage4.ConfirmationCallback;
import app.outage4.ReportOutageFragment;
import app.password.FormValidator;
import app.password.TextInputRules;

import java.util.ArrayList;

/**
 * Next on the report-outage screen (action 9): checks the address, name and phone fields;
 * ConfirmationCallback shows the confirmation once all of them pass.
 */
public final class NextClickListener implements View.OnClickListener {
    public final ReportOutageFragment fragment;
    public final int action;

    public NextClickListener(ReportOutageFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Each tap builds a new validator. Its callback is set before the rules are handed over.
        FormValidator formValidator = new FormValidator(fragment.requireContext());
        formValidator.callback = new ConfirmationCallback(fragment);
        ArrayList<TextInputRules> validations = new ArrayList<>();
        // Rules are given in the order address, name, phone.
        validations.add(fragment.getPropertyAddressField().getValidationManager());
        validations.add(fragment.getNameField().getValidationManager());
        validations.add(fragment.getPhoneField().getValidationManager());
        formValidator.replaceValidations(validations);
    }
}
