/*
 * Click listener for a SingleTextFieldDialogFragment: mode 0 dismisses the dialog, and any other
 * mode acts as submit. On submit it either runs the text field's rules through a FormValidator,
 * whose callback calls submitResult only when the input is valid, or calls submitResult directly.
 * Which path it takes depends on the dialog's fieldType and hasValidation.
 */
package app.attachment;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {

    public final int mode;
    public final SingleTextFieldDialogFragment owner;
    public PermissionClickListener(SingleTextFieldDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                androidx.fragment.app.DialogFragment fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            default:
                SingleTextFieldDialogFragment dialog = owner;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int i = dialog.fieldType;
                // Field types 1 and 4 are always validated, whatever hasValidation says. Invalid
                // input leaves the dialog open, because the callback's onInvalid does nothing.
                if (i == 1 || i == 4) {
                    FormValidator formValidator = new FormValidator(v.getContext());
                    formValidator.callback = new StoragePermissionListener(dialog);
                    TextInputRules[] textInputRulesArr = new TextInputRules[1];
                    InputItem inputItem = dialog.textField;
                    // textField must be set by now, or this check throws.
                    Intrinsics.checkNotNull(inputItem);
                    textInputRulesArr[0] = inputItem.getValidationManager();
                    formValidator.validateWith(textInputRulesArr);
                } else {
                    boolean valid = true;
                    // Only type 5 can set valid to false: when its field is empty, validation is
                    // skipped and the result is submitted directly.
                    if (i == 5) {
                        InputItem inputItem2 = dialog.textField;
                        valid = AppUtils.hasValue(inputItem2 != null ? inputItem2.getFilteredText() : null);
                    }
                    // For example, type 2 with hasValidation false submits at once. Type 5 with
                    // text entered and hasValidation true goes to the validator, and submitResult
                    // then runs only from onValid.
                    if (!dialog.hasValidation || !valid) {
                        dialog.submitResult();
                    } else {
                        FormValidator formValidator2 = new FormValidator(v.getContext());
                        formValidator2.callback = new PermissionFallbackListener(dialog);
                        TextInputRules[] textInputRulesArr2 = new TextInputRules[1];
                        InputItem inputItem3 = dialog.textField;
                        Intrinsics.checkNotNull(inputItem3);
                        textInputRulesArr2[0] = inputItem3.getValidationManager();
                        formValidator2.validateWith(textInputRulesArr2);
                    }
                }
                break;
        }
    }
}
