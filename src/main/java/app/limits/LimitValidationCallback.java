/*
 * Receives the validation outcome for the two limit inputs of the high-usage alert fragment. A
 * failure only clears focus from both inputs, because the validator has already shown the errors.
 * A pass compares the parsed values: if the upper limit is below the lower one, an alert dialog is
 * shown; otherwise the alert is saved.
 */
package app.limits;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.util2.ScmAlertDialog;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.password.FormValidator;

import java.util.List;

public final class LimitValidationCallback implements FormValidator.ValidationCallback {
    public final HighUsageAlertFragment owner;

    public LimitValidationCallback(HighUsageAlertFragment alertFragment) {
        this.owner = alertFragment;
    }

    @Override
    public void onInvalid(List<String> list) {
        InputItem inputItem = this.owner.lowerLimitView;
        if (inputItem != null) {
            // Drops the focus that the validator requested on a failing input.
            inputItem.editText.clearFocus();
            InputItem inputItem2 = this.owner.upperLimitView;
            if (inputItem2 != null) {
                inputItem2.editText.clearFocus();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("icvUpperLimit");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("icvLowerLimit");
        throw null;
    }

    @Override 
    public void onValid( List<String> list) {
        InputItem inputItem = this.owner.upperLimitView;
        if (inputItem != null) {
            // Parsed with Double.parseDouble, so text that is not a number throws
            // NumberFormatException here. The upper value is parsed before the lower view is even
            // checked.
            double upperLimit = Double.parseDouble(inputItem.getFilteredText());
            InputItem inputItem2 = this.owner.lowerLimitView;
            if (inputItem2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icvLowerLimit");
                throw null;
            }
            // Equal limits pass. Upper 80 with lower 80 saves, while upper 50 with lower 80 shows
            // the dialog and saves nothing.
            if (upperLimit < Double.parseDouble(inputItem2.getFilteredText())) {
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String text = AppUtils.getResourceText(R.string.ML_SetAlert_Low_Upper_Limit_Compare);
                FragmentActivity requireActivity = this.owner.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show3(dialogHelper, text, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            this.owner.saveAlert();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("icvUpperLimit");
        throw null;
    }
}
