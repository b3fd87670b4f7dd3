/*
 * Checks a list of text inputs, each with ordered rules and requirements, and reports once to a
 * callback. validateWith and replaceValidations both replace the list and run revalidate at once,
 * so the callback has to be set before either call. revalidate clears every error, reads each
 * input's text and stops at the first failing check for that input, letting applyError mark the
 * layout and collect the message. onValid gets the passing values in input order; otherwise
 * onInvalid gets the collected messages.
 */
package app.password;

import android.content.Context;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.ArraysKt;
import app.errors.ErrorSource;
import app.base.InvalidInputBase;
import kotlin.jvm.internal.Intrinsics;
import app.validation.BaseValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Validates a set of text inputs against their rules and requirements, shows the errors on the
 * inputs and reports the outcome to the callback.
 */
public final class FormValidator {
    /**
     * May be null. Messages given as resources then become empty strings in the error list, and
     * the layout's error is set to null.
     */
    public final Context context;

    public FormValidator(Context context) {
        this.context = context;
        this.validations = new ArrayList<>();
    }

    /**
     * Both setters refill this list in place, so its order is the order in which inputs are
     * checked and errors are collected.
     */
    public ArrayList<TextInputRules> validations;

    /**
     * When the callback is null, revalidate still marks errors but reports nothing.
     */
    public ValidationCallback callback;


    public final void validateWith(TextInputRules... textInputRulesArr) {
        validations.clear();
        validations.addAll(ArraysKt.toList(textInputRulesArr));
        revalidate();
    }

    public final void replaceValidations(List<TextInputRules> inputList) {
        Intrinsics.checkNotNullParameter(inputList, "validations");
        this.validations.clear();
        this.validations.addAll(inputList);
        revalidate();
    }

    public interface ValidationCallback {
        void onInvalid(List<String> list);

        void onValid(List<String> list) throws IndexOutOfBoundsException;
    }

    public final void revalidate() {
        // values collects text only from inputs that pass. errors holds at most one message for
        // each failing input.
        ArrayList<String> values = new ArrayList<>();
        ArrayList<String> errors = new ArrayList<>();
        // This first pass resets every layout, so errors from an earlier run do not stay on inputs
        // that now pass.
        for (TextInputRules inputLow : this.validations) {
            TextInputLayout textInputLayout = inputLow.inputLayout;
            if (textInputLayout != null) {
                textInputLayout.setError(null);
            }
            TextInputLayout textInputLayout2 = inputLow.inputLayout;
            if (textInputLayout2 != null) {
                textInputLayout2.setErrorEnabled(false);
            }
        }
        boolean isValidationsFulfilled = true;
        // reflects only the last input that had a value
        boolean areValidValues = false;
        for (TextInputRules textInputRules : this.validations) {
            TextInputLayout inputLay = textInputRules.inputLayout;
            EditText lowtext = null;
            // Text comes from the layout's EditText when there is one; otherwise the stored
            // textInput is used. An input with neither is skipped and changes no flag.
            Object inputText = (inputLay == null || (lowtext = inputLay.getEditText()) == null) ? null : lowtext.getText();
            if (inputText == null) {
                inputText = textInputRules.textInput;
            }
            String value = null;
            if (inputText != null) {
                value = inputText.toString();
            }
            if (value != null) {
                boolean assertions = true;
                Iterator it = textInputRules.rules.iterator();
                while (true) {
                    if (it.hasNext()) {
                        BaseValidator validator = (BaseValidator) it.next();
                        // Rules run in order, and the first failure ends the checks for this
                        // input, so each input shows one message at most.
                        if (!validator.isValid(value)) {
                            applyError(textInputRules, validator, errors);
                            assertions = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Requirements are checked only when every rule has passed.
                if (assertions) {
                    Iterator requirementIterator = textInputRules.requirements.iterator();
                    while (true) {
                        if (requirementIterator.hasNext()) {
                            InvalidInputBase requirements = (InvalidInputBase) requirementIterator.next();
                            if (!requirements.isValid(value)) {
                                applyError(textInputRules, requirements, errors);
                                assertions = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (assertions) {
                    values.add(value);
                    areValidValues = true;
                } else {
                    areValidValues = false;
                    isValidationsFulfilled = false;
                }
            }
        }
        // Example: if input A passes and input B fails, isValidationsFulfilled is false and
        // onInvalid gets B's message. If no input has any text, areValidValues stays false and
        // onInvalid gets an empty list.
        if (areValidValues && isValidationsFulfilled) {
            ValidationCallback validationCallback = this.callback;
            if (validationCallback != null) {
                validationCallback.onValid(values);
                return;
            }
            return;
        }
        ValidationCallback validationCallback2 = this.callback;
        if (validationCallback2 != null) {
            validationCallback2.onInvalid(errors);
        }
    }

    public final void applyError(TextInputRules textInputRules, ErrorSource error, ArrayList<String> errors) {
        TextInputLayout inputLay;
        EditText lowtext;
        // An error source with neither a resource nor a message throws before the layout is
        // touched.
        if (!error.hasError()) {
            throw new IllegalStateException("Please either use errorRes or errorMessage as your error output");
        }
        TextInputLayout inputLay2 = textInputRules.inputLayout;
        if (inputLay2 != null) {
            inputLay2.setErrorEnabled(true);
        }
        TextInputLayout inputLay3 = textInputRules.inputLayout;
        if (inputLay3 != null) {
            // Each failing input requests focus in turn, so the last failing input in the list is
            // the last to request it.
            inputLay3.requestFocus();
        }
        TextInputLayout inputLay4 = textInputRules.inputLayout;
        if (!(inputLay4 == null || (lowtext = inputLay4.getEditText()) == null)) {
            EditText selectedText;
            CharSequence currentText;
            // The cursor moves to the end of the text, for example position 3 for "abc", or 0 when
            // there is no text.
            lowtext.setSelection(((inputLay = textInputRules.inputLayout) == null || (selectedText = inputLay.getEditText()) == null || (currentText = selectedText.getText()) == null) ? 0 : currentText.length());
        }
        // When isValid() is true, the message comes from a string resource, looked up through the
        // context by the error's code.
        if (error.isValid()) {
            String string = this.context != null ? this.context.getString(error.getErrorCode()) : null;
            errors.add(string == null ? "" : string);
            TextInputLayout inputLay5 = textInputRules.inputLayout;
            if (inputLay5 != null) {
                inputLay5.setError(string);
                return;
            }
            return;
        }
        // Otherwise the plain message text is recorded and shown as it is.
        if (error.hasErrorMessage()) {
            String text = error.getErrorMessage();
            errors.add(text);
            TextInputLayout inputLay6 = textInputRules.inputLayout;
            if (inputLay6 != null) {
                inputLay6.setError(text);
            }
        }
    }
}
