/*
 * Click handler whose constructor type picks one of two actions. Type 0 validates the password
 * form, and ChooserResultHandler submits the passwords when validation reports success. Any other
 * type reports the stored new password to the fragment's listener. The fragment's input items must
 * exist before a type 0 click, because each one is checked with checkNotNull.
 */
package app.changepassword;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.PasswordValidator;
import app.password.TextInputRules;

import java.util.ArrayList;

public final class OptionsClickListener implements View.OnClickListener {
    public final ChangePasswordFragment fragment;
    public final int type;

    public OptionsClickListener(ChangePasswordFragment changePasswordFragment, int i) {
        this.type = i;
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChangePasswordFragment changePasswordFragment = this.fragment;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                FragmentActivity requireActivity = changePasswordFragment.requireActivity();
                FormValidator formValidator = new FormValidator(requireActivity);
                // The callback is attached before the rules are handed over, so a success report
                // reaches ChooserResultHandler, which submits the new and current passwords.
                formValidator.callback = new ChooserResultHandler(changePasswordFragment);
                ArrayList<TextInputRules> arrayList = new ArrayList<>(0);
                new PasswordValidator();
                // The current-password rule is left out in the forgot-password flow. That flow
                // validates two fields and the normal flow validates three, always in the order
                // current, new, confirm.
                if (!changePasswordFragment.isForgotPasswordFlow) {
                    InputItem inputItem = changePasswordFragment.currentPasswordValidator;
                    Intrinsics.checkNotNull(inputItem);
                    arrayList.add(inputItem.getValidationManager());
                }
                InputItem inputItem2 = changePasswordFragment.newPasswordValidator;
                Intrinsics.checkNotNull(inputItem2);
                arrayList.add(inputItem2.getValidationManager());
                InputItem inputItem3 = changePasswordFragment.confirmPasswordValidator;
                Intrinsics.checkNotNull(inputItem3);
                arrayList.add(inputItem3.getValidationManager());
                formValidator.replaceValidations(arrayList);
                return;
            default:
                ChangePasswordFragment changePasswordFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(changePasswordFragment2, "this$0");
                // With no listener registered, the click does nothing.
                ChangePasswordFragment.OnPasswordChangedListener onPasswordChangedListener = changePasswordFragment2.listener;
                if (onPasswordChangedListener != null) {
                    onPasswordChangedListener.onPasswordChanged(changePasswordFragment2.newPassword, changePasswordFragment2);
                    return;
                }
                return;
        }
    }
}
