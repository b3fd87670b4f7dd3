/*
 * Shows setup instructions for linking a thermostat and requests the data that linking needs.
 * onViewCreated reads the selected thermostat's JSON from the arguments, wires the two buttons,
 * builds the PIN input and asks for the thermostat URL. onReset subscribes to the view model's
 * LiveData so results and errors reach observer classes. setupInstructions picks one of three
 * layouts by whether the JSON's deviceName contains "Nest", "Honeywell" or neither, and the link
 * handlers and ThermostatAuthCallback read the URL fields and pinDialog kept here. Network calls
 * go through the view model's repository and need viewModel, which onRefresh assigns.
 */
package app.actions;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.listeners.ClickDispatcher;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model.ActionCallback;
import app.model2.ResourceTexts;
import app.model3.ApiResponse;
import app.api2.ApiRequest;
import app.profile3.ActionClickListener;
import smarthome.SmartHomeClient;
import app.smarthome2.SmartHomeViewModel;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.validation.BaseValidator;
import app.validation2.PhoneNumberValidator;
import compat.ColorResolver;
import payment2.EventObserver2;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Input wrapper over the authorizationPin field; it stays null when onViewCreated has no
     * context, and each reader in this package null-checks it.
     */
    public InputItem pinDialog;
    /**
     * Thermostat JSON from the SELECTED_THERMOSTATE_KEY argument; its deviceName decides which
     * layout, header title and token flow apply.
     */
    public String selectedThermostatJson;
    /**
     * Assigned in onRefresh; the request and subscribe methods silently do nothing while it is
     * null.
     */
    public SmartHomeViewModel viewModel;
    /**
     * The three URLs start empty. setupInstructions embeds them in title anchors when it runs,
     * while the link handlers read them only at click time, so a later assignment reaches the
     * handlers but not text already set.
     */
    public String honeywellUrl = "";
    public String nestUrl = "";
    public String ecobeeUrl = "";
    /**
     * Id-to-view cache for findCachedView; it must be emptied when the view hierarchy goes away,
     * or it would hand back views of the destroyed layout.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    @Override
    public final void clearViewCache() {
        this._$_findViewCache.clear();
    }

    public static final class EmptyCallback implements ActionCallback {
        public EmptyCallback() {
        }

        @Override
        public final void onAction() {
        }
    }

    /** Repeats the request named by the failed response once the user retries. */
    public static final class ApiResponseCallback implements NoConnectionDialogFragment.RetryListener {
        public final ThermostatFragment thermostatFragment;
        public final ApiResponse response;

        public ApiResponseCallback(ThermostatFragment thermostatFragment, ApiResponse apiResponse) {
            this.thermostatFragment = thermostatFragment;
            this.response = apiResponse;
        }

        @Override
        public final void onRetry() {
            ThermostatFragment thermostatFragment = this.thermostatFragment;
            String action = this.response.action;
            // Objects.equals tolerates a null action; any action other than the two tags below is
            // ignored and nothing is retried.
            if (Objects.equals(action, "GET_HONEYWELL_TOKEN_NET")) {
                thermostatFragment.hideLoader();
                // The retried token request uses whatever text the PIN field holds now, not the
                // text of the failed attempt.
                InputItem inputItem = thermostatFragment.pinDialog;
                if (inputItem != null) {
                    CharSequence text = inputItem.getText();
                    if (text != null) {
                        String obj = text.toString();
                        if (obj != null) {
                            thermostatFragment.requestHoneywellToken(obj);
                        }
                    }
                }
            } else if (Objects.equals(action, "GET_THERMOSTAT_URL")) {
                thermostatFragment.hideLoader();
                thermostatFragment.requestThermostatUrl();
            }
        }
    }

    public static final class Companion {
    }

    /** Looks up a view of this fragment by id, caching the result. */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this._$_findViewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        // On a miss the fragment's root view is searched. Null is returned and not cached when
        // there is no view yet or the id is absent, so a later call can still succeed. Callers
        // below cast and use the result directly, so each id they pass must exist in
        // select_thermostate_fragment.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public final void requestThermostatUrl() {
        // Any loader still showing is dismissed before the request goes out.
        hideLoader();
        SmartHomeViewModel smartHomeViewModel = this.viewModel;
        // Without a view model nothing is sent and no error is reported.
        if (smartHomeViewModel != null) {
            SmartHomeClient repository = smartHomeViewModel.getRepository();
            // The action tag "GET_THERMOSTAT_URL" is the same string ApiResponseCallback.onRetry
            // matches, so both must stay identical for a retry to repeat this call; the body is an
            // empty map.
            ApiRequest.sendRequest(repository, "https://portal-api.example/PortalAPI/SmartHome/GetThermostatURL",
                    "GET_THERMOSTAT_URL", new HashMap(), null, null, false, false, 0, null, false, null, false, 4088,
                    null);
        }
    }

    public final void requestHoneywellToken(String str) {
        hideLoader();
        SmartHomeViewModel smartHomeViewModel = this.viewModel;
        if (smartHomeViewModel != null) {
            SmartHomeClient repository = smartHomeViewModel.getRepository();
            HashMap params = new HashMap();
            // The entered PIN or token goes under the key "Code"; the "GET_HONEYWELL_TOKEN_NET"
            // tag likewise ties the response to the retry branch.
            params.put("Code", str);
            ApiRequest.sendRequest(repository, "https://portal-api.example/PortalAPI/HoneyWell/GetTokenNet",
                    "GET_HONEYWELL_TOKEN_NET", params, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * str is the thermostat JSON and str2 is a key shown in step 4 of the fallback layout; a
     * malformed JSON throws JSONException after the link settings below have been applied.
     */
    public final void setupInstructions(String str, String str2) throws JSONException {
        Drawable loadDrawable;
        ((SCMTextView) findCachedView(R.id.tvTitleDesc)).setMovementMethod(LinkMovementMethod.getInstance());
        ((SCMTextView) findCachedView(R.id.tvTitleDesc)).setLinksClickable(true);
        ((SCMTextView) findCachedView(R.id.txt_instruction_one)).setMovementMethod(LinkMovementMethod.getInstance());
        ((SCMTextView) findCachedView(R.id.txt_instruction_one)).setHighlightColor(0);
        // The title and first-step views get link handling even when the method returns here
        // because there is no activity or no JSON.
        FragmentActivity activity = getActivity();
        if (activity == null || str == null) {
            return;
        }
        // contains with ignoreCase false is case-sensitive, so a lower-case "nest" falls through
        // to the later branches; the JSON is parsed again for each check.
        if (StringsKt.contains(new JSONObject(str).optString("deviceName"), "Nest", false)) {
            // The PIN field is made visible in each of the three branches.
            ExSCMEditText exSCMEditText = (ExSCMEditText) findCachedView(R.id.authorizationPin);
            AppUtils.showView(exSCMEditText);
            loadDrawable = ColorResolver.DrawableLoader.getDrawable(activity, R.drawable.nest);
            if (loadDrawable != null) {
                SCMImageView sCMImageView = (SCMImageView) findCachedView(R.id.imgDevice);
                SCMImageView.loadDrawable(sCMImageView, loadDrawable, 0, 0, null, null, 30, null);
            }
            CommonHelper.Utils helper = CommonHelper.Companion;
            ((SCMTextView) findCachedView(R.id.tvTitleDesc)).setText(helper.fromHtmlCompat(helper.getLabel(R.string.ML_ThermostatDetails_Nest) + "<a href='" + this.nestUrl + "'> " + helper.getLabel(R.string.ML_LWINC_lblLearnMore) + " </a>"));
            // The clickable first step is used only when the ML_Msg_Max label is itself a valid
            // URL; otherwise the step is plain text without a link.
            if (URLUtil.isValidUrl(helper.getLabel(R.string.ML_Msg_Max))) {
                SCMTextView sCMTextView = (SCMTextView) findCachedView(R.id.txt_instruction_one);
                String string2 = helper.getLabel(R.string.ML_NestInstruction1);
                String string3 = helper.getLabel(R.string.ML_ClickHere);
                // ML_ClickHere must contain "http", since indexOf returns -1 otherwise and
                // substring(-1) throws. If "http" starts at index 11, the characters from 11
                // onward are kept and lower-cased with Locale.ROOT, so the result does not depend
                // on the device locale.
                String substring = string3.substring(StringsKt.indexOf((CharSequence) string3, "http", 0, false));
                String lowerCase = substring.toLowerCase(Locale.ROOT);
                // LearnMoreClickHandler, which opens nestUrl, is passed to createClickableSpan as
                // the click action.
                sCMTextView.setText(AppUtils.createClickableSpan("1. " + string2 + ' ', lowerCase, ColorResolver.ColorLoader.getColor(activity, R.color.attachmentColor), new LearnMoreClickHandler(this)));
            } else {
                ((SCMTextView) findCachedView(R.id.txt_instruction_one)).setText("1. " + helper.getLabel(R.string.ML_NestInstruction1) + ' ');
            }
            ((SCMTextView) findCachedView(R.id.txt_instruction_two)).setText("2. " + helper.getLabel(R.string.ML_NestInstruction2));
            ((SCMTextView) findCachedView(R.id.txt_instruction_three)).setText("3. " + helper.getLabel(R.string.ML_NestInstruction3));
            ((SCMTextView) findCachedView(R.id.txt_instruction_four)).setText("4. " + helper.getLabel(R.string.ML_NestInstruction4));
            ((SCMTextView) findCachedView(R.id.txt_instruction_five)).setText("5. " + helper.getLabel(R.string.ML_NestInstruction5));
        } else if (StringsKt.contains(new JSONObject(str).optString("deviceName"), "Honeywell", false)) {
            InputItem inputItem = this.pinDialog;
            if (inputItem != null) {
                // The Honeywell flow swaps PIN rules for token rules: the validators are cleared
                // before the token validator is added, so the PIN check set up in onViewCreated no
                // longer applies.
                inputItem.clearValidators();
            }
            InputItem inputItem2 = this.pinDialog;
            if (inputItem2 != null) {
                inputItem2.setHint(ResourceTexts.getResourceText(R.string.ML_AuthorizationToken));
            }
            InputItem inputItem3 = this.pinDialog;
            if (inputItem3 != null) {
                inputItem3.addValidators(new PhoneNumberValidator(ResourceTexts.getResourceText(R.string.ml_authorization_token_validation), 2));
            }
            ExSCMEditText exSCMEditText2 = (ExSCMEditText) findCachedView(R.id.authorizationPin);
            AppUtils.showView(exSCMEditText2);
            loadDrawable = ColorResolver.DrawableLoader.getDrawable(activity, R.drawable.honeywell);
            if (loadDrawable != null) {
                SCMImageView sCMImageView2 = (SCMImageView) findCachedView(R.id.imgDevice);
                SCMImageView.loadDrawable(sCMImageView2, loadDrawable, 0, 0, null, null, 30, null);
            }
            CommonHelper.Utils helper = CommonHelper.Companion;
            ((SCMTextView) findCachedView(R.id.tvTitleDesc)).setText(helper.fromHtmlCompat(helper.getLabel(R.string.ML_ThermostatDetails_Honeywell) + "<a href='" + this.honeywellUrl + "'> " + helper.getLabel(R.string.ML_LWINC_lblLearnMore) + " </a>"));
            if (URLUtil.isValidUrl(helper.getLabel(R.string.ML_Msg_Max))) {
                SCMTextView sCMTextView2 = (SCMTextView) findCachedView(R.id.txt_instruction_one);
                String instruction = helper.getLabel(R.string.ML_HoneywellInstruction1);
                // Unlike the first branch, the whole ML_ClickHere label fetched through
                // getMlString is lower-cased and passed, with no search for "http".
                String lowerCase2 = getMlString(R.string.ML_ClickHere).toLowerCase(Locale.ROOT);
                sCMTextView2.setText(AppUtils.createClickableSpan("1. " + instruction, lowerCase2, ColorResolver.ColorLoader.getColor(activity, R.color.attachmentColor), new HoneywellLinkClickHandler(this)));
            } else {
                ((SCMTextView) findCachedView(R.id.txt_instruction_one)).setText("1. " + helper.getLabel(R.string.ML_HoneywellInstruction1));
            }
            ((SCMTextView) findCachedView(R.id.txt_instruction_two)).setText("2. " + helper.getLabel(R.string.ML_HoneywellInstruction2));
            ((SCMTextView) findCachedView(R.id.txt_instruction_three)).setText("3. " + helper.getLabel(R.string.ML_HoneywellInstruction3));
            ((SCMTextView) findCachedView(R.id.txt_instruction_four)).setText("4. " + helper.getLabel(R.string.ML_HoneywellInstruction4));
            ((SCMTextView) findCachedView(R.id.txt_instruction_five)).setText("5. " + helper.getLabel(R.string.ML_HoneywellInstruction5));
        } else {
            // Any deviceName matching neither literal lands here, so this is the default layout
            // and has seven steps instead of five.
            ExSCMEditText exSCMEditText3 = (ExSCMEditText) findCachedView(R.id.authorizationPin);
            AppUtils.showView(exSCMEditText3);
            loadDrawable = ColorResolver.DrawableLoader.getDrawable(activity, R.drawable.ecobee_thermo);
            if (loadDrawable != null) {
                SCMImageView sCMImageView3 = (SCMImageView) findCachedView(R.id.imgDevice);
                SCMImageView.loadDrawable(sCMImageView3, loadDrawable, 0, 0, null, null, 30, null);
            }
            CommonHelper.Utils helper = CommonHelper.Companion;
            ((SCMTextView) findCachedView(R.id.tvTitleDesc)).setText(helper.fromHtmlCompat(helper.getLabel(R.string.ML_ThermostatDetails_Nest) + "<a href='" + this.ecobeeUrl + "'> " + helper.getLabel(R.string.ML_LWINC_lblLearnMore) + " </a>"));
            SCMTextView sCMTextView3 = (SCMTextView) findCachedView(R.id.txt_instruction_one);
            String string5 = helper.getLabel(R.string.ML_EcobeeUnAuthorized);
            // The same "http" rule applies to ML_EcobeeUnAuthorized; here the full label, link
            // part included, forms the text of step 1.
            String substring2 = string5.substring(StringsKt.indexOf((CharSequence) string5, "http", 0, false));
            String lowerCase3 = substring2.toLowerCase(Locale.ROOT);
            sCMTextView3.setText(AppUtils.createClickableSpan("1. " + string5, lowerCase3, ColorResolver.ColorLoader.getColor(activity, R.color.attachmentColor), new EcobeeLinkClickHandler(this)));
            ((SCMTextView) findCachedView(R.id.txt_instruction_two)).setText("2. " + helper.getLabel(R.string.ML_NestInstruction2));
            ((SCMTextView) findCachedView(R.id.txt_instruction_three)).setText("3. " + helper.getLabel(R.string.ML_PostLoginMessage));
            // str2 is wrapped in quotes and bold tags between two labels, and the HTML is rendered
            // before "4. " is prefixed.
            String str4 = helper.getLabel(R.string.ML_Enterkey) + "<b> '" + str2 + "' </b>" + helper.getLabel(R.string.ML_InApps);
            ((SCMTextView) findCachedView(R.id.txt_instruction_four)).setText("4. " + ((Object) helper.fromHtmlCompat(str4)));
            ((SCMTextView) findCachedView(R.id.txt_instruction_five)).setText("5. " + helper.getLabel(R.string.ML_AuthorizationClick));
            ((SCMTextView) findCachedView(R.id.txt_instruction_six)).setText("6. " + helper.getLabel(R.string.ML_KeyAuthorised));
            ((SCMTextView) findCachedView(R.id.txt_instruction_seven)).setText("7. " + helper.getLabel(R.string.ML_SmartHome_Revisit));
        }
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same SmartHomeViewModel on
        // repeated calls while the fragment lives, so calling this again keeps existing state.
        this.viewModel = new ViewModelProvider(this).get(SmartHomeViewModel.class);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Views cached from the destroyed hierarchy are dropped, so the next lookups search the
        // new layout.
        this._$_findViewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without arguments selectedThermostatJson stays null, and setupInstructions then returns
        // early.
        if (getArguments() != null) {
            this.selectedThermostatJson = requireArguments().getString("SELECTED_THERMOSTATE_KEY");
        }
        ((SCMButton) findCachedView(R.id.btnAddThermostat)).setText(ResourceTexts.getResourceText(R.string.ML_Notification_div_Next));
        ((SCMButton) findCachedView(R.id.btnAddThermostat)).setOnClickListener(new ClickDispatcher(this, 22));
        ((SCMButton) findCachedView(R.id.btnThermostatCancel)).setOnClickListener(new ActionClickListener(this, 18));
        // The PIN input is created only when a context exists; it starts with the PIN hint and
        // validator, which setupInstructions replaces in the Honeywell flow.
        Context context = getContext();
        if (context != null) {
            ExSCMEditText exSCMEditText = (ExSCMEditText) findCachedView(R.id.authorizationPin);
            InputItem inputItem = new InputItem(context, exSCMEditText);
            inputItem.setHint(ResourceTexts.getResourceText(R.string.ml_AuthorisationPin));
            BaseValidator[] validators = new BaseValidator[1];
            String errorText = ResourceTexts.getResourceText(R.string.ml_error_authorisation_pin);
            validators[0] = new PhoneNumberValidator(errorText, 2);
            inputItem.addValidators(validators);
            this.pinDialog = inputItem;
        }
        // The URL request is sent on each view creation and is dropped if onRefresh has not yet
        // set viewModel.
        requestThermostatUrl();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        try {
            // The header title follows the same case-sensitive deviceName checks as
            // setupInstructions, with any other device getting the Ecobee title; a parse failure
            // is rethrown unchanged through sneakyThrow.
            if (StringsKt.contains(new JSONObject(this.selectedThermostatJson).optString("deviceName"), "Nest", false)) {
                return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_NestInstructions), null, null, false, 14, null);
            }
            if (StringsKt.contains(new JSONObject(this.selectedThermostatJson).optString("deviceName"), "Honeywell", false)) {
                return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_HoneywellInstructions), null, null, false, 14, null);
            }
            return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_EcobeeInstructions), null, null, false, 14, null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is not attached to the container here; attachToRoot is false so the fragment
        // framework attaches it.
        return layoutInflater.inflate(R.layout.select_thermostate_fragment, viewGroup, false);
    }

    @Override
    public final void onReset() {
        LiveData thermostatUrlData;
        LiveData honeywellTokenData;
        LiveData apiErrorData;
        LiveData authorizationData;
        LiveData networkErrorData;
        // Each of the five subscriptions is skipped on its own when the view model or its LiveData
        // is null; the fragment is the lifecycle owner, so delivery stops once it is destroyed.
        SmartHomeViewModel smartHomeViewModel = this.viewModel;
        if (smartHomeViewModel != null && (thermostatUrlData = smartHomeViewModel.getThermostatUrl()) != null) {
            thermostatUrlData.observe(this, new ThermostatUrlObserver(this, 0));
        }
        SmartHomeViewModel smartHomeViewModel2 = this.viewModel;
        if (smartHomeViewModel2 != null && (honeywellTokenData = smartHomeViewModel2.getHoneywellTokenNet()) != null) {
            honeywellTokenData.observe(this, new HoneywellTokenSaveObserver(this, 0));
        }
        SmartHomeViewModel smartHomeViewModel3 = this.viewModel;
        if (smartHomeViewModel3 != null && (apiErrorData = smartHomeViewModel3.apiError) != null) {
            apiErrorData.observe(this, new EventObserver2(this, 8));
        }
        SmartHomeViewModel smartHomeViewModel4 = this.viewModel;
        if (smartHomeViewModel4 != null && (authorizationData = smartHomeViewModel4.getEcobeePin()) != null) {
            authorizationData.observe(this, new ThermostatUrlObserver(this, 1));
        }
        SmartHomeViewModel smartHomeViewModel5 = this.viewModel;
        if (smartHomeViewModel5 != null && (networkErrorData = smartHomeViewModel5.errorData) != null) {
            networkErrorData.observe(this, new HoneywellTokenSaveObserver(this, 1));
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return only lets callers write throw sneakyThrow(e); the
        // method itself always throws.
        throw (T) thrown;
    }
}
