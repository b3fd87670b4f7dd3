/*
 * Fragment screen for adding an electric vehicle. It loads vehicle makes and models through
 * EvChargingViewModel and lets the user pick them from two drop-downs that cannot be typed into.
 * It shows the connectors of the matching model and posts the vehicle to the add-vehicle endpoint.
 * initViewModel must run before setObservers and onViewCreated, because every read of viewModel
 * throws while the field is unset. onCreateView builds the DropDownBinding that the other methods
 * reach through binding, and onDestroy sets it back to null. A failed request reaches retryAction
 * through CommandCallback, which re-runs the step named by the response's action tag.
 */
package app.evcharging;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.booking.AddEVConnectorAdapterDelegate;
import app.booking3.ChooserModel;
import app.booking3.ChooserOption;
import app.booking3.Connector;
import app.charging3.ChargingStationApi;
import app.localization.LabelStore;
import app.maintenance.UserProfile;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.mediapicker.DispatchingObserver;
import app.metrics.codec.UiHelpers;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.transport.DropDownBinding;
import app.ui.ClickDispatcher;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.FocusDispatcher;
import ev.charging.viewmodel.EvChargingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public final class AddElectricVehicleFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    /**
     * Created in initViewModel. Each method that talks to the view model re-reads it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public EvChargingViewModel viewModel;
    /**
     * Holds the views found in onCreateView and stays non-null from then until onDestroy. Every
     * use goes through checkNotNull, so touching it outside that window throws
     * NullPointerException.
     */
    public DropDownBinding binding;
    /**
     * Current drop-down picks. showConnectors and addVehicle match selectedModel's id against the
     * ids of the entries in vehicleMakeModels, and selectedMake's id against the ids of the models
     * inside that entry. A null pick compares against a null id.
     */
    public OptionItem selectedModel;
    public OptionItem selectedMake;
    /**
     * Created in the constructor and emptied by both clearViewCache and onDestroyView.
     */
    public LinkedHashMap itemCache;
    public ArrayList<OptionItem> models = new ArrayList<>();
    public ArrayList<OptionItem> makes = new ArrayList<>();
    /**
     * Loaded entries, each an option with a nested list of ChooserModel. The connectors of those
     * models feed the list on screen and the add request.
     */
    public ArrayList<ChooserOption> vehicleMakeModels = new ArrayList<>();
    /**
     * Wrappers for the two optional text fields, built in onViewCreated. addVehicle reads their
     * filtered text and treats a missing wrapper as null text.
     */
    public InputItem registrationField;
    public InputItem vinField;

    /**
     * Rebuilds the connector list from the current picks in three steps. It finds the first entry
     * of vehicleMakeModels whose id equals selectedModel's id, keeps that entry's models whose id
     * equals selectedMake's id, and wraps each connector of the first kept model as an adapter
     * item. A fresh adapter replaces the old one on every call, including when the list is empty.
     */
    public final void showConnectors() {
        ArrayList<AdapterItem> connectors = new ArrayList<>();
        // Look up the selected make among the loaded makes
        Iterator<ChooserOption> iterator = vehicleMakeModels.iterator();
        ChooserOption make;
        // Linear search that stops at the first match, or leaves make null once the iterator runs
        // out.
        while (true) {
            if (iterator.hasNext()) {
                make = iterator.next();
                OptionItem selected = selectedModel;
                if (Intrinsics.areEqual(make.id, selected == null ? null : selected.getId())) {
                    break;
                }
            } else {
                make = null;
                break;
            }
        }
        ArrayList<ChooserModel> makeModels;
        ArrayList<ChooserModel> matchingModels;
        // A matching entry whose models list is null is handled like no match and yields an empty
        // list.
        if (make != null && (makeModels = make.models) != null) {
            matchingModels = new ArrayList<>();
            for (ChooserModel model : makeModels) {
                OptionItem selected = selectedMake;
                if (Intrinsics.areEqual(model.id, selected == null ? null : selected.getId())) {
                    matchingModels.add(model);
                }
            }
        } else {
            matchingModels = new ArrayList<>();
        }
        // Only the first kept model is used, and later models with the same id are ignored. For
        // example, if two models share the picked id and the first has connectors A and B, the
        // list shows exactly A and B.
        if (!matchingModels.isEmpty()) {
            for (Connector connector : matchingModels.get(0).connectors) {
                connectors.add(new AddEVConnectorAdapterDelegate.MyAdapterDelegateModule.ModuleData(connector));
            }
        }
        // Card visibility follows the list: it is shown when at least one connector was found and
        // set gone otherwise.
        if (!connectors.isEmpty()) {
            DropDownBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            CardView cvConnectors = currentBinding.cvConnectors;
            Intrinsics.checkNotNullExpressionValue(cvConnectors, "binding.cvConnectors");
            AppUtils.showView(cvConnectors);
        } else {
            connectors.clear();
            DropDownBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            CardView cvConnectors = currentBinding.cvConnectors;
            Intrinsics.checkNotNullExpressionValue(cvConnectors, "binding.cvConnectors");
            AppUtils.setGone(cvConnectors);
        }
        DropDownBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView rcvConnectors = currentBinding.rcvConnectors;
        // The connector delegate is registered under view type 19 before the adapter is built from
        // the list.
        ItemTypeRegistry registry = new ItemTypeRegistry<>();
        Context context = requireContext();
        registry.register(19, new AddEVConnectorAdapterDelegate(context));
        rcvConnectors.setAdapter(new ItemAdapter(connectors, registry));
    }

    @Override
    public final void initViewModel() {
        // Scoped to this fragment, so the same EvChargingViewModel instance is returned for as
        // long as the fragment's ViewModel store lives.
        viewModel = new ViewModelProvider(this).get(EvChargingViewModel.class);
    }

    @Override
    public final void setObservers() {
        // Three LiveData streams are watched with this fragment as lifecycle owner: add-vehicle
        // data, make/model data and errors. viewModel is re-read and checked before each
        // registration, so a call before initViewModel throws at the first check.
        EvChargingViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentViewModel.getAddVehicleData().observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 22));
        currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentViewModel.getEvMakeModelData().observe(this, new DispatchingObserver(this, 22));
        currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentViewModel.errorData.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 23));
    }

    @Override
    public final void clearViewCache() {
        // onDestroyView empties the same map after the superclass has torn the view down.
        itemCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        itemCache.clear();
    }

    public AddElectricVehicleFragment() {
        super();
        // Creating the map here means both clear calls always find a non-null map.
        itemCache = new LinkedHashMap();
    }

    public static final class Companion {
        public Companion() {
            super();
        }
    }

    /**
     * Retry hook for the no-connection dialog. It holds the fragment and the failed response, and
     * on retry hands the response's action tag to retryAction.
     */
    public static final class CommandCallback implements NoConnectionDialogFragment.RetryListener {

        public final AddElectricVehicleFragment fragment;
        public final ApiResponse response;

        public CommandCallback(AddElectricVehicleFragment fragment, ApiResponse response) {
            super();
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public final void onRetry() {
            AddElectricVehicleFragment target = this.fragment;
            String action = this.response.action;
            Companion companion = AddElectricVehicleFragment.companion;
            target.retryAction(action);
        }
    }

    /**
     * Re-runs the request named by an action tag. The make/model tag hides the loader and fetches
     * again, and the add tag repeats addVehicle with the current picks and fields. Any other tag,
     * including null, does nothing. The add tag is the same one addVehicle sends with its request.
     */
    public final void retryAction(String action) {
        if (Intrinsics.areEqual(action, "GET_EV_MAKE_MODEL")) {
            hideLoader();
            EvChargingViewModel currentViewModel = viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            currentViewModel.fetchMakeAndModel();
        } else if (Intrinsics.areEqual(action, "ADD_ELECTRIC_VEHICLE")) {
            addVehicle();
        }
    }

    /**
     * Builds and sends the add-vehicle request only when connectors can be found for the picks.
     * selectedMake goes to the ChooserModel parser together with the models of the
     * vehicleMakeModels entry whose id equals selectedModel's id. A null selectedMake, a null
     * result or an empty result sends nothing and shows no message. Make and model are sent as the
     * drop-downs' displayed text, not as ids.
     */
    public final void addVehicle() {
        OptionItem model = selectedMake;
        ArrayList<Connector> connectors = null;
        if (model != null) {
            ChooserModel.ConnectorMatcher matcher = ChooserModel.parser;
            // Look up the selected make among the loaded makes
            Iterator<ChooserOption> iterator = vehicleMakeModels.iterator();
            ChooserOption make;
            while (true) {
                if (iterator.hasNext()) {
                    make = iterator.next();
                    OptionItem selected = selectedModel;
                    if (Intrinsics.areEqual(make.id, selected == null ? null : selected.getId())) {
                        break;
                    }
                } else {
                    make = null;
                    break;
                }
            }
            ArrayList<ChooserModel> makeModels;
            // A missing entry or a null models list becomes an empty list, so the parser always
            // gets a non-null list.
            if (make == null || (makeModels = make.models) == null) {
                makeModels = new ArrayList<>();
            }
            connectors = matcher.findConnectors(model, makeModels);
        }
        if (connectors == null) {
            connectors = new ArrayList<>();
        }
        // With zero connectors the method ends silently, and the loader is hidden only on the
        // sending path.
        if (connectors.size() > 0) {
            hideLoader();
            EvChargingViewModel currentViewModel = viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            DropDownBinding makeBinding = binding;
            Intrinsics.checkNotNull(makeBinding);
            String makeText = makeBinding.autocompleteMake.getText().toString();
            DropDownBinding modelBinding = binding;
            Intrinsics.checkNotNull(modelBinding);
            String modelText = modelBinding.autocompleteModel.getText().toString();
            InputItem registration = registrationField;
            String registrationNumber = String.valueOf(registration == null ? null : registration.getFilteredText());
            InputItem vin = vinField;
            String vinNumber = String.valueOf(vin == null ? null : vin.getFilteredText());
            // getClass and the two parameter checks only guard against null receivers and
            // arguments; they leave the values unchanged.
            currentViewModel.getClass();
            Intrinsics.checkNotNullParameter(makeText, "make");
            Intrinsics.checkNotNullParameter(modelText, "model");
            ChargingStationApi api = currentViewModel.getApiClient();
            api.getClass();
            HashMap params = new HashMap<>();
            // Each connector's raw value is copied into a JSON array in list order, so the request
            // carries the connectors in the order the parser returned them.
            JSONArray connectorArray = new JSONArray();
            Iterator<Connector> connectorIterator = connectors.iterator();
            while (connectorIterator.hasNext()) {
                connectorArray.put(connectorIterator.next().raw);
            }
            params.put("Connectors", connectorArray);
            params.put("Make", makeText);
            params.put("Model", modelText);
            params.put("VehicalRegistrationNumber", registrationNumber);
            params.put("Vin", vinNumber);
            // The user id comes from the selected service address and the user name from the
            // stored login profile. Each falls back to an empty string when its source or its
            // value is null.
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            String userName = "";
            String userId;
            if (account == null || (userId = account.getUserId()) == null) {
                userId = "";
            }
            params.put("UserID", userId);
            SharedUser sharedUser = SharedUser.instance;
            UserProfile profile = SharedUser.getLoginData();
            if (profile != null) {
                String profileUserName = profile.userName;
                if (profileUserName != null) {
                    userName = profileUserName;
                }
            }
            params.put("UserName", userName);
            // Both profile fields are set to the literal PUBLIC on every request.
            params.put("ProfileId", "PUBLIC");
            params.put("ProfileType", "PUBLIC");
            // Sent with the ADD_ELECTRIC_VEHICLE tag, the same tag retryAction checks, so a retry
            // re-runs this whole method with the picks and field text current at that moment.
            ApiRequest.sendRequest(api, "https://ev-service.example/EVAPI/Vehicle/AddVehicle", "ADD_ELECTRIC_VEHICLE", params, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Binds the layout by hand, looking up each required child in turn. missingId is moved forward
     * before each lookup, so the first missing view's id names the NullPointerException. For
     * example, if autocompleteMake and autocompleteModel exist but btnAdd does not, missingId
     * holds btnAdd's id and the message carries its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.em_add_ev_fragment, container, false);
        int missingId = R.id.autocompleteMake;
        AppCompatAutoCompleteTextView autocompleteMake = (AppCompatAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.autocompleteMake);
        if (autocompleteMake != null) {
            missingId = R.id.autocompleteModel;
            AppCompatAutoCompleteTextView autocompleteModel = (AppCompatAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.autocompleteModel);
            if (autocompleteModel != null) {
                missingId = R.id.btnAdd;
                SCMButton btnAdd = (SCMButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnAdd);
                if (btnAdd != null) {
                    // The inflated root is cast without a check and passed to DropDownBinding
                    // twice, so the layout's root must be a RelativeLayout or this line throws
                    // ClassCastException.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    missingId = R.id.cvConnectors;
                    CardView cvConnectors = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvConnectors);
                    if (cvConnectors != null) {
                        missingId = R.id.edtRegistrationNumber;
                        ExSCMEditText edtRegistrationNumber = (ExSCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtRegistrationNumber);
                        if (edtRegistrationNumber != null) {
                            missingId = R.id.edtVINNumber;
                            ExSCMEditText edtVINNumber = (ExSCMEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.edtVINNumber);
                            if (edtVINNumber != null) {
                                missingId = R.id.eltMake;
                                TextInputLayout eltMake = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eltMake);
                                if (eltMake != null) {
                                    missingId = R.id.eltModel;
                                    TextInputLayout eltModel = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.eltModel);
                                    if (eltModel != null) {
                                        missingId = R.id.rcvConnectors;
                                        RecyclerView rcvConnectors = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rcvConnectors);
                                        if (rcvConnectors != null) {
                                            binding = new DropDownBinding(rootLayout, autocompleteMake, autocompleteModel, btnAdd, rootLayout, cvConnectors, edtRegistrationNumber, edtVINNumber, eltMake, eltModel, rcvConnectors);
                                            RelativeLayout root = binding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * binding is released here rather than in onDestroyView, so between those two callbacks it
     * still refers to the old views.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Starts the make/model fetch and wires every view. binding must already be set by
     * onCreateView and viewModel by initViewModel. Both drop-downs get TYPE_NULL input, so they
     * cannot be typed into and are driven only by the touch, focus and dismiss listeners attached
     * at the end.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        hideLoader();
        EvChargingViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentViewModel.fetchMakeAndModel();
        DropDownBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.autocompleteMake.setInputType(InputType.TYPE_NULL);
        currentBinding.autocompleteModel.setInputType(InputType.TYPE_NULL);
        Context registrationContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(registrationContext, "requireContext()");
        ExSCMEditText registrationEditText = currentBinding.edtRegistrationNumber;
        Intrinsics.checkNotNullExpressionValue(registrationEditText, "edtRegistrationNumber");
        InputItem registration = new InputItem(registrationContext, registrationEditText);
        // The hint is the localized label followed by the optional marker in brackets. For
        // example, label X and marker Y give "X (Y)"; the VIN hint below is built the same way.
        registration.setHint(LabelStore.getMlString(R.string.ML_Registration_Number) + " (" + LabelStore.getMlString(R.string.ML_SERVICE_Place_Optional) + ")");
        registration.setInputType(13, 1);
        // The registration number accepts at most 12 characters and the VIN field at most 17.
        registration.setMaxLength(12);
        String registrationIcon = getString(R.string.scm_info_icon);
        TextDrawable.SizeHelper sizeHelper = TextDrawable.sizeHelper;
        int iconTextSize = TextDrawable.defaultTextSize;
        ClickDispatcher registrationIconListener = new ClickDispatcher(this, 4);
        Intrinsics.checkNotNullExpressionValue(registrationIcon, "getString(R.string.scm_info_icon)");
        // The end icon takes the theme's end icon colour; -1 (opaque white) when the attribute is
        // missing or not a colour.
        TypedValue endIconValue = new TypedValue();
        registration.context.getTheme().resolveAttribute(R.attr.endIconFontResColor, endIconValue, true);
        int endIconColor = endIconValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && endIconValue.type <= TypedValue.TYPE_LAST_COLOR_INT ? endIconValue.data : -1;
        // The same colour and text size are reused for the VIN end icon below, so the theme
        // attribute is resolved only once.
        InputItem.Companion.withEndIcon(registration, registrationIcon, registrationIconListener, endIconColor, iconTextSize);
        registrationField = registration;
        Context vinContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(vinContext, "requireContext()");
        ExSCMEditText vinEditText = currentBinding.edtVINNumber;
        Intrinsics.checkNotNullExpressionValue(vinEditText, "edtVINNumber");
        InputItem vin = new InputItem(vinContext, vinEditText);
        vin.setHint(LabelStore.getMlString(R.string.ML_VIN) + " (" + LabelStore.getMlString(R.string.ML_SERVICE_Place_Optional) + ")");
        vin.setInputType(13, 1);
        vin.setMaxLength(17);
        String vinIcon = getString(R.string.scm_info_icon);
        EvSelectionClickListener vinIconListener = new EvSelectionClickListener(this, 1);
        Intrinsics.checkNotNullExpressionValue(vinIcon, "getString(R.string.scm_info_icon)");
        InputItem.Companion.withEndIcon(vin, vinIcon, vinIconListener, endIconColor, iconTextSize);
        vinField = vin;
        DropDownBinding listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        // Fixed size tells the RecyclerView that changes to its content do not change its own
        // size.
        listBinding.rcvConnectors.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listBinding.rcvConnectors.setLayoutManager(layoutManager);
        android.support.v4.media.MiscUtils.useDefaultItemAnimator(listBinding.rcvConnectors);
        DropDownBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        // The add button, the drop-down touch handlers and the focus handlers are listener objects
        // chosen by a mode number and given this fragment or the binding.
        viewBinding.btnAdd.setOnClickListener(new EvSelectionClickListener(this, 0));
        viewBinding.eltMake.setHint(LabelStore.getMlString(R.string.ML_Make));
        viewBinding.eltModel.setHint(LabelStore.getMlString(R.string.ML_EV_Model));
        viewBinding.autocompleteModel.setOnTouchListener(new TouchDispatchListener(this, viewBinding, 0));
        viewBinding.autocompleteMake.setOnTouchListener(new BottomSheetTouchListener(this, viewBinding, 0));
        viewBinding.autocompleteMake.setOnFocusChangeListener(new FocusDispatcher(this, 2));
        AppCompatAutoCompleteTextView modelDropDown = viewBinding.autocompleteModel;
        AppCompatAutoCompleteTextView makeDropDown = viewBinding.autocompleteMake;
        modelDropDown.setOnFocusChangeListener(new FocusDispatcher(this, 2));
        // Dismissing either drop-down's list goes through DismissClearFocusListener with the
        // binding, using mode 0 for make and mode 1 for model.
        makeDropDown.setOnDismissListener(new DismissClearFocusListener(viewBinding, 0));
        modelDropDown.setOnDismissListener(new DismissClearFocusListener(viewBinding, 1));
    }

    /**
     * Toolbar with a cross icon on the left, whose accessible text is the go-back string, and the
     * localized add-EV label as both the centre title and the toolbar description.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig config = new ToolbarViews.ToolbarConfig();
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        ToolbarViews.ToolbarConfig.withLeftIcon(config, ResourceUtils.getStringResource(globalAccess, R.string.scm_cross_icon, "GlobalAccess.getGlobalAp\u2026_cross_icon\n            )"), new app.dispatch.ClickDispatcher(this, 4), 1, UiHelpers.getResourceString(globalAccess, R.string.go_back, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), 0, 16);
        ToolbarViews.ToolbarConfig.withCenterText(config, LabelStore.getMlString(R.string.ML_ADD_EV));
        ToolbarViews.ToolbarConfig.withToolbarDescription(config, LabelStore.getMlString(R.string.ML_ADD_EV));
        return config;
    }
}
