/*
 * Fragment for the smart home thermostat screen. It fills its labels, shows or hides the add
 * buttons according to a feature flag, and asks a SmartHomeViewModel for devices. onRefresh
 * creates the view model and onReset subscribes observers to its LiveData. Every use checks
 * viewModel for null, so a request made before onRefresh does nothing. Views are looked up through
 * findView, which caches them by id until the view is destroyed. Device choices leave the fragment
 * as events on the commListener: SELECT_THERMOSTAT comes from the picker dialog and
 * ADD_THERMOSTAT_DEVICE from the device click callback.
 */
package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.footprint2.ResponseObserver;
import app.listeners.ClickDispatcher;
import app.observers.SwitchingObserver;
import app.profile3.ActionClickListener;
import app.smarthome.ThermostatAdapter;
import app.smarthome2.SmartHomeViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import devices.SmartDeviceList;
import payment2.EventObserver2;
import kotlin.jvm.internal.Intrinsics;

import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SmartHomeFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();

    /**
     * Null until onRefresh runs; every caller in this class tests it before use.
     */
    public SmartHomeViewModel viewModel;

    public SmartDeviceList adapter;

    /**
     * List handed to the thermostat picker dialog; the selection flag of each entry is cleared
     * before every showing.
     */
    public ArrayList<SmartDeviceDataParse> devices = new ArrayList();
    /**
     * Holds the selected device option that the ADD_THERMOSTAT_DEVICE arguments are built from.
     */
    public DeviceData deviceData = new DeviceData();

    /**
     * Views by resource id, emptied in onDestroyView and clearViewCache so that views of a
     * destroyed hierarchy are not handed out.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public ArrayList<SmartDeviceDataParse> availableDevices = new ArrayList();

    /**
     * Builds AddThermostatFragment arguments from the selected option, deviceData and the chosen
     * device, and sends them as ADD_THERMOSTAT_DEVICE. Without a commListener the choice is
     * dropped.
     */
    public final ThermostatAdapter.OnDeviceClickListener deviceSelectionCallback = new ThermostatAdapter.OnDeviceClickListener() {
        @Override
        public final void onDeviceSelected(SmartDeviceDataParse smartDeviceDataParse) {
            EventListener commListener = SmartHomeFragment.this.getCommListener();
            if (commListener != null) {
                OptionItemImpl option = SmartHomeFragment.this.deviceData.getSelectedDevice();
                // Throws if deviceData has no selected device, so a selection must be set before
                // this callback fires.
                Intrinsics.checkNotNull(option);
                commListener.onEvent("ADD_THERMOSTAT_DEVICE", AddThermostatFragment.factory.buildArguments(option, SmartHomeFragment.this.deviceData, smartDeviceDataParse));
            }
        }
    };

    public SmartHomeFragment() {
    }

    /**
     * Replays a request by name, as DeviceActionListener does on retry. GET_DEVICES reloads the
     * device list and GET_THERMOSTATE_IN_DB reloads the thermostat state. Any other string, or
     * null, is ignored because areEqual is null-safe.
     */
    public final void handleAction(String action) {
        if (Intrinsics.areEqual(action, "GET_DEVICES")) {
            hideLoader();
            SmartHomeViewModel smartHomeViewModel = this.viewModel;
            if (smartHomeViewModel != null) {
                smartHomeViewModel.requestSmartDevices();
            }
        } else if (Intrinsics.areEqual(action, "GET_THERMOSTATE_IN_DB")) {
            hideLoader();
            SmartHomeViewModel smartHomeViewModel2 = this.viewModel;
            if (smartHomeViewModel2 != null) {
                smartHomeViewModel2.requestThermostatState();
            }
        }
    }

    /**
     * Opens the picker over devices after unmarking every entry, so no earlier choice appears
     * selected. If devices has been set to null, nothing opens.
     */
    public final void showThermostatSelection() {
        ArrayList<SmartDeviceDataParse> arrayList = this.devices;
        if (arrayList != null) {
            for (SmartDeviceDataParse smartDeviceDataParse : arrayList) {
                smartDeviceDataParse.setIsSelected(false);
            }
            // The dialog reports the pick back through onThermostatSelected.
            new DeviceTypeDialogFragment(this.devices, new DeviceDataCallback() {
                @Override
                public final void onDeviceDataParsed(SmartDeviceDataParse selected) {
                    SmartHomeFragment.onThermostatSelected(SmartHomeFragment.this, selected);
                }
            }).show(requireActivity().getSupportFragmentManager(), "ItemSelectionDialog");
        }
    }

    /**
     * Sends the picked device's toString text, not the object, under SELECTED_THERMOSTATE_KEY.
     * Nothing is sent when there is no commListener.
     */
    private static void onThermostatSelected(SmartHomeFragment fragment, SmartDeviceDataParse parse) {
        String item = parse.toString();
        EventListener commListener = fragment.getCommListener();
        if (commListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SELECTED_THERMOSTATE_KEY", item);
            commListener.onEvent("SELECT_THERMOSTAT", bundle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The flag decides both add buttons together: when it is enabled, btnEnroll and
        // btnAddSmart are shown; otherwise both are hidden. The texts and click listeners below
        // are set in either case.
        if (!CommonHelper.helper.isFeatureEnabled("Smarthome.AddDeviceButton.EditOnly")) {
            SCMButton enrollButton = (SCMButton) findView(R.id.btnEnroll);
            Intrinsics.checkNotNullExpressionValue(enrollButton, "btnEnroll");
            AppUtils.setGone(enrollButton);
            SCMButton addSmartButton = (SCMButton) findView(R.id.btnAddSmart);
            Intrinsics.checkNotNullExpressionValue(addSmartButton, "btnAddSmart");
            AppUtils.setGone(addSmartButton);
        } else {
            SCMButton enrollButton = (SCMButton) findView(R.id.btnEnroll);
            Intrinsics.checkNotNullExpressionValue(enrollButton, "btnEnroll");
            AppUtils.showView(enrollButton);
            SCMButton addSmartButton = (SCMButton) findView(R.id.btnAddSmart);
            Intrinsics.checkNotNullExpressionValue(addSmartButton, "btnAddSmart");
            AppUtils.showView(addSmartButton);
        }
        IconTextView iconTextView = (IconTextView) findView(R.id.icIcon);
        if (iconTextView != null) {
            iconTextView.setText(getString(R.string.scm_thermostat));
        }
        SCMTextView titleView = (SCMTextView) findView(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText(getMlString(R.string.ML_Add_Thermostat));
        }
        SCMTextView titleDescView = (SCMTextView) findView(R.id.tvTitleDesc);
        if (titleDescView != null) {
            titleDescView.setText(getMlString(R.string.ML_No_Device_Add));
        }
        SCMButton buttonEnroll = (SCMButton) findView(R.id.btnEnroll);
        if (buttonEnroll != null) {
            buttonEnroll.setText(getMlString(R.string.ML_AddDevice));
        }
        SCMButton buttonAddSmart = (SCMButton) findView(R.id.btnAddSmart);
        if (buttonAddSmart != null) {
            buttonAddSmart.setText(getMlString(R.string.ml_add_new_device));
        }
        // The clNoThermostatItem panel is made visible every time the view is created, before any
        // device data arrives.
        View findView = findView(R.id.clNoThermostatItem);
        if (findView != null) {
            AppUtils.showView(findView);
        }
        SCMButton enrollTarget = (SCMButton) findView(R.id.btnEnroll);
        if (enrollTarget != null) {
            enrollTarget.setOnClickListener(new ClickDispatcher(this, 23));
        }
        SCMButton addSmartTarget = (SCMButton) findView(R.id.btnAddSmart);
        if (addSmartTarget != null) {
            addSmartTarget.setOnClickListener(new ActionClickListener(this, 19));
        }
        ((FrameLayout) findView(R.id.addNew)).setVisibility(View.VISIBLE);
        // Hides the loader, then asks for devices; with no view model yet, the request is skipped.
        hideLoader();
        SmartHomeViewModel smartHomeViewModel = this.viewModel;
        if (smartHomeViewModel != null) {
            smartHomeViewModel.requestSmartDevices();
        }
    }

    /**
     * Subscribes to the view model's devices, thermostat state and liveData field, with this
     * fragment as lifecycle owner, so LiveData drops the observers when the fragment is destroyed.
     * Each stream is skipped if the view model or that LiveData is null.
     */
    @Override
    public void onReset() {
        LiveData liveData;
        LiveData liveData2;
        SmartHomeViewModel smartHomeViewModel = this.viewModel;
        if (!(smartHomeViewModel == null || (liveData2 = smartHomeViewModel.getDevices()) == null)) {
            liveData2.observe(this, new ResponseObserver(this, 26));
        }
        SmartHomeViewModel smartHomeViewModel2 = this.viewModel;
        if (!(smartHomeViewModel2 == null || (liveData = smartHomeViewModel2.getThermostatState()) == null)) {
            liveData.observe(this, new EventObserver2(this, 9));
        }
        SmartHomeViewModel smartHomeViewModel3 = this.viewModel;
        LiveData liveData3 = smartHomeViewModel3 != null ? smartHomeViewModel3.liveData : null;
        if (liveData3 != null) {
            liveData3.observe(this, new SwitchingObserver(this, 4));
        }
    }

    /**
     * Returns the cached view for the id, or else looks it up under the current root view and
     * caches it. Null is returned and not cached when there is no root view or no match, so a
     * later call tries again.
     */
    public final View findView(int i) {
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // ViewModelProvider returns the same instance for this owner while the owner lives, so
        // calling this again does not reset the view model's state.
        this.viewModel = new ViewModelProvider(this).get(SmartHomeViewModel.class);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.smart_home_fragment, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is the module menu title for SMART_HOME; the other settings are passed
        // as null or false.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("SMART_HOME"), null, null, false, 14, null);
    }

    public static final class Companion {
    }
}
