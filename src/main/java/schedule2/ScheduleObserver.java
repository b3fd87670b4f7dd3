/*
 * Reacts to two LiveData streams of the schedule list screen, chosen by kind. Kind 0 receives the
 * loaded session list, and kind 1 receives an ApiResponse. Both paths hide the loader first. They
 * then either replace the fragment's sessions and re-render, or choose a reaction from the
 * response code and action name. Both empty-list paths share the fragment's initialLoad flag: only
 * an empty result on the first load from home closes the activity.
 */
package schedule2;

import kotlin.text.StringsKt;
import app.evcharging.ClickDispatcher;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.databinding.EmViewScheduleSessionFragmentBinding;

import com.pelnelio.tatapower.R;

import app.core.GeneralUtils;

import app.maintenance.ui.NoConnectionDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import labels.LabelProvider;

import app.schedule.ChargingSchedule;

import app.model3.ApiResponse;


import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

public final class ScheduleObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 casts the value to an ArrayList of sessions, and any
     * other value casts it to an ApiResponse, so a wrong pairing fails with ClassCastException.
     */
    public final int kind;
    public final ViewScheduleSessionFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ViewScheduleSessionFragment fragment = this.fragment;
                    ArrayList list = (ArrayList) obj;
                    fragment.hideLoader();
                    // finish() does not end this method, so the list is still cleared and rendered
                    // below even when the activity is closing.
                    if (list.isEmpty() && fragment.fromHome && fragment.initialLoad) {
                        fragment.requireActivity().finish();
                    }
                    // Cleared on every list result, so only the first one can close the screen.
                    fragment.initialLoad = false;
                    // The list is replaced rather than merged, so sessions absent from the new
                    // result disappear from the screen.
                    fragment.sessions.clear();
                    fragment.sessions.addAll(list);
                    fragment.renderSessions();
                    return;
                }
            default:
                {
                    ViewScheduleSessionFragment fragment = this.fragment;
                    ApiResponse response = (ApiResponse) obj;
                    fragment.hideLoader();
                    int code = response.code;
                    // Codes are checked from the outside in: 102 or 103 shows a retry snackbar,
                    // 105 a no-connection dialog, 401 the session-expired dialog, and any other
                    // code falls through to handling by action name.
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // A view request whose message says no session is set, compared
                                // ignoring case, is handled like an empty list result instead of
                                // being shown as an error.
                                if ("VIEW_SCHEDULE".equals(response.action)
                                        && StringsKt.equals(response.message, "No Sheduled Session Set For The Given User", true)) {
                                    if (fragment.fromHome && fragment.initialLoad) {
                                        fragment.requireActivity().finish();
                                    }
                                    fragment.initialLoad = false;
                                    fragment.sessions.clear();
                                    fragment.renderSessions();
                                } else {
                                    // An update reported on this stream still flips the selected
                                    // session's status in the local list, so the row shows the
                                    // toggle without a reload.
                                    if ("UPDATE_SCHEDULE".equals(response.action)) {
                                        // Find the selected session in the list and toggle its status locally
                                        Iterator<ChargingSchedule> iterator = fragment.sessions.iterator();
                                        // Linear search by scheduledSessionId, ignoring case;
                                        // index stops at the match, or becomes -1 when the
                                        // iterator runs out, e.g. ids [a, b, c] with b selected
                                        // gives 1.
                                        int index = 0;
                                        while (true) {
                                            if (!iterator.hasNext()) {
                                                index = -1;
                                                break;
                                            }
                                            String sessionId = iterator.next().scheduledSessionId;
                                            ChargingSchedule selected = fragment.selectedSession;
                                            if (StringsKt.equals(sessionId, selected != null ? selected.scheduledSessionId : null, true)) {
                                                break;
                                            }
                                            index++;
                                        }
                                        if (index != -1) {
                                            ChargingSchedule session = fragment.sessions.get(index);
                                            ChargingSchedule selected = fragment.selectedSession;
                                            // The new status is the opposite of the selected
                                            // session's status, not the list entry's: ENABLED in
                                            // any case becomes DISABLED, and anything else,
                                            // including null, becomes ENABLED.
                                            String status = StringsKt.equals(selected != null ? selected.sessionStatus : null, "ENABLED", true)
                                                    ? "DISABLED"
                                                    : "ENABLED";
                                            Objects.requireNonNull(session);
                                            session.sessionStatus = status;
                                        }
                                        fragment.renderSessions();
                                        // Scrolls to the row before pendingScrollPosition, e.g. 5
                                        // scrolls to 4; only a stored 0 skips the scroll.
                                        if (fragment.pendingScrollPosition - 1 != -1) {
                                            EmViewScheduleSessionFragmentBinding binding = fragment.binding;
                                            binding.rcvSchedules.scrollToPosition(fragment.pendingScrollPosition - 1);
                                        }
                                        View view = fragment.getView();
                                        if (view != null) {
                                            CustomSnackbar.Companion.showMessage(view, response.message);
                                        }
                                        return;
                                    }
                                    // Any other action only shows the server message, and only
                                    // while the fragment still has a view.
                                    View view = fragment.getView();
                                    if (view != null) {
                                        CustomSnackbar.Companion.showMessage(view, response.message);
                                    }
                                }
                            } else {
                                // Code 401 skips all list handling and only opens the
                                // session-expired dialog on the host activity.
                                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                                FragmentActivity activity = fragment.requireActivity();
                                companion.showSessionExpiredDialog(activity);
                            }
                        } else {
                            // The retry callback keeps this response, so a retry re-runs the same
                            // action name through handleAction.
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            ViewScheduleSessionFragment.ActionRetryCallback_ViewBinding retryCallback =
                                    new ViewScheduleSessionFragment.ActionRetryCallback_ViewBinding(fragment, response);
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryListener = retryCallback;
                            dialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        // The snackbar is shown only while the fragment is attached; its retry
                        // click gets the fragment and this response.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            CustomSnackbar.Companion.show(activity, response.message, -2,
                                    LabelProvider.getLabel(R.string.ML_Retry), new ClickDispatcher(fragment, response, 18), null, null, 2);
                        }
                    }
                    return;
                }
        }
    }

    public ScheduleObserver(ViewScheduleSessionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
