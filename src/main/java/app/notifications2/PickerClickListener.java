/*
 * Handles clicks for two QuietHoursFragment controls chosen by actionType: 0 opens the time picker
 * for the stop-time field and its calendar, and any other value calls goBack on the fragment.
 */
package app.notifications2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {

    public final int actionType;
    public final QuietHoursFragment owner;

    public PickerClickListener(QuietHoursFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                QuietHoursFragment.Companion companion = QuietHoursFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Mirrors case 0 of DialogClickListener but passes the stop field and stop
                // calendar instead of the start ones.
                owner.showTimePicker(owner.stopTimeItem, owner.stopTimeCal);
                break;
            }
            default: {
                QuietHoursFragment.Companion companion2 = QuietHoursFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.goBack();
                break;
            }
        }
    }
}
