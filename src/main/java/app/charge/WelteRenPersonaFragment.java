/*
 * Drives a charge-now screen. It inflates the form, rebuilds the chosen connector from stored
 * preferences, and lets the user enter target energy in kWh or a duration in hours and minutes.
 * loadChargingHistory, requestEstimation and startCharging send requests through
 * WelteRenViewModel, and the observers registered in onReset write the results back into this
 * fragment's fields and views. startCharging sends nothing until an estimate has filled
 * chargeEstimate, and onAction maps action names onto the three requests so that CommandCallback
 * can retry them. viewModel is assigned in onRefresh, and each path that reaches it throws if that
 * has not happened; binding exists from onCreateView until onDestroy.
 */
package app.charge;

import app.metrics.codec.UiHelpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.galnotec.welteren.view.home_persona.WelteRenHomePersonaFragment$initArguments$optionItem$1;
import com.pelnelio.scm.galnotec.welteren.view.home_persona.WelteRenHomePersonaFragment$initArguments$stationDetails$1;
import com.pelnelio.tatapower.R;

import app.immutable.ProfileManager;
import app.model2.LocalizedStrings;
import app.account.UserProfile;
import app.account.model.InputItem;
import app.booking3.ChargingStation;
import app.booking3.EvseStation;
import app.booking4.LiveDataObserver;
import app.feedback2.FunctionObserver;
import app.charging.ChargingHistory;
import app.charging.ChargingSession;
import app.charging4.ChargeBill;
import app.charging4.EstimatedPrice;
import app.charging4.StartChargingRequest;
import app.config2.PreferenceStore;
import app.station.details.ChargeForm;
import app.billing3.CheckedChangeRouter;
import app.listeners.ScheduleTouchListener;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.galnotec.welteren.WelteRenViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.LowercaseMapper;

import app.ui.dispatch.CancelClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import viewmodel.BaseViewModel;

import uh.ChargerConnector;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * State is kept in fields rather than locals because it spans calls: onViewCreated builds the
 * inputs, onReset's observers deliver estimates and history, and startCharging later reads both
 * the connector and the estimate.
 */
public final class WelteRenPersonaFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();

    /**
     * Holds the views of the inflated layout. It is set in onCreateView and cleared in onDestroy,
     * so each checkNotNull guard in this class throws a NullPointerException if a callback reaches
     * it outside that window.
     */
    public ChargeForm binding;

    /**
     * Connector for this session, rebuilt in onViewCreated from the stored connector JSON. It
     * stays null when there is no arguments bundle or nothing usable is stored, and then
     * requestEstimation and startCharging both return without sending anything.
     */
    public EvseStation chargerDetails;

    /**
     * Latest bill delivered by the estimated-bill observer in onReset. startCharging needs it to
     * be non-null and serialises it into the start request.
     */
    public ChargeBill chargeEstimate;

    /**
     * First past session at the current connector, or null when the history has none. Its units
     * and duration fill the repeat-session card.
     */
    public ChargingSession repeatSession;

    /**
     * Wrappers around the three numeric fields, created in onViewCreated. requestEstimation always
     * reads the units and reads hours and minutes only in duration mode.
     */
    public InputItem unitsInput, minsInput, hoursInput;

    /**
     * showingEstimate becomes true once showChargerDetails fills the estimate rows and false once
     * resetEstimateDisplay puts the dashes back.
     */
    public boolean isChargingStarted, showingEstimate, isDurationMode, hasPendingRequest;

    /**
     * Only the exact value DURATION is tested, in requestEstimation; any other value, including
     * this empty starting value, sends an empty duration string.
     */
    public String chargeType = "";

    /**
     * Created in onRefresh; until then each null check on it ends in an
     * UninitializedPropertyAccessException.
     */
    public WelteRenViewModel viewModel;

    /**
     * A single router instance built with this fragment, attached in onViewCreated to the
     * charge-type segment group.
     */
    public final CheckedChangeRouter onCheckedChangeListener = new CheckedChangeRouter(this, 1);

    public LinkedHashMap cache = new LinkedHashMap();

    /**
     * Looks up each required child view by ID in a fixed order and stops at the first one missing.
     * The variable i always holds the last ID tried, so the exception after the chain names
     * exactly the view that was absent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.em_welteren_homepersona_fragment, viewGroup, false);
        int i = R.id.btnCalculate;
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, i);
        if (sCMButton != null) {
            i = R.id.btnContinue;
            SCMButton sCMButton2 = (SCMButton) ViewBindings.findChildViewById(inflate, i);
            if (sCMButton2 != null) {
                i = R.id.btnDismiss;
                SCMButton sCMButton3 = (SCMButton) ViewBindings.findChildViewById(inflate, i);
                if (sCMButton3 != null) {
                    i = R.id.btnNext;
                    SCMButton sCMButton4 = (SCMButton) ViewBindings.findChildViewById(inflate, i);
                    if (sCMButton4 != null) {
                        i = R.id.cgChargeUnits;
                        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, i);
                        if (chipGroup != null) {
                            i = R.id.cgTime;
                            ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(inflate, i);
                            if (chipGroup2 != null) {
                                i = R.id.chipFifteenkWh;
                                Chip chip = (Chip) ViewBindings.findChildViewById(inflate, i);
                                if (chip != null) {
                                    i = R.id.chipFivekWh;
                                    Chip chip2 = (Chip) ViewBindings.findChildViewById(inflate, i);
                                    if (chip2 != null) {
                                        i = R.id.chipOneHour;
                                        Chip chip3 = (Chip) ViewBindings.findChildViewById(inflate, i);
                                        if (chip3 != null) {
                                            i = R.id.chipOneHrThirty;
                                            Chip chip4 = (Chip) ViewBindings.findChildViewById(inflate, i);
                                            if (chip4 != null) {
                                                i = R.id.chipTenkWh;
                                                Chip chip5 = (Chip) ViewBindings.findChildViewById(inflate, i);
                                                if (chip5 != null) {
                                                    i = R.id.chipThirty;
                                                    Chip chip6 = (Chip) ViewBindings.findChildViewById(inflate, i);
                                                    if (chip6 != null) {
                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                        i = R.id.cvChargerDetails;
                                                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
                                                        if (cardView != null) {
                                                            i = R.id.cvChargerInfo;
                                                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, i);
                                                            if (cardView2 != null) {
                                                                i = R.id.cvRepeatSession;
                                                                CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, i);
                                                                if (cardView3 != null) {
                                                                    i = R.id.edtChargeTypeValue;
                                                                    ExSCMEditText exSCMEditText = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
                                                                    if (exSCMEditText != null) {
                                                                        i = R.id.edtHours;
                                                                        ExSCMEditText exSCMEditText2 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
                                                                        if (exSCMEditText2 != null) {
                                                                            i = R.id.edtMins;
                                                                            ExSCMEditText exSCMEditText3 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
                                                                            if (exSCMEditText3 != null) {
                                                                                i = R.id.itvinfo;
                                                                                IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                if (iconTextView != null) {
                                                                                    i = R.id.ivCharger;
                                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (appCompatImageView != null) {
                                                                                        i = R.id.llDuration;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                        if (linearLayout != null) {
                                                                                            i = R.id.rbDuration;
                                                                                            SCMRadioButton sCMRadioButton = (SCMRadioButton) ViewBindings.findChildViewById(inflate, i);
                                                                                            if (sCMRadioButton != null) {
                                                                                                i = R.id.rbUnits;
                                                                                                SCMRadioButton sCMRadioButton2 = (SCMRadioButton) ViewBindings.findChildViewById(inflate, i);
                                                                                                if (sCMRadioButton2 != null) {
                                                                                                    i = R.id.rlEstimatedTime;
                                                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                    if (relativeLayout2 != null) {
                                                                                                        i = R.id.rlRepeatSession;
                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                        if (relativeLayout3 != null) {
                                                                                                            i = R.id.rlUnitsConsumed;
                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (relativeLayout4 != null) {
                                                                                                                i = R.id.segmentChargeType;
                                                                                                                SegmentedGroup segmentedGroup = (SegmentedGroup) ViewBindings.findChildViewById(inflate, i);
                                                                                                                if (segmentedGroup != null) {
                                                                                                                    i = R.id.tvChargerInfo;
                                                                                                                    SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                    if (sCMTextView != null) {
                                                                                                                        i = R.id.tvChargerStandard;
                                                                                                                        SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                        if (sCMTextView2 != null) {
                                                                                                                            i = R.id.tvEstimatedBill;
                                                                                                                            SCMTextView sCMTextView3 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                            if (sCMTextView3 != null) {
                                                                                                                                i = R.id.tvEstimatedTimeHeading;
                                                                                                                                SCMTextView sCMTextView4 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                if (sCMTextView4 != null) {
                                                                                                                                    i = R.id.tvEstimatedTimeValue;
                                                                                                                                    SCMTextView sCMTextView5 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                    if (sCMTextView5 != null) {
                                                                                                                                        i = R.id.tvEstimatedUnitHeading;
                                                                                                                                        SCMTextView sCMTextView6 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                        if (sCMTextView6 != null) {
                                                                                                                                            i = R.id.tvEstimatedUnitsValue;
                                                                                                                                            SCMTextView sCMTextView7 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                            if (sCMTextView7 != null) {
                                                                                                                                                i = R.id.tvRepeatSessionDesc;
                                                                                                                                                SCMTextView sCMTextView8 = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                if (sCMTextView8 != null) {
                                                                                                                                                    this.binding = new ChargeForm(relativeLayout, sCMButton, sCMButton2, sCMButton3, sCMButton4, chipGroup, chipGroup2, chip, chip2, chip3, chip4, chip5, chip6, relativeLayout, cardView2, cardView3, exSCMEditText, exSCMEditText2, exSCMEditText3, appCompatImageView, linearLayout, sCMRadioButton2, segmentedGroup, sCMTextView, sCMTextView2, sCMTextView5, sCMTextView7, sCMTextView8);
                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                                                                                                                                    // The root is returned only when every lookup has
                                                                                                                                                    // succeeded; any null lookup falls through to the
                                                                                                                                                    // throw below.
                                                                                                                                                    return relativeLayout;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message, so a layout without btnNext reports the btnNext entry.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // binding is cleared here, after onDestroyView has already run, so it keeps its view
        // references past the view's teardown until the fragment itself is destroyed.
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The history request goes out first, which needs viewModel already set by onRefresh; with
        // no current profile it does nothing.
        loadChargingHistory();
        // Connector data comes from stored preferences, not from the bundle's contents; the bundle
        // only has to be present for the read to happen.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Anonymous subclasses whose getType supplies the target Type that Gson needs to
            // rebuild the stored objects.
            Type stationDetailsType = new WelteRenHomePersonaFragment$initArguments$stationDetails$1().getType();
            Type connectorType = new WelteRenHomePersonaFragment$initArguments$optionItem$1().getType();
            Gson gson = new Gson();
            ChargingStation chargingStation = (ChargingStation) gson.fromJson(PreferenceStore.getString("EM_STATION_DETAILS", ""), stationDetailsType);
            Gson gson2 = new Gson();
            // An empty stored string makes Gson return null, which leaves chargerDetails null
            // below.
            ChargerConnector chargerConnector = (ChargerConnector) gson2.fromJson(PreferenceStore.getString("EV_CONNECTOR_DETAILS", ""), connectorType);
            this.chargerDetails = chargerConnector != null ? chargerConnector.toEvseStation() : null;
        }
        ChargeForm chargeForm = this.binding;
        Intrinsics.checkNotNull(chargeForm);
        AppCompatImageView appCompatImageView = chargeForm.ivCharger;
        EvseStation evseStation = this.chargerDetails;
        // With no connector known, null is passed to both the image and the label below.
        if (evseStation != null) {
            CommonHelper.Utils companion = CommonHelper.helper;
            String standard = evseStation.getStandard();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            drawable = companion.getChargerStandardIcon(standard, requireContext);
        } else {
            drawable = null;
        }
        appCompatImageView.setImageDrawable(drawable);
        SCMTextView sCMTextView = chargeForm.tvChargerStandard;
        EvseStation evseStation2 = this.chargerDetails;
        sCMTextView.setText(evseStation2 != null ? evseStation2.getConnectorName() : null);
        // Starts the estimate rows at dashes, with showingEstimate false, before any estimate
        // exists.
        resetEstimateDisplay();
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        ExSCMEditText exSCMEditText = chargeForm.edtChargeTypeValue;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText, "edtChargeTypeValue");
        // Units field, limited to two characters and given a digit filter with 99 as its bound.
        InputItem inputItem = new InputItem(requireContext2, exSCMEditText);
        inputItem.setInputType(3, 1);
        inputItem.setMaxLength(2);
        inputItem.addDigitFilter(99);
        String mlString = getMlString(R.string.ML_Estimated_charging_units);
        Locale locale = Locale.ROOT;
        // Hint: the label split into words, each word passed through the mapper, plus the unit
        inputItem.setHint(CollectionsKt.joinToString(StringsKt.split(mlString.toLowerCase(locale), new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.instance) + " (" + getMlString(R.string.ML_kWH) + ")");
        // Each of the three fields gets a watcher built with this fragment and the binding, and
        // the wrapper is stored only after its watcher is attached.
        inputItem.addWatcher(new UnitsTextWatcher(this, chargeForm));
        this.unitsInput = inputItem;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        ExSCMEditText exSCMEditText2 = chargeForm.edtHours;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText2, "edtHours");
        InputItem inputItem2 = new InputItem(requireContext3, exSCMEditText2);
        inputItem2.setInputType(3, 1);
        // Hours take a single character, so at most one digit reaches the minutes conversion in
        // requestEstimation; for example 9 becomes 540 minutes.
        inputItem2.setMaxLength(1);
        inputItem2.addWatcher(new TimeTextWatcher(this, chargeForm));
        this.hoursInput = inputItem2;
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        ExSCMEditText exSCMEditText3 = chargeForm.edtMins;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText3, "edtMins");
        InputItem inputItem3 = new InputItem(requireContext4, exSCMEditText3);
        inputItem3.setInputType(3, 1);
        // Minutes take two characters and get no digit bound here, so a value such as 90 is
        // accepted and added to the hours: 1 hour and 90 minutes gives 150.
        inputItem3.setMaxLength(2);
        inputItem3.setHint(AppUtils.capitalizeFirst(getMlString(R.string.ML_Mins)));
        inputItem3.addWatcher(new DurationTextWatcher(this, chargeForm));
        this.minsInput = inputItem3;
        ChargeForm chargeForm2 = this.binding;
        Intrinsics.checkNotNull(chargeForm2);
        SegmentedGroup segmentedGroup = chargeForm2.segmentChargeType;
        CheckedChangeRouter checkedChangeRouter = this.onCheckedChangeListener;
        segmentedGroup.setOnCheckedChangeListener(checkedChangeRouter);
        // Chips and buttons receive listener objects built with this fragment. btnDismiss is the
        // exception and gets only the binding, while btnContinue gets both.
        chargeForm2.chipFivekWh.setOnClickListener(new ChargeShortcutClickListener(this, 0));
        chargeForm2.chipTenkWh.setOnClickListener(new ChargeSubmitClickListener(this, 0));
        chargeForm2.chipFifteenkWh.setOnClickListener(new ChargeShortcutClickListener(this, 1));
        chargeForm2.chipThirty.setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(this, 25));
        chargeForm2.chipOneHour.setOnClickListener(new ChargeSubmitClickListener(this, 1));
        chargeForm2.chipOneHrThirty.setOnClickListener(new ChargeShortcutClickListener(this, 2));
        // The time chip group also gets a checked-change listener built with the fragment and the
        // binding, separate from the click listeners on its individual chips.
        chargeForm2.cgTime.setOnCheckedChangeListener(new ScheduleTouchListener(this, chargeForm2, 11));
        chargeForm2.btnCalculate.setOnClickListener(new ChargeSubmitClickListener(this, 2));
        chargeForm2.btnNext.setOnClickListener(new ChargeShortcutClickListener(this, 3));
        chargeForm2.btnDismiss.setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(chargeForm2, 26));
        chargeForm2.btnContinue.setOnClickListener(new CancelClickListener(this, chargeForm2, 14));
        ChargeForm chargeForm3 = this.binding;
        Intrinsics.checkNotNull(chargeForm3);
        // Runs last, so every input wrapper and listener already exists when the first selection
        // is made, and any checked-change callback it triggers can rely on them.
        chargeForm3.rbUnits.setChecked(true);
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // The back-arrow glyph is read from the application's resources through GlobalAccess, not
        // from this fragment's context.
        String resourceString = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp…rces.getString(stringRes)");
        ToolbarBuilder.ToolbarConfig buildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Charge_Now), resourceString, (String) null, false, 12, (Object) null);
        // The bottom margin is forced to zero after the builder returns, overriding whatever value
        // it set.
        buildToolbarHeader$default.marginBottom = 0.0f;
        return buildToolbarHeader$default;
    }

    @Override
    public final void onReset() {
        // Registers four observers, all tied to this fragment's lifecycle: estimated bill,
        // charging history, start-charging result and the base fragmentResult stream. Each step
        // checks viewModel again, so a call before onRefresh throws at the first check and
        // registers nothing. Each call creates new observer objects, so calling it again adds
        // another set rather than replacing the old ones.
        WelteRenViewModel welteRenViewModel = this.viewModel;
        if (welteRenViewModel != null) {
            LiveData<ChargeBill> liveData = welteRenViewModel.getEstimatedBill();
            // Handles a new estimate: it stores the bill, fills the estimate rows and hides the
            // charger info card. The bill must be non-null, because showChargerDetails asserts
            // chargeEstimate.
            final class EstimatedBillHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    ChargeBill chargeBill = (ChargeBill) obj;
                    WelteRenPersonaFragment.this.dismissSharedDialog();
                    WelteRenPersonaFragment.this.chargeEstimate = chargeBill;
                    WelteRenPersonaFragment.this.showChargerDetails();
                    ChargeForm chargeForm = WelteRenPersonaFragment.this.binding;
                    Intrinsics.checkNotNull(chargeForm);
                    CardView cardView = chargeForm.cvChargerInfo;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvChargerInfo");
                    AppUtils.setGone(cardView);
                    return Unit.INSTANCE;
                }

                public EstimatedBillHandler() {
                    super(1);
                }
            }
            EstimatedBillHandler estimatedBillHandler = new EstimatedBillHandler();
            // The observer wraps the handler and uses the fragment itself as lifecycle owner, not
            // its view lifecycle.
            liveData.observe(this, new LiveDataObserver(estimatedBillHandler, 3));
            WelteRenViewModel welteRenViewModel2 = this.viewModel;
            if (welteRenViewModel2 != null) {
                LiveData<ChargingHistory> liveData2 = welteRenViewModel2.getChargingHistory();
                // Handles history: it picks the repeat session, fills and shows its card when one
                // is found, and always reveals the container.
                final class ChargingHistoryHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        ChargingHistory chargingHistory = (ChargingHistory) obj;
                        WelteRenPersonaFragment.this.dismissSharedDialog();
                        WelteRenPersonaFragment welteRenPersonaFragment = WelteRenPersonaFragment.this;
                        Object obj2 = null;
                        Iterator it = chargingHistory.items.iterator();
                        // First past session whose charging point matches the selected connector
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            String str = ((ChargingSession) next).chargingPoint;
                            EvseStation evseStation = welteRenPersonaFragment.chargerDetails;
                            // Case-insensitive match against the connector code. When
                            // chargerDetails is null the comparison is against null, and Kotlin's
                            // equals then matches only a session whose chargingPoint is also null.
                            if (StringsKt.equals(str, evseStation != null ? evseStation.getConnectorCode() : null, true)) {
                                obj2 = next;
                                break;
                            }
                        }
                        welteRenPersonaFragment.repeatSession = (ChargingSession) obj2;
                        // With no match the repeat card is left as it was; this handler only ever
                        // shows it and never hides it.
                        if (WelteRenPersonaFragment.this.repeatSession != null) {
                            ChargeForm chargeForm = WelteRenPersonaFragment.this.binding;
                            Intrinsics.checkNotNull(chargeForm);
                            SCMTextView sCMTextView = chargeForm.tvRepeatSessionDesc;
                            // [Amount] becomes the units, a space, the kWh label, a slash and the
                            // worded duration. With unitConsumed 12 and duration 90 minutes, the
                            // text starts with 12 and the duration is formatted from 5,400,000 ms.
                            String replacePlaceholder = StringsKt.replace(WelteRenPersonaFragment.this.getMlString(R.string.ML_Repeat_Session_Info), "[Amount]", WelteRenPersonaFragment.this.repeatSession.unitConsumed + " " + WelteRenPersonaFragment.this.getMlString(R.string.ML_kWH) + "/" + AppUtils.formatDurationWords(TimeUnit.MINUTES.toMillis(WelteRenPersonaFragment.this.repeatSession.duration)), false);
                            sCMTextView.setText(replacePlaceholder);
                            ChargeForm chargeForm2 = WelteRenPersonaFragment.this.binding;
                            Intrinsics.checkNotNull(chargeForm2);
                            CardView cardView = chargeForm2.cvRepeatSession;
                            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvRepeatSession");
                            AppUtils.showView(cardView);
                        }
                        ChargeForm chargeForm3 = WelteRenPersonaFragment.this.binding;
                        Intrinsics.checkNotNull(chargeForm3);
                        // The container is revealed whether or not a repeat session was found.
                        RelativeLayout relativeLayout = chargeForm3.container;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.container");
                        AppUtils.showView(relativeLayout);
                        return Unit.INSTANCE;
                    }

                    public ChargingHistoryHandler() {
                        super(1);
                    }
                }
                ChargingHistoryHandler chargingHistoryHandler = new ChargingHistoryHandler();
                liveData2.observe(this, new FunctionObserver(chargingHistoryHandler, 3));
                WelteRenViewModel welteRenViewModel3 = this.viewModel;
                if (welteRenViewModel3 != null) {
                    // Start-charging results and the base fragmentResult stream are handed to
                    // observer objects built with this fragment.
                    welteRenViewModel3.getStartChargingResult().observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 14));
                    BaseViewModel baseViewModel = this.viewModel;
                    if (baseViewModel != null) {
                        baseViewModel.fragmentResult.observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 17));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onRefresh() {
        // Scoped to this fragment's ViewModelStore, so repeated calls return the same instance
        // while that store lives. It must run before onReset, loadChargingHistory,
        // requestEstimation or startCharging reach viewModel.
        this.viewModel = new ViewModelProvider(this).get(WelteRenViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.cache.clear();
    }

    /**
     * Cached entries are dropped when the view goes, as well as through the explicit
     * clearViewCache path.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Asks the view model to record a session for the current profile, with fixed literal
     * arguments. With no profile it returns quietly; without viewModel it throws. It is called
     * from onViewCreated and from onAction for GET_CHARGING_HISTORY.
     */
    public final void loadChargingHistory() {
        UserProfile currentProfile = ProfileManager.instance.getCurrentProfile();
        if (currentProfile != null) {
            hideLoader();
            WelteRenViewModel welteRenViewModel = this.viewModel;
            if (welteRenViewModel != null) {
                welteRenViewModel.recordSession("RECORD", "20", 0, currentProfile);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Asks the view model for a bill estimate for the selected connector, and returns quietly when
     * no connector is known.
     */
    public final void requestEstimation() {
        if (this.chargerDetails != null) {
            hideLoader();
            WelteRenViewModel welteRenViewModel = this.viewModel;
            if (welteRenViewModel != null) {
                InputItem units = this.unitsInput;
                // String.valueOf turns a missing units wrapper or null text into the literal
                // string null, and that is what gets sent in that case.
                String valueOf = String.valueOf(units != null ? units.getFilteredText() : null);
                EvseStation evseStation = this.chargerDetails;
                Intrinsics.checkNotNull(evseStation);
                String str = "";
                // Duration is sent in total minutes, and only in DURATION mode. Hours 2 and
                // minutes 15 give 2*60+15 = 135, sent as the text 135; fields that yield no number
                // count as 0, the fallback passed to parseIntOrDefault.
                if (Intrinsics.areEqual(this.chargeType, "DURATION")) {
                    InputItem hours = this.hoursInput;
                    int hoursInMinutes = AppUtils.parseIntOrDefault(hours != null ? hours.getFilteredText() : null, 0) * 60;
                    InputItem mins = this.minsInput;
                    str = String.valueOf(AppUtils.parseIntOrDefault(mins != null ? mins.getFilteredText() : null, 0) + hoursInMinutes);
                }
                // Units are sent in both modes and the duration only in DURATION mode; the other
                // three string arguments are empty.
                welteRenViewModel.fetchEstimatedBill("", valueOf, evseStation, str, "");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Restores the placeholder dashes. It pairs with showChargerDetails, which overwrites the same
     * two views.
     */
    public final void resetEstimateDisplay() {
        this.showingEstimate = false;
        ChargeForm chargeForm = this.binding;
        Intrinsics.checkNotNull(chargeForm);
        chargeForm.tvEstimatedTimeValue.setText("--");
        ChargeForm chargeForm2 = this.binding;
        Intrinsics.checkNotNull(chargeForm2);
        chargeForm2.tvEstimatedUnitsValue.setText("--");
    }

    /**
     * Routes an action name to one of three requests: GET_ESTIMATION, GET_CHARGING_HISTORY or
     * START_CHARGING. The hash code picks the candidate and equals confirms it, so a different
     * string with a colliding hash still falls through. Null and unknown names are ignored.
     */
    public final void onAction(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            if (hashCode != -721395250) {
                if (hashCode != 1028901519) {
                    if (hashCode == 1369557172 && str.equals("GET_ESTIMATION")) {
                        requestEstimation();
                        return;
                    }
                    return;
                } else if (str.equals("GET_CHARGING_HISTORY")) {
                    loadChargingHistory();
                    return;
                } else {
                    return;
                }
            } else if (str.equals("START_CHARGING")) {
                startCharging();
                return;
            } else {
                return;
            }
        }
        return;
    }

    /**
     * Shows the charger info card with the given text, or hides it when the text is empty. The
     * text must not be null, since length() is called on it.
     */
    public final void showChargerInfo(String str) {
        ChargeForm chargeForm = this.binding;
        Intrinsics.checkNotNull(chargeForm);
        if (str.length() > 0) {
            CardView cardView2 = chargeForm.cvChargerInfo;
            Intrinsics.checkNotNullExpressionValue(cardView2, "cvChargerInfo");
            AppUtils.showView(cardView2);
            chargeForm.tvChargerInfo.setText(str);
            return;
        }
        CardView cardView3 = chargeForm.cvChargerInfo;
        Intrinsics.checkNotNullExpressionValue(cardView3, "cvChargerInfo");
        AppUtils.setGone(cardView3);
    }

    @SuppressLint({"SetTextI18n"})
    public final void showChargerDetails() {
        // Fills the estimate rows from chargeEstimate and sets showingEstimate. chargeEstimate
        // must be non-null, which the check below enforces.
        this.showingEstimate = true;
        ChargeForm chargeForm = this.binding;
        Intrinsics.checkNotNull(chargeForm);
        SCMTextView sCMTextView = chargeForm.tvEstimatedTimeValue;
        ChargeBill chargeBill = this.chargeEstimate;
        Intrinsics.checkNotNull(chargeBill);
        // Duration is in minutes and is converted to milliseconds for formatting; for example 45
        // becomes 2,700,000.
        sCMTextView.setText(AppUtils.formatDurationWords(TimeUnit.MINUTES.toMillis(chargeBill.duration)));
        SCMTextView sCMTextView2 = chargeForm.tvEstimatedUnitsValue;
        StringBuilder sb = new StringBuilder();
        ChargeBill chargeBill2 = this.chargeEstimate;
        // The energy text is parsed to a double, with a null energy passed as null to
        // parseDoubleOrZero. It is then formatted, and a space and the kWh label are appended.
        sb.append(AppUtils.formatDouble(AppUtils.parseDoubleOrZero(chargeBill2 != null ? chargeBill2.energy : null), 3)).append(' ').append(LocalizedStrings.getString(R.string.ML_kWH));
        sCMTextView2.setText(sb.toString());
    }

    /**
     * Sends the start request only when both a connector and an estimate exist, and otherwise
     * returns quietly; it throws if viewModel is unset.
     */
    public final void startCharging() {
        if (this.chargerDetails != null && this.chargeEstimate != null) {
            hideLoader();
            WelteRenViewModel welteRenViewModel = this.viewModel;
            if (welteRenViewModel != null) {
                EvseStation evseStation = this.chargerDetails;
                Intrinsics.checkNotNull(evseStation);
                ChargeBill chargeBill = this.chargeEstimate;
                Intrinsics.checkNotNull(chargeBill);
                // The bill is serialised to JSON, with two fixed flags, for the request body.
                JSONObject jSONObject = chargeBill.toEstimatedBillJson("N", "D");
                UserProfile currentProfile = ProfileManager.instance.getCurrentProfile();
                String str = "";
                // Group IDs are joined with a comma and a space, so IDs G1 and G2 give "G1, G2".
                // No profile or no list leaves an empty string.
                if (currentProfile != null) {
                    ArrayList<String> groupIds = currentProfile.getUserGroupIds();
                    if (groupIds != null) {
                        String join = CollectionsKt.joinToString(groupIds, ", ", "", "", -1, "...", null);
                        if (join != null) {
                            str = join;
                        }
                    }
                }
                ChargeBill chargeBill2 = this.chargeEstimate;
                Intrinsics.checkNotNull(chargeBill2);
                EstimatedPrice estimatedPrice = chargeBill2.estimatedPrice;
                // The tax-inclusive amount is sent as text, so 125.5 gives "125.5"; a missing
                // estimatedPrice yields the string null.
                String valueOf = String.valueOf(estimatedPrice != null ? Double.valueOf(estimatedPrice.amtIncTax) : null);
                // The device's ANDROID_ID is read through the activity's content resolver.
                // requireActivity throws if the fragment is detached, and a null result fails the
                // check below.
                String string = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …_ID\n                    )");
                // Arguments are positional: the connector, bill JSON, group IDs, amount and device
                // ID fill their slots alongside fixed literals.
                welteRenViewModel.startCharging(new StartChargingRequest(evseStation, "", "", false, false, jSONObject, str, "Y", valueOf, true, string));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public static final class Companion {
    }
}
