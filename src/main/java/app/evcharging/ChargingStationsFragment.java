/*
 * Bottom sheet that shows charging stations and the connectors of a station. Requests go through
 * EvChargingViewModel, whose LiveData streams are watched by the observers registered in
 * observeViewModel. Connector lists come back through setConnectorsData, which fills a
 * RecyclerView or shows an empty state. A main-thread Handler reloads the station list every 60
 * seconds: resume and each connector update reschedule it, and pause and view teardown cancel it.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package app.evcharging;

import kotlin.text.StringsKt;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.SharedHelpers;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.account.UserProfile;
import app.base2.BaseBottomSheetFragment;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking.HomeChargerAdapterDelegate;
import app.booking3.ChargingStation;
import app.booking3.EvseStation;
import app.callbacks2.EventListener;
import app.core2.Preconditions;
import app.brameza.ClickDispatcher;
import app.immutable.ProfileManager;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import bindings.Builder;
import app.camera.capture.RefreshListener;
import decoration.SpacingDecoration;
import app.support.types.Lazy2;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.jvm.internal.Intrinsics;
import layouts.EmptyStateBinding;
import viewmodel.BaseViewModel;

import com.google.mlkit.vision.demo.java.MultiTypeObserver;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ChargingStationsFragment extends BaseBottomSheetFragment {

    public static final Companion Companion = new Companion();
    /**
     * Set only in onRefresh. Every method that reads it throws an uninitialized-property exception
     * if it is still null.
     */
    public EvChargingViewModel viewModel;
    public ChargingStation connectorRepository;
    /**
     * Non-null only from onCreateView until onDestroyView. Each use asserts non-null, so touching
     * it outside that window throws.
     */
    public Builder binding;
    /**
     * Emptied by clearViewCache, which onDestroyView calls.
     */
    public LinkedHashMap connectorCache;

    /**
     * requestFirstStationDetails reads only element 0 of this list.
     */
    public ArrayList<EMChargingStationUpdated> stations = new ArrayList<>();
    public final Lazy2 statusLoader = Preconditions.lazy(ChargerStatusLoader.INSTANCE);
    // Reloads the station list every minute.
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            ChargingStationsFragment.this.requestStationList();
            // Requesting before reposting means a throw from requestStationList ends the loop.
            // removeCallbacks is the only other way it stops.
            ChargingStationsFragment.this.handler.postDelayed(this, 60000L);
        }
    };

    /**
     * Bound to the main looper, so the refresh runnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    public ChargingStationsFragment() {
        super();
        this.connectorCache = new LinkedHashMap();
    }

    /**
     * Reloads stations only when z is true and the active profile type equals HOME, ignoring case.
     * A false flag, no active profile, or any other type sends an EXPLORE event instead, or does
     * nothing if there is no listener.
     */
    @Override
    public final void onUserProfileChanged(boolean z) {
        if (z) {
            UserProfile activeProfile = ProfileManager.instance.getActiveProfile();
            if (StringsKt.equals(activeProfile != null ? activeProfile.getProfileType() : null, "HOME", true)) {
                requestStationList();
                return;
            }
        }
        EventListener commListener = getCommListener();
        if (commListener != null) {
            commListener.onEvent("EXPLORE", null);
        }
    }

    /**
     * Hides the loader and asks for details of the first station only. An empty list or a null
     * station code returns without a request. For example, stations [A, B] fetches details for A's
     * code.
     */
    public final void requestFirstStationDetails() {
        if (!this.stations.isEmpty()) {
            hideLoader();
            String stationCode = this.stations.get(0).getStationCode();
            if (stationCode != null) {
                EvChargingViewModel evChargingViewModel = this.viewModel;
                if (evChargingViewModel != null) {
                    evChargingViewModel.fetchChargingStationDetails(stationCode);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Each call sends a freshly built FilterData, so filter choices made elsewhere are not carried
     * into this request. The loader is hidden first.
     */
    public final void requestStationList() {
        hideLoader();
        EvChargingViewModel evChargingViewModel = this.viewModel;
        if (evChargingViewModel != null) {
            evChargingViewModel.fetchChargingStations(new EmChargingStationFilterFragment.FilterData());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Maps a command tag to a request. GET_CHARGING_STATION_DETAILS loads the first station's
     * details, and GET_CHARGING_STATIONS reloads the list. Every other value, null included,
     * leaves the fragment unchanged.
     */
    public final void onPageCommand(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash test only narrows the choice. The equals call then confirms the exact text,
            // so another string with the same hash does nothing.
            if (hashCode != -1500837028) {
                if (hashCode != 184352516) {
                    if (hashCode == 854420754 && str.equals("GET_CHARGING_STATION_DETAILS")) {
                        requestFirstStationDetails();
                        return;
                    }
                    return;
                } else {
                    if (str.equals("GET_CHARGING_STATIONS")) {
                        requestStationList();
                        return;
                    }
                    return;
                }
            }
            str.equals("GET_CHARGER_STATUS");
        }
    }

    /**
     * Wraps each EvseStation as an adapter item and switches between the empty state and the
     * connector list. It then installs a new adapter and restarts the refresh timer. An empty
     * input shows the empty-state layout, hides the list, and still sets an adapter with zero
     * items.
     */
    public final void setConnectorsData(ArrayList<EvseStation> list) {
        ArrayList<EvseStation> list2 = list;
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            arrayList.add(new HomeChargerAdapterDelegate.Module.ModuleData((EvseStation) it.next()));
        }
        Builder builder = this.binding;
        // Must run while the view exists; after onDestroyView the binding is null and this
        // assertion throws.
        Intrinsics.checkNotNull(builder);
        if (list.isEmpty()) {
            ConstraintLayout constraintLayout = ((EmptyStateBinding) builder.noConnectors).root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clNoConnectors.root");
            AppUtils.showView(constraintLayout);
            RelativeLayout relativeLayout = (RelativeLayout) builder.connectorsLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "llConnectors");
            AppUtils.setGone(relativeLayout);
        } else {
            ConstraintLayout constraintLayout2 = ((EmptyStateBinding) builder.noConnectors).root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clNoConnectors.root");
            AppUtils.setGone(constraintLayout2);
            RelativeLayout relativeLayout2 = (RelativeLayout) builder.connectorsLayout;
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "llConnectors");
            AppUtils.showView(relativeLayout2);
        }
        Object obj = builder.connectorsList;
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
        // A new registry and adapter are built on every call, replacing the old adapter instead of
        // updating its items.
        itemTypeRegistry.register(23, new HomeChargerAdapterDelegate(new ConnectorCallback(this)));
        ((RecyclerView) obj).setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        // Removing before posting keeps a single pending refresh. Without it, each connector
        // update would queue another callback and the list would reload more and more often.
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.postDelayed(this.refreshRunnable, 60000L);
    }

    /**
     * Inflates the layout and looks up the four child views by id before building the binding. The
     * first missing view stops the lookup and throws, naming that view's resource. For example, if
     * rcvConnectors is absent, i2 already holds its id, gets copied into i, and appears in the
     * message.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_home_fragment, viewGroup, false);
        int i = R.id.clNoConnectors;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.clNoConnectors);
        if (findChildViewById != null) {
            EmptyStateBinding bind = EmptyStateBinding.bind(findChildViewById);
            int i2 = R.id.llConnectors;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.llConnectors);
            if (relativeLayout != null) {
                i2 = R.id.rcvConnectors;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvConnectors);
                if (recyclerView != null) {
                    i2 = R.id.srlConnectorDetails;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.srlConnectorDetails);
                    if (swipeRefreshLayout != null) {
                        this.binding = new Builder((CoordinatorLayout) inflate, bind, relativeLayout, recyclerView, swipeRefreshLayout, 13);
                        CoordinatorLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
            // Carries the id of whichever later lookup failed, so the message does not wrongly
            // name clNoConnectors.
            i = i2;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling before the binding is dropped keeps the minute loop from outliving the view.
        this.handler.removeCallbacks(this.refreshRunnable);
        this.binding = null;
        clearViewCache();
    }

    /**
     * Stops reloads while the sheet is not in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    /**
     * Remove-then-post leaves exactly one pending reload. The first reload after resuming comes 60
     * seconds later, not at once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.postDelayed(this.refreshRunnable, 60000L);
    }

    /**
     * Starts a station request right away, so viewModel must already be set or this throws. It
     * then gives the list a vertical layout with 16dp spacing, themes the pull-to-refresh spinner,
     * and attaches its listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        requestStationList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        Builder builder = this.binding;
        Intrinsics.checkNotNull(builder);
        ((RecyclerView) builder.connectorsList).setLayoutManager(linearLayoutManager);
        Builder builder2 = this.binding;
        Intrinsics.checkNotNull(builder2);
        RecyclerView recyclerView = (RecyclerView) builder2.connectorsList;
        int dimension = (int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp);
        recyclerView.addItemDecoration(new SpacingDecoration(dimension, 1));
        Builder builder3 = this.binding;
        Intrinsics.checkNotNull(builder3);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) builder3.refreshLayout;
        ThemeUtils themeUtils = ThemeUtils.instance;
        // Color.parseColor throws IllegalArgumentException if either theme string is not a valid
        // color. The theme color is used twice, at the start and end of the spinner's cycle.
        swipeRefreshLayout.setColorSchemeColors(new int[]{Color.parseColor(themeUtils.getThemeColor()), Color.parseColor(themeUtils.getButtonColor()), Color.parseColor(themeUtils.getThemeColor())});
        Builder builder4 = this.binding;
        Intrinsics.checkNotNull(builder4);
        ((SwipeRefreshLayout) builder4.refreshLayout).setOnRefreshListener(new RefreshListener(this, 20));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildAddressHeaderDefaults(this, false, true, ProfileManager.instance.getActiveProfile(), new ClickDispatcher(this, 2), 1, null);
    }

    /**
     * Registers five observers with the fragment as lifecycle owner: stations, station details,
     * charger status, a second details stream, and errors. The integer passed to each observer
     * class picks which handling it does. Each registration repeats the viewModel null check.
     */
    @Override
    public final void observeViewModel() {
        EvChargingViewModel evChargingViewModel = this.viewModel;
        if (evChargingViewModel != null) {
            evChargingViewModel.getChargingStationsData().observe(this, new StationListObserver(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        EvChargingViewModel evChargingViewModel2 = this.viewModel;
        if (evChargingViewModel2 != null) {
            evChargingViewModel2.getChargingStationDetailsData().observe(this, new ChargingStationObserver(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        EvChargingViewModel evChargingViewModel3 = this.viewModel;
        if (evChargingViewModel3 != null) {
            evChargingViewModel3.getChargerStatusData().observe(this, new MultiTypeObserver(this, 24));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        EvChargingViewModel evChargingViewModel4 = this.viewModel;
        if (evChargingViewModel4 != null) {
            evChargingViewModel4.getStationDetailsData().observe(this, new StationListObserver(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            baseViewModel.errorData.observe(this, new ChargingStationObserver(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Obtains the EvChargingViewModel scoped to this fragment. ViewModelProvider hands back the
     * same instance on later calls while the fragment's store lives, so calling it again does not
     * reset loaded data.
     */
    @Override
    public final void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.connectorCache.clear();
    }

    public static final class Companion {
    }
}
