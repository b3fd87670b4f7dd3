/*
 * Builds three fixed lists of ThermostatDevice items from localized strings and shows each list in
 * its own vertical RecyclerView through a DemandResponseAdapter. The login-step and contribution
 * lists use type 1 with drawable icons. The supported-product list holds one type-2 item that
 * carries a ThermostatBrand. Each adapter gets its own click listener. Views come from
 * findCachedViewById, whose map fills lazily and is emptied in onDestroyView.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.ThermostatBrand;
import app.billing.model.ThermostatDevice;
import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DemandResponseFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    /**
     * The three lists belong to the fragment and are passed by reference to their adapters.
     */
    public ArrayList<ThermostatDevice> loginItems = new ArrayList<>();
    public ArrayList<ThermostatDevice> productItems = new ArrayList<>();
    public ArrayList<ThermostatDevice> recordingItems = new ArrayList<>();
    /**
     * Maps a view id to the View found for it; the map is raw-typed and filled by
     * findCachedViewById.
     */
    public LinkedHashMap viewCache21;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Clearing first matters because onViewCreated runs again when the view is re-created
        // while this fragment instance and its lists survive. Without it, each re-creation would
        // append another three login items.
        loginItems.clear();
        recordingItems.clear();
        productItems.clear();
        // One brand object carries the three localized brand strings for the single product row.
        ThermostatBrand thermostatBrand = new ThermostatBrand(getMlString(R.string.ML_DR_Ecobee), getMlString(R.string.ML_DR_Google_Nest), getMlString(R.string.ML_DR_Honeywell_Lyric));
        String mlString = getMlString(R.string.ML_Default_Btn_Login);
        ArrayList<ThermostatDevice> arrayList = loginItems;
        String mlString2 = getMlString(R.string.ML_DR_LOGIN_SCM_DETAILS);
        // The first argument, 1, selects the step-card layout in the adapter. The last argument is
        // a drawable id shown as the card icon.
        int i = 1;
        arrayList.add(new ThermostatDevice(i, mlString, mlString2, R.drawable.image_login));
        loginItems.add(new ThermostatDevice(i, getMlString(R.string.ML_DR_CONF_SMRT_THERMO), getMlString(R.string.ML_DR_CONF_SMRT_THERMO_DETAILS), R.drawable.image_configure));
        loginItems.add(new ThermostatDevice(i, getMlString(R.string.ML_DR_ENJY_SAVING), getMlString(R.string.ML_DR_ENJY_SAVING_DETAILS), R.drawable.image_saving));
        recordingItems.add(new ThermostatDevice(i, getMlString(R.string.ML_DR_CONTRIBUTION_SAV_MONY), getMlString(R.string.ML_DR_CONTRIBUTION_SAV_MONY_DETAILS), R.drawable.saving_money));
        recordingItems.add(new ThermostatDevice(i, getMlString(R.string.ML_DR_CONTRIBUTION_SAV_PWR), getMlString(R.string.ML_DR_CONTRIBUTION_SAV_PWR_DETAILS), R.drawable.saving_power));
        recordingItems.add(new ThermostatDevice(i, getMlString(R.string.ML_DR_CONTRIBUTION_HLP_ENV), getMlString(R.string.ML_DR_CONTRIBUTION_HLP_ENV_DETAILS), R.drawable.helping_the_enviornment));
        // Type 2 selects the product layout. brand must be set before the adapter binds, because
        // product binding requires it to be non-null.
        ThermostatDevice thermostatDevice = new ThermostatDevice(2, getMlString(R.string.ML_DR_Ecobee), "", R.drawable.ecobee);
        thermostatDevice.brand = thermostatBrand;
        productItems.add(thermostatDevice);

       // Each RecyclerView needs its own LayoutManager, because RecyclerView rejects a
       // LayoutManager already attached to another one; hence a new instance before each list.
       LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
       ((RecyclerView) findCachedViewById(R.id.rcvLogin)).setLayoutManager(linearLayoutManager);
       ((RecyclerView) findCachedViewById(R.id.rcvLogin)).setItemAnimator(new DefaultItemAnimator());
       FragmentActivity requireActivity = requireActivity();
       Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
       // Taps in the login list go to DemandResponseDetailListener. The other two lists get
       // DemandResponseDetailNavigator and ProductItemClickListener.
       DemandResponseAdapter demandResponseAdapter = new DemandResponseAdapter(requireActivity, this.loginItems, new DemandResponseDetailListener(this));
       ((RecyclerView) findCachedViewById(R.id.rcvLogin)).setAdapter(demandResponseAdapter);
        linearLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
       ((RecyclerView) findCachedViewById(R.id.rcvrecording)).setLayoutManager(linearLayoutManager);
       ((RecyclerView) findCachedViewById(R.id.rcvrecording)).setItemAnimator(new DefaultItemAnimator());
       FragmentActivity requireActivity2 = requireActivity();
       Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
       DemandResponseAdapter demandResponseAdapter2 = new DemandResponseAdapter(requireActivity2, this.recordingItems, new DemandResponseDetailNavigator(this));
       ((RecyclerView) findCachedViewById(R.id.rcvrecording)).setAdapter(demandResponseAdapter2);

        linearLayoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
       ((RecyclerView) findCachedViewById(R.id.rcvsupportedproduct)).setLayoutManager(linearLayoutManager);
       ((RecyclerView) findCachedViewById(R.id.rcvsupportedproduct)).setItemAnimator(new DefaultItemAnimator());
       FragmentActivity requireActivity3 = requireActivity();
       Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
       DemandResponseAdapter demandResponseAdapter3 = new DemandResponseAdapter(requireActivity3, this.productItems, new ProductItemClickListener());
       ((RecyclerView) findCachedViewById(R.id.rcvsupportedproduct)).setAdapter(demandResponseAdapter3);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public DemandResponseFragment() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.viewCache21 = linkedHashMap;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        String resourceText = AppUtils.getResourceText(R.string.ML_DemandResponse);
        // Only the localized title is supplied; the remaining header arguments are left to their
        // defaults.
        return buildToolbarHeader$default(this, resourceText, null, null, false, 14, null);
    }

    @Override
    public void clearViewCache() {
        viewCache21.clear();
    }

    // Looks a view up once and keeps it in the cache until the view is destroyed.
    public View findCachedViewById(int i) {
        LinkedHashMap map = viewCache21;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Returns null when there is no view yet or the id is not in it. Misses are not
            // cached, so a later call looks again.
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_demandresponse, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to old views, so the next view
        // never receives stale lookups.
        clearViewCache();
    }

    /**
     * Nothing to reload: the lists come from static strings built in onViewCreated.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }
}
