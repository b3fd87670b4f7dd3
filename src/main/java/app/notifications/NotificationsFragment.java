package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Comparator;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.evcharging.ResultObserver;
import app.evcharging.SwitchingClickListener;
import app.model3.ApiResponse;
import app.ui.ClickDispatcher;
import app.notification.Notification;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import notificationinbox.ui.NotificationInboxAdapterDelegate;
import notificationinbox.viewmodel.NotificationInboxViewModel;

/**
 * The EV notification inbox: the user's notifications, newest first, each with "mark as read" and
 * "delete"; the whole list can be marked read or cleared (bulk, empty id).
 */
public final class NotificationsFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Both names refer to one instance.
     */
    public static final Companion COMPANION = Companion;

    public NotificationInboxViewModel viewModel;
    public final ArrayList<Notification> notifications = new ArrayList<>();
    public final ArrayList<AdapterItem> adapterItems = new ArrayList<>();
    public boolean hasNotifications;
    /** True while the pending update or clear applies to every notification rather than one. */
    public boolean showRead;
    public boolean isActionInProgress;
    /** The notification whose row was tapped last; retries of its request read its id. */
    public Notification selectedNotification;

    public static final class Companion {
    }

    /** Orders notifications by creation time (ISO text), oldest first; the list is shown reversed. */
    public static final class NotificationComparator implements Comparator<Notification> {
        @Override
        public final int compare(Notification a, Notification b) {
            // A null createdDate on a throws NullPointerException. ISO text sorts by time only
            // when all dates share one format and zone.
            return a.createdDate.compareTo(b.createdDate);
        }
    }

    /** The button of the no-connection message: it only closes the message. */
    public static final class DismissAction implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_em_notification_inbox, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rvNotifications);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ItemTypeRegistry registry = new ItemTypeRegistry();
        // Type 1 is the notification row. ItemChangeCallback receives its row actions.
        registry.register(1, new NotificationInboxAdapterDelegate(new ItemChangeCallback(this)));
        list.setAdapter(new ItemAdapter(adapterItems, registry));
        // viewModel is assigned only in onRefresh. If onRefresh has not run first, this call
        // throws.
        fetchAllNotifications();
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider on this fragment returns the same ViewModel instance for as long as
        // the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(NotificationInboxViewModel.class);
    }

    @Override
    public final void onReset() {
        viewModel.getNotifications().observe(this, new NotificationObserver(this, 0));
        // Update and clear results go to the same observer kind, so both lead to the same
        // handling.
        viewModel.getUpdatedNotificationId().observe(this, new ResultObserver(this, 1));
        viewModel.getClearedNotificationId().observe(this, new ResultObserver(this, 1));
        viewModel.events.observe(this, new NotificationObserver(this, 1));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The three-dots icon opens the bulk actions (mark all as read, delete all).
        ArrayList<ToolbarViews.ToolbarRightIcon> rightIcons = new ArrayList<>();
        rightIcons.add(new ToolbarViews.ToolbarRightIcon(getString(R.string.scm_three_dots), new ClickDispatcher(this, 18), 1,
                getMlString(R.string.ML_More), getResources().getInteger(R.integer.int_25), 0, 96));
        return BasePickerFragment.buildListHeader(this, ModuleMenu.getModuleTitle("EV_NOTIFICATION_INBOX"), rightIcons, false, 4, null);
    }

    public final void fetchAllNotifications() {
        showLoader();
        viewModel.getRepository().fetchNotifications();
    }

    /** Marks one notification (id) or, with all set, every notification as read. */
    public final void updateNotification(boolean all, String id) {
        // showRead is set before the request, so the result handling can tell a bulk action from a
        // single one.
        showRead = all;
        isActionInProgress = true;
        showLoader();
        viewModel.getRepository().updateNotification(all, id);
    }

    /** Deletes one notification (id) or, with all set, every notification. */
    public final void clearNotifications(boolean all, String id) {
        showRead = all;
        isActionInProgress = true;
        showLoader();
        viewModel.getRepository().clearNotifications(all, id);
    }

    /** After an update or clear: the list is fetched again, so it shows the server's state. */
    public final void refreshList() {
        fetchAllNotifications();
    }

    /** Redraws the rows from notifications. */
    public final void showNotifications() {
        // The final list given to the adapter in onViewCreated is cleared and refilled in place,
        // not reassigned.
        adapterItems.clear();
        for (Notification notification : notifications) {
            // Rows follow the current order of notifications; nothing is sorted here.
            adapterItems.add(new NotificationInboxAdapterDelegate.MyAdapterDelegateModule.ModuleData(notification));
        }
        View view = getView();
        // Before the view exists or after it is gone, only adapterItems is refilled.
        RecyclerView list = view != null ? view.findViewById(R.id.rvNotifications) : null;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    public final void updateEmptyView() {
        View view = getView();
        View noData = view != null ? view.findViewById(R.id.tvNoData) : null;
        if (noData != null) {
            // hasNotifications is not worked out here; it must be set before this is called.
            if (hasNotifications) {
                AppUtils.setGone(noData);
            } else {
                AppUtils.showView(noData);
            }
        }
    }

    /** Codes 102 and 103: the message with a retry that repeats the failed request. */
    public final void handleError(ApiResponse response) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Nothing shows when the fragment is detached. The retry listener gets the failed
            // response.
            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, getMlString(R.string.ML_Retry),
                    new SwitchingClickListener(this, response, 7), 224);
        }
    }

    /** Code 105: the no-connection message. */
    public final void showAlert(DismissAction action) {
        // requireActivity throws when the fragment is detached, whereas handleError skips in that
        // case.
        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, getMlString(R.string.ML_Msg_InternetConnection),
                requireActivity(), null, null, action, null, null, null, null, 0, 0, 0, 0, 0, 262108);
    }
}
