/*
 * Lets the user edit or remove one saved electric vehicle. The view model is obtained in
 * onRefresh, and both onViewCreated and onReset depend on it. The first sets up the form and
 * requests the make and model catalogue. The second subscribes to the catalogue and to the edit,
 * remove and state results. When the catalogue arrives it is copied into evMakeModelList, which
 * supplies the make options, the selected make's models and the connector rows, and the vehicle's
 * stored values are preselected. Save and remove send request maps under action tags that
 * onApiAction maps back to those same methods for retries.
 */
package app.evcharging;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.booking.ConnectorAdapter;
import app.booking.AddEVConnectorAdapterDelegate;
import app.address.ServiceAddressHelper;
import app.charging3.ChargingStationApi;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ClickDispatcher;
import kotlin.Unit;
import app.station.details.ChargerFormBinding;
import app.mediapicker.DispatchingObserver;
import app.ui2.TextDrawable;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.jvm.functions.Function1;
import app.account.model.InputItem;
import app.model2.LabelUtils;
import kotlin.jvm.internal.Lambda;
import app.api2.ApiRequest;
import app.feedback2.LiveDataObserver;
import app.maintenance.UserProfile;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.util2.AppUtils;
import app.util2.FocusDispatcher;
import app.booking3.ChooserModel;
import app.booking3.ChooserOption;
import app.booking3.Connector;
import app.booking3.Vehicle;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Picker state is written by the catalogue handler in onReset and by view callbacks, and read by
 * saveVehicle. LiveData and view callbacks both run on the main thread.
 */
public final class EditEvFragment extends BasePickerFragment {

    /**
     * Vehicle being edited, read from the arguments in onViewCreated. When it is null, saveVehicle
     * and deleteVehicle send nothing.
     */
    public Vehicle vehicleData;
    /**
     * Assigned in onRefresh. Every method here that dereferences it throws an
     * uninitialized-property exception if that has not happened yet.
     */
    public EvChargingViewModel viewModel;
    /**
     * Make choices, rebuilt from evMakeModelList on each catalogue delivery. The make adapter is
     * constructed over this list.
     */
    public ArrayList<OptionItem> makeOptions = new ArrayList<>();
    /**
     * Models of the selected make, refilled in place by updateModelOptions.
     */
    public ArrayList<OptionItem> modelOptions = new ArrayList<>();
    /**
     * Their ids are matched against evMakeModelList to find the make entry, its models and the
     * connectors. A null selectedModel makes saveVehicle return early.
     */
    public OptionItem selectedModel;
    public OptionItem selectedMake;
    public InputItem registrationInput;
    public InputItem vinInput;
    /**
     * makeAdapter is recreated on every catalogue delivery and modelAdapter on every
     * setupModelAdapter call. Each is built over its option list.
     */
    public ConnectorAdapter modelAdapter;
    public ConnectorAdapter makeAdapter;
    /**
     * Position of the preselected model or make in its option list, -1 until a match is found. The
     * value is copied into the adapter's selectedPosition.
     */
    public int modelIndex = -1;
    public int makeIndex = -1;
    /**
     * Full catalogue of makes, each holding its models and their connectors. It is the single
     * source for make options, model options and connector rows.
     */
    public ArrayList<ChooserOption> evMakeModelList = new ArrayList<>();
    /**
     * Selections as they stood right after the vehicle's stored values were preselected.
     */
    public OptionItem previousMake, previousModel;
    /**
     * Registration number as loaded from the vehicle. String.valueOf receives a String-typed null
     * when the vehicle or its number is missing, so these then hold the text "null" rather than
     * "".
     */
    public String lastRegistrationNumber = "", originalRegistrationNumber = "";
    /**
     * Created in onCreateView and cleared in onDestroy. Every access goes through checkNotNull, so
     * use after onDestroy throws.
     */
    public ChargerFormBinding binding;
    public static final Companion Companion = new Companion();
    /**
     * Emptied both by clearViewCache and when the view is destroyed.
     */
    public LinkedHashMap fragmentCache = new LinkedHashMap();

    public static final class Companion {}

    /**
     * Sends the edit request only when a vehicle is loaded and the selected model resolves to at
     * least one connector; otherwise it returns without a message. Connectors come from the
     * matcher, given the selected model and the models of the catalogue make whose id equals the
     * selected make's id. For example, make "M1" with models [A, B] and model A selected gives
     * findConnectors(A, [A, B]). A missing make passes an empty model list rather than null.
     */
    public final void saveVehicle() {
        OptionItem selectedModel = this.selectedModel;
        ArrayList<Connector> connectors = null;
        if (selectedModel != null) {
            ChooserModel.ConnectorMatcher parser = ChooserModel.parser;
            // Models of the currently selected make
            ChooserOption makeOption = null;
            for (ChooserOption option : evMakeModelList) {
                // areEqual is null-safe, so with no make selected only an option whose id is
                // itself null could match.
                if (Intrinsics.areEqual(option.id, selectedMake != null ? selectedMake.getId() : null)) {
                    makeOption = option;
                    break;
                }
            }
            ArrayList<ChooserModel> models = makeOption != null ? makeOption.models : null;
            if (models == null)
                models = new ArrayList<>();
            connectors = parser.findConnectors(selectedModel, models);
        }
        if (connectors == null)
            connectors = new ArrayList<>();
        // An unmatched make or model, or a model with no connectors, ends up here and skips the
        // save without telling the user.
        if (connectors.size() <= 0 || vehicleData == null)
            return;
        hideLoader();
        EvChargingViewModel evChargingViewModel = viewModel;
        if (evChargingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Vehicle vehicle = vehicleData;
        // instanceId identifies the vehicle to the service. checkNotNull throws if the loaded
        // vehicle lacks one.
        String instanceId = vehicle != null ? vehicle.instanceId : null;
        Intrinsics.checkNotNull(instanceId);
        ChargerFormBinding chargerFormBinding = binding;
        Intrinsics.checkNotNull(chargerFormBinding);
        // Make and model are sent as the text currently shown in the dropdown fields, not as the
        // option ids.
        String make = chargerFormBinding.autocompleteMake.getText().toString();
        ChargerFormBinding chargerFormBinding2 = binding;
        Intrinsics.checkNotNull(chargerFormBinding2);
        String model = chargerFormBinding2.autocompleteModel.getText().toString();
        InputItem inputItem = registrationInput;
        // Registration number and VIN are sent as the inputs' filtered text.
        String valueOf = String.valueOf(inputItem != null ? inputItem.getFilteredText() : null);
        InputItem inputItem2 = vinInput;
        String valueOf2 = String.valueOf(inputItem2 != null ? inputItem2.getFilteredText() : null);
        Intrinsics.checkNotNullParameter(make, "make");
        Intrinsics.checkNotNullParameter(model, "model");
        ChargingStationApi apiClient = evChargingViewModel.getApiClient();
        Objects.requireNonNull(apiClient);
        HashMap hashMap = new HashMap();
        JSONArray jSONArray = new JSONArray();
        // Each connector's raw value goes into the JSON array, keeping the order the matcher
        // returned.
        Iterator<Connector> it = connectors.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next().raw);
        }
        // These key names are what the service receives. Renaming any of them changes the request
        // it sees.
        hashMap.put("Connectors", jSONArray);
        hashMap.put("Make", make);
        hashMap.put("Model", model);
        hashMap.put("InstanceId", instanceId);
        hashMap.put("VehicalRegistrationNumber", valueOf);
        hashMap.put("Vin", valueOf2);
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String userId = selectedAddress != null ? selectedAddress.getUserId() : null;
        // User id and user name fall back to "" when no account address is selected or no login
        // data exists.
        hashMap.put("UserID", userId != null ? userId : "");
        SharedUser sharedUser = SharedUser.instance;
        UserProfile loginData = SharedUser.getLoginData();
        String userName = loginData != null ? loginData.userName : null;
        hashMap.put("UserName", userName != null ? userName : "");
        // Both profile fields are fixed to "PUBLIC", here and in the delete request.
        hashMap.put("ProfileId", "PUBLIC");
        hashMap.put("ProfileType", "PUBLIC");
        // "EDIT_EV" tags this request. onApiAction maps the same string back to saveVehicle when
        // the call is retried.
        ApiRequest.sendRequest(apiClient, "https://ev-services.example/EVAPI/Vehicle/EditVehicle", "EDIT_EV", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Replaces the model options with those of the catalogue make whose id matches the selected
     * make. With no match, or no make selected, the list is left empty. The list object itself is
     * kept and only its contents change.
     */
    public final void updateModelOptions() {
        modelOptions.clear();
        ChooserOption chooserOption = null;
        for (ChooserOption option : evMakeModelList) {
            if (Intrinsics.areEqual(option.id, selectedMake != null ? selectedMake.getId() : null)) {
                chooserOption = option;
                break;
            }
        }
        if (chooserOption != null) {
            modelOptions.addAll(chooserOption.toOptionItems());
        }
    }

    /**
     * Sends the remove request for the loaded vehicle, identified by its instanceId together with
     * the current user id and name. Nothing is sent when no vehicle is loaded.
     */
    public final void deleteVehicle() {
        String str;
        if (vehicleData != null) {
            hideLoader();
            EvChargingViewModel evChargingViewModel = viewModel;
            if (evChargingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Vehicle vehicle = vehicleData;
            Intrinsics.checkNotNull(vehicle);
            String str2 = vehicle.instanceId;
            Objects.requireNonNull(evChargingViewModel);
            // Throws if the vehicle's instanceId is null, before any request map is built.
            Intrinsics.checkNotNullParameter(str2, "instanceId");
            ChargingStationApi apiClient = evChargingViewModel.getApiClient();
            Objects.requireNonNull(apiClient);
            HashMap hashMap = new HashMap();
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            // Either a missing address or a missing user id falls back to "".
            if (selectedAddress == null || (str = selectedAddress.getUserId()) == null) {
                str = "";
            }
            hashMap.put("UserID", str);
            SharedUser sharedUser = SharedUser.instance;
            UserProfile loginData = SharedUser.getLoginData();
            String str3 = loginData != null ? loginData.userName : null;
            if (str3 == null) {
                str3 = "";
            }
            hashMap.put("UserName", str3);
            hashMap.put("InstanceId", str2);
            hashMap.put("ProfileId", "PUBLIC");
            hashMap.put("ProfileType", "PUBLIC");
            // "REMOVE_ELECTRIC_VEHICLE" is the tag onApiAction maps back to deleteVehicle on
            // retry.
            ApiRequest.sendRequest(apiClient, "https://ev-services.example/EVAPI/Vehicle/DeleteVehicle", "REMOVE_ELECTRIC_VEHICLE", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Re-runs the operation named by an action tag; ActionCallback calls this when the user
     * retries after a connection failure. The switch first matches on hashCode, then each case
     * checks the full string with equals, so a colliding hash cannot trigger the wrong operation.
     * Null and unknown tags are ignored.
     */
    public final void onApiAction(String str) {
        if (str != null) {
            switch (str.hashCode()) {
                case -1926985659:
                    if (str.equals("REMOVE_ELECTRIC_VEHICLE"))
                        deleteVehicle();
                    return;
                case -1169960186:
                    if (str.equals("EDIT_EV"))
                        saveVehicle();
                    return;
                case 261254269:
                    // A failed catalogue load is retried by fetching makes and models again. The
                    // result arrives through the observer registered in onReset.
                    if (str.equals("GET_EV_MAKE_MODEL")) {
                        hideLoader();
                        EvChargingViewModel evChargingViewModel = viewModel;
                        if (evChargingViewModel != null) {
                            evChargingViewModel.fetchMakeAndModel();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Builds a fresh model adapter over the current model options and attaches it, with its item
     * click listener, to the model field. Call it after updateModelOptions so the adapter holds
     * the new make's models, and only while the binding exists.
     */
    public final void setupModelAdapter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.modelAdapter = new ConnectorAdapter(requireContext, modelOptions);
        ChargerFormBinding chargerFormBinding = binding;
        Intrinsics.checkNotNull(chargerFormBinding);
        chargerFormBinding.autocompleteModel.setAdapter(modelAdapter);
        ChargerFormBinding chargerFormBinding2 = binding;
        Intrinsics.checkNotNull(chargerFormBinding2);
        chargerFormBinding2.autocompleteModel.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    /**
     * Rebuilds the connector rows for the selected make and model. The make is found by id in the
     * catalogue, then its models whose id equals the selected model's id are collected, and only
     * the first match's connectors become rows. For example, make "M1" with models [A with 2
     * connectors, B] and model A selected gives two rows and a visible card. No match gives zero
     * rows and hides the card.
     */
    public final void updateConnectors() {
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        ChooserOption chooserOption = null;
        for (ChooserOption option : evMakeModelList) {
            if (Intrinsics.areEqual(option.id, selectedMake != null ? selectedMake.getId() : null)) {
                chooserOption = option;
                break;
            }
        }
        ArrayList<ChooserModel> models;
        ArrayList<ChooserModel> matchingModels;
        // A make that is not found, or one whose model list is null, leads to an empty match list.
        if (chooserOption != null && (models = chooserOption.models) != null) {
            matchingModels = new ArrayList<>();
            for (ChooserModel chooserModel : models) {
                if (Intrinsics.areEqual(chooserModel.id, selectedModel != null ? selectedModel.getId() : null)) {
                    matchingModels.add(chooserModel);
                }
            }
        } else {
            matchingModels = new ArrayList<>();
        }
        if (!matchingModels.isEmpty()) {
            for (Connector connector : matchingModels.get(0).connectors) {
                arrayList.add(new AddEVConnectorAdapterDelegate.MyAdapterDelegateModule.ModuleData(connector));
            }
        }
        // The card is shown only when at least one connector row exists; otherwise it is set to
        // gone.
        if (!arrayList.isEmpty()) {
            ChargerFormBinding chargerFormBinding = binding;
            Intrinsics.checkNotNull(chargerFormBinding);
            CardView cardView = chargerFormBinding.cvConnectors;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvConnectors");
            AppUtils.showView(cardView);
        } else {
            ChargerFormBinding chargerFormBinding2 = binding;
            Intrinsics.checkNotNull(chargerFormBinding2);
            CardView cardView2 = chargerFormBinding2.cvConnectors;
            Intrinsics.checkNotNullExpressionValue(cardView2, "binding.cvConnectors");
            AppUtils.setGone(cardView2);
        }
        ChargerFormBinding chargerFormBinding3 = binding;
        Intrinsics.checkNotNull(chargerFormBinding3);
        RecyclerView recyclerView = chargerFormBinding3.rcvConnectors;
        // A new registry and adapter are created on each call and replace whatever the list showed
        // before.
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
        Context requireContext = requireContext();
        itemTypeRegistry.register(19, new AddEVConnectorAdapterDelegate(requireContext));
        recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_edit_ev_fragment, viewGroup, false);
        int i = R.id.autocompleteMake;
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.autocompleteMake);
        if (appCompatAutoCompleteTextView != null) {
            i = R.id.autocompleteModel;
            AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2 = (AppCompatAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.autocompleteModel);
            if (appCompatAutoCompleteTextView2 != null) {
                i = R.id.btnRemove;
                SCMButton sCMButton = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnRemove);
                if (sCMButton != null) {
                    i = R.id.btnSave;
                    SCMButton sCMButton2 = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnSave);
                    if (sCMButton2 != null) {
                        // The root view is itself the RelativeLayout. It is passed to the binding
                        // both as the root and as its own field.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        i = R.id.cvConnectors;
                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cvConnectors);
                        if (cardView != null) {
                            i = R.id.edtRegistrationNumber;
                            ExSCMEditText exSCMEditText = (ExSCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.edtRegistrationNumber);
                            if (exSCMEditText != null) {
                                i = R.id.edtVINNumber;
                                ExSCMEditText exSCMEditText2 = (ExSCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.edtVINNumber);
                                if (exSCMEditText2 != null) {
                                    i = R.id.eltMake;
                                    TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.eltMake);
                                    if (textInputLayout != null) {
                                        i = R.id.eltModel;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.eltModel);
                                        if (textInputLayout2 != null) {
                                            i = R.id.llButtonLayout;
                                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llButtonLayout);
                                            if (linearLayout != null) {
                                                i = R.id.rcvConnectors;
                                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rcvConnectors);
                                                if (recyclerView != null) {
                                                    this.binding = new ChargerFormBinding(relativeLayout, appCompatAutoCompleteTextView, appCompatAutoCompleteTextView2, sCMButton, sCMButton2, relativeLayout, cardView, exSCMEditText, exSCMEditText2, textInputLayout, textInputLayout2, linearLayout, recyclerView);
                                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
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
        // Reached only when a required view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // After this, every checkNotNull(binding) in this class throws.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        vehicleData = arguments != null ? (Vehicle) arguments.getParcelable("ELECTRIC_VEHICLE_DATA") : null;
        hideLoader();
        EvChargingViewModel evChargingViewModel = viewModel;
        if (evChargingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        evChargingViewModel.fetchMakeAndModel();
        ChargerFormBinding chargerFormBinding = binding;
        Intrinsics.checkNotNull(chargerFormBinding);
        // With TYPE_NULL no keyboard opens, so make and model can only be chosen from the
        // dropdowns.
        chargerFormBinding.autocompleteMake.setInputType(InputType.TYPE_NULL);
        chargerFormBinding.autocompleteModel.setInputType(InputType.TYPE_NULL);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ExSCMEditText exSCMEditText = chargerFormBinding.edtRegistrationNumber;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText, "edtRegistrationNumber");
        InputItem inputItem = new InputItem(requireContext, exSCMEditText);
        // The hint reads as the registration label followed by the optional marker in parentheses.
        inputItem.setHint(LabelUtils.getResourceText(R.string.ML_Registration_Number) + " (" + LabelUtils.getResourceText(R.string.ML_SERVICE_Place_Optional) + ")");
        inputItem.setInputType(13, 1);
        // Registration entry is capped at 12 characters; the VIN field below allows 17.
        inputItem.setMaxLength(12);
        String string = getString(R.string.scm_info_icon);
        TextDrawable.SizeHelper sizeHelper = TextDrawable.sizeHelper;
        // The end icon takes the theme's end icon colour; -1 (opaque white) when the attribute is
        // missing or not a colour.
        TypedValue endIconValue = new TypedValue();
        inputItem.context.getTheme().resolveAttribute(R.attr.endIconFontResColor, endIconValue, true);
        int endIconColor = endIconValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && endIconValue.type <= TypedValue.TYPE_LAST_COLOR_INT ? endIconValue.data : -1;
        InputItem.Companion.withEndIcon(inputItem, string, new InfoOrBackClickListener(this, 0), endIconColor, TextDrawable.defaultTextSize);
        registrationInput = inputItem;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        ExSCMEditText exSCMEditText2 = chargerFormBinding.edtVINNumber;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText2, "edtVINNumber");
        InputItem inputItem2 = new InputItem(requireContext2, exSCMEditText2);
        inputItem2.setHint(LabelUtils.getResourceText(R.string.ML_VIN) + " (" + LabelUtils.getResourceText(R.string.ML_SERVICE_Place_Optional) + ")");
        inputItem2.setInputType(13, 1);
        inputItem2.setMaxLength(17);
        // The VIN icon reuses the colour resolved above for the registration icon.
        InputItem.Companion.withEndIcon(inputItem2, getString(R.string.scm_info_icon), new EvFormClickListener(this, 0), endIconColor, TextDrawable.defaultTextSize);
        vinInput = inputItem2;
        ChargerFormBinding chargerFormBinding2 = binding;
        Intrinsics.checkNotNull(chargerFormBinding2);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it need not
        // re-measure when connectors change.
        chargerFormBinding2.rcvConnectors.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        chargerFormBinding2.rcvConnectors.setLayoutManager(linearLayoutManager);
        android.support.v4.media.MiscUtils.useDefaultItemAnimator(chargerFormBinding2.rcvConnectors);
        ChargerFormBinding chargerFormBinding3 = binding;
        Intrinsics.checkNotNull(chargerFormBinding3);
        chargerFormBinding3.btnSave.setOnClickListener(new EvFormClickListener(this, 1));
        chargerFormBinding3.btnRemove.setOnClickListener(new ClickDispatcher(this, 5));
        chargerFormBinding3.eltMake.setHint(LabelUtils.getResourceText(R.string.ML_Make));
        chargerFormBinding3.eltModel.setHint(LabelUtils.getResourceText(R.string.ML_EV_Model));
        chargerFormBinding3.autocompleteModel.setOnTouchListener(new DropdownTouchListener(this, chargerFormBinding3, 0));
        chargerFormBinding3.autocompleteMake.setOnTouchListener(new TouchDispatchListener(this, chargerFormBinding3, 1));
        chargerFormBinding3.autocompleteMake.setOnFocusChangeListener(new FocusDispatcher(this, 3));
        chargerFormBinding3.autocompleteModel.setOnFocusChangeListener(new FocusDispatcher(this, 3));
        chargerFormBinding3.autocompleteMake.setOnDismissListener(new DismissFocusClearListener(chargerFormBinding3, 0));
        chargerFormBinding3.autocompleteModel.setOnDismissListener(new DismissClearFocusListener(chargerFormBinding3, 2));
    }

    @Override
    public final void onReset() {
        EvChargingViewModel evChargingViewModel = viewModel;
        if (evChargingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Fills the make and model pickers once the list arrives and preselects the vehicle's values
        final class MakeModelListHandler extends Lambda implements Function1 {
            MakeModelListHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ArrayList<ChooserOption> arrayList = (ArrayList<ChooserOption>) o;
                EditEvFragment.this.dismissSharedDialog();
                evMakeModelList.clear();
                evMakeModelList.addAll(arrayList);
                makeOptions.clear();
                ArrayList<ChooserOption> makeList = evMakeModelList;
                Intrinsics.checkNotNullParameter(makeList, "evMakeModelList");
                ArrayList<OptionItem> optionList = new ArrayList<>();
                for (ChooserOption option : makeList) {
                    // Each catalogue entry becomes an option built from its id and its value.
                    optionList.add(new OptionItemImpl(option.id, option.value, null, false, 28));
                }
                makeOptions.addAll(optionList);
                Objects.requireNonNull(EditEvFragment.this);
                Context requireContext = EditEvFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                EditEvFragment.this.makeAdapter = new ConnectorAdapter(requireContext, EditEvFragment.this.makeOptions);
                ChargerFormBinding chargerFormBinding = EditEvFragment.this.binding;
                Intrinsics.checkNotNull(chargerFormBinding);
                chargerFormBinding.autocompleteMake.setAdapter(EditEvFragment.this.makeAdapter);
                ChargerFormBinding chargerFormBinding2 = EditEvFragment.this.binding;
                Intrinsics.checkNotNull(chargerFormBinding2);
                chargerFormBinding2.autocompleteMake.setOnItemClickListener(new FragmentItemClickListener(EditEvFragment.this));
                EditEvFragment editEvFragment = EditEvFragment.this;
                // Finds the first make whose display name equals the vehicle's make, ignoring
                // case. For options ["Alpha", "Beta"] and a stored make "beta", i2 ends at 1; with
                // no match it is set to -1.
                Iterator<OptionItem> it = editEvFragment.makeOptions.iterator();
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    if (StringsKt.equals(it.next().getDisplayName(), editEvFragment.vehicleData != null ? editEvFragment.vehicleData.make : null, true))
                        break;
                    i2++;
                }
                if (i2 != -1) {
                    EditEvFragment.this.selectedMake = EditEvFragment.this.makeOptions.get(i2);
                    ChargerFormBinding chargerFormBinding3 = EditEvFragment.this.binding;
                    Intrinsics.checkNotNull(chargerFormBinding3);
                    chargerFormBinding3.autocompleteMake.setText(EditEvFragment.this.selectedMake != null ? EditEvFragment.this.selectedMake.getDisplayName() : null);
                    EditEvFragment.this.makeIndex = i2;
                    // The model options and their adapter are rebuilt for the new make before the
                    // model search below, which scans modelOptions.
                    EditEvFragment.this.updateModelOptions();
                    EditEvFragment.this.setupModelAdapter();
                    ConnectorAdapter connectorAdapter = EditEvFragment.this.makeAdapter;
                    if (connectorAdapter != null) {
                        connectorAdapter.selectedPosition = EditEvFragment.this.makeIndex;
                    }
                    if (connectorAdapter != null) {
                        connectorAdapter.notifyDataSetChanged();
                    }
                    EditEvFragment editEvFragment2 = EditEvFragment.this;
                    // The same case-insensitive search for the stored model, made only within the
                    // chosen make's models.
                    Iterator<OptionItem> it2 = editEvFragment2.modelOptions.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        if (StringsKt.equals(it2.next().getDisplayName(), editEvFragment2.vehicleData != null ? editEvFragment2.vehicleData.model : null, true))
                            break;
                        i3++;
                    }
                    if (i3 != -1) {
                        EditEvFragment.this.selectedModel = EditEvFragment.this.modelOptions.get(i3);
                        EditEvFragment.this.modelIndex = i3;
                        ChargerFormBinding chargerFormBinding4 = EditEvFragment.this.binding;
                        Intrinsics.checkNotNull(chargerFormBinding4);
                        chargerFormBinding4.autocompleteModel.setText(EditEvFragment.this.selectedModel != null ? EditEvFragment.this.selectedModel.getDisplayName() : null);
                        // Connector rows are refreshed only when both make and model matched;
                        // otherwise the list keeps whatever it showed before.
                        EditEvFragment.this.updateConnectors();
                        ConnectorAdapter connectorAdapter3 = EditEvFragment.this.modelAdapter;
                        if (connectorAdapter3 != null) {
                            connectorAdapter3.selectedPosition = EditEvFragment.this.modelIndex;
                        }
                        if (connectorAdapter3 != null) {
                            connectorAdapter3.notifyDataSetChanged();
                        }
                    } else {
                        // An unmatched model clears the selection, which later makes saveVehicle
                        // return without sending.
                        EditEvFragment.this.selectedModel = null;
                    }
                } else {
                    EditEvFragment.this.selectedMake = null;
                }
                if (EditEvFragment.this.vehicleData != null) {
                    Vehicle vehicle = EditEvFragment.this.vehicleData;
                    String str2 = vehicle != null ? vehicle.vehicleRegistrationNumber : null;
                    // Registration and VIN are written into the inputs only when the vehicle
                    // actually has them.
                    if (str2 != null) {
                        InputItem inputItem3 = EditEvFragment.this.registrationInput;
                        if (inputItem3 != null) {
                            inputItem3.setLayoutText(str2);
                        }
                    }
                }
                if (EditEvFragment.this.vehicleData != null) {
                    Vehicle vehicle2 = EditEvFragment.this.vehicleData;
                    String str3 = vehicle2 != null ? vehicle2.vin : null;
                    if (str3 != null) {
                        InputItem inputItem4 = EditEvFragment.this.vinInput;
                        if (inputItem4 != null) {
                            inputItem4.setLayoutText(str3);
                        }
                    }
                }
                // The snapshot is taken after all fields are filled, so it reflects the
                // preselected state.
                EditEvFragment.this.previousModel = EditEvFragment.this.selectedModel;
                EditEvFragment.this.previousMake = EditEvFragment.this.selectedMake;
                Vehicle vehicle3 = EditEvFragment.this.vehicleData;
                originalRegistrationNumber = String.valueOf(vehicle3 != null ? vehicle3.vehicleRegistrationNumber : null);
                Vehicle vehicle4 = EditEvFragment.this.vehicleData;
                lastRegistrationNumber = String.valueOf(vehicle4 != null ? vehicle4.vehicleRegistrationNumber : null);
                return Unit.INSTANCE;
            }
        }
        // Observers registered with the fragment as owner are removed automatically once it is
        // destroyed.
        evChargingViewModel.getEvMakeModelData().observe(this, new LiveDataObserver((Function1) new MakeModelListHandler(), 4));
        EvChargingViewModel evChargingViewModel2 = viewModel;
        if (evChargingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        evChargingViewModel2.getEditVehicleData().observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 24));
        EvChargingViewModel evChargingViewModel3 = viewModel;
        if (evChargingViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        evChargingViewModel3.getRemoveVehicleData().observe(this, new DispatchingObserver(this, 24));
        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel != null) {
            baseViewModel.stateData.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 26));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onRefresh() {
        // The provider is scoped to this fragment, so repeated calls return the same view model
        // while the fragment's store lives.
        viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        fragmentCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        fragmentCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig toolbarConfig = new ToolbarViews.ToolbarConfig();
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        ToolbarViews.ToolbarConfig.withLeftIcon(toolbarConfig,
                GlobalAccess.getResourceString(R.string.scm_cross_icon),
                new InfoOrBackClickListener(this, 1), 1,
                GlobalAccess.getResourceString(R.string.go_back), 0, 16);
        ToolbarViews.ToolbarConfig.withCenterText(toolbarConfig, LabelUtils.getResourceText(R.string.ML_Edit_EV_Info));
        ToolbarViews.ToolbarConfig.withToolbarDescription(toolbarConfig, LabelUtils.getResourceText(R.string.ML_ADD_EV));
        return toolbarConfig;
    }
}
