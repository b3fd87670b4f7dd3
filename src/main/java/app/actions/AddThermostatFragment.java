/*
 * Shows and edits one thermostat: ThermostatArgsFactory packs the chosen option and two device
 * records into fragment arguments, and onViewCreated unpacks them, builds the power-icon
 * backgrounds, wires the click and arc listeners and paints the screen. Painting takes two passes:
 * updateDeviceControls maps the deviceData flags onto the power icon and mode cards, then
 * updateThermostatUi rewrites those flags, the arc and the fan controls from the first device in
 * locationResult. deviceData is the state both passes share. View lookups go through
 * findCachedView, whose cache is emptied along with the view. onReset attaches LiveData observers
 * to the view model that onRefresh creates.
 */
package app.actions;

import app.metrics.codec.UiHelpers;

import app.core.GeneralUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BasePickerFragment;
import app.base2.ItemClickListener;
import app.base2.ToolbarViews;
import app.clicks.ClickHandler;
import app.device.model.ChangeableValues;
import app.device.model.DeviceInfo;
import app.device.model.DeviceSettings;
import app.device.model.FanSettings;
import app.device.model.ModeSettings;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.profile.ProfileUtils;
import app.smarthome2.SmartHomeViewModel;
import app.usage6.WeldaLiaSelectionListener;
import app.util2.AppUtils;
import app.util2.CommonHelper;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMArcView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.scm.module.smart_home.model.DeviceData;
import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult;
import com.pelnelio.tatapower.R;

import viewmodel.BaseViewModel;

import payment2.EventObserver2;

import checks.NullChecks;

import compat.ColorResolver;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The public fields are the state shared between the methods below; updateThermostatUi reads only
 * the first device of locationResult.
 */
public final class AddThermostatFragment extends BasePickerFragment {

    public String emptyLabel = "";
    /**
     * Parsed from the DEVICE_DETAIL_HONEYWELL argument in onViewCreated, and replaced by a new
     * empty SmartDeviceDataParse when that string is empty or fails to parse, provided arguments
     * exist.
     */
    public SmartDeviceDataParse honeywellDeviceData;
    /**
     * Working copy of the thermostat state: updateThermostatUi writes its power, mode, fan and
     * temperature values, and updateDeviceControls reads them. Once onViewCreated has seen
     * arguments it is never null.
     */
    public DeviceData deviceData;
    /**
     * Created in onRefresh; each use below is null-guarded, so calls made before onRefresh do
     * nothing.
     */
    public SmartHomeViewModel viewModel;

    /**
     * Built lazily once in onViewCreated. Because they are fragment fields rather than views, they
     * survive when the view is recreated.
     */
    public Drawable powerOnBackground;
    public Drawable powerOffBackground;
    public Drawable accentBackground;

    public int gap;
    public int offset;
    /**
     * Copied from the first device's changeable values in updateThermostatUi.
     */
    public int coolSetpoint;
    public int heatSetpoint;
    /**
     * Computed in updateThermostatUi as min + (setpoint - (max - min)) for each mode and passed to
     * the arc's dual progress in Auto mode. Both stay 0 until that computation first runs.
     */
    public int coolingTargetMin;
    public int heatingTargetMin;
    /**
     * Read by updateThermostatUi; while it is null that method does nothing at all.
     */
    public HoneywellAllLocationResult locationResult;


    /**
     * Shared builder for this fragment's argument Bundle.
     */
    public static final ThermostatArgsFactory factory = new ThermostatArgsFactory();
    /**
     * Raw map from view id (boxed Integer) to the View found for it. findCachedView fills it, and
     * clearViewCache and onDestroyView empty it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Builds the Bundle that onViewCreated reads back; the three keys used here must match the
     * ones read there exactly.
     */
    public static final class ThermostatArgsFactory {
        /**
         * Serialises both device records with Gson so they travel as plain strings. A null record
         * or a serialisation exception leaves an empty string under its key, and onViewCreated
         * checks that with AppUtils.isEmptyValue before parsing.
         */
        public final Bundle buildArguments(OptionItem selectedThermostat, DeviceData deviceData, SmartDeviceDataParse honeywellDeviceData) {
            Bundle bundle = new Bundle();
            // The option item is stored directly as a Parcelable, unlike the two JSON strings
            // below.
            bundle.putParcelable("SELECTED_THERMOSTATE_KEY", selectedThermostat);
            String str = "";
            String deviceJson = "";

            if (deviceData != null) {
                try {
                    Gson gson = new Gson();
                    deviceJson = gson.toJson(deviceData);
                    NullChecks.checkNotNullExpressionValue(deviceJson, "{\n                    Gs…Object)\n                }");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reset to empty so the key below always gets either the full JSON or an empty
                    // string, whatever point the exception came from.
                    deviceJson = "";
                }
            }

            // Written even when deviceData was null, so the reader always finds a string under
            // this key.
            bundle.putString("DEVICE_DETAIL_KEY", deviceJson);

            if (honeywellDeviceData != null) {
                try {
                    Gson gson2 = new Gson();
                    String honeywellJson = gson2.toJson(honeywellDeviceData);
                    NullChecks.checkNotNullExpressionValue(honeywellJson, "{\n                    Gs…Object)\n                }");
                    str = honeywellJson;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same convention: str stays empty when honeywellDeviceData is null or Gson throws.
            bundle.putString("DEVICE_DETAIL_HONEYWELL", str);
            return bundle;
        }

        public ThermostatArgsFactory() {
        }
    }


    /**
     * Styles one mode card with its icon and label. Selected cards get the theme border, a white
     * icon and an attachmentColor label. Unselected cards get the black/white circle border, with
     * both texts tinted from the theme's lineDividerColor. The unselected branch calls
     * requireActivity, so the fragment must be attached.
     */
    public final void applyCardState(MaterialCardView materialCardView, TextView textView, TextView textView2, boolean selected) {
        if (selected) {
            materialCardView.setBackgroundResource(R.drawable.border_theme_color);
            Object colorResolver = ColorResolver.instance;
            // Selected colours are resolved against the application context from GlobalAccess, not
            // against the activity theme.
            textView.setTextColor(ColorResolver.Resolver.resolve(GlobalAccess.Companion.getContext(), R.color.white));
            textView2.setTextColor(ColorResolver.Resolver.resolve(GlobalAccess.Companion.getContext(), R.color.attachmentColor));
        } else {
            materialCardView.setBackgroundResource(R.drawable.border_circle_black_white);
            Context baseContext = requireActivity();
            NullChecks.checkNotNullExpressionValue(baseContext, "requireActivity()");
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, resolveAttribute follows references down to a literal value;
            // typedValue.type then tells whether data holds a colour.
            baseContext.getTheme().resolveAttribute(R.attr.lineDividerColor, typedValue, true);
            int type = typedValue.type;
            // Types 28 through 31 are the TypedValue colour-int range (TYPE_FIRST_COLOR_INT to
            // TYPE_LAST_COLOR_INT), so data is an ARGB int only inside it. Outside that range -1,
            // which is opaque white, is used instead.
            if (28 <= type && type < 32) {
                textView.setTextColor(typedValue.data);
            } else {
                textView.setTextColor(-1);
            }
            // The same attribute is resolved a second time for the label, so icon and label end up
            // with the same colour.
            baseContext = requireActivity();
            NullChecks.checkNotNullExpressionValue(baseContext, "requireActivity()");
            TypedValue typedValue2 = new TypedValue();
            baseContext.getTheme().resolveAttribute(R.attr.lineDividerColor, typedValue2, true);
            int type2 = typedValue2.type;
            if (28 <= type2 && type2 < 32) {
                textView2.setTextColor(typedValue2.data);
            } else {
                textView2.setTextColor(-1);
            }
        }
    }

    /**
     * Paints the arc's enabled state, the power icon, the fan mode controls and the four mode
     * cards from the deviceData flags. In onViewCreated it runs before updateThermostatUi, which
     * then overwrites many of these views from the device result.
     */
    public final void updateDeviceControls() {
        // The whole method is skipped while deviceData is null, leaving the cards as the layout
        // defines them.
        if (this.deviceData != null) {
            ((SCMArcView) findCachedView(R.id.arcView)).setEnabled(this.deviceData.isPowerOn());
            // Powered on: each card is highlighted exactly when its flag is set. For example,
            // isCoolOn true with the others false leaves only the cool card selected.
            if (this.deviceData.isPowerOn()) {
                SCMTextView txtFanMode = (SCMTextView) findCachedView(R.id.txtFanMode);
                NullChecks.checkNotNullExpressionValue(txtFanMode, "txtFanMode");
                // The fan mode label and radio group are shown here; updateThermostatUi later
                // hides them when fan mode is off.
                AppUtils.showView(txtFanMode);
                FlexBoxRadioGroup rgFanModes = (FlexBoxRadioGroup) findCachedView(R.id.rgFanModes);
                NullChecks.checkNotNullExpressionValue(rgFanModes, "rgFanModes");
                AppUtils.showView(rgFanModes);
                ((IconTextView) findCachedView(R.id.icPowerOnOff)).setBackground(powerOnBackground);

                MaterialCardView ecoCardView = (MaterialCardView) findCachedView(R.id.ecoCardView);
                NullChecks.checkNotNullExpressionValue(ecoCardView, "ecoCardView");
                IconTextView icEco = (IconTextView) findCachedView(R.id.icEco);
                NullChecks.checkNotNullExpressionValue(icEco, "icEco");
                SCMTextView txtEco = (SCMTextView) findCachedView(R.id.txtEco);
                NullChecks.checkNotNullExpressionValue(txtEco, "txtEco");
                applyCardState(ecoCardView, icEco, txtEco, this.deviceData.isEcoOn());

                MaterialCardView coolCardView = (MaterialCardView) findCachedView(R.id.coolCardView);
                NullChecks.checkNotNullExpressionValue(coolCardView, "coolCardView");
                IconTextView icCool = (IconTextView) findCachedView(R.id.icCool);
                NullChecks.checkNotNullExpressionValue(icCool, "icCool");
                SCMTextView txtCool = (SCMTextView) findCachedView(R.id.txtCool);
                NullChecks.checkNotNullExpressionValue(txtCool, "txtCool");
                applyCardState(coolCardView, icCool, txtCool, this.deviceData.isCoolOn());

                MaterialCardView heatCardView = (MaterialCardView) findCachedView(R.id.heatCardView);
                NullChecks.checkNotNullExpressionValue(heatCardView, "heatCardView");
                IconTextView icHeat = (IconTextView) findCachedView(R.id.icHeat);
                NullChecks.checkNotNullExpressionValue(icHeat, "icHeat");
                SCMTextView txtHeat = (SCMTextView) findCachedView(R.id.txtHeat);
                NullChecks.checkNotNullExpressionValue(txtHeat, "txtHeat");
                applyCardState(heatCardView, icHeat, txtHeat, this.deviceData.isHeatOn());

                MaterialCardView fanCardView = (MaterialCardView) findCachedView(R.id.fanCardView);
                NullChecks.checkNotNullExpressionValue(fanCardView, "fanCardView");
                IconTextView icFan = (IconTextView) findCachedView(R.id.icFan);
                NullChecks.checkNotNullExpressionValue(icFan, "icFan");
                SCMTextView txtFan = (SCMTextView) findCachedView(R.id.txtFan);
                NullChecks.checkNotNullExpressionValue(txtFan, "txtFan");
                applyCardState(fanCardView, icFan, txtFan, this.deviceData.isFanModeOn());
                // Returning here keeps the powered-off styling below from running.
                return;
            }
            // Powered off: the arc is disabled above, the eco, cool and heat cards are drawn
            // unselected whatever their flags say, and the fan card is drawn selected.
            SCMTextView txtFanMode2 = (SCMTextView) findCachedView(R.id.txtFanMode);
            NullChecks.checkNotNullExpressionValue(txtFanMode2, "txtFanMode");
            AppUtils.showView(txtFanMode2);
            FlexBoxRadioGroup rgFanModes2 = (FlexBoxRadioGroup) findCachedView(R.id.rgFanModes);
            NullChecks.checkNotNullExpressionValue(rgFanModes2, "rgFanModes");
            AppUtils.showView(rgFanModes2);
            ((IconTextView) findCachedView(R.id.icPowerOnOff)).setBackground(powerOffBackground);

            MaterialCardView ecoCardView2 = (MaterialCardView) findCachedView(R.id.ecoCardView);
            NullChecks.checkNotNullExpressionValue(ecoCardView2, "ecoCardView");
            IconTextView icEco2 = (IconTextView) findCachedView(R.id.icEco);
            NullChecks.checkNotNullExpressionValue(icEco2, "icEco");
            SCMTextView txtEco2 = (SCMTextView) findCachedView(R.id.txtEco);
            NullChecks.checkNotNullExpressionValue(txtEco2, "txtEco");
            applyCardState(ecoCardView2, icEco2, txtEco2, false);

            MaterialCardView coolCardView2 = (MaterialCardView) findCachedView(R.id.coolCardView);
            NullChecks.checkNotNullExpressionValue(coolCardView2, "coolCardView");
            IconTextView icCool2 = (IconTextView) findCachedView(R.id.icCool);
            NullChecks.checkNotNullExpressionValue(icCool2, "icCool");
            SCMTextView txtCool2 = (SCMTextView) findCachedView(R.id.txtCool);
            NullChecks.checkNotNullExpressionValue(txtCool2, "txtCool");
            applyCardState(coolCardView2, icCool2, txtCool2, false);

            MaterialCardView heatCardView2 = (MaterialCardView) findCachedView(R.id.heatCardView);
            NullChecks.checkNotNullExpressionValue(heatCardView2, "heatCardView");
            IconTextView icHeat2 = (IconTextView) findCachedView(R.id.icHeat);
            NullChecks.checkNotNullExpressionValue(icHeat2, "icHeat");
            SCMTextView txtHeat2 = (SCMTextView) findCachedView(R.id.txtHeat);
            NullChecks.checkNotNullExpressionValue(txtHeat2, "txtHeat");
            applyCardState(heatCardView2, icHeat2, txtHeat2, false);

            MaterialCardView fanCardView2 = (MaterialCardView) findCachedView(R.id.fanCardView);
            NullChecks.checkNotNullExpressionValue(fanCardView2, "fanCardView");
            IconTextView icFan2 = (IconTextView) findCachedView(R.id.icFan);
            NullChecks.checkNotNullExpressionValue(icFan2, "icFan");
            SCMTextView txtFan2 = (SCMTextView) findCachedView(R.id.txtFan);
            NullChecks.checkNotNullExpressionValue(txtFan2, "txtFan");
            applyCardState(fanCardView2, icFan2, txtFan2, true);
        }
    }

    /**
     * Copies the first device of locationResult into deviceData and the views: unit, setpoint,
     * outdoor temperature, humidity, power and mode cards, fan state and fan mode radio, arc
     * maximum and room name. It then derives the arc targets. The many NullChecks calls mean the
     * first device is expected to carry changeable values, settings with a fan section, and all
     * four min and max setpoints.
     */
    public final void updateThermostatUi() {
        HoneywellAllLocationResult honeywellAllLocationResult = this.locationResult;
        if (honeywellAllLocationResult != null) {
            List<DeviceInfo> devices;
            // The block is entered when the device list is non-empty, and also when getDevices()
            // returns null, because only an explicitly empty list makes the inner test true.
            if (!(honeywellAllLocationResult != null && (devices = honeywellAllLocationResult.getDevices()) != null && devices.size() == 0)) {
                HoneywellAllLocationResult honeywellAllLocationResult2 = this.locationResult;
                List<DeviceInfo> devices2 = honeywellAllLocationResult2 != null ? honeywellAllLocationResult2.getDevices() : null;
                NullChecks.checkNotNull(devices2);
                // Only index 0 is read; any other devices in the result are ignored.
                DeviceInfo deviceInfo = devices2.get(0);
                DeviceData deviceData = this.deviceData;
                if (deviceData != null) {
                    // Any unit string other than exactly "Fahrenheit", null included, maps to "C".
                    deviceData.setUnit(NullChecks.areEqual(deviceInfo.getUnits(), "Fahrenheit") ? "F" : "C");
                }
                DeviceData deviceData2 = this.deviceData;
                if (deviceData2 != null) {
                    ChangeableValues changeableValues = deviceInfo.getChangeableValues();
                    // The heat setpoint is stored as the default temperature; the Cool branch
                    // below replaces it with the cool setpoint.
                    Integer targetTemperature = changeableValues != null ? changeableValues.getHeatSetpoint() : null;
                    NullChecks.checkNotNull(targetTemperature);
                    deviceData2.setTempValue(targetTemperature);
                }

                TextView textView = (SCMTextView) findCachedView(R.id.txtOutsideTempValue);
                String outdoorTemperature = String.valueOf(deviceInfo.getOutdoorTemperature());
                DeviceData deviceData3 = this.deviceData;
                String unit = deviceData3 != null ? deviceData3.getUnit() : null;
                NullChecks.checkNotNull(unit);
                // Example: an outdoor temperature of 72 with unit "F" is joined by
                // ProfileUtils.concat. The span below then enlarges characters 0 to 2, the length
                // of "72", to twice the size.
                String temperatureText = ProfileUtils.concat(outdoorTemperature, unit);
                SpannableString spannableString = new SpannableString(temperatureText);
                spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, outdoorTemperature.length(), 0);
                textView.setText(spannableString);

                SCMArcView arcView2 = (SCMArcView) findCachedView(R.id.arcView);
                String humidityLabel = app.model2.AppUtils.getResourceText(R.string.ml_inside_humidity);
                // Example: an indoor humidity of 45 gives "<inside humidity label>: 45%" under the
                // arc.
                arcView2.setBottomCenterText(humidityLabel + ": " + deviceInfo.getIndoorHumidity() + '%');

                ChangeableValues changeableValues2 = deviceInfo.getChangeableValues();
                // Power counts as on for every mode other than exactly "Off", including a null
                // mode or missing changeable values.
                if (!NullChecks.areEqual(changeableValues2 != null ? changeableValues2.getMode() : null, "Off")) {
                    DeviceData deviceData4 = this.deviceData;
                    if (deviceData4 != null) {
                        // The power flag and icon are switched on and the arc re-enabled before
                        // the mode branches pick a card.
                        deviceData4.setPowerOn(true);
                    }
                    ((IconTextView) findCachedView(R.id.icPowerOnOff)).setBackground(powerOnBackground);
                    ((SCMArcView) findCachedView(R.id.arcView)).setEnabled(true);

                    ChangeableValues changeableValues3 = deviceInfo.getChangeableValues();
                    String mode = changeableValues3 != null ? changeableValues3.getMode() : null;
                    if (mode != null) {
                        // String switch: each case label is the hash of a mode string and equals
                        // confirms the match. Only the exact strings "Auto", "Cool" and "Heat"
                        // change anything; any other mode leaves the flags and cards as
                        // updateDeviceControls drew them.
                        switch (mode.hashCode()) {
                            case 2052559:
                                if (mode.equals("Auto")) {
                                    // Auto is represented through the eco flag: eco on, heat and
                                    // cool off, and the eco card highlighted. The heat and cool
                                    // cards are not redrawn in this branch.
                                    DeviceData deviceData5 = this.deviceData;
                                    if (deviceData5 != null) {
                                        deviceData5.setHeatOn(false);
                                    }

                                    DeviceData deviceData6 = this.deviceData;
                                    if (deviceData6 != null) {
                                        deviceData6.setEcoOn(true);
                                    }

                                    DeviceData deviceData7 = this.deviceData;
                                    if (deviceData7 != null) {
                                        deviceData7.setCoolOn(false);
                                    }

                                    MaterialCardView ecoCardView3 = (MaterialCardView) findCachedView(R.id.ecoCardView);
                                    NullChecks.checkNotNullExpressionValue(ecoCardView3, "ecoCardView");
                                    IconTextView icEco3 = (IconTextView) findCachedView(R.id.icEco);
                                    NullChecks.checkNotNullExpressionValue(icEco3, "icEco");
                                    SCMTextView txtEco3 = (SCMTextView) findCachedView(R.id.txtEco);
                                    NullChecks.checkNotNullExpressionValue(txtEco3, "txtEco");
                                    applyCardState(ecoCardView3, icEco3, txtEco3, true);
                                }
                                break;

                            case 2106217:
                                if (mode.equals("Cool")) {
                                    DeviceData deviceData8 = this.deviceData;
                                    if (deviceData8 != null) {
                                        deviceData8.setHeatOn(false);
                                    }

                                    DeviceData deviceData9 = this.deviceData;
                                    if (deviceData9 != null) {
                                        deviceData9.setEcoOn(false);
                                    }

                                    DeviceData deviceData10 = this.deviceData;
                                    if (deviceData10 != null) {
                                        deviceData10.setCoolOn(true);
                                    }

                                    DeviceData deviceData11 = this.deviceData;
                                    if (deviceData11 != null) {
                                        ChangeableValues changeableValues4 = deviceInfo.getChangeableValues();
                                        Integer coolTarget = changeableValues4 != null ? changeableValues4.getCoolSetpoint() : null;
                                        NullChecks.checkNotNull(coolTarget);
                                        // In Cool mode the working temperature becomes the cool
                                        // setpoint, which the arc shows further down.
                                        deviceData11.setTempValue(coolTarget);
                                    }

                                    MaterialCardView coolCardView3 = (MaterialCardView) findCachedView(R.id.coolCardView);
                                    NullChecks.checkNotNullExpressionValue(coolCardView3, "coolCardView");
                                    IconTextView icCool3 = (IconTextView) findCachedView(R.id.icCool);
                                    NullChecks.checkNotNullExpressionValue(icCool3, "icCool");
                                    SCMTextView txtCool3 = (SCMTextView) findCachedView(R.id.txtCool);
                                    NullChecks.checkNotNullExpressionValue(txtCool3, "txtCool");
                                    applyCardState(coolCardView3, icCool3, txtCool3, true);
                                }
                                break;

                            case 2245136:
                                if (mode.equals("Heat")) {
                                    DeviceData deviceData12 = this.deviceData;
                                    if (deviceData12 != null) {
                                        deviceData12.setHeatOn(true);
                                    }

                                    DeviceData deviceData13 = this.deviceData;
                                    if (deviceData13 != null) {
                                        deviceData13.setEcoOn(false);
                                    }

                                    DeviceData deviceData14 = this.deviceData;
                                    if (deviceData14 != null) {
                                        deviceData14.setCoolOn(false);
                                    }

                                    DeviceData deviceData15 = this.deviceData;
                                    if (deviceData15 != null) {
                                        ChangeableValues changeableValues5 = deviceInfo.getChangeableValues();
                                        Integer heatTarget = changeableValues5 != null ? changeableValues5.getHeatSetpoint() : null;
                                        NullChecks.checkNotNull(heatTarget);
                                        // Heat mode stores the heat setpoint again, the same value
                                        // set as the default above.
                                        deviceData15.setTempValue(heatTarget);
                                    }

                                    MaterialCardView heatCardView3 = (MaterialCardView) findCachedView(R.id.heatCardView);
                                    NullChecks.checkNotNullExpressionValue(heatCardView3, "heatCardView");
                                    IconTextView icHeat3 = (IconTextView) findCachedView(R.id.icHeat);
                                    NullChecks.checkNotNullExpressionValue(icHeat3, "icHeat");
                                    SCMTextView txtHeat3 = (SCMTextView) findCachedView(R.id.txtHeat);
                                    NullChecks.checkNotNullExpressionValue(txtHeat3, "txtHeat");
                                    applyCardState(heatCardView3, icHeat3, txtHeat3, true);
                                }
                                break;
                        }
                    }
                } else {
                    // Mode "Off": only the power flag and icon change, and the mode and fan flags
                    // keep their earlier values.
                    DeviceData deviceData16 = this.deviceData;
                    if (deviceData16 != null) {
                        deviceData16.setPowerOn(false);
                    }

                    ((IconTextView) findCachedView(R.id.icPowerOnOff)).setBackground(powerOffBackground);
                }

                // The running state comes from settings.fan.fanRunning. bool stays null when
                // settings or the fan section is missing, and NullChecks.checkNotNull is then
                // given null.
                DeviceSettings deviceSettings = deviceInfo.getSettings();
                boolean fanRunning = false;
                Boolean bool = null;

                if (deviceSettings != null) {
                    FanSettings fanSettings = deviceSettings.getFan();

                    if (fanSettings != null) {
                        Boolean isFanRunning = fanSettings.getFanRunning();
                        bool = isFanRunning;
                    }
                }

                NullChecks.checkNotNull(bool);
                fanRunning = bool.booleanValue();

                // The fan card mirrors the running state: setFanModeOn stores it and isFanModeOn
                // is read back to choose the card style, so card and flag agree in both branches.
                if (fanRunning) {
                    DeviceData deviceData17 = this.deviceData;
                    if (deviceData17 != null) {
                        deviceData17.setFanModeOn(true);
                    }

                    MaterialCardView fanCardView3 = (MaterialCardView) findCachedView(R.id.fanCardView);
                    NullChecks.checkNotNullExpressionValue(fanCardView3, "fanCardView");
                    IconTextView icFan3 = (IconTextView) findCachedView(R.id.icFan);
                    NullChecks.checkNotNullExpressionValue(icFan3, "icFan");
                    SCMTextView txtFan3 = (SCMTextView) findCachedView(R.id.txtFan);
                    NullChecks.checkNotNullExpressionValue(txtFan3, "txtFan");

                    DeviceData deviceData18 = this.deviceData;
                    Boolean bool2 = deviceData18 != null ? deviceData18.isFanModeOn() : null;

                    NullChecks.checkNotNull(bool2);
                    applyCardState(fanCardView3, icFan3, txtFan3, bool2.booleanValue());
                } else {
                    DeviceData deviceData19 = this.deviceData;
                    if (deviceData19 != null) {
                        deviceData19.setFanModeOn(false);
                    }

                    MaterialCardView fanCardView4 = (MaterialCardView) findCachedView(R.id.fanCardView);
                    NullChecks.checkNotNullExpressionValue(fanCardView4, "fanCardView");
                    IconTextView icFan4 = (IconTextView) findCachedView(R.id.icFan);
                    NullChecks.checkNotNullExpressionValue(icFan4, "icFan");
                    SCMTextView txtFan4 = (SCMTextView) findCachedView(R.id.txtFan);
                    NullChecks.checkNotNullExpressionValue(txtFan4, "txtFan");

                    DeviceData deviceData20 = this.deviceData;
                    Boolean bool3 = deviceData20 != null ? deviceData20.isFanModeOn() : null;

                    NullChecks.checkNotNull(bool3);
                    applyCardState(fanCardView4, icFan4, txtFan4, bool3.booleanValue());
                }

                DeviceData deviceData21 = this.deviceData;
                Boolean bool4 = deviceData21 != null ? deviceData21.isFanModeOn() : null;
                NullChecks.checkNotNull(bool4);

                // The fan mode choices are shown only while fan mode is on; otherwise both views
                // are hidden with AppUtils.setGone.
                if (bool4.booleanValue()) {
                    SCMTextView txtFanMode3 = (SCMTextView) findCachedView(R.id.txtFanMode);
                    NullChecks.checkNotNullExpressionValue(txtFanMode3, "txtFanMode");
                    AppUtils.showView(txtFanMode3);
                    FlexBoxRadioGroup rgFanModes3 = (FlexBoxRadioGroup) findCachedView(R.id.rgFanModes);
                    NullChecks.checkNotNullExpressionValue(rgFanModes3, "rgFanModes");
                    AppUtils.showView(rgFanModes3);
                } else {
                    SCMTextView txtFanMode4 = (SCMTextView) findCachedView(R.id.txtFanMode);
                    NullChecks.checkNotNullExpressionValue(txtFanMode4, "txtFanMode");
                    AppUtils.setGone(txtFanMode4);
                    FlexBoxRadioGroup rgFanModes4 = (FlexBoxRadioGroup) findCachedView(R.id.rgFanModes);
                    NullChecks.checkNotNullExpressionValue(rgFanModes4, "rgFanModes");
                    AppUtils.setGone(rgFanModes4);
                }

                ChangeableValues changeableValues6 = deviceInfo.getChangeableValues();
                Integer heatSetpointValue = changeableValues6 != null ? changeableValues6.getHeatSetpoint() : null;

                NullChecks.checkNotNull(heatSetpointValue);
                // These fields keep the latest setpoints for use outside this method.
                heatSetpoint = heatSetpointValue.intValue();

                ChangeableValues changeableValues7 = deviceInfo.getChangeableValues();
                Integer coolSetpointValue = changeableValues7 != null ? changeableValues7.getCoolSetpoint() : null;

                NullChecks.checkNotNull(coolSetpointValue);
                coolSetpoint = coolSetpointValue.intValue();

                // Fan mode is read from settings.fan.changeableValues.mode. When the fan section
                // or its changeable values are absent, mode2 stays null and no radio button or fan
                // flag changes.
                DeviceSettings deviceSettings2 = deviceInfo.getSettings();
                NullChecks.checkNotNull(deviceSettings2);
                String mode2 = null;

                FanSettings fanSettings2 = deviceSettings2.getFan();
                ModeSettings modeSettings = fanSettings2 != null ? fanSettings2.getChangeableValues() : null;

                if (modeSettings != null) {
                    mode2 = modeSettings.getMode();
                }

                if (mode2 != null) {
                    // Same hash-then-equals switch. "Circulate", "Auto" and "On" each check one
                    // radio button and set exactly one of the fan-auto, fan-circulate and fan-on
                    // flags, clearing the other two.
                    switch (mode2.hashCode()) {
                        case -1487016508:
                            if (mode2.equals("Circulate")) {
                                ((SCMRadioButton) findCachedView(R.id.rbCirculate)).setChecked(true);
                                DeviceData deviceData22 = this.deviceData;
                                if (deviceData22 != null) {
                                    deviceData22.setFanModeAutoOn(false);
                                }

                                DeviceData deviceData23 = this.deviceData;
                                if (deviceData23 != null) {
                                    deviceData23.setFanModeCirculateOn(true);
                                }

                                DeviceData deviceData24 = this.deviceData;
                                if (deviceData24 != null) {
                                    deviceData24.setFanOn(false);
                                }
                            }
                            break;

                        case 2052559:
                            if (mode2.equals("Auto")) {
                                ((SCMRadioButton) findCachedView(R.id.rbAuto)).setChecked(true);
                                DeviceData deviceData25 = this.deviceData;
                                if (deviceData25 != null) {
                                    deviceData25.setFanModeAutoOn(true);
                                }

                                DeviceData deviceData26 = this.deviceData;
                                if (deviceData26 != null) {
                                    deviceData26.setFanModeCirculateOn(false);
                                }

                                DeviceData deviceData27 = this.deviceData;
                                if (deviceData27 != null) {
                                    deviceData27.setFanOn(false);
                                }
                            }
                            break;

                        case 2559:
                            if (mode2.equals("On")) {
                                ((SCMRadioButton) findCachedView(R.id.rbOn)).setChecked(true);
                                DeviceData deviceData28 = this.deviceData;
                                if (deviceData28 != null) {
                                    deviceData28.setFanModeAutoOn(false);
                                }

                                DeviceData deviceData29 = this.deviceData;
                                if (deviceData29 != null) {
                                    deviceData29.setFanModeCirculateOn(false);
                                }

                                DeviceData deviceData30 = this.deviceData;
                                if (deviceData30 != null) {
                                    deviceData30.setFanOn(true);
                                }
                            }
                            break;
                    }
                }

                // The arc maximum follows the active mode: heat uses maxHeatSetpoint, cool uses
                // maxCoolSetpoint, and when neither flag is set, as in Auto, the previous maximum
                // stays.
                DeviceData deviceData31 = this.deviceData;
                Boolean bool5 = deviceData31 != null ? deviceData31.isHeatOn() : null;

                NullChecks.checkNotNull(bool5);
                if (bool5.booleanValue()) {
                    SCMArcView arcView3 = (SCMArcView) findCachedView(R.id.arcView);
                    HoneywellAllLocationResult honeywellAllLocationResult7 = this.locationResult;
                    // The list is fetched again and its size checked, so an empty or null list, or
                    // a missing maximum, falls back to a maximum of 0 rather than indexing into
                    // the list.
                    int deviceCount = 0;

                    if (honeywellAllLocationResult7 != null) {
                        List<DeviceInfo> devices7 = honeywellAllLocationResult7.getDevices();

                        if (devices7 != null) {
                            deviceCount = devices7.size();
                        }
                    }

                    HoneywellAllLocationResult honeywellAllLocationResult8;
                    List<DeviceInfo> devices8;
                    DeviceInfo deviceInfo4;
                    Integer maxHeatSetpoint;
                    int maxHeatSetpointValue;
                    if (deviceCount > 0 && (honeywellAllLocationResult8 = this.locationResult) != null
                            && (devices8 = honeywellAllLocationResult8.getDevices()) != null
                            && (deviceInfo4 = devices8.get(0)) != null
                            && (maxHeatSetpoint = deviceInfo4.getMaxHeatSetpoint()) != null) {
                        maxHeatSetpointValue = maxHeatSetpoint.intValue();
                    } else {
                        maxHeatSetpointValue = 0;
                    }
                    // In heat mode the arc's upper bound is the maximum heat setpoint, for example
                    // 90, or 0 under the fallback above.
                    arcView3.setMax(maxHeatSetpointValue);
                } else {
                    // Reached only when heat is off; isCoolOn is required to be non-null, like
                    // isHeatOn above.
                    DeviceData deviceData32 = this.deviceData;
                    Boolean bool6 = deviceData32 != null ? deviceData32.isCoolOn() : null;

                    NullChecks.checkNotNull(bool6);
                    if (bool6.booleanValue()) {
                        SCMArcView arcView32 = (SCMArcView) findCachedView(R.id.arcView);
                        HoneywellAllLocationResult honeywellAllLocationResult9 = this.locationResult;
                        int deviceCount = 0;

                        if (honeywellAllLocationResult9 != null) {
                            List<DeviceInfo> devices9 = honeywellAllLocationResult9.getDevices();

                            if (devices9 != null) {
                                deviceCount = devices9.size();
                            }
                        }

                        HoneywellAllLocationResult honeywellAllLocationResult10;
                        List<DeviceInfo> devices10;
                        DeviceInfo deviceInfo5;
                        Integer maxCoolSetpoint;
                        int maxCoolSetpointVal;
                        if (deviceCount > 0 && (honeywellAllLocationResult10 = this.locationResult) != null
                                && (devices10 = honeywellAllLocationResult10.getDevices()) != null
                                && (deviceInfo5 = devices10.get(0)) != null
                                && (maxCoolSetpoint = deviceInfo5.getMaxCoolSetpoint()) != null) {
                            maxCoolSetpointVal = maxCoolSetpoint.intValue();
                        } else {
                            maxCoolSetpointVal = 0;
                        }
                        arcView32.setMax(maxCoolSetpointVal);
                    }
                }

                ((SCMTextView) findCachedView(R.id.txtRoomType)).setText(deviceInfo.getName());
            }

            // The target computation runs whenever locationResult is non-null and its list is not
            // explicitly empty, the same cases as the block above.
            HoneywellAllLocationResult honeywellAllLocationResult11 = this.locationResult;
            List<DeviceInfo> devices11;
            boolean hasNoDevices = honeywellAllLocationResult11 != null
                    && (devices11 = honeywellAllLocationResult11.getDevices()) != null
                    && devices11.size() == 0;

            if (!hasNoDevices) {
                HoneywellAllLocationResult honeywellAllLocationResult12 = this.locationResult;
                List<DeviceInfo> devices12 = honeywellAllLocationResult12 != null ? honeywellAllLocationResult12.getDevices() : null;

                NullChecks.checkNotNull(devices12);
                DeviceInfo deviceInfo6 = devices12.get(0);
                Integer maxCoolSetpoint2 = deviceInfo6.getMaxCoolSetpoint();

                NullChecks.checkNotNull(maxCoolSetpoint2);
                int maxCoolSetpointValue2 = maxCoolSetpoint2.intValue();
                Integer minCoolSetpoint2 = deviceInfo6.getMinCoolSetpoint();

                NullChecks.checkNotNull(minCoolSetpoint2);
                // coolRange is the width of the allowed cool band; for example, a max of 90 and a
                // min of 50 give 40.
                int coolRange = maxCoolSetpointValue2 - minCoolSetpoint2.intValue();
                Integer maxHeatSetpoint2 = deviceInfo6.getMaxHeatSetpoint();

                NullChecks.checkNotNull(maxHeatSetpoint2);
                int maxHeatSetpointValue2 = maxHeatSetpoint2.intValue();
                Integer minHeatSetpoint2 = deviceInfo6.getMinHeatSetpoint();

                NullChecks.checkNotNull(minHeatSetpoint2);
                int heatRange = maxHeatSetpointValue2 - minHeatSetpoint2.intValue();
                ChangeableValues changeableValues8 = deviceInfo6.getChangeableValues();
                Integer coolSetpoint2 = changeableValues8 != null ? changeableValues8.getCoolSetpoint() : null;

                NullChecks.checkNotNull(coolSetpoint2);
                // Continuing the example, a cool setpoint of 75 gives coolOffset 75 - 40 = 35 and
                // coolingTargetMin 50 + 35 = 85.
                int coolOffset = coolSetpoint2.intValue() - coolRange;
                Integer minCoolSetpoint3 = deviceInfo6.getMinCoolSetpoint();

                NullChecks.checkNotNull(minCoolSetpoint3);
                coolingTargetMin = minCoolSetpoint3.intValue() + coolOffset;

                ChangeableValues changeableValues9 = deviceInfo6.getChangeableValues();
                Integer heatSetpoint2 = changeableValues9 != null ? changeableValues9.getHeatSetpoint() : null;

                NullChecks.checkNotNull(heatSetpoint2);
                // Heat example: max 90, min 40 and setpoint 70 give heatRange 50, heatOffset 20
                // and heatingTargetMin 40 + 20 = 60.
                int heatOffset = heatSetpoint2.intValue() - heatRange;
                Integer minHeatSetpoint3 = deviceInfo6.getMinHeatSetpoint();

                NullChecks.checkNotNull(minHeatSetpoint3);
                heatingTargetMin = minHeatSetpoint3.intValue() + heatOffset;

                ChangeableValues changeableValues10 = deviceInfo6.getChangeableValues();

                // Auto mode clears the unit and both corner texts and shows the two targets as
                // dual progress. Cool and Heat show a single progress from deviceData's
                // temperature, with that mode's min and max in the corners. Any other mode leaves
                // the arc texts as they were.
                if (NullChecks.areEqual(changeableValues10 != null ? changeableValues10.getMode() : null, "Auto")) {
                    ((SCMArcView) findCachedView(R.id.arcView)).setUnitText((String) null);
                    ((SCMArcView) findCachedView(R.id.arcView)).setBottomLeftText((String) null);
                    ((SCMArcView) findCachedView(R.id.arcView)).setBottomRightText((String) null);
                    ((SCMArcView) findCachedView(R.id.arcView)).animateDualProgress(coolingTargetMin, heatingTargetMin);
                } else {
                    Integer setpoint = null;
                    ChangeableValues changeableValues11 = deviceInfo6.getChangeableValues();

                    if (NullChecks.areEqual(changeableValues11 != null ? changeableValues11.getMode() : null, "Cool")) {
                        SCMArcView arcView4 = (SCMArcView) findCachedView(R.id.arcView);
                        DeviceData deviceData33 = this.deviceData;
                        if (deviceData33 != null) {
                            // For a non-null deviceData, tempValue here is the cool setpoint
                            // stored in the Cool branch above.
                            setpoint = deviceData33.getTempValue();
                        }
                        NullChecks.checkNotNull(setpoint);
                        // The progress animates to the stored temperature, for example 75 for a
                        // cool setpoint of 75.
                        arcView4.setProgressWithAnimation(setpoint);
                        SCMArcView arcView5 = (SCMArcView) findCachedView(R.id.arcView);
                        String minLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Billing_Min);
                        // Example: a min cool setpoint of 50 gives "<min label>: 50".
                        arcView5.setBottomLeftText(minLabel + ": " + deviceInfo6.getMinCoolSetpoint());
                        SCMArcView arcView6 = (SCMArcView) findCachedView(R.id.arcView);
                        String maxLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Max);
                        arcView6.setBottomRightText(maxLabel + ": " + deviceInfo6.getMaxCoolSetpoint() + "\"");
                    } else {
                        ChangeableValues changeableValues12 = deviceInfo6.getChangeableValues();

                        if (NullChecks.areEqual(changeableValues12 != null ? changeableValues12.getMode() : null, "Heat")) {
                            SCMArcView arcView7 = (SCMArcView) findCachedView(R.id.arcView);
                            DeviceData deviceData34 = this.deviceData;
                            if (deviceData34 != null) {
                                // In Heat mode, tempValue holds the heat setpoint stored above.
                                setpoint = deviceData34.getTempValue();
                            }
                            NullChecks.checkNotNull(setpoint);
                            arcView7.setProgressWithAnimation(setpoint);
                            SCMArcView arcView8 = (SCMArcView) findCachedView(R.id.arcView);
                            String minLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Billing_Min);
                            arcView8.setBottomLeftText(minLabel + ": " + deviceInfo6.getMinHeatSetpoint());
                            SCMArcView arcView9 = (SCMArcView) findCachedView(R.id.arcView);
                            String maxLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Max);
                            arcView9.setBottomRightText(maxLabel + ": " + deviceInfo6.getMaxHeatSetpoint() + "\"");
                        }
                    }
                }
            }
        }
    }

    /**
     * Lifecycle entry point for the screen, and the order matters. The backgrounds are built first
     * because both update passes put them on the power icon. Arguments are parsed before any view
     * reads deviceData. Listeners are attached, an initial arc is drawn from deviceData, and then
     * the two update passes overwrite it. It ends by hiding the loader and asking the view model
     * for saved tokens.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Built only once per fragment instance, so a recreated view reuses the drawable. The fill
        // colour is the theme's listIconColor, or white when that attribute does not resolve to a
        // colour.
        if (this.powerOnBackground == null) {
            DrawableBuilder drawableBuilder = new DrawableBuilder();
            FragmentActivity activity = requireActivity();
            TypedValue typedValue2 = GeneralUtils.newTypedValue(activity, "requireActivity()");
            activity.getTheme().resolveAttribute(R.attr.listIconColor, typedValue2, true);
            int color = -1;

            if (28 <= typedValue2.type && typedValue2.type < 32) {
                color = typedValue2.data;
            }

            // The config is the builder's mutable parameter object, so fields set on it before
            // build() shape the drawable it returns.
            DrawableParams params = drawableBuilder.config;
            params.fillColor = color;
            params.shape = 1;

            this.powerOnBackground = drawableBuilder.build();
        }

        // The power-off background uses scmBarBackgroundColor, with the same white fallback.
        if (this.powerOffBackground == null) {
            DrawableBuilder drawableBuilder2 = new DrawableBuilder();
            FragmentActivity activity2 = requireActivity();
            TypedValue typedValue3 = GeneralUtils.newTypedValue(activity2, "requireActivity()");
            activity2.getTheme().resolveAttribute(R.attr.scmBarBackgroundColor, typedValue3, true);
            int color = -1;

            if (28 <= typedValue3.type && typedValue3.type < 32) {
                color = typedValue3.data;
            }

            drawableBuilder2.config.fillColor = color;
            drawableBuilder2.config.shape = 1;
            this.powerOffBackground = drawableBuilder2.build();
        }

        // Accent background: an attachmentColor fill, a stroke in the theme's lineDividerColor
        // (white fallback) and a corner radius.
        if (this.accentBackground == null) {
            DrawableBuilder drawableBuilder3 = new DrawableBuilder();
            Context context = GlobalAccess.Companion.getContext();
            Object colorResolver = ColorResolver.instance;
            int fillColor = ColorResolver.Resolver.resolve(context, R.color.attachmentColor);
            DrawableParams params2 = drawableBuilder3.config;
            params2.fillColor = fillColor;
            params2.shape = 1;
            params2.strokeWidth = R.dimen.margin_1dp;
            FragmentActivity activity3 = requireActivity();
            TypedValue typedValue4 = GeneralUtils.newTypedValue(activity3, "requireActivity()");
            activity3.getTheme().resolveAttribute(R.attr.lineDividerColor, typedValue4, true);
            int color = -1;

            if (28 <= typedValue4.type && typedValue4.type < 32) {
                color = typedValue4.data;
            }

            drawableBuilder3.config.strokeColor = color;
            // The corner radius is passed as a dimension resource id.
            drawableBuilder3.setCornerRadius(R.dimen.margin_8dp);
            this.accentBackground = drawableBuilder3.build();
        }

        // Arguments are optional. Without them deviceData keeps its previous value, which is null
        // on a fresh fragment, and the initial arc block below is skipped.
        if (getArguments() != null) {
            Bundle bundle2 = getArguments();
            NullChecks.checkNotNull(bundle2);
            // These keys match the ones ThermostatArgsFactory.buildArguments writes.
            OptionItem optionItem = (OptionItem) bundle2.getParcelable("SELECTED_THERMOSTATE_KEY");
            Bundle bundle3 = getArguments();
            NullChecks.checkNotNull(bundle3);
            String string = bundle3.getString("DEVICE_DETAIL_KEY");

            DeviceData deviceData = null;
            // An empty string, which ThermostatArgsFactory writes for a null record, skips
            // parsing.
            if (!AppUtils.isEmptyValue(string)) {
                try {
                    Gson gson = new Gson();

                    deviceData = gson.fromJson(string, DeviceData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceData = null;
                }
            }

            // Assigned even when null, so a failed parse replaces any earlier record.
            this.deviceData = deviceData;

            Bundle bundle4 = getArguments();
            NullChecks.checkNotNull(bundle4);
            string = bundle4.getString("DEVICE_DETAIL_HONEYWELL");
            SmartDeviceDataParse smartDeviceDataParse = null;

            // Here the emptiness check sits inside the try; either failure ends with
            // smartDeviceDataParse null.
            try {
                if (!AppUtils.isEmptyValue(string)) {
                    Gson gson2 = new Gson();

                    smartDeviceDataParse = gson2.fromJson(string, SmartDeviceDataParse.class);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            this.honeywellDeviceData = smartDeviceDataParse;

            // Falling back to empty objects lets the code below dereference both fields whenever
            // arguments were supplied.
            if (this.deviceData == null) {
                this.deviceData = new DeviceData();
            }

            if (this.honeywellDeviceData == null) {
                this.honeywellDeviceData = new SmartDeviceDataParse();
            }
        }

        // The save button is shown only when CommonHelper reports the
        // "Smarthome.SaveButton.EditOnly" flag as enabled.
        if (CommonHelper.helper.isFlagEnabled("Smarthome.SaveButton.EditOnly")) {

            SCMButton showView = (SCMButton) findCachedView(R.id.btnSetThermostatValues);
            NullChecks.checkNotNullExpressionValue(showView, "btnSetThermostatValues");
            AppUtils.showView(showView);

        } else {

            SCMButton setGone = (SCMButton) findCachedView(R.id.btnSetThermostatValues);
            NullChecks.checkNotNullExpressionValue(setGone, "btnSetThermostatValues");
            AppUtils.setGone(setGone);
        }

        getHeaderConfig();

        ((IconTextView) findCachedView(R.id.icPowerOnOff)).setOnClickListener(new ThermostatPowerListener(this, 0));

        ((RelativeLayout) findCachedView(R.id.rlEco)).setOnClickListener(new ThermostatActionListener(this, 0));

        ((RelativeLayout) findCachedView(R.id.rlCool)).setOnClickListener(new ClickHandler(this, 29));

        ((RelativeLayout) findCachedView(R.id.rlHeat)).setOnClickListener(new ThermostatPowerListener(this, 1));

        ((RelativeLayout) findCachedView(R.id.rlFan)).setOnClickListener(new ThermostatActionListener(this, 1));

        ((RelativeLayout) findCachedView(R.id.rlRoomType)).setOnClickListener(ItemClickListener.Companion.getACTION_11());
        ((SCMArcView) findCachedView(R.id.arcView)).setOnProgressChangeListener(new ThermostatArcListener(this));

        // This is the only view in the method checked for null before use.
        FlexBoxRadioGroup flexBoxRadioGroup = (FlexBoxRadioGroup) findCachedView(R.id.rgFanModes);

        if (flexBoxRadioGroup != null) {
            flexBoxRadioGroup.setOnCheckedChangeListener(new WeldaLiaSelectionListener(this));
        }

        ((SCMButton) findCachedView(R.id.btnSetThermostatValues)).setOnClickListener(new ThermostatActionListener(this, 2));

        // The outside temperature and the initial arc come from the passed-in deviceData. The
        // update passes below replace them with values from locationResult when it is set.
        if (this.deviceData != null) {
            TextView textView = (SCMTextView) findCachedView(R.id.txtOutsideTempValue);
            String firstString = String.valueOf(this.deviceData.getOutSideTemp());
            String secondString = this.deviceData.getUnit();
            NullChecks.checkNotNullParameter(firstString, "firstString");
            NullChecks.checkNotNullParameter(secondString, "secondString");
            SpannableString spannableString = new SpannableString(ProfileUtils.concat(firstString, secondString));
            spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, firstString.length(), 0);
            // Same text form as in updateThermostatUi: the number at twice the size, followed by
            // the unit.
            textView.setText(spannableString);

            if (this.deviceData != null) {
                SCMArcView arcView = (SCMArcView) findCachedView(R.id.arcView);
                StringBuilder builder = new StringBuilder();
                UiHelpers.appendIndexed(R.string.ml_inside_humidity, builder, ": ");

                builder.append(this.deviceData.getInsideHumidity());
                builder.append('%');
                arcView.setBottomCenterText(builder.toString());

                SCMArcView arcView2 = (SCMArcView) findCachedView(R.id.arcView);
                // Arc maximum and progress come from the record's maxTempValue and tempValue. The
                // dual progress uses coolingTargetMin and heatingTargetMin, which are still 0
                // unless updateThermostatUi has already run on this instance.
                arcView2.setMax(this.deviceData.getMaxTempValue());

                SCMArcView arcView3 = (SCMArcView) findCachedView(R.id.arcView);
                arcView3.setProgressWithAnimation(this.deviceData.getTempValue());

                ((SCMArcView) findCachedView(R.id.arcView)).animateDualProgress(coolingTargetMin, heatingTargetMin);

                SCMArcView arcView4 = (SCMArcView) findCachedView(R.id.arcView);
                String minLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Billing_Min);
                arcView4.setBottomLeftText(minLabel);

                SCMArcView arcView5 = (SCMArcView) findCachedView(R.id.arcView);
                String maxLabel = app.model2.AppUtils.getResourceText(R.string.ML_Msg_Max);
                arcView5.setBottomRightText(maxLabel);
            }
        }

        // updateDeviceControls runs first and updateThermostatUi second, so the device's mode and
        // fan state from locationResult win over the flags passed in the arguments.
        updateDeviceControls();
        updateThermostatUi();
        // The loader is hidden after both passes, once the views hold their first values.
        hideLoader();

        // viewModel is null until onRefresh has run, and the token request is then skipped.
        SmartHomeViewModel self = viewModel;
        if (self != null) {
            self.requestSavedHoneywellTokens();
        }
    }

    /**
     * The toolbar title is the thermostat label upper-cased with the default locale.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        String title = UiHelpers.toUpperLocale("getDefault()", getMlString(R.string.ml_honeywell_thermostat),
                "this as java.lang.String).toUpperCase(locale)");
        return BasePickerFragment.buildToolbarHeader(this, title, null, null, false, 14, null);
    }


    /**
     * Subscribes to five LiveData streams of the view model, with the fragment itself as lifecycle
     * owner. Everything is skipped while viewModel is null, so onRefresh must have created it
     * first. Each stream is also skipped when its getter returns null.
     */
    @Override
    public final void onReset() {
        SmartHomeViewModel self = viewModel;
        if (self != null) {
            LiveData data = self.getHoneywellTokens();
            if (data != null) {
                data.observe(this, new HoneywellTokenObserver(this, 0));
            }
        }

        SmartHomeViewModel self2 = viewModel;
        if (self2 != null) {
            LiveData data2 = self2.getRefreshToken();
            if (data2 != null) {
                data2.observe(this, new LocationsObserver(this, 0));
            }
        }

        SmartHomeViewModel self3 = viewModel;
        if (self3 != null) {
            LiveData data3 = self3.getAllLocations();
            if (data3 != null) {
                data3.observe(this, new EventObserver2(this, 7));
            }
        }

        SmartHomeViewModel self4 = viewModel;
        if (self4 != null) {
            LiveData data4 = self4.getThermostat();
            if (data4 != null) {
                data4.observe(this, new HoneywellTokenObserver(this, 1));
            }
        }

        // The last stream is the generic liveData field of BaseViewModel, reached through the same
        // viewModel reference.
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null) {
            LiveData data5 = baseViewModel.liveData;
            if (data5 != null) {
                data5.observe(this, new LocationsObserver(this, 1));
            }
        }
    }


    /**
     * Returns the view with this id, checking viewCache first. On a miss it searches the
     * fragment's root view and caches only a non-null result, so an absent id is searched again on
     * every call. Returns null when there is no root view or the id is not in the layout.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);

        if (view == null) {
            // getView() is null before onCreateView has returned and after the view is destroyed.
            View rootView = this.getView();

            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same SmartHomeViewModel on repeated
     * calls for the same fragment, including across configuration changes.
     */
    @Override
    public final void onRefresh() {
        viewModel = new ViewModelProvider(this).get(SmartHomeViewModel.class);
    }

    /**
     * Drops every cached view so the next lookup searches the current hierarchy.
     */
    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Inflates the layout without attaching it; the fragment framework adds it to container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(R.layout.add_thermostat_device_fragment, container, false);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache must be emptied here because its views belong to the hierarchy being
        // destroyed. Otherwise findCachedView would return detached views after the view is
        // recreated.
        viewCache.clear();
    }
}
