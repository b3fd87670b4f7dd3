/*
 * Finishes the host activity of the given AddScheduleFragment when the callback fires;
 * requireActivity throws if the fragment is not attached.
 */
package schedule2;

import android.app.Activity;

import app.model.ActionCallback;

public final class CloseListener implements ActionCallback {
    public final AddScheduleFragment owner;

    public CloseListener(AddScheduleFragment addScheduleFragment) {
        this.owner = addScheduleFragment;
    }

    @Override
    public final void onAction() {
        Activity activity = this.owner.requireActivity();
        activity.finish();
    }
}
