/*
 * Shows one electric vehicle passed in the fragment arguments as a ChargingStation. The screen
 * lists its name, battery percentage and driving range, a maker and connector type derived from
 * the name, fixed battery figures, an image fetched with the session's encryption key, and a
 * website link. The parsed battery status sets the charge icon's glyph and color and decides
 * whether the battery views are shown. Views come through findCachedView, whose cache is emptied
 * when the view is destroyed. The view model is created in onRefresh and observed in onReset, and
 * onResultReceived sends the name given to setVehicleName to the view model.
 */
package app.electric_vehicle.charging;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.electricvehicle.ElectricVehicleViewModel;
import app.footprint2.ResponseObserver;
import app.image.GlideImageLoader;
import app.image.ImageLoader;
import app.metrics.codec.UiHelpers;
import app.profile.ProfileUtils;
import app.stations.ChargingStation;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import viewmodel.BaseViewModel;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ElectricVehicleDetailFragment extends BasePickerFragment {
    public static boolean isUpdateRequired;
    public static String lastFilterValue = "";
    public static final VehicleDetailCompanion companion = new VehicleDetailCompanion();
    public ArrayList<ChargingStation> electricVehicleList;
    public ChargingStation electricVehicle;
    /**
     * Starts empty and is replaced only by setVehicleName; onResultReceived passes it to the view
     * model as is.
     */
    public String vehicleName = "";
    /**
     * Assigned only in onRefresh, while onResultReceived and onReset dereference it, so onRefresh
     * must run before either of them.
     */
    public ElectricVehicleViewModel viewModel;
    public TextView websiteView;
    /**
     * Maps Integer view ids to views of the current layout; it must be emptied whenever that
     * layout is destroyed so no view from an old layout is handed out.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class VehicleDetailCompanion {
    }

    /**
     * Acts only on the ADD_UPDATE_ELECTRIC_VEHICLE action, hiding the loader and asking the view
     * model to add or update vehicleName. Any other type, including null, does nothing, because
     * equals is called on the literal.
     */
    public final void onResultReceived(String type) {
        if ("ADD_UPDATE_ELECTRIC_VEHICLE".equals(type)) {
            hideLoader();
            ElectricVehicleViewModel viewModel = this.viewModel;
            viewModel.addOrUpdateElectricVehicle(vehicleName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_ev_detail, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Double currentBatteryTemp;
        String str;
        String str2;
        Double avgDailyCost;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Both argument lookups yield null when the fragment has no arguments. A null vehicle is
        // tolerated by the text fields, but setup stops at the image step below.
        electricVehicle = arguments != null ? (ChargingStation) arguments.getParcelable("com.pelnelio.scm.ELECTRIC_VEHICLE") : null;
        electricVehicleList = arguments != null ? arguments.getParcelableArrayList("ELECTRIC_VEHICLE_LIST") : null;
        ChargingStation electricVehicle = this.electricVehicle;
        // Each value has its last character cut off before parsing, so "42%" gives 42.0; a missing
        // value is skipped below.
        if (electricVehicle == null || (str = electricVehicle.currentAverage) == null) {
            currentBatteryTemp = null;
        } else {
            currentBatteryTemp = Double.parseDouble(kotlin.text.StringsKt.dropLast(str, 1));
        }
        // A missing vehicle or currentAverage is skipped; the
        // parsed number is not used further.
        if (currentBatteryTemp != null) {
            currentBatteryTemp.doubleValue();
        }
        ChargingStation electricVehicle2 = this.electricVehicle;
        // parseDouble throws NumberFormatException when what remains after the cut is not a
        // number, as for an empty field.
        if (electricVehicle2 == null || (str2 = electricVehicle2.avgDailyCost) == null) {
            avgDailyCost = null;
        } else {
            avgDailyCost = Double.parseDouble(kotlin.text.StringsKt.dropLast(str2, 1));
        }
        // The same rule applies to avgDailyCost: null is skipped and the value is not shown.
        if (avgDailyCost != null) {
            avgDailyCost.doubleValue();
        }
        // The theme tint set here is replaced further down, where every branch of the
        // battery-level check sets the icon color again whenever the icon exists.
        IconTextView chargeStatusIconView = (IconTextView) findCachedView(R.id.ivChargeStatus);
        if (chargeStatusIconView != null) {
            chargeStatusIconView.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
        }
        View view2 = getView();
        // Looked up directly rather than through the cache; the underline and link steps below
        // require it to be non-null.
        this.websiteView = view2 != null ? (TextView) view2.findViewById(R.id.tvElectricCarWebsite) : null;
        ((SCMTextView) findCachedView(R.id.tvModelNumber)).setText(this.electricVehicle != null ? this.electricVehicle.name : null);
        ((SCMTextView) findCachedView(R.id.tvChargingPercentage)).setText(this.electricVehicle != null ? this.electricVehicle.batteryStatus : null);
        // The maker label is the first brand string, in the listed order, found anywhere in the
        // name ignoring case. A name containing two listed brands therefore shows the earlier one,
        // and a null or unmatched name shows an empty string.
        TextView electricVehicleMakerTextView = (SCMTextView) findCachedView(R.id.tvElectricVehicleMakerValue);
        if (electricVehicleMakerTextView != null) {
            String str3 = electricVehicle != null ? electricVehicle.name : null;
            String name2;
            if (str3 != null && kotlin.text.StringsKt.contains(str3, "Tesla", true)) {
                name2 = "Tesla";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Nissan", true)) {
                name2 = "Nissan";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Toyota", true)) {
                name2 = "Toyota";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Ford", true)) {
                name2 = "Ford";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Chevy", true)) {
                name2 = "Chevy";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Honda", true)) {
                name2 = "Honda";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "BMW", true)) {
                name2 = "BMW";
            } else if (str3 != null && kotlin.text.StringsKt.contains(str3, "Audi", true)) {
                name2 = "Audi";
            } else {
                name2 = "";
            }
            electricVehicleMakerTextView.setText(name2);
        }
        ((SCMTextView) findCachedView(R.id.tvCurrentDrivingRangeValue)).setText(this.electricVehicle != null ? this.electricVehicle.drivingRange : null);
        // Connector type uses the same first-match order on the name. The last two brands share
        // one branch with the same text as the third, and no match shows an empty string.
        TextView connectorTypeTextView = (SCMTextView) findCachedView(R.id.tvConnectorTypeValue);
        if (connectorTypeTextView != null) {
            String str4 = electricVehicle != null ? electricVehicle.name : null;
            String type2;
            if (str4 != null && kotlin.text.StringsKt.contains(str4, "Tesla", true)) {
                type2 = "Blue industrial adapter 16A";
            } else if (str4 != null && kotlin.text.StringsKt.contains(str4, "Nissan", true)) {
                type2 = "Type 2 , CHAdeMO";
            } else if (str4 != null && kotlin.text.StringsKt.contains(str4, "Toyota", true)) {
                type2 = "Type 2";
            } else if (str4 != null && kotlin.text.StringsKt.contains(str4, "Ford", true)) {
                type2 = "Type 1";
            } else if (str4 != null && kotlin.text.StringsKt.contains(str4, "Chevy", true)) {
                type2 = "J-172 connector";
            } else if (str4 != null && kotlin.text.StringsKt.contains(str4, "Honda", true)) {
                type2 = "OBD 2";
            } else if ((str4 != null && kotlin.text.StringsKt.contains(str4, "BMW", true))
                    || (str4 != null && kotlin.text.StringsKt.contains(str4, "Audi", true))) {
                type2 = "Type 2";
            } else {
                type2 = "";
            }
            connectorTypeTextView.setText(type2);
        }
        // These three battery figures are fixed text and do not depend on the vehicle.
        TextView batteryEfficiencyValue = (SCMTextView) findCachedView(R.id.tvBatteryEfficiencyValue);
        if (batteryEfficiencyValue != null) {
            batteryEfficiencyValue.setText("265 Wh/mi");
        }
        TextView batteryCapacityValue = (SCMTextView) findCachedView(R.id.tvBatteryCapacityValue);
        if (batteryCapacityValue != null) {
            batteryCapacityValue.setText("82.0 kWh");
        }
        TextView batteryUsableValue = (SCMTextView) findCachedView(R.id.tvBatteryUsableValue);
        if (batteryUsableValue != null) {
            batteryUsableValue.setText("76.0 kWh");
        }
        // The key depends on login state and is used both to build the image URL and by the image
        // loader.
        String encryptionKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
        // Called only for its check: it throws IllegalStateException when the fragment is not
        // attached to a context.
        requireContext();
        GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
        CommonHelper.Utils utils = CommonHelper.helper;
        ChargingStation electricVehicle5 = this.electricVehicle;
        String imagePath = electricVehicle5 != null ? electricVehicle5.imagePath : null;
        // A vehicle with an imagePath is required. Otherwise this throws a NullPointerException,
        // and the rest of setup, including the battery views, is skipped.
        Objects.requireNonNull(imagePath);
        Uri uri = Uri.parse(utils.buildImageUrl(imagePath, "EV", encryptionKey));
        SCMImageView scmImageView = (SCMImageView) findCachedView(R.id.imvElectricCar);
        // The image view must exist in the layout for the same reason.
        Objects.requireNonNull(scmImageView);
        ImageLoader.ImageLoaderDefaultImpls.loadUri(imageLoader, uri, encryptionKey, scmImageView, 0, 0, null, null, 2, 120, null);
        TextView textView = this.websiteView;
        Objects.requireNonNull(textView);
        // The website text is underlined and then given a link span whose text and linked part are
        // the same localized string; a click opens the vehicle URL through WebsiteClickSpan.
        utils.underlineText(textView);
        String udailog = utils.getStringResource(R.string.ML_ELECTRIC_VEHICLE_Navigation_EVURL);
        TextView textView2 = this.websiteView;
        Objects.requireNonNull(textView2);
        utils.linkSpanText(textView2, udailog, udailog, new WebsiteClickSpan(this));
        ChargingStation electricVehicle6 = this.electricVehicle;
        Integer batteryLevel;
        // Battery status gets the same last-character cut but is parsed as an int, so "80%" gives
        // 80 while "80.5%" throws NumberFormatException.
        if (electricVehicle6 != null && (str = electricVehicle6.batteryStatus) != null) {
            batteryLevel = Integer.parseInt(kotlin.text.StringsKt.dropLast(str, 1));
        } else {
            batteryLevel = null;
        }
        IconTextView chargeStatusIconView2 = (IconTextView) findCachedView(R.id.ivChargeStatus);
        if (chargeStatusIconView2 != null) {
            String display;
            // Ranges are inclusive and checked in order, so a shared boundary goes to the earlier
            // bucket: 1 shows the empty glyph, 25 low, 50 half, 75 the 75 glyph and 100 full.
            // Null, negative values and values above 100 fall through to the low glyph.
            if (batteryLevel != null && new kotlin.ranges.IntRange(0, 1).contains(batteryLevel.intValue())) {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_empty,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            } else if (batteryLevel != null && new kotlin.ranges.IntRange(1, 25).contains(batteryLevel.intValue())) {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_low,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            } else if (batteryLevel != null && new kotlin.ranges.IntRange(25, 50).contains(batteryLevel.intValue())) {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_half,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            } else if (batteryLevel != null && new kotlin.ranges.IntRange(50, 75).contains(batteryLevel.intValue())) {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_75,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            } else if (batteryLevel != null && new kotlin.ranges.IntRange(75, 100).contains(batteryLevel.intValue())) {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_full,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            } else {
                display = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_battery_low,
                        "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            }
            chargeStatusIconView2.setText(display);
        }
        // The color uses different cut points from the glyph. Exactly 0 gives ev_empty_color and 1
        // to 25 gives electric_vehicle_charge_status. Anything else, including null and 26 to 100,
        // gives ev_full_color, so 40 shows the half glyph in the full color.
        if (batteryLevel == null || batteryLevel.intValue() != 0) {
            if (batteryLevel != null && new kotlin.ranges.IntRange(1, 25).contains(batteryLevel.intValue())) {
                // The cache returns the same icon instance found earlier, so each branch recolors
                // the view already given its glyph.
                chargeStatusIconView2 = (IconTextView) findCachedView(R.id.ivChargeStatus);
                if (chargeStatusIconView2 != null) {
                    Context context2 = GlobalAccess.Companion.getGlobalAppContext();
                    Object lock = androidx.core.content.ContextCompat.class;
                    chargeStatusIconView2.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.electric_vehicle_charge_status));
                }
            } else {
                chargeStatusIconView2 = (IconTextView) findCachedView(R.id.ivChargeStatus);
                if (chargeStatusIconView2 != null) {
                    Context context2 = GlobalAccess.Companion.getGlobalAppContext();
                    Object lock = androidx.core.content.ContextCompat.class;
                    chargeStatusIconView2.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.ev_full_color));
                }
            }
        } else {
            chargeStatusIconView2 = (IconTextView) findCachedView(R.id.ivChargeStatus);
            if (chargeStatusIconView2 != null) {
                Context context2 = GlobalAccess.Companion.getGlobalAppContext();
                Object lock = androidx.core.content.ContextCompat.class;
                chargeStatusIconView2.setTextColor(androidx.core.content.ContextCompat.getColor(context2, R.color.ev_empty_color));
            }
        }
        // Only a battery level of exactly 0 hides the four battery views. Any other value,
        // including a missing status, shows them and returns before the hiding steps.
        if (batteryLevel == null || batteryLevel.intValue() != 0) {
            SCMTextView batteryPercentView = (SCMTextView) findCachedView(R.id.tvChargingPercentage);
            if (batteryPercentView != null) {
                AppUtils.showView(batteryPercentView);
            }
            IconTextView chargeStatusIconView4 = (IconTextView) findCachedView(R.id.ivChargeStatus);
            if (chargeStatusIconView4 != null) {
                AppUtils.showView(chargeStatusIconView4);
            }
            SCMTextView chargeStatusTextView = (SCMTextView) findCachedView(R.id.tvChargeStatus);
            if (chargeStatusTextView != null) {
                AppUtils.showView(chargeStatusTextView);
            }
            SCMTextView currentBatteryView = (SCMTextView) findCachedView(R.id.tvCurrentBattery);
            if (currentBatteryView != null) {
                AppUtils.showView(currentBatteryView);
            }
            return;
        }
        // Reached only for a level of 0, such as a status of "0%".
        SCMTextView batteryPercentView2 = (SCMTextView) findCachedView(R.id.tvChargingPercentage);
        if (batteryPercentView2 != null) {
            AppUtils.hideView(batteryPercentView2);
        }
        IconTextView chargeStatusIconView3 = (IconTextView) findCachedView(R.id.ivChargeStatus);
        if (chargeStatusIconView3 != null) {
            AppUtils.hideView(chargeStatusIconView3);
        }
        SCMTextView currentBatteryTextView = (SCMTextView) findCachedView(R.id.tvChargeStatus);
        if (currentBatteryTextView != null) {
            AppUtils.hideView(currentBatteryTextView);
        }
        SCMTextView batteryBar2 = (SCMTextView) findCachedView(R.id.tvCurrentBattery);
        if (batteryBar2 != null) {
            AppUtils.hideView(batteryBar2);
        }
    }

    // Looks a view up once and keeps it in the cache by id.
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(id);
        View associatedView = (View) linkedHashMap.get(valueOf);
        // A missing view is not stored. A lookup made before the view exists, or for an id absent
        // from the layout, returns null and is tried again on the next call.
        if (associatedView == null) {
            View view = getView();
            View findCachedView = view != null ? view.findViewById(id) : null;
            if (findCachedView != null) {
                linkedHashMap.put(valueOf, findCachedView);
                associatedView = findCachedView;
            }
        }
        return associatedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent tears down the view, so the next layout starts with fresh
        // lookups.
        this.viewCache.clear();
    }

    public final void setVehicleName(String str) {
        vehicleName = str;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The header carries the localized vehicle details title and one right icon. That icon is
        // built from the three-dots string, sized from the int_20 integer resource and wired to a
        // ClickDispatcher for this fragment.
        String resourceText = app.model2.AppUtils.getResourceText(R.string.ML_Vehicle_Details);

        ArrayList<ToolbarViews.ToolbarRightIcon> buttons = new ArrayList<>();
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        String resourceStr2 = UiHelpers.getResourceString(globalAccessCompanion, R.string.scm_three_dots, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
        int iconSize = ProfileUtils.getResourceInt(GlobalAccess.Companion, R.integer.int_20);
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 19);

        buttons.add(new ToolbarViews.ToolbarRightIcon(resourceStr2, clickDispatcher, 1, "Vehicle Details", iconSize, 0, 96));

        return buildListHeader(this, resourceText, buttons, false, 4, null);
    }

    @Override
    public void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same instance while the
        // fragment's view model store lives, so repeated refreshes reuse one view model.
        this.viewModel = new ViewModelProvider(this).get(ElectricVehicleViewModel.class);
    }

    @Override
    public void onReset() {
        ElectricVehicleViewModel viewModel = this.viewModel;
        // Both observers use this fragment as lifecycle owner, so they stop receiving results once
        // it is destroyed.
        viewModel.getAddUpdateResult().observe(this, new ResponseObserver(this, 9));
        BaseViewModel electricVehicleViewModel = this.viewModel;
        electricVehicleViewModel.resultLiveData.observe(this, new ObserverRouter(this, 18));
    }

    @Override
    public void clearViewCache() {
        // Empties the same cache as onDestroyView, so later findCachedView calls search the
        // current view again.
        viewCache.clear();
    }

}
