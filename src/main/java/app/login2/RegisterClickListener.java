/*
 * Handles the two clickable views of the registration screen and picks the behaviour from the type
 * code given at construction. Type 0 leaves registration for the login screen. Every other value
 * validates the phone number field and, through PermissionResultListener, requests an OTP only
 * when validation passes.
 */
package app.login2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnelio.scm.module.login.view.LoginActivity;

import app.password.FormValidator;
import app.password.TextInputRules;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterFragment fragment;

    @Override
    public void onClick(View view) {
        // Only 0 is matched explicitly, so any non-zero type, not just 1, takes the validation
        // path.
        switch (this.type) {
            case 0:
                RegisterFragment this$0 = this.fragment;
                RegisterFragment.EMRegisterHyperLinkFragmentCompanion eMRegisterHyperLinkFragmentCompanion = RegisterFragment.Companion41;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context requireActivity = this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                // Opens the login screen as a fresh task, clearing the back stack
                Intent intent = new Intent(requireActivity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                requireActivity.startActivity(intent);
                return;
            default:
                RegisterFragment registerFragment2 = this.fragment;
                RegisterFragment.EMRegisterHyperLinkFragmentCompanion eMRegisterHyperLinkFragmentCompanion2 = RegisterFragment.Companion41;
                Intrinsics.checkNotNullParameter(registerFragment2, "this$0");
                Context requireContext = registerFragment2.requireContext();
                FormValidator formValidator = new FormValidator(requireContext);
                // The callback must be set before validateWith runs, because validateWith is what
                // reports the outcome to it.
                formValidator.callback = new PermissionResultListener(registerFragment2);
                TextInputRules[] ruleSets = new TextInputRules[1];
                // Requires onViewCreated to have built the phone input first. Before that this
                // field is null and checkNotNull throws.
                InputItem inputItem = registerFragment2.phoneNumberFormatter;
                Intrinsics.checkNotNull(inputItem);
                ruleSets[0] = inputItem.validationManager;
                // Validation runs against the single rule set held by the phone input. Only the
                // callback set above decides what happens on success.
                formValidator.validateWith(ruleSets);
                return;
        }
    }

    public RegisterClickListener(RegisterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
