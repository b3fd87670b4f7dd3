/*
 * Edits an EV user's name, email, pin code and GSTIN in a scrolling form, pre-filled from the
 * EVUserDetails passed under "EXTRA_USER_DETAILS". The pin code drives a city/state lookup. Each
 * pin edit clears locationDetails and hides its label, and reaching six characters asks the view
 * model's cityStateLookup for a result. StateZipValidator fails the pin while locationDetails is
 * null. FormValidationListener.onValid calls submitProfileUpdate, which snapshots the fields into
 * formData and sends a parameter map tagged "UPDATE_PROFILE"; ErrorDialogCallback re-sends by that
 * tag through dispatchApiAction. viewModel is assigned only in onRefresh, and every method that
 * reads it throws if that has not run first.
 */
package app.booking.detail;

import kotlin.text.StringsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserProfile;
import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.api.CityStateLookup;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.collections.ListUtils;
import compat.ColorResolver;
import viewmodel.BaseViewModel;
import app.regex.RegexSyntaxException;
import app.evaccount.EvAccountViewModel;
import profile2.UpdateProfileData;
import app.immutable.ProfileManager;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.mediapicker.DispatchingObserver;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.password.FormValidator;
import app.profile.ProfileHandlerHolder;
import app.proto.FootprintViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.DrawableBuilder;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.FocusDispatcher;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.tatapower.R;

import address.Address2;

import animation.ClickDispatcher;
import animation.FocusChangeListener;

import app.metrics.codec.UiHelpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class EditAccountFragment extends BasePickerFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Views of the inflated form, built in onCreateView and set to null in onDestroy. Each reader
     * checks it for null, so touching the form after onDestroy throws instead of silently doing
     * nothing.
     */
    public FootprintViewHolder binding;
    public InputItem emailField;
    public UpdateProfileData formData;
    public InputItem gstinField;
    /**
     * City, state and pin the form will submit. It is seeded from the passed user details in
     * onViewCreated and reset to null on every pin code edit. StateZipValidator treats null as an
     * invalid pin, and while it is null submitProfileUpdate sends the literal text "null" for city
     * and state, because String.valueOf turns a null String into that text.
     */
    public Address2 locationDetails;
    public InputItem nameField;
    public InputItem pinCodeField;
    public EVUserDetails userDetails;
    public EvAccountViewModel viewModel;

    /**
     * This class only clears it, in clearViewCache and onDestroyView; nothing here adds entries.
     */
    public LinkedHashMap trackedFields = new LinkedHashMap();
    /**
     * Added to the pin code field at the very end of onViewCreated, after the saved pin has been
     * written into it. That order keeps pre-filling from wiping the seeded locationDetails or
     * starting a lookup for a pin that is already resolved.
     */
    public final TextWatcher pinCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            EditAccountFragment editAccountFragment = EditAccountFragment.this;
            // Any change, even deleting a single digit, drops the resolved location, so the pin
            // stays invalid until locationDetails is set again.
            editAccountFragment.locationDetails = null;
            FootprintViewHolder footprintViewHolder = editAccountFragment.binding;
            Intrinsics.checkNotNull(footprintViewHolder);
            final SCMTextView scmTextView = (SCMTextView) footprintViewHolder.tvLocationType;
            Intrinsics.checkNotNullExpressionValue(scmTextView, "binding.tvStateZip");
            AppUtils.setGone(scmTextView);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null Editable fails the checkNotNull below. Only a length of exactly six starts a
            // lookup: typing 40000 does nothing, the sixth digit of 400001 fetches, and deleting
            // back to five leaves the location already cleared by onTextChanged.
            Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
            Intrinsics.checkNotNull(valueOf);
            // a complete six-digit pin code triggers the city/state lookup
            if (valueOf.intValue() == 6) {
                EditAccountFragment editAccountFragment = EditAccountFragment.this;
                Companion companion = EditAccountFragment.COMPANION;
                editAccountFragment.fetchCityStateByPin();
            }
        }
    };

    /**
     * Retry handler for a failed request. It keeps the failed ApiResponse and, on retry, hands its
     * action tag to dispatchApiAction, which re-runs the matching request with the form's current
     * values rather than the values first sent.
     */
    public static final class ErrorDialogCallback implements NoConnectionDialogFragment.RetryListener {
        public final EditAccountFragment fragment;
        public final ApiResponse response;

        public ErrorDialogCallback(EditAccountFragment editAccountFragment, ApiResponse apiResponse) {
            this.fragment = editAccountFragment;
            this.response = apiResponse;
        }

        @Override
        public void onRetry() {
            EditAccountFragment editAccountFragment = this.fragment;
            String str = this.response.action;
            Companion companion = EditAccountFragment.COMPANION;
            editAccountFragment.dispatchApiAction(str);
        }
    }

    /**
     * Result handler for whole-form validation. On failure it shows a snackbar asking for the
     * mandatory fields and ignores the list it is given; on success it submits the profile.
     */
    public static final class FormValidationListener implements FormValidator.ValidationCallback {
        public final EditAccountFragment fragment;

        public FormValidationListener(EditAccountFragment editAccountFragment) {
            this.fragment = editAccountFragment;
        }

        @Override
        public void onInvalid(List<String> list) {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CustomSnackbar.Companion.show(requireActivity, this.fragment.getMlString(R.string.ML_Please_Fill_Mandatory_Fields), 0, null, null, 252);
        }

        @Override
        public void onValid(List<String> list) {
            EditAccountFragment editAccountFragment = this.fragment;
            Companion companion = EditAccountFragment.COMPANION;
            editAccountFragment.submitProfileUpdate();
        }
    }

    /**
     * Maps a request tag back to the method that sends it; "UPDATE_PROFILE" must match the tag
     * submitProfileUpdate passes to sendRequest. A null or unknown tag does nothing, since
     * areEqual simply returns false.
     */
    public final void dispatchApiAction(String str) {
        if (Intrinsics.areEqual(str, "UPDATE_PROFILE")) {
            submitProfileUpdate();
        } else if (Intrinsics.areEqual(str, "GET_CITY_STATE_DETAIL")) {
            fetchCityStateByPin();
        }
    }

    /**
     * Shows the location label as the city, a comma and a space, then the state appended through
     * UiHelpers. With a null locationDetails, StringBuilder writes "null" for the city, so the
     * label starts with "null, " followed by whatever the helper does with a null state.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showCityState() {
        FootprintViewHolder footprintViewHolder = this.binding;
        Intrinsics.checkNotNull(footprintViewHolder);
        SCMTextView tvStateZip = (SCMTextView) footprintViewHolder.tvLocationType;
        Intrinsics.checkNotNullExpressionValue(tvStateZip, "tvStateZip");
        AppUtils.showView(tvStateZip);
        SCMTextView sCMTextView = (SCMTextView) footprintViewHolder.tvLocationType;
        StringBuilder sb = new StringBuilder();
        Address2 address2 = this.locationDetails;
        StringBuilder cityPart = sb.append(address2 != null ? address2.city : null).append(", ");
        Address2 address3 = this.locationDetails;
        UiHelpers.appendToSCMTextView(cityPart, address3 != null ? address3.state : null, sCMTextView);
    }

    /**
     * Reads the form at call time. Name and email are trimmed, while pin and GSTIN are sent
     * exactly as filtered, without trimming. City and state come from locationDetails, not from
     * any text field.
     */
    public final void submitProfileUpdate() {
        InputItem inputItem;
        InputItem inputItem2;
        Address2 address2;
        Address2 address3;
        InputItem inputItem3;
        InputItem inputItem4;
        UpdateProfileData updateProfileData = new UpdateProfileData(
                StringsKt.trim(String.valueOf((inputItem = this.nameField) != null ? inputItem.getFilteredText() : null)).toString(),
                StringsKt.trim(String.valueOf((inputItem2 = this.emailField) != null ? inputItem2.getFilteredText() : null)).toString(),
                String.valueOf((address2 = this.locationDetails) != null ? address2.city : null),
                String.valueOf((address3 = this.locationDetails) != null ? address3.state : null),
                String.valueOf((inputItem3 = this.pinCodeField) != null ? inputItem3.getFilteredText() : null),
                String.valueOf((inputItem4 = this.gstinField) != null ? inputItem4.getFilteredText() : null));
        // formData keeps the last submitted snapshot, and the request map below is built from it
        // rather than from the fields.
        this.formData = updateProfileData;
        hideLoader();
        EvAccountViewModel evAccountViewModel = this.viewModel;
        if (evAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        UpdateProfileData data = this.formData;
        Intrinsics.checkNotNull(data);
        ProfileHandlerHolder repository = evAccountViewModel.accountRepository.getValue();
        Objects.requireNonNull(repository);
        // Request body: the six form values plus account identifiers. Each identifier falls back
        // to an empty string when its source object or value is null, so only the form values can
        // carry the "null" text.
        HashMap<String, String> map = new HashMap<>();
        map.put("CityName", data.city);
        map.put("StateName", data.state);
        SharedUser sharedUser = SharedUser.INSTANCE;
        String mobileNumber = SharedUser.getEvUser().getMobileNumber();
        String profileType = "";
        // The mobile number comes from the shared EV user, not from the form, which has no field
        // for it.
        map.put("Mobilenumber", mobileNumber == null ? "" : mobileNumber);
        map.put("PinCode", data.pinCode);
        map.put("Email", data.email);
        map.put("Name", data.name);
        map.put("GstinNumber", data.gstIn);
        UtilityAccount userProfile = ProfileManager.getCurrentAccount();
        String userId;
        if (userProfile == null || (userId = userProfile.getUserId()) == null) {
            userId = "";
        }
        map.put("UserID", userId);
        app.maintenance.UserProfile loginUser = SharedUser.getLoginUser();
        String userName;
        if (loginUser == null || (userName = loginUser.userName) == null) {
            userName = "";
        }
        map.put("UserName", userName);
        ProfileManager profileManager = ProfileManager.instance;
        UserProfile account = profileManager.getUserProfile();
        String profileId;
        if (account == null || (profileId = account.getProfileId()) == null) {
            profileId = "";
        }
        map.put("ProfileId", profileId);
        // getUserProfile is called a second time here, so the profile id and type can come from
        // different profiles if it changes between calls.
        UserProfile account2 = profileManager.getUserProfile();
        if (account2 != null) {
            String type = account2.getProfileType();
            if (type != null) {
                profileType = type;
            }
        }
        map.put("ProfileType", profileType);
        // Retries are routed by action tag, so this "UPDATE_PROFILE" string must stay equal to the
        // one dispatchApiAction checks.
        ApiRequest.sendRequest(repository, "https://ev-service.example/EVAPI/UserAccount/UpdateProfile",
                "UPDATE_PROFILE", map, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Requests city and state for the trimmed pin, but only when the filtered pin text is
     * non-empty. Nothing is returned here; onReset registers the observer on cityStateResult.
     */
    public final void fetchCityStateByPin() {
        InputItem inputItem = this.pinCodeField;
        boolean z = false;
        if (String.valueOf(inputItem != null ? inputItem.getFilteredText() : null).length() > 0) {
            z = true;
        }
        if (z) {
            hideLoader();
            EvAccountViewModel evAccountViewModel = this.viewModel;
            if (evAccountViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            InputItem inputItem2 = this.pinCodeField;
            String pincode = StringsKt.trim(String.valueOf(inputItem2 != null ? inputItem2.getFilteredText() : null)).toString();
            Intrinsics.checkNotNullParameter(pincode, "pinCode");
            evAccountViewModel.cityStateLookup.getValue().requestCityState(pincode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.em_edit_account_fragment, viewGroup, false);
        int i = R.id.eltEmail;
        ExSCMEditText exSCMEditText = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
        if (exSCMEditText != null) {
            i = R.id.eltGSTIn;
            ExSCMEditText exSCMEditText2 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
            if (exSCMEditText2 != null) {
                i = R.id.eltName;
                ExSCMEditText exSCMEditText3 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
                if (exSCMEditText3 != null) {
                    i = R.id.eltPincode;
                    ExSCMEditText exSCMEditText4 = (ExSCMEditText) ViewBindings.findChildViewById(inflate, i);
                    if (exSCMEditText4 != null) {
                        i = R.id.tvStateZip;
                        SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, i);
                        if (sCMTextView != null) {
                            // The constructor takes the root, then email, GSTIN, name and pin,
                            // then the state/zip label. onViewCreated reads them back through the
                            // holder's fields in that mapping.
                            this.binding = new FootprintViewHolder((ScrollView) inflate, exSCMEditText, exSCMEditText2, exSCMEditText3, exSCMEditText4, sCMTextView);
                            ScrollView root = (ScrollView) this.binding.behavior;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        this.userDetails = arguments != null ? (EVUserDetails) arguments.getParcelable("EXTRA_USER_DETAILS") : null;
        EVUserDetails eVUserDetails = this.userDetails;
        if (eVUserDetails != null) {
            Address2 address22 = new Address2();
            this.locationDetails = address22;
            String state = eVUserDetails.getState();
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            address22.state = state;
            Address2 address23 = this.locationDetails;
            if (address23 != null) {
                EVUserDetails eVUserDetails2 = this.userDetails;
                Intrinsics.checkNotNull(eVUserDetails2);
                String city = eVUserDetails2.getCity();
                Intrinsics.checkNotNullParameter(city, "<set-?>");
                address23.city = city;
            }
            Address2 address24 = this.locationDetails;
            if (address24 != null) {
                EVUserDetails eVUserDetails3 = this.userDetails;
                Intrinsics.checkNotNull(eVUserDetails3);
                String pinCode = eVUserDetails3.getPinCode();
                Intrinsics.checkNotNullParameter(pinCode, "<set-?>");
                address24.pinCode = pinCode;
            }
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        FootprintViewHolder footprintViewHolder = this.binding;
        Intrinsics.checkNotNull(footprintViewHolder);
        ExSCMEditText exSCMEditText = (ExSCMEditText) footprintViewHolder.tvFootPrintCount;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText, "binding.eltName");
        InputItem inputItem = new InputItem(requireContext, exSCMEditText);
        inputItem.setInputType(1, 1);
        // Name rules: a PhoneNumberValidator, the same type FocusLossListener strips as the
        // required rule, plus NameValidator, which needs at least two characters.
        BaseValidator[] validatorArr = new BaseValidator[1];
        String mlString = getMlString(R.string.ML_Enter_Valid_Name);
        validatorArr[0] = new PhoneNumberValidator(mlString, 2);
        inputItem.addValidators(validatorArr);
        BaseValidator[] validatorArr2 = new BaseValidator[1];
        String mlString2 = getMlString(R.string.ML_Enter_Valid_Name);
        validatorArr2[0] = new NameValidator(mlString2);
        inputItem.addValidators(validatorArr2);
        InputItem.Companion.withNoLeadingSpace(inputItem);
        this.nameField = inputItem;
        inputItem.setFocusChangeListener(new FocusChangeListener(this, 2));
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        FootprintViewHolder footprintViewHolder2 = this.binding;
        Intrinsics.checkNotNull(footprintViewHolder2);
        ExSCMEditText exSCMEditText2 = (ExSCMEditText) footprintViewHolder2.context;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText2, "binding.eltEmail");
        InputItem inputItem2 = new InputItem(requireContext2, exSCMEditText2);
        // Email rules: the same required-style PhoneNumberValidator plus a RegexSyntaxException
        // validator, both using the email message. Spaces are filtered out, and the symbols _@.+-
        // are added to the allowed characters.
        BaseValidator[] validatorArr3 = new BaseValidator[2];
        String resourceText = ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email);
        validatorArr3[0] = new PhoneNumberValidator(resourceText, 2);
        String resourceText2 = ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email);
        validatorArr3[1] = new RegexSyntaxException(resourceText2, true);
        inputItem2.addValidatorList(ListUtils.listOf(validatorArr3));
        inputItem2.addSpaceFilter();
        inputItem2.setInputType(2, 1);
        inputItem2.addAllowedChars("_@.+-", true);
        this.emailField = inputItem2;
        inputItem2.setFocusChangeListener(new FocusLossListener(this, 0));
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        FootprintViewHolder footprintViewHolder3 = this.binding;
        Intrinsics.checkNotNull(footprintViewHolder3);
        ExSCMEditText exSCMEditText3 = (ExSCMEditText) footprintViewHolder3.llFootPrintLocationType;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText3, "binding.eltPincode");
        InputItem inputItem3 = new InputItem(requireContext3, exSCMEditText3);
        inputItem3.setInputType(3, 1);
        // The pin code is capped at six characters and checked three ways: the required-style
        // rule, a length of exactly six, and StateZipValidator. For example, 40001 fails on
        // length, and a six-digit pin whose lookup has not yet produced a location fails
        // StateZipValidator.
        inputItem3.setMaxLength(6);
        BaseValidator[] validatorArr4 = new BaseValidator[2];
        String mlString3 = getMlString(R.string.ML_Enter_Valid_PinCode);
        validatorArr4[0] = new PhoneNumberValidator(mlString3, 2);
        String mlString4 = getMlString(R.string.ML_Enter_Valid_PinCode);
        validatorArr4[1] = new LengthRangeValidator(6, 6, mlString4, true);
        inputItem3.addValidatorList(ListUtils.listOf(validatorArr4));
        BaseValidator[] validatorArr5 = new BaseValidator[1];
        String mlString5 = getMlString(R.string.ML_Enter_Valid_PinCode);
        validatorArr5[0] = new StateZipValidator(this, mlString5);
        inputItem3.addValidators(validatorArr5);
        this.pinCodeField = inputItem3;
        inputItem3.setFocusChangeListener(new FocusDispatcher(this, 1));
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        FootprintViewHolder footprintViewHolder4 = this.binding;
        Intrinsics.checkNotNull(footprintViewHolder4);
        ExSCMEditText exSCMEditText4 = (ExSCMEditText) footprintViewHolder4.llOutageCount;
        Intrinsics.checkNotNullExpressionValue(exSCMEditText4, "binding.eltGSTIn");
        InputItem inputItem4 = new InputItem(requireContext4, exSCMEditText4);
        // The hint reads as the GSTIN label followed by the optional marker in parentheses.
        StringBuilder sb = new StringBuilder();
        String resourceText3 = ResourceUtils.getResourceText(R.string.ML_GstIn);
        sb.append(resourceText3);
        sb.append(" (");
        sb.append(ResourceUtils.getResourceText(R.string.ML_SERVICE_Place_Optional));
        sb.append(')');
        inputItem4.setHint(sb.toString());
        inputItem4.addSpaceFilter();
        inputItem4.setInputType(13, 1);
        inputItem4.setMaxLength(15);
        String string = getString(R.string.scm_info_icon);
        int defaultTextSize = TextDrawable.defaultTextSize;
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 19);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_info_icon)");
        // The end icon takes the theme's end icon colour; -1 (opaque white) when the attribute is
        // missing or not a colour.
        TypedValue endIconValue = new TypedValue();
        inputItem4.context.getTheme().resolveAttribute(R.attr.endIconFontResColor, endIconValue, true);
        int endIconColor = endIconValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && endIconValue.type <= TypedValue.TYPE_LAST_COLOR_INT ? endIconValue.data : -1;
        InputItem.Companion.withEndIcon(inputItem4, string, clickDispatcher, endIconColor, defaultTextSize);
        // GSTIN is capped at fifteen characters and checked for exactly fifteen. Unlike the other
        // three fields, it gets no PhoneNumberValidator rule.
        BaseValidator[] validatorArr6 = new BaseValidator[1];
        String mlString6 = getMlString(R.string.ML_Enter_Valid_GSTIn);
        validatorArr6[0] = new LengthRangeValidator(15, 15, mlString6, false);
        inputItem4.addValidators(validatorArr6);
        this.gstinField = inputItem4;
        inputItem4.setFocusChangeListener(new FocusLossListener(this, 1));
        // Fills each field from the passed details, using an empty string when the details or a
        // value are missing. This runs before the pin watcher is added.
        InputItem inputItem5 = this.nameField;
        String str = "";
        if (inputItem5 != null) {
            EVUserDetails eVUserDetails4 = this.userDetails;
            String name = eVUserDetails4 != null ? eVUserDetails4.getName() : null;
            if (name == null) {
                name = "";
            }
            inputItem5.setLayoutText(name);
        }
        InputItem inputItem6 = this.emailField;
        if (inputItem6 != null) {
            EVUserDetails eVUserDetails5 = this.userDetails;
            String emailId = eVUserDetails5 != null ? eVUserDetails5.getEmailId() : null;
            if (emailId == null) {
                emailId = "";
            }
            inputItem6.setLayoutText(emailId);
        }
        InputItem inputItem7 = this.gstinField;
        if (inputItem7 != null) {
            EVUserDetails eVUserDetails6 = this.userDetails;
            String gstIN = eVUserDetails6 != null ? eVUserDetails6.getGstIN() : null;
            if (gstIN == null) {
                gstIN = "";
            }
            inputItem7.setLayoutText(gstIN);
        }
        InputItem inputItem8 = this.pinCodeField;
        if (inputItem8 != null) {
            EVUserDetails eVUserDetails7 = this.userDetails;
            String pinCode2 = eVUserDetails7 != null ? eVUserDetails7.getPinCode() : null;
            if (pinCode2 != null) {
                str = pinCode2;
            }
            inputItem8.setLayoutText(str);
        }
        // Runs even without user details; the label then shows text built from a null
        // locationDetails.
        showCityState();
        InputItem inputItem9 = this.pinCodeField;
        if (inputItem9 != null) {
            inputItem9.clearWatchers();
        }
        InputItem inputItem10 = this.pinCodeField;
        if (inputItem10 != null) {
            inputItem10.addWatcher(this.pinCodeWatcher);
        }
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig buildToolbarHeader$default = BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Edit_Location), null, null, false, 14, null);
        ToolbarViews.ToolbarConfig.withLeftIcon(buildToolbarHeader$default, getMlString(R.string.ML_Cancel), new com.google.mlkit.vision.demo.java.SharedClickListener(this, 14), 0, null, 0, 28);
        String mlString = ResourceUtils.getResourceText(R.string.ML_MyAccount_btn_Save);
        app.ui.click.ClickDispatcher clickHandler = new app.ui.click.ClickDispatcher(this, 18);
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.config.shape = 0;
        ThemeUtils themeUtils = ThemeUtils.instance;
        drawableBuilder.setCornerRadius(themeUtils.getDimenPx(R.dimen.margin_8dp));
        int parseColor = Color.parseColor(themeUtils.getButtonColor());
        drawableBuilder.config.solidColor = parseColor;
        Drawable build = drawableBuilder.build();
        Context context = GlobalAccess.Companion.getAppContext();
        Object lock = ColorResolver.lock;
        ToolbarViews.ToolbarConfig.withRightIcon(buildToolbarHeader$default, mlString, clickHandler, 0, null, 0, ColorResolver.Impl.getColor(context, R.color.white), build, 28);
        return buildToolbarHeader$default;
    }

    @Override
    public void onReset() {
        EvAccountViewModel evAccountViewModel = this.viewModel;
        if (evAccountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        evAccountViewModel.profileUpdateResult.observe(this, new com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 6));
        EvAccountViewModel evAccountViewModel2 = this.viewModel;
        if (evAccountViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        evAccountViewModel2.cityStateResult.observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 9));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.stateResult.observe(this, new DispatchingObserver(this, 10));
    }

    @Override
    public void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(EvAccountViewModel.class);
    }

    @Override
    public void clearViewCache() {
        this.trackedFields.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.trackedFields.clear();
    }

    public static final class Companion {
    }
}
