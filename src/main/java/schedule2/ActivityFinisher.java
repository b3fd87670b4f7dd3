/*
 * Closes the host activity of the given edit fragment when the action fires; requireActivity
 * throws if the fragment is no longer attached.
 */
package schedule2;

import app.model.ActionCallback;

public final class ActivityFinisher implements ActionCallback {
    public final ScheduleEditFragment fragment;

    public ActivityFinisher(ScheduleEditFragment scheduleEditFragment) {
        this.fragment = scheduleEditFragment;
    }

    @Override // app.model.ActionCallback
    public final void onAction() {
        this.fragment.requireActivity().finish();
    }
}
