package app.usage3;

import android.content.Context;
import android.view.View;

import app.account.model.InputItem;
import app.billing5.EbillEditDialog;
import app.billing5.EbillEditValidationCallback;
import app.password.FormValidator;
import app.password.TextInputRules;

/**
 * The branch of app.usage3.ClickDispatcher for kind 11 from another version of the app: no caller
 * of this version passes kind 11 (EbillEditDialog validates its own input), and the
 * EbillEditValidationCallback it names exists nowhere in this tree. Kept verbatim; left out of the
 * build.
 */
public final class OtherVersionClickDispatcher
    implements View.OnClickListener
{
    public OtherVersionClickDispatcher(Object obj, int i)
    {
        kind = i;
        target = obj;
    }
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v)
    {
        // Any kind but 11 does nothing.
        switch(kind){
        case 11:
        {
            EbillEditDialog dialog = (EbillEditDialog)target;
            Context context = v.getContext();
            FormValidator formValidator = new FormValidator(context);
            formValidator.callback = new EbillEditValidationCallback(dialog);
            TextInputRules[] rules = new TextInputRules[1];
            InputItem textField = dialog.icvTextField;
            // Only this one field's rules are checked.
            rules[0] = textField.getValidationManager();
            formValidator.validateWith(rules);
            return;
        }
        }
    }
}
