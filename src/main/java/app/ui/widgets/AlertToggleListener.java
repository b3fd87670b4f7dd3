/*
 * Links a daily alert switch to its form and limit input: the checked state is copied into the
 * form's dailyAlertEnabled flag and enables or disables the input.
 */
package app.ui.widgets;

import android.widget.CompoundButton;

import app.account.model.InputItem;
import app.usage2.UsageAlertForm;
import kotlin.jvm.internal.Intrinsics;

public final class AlertToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final UsageAlertForm alertData;
    public final InputItem icvDailyLimit;

    public AlertToggleListener(UsageAlertForm alertData, InputItem icvDailyLimit) {
        this.alertData = alertData;
        this.icvDailyLimit = icvDailyLimit;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final UsageAlertForm $alertData = this.alertData;
        final InputItem $icvDailyLimit = this.icvDailyLimit;
        // Both fields are checked on every change, so a null one throws before any state is
        // touched.
        Intrinsics.checkNotNullParameter($alertData, "$alertData");
        Intrinsics.checkNotNullParameter($icvDailyLimit, "$icvDailyLimit");
        $alertData.dailyAlertEnabled = isChecked;
        $icvDailyLimit.setEnabled(isChecked);
        // Unchecking also clears the input, so switching back on starts from an empty limit rather
        // than the earlier value.
        if (!isChecked) {
            $icvDailyLimit.setLayoutText("");
        }
    }
}
