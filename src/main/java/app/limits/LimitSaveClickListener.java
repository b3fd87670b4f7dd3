/*
 * Handles the alert fragment's buttons by kind. Kind 0 gathers the rule sets of the lower and
 * upper limit inputs, in that order, and hands them to a new FormValidator. That validator sends
 * its result to LimitValidationCallback, which either saves the alert or reports the problem. Any
 * other kind calls e1 on the fragment.
 */
package app.limits;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.password.FormValidator;
import app.password.TextInputRules;

import java.util.ArrayList;

public final class LimitSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final HighUsageAlertFragment owner;

    public LimitSaveClickListener(HighUsageAlertFragment alertFragment, int i) {
        this.kind = i;
        this.owner = alertFragment;
    }

    public final void onClick(View view) {
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ArrayList<TextInputRules> arrayList = new ArrayList<>();
                // Both limit views must be set before a save click. A missing one throws an
                // uninitialized-property exception that names it, and the lower one is checked
                // first.
                InputItem inputItem = this.owner.lowerLimitView;
                if (inputItem != null) {
                    arrayList.add(inputItem.validationManager);
                    InputItem inputItem2 = this.owner.upperLimitView;
                    if (inputItem2 != null) {
                        arrayList.add(inputItem2.validationManager);
                        if (arrayList.size() > 0) {
                            FormValidator formValidator = new FormValidator(owner.requireContext());
                            // The callback must be set before replaceValidations, because that
                            // call validates at once and reports to whatever callback is set at
                            // that moment.
                            formValidator.callback = new LimitValidationCallback(owner);
                            formValidator.replaceValidations(arrayList);
                            return;
                        }
                        this.owner.saveAlert();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("icvUpperLimit");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("icvLowerLimit");
                throw null;
            default:
                DialogFragment fragment2 = this.owner;
                int i = HighUsageAlertFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.e1();
                break;
        }
    }
}
