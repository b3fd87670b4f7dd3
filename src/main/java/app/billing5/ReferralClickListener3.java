/*
 * Handles two buttons of the pre-login payment first step, chosen by the constructor's int. Mode 0
 * gathers the validation rules of the account-number field, plus the referral-code field when the
 * referral switch is on. It hands them to a new FormValidator whose callback is a
 * PreloginCredentialsListener for the same fragment. Any other mode reports completion through the
 * fragment's parent callback.
 */
package app.billing5;

import android.view.View;

import app.callbacks2.LifecycleCallbacks;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

public final class ReferralClickListener3 implements View.OnClickListener {
    /**
     * 0 selects the validation branch; every other value takes the completion branch.
     */
    public final int mode;
    public final PreLoginPaymentStepOneFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = this.fragment;
                int defaultIndex = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                ArrayList<TextInputRules> arrayList = new ArrayList<>();
                InputItem inputItem = preLoginPaymentStepOneFragment.accountNumberField;
                // Both input fields must already be set on the fragment, because checkNotNull
                // throws if either is null when it is read.
                Intrinsics.checkNotNull(inputItem);
                arrayList.add(inputItem.validationManager);
                // The switch is cast and read without a null check, so this tap needs the
                // fragment's view to be present.
                if (((SCMSwitchButton) preLoginPaymentStepOneFragment.findViewCached(R.id.switchReferal)).isChecked()) {
                    InputItem inputItem2 = preLoginPaymentStepOneFragment.referralCodeField;
                    Intrinsics.checkNotNull(inputItem2);
                    arrayList.add(inputItem2.validationManager);
                }
                FormValidator formValidator = new FormValidator(preLoginPaymentStepOneFragment.getContext());
                formValidator.callback = new PreloginCredentialsListener(preLoginPaymentStepOneFragment);
                formValidator.replaceValidations(arrayList);
                return;
            default:
                PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment2 = this.fragment;
                int defaultIndex2 = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment2, "this$0");
                // An unset parent callback raises UninitializedPropertyAccessException naming
                // "callBack" instead of being ignored.
                LifecycleCallbacks lifecycleCallbacks = preLoginPaymentStepOneFragment2.parentCallback;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
        }
    }

    public ReferralClickListener3(PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment, int i) {
        this.mode = i;
        this.fragment = preLoginPaymentStepOneFragment;
    }
}
