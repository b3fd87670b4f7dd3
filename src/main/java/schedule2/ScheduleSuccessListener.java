package schedule2;

import android.app.Activity;

import app.model.ActionCallback;

/**
 * Ends the whole host activity of the schedule edit screen when the success sheet's action fires.
 */
public final class ScheduleSuccessListener implements ActionCallback {
    public final ScheduleEditFragment owner;

    public ScheduleSuccessListener(ScheduleEditFragment scheduleEditFragment) {
        this.owner = scheduleEditFragment;
    }

    @Override
    public final void onAction() {
        Activity activity = this.owner.requireActivity();
        activity.finish();
    }
}
