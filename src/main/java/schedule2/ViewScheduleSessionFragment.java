/*
 * Shows the user's scheduled charging sessions grouped under connector headers, with an
 * empty-state layout and add buttons. onRefresh creates the view model and onReset observes its
 * LiveData streams. requireViewModel throws if anything asks for the view model before onRefresh.
 * onViewCreated reads the arguments, prepares the list and calls loadSessions. The sessions list
 * is then filled by ScheduleObserver, which calls renderSessions. handleAction is the shared entry
 * for view, delete and update requests, used by the retry dialog.
 */
package schedule2;

import app.account.UserProfile;
import app.account.UtilityAccount;

import actions.SwitchingObserver;

import galnotec.schedule.adapter.ConnectorTypeAdapterDelegate;
import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;

import app.address.ServiceAddressHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import com.pelnelio.tatapower.databinding.EmNoScheduledSessionsLayoutBinding;
import com.pelnelio.tatapower.databinding.EmViewScheduleSessionFragmentBinding;


import kotlin.collections.CollectionsKt;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.core.GeneralUtils;

import decoration.SpacingDecoration;

import app.maintenance.ui.NoConnectionDialogFragment;


import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;


import app.schedule.ChargingSchedule;

import app.api2.ApiRequest;

import app.evcharging.ResultObserver;

import app.immutable.ProfileManager;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import schedule.ScheduleModule;

import app.model3.ApiResponse;

import app.booking3.EvseStation;

import app.metrics.codec.UiHelpers;

import app.util2.AppUtils;
import app.util2.ModuleMenu;
import app.util2.ModuleNavigator;

import schedule.session.ScheduleSessionViewModel;

public final class ViewScheduleSessionFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set only in onRefresh and read through requireViewModel.
     */
    public ScheduleSessionViewModel viewModel;
    /**
     * While this is null, deleteSchedule and the update branch of handleAction both do nothing.
     */
    public ChargingSchedule selectedSession;
    /**
     * Read from the IS_FROM_HOME argument. It decides whether the add buttons show and whether an
     * empty first load or the registered event closes the activity.
     */
    public boolean fromHome;
    public boolean initialLoad;
    /**
     * Connector from the arguments, forwarded to the add-session screen; it may be null.
     */
    public EvseStation connector;
    public EmViewScheduleSessionFragmentBinding binding;
    public LinkedHashMap viewCache;
    /**
     * Current sessions in server order. ScheduleObserver replaces the whole list and also changes
     * one entry in place when it flips a status.
     */
    public ArrayList<ChargingSchedule> sessions = new ArrayList<>();
    public int pendingScrollPosition = -1;
    /**
     * Registered with Analytics in onAttach and removed in onDetach. When opened from home it
     * closes the activity; otherwise it reloads the list.
     */
    public final EventCallback backPressCallback = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            ViewScheduleSessionFragment fragment = ViewScheduleSessionFragment.this;
            if (fragment.fromHome) {
                fragment.requireActivity().finish();
            } else {
                fragment.loadSessions();
            }
        }
    };

    public ViewScheduleSessionFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Does nothing without a selected session. Otherwise it shows the loader and sends the same
     * user and profile fields as loadSessions, plus the selected session's id.
     */
    public final void deleteSchedule() {
        if (this.selectedSession != null) {
            showLoader();
            ScheduleSessionViewModel scheduleViewModel = requireViewModel();
            ChargingSchedule schedule = this.selectedSession;
            ScheduleModule repository = scheduleViewModel.getApi();
            Objects.requireNonNull(repository);
            HashMap<String, String> params = new HashMap<>();

            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            params.put("UserID", String.valueOf(account != null ? account.getUserId() : null));

            app.maintenance.UserProfile loginUser = SharedUser.getLoginData();
            String profileType = "";
            String userName;
            // Missing login data or a null user name falls back to an empty string; ProfileId and
            // ProfileType below fall back the same way.
            if (loginUser == null || (userName = loginUser.userName) == null) {
                userName = "";
            }
            params.put("UserName", userName);

            ProfileManager profileManager = ProfileManager.INSTANCE;
            UserProfile profile = profileManager.getCurrentProfile();
            String profileId;
            if (profile == null || (profileId = profile.getProfileId()) == null) {
                profileId = "";
            }
            params.put("ProfileId", profileId);

            UserProfile currentProfile = profileManager.getCurrentProfile();
            if (currentProfile != null) {
                String type = currentProfile.getProfileType();
                if (type != null) {
                    profileType = type;
                }
            }
            params.put("ProfileType", profileType);
            params.put("scheduledSessionId", schedule.scheduledSessionId);

            // The call's result is not read here; DELETE_SCHEDULE is also the name handleAction
            // maps back to this method on retry.
            ApiRequest.sendRequest(repository, "https://service.example/EVAPI/HomePersona/DeleteScheduledSession",
                    "DELETE_SCHEDULE", params, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Shows the loader and requests the session list with the user and profile fields. There is no
     * guard, so the view model must already be set.
     */
    public final void loadSessions() {
        showLoader();
        ScheduleModule repository = requireViewModel().getApi();
        Objects.requireNonNull(repository);
        HashMap<String, String> params = new HashMap<>();

        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        params.put("UserID", String.valueOf(account != null ? account.getUserId() : null));

        app.maintenance.UserProfile loginUser = SharedUser.getLoginData();
        String profileType = "";
        String userName;
        if (loginUser == null || (userName = loginUser.userName) == null) {
            userName = "";
        }
        params.put("UserName", userName);

        ProfileManager profileManager = ProfileManager.INSTANCE;
        UserProfile profile = profileManager.getCurrentProfile();
        String profileId;
        if (profile == null || (profileId = profile.getProfileId()) == null) {
            profileId = "";
        }
        params.put("ProfileId", profileId);

        UserProfile currentProfile = profileManager.getCurrentProfile();
        if (currentProfile != null) {
            String type = currentProfile.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        params.put("ProfileType", profileType);

        // VIEW_SCHEDULE is the action name ScheduleObserver checks for the no-session message, and
        // the name handleAction maps back to this method.
        ApiRequest.sendRequest(repository, "https://service.example/EVAPI/HomePersona/ViewScheduledSession",
                "VIEW_SCHEDULE", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Opens the add-session module, passing the connector only when one was supplied; otherwise
     * the arguments bundle is null.
     */
    public final void openAddSession() {
        ModuleNavigator navigator = ModuleNavigator.INSTANCE;
        Context context = requireContext();
        EvseStation station = this.connector;
        Bundle args;
        if (station != null) {
            args = new Bundle();
            args.putParcelable("EXTRA_CONNECTOR_DETAILS", station);
        } else {
            args = null;
        }
        navigator.openModule(context, "ADD_SCHEDULE_SESSION", args);
    }

    /**
     * Dispatches an action by name; a null or unknown name does nothing. Each branch checks the
     * hash first and then the full string, because different strings can share a hash.
     */
    public final void handleAction(String action) {
        if (action != null) {
            int hash = action.hashCode();
            if (hash != -2101892367) {
                if (hash != 1579084459) {
                    // Updates go through the view model with the selected session instead of a
                    // direct request, and only when a session is selected.
                    if (hash == 2002377037 && action.equals("UPDATE_SCHEDULE") && this.selectedSession != null) {
                        showLoader();
                        ScheduleSessionViewModel scheduleViewModel = requireViewModel();
                        ChargingSchedule schedule = this.selectedSession;
                        scheduleViewModel.updateSchedule(schedule);
                    }
                } else if (action.equals("DELETE_SCHEDULE")) {
                    deleteSchedule();
                }
            } else if (action.equals("VIEW_SCHEDULE")) {
                loadSessions();
            }
        }
    }

    /**
     * Rebuilds the whole list as a header per EVSE followed by that EVSE's sessions. Sessions
     * A(evse 1), B(evse 2), C(evse 1) give [header 1, A, C, header 2, B], because the map keeps
     * keys in first-seen order.
     */
    public final void renderSessions() {
        ArrayList<AdapterItem> items = new ArrayList<>();

        // Group the sessions by EVSE, keeping their order
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object element : this.sessions) {
            String key = ((ChargingSchedule) element).evseId;
            Object group = grouped.get(key);
            if (group == null) {
                // The list returned by putNewList becomes the group, so each element is added to
                // the list stored in the map.
                group = GeneralUtils.putNewList(grouped, key);
            }
            ((List) group).add(element);
        }

        for (String key : (Set<String>) grouped.keySet()) {
            List groupSessions = (List) grouped.get(key);
            ChargingSchedule firstSession;
            // Every group received at least one session when it was built, so first() always finds
            // a session for the header's connector type.
            if (groupSessions != null) {
                firstSession = (ChargingSchedule) CollectionsKt.first(groupSessions);
            } else {
                firstSession = null;
            }

            if (firstSession != null) {
                String connectorType = firstSession.connectorType;
                items.add(new ConnectorTypeAdapterDelegate.ConnectorTypeModule.ModuleData(connectorType));
            }

            Iterable eventList = (List) grouped.get(key);
            if (eventList != null) {
                for (ChargingSchedule session : (Iterable<ChargingSchedule>) eventList) {
                    items.add(new ManageScheduleSessionAdapterDelegate.ManageScheduleModule.ModuleData(session));
                }
            }
        }

        EmViewScheduleSessionFragmentBinding binding = this.binding;

        // An empty list shows the no-sessions layout instead of the list, and each state hides the
        // other view.
        if (!this.sessions.isEmpty()) {
            RelativeLayout rlSchedules = binding.rlSchedules;
            AppUtils.showView(rlSchedules);

            ConstraintLayout noSessionsRoot = binding.clNoSessions.getRoot();
            AppUtils.setGone(noSessionsRoot);
        } else {
            ConstraintLayout noSessionsRoot = binding.clNoSessions.getRoot();
            AppUtils.showView(noSessionsRoot);

            RelativeLayout rlSchedules = binding.rlSchedules;
            AppUtils.setGone(rlSchedules);
        }

        // Add buttons in both layouts are shown only when the screen was opened from home.
        if (this.fromHome) {
            SCMButton btnAddScheduleSession = binding.btnAddScheduleSession;
            AppUtils.showView(btnAddScheduleSession);

            SCMButton btnAddSchedule = binding.clNoSessions.btnAddSchedule;
            AppUtils.showView(btnAddSchedule);
        } else {
            SCMButton btnAddScheduleSession = binding.btnAddScheduleSession;
            AppUtils.setGone(btnAddScheduleSession);

            SCMButton btnAddSchedule = binding.clNoSessions.btnAddSchedule;
            AppUtils.setGone(btnAddSchedule);
        }

        RecyclerView recyclerView = binding.rcvSchedules;
        // View type 2 is the connector header and 1 the session row. A new adapter is set on every
        // render, which resets the RecyclerView's scroll position.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.register(2, new ConnectorTypeAdapterDelegate());
        // Row actions go to SessionActionHandler, which is given this fragment.
        SessionActionHandler actionHandler = new SessionActionHandler(this);
        registry.register(1, new ManageScheduleSessionAdapterDelegate(actionHandler));
        recyclerView.setAdapter(new ItemAdapter(items, registry));
    }

    @Override
    public final void onRefresh() {
        // Scoped to this fragment, so the view model is shared by every lookup through this
        // fragment's provider.
        ScheduleSessionViewModel scheduleViewModel = new ViewModelProvider(this).get(ScheduleSessionViewModel.class);
        this.viewModel = scheduleViewModel;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so the callback is registered only while the
        // fragment is attached.
        Analytics.INSTANCE.register(19, this, this.backPressCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em_view_schedule_session_fragment, container, false);
        // missingId is moved forward before each lookup, so the exception names the first required
        // view that was not found.
        int missingId = R.id.btnAddScheduleSession;
        SCMButton btnAddScheduleSession = (SCMButton) ViewBindings.findChildViewById(view, R.id.btnAddScheduleSession);
        if (btnAddScheduleSession != null) {
            missingId = R.id.clNoSessions;
            View clNoSessionsView = ViewBindings.findChildViewById(view, R.id.clNoSessions);
            if (clNoSessionsView != null) {
                EmNoScheduledSessionsLayoutBinding clNoSessions = EmNoScheduledSessionsLayoutBinding.bind(clNoSessionsView);
                missingId = R.id.rcvSchedules;
                RecyclerView rcvSchedules = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvSchedules);
                if (rcvSchedules != null) {
                    missingId = R.id.rlSchedules;
                    RelativeLayout rlSchedules = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlSchedules);
                    if (rlSchedules != null) {
                        // All four views were found; the binding lasts until onDestroy and is used
                        // by onViewCreated and renderSessions.
                        this.binding = new EmViewScheduleSessionFragmentBinding((CoordinatorLayout) view, btnAddScheduleSession, clNoSessions,
                                rcvSchedules, rlSchedules);
                        return this.binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.INSTANCE.unregister(19, this.backPressCallback);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the fragment was created without arguments; IS_FROM_HOME
        // defaults to false.
        this.fromHome = requireArguments().getBoolean("IS_FROM_HOME", false);
        this.connector = (EvseStation) requireArguments().getParcelable("EXTRA_CONNECTOR_DETAILS");

        EmViewScheduleSessionFragmentBinding binding = this.binding;

        binding.clNoSessions.tvNoSessionsInfo.setText(
                getMlString(R.string.ML_No_Scheduled_Sessions_Info)
        );

        binding.clNoSessions.tvNoSessions.setText(
                getMlString(R.string.ML_No_Scheduled_Sessions)
        );

        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        (binding.rcvSchedules).setLayoutManager(layoutManager);

        RecyclerView recyclerView = binding.rcvSchedules;
        int margin = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(margin, 1));

        (binding.btnAddScheduleSession).setOnClickListener(new app.dispatch.ClickDispatcher(this, 24));
        (binding.clNoSessions.btnAddSchedule).setOnClickListener(new app.ui.ClickDispatcher(this, 28));

        // Runs last, after the list and buttons are set up, because its results are rendered into
        // them.
        loadSessions();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title comes from the module menu entry and the back icon from a string resource.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("VIEW_SCHEDULED_SESSIONS"),
                UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back,
                "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"), null, false, 12, null);
    }

    @Override
    public final void onReset() {
        // Kind 0 receives the session list and kind 1 the error responses; each observer is tied
        // to this fragment's lifecycle.
        requireViewModel().scheduleSessions.observe(this, new ScheduleObserver(this, 0));
        requireViewModel().getUpdateStatus().observe(this, new ResultObserver(this, 12));
        requireViewModel().deleteStatus.observe(this, new SwitchingObserver(this, 14));
        requireViewModel().errorResponse.observe(this, new ScheduleObserver(this, 1));
    }

    /**
     * Throws IllegalStateException with the lateinit message when onRefresh has not yet set the
     * view model.
     */
    public final ScheduleSessionViewModel requireViewModel() {
        ScheduleSessionViewModel scheduleViewModel = this.viewModel;
        if (scheduleViewModel == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        return scheduleViewModel;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public static final class Companion {}

    // Repeats the failed request once the connection dialog asks for a retry
    public static final class ActionRetryCallback_ViewBinding implements NoConnectionDialogFragment.RetryListener {
        public final ViewScheduleSessionFragment fragment;
        public final ApiResponse response;

        public ActionRetryCallback_ViewBinding(ViewScheduleSessionFragment viewScheduleSessionFragment, ApiResponse apiResponse) {
            this.fragment = viewScheduleSessionFragment;
            this.response = apiResponse;
        }

        @Override // app.maintenance.ui.NoConnectionDialogFragment.RetryListener
        public final void onRetry() {
            ViewScheduleSessionFragment fragment = this.fragment;
            String action = this.response.action;
            // Only VIEW_SCHEDULE, DELETE_SCHEDULE and UPDATE_SCHEDULE trigger anything; for any
            // other action the retry does nothing.
            fragment.handleAction(action);
        }
    }
}
