/*
 * Click handler for SecurityQuestionDialog whose behaviour is fixed by the type given at
 * construction. Type 0 validates the question and answer fields before submitting; any other type
 * submits straight away.
 */
package app.profile3;

import android.content.Context;
import android.view.View;

import app.password.FormValidator;
import app.password.TextInputRules;
import app.account.model.InputItem;

import java.util.Objects;

public final class ProfileActionClickListener implements View.OnClickListener {

    
    public final  int type;
    
    public final  SecurityQuestionDialog owner;

    public ProfileActionClickListener(SecurityQuestionDialog owner, int i10) {
        this.type=i10;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:

    SecurityQuestionDialog questionDialog = owner;
        Context context = view.getContext();
        FormValidator formValidator = new FormValidator(context);
        // ConfirmationCallback calls submit only when validation passes, so with type 0 an invalid
        // form is not submitted.
        formValidator.callback = new ConfirmationCallback(questionDialog);
        TextInputRules[] rules = new TextInputRules[2];
        InputItem inputItem = questionDialog.questionField;
        // Throws NullPointerException if the field is still unset, so this branch must only run
        // after the dialog has assigned both fields.
        Objects.requireNonNull(inputItem);
        rules[0] = inputItem.validationManager;
        InputItem inputItem2 = questionDialog.answerField;
        Objects.requireNonNull(inputItem2);
        rules[1] = inputItem2.validationManager;
        formValidator.validateWith(rules);
        return;

            default:
                SecurityQuestionDialog dialog = owner;
                dialog.submit();
                return;

        }

    }




}
