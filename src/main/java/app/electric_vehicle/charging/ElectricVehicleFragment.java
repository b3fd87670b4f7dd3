/*
 * Shows the user's enrolled electric vehicles in a RecyclerView and switches between that list and
 * an empty-state panel. The view model is obtained in onRefresh and its LiveData streams are
 * observed in onReset. VehicleStateObserver and the other observers then write back into public
 * fields such as vehicles, and call bindVehicleList, findCachedView and updateEnrollButtons. Views
 * are looked up through a cache that onDestroyView empties. A tap on a vehicle becomes an
 * ELECTRIC_VEHICLE_DETAIL event carrying that vehicle and the full list, and failed requests are
 * replayed through handleActionResult by their request type string.
 */
package app.electric_vehicle.charging;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.electric_vehicle.charging.ViewClickListener;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.changepassword.ResultObserver;
import app.chooser2.ClickRouter;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import decoration.SpacingDecoration;
import app.electricvehicle.ElectricVehicleViewModel;
import electricvehicle.adapter.EVItemAdapterDelegate;
import app.callbacks2.EventListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import app.footprint2.ResponseObserver;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.metrics.codec.ResourceUtils;
import app.stations.ChargingStation;
import app.stations.ChargingStationStatus;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ModuleMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class ElectricVehicleFragment extends BasePickerFragment {
    public static final int DEFAULT_REQUEST = 0;
    public ElectricVehicleViewModel viewModel;
    /**
     * Latest list from the vehicle-data stream, set by VehicleStateObserver type 0; it is null
     * until the first emission, and bindVehicleList treats null as an empty list.
     */
    public ArrayList<ChargingStation> vehicles;
    public ArrayList<ChargingStationStatus> vehicleDetails;
    /**
     * Maps view ids to views found under the current root view; only successful lookups are
     * stored, and it must be cleared when the view hierarchy is destroyed so views from an old
     * hierarchy are not handed out.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Comma-separated ids of the chosen options, rebuilt by VehicleSelectionListener and resent
     * unchanged when an ADD_UPDATE_ELECTRIC_VEHICLE request is retried.
     */
    public String selectedIds = "";
    /**
     * Opens the detail screen through the comm listener, passing the tapped vehicle and the whole
     * current list (which may still be null) in one bundle; if no listener is attached the tap is
     * ignored.
     */
    public final EVItemAdapterDelegate.EVItemClickListener vehicleClickListener = new EVItemAdapterDelegate.EVItemClickListener() {
        @Override
        public void onVehicleClick(ChargingStation vehicle) {
            EventListener commListener = ElectricVehicleFragment.this.getCommListener();
            if (commListener != null) {
                ElectricVehicleDetailFragment.VehicleDetailCompanion vehicleDetailCompanion = ElectricVehicleDetailFragment.companion;
                ArrayList<ChargingStation> arrayList = ElectricVehicleFragment.this.vehicles;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.pelnelio.scm.ELECTRIC_VEHICLE", vehicle);
                bundle.putParcelableArrayList("ELECTRIC_VEHICLE_LIST", arrayList);
                commListener.onEvent("ELECTRIC_VEHICLE_DETAIL", bundle);
            }
        }
    };
    public ArrayList<OptionItem> pendingItems = new ArrayList<>();
    /**
     * Holds the list last delivered to VehicleSelectionListener; the field is pointed at that list
     * object rather than filled from it.
     */
    public ArrayList<OptionItem> selectedItems = new ArrayList<>();

    /**
     * Clears the current selection and asks the view model to reload all vehicles; results come
     * back through the observers registered in onReset, not as a return value.
     */
    public final void refreshVehicles() {
        hideLoader();
        this.selectedItems.clear();
        ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
        electricVehicleViewModel.fetchAllElectricVehicles();
    }

    /** Repeats the request identified by the given request type. */
    public final void handleActionResult(String str) {
        if (str == null) {
            return;
        }
        // The string hash narrows the candidates and equals then confirms the exact request type,
        // so null, unknown types and hash collisions fall through without starting any request.
        int hashCode = str.hashCode();
        if (hashCode == 505493073) {
            if (str.equals("GET_ALL_ELECTRIC_VEHICLE")) {
                hideLoader();
                ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
                electricVehicleViewModel.fetchAllElectricVehicles();
            }
            return;
        }
        if (hashCode != 681642210) {
            if (hashCode == 1549884371 && str.equals("GET_ELECTRIC_VEHICLE")) {
                hideLoader();
                ElectricVehicleViewModel electricVehicleViewModel2 = this.viewModel;
                electricVehicleViewModel2.fetchElectricVehicle();
            }
            return;
        }
        // Retries with whatever selectedIds holds now, which may differ from the ids sent in the
        // original request.
        if (str.equals("ADD_UPDATE_ELECTRIC_VEHICLE")) {
            hideLoader();
            ElectricVehicleViewModel electricVehicleViewModel3 = this.viewModel;
            electricVehicleViewModel3.addOrUpdateElectricVehicle(this.selectedIds);
        }
    }

    /**
     * When the feature flag is on, both buttons keep the state the caller gave them; otherwise
     * both are hidden, even right after VehicleStateObserver has shown btnAddEV or enabled
     * btnEnrollEv.
     */
    public final void updateEnrollButtons() {
        if (CommonHelper.helper.isFeatureEnabled("EV.AddEVButton.EditOnly")) {
            return;
        }
        SCMButton btnEnrollEv = (SCMButton) findCachedView(R.id.btnEnrollEv);
        AppUtils.setGone(btnEnrollEv);
        SCMButton btnAddEV = (SCMButton) findCachedView(R.id.btnAddEV);
        AppUtils.setGone(btnAddEV);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. Each vehicle becomes one
     * ModuleData item rendered by the delegate registered under view type 1, a null list gives an
     * empty adapter, and nothing happens if the RecyclerView cannot be found.
     */
    public final void bindVehicleList() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        ArrayList<ChargingStation> arrayList2 = this.vehicles;
        if (arrayList2 != null) {
            Iterator<ChargingStation> it = arrayList2.iterator();
            while (it.hasNext()) {
                arrayList.add(new EVItemAdapterDelegate.EVItemModule.ModuleData(it.next()));
            }
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvElectricVehicle);
        if (recyclerView != null) {
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
            itemTypeRegistry.addDelegate(1, new EVItemAdapterDelegate(this.vehicleClickListener));
            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }

    /**
     * Returns the cached view for id, or finds it under getView() and caches it. It returns null
     * when the fragment has no view yet or the id is absent; misses are not cached, so a later
     * call made once the view exists will still find it.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (view = view2.findViewById(id)) != null) {
                map.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for request code 1003 counts. The list panel is shown and the
        // empty panel hidden before the reload, and the observer handling the reload then sets the
        // final visibility from the data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            View clElectricVehicles = findCachedView(R.id.clElectricVehicles);
            if (clElectricVehicles != null) {
                AppUtils.showView(clElectricVehicles);
            }
            View clNoElectricVehicles = findCachedView(R.id.clNoElectricVehicles);
            if (clNoElectricVehicles != null) {
                AppUtils.setGone(clNoElectricVehicles);
            }
            refreshVehicles();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views so that findCachedView looks them up again under
        // the next view hierarchy.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the detail screen has flagged an update, the snackbar text is built by replacing
        // the <EV_name> placeholder with ElectricVehicleDetailFragment.lastFilterValue.
        if (ElectricVehicleDetailFragment.isUpdateRequired) {
            String message = StringsKt.replace(getMlString(R.string.ML_Vehicle_Remove), "<EV_name>", ElectricVehicleDetailFragment.lastFilterValue, false);
            FragmentActivity requireActivity = requireActivity();
            CustomSnackbar.SnackbarUtils.show(requireActivity, message, -1, null, null, 248);
        }
        hideLoader();
        ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
        electricVehicleViewModel.fetchElectricVehicle();
        // Rebinds with the vehicles already held so the list appears at once; fresh data arrives
        // later through the observers.
        bindVehicleList();
        // Reset after use so the snackbar appears once per flagged update, not on every resume.
        ElectricVehicleDetailFragment.isUpdateRequired = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        IconTextView icIcon = (IconTextView) findCachedView(R.id.icIcon);
        if (icIcon != null) {
            icIcon.setText(getString(R.string.scm_ev));
        }
        SCMTextView tvTitle = (SCMTextView) findCachedView(R.id.tvTitle);
        if (tvTitle != null) {
            String resourceText = ResourceUtils.getResourceText(R.string.ML_ELECTRIC_VEHICLE_Title_ElectricVehicle);
            // Locale.ROOT makes the uppercasing independent of the device locale.
            String upperCase = resourceText.toUpperCase(Locale.ROOT);
            tvTitle.setText(upperCase);
        }
        SCMTextView tvTitleDesc = (SCMTextView) findCachedView(R.id.tvTitleDesc);
        if (tvTitleDesc != null) {
            tvTitleDesc.setText(ResourceUtils.getResourceText(R.string.ml_ev_text));
        }
        SCMButton btnEnrollEv = (SCMButton) findCachedView(R.id.btnEnrollEv);
        if (btnEnrollEv != null) {
            btnEnrollEv.setText(getMlString(R.string.ML_CommonAdd));
        }
        SCMButton btnEnrollEv2 = (SCMButton) findCachedView(R.id.btnEnrollEv);
        if (btnEnrollEv2 != null) {
            btnEnrollEv2.setOnClickListener(new ViewClickListener(this, 20));
        }
        SCMButton btnAddEV = (SCMButton) findCachedView(R.id.btnAddEV);
        if (btnAddEV != null) {
            btnAddEV.setOnClickListener(new FragmentClickListener(this, 0));
        }
        SCMButton btnViewChargingStations = (SCMButton) findCachedView(R.id.btnViewChargingStations);
        if (btnViewChargingStations != null) {
            btnViewChargingStations.setOnClickListener(new ClickRouter(this, 14));
        }
        // The list gets a vertical layout manager, the default item animator and a spacing
        // decoration of margin_24dp cut to whole pixels; each new view goes through this once, so
        // the decoration is not stacked.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvElectricVehicle);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView rcvElectricVehicle = (RecyclerView) findCachedView(R.id.rcvElectricVehicle);
        if (rcvElectricVehicle != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvElectricVehicle);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvElectricVehicle);
        if (recyclerView2 != null) {
            int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_24dp);
            recyclerView2.addItemDecoration(new SpacingDecoration(spacing, 1));
        }
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig buildToolbarHeader = BasePickerFragment.buildToolbarHeader(this, ModuleMenu.INSTANCE.getModuleTitle("ELECTRIC_VEHICLE"), null, null, false, 14, null);
        // Keeps the base builder's header but removes its bottom margin.
        buildToolbarHeader.marginBottom = 0.0f;
        return buildToolbarHeader;
    }

    @Override
    public void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes. Other methods use viewModel without a null check, so this must
        // run before onReset or any fetch.
        this.viewModel = new ViewModelProvider(this).get(ElectricVehicleViewModel.class);
    }

    @Override
    public void onReset() {
        // Registers four observers with this fragment as lifecycle owner: vehicle data goes to
        // VehicleStateObserver type 0 for list rendering, and responseLiveData goes to type 1,
        // which takes its error branch. The master list and add/update result go to ResultObserver
        // and ResponseObserver.
        ElectricVehicleViewModel electricVehicleViewModel = this.viewModel;
        electricVehicleViewModel.getVehicleData().observe(this, new VehicleStateObserver(this, 0));
        ElectricVehicleViewModel electricVehicleViewModel2 = this.viewModel;
        electricVehicleViewModel2.getVehicleMasterList().observe(this, new ResultObserver(this, 14));
        ElectricVehicleViewModel electricVehicleViewModel3 = this.viewModel;
        electricVehicleViewModel3.getAddUpdateResult().observe(this, new ResponseObserver(this, 10));
        ElectricVehicleViewModel electricVehicleViewModel4 = this.viewModel;
        electricVehicleViewModel4.responseLiveData.observe(this, new VehicleStateObserver(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_electric_vehicle, viewGroup, false);
    }
}
