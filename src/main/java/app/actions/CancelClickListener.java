package app.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.outage4.ReportOutageFragment;

/**
 * Cancel on the report-outage screen (action 9): backs out of the screen through the host
 * activity; nothing happens once the fragment is detached.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ReportOutageFragment fragment;
    /**
     * onClick never reads this; every action number backs out the same way.
     */
    public final int action;

    public CancelClickListener(ReportOutageFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // getActivity() is null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
