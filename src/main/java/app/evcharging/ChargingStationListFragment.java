package app.evcharging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;
import com.pelnelio.scm.galnotec.ev.view.EmEVStationListFragment$initArguments$gpsChargingStationType$1;
import com.pelnelio.tatapower.databinding.EmChargingStationListFragmentBinding;

import java.util.ArrayList;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.booking.ChargingStationAdapterDelegate;
import app.booking3.PlaceResult;
import app.config2.PreferenceStore;
import app.util2.AppUtils;
import charging.listener.ChargingSessionListener;
import charging.listener.SelectedPlaceAware;
import charging.listener.StationsUpdatable;
import ev.charging.viewmodel.EvChargingViewModel;

/**
 * The list view of the EV stations screen (ChargingStationsFragment2 shows it in place of the map).
 * It lists the stations the screen last stored, searches them by text, opens the filter sheet and
 * tells its parent when it is closed or a station is picked.
 */
public final class ChargingStationListFragment extends BasePickerFragment
        implements SelectedPlaceAware, StationsUpdatable, ChargingStationAdapterDelegate.OnStationClickListener {

    public static final int DEFAULT_FLAG = 0;

    /** What the parent screen hears from the list. */
    public interface ChargingStationClickListener {
        void onListClosed();
    }

    public ChargingStationClickListener listener;
    public EmChargingStationListFragmentBinding binding;
    public EvChargingViewModel evViewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<EMChargingStationUpdated> stations = new ArrayList<>();
    public PlaceResult selectedPlace;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the parent implements the interface; otherwise it stays
        // null.
        Fragment parent = getParentFragment();
        if (parent instanceof ChargingStationClickListener) {
            listener = (ChargingStationClickListener) parent;
        }
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so it is a separate instance from any view model of the parent.
        evViewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to the container.
        binding = EmChargingStationListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A place already set through setSelectedPlace wins, and a re-created view keeps the
        // current place instead of the argument.
        if (arguments != null && selectedPlace == null) {
            selectedPlace = arguments.getParcelable("SELECTED_PLACE");
        }
        // The stations screen keeps its last list under this key (the map reads it the same way).
        ArrayList<EMChargingStationUpdated> saved = new Gson().fromJson(PreferenceStore.getString("EM_CHARGING_STATIONS_DATA", ""),
                new EmEVStationListFragment$initArguments$gpsChargingStationType$1().getType());
        // Gson returns null for an empty string, so with nothing stored the list starts empty.
        stations = saved != null ? saved : new ArrayList<>();
        binding.rcvChargingStation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itvClose.setOnClickListener(new FilterOpenClickListener(this, 0));
        binding.itvFilter.setOnClickListener(new FilterOpenClickListener(this, 1));
        binding.txtSearchDone.setOnClickListener(new app.brameza.ClickDispatcher(binding, 3));
        binding.edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        // The badge is set before the rows, and again whenever the filter count changes.
        updateFilterCount();
        showStations(stations);
    }

    /** Shows the given stations as rows; distances are measured from the current location. */
    public final void showStations(ArrayList<EMChargingStationUpdated> list) {
        // Calls that arrive after onDestroyView are ignored. A null list leaves the rows already
        // shown.
        if (binding == null || list == null) {
            return;
        }
        ArrayList<AdapterItem> items = new ArrayList<>();
        for (EMChargingStationUpdated station : list) {
            items.add(new ChargingStationAdapterDelegate.ChargingStationModule.ChargingStationModuleData(station));
        }
        // The location is read once per call, so row distances do not follow later moves.
        LatLng current = new LatLng(ChargingStationsFragment2.Companion.getCurrentLatitude(), ChargingStationsFragment2.Companion.getCurrentLongitude());
        // A new registry and adapter are built on every call; rows use view type 1.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        registry.register(1, new ChargingStationAdapterDelegate(requireContext(), this, current, true));
        binding.rcvChargingStation.setAdapter(new ItemAdapter(items, registry));
    }

    /** Shows the number of active filters on the filter icon; none hides the badge. */
    public final void updateFilterCount() {
        if (binding == null) {
            return;
        }
        int count = ChargingStationsFragment2.Companion.getFilterCount();
        // Any non-zero count shows the number on the badge; zero hides it.
        if (count != 0) {
            AppUtils.showView(binding.tvFilterCount);
            binding.tvFilterCount.setText(String.valueOf(count));
        } else {
            AppUtils.setInvisible(binding.tvFilterCount);
        }
    }

    @Override
    public void resetStations(ArrayList<EMChargingStationUpdated> list, boolean moveCamera) {
        // A null list is still stored, but showStations then returns and the old rows stay.
        stations = list;
        showStations(list);
    }

    /** A picked station is shown on the map at its position. */
    @Override
    public void onStationClick(EMChargingStationUpdated station) {
        // The pick reaches the parent only if the parent implements ChargingSessionListener;
        // otherwise the tap does nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof ChargingSessionListener) {
            PlaceResult place = new PlaceResult();
            place.name = station.getStationName();
            place.latitude = station.getLatLng().latitude;
            place.longitude = station.getLatLng().longitude;
            ((ChargingSessionListener) parent).onSessionUpdate(place);
        }
    }

    @Override
    public PlaceResult getSelectedPlace() {
        return selectedPlace;
    }

    @Override
    public void setSelectedPlace(PlaceResult place) {
        selectedPlace = place;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every pending callback, so none of them runs after the binding is released.
        handler.removeCallbacksAndMessages(null);
        // Set to null so the methods above can tell the view is gone.
        binding = null;
    }
}
