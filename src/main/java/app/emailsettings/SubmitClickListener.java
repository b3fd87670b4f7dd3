/*
 * Handles clicks on the email alert settings screen, with the action chosen by mode. Mode 0
 * unchecks rb_EmailOne and rb_EmailThree, which leaves rb_EmailTwo selected. Any other mode
 * validates and then submits. It requires at least one alert-type checkbox and one email radio,
 * and the checked radio's email field must hold text. Each failure shows a localized message
 * through the fragment and sends nothing. On success it builds a FormValidator whose callback is
 * an AlertSettingsSubmitter for the fragment, and hands it the validation rules of the email
 * fields that have text.
 */
package app.emailsettings;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.AppUtils;

import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import checks.NullChecks;

public final class SubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final EmailAlertFragment fragment;

    public SubmitClickListener(EmailAlertFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                EmailAlertFragment fragment = this.fragment;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).setChecked(false);
                CompoundButton buttonThree = (SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree);
                if (buttonThree != null) {
                    buttonThree.setChecked(false);
                }
            }
            default -> {
                EmailAlertFragment fragment = this.fragment;
                int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
                NullChecks.checkParameter(fragment, "this$0");
                // The bill-generation checkbox is read up front. The other three alert checkboxes
                // are read in order only while the earlier ones are unchecked, because && stops at
                // the first checked box.
                boolean billGeneration = ((SCMCheckBox) fragment.findCachedViewById(R.id.checkbox_BillGeneration)).isChecked();
                int showError;
                // Leaving through "submit" keeps showError at 1 and sends the settings;
                // any other way out resets it to 0.
                submit: {
                    validate: {
                        // First gate: if none of the four alert checkboxes is ticked, the user is
                        // asked to pick an alert type and control falls out of validate.
                        if (!billGeneration && !((SCMCheckBox) fragment.findCachedViewById(R.id.checkboxDiscountDateReminder)).isChecked()
                                && !((SCMCheckBox) fragment.findCachedViewById(R.id.checkboxDueDateReminder)).isChecked()
                                && !((SCMCheckBox) fragment.findCachedViewById(R.id.checkbox_PaymentReciept)).isChecked()) {
                            fragment.showMessage(fragment.getMlString(R.string.ML_select_alert_type));
                        } else if (!((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).isChecked()
                                && !((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo)).isChecked()
                                && !((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree)).isChecked()) {
                            // Second gate: if no email radio is checked, the user is asked to
                            // select an address.
                            fragment.showMessage(fragment.getMlString(R.string.ML_select_email_address));
                        } else {
                            boolean emailOneChecked = ((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).isChecked();
                            // From here showError is 1, so any break submit below leads to
                            // sending. Every path that finishes the validate block instead reaches
                            // the reset to 0.
                            showError = 1;
                            // First pass: the first checked radio whose field has non-empty text
                            // submits at once. Example: with an alert ticked, rb_EmailTwo checked
                            // and emailFieldTwo holding an address, the rb_EmailOne test is
                            // skipped, the rb_EmailTwo test breaks submit, and the settings are
                            // sent.
                            if (emailOneChecked) {
                                InputItem emailOne = fragment.emailFieldOne;
                                CharSequence sequence;
                                if (emailOne != null) {
                                    sequence = emailOne.getText();
                                } else {
                                    sequence = null;
                                }
                                // A field that was never created gives a null sequence, which is
                                // handed to NullChecks.checkNotNull before length() is read.
                                NullChecks.checkNotNull(sequence);
                                if ((sequence.length() > 0 ? 1 : 0) != 0)
                                    break submit;
                            }
                            if (((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo)).isChecked()) {
                                InputItem emailTwo = fragment.emailFieldTwo;
                                CharSequence sequence;
                                if (emailTwo != null) {
                                    sequence = emailTwo.getText();
                                } else {
                                    sequence = null;
                                }
                                NullChecks.checkNotNull(sequence);
                                if ((sequence.length() > 0 ? 1 : 0) != 0)
                                    break submit;
                            }
                            if (((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree)).isChecked()) {
                                InputItem emailThree = fragment.emailFieldThree;
                                CharSequence sequence;
                                if (emailThree != null) {
                                    sequence = emailThree.getText();
                                } else {
                                    sequence = null;
                                }
                                NullChecks.checkNotNull(sequence);
                                if ((sequence.length() > 0 ? 1 : 0) != 0)
                                    break submit;
                            }
                            // Second pass, reached only when no checked radio had text: the first
                            // checked radio with an empty field asks for an address and leaves
                            // validate, so nothing is sent. Example: rb_EmailTwo checked with an
                            // empty field fails the first pass, skips the rb_EmailOne test here
                            // and stops at the rb_EmailTwo test.
                            if (((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailOne)).isChecked()) {
                                InputItem emailOne = fragment.emailFieldOne;
                                CharSequence sequence;
                                if (emailOne != null) {
                                    sequence = emailOne.getText();
                                } else {
                                    sequence = null;
                                }
                                NullChecks.checkNotNull(sequence);
                                if ((sequence.length() == 0 ? 1 : 0) != 0) {
                                    fragment.showMessage(fragment.getMlString(R.string.ML_Please_Enter_Email_Address));
                                    break validate;
                                }
                            }
                            if (((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailTwo)).isChecked()) {
                                InputItem emailTwo = fragment.emailFieldTwo;
                                CharSequence sequence;
                                if (emailTwo != null) {
                                    sequence = emailTwo.getText();
                                } else {
                                    sequence = null;
                                }
                                NullChecks.checkNotNull(sequence);
                                if ((sequence.length() == 0 ? 1 : 0) != 0) {
                                    fragment.showMessage(fragment.getMlString(R.string.ML_Please_Enter_Email_Address));
                                    break validate;
                                }
                            }
                            // For rb_EmailThree the message depends on showError. Empty text keeps
                            // it at 1 and asks for an address; non-empty text drops it to 0 and
                            // asks the user to select one. Either way the block then ends, and the
                            // reset below stops the submit.
                            if (((SCMRadioButton) fragment.findCachedViewById(R.id.rb_EmailThree)).isChecked()) {
                                InputItem emailThree = fragment.emailFieldThree;
                                CharSequence sequence;
                                if (emailThree != null) {
                                    sequence = emailThree.getText();
                                } else {
                                    sequence = null;
                                }
                                NullChecks.checkNotNull(sequence);
                                if (sequence.length() != 0) showError = 0;
                                if (showError != 0) {
                                    fragment.showMessage(fragment.getMlString(R.string.ML_Please_Enter_Email_Address));
                                } else {
                                    fragment.showMessage(fragment.getMlString(R.string.ML_select_email_address));
                                }
                            } else {
                                fragment.showMessage(fragment.getMlString(R.string.ML_select_email_address));
                            }
                        }
                    }
                    // Every way out of validate, by break validate or by falling off its end,
                    // lands here. Only break submit skips this reset.
                    showError = 0;
                }
                // showError is still 1 here only after break submit, meaning an alert type is
                // chosen and a checked email radio has text.
                if (showError != 0) {
                    Context context = fragment.getContext();
                    // getContext returns null once the fragment has left its host, so this path
                    // expects an attached fragment. The callback is set before replaceValidations
                    // is called.
                    FormValidator formValidator = new FormValidator(context);
                    formValidator.callback = new AlertSettingsSubmitter(fragment);
                    // Rules are chosen by whether each field's filtered text has a value, not by
                    // which radio is checked, so a filled field whose radio is off is validated
                    // too. For example, text in emailFieldOne and emailFieldThree with
                    // rb_EmailThree checked adds both rule sets, in field order.
                    ArrayList<TextInputRules> textInputRules = new ArrayList<>(0);
                    InputItem emailItem1 = fragment.emailFieldOne;
                    if (AppUtils.hasValue(emailItem1 != null ? emailItem1.getFilteredText() : null)) {
                        InputItem emailField1 = fragment.emailFieldOne;
                        NullChecks.checkNotNull(emailField1);
                        textInputRules.add(emailField1.getValidationManager());
                    }
                    InputItem emailItem2 = fragment.emailFieldTwo;
                    if (AppUtils.hasValue(emailItem2 != null ? emailItem2.getFilteredText() : null)) {
                        InputItem emailField2 = fragment.emailFieldTwo;
                        NullChecks.checkNotNull(emailField2);
                        textInputRules.add(emailField2.getValidationManager());
                    }
                    InputItem emailItem3 = fragment.emailFieldThree;
                    if (AppUtils.hasValue(emailItem3 != null ? emailItem3.getFilteredText() : null)) {
                        InputItem emailField3 = fragment.emailFieldThree;
                        NullChecks.checkNotNull(emailField3);
                        textInputRules.add(emailField3.getValidationManager());
                    }
                    // The collected rules, in field order one to three, are passed in a single
                    // call.
                    formValidator.replaceValidations(textInputRules);
                }
            }
        }
    }
}
