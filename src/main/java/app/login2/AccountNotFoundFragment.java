/*
 * Registration form for a user name that has no account: it collects name, email, pin code, GST
 * number and an OTP, then sends them together as one create-customer request. onCreateView builds
 * the binding and restores the saved user name and countdown. onViewCreated wires the validated
 * inputs and starts the OTP countdown, and observeViewModel turns view-model results into UI
 * changes. A six-character pin triggers a city/state lookup whose result lands in cityStateDetail,
 * which both the pin validator and the request read. initViewModel must run before getViewModel,
 * and binding is non-null only between onCreateView and onDestroyView.
 */
package app.login2;

import android.util.TypedValue;
import kotlin.text.StringsKt;
import app.api.CityStateLookup;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.account.model.InputItem;
import actions.SwitchingObserver;
import app.collections.ListUtils;
import app.galnotec.registration.RegistrationViewModel;
import app.evcharging.ClickDispatcher;
import app.feedback2.FunctionObserver;
import app.feedback2.LiveDataObserver;
import app.metrics.codec.UiHelpers;
import app.regex.RegexSyntaxException;
import app.station.details.AccountNotFoundBinding;
import app.ui2.TextDrawable;
import app.util.SingleUseValue;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import address.Address2;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AccountNotFoundFragment extends BasePickerFragment {

    /**
     * Each InputItem wraps one edit field with its filters and validators. They stay null until
     * onViewCreated builds them, and submitCreateCustomer reads their filtered text.
     */
    public InputItem nameValidator;
    public InputItem emailValidator;
    public InputItem pinCodeValidator;
    public InputItem gstInValidator;
    /**
     * Emptied by both clearViewCache and onDestroyView.
     */
    public LinkedHashMap cachedViews;
    public AccountNotFoundBinding binding;
    public RegistrationViewModel viewModel;
    /**
     * Result of the latest pin-code lookup. It is set by the city/state observer, reset to null by
     * every pin edit, and must be non-null for StateSelectedValidator to pass.
     */
    public Address2 cityStateDetail;
    /**
     * Remaining OTP countdown in milliseconds. Each tick updates it, it is saved across
     * recreation, and it sets the length of the next timer; null means a full 120000 ms run.
     */
    public Long countDownTime;
    /**
     * Taken from the fragment arguments. It is sent as both UserName and MobileNumber, and it is
     * the target when the OTP is resent.
     */
    public String userName;
    /**
     * Kept so that a new start or the view teardown can cancel the running countdown; onFinish
     * sets it back to null.
     */
    public CountDownTimer countDownTimer;

    /**
     * Empty holder that the helper classes reference; it carries no state.
     */
    public static final Companion companion = new Companion();
    public static final class Companion {
    }

    public AccountNotFoundFragment() {
        super();
        this.userName = "";
        this.cachedViews = new LinkedHashMap();
    }

    /**
     * Builds the create-customer request from the current form state and hands it to the
     * repository. Name, email and GST text are trimmed; the pin code and OTP are not.
     * String.valueOf turns any missing field, including a null cityStateDetail, into the text
     * "null" instead of throwing. The binding must be non-null, so the view has to exist when this
     * runs.
     */
    public final void submitCreateCustomer() {
        String userName = this.userName;
        InputItem inputItem = this.emailValidator;
        String email = StringsKt.trim(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null)).toString();
        String phone = this.userName;
        InputItem inputItem2 = this.gstInValidator;
        String gstIn = StringsKt.trim(String.valueOf(inputItem2 != null ? inputItem2.getFilteredText() : null)).toString();
        InputItem inputItem3 = this.nameValidator;
        String name = StringsKt.trim(String.valueOf(inputItem3 != null ? inputItem3.getFilteredText() : null)).toString();
        Address2 address2 = this.cityStateDetail;
        String state = String.valueOf(address2 != null ? address2.state : null);
        Address2 address22 = this.cityStateDetail;
        String city = String.valueOf(address22 != null ? address22.city : null);
        InputItem inputItem4 = this.pinCodeValidator;
        String pinCode = String.valueOf(inputItem4 != null ? inputItem4.getFilteredText() : null);
        AccountNotFoundBinding accountNotFoundBinding = this.binding;
        Intrinsics.checkNotNull(accountNotFoundBinding);
        // The OTP is whatever the pass-code view holds at this moment; its length is not checked
        // here.
        String otp = String.valueOf(accountNotFoundBinding.passCodeView.getText());

        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "mobileNumber");
        Intrinsics.checkNotNullParameter(gstIn, "gstIN");
        Intrinsics.checkNotNullParameter(name, "name");

        hideLoader();
        RegistrationViewModel vm = getViewModel();
        // The device's Android ID goes into the request as DeviceToken.
        String androidId = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(\n             \u2026.ANDROID_ID\n            )");
        CityStateLookup requestApi = vm.getRepository();
        Objects.requireNonNull(requestApi);
        HashMap params = new HashMap();

        params.put("UserName", userName);
        params.put("Email", email);
        params.put("MobileNumber", phone);
        params.put("Name", name);
        params.put("GstIn", gstIn);
        params.put("StateName", state);
        params.put("CityName", city);
        params.put("PinCode", pinCode);
        params.put("Otp", otp);
        params.put("DeviceToken", androidId);

        // The request is tagged CREATE_CUSTOMER_SUBSCRITPION. dispatchAction matches that tag, so
        // a retry rebuilds the request from the current field values rather than reusing these.
        ApiRequest.sendRequest(requestApi, "https://api.example/EVAPI/UserAccount/CreateCustomerAndSubscription", "CREATE_CUSTOMER_SUBSCRITPION", params, null, null, false, false, 0, null, false, null, false, 4088, null);

    }

    // Runs the request that belongs to the given action tag again.
    public final void dispatchAction(String action) {

        // A null tag, or any tag not matched below, does nothing.
        if (action == null) return;

        // A string switch compiles to a switch on hashCode followed by equals. The equals check
        // stops a hash collision from starting the wrong request.
        switch (action.hashCode()) {
            case -525749917:
                if (action.equals("CREATE_CUSTOMER_SUBSCRITPION")) submitCreateCustomer();
                break;
            case 1778371164:
                if (action.equals("SEND_REGISTRATION_OTP")) {
                    // Resends the registration OTP to the same userName.
                    hideLoader();
                    getViewModel().sendRegistrationOtp(userName);
                }
                break;
            case 1857561962:
                if (action.equals("GET_CITY_STATE_DETAIL")) fetchCityState();
                break;
        }

    }

    /**
     * Shows the countdown and hides the resend link, then starts a timer that steps once per
     * second. The timer runs for countDownTime milliseconds, or 120000 when that is null. Any
     * running timer is cancelled first, so two timers never write to the same text view.
     */
    public final void startOtpTimer() {

        AccountNotFoundBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        SCMTextView tvtimer = binding.tvtimer;
        Intrinsics.checkNotNullExpressionValue(tvtimer, "tvtimer");
        AppUtils.showView(tvtimer);
        SCMTextView tvTimerAgain = binding.tvtimer;
        Intrinsics.checkNotNullExpressionValue(tvTimerAgain, "tvtimer");
        AppUtils.showView(tvTimerAgain);
        RelativeLayout rlTimer = binding.rlTimer;
        Intrinsics.checkNotNullExpressionValue(rlTimer, "rlTimer");
        AppUtils.showView(rlTimer);
        SCMTextView tvResendOTP = binding.tvResendOTP;
        Intrinsics.checkNotNullExpressionValue(tvResendOTP, "tvResendOTP");

        AppUtils.setGone(tvResendOTP);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Long l = this.countDownTime;
        long mil;
        if (l != null) {
            mil = l;
        } else {
            mil = 120000L;
        }
        // The timer holds this local binding rather than reading the field, so it must be
        // cancelled before the view goes away.
        CountDownTimer startCountDownTimer = new CountDownTimer(mil, 1000L) {

            @Override
            public final void onFinish() {
                // When time runs out, the timer text and its row are hidden and the resend link
                // appears. countDownTime keeps its last tick value.
                SCMTextView tvtimer = binding.tvtimer;
                Intrinsics.checkNotNullExpressionValue(tvtimer, "tvtimer");
                AppUtils.setGone(tvtimer);
                RelativeLayout rlTimer = binding.rlTimer;
                Intrinsics.checkNotNullExpressionValue(rlTimer, "rlTimer");
                AppUtils.setGone(rlTimer);
                SCMTextView tvResendOTP = binding.tvResendOTP;
                Intrinsics.checkNotNullExpressionValue(tvResendOTP, "tvResendOTP");
                AppUtils.showView(tvResendOTP);
                AccountNotFoundFragment.this.countDownTimer = null;
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                // Each remaining time is stored so that onSaveInstanceState can save it and a
                // recreated view can continue from it.
                countDownTime = Long.valueOf(millisUntilFinished);
                Locale locale = Locale.US;
                // For example, 95400 ms left gives toSeconds 95, so secs is 35 and mins is 1,
                // which shows as " 01:35 ".
                long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                String format = String.format(locale, " %02d" + ":" + "%02d ", mins, secs);
                Intrinsics.checkNotNullExpressionValue(format, "format(\n                \u2026 60\n                    )");
                binding.tvtimer.setText(format);
            }

        };
        this.countDownTimer = startCountDownTimer.start();
    }

    /**
     * Asks the repository for the city and state of the pin code, but only when the field text is
     * non-empty. The trimmed value is sent, and the answer arrives through getCityStateResult.
     */
    public final void fetchCityState() {
        RegistrationViewModel vm;
        boolean z;
        InputItem inputItem = this.pinCodeValidator;
        String valueOf = String.valueOf(inputItem != null ? inputItem.getFilteredText() : null);
        if (valueOf.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            hideLoader();
            vm = getViewModel();
            InputItem inputItem2 = this.pinCodeValidator;
            String str = StringsKt.trim(String.valueOf(inputItem2 != null ? inputItem2.getFilteredText() : null)).toString();
            Intrinsics.checkNotNullParameter(str, "pinCode");
            vm.getRepository().requestCityState(str);
        }
    }

    @Override
    public final void initViewModel() {
        // The view model is scoped to this fragment's own store rather than the activity's, so it
        // outlives view recreation but is not shared with other fragments.
        ViewModelProvider provider = new ViewModelProvider(this);
        Class<RegistrationViewModel> modelClass = RegistrationViewModel.class;
        RegistrationViewModel model = provider.get(modelClass);
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.viewModel = model;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String string;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A restore brings back the user name and the remaining countdown. Bundle.getLong yields 0
        // when no time was saved; the next timer then finishes at once and shows the resend link.
        if (savedInstanceState != null) {
            Long valueOf = Long.valueOf(savedInstanceState.getLong("COUNT_DOWN_TIME_IN_LONG"));
            this.countDownTime = valueOf;
            String string2 = savedInstanceState.getString("GET_USERNAME", "");

            Intrinsics.checkNotNullExpressionValue(string2, "savedInstanceState.getString(GET_USERNAME, \"\")");
            this.userName = string2;
        } else {
            // On a fresh start the next timer gets the full default length.
            this.countDownTime = null;
        }
        View inflate = inflater.inflate(R.layout.em_register_account_notfound_fragment, container, false);
        // Each lookup records its id in idx first, so when a view is missing, the exception names
        // the first absent id.
        int idx = R.id.btnProceed;
        SCMButton btnProceed = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnProceed);
        if (btnProceed != null) {
            idx = R.id.cvOTP;
            CardView cvOTP = (CardView) ViewBindings.findChildViewById(inflate, R.id.cvOTP);
            if (cvOTP != null) {
                idx = R.id.eltEmail;
                ExSCMEditText eltEmail = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.eltEmail);
                if (eltEmail != null) {
                    idx = R.id.eltGSTIn;
                    ExSCMEditText eltGSTIn = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.eltGSTIn);
                    if (eltGSTIn != null) {
                        idx = R.id.eltName;
                        ExSCMEditText eltName = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.eltName);
                        if (eltName != null) {
                            idx = R.id.eltPincode;
                            ExSCMEditText eltPincode = (ExSCMEditText) ViewBindings.findChildViewById(inflate, R.id.eltPincode);
                            if (eltPincode != null) {
                                idx = R.id.passCodeView;
                                PassCodeView passCodeView = (PassCodeView) ViewBindings.findChildViewById(inflate, R.id.passCodeView);
                                if (passCodeView != null) {
                                    idx = R.id.rlTimer;
                                    RelativeLayout rlTimer = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlTimer);
                                    if (rlTimer != null) {
                                        idx = R.id.tvResendAuthCode;
                                        SCMTextView tvResendAuthCode = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvResendAuthCode);
                                        if (tvResendAuthCode != null) {
                                            idx = R.id.tvResendOTP;
                                            SCMTextView tvResendOTP = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvResendOTP);
                                            if (tvResendOTP != null) {
                                                idx = R.id.tvStateZip;
                                                SCMTextView tvStateZip = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStateZip);
                                                if (tvStateZip != null) {
                                                    idx = R.id.tvtimer;
                                                    SCMTextView tvtimer = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvtimer);
                                                    if (tvtimer != null) {
                                                        // cvOTP and tvResendAuthCode must exist in the
                                                        // layout but are not stored in the binding.
                                                        RelativeLayout root = (RelativeLayout) inflate;
                                                        this.binding = new AccountNotFoundBinding(root, btnProceed, eltEmail, eltGSTIn, eltName, eltPincode, passCodeView, rlTimer, tvResendOTP, tvStateZip, tvtimer);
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
                }
            }
        }
        string = inflate.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared so later accesses stop at checkNotNull. The timer is cancelled
        // because it still holds the old binding and would otherwise keep updating released views.
        super.onDestroyView();
        CountDownTimer countDownTimer = this.countDownTimer;
        this.binding = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.cachedViews.clear();
    }

    /**
     * The user name is always saved, but the countdown only when one is known; onCreateView reads
     * both back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putString("GET_USERNAME", this.userName);
        Long l = this.countDownTime;
        if (l != null) {
            outState.putLong("COUNT_DOWN_TIME_IN_LONG", l.longValue());
        }
    }

    /**
     * Registers observers on the view model's result streams, tied to this fragment's lifecycle.
     * Each result handler first dismisses the shared dialog.
     */
    @Override
    public final void observeViewModel() {
        final class OnSubscriptionCreated extends Lambda implements Function1 {
            public OnSubscriptionCreated() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String it = (String) obj;
                // On success, a dialog shows the registration message, and a
                // NavigationClickListener for this fragment handles its button.
                AccountNotFoundFragment.this.dismissSharedDialog();
                ScmAlertDialog.Companion dialogCompanion = ScmAlertDialog.companion;
                String message = AccountNotFoundFragment.this.getMlString(R.string.ML_Registration_SuccessFull);
                FragmentActivity requireActivity = AccountNotFoundFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                AccountNotFoundFragment fragment = AccountNotFoundFragment.this;
                ScmAlertDialog.Companion.showDialog(dialogCompanion, message, requireActivity, null, null, new NavigationClickListener(fragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getCreateSubscriptionResult().observe(this, new FunctionObserver(new OnSubscriptionCreated(), 16));
        final class OnCityStateLoaded extends Lambda implements Function1 {
            public OnCityStateLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                SingleUseValue<Address2> it = (SingleUseValue<Address2>) obj;
                AccountNotFoundFragment.this.dismissSharedDialog();
                // take() yields the carried address or null. On null nothing changes, so the
                // stored lookup and the label stay as they were.
                Object taken = it.take();
                AccountNotFoundFragment fragment = AccountNotFoundFragment.this;
                Address2 address2 = (Address2) taken;
                if (address2 != null) {
                    fragment.cityStateDetail = address2;
                    AccountNotFoundBinding register = fragment.binding;
                    Intrinsics.checkNotNull(register);

                    SCMTextView tvStateZip = register.tvStateZip;
                    Intrinsics.checkNotNullExpressionValue(tvStateZip, "tvStateZip");
                    AppUtils.showView(tvStateZip);
                    SCMTextView tvStateZip2 = register.tvStateZip;
                    StringBuilder stringBuilder = new StringBuilder();
                    Address2 address22 = fragment.cityStateDetail;

                    // The label text starts with the city, a comma and a space. The builder, the
                    // state and the label then go to UiHelpers.appendToSCMTextView.
                    StringBuilder tv = stringBuilder.append(address22 != null ? address22.city : null).append(", ");
                    Address2 address23 = fragment.cityStateDetail;
                    UiHelpers.appendToSCMTextView(tv, address23 != null ? address23.state : null, tvStateZip2);
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().getCityStateResult().observe(this, new LiveDataObserver(new OnCityStateLoaded(), 22));
        final class OnOtpSent extends Lambda implements Function1 {
            public OnOtpSent() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String it = (String) obj;
                dismissSharedDialog();
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The server's message is shown in a snackbar.
                CustomSnackbar.SnackbarUtils.show(requireActivity, it, 0, null, null, 252);
                Companion companion = AccountNotFoundFragment.companion;
                // A fresh OTP resets the countdown to the full 120000 ms before restarting, so the
                // new timer does not resume the old remainder.
                countDownTime = 120000L;
                startOtpTimer();
                return Unit.INSTANCE;
            }
        }
        getViewModel().getSendOtpResult().observe(this, new FunctionObserver(new OnOtpSent(), 21));
        getViewModel().responseLiveData.observe(this, new SwitchingObserver(this, 10));
    }

    /**
     * Returns the view model that initViewModel set; calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    public final RegistrationViewModel getViewModel() {
        RegistrationViewModel registrationViewModel = this.viewModel;
        if (registrationViewModel != null) {
            return registrationViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    /**
     * Wires the form once the view exists. It reads userName from the arguments, configures each
     * input with its filters and validators, hooks up the two click handlers and starts the OTP
     * countdown.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppBarLayout appBarLayout = (AppBarLayout) requireActivity().findViewById(R.id.appBarLayout);
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.VISIBLE);
        }
        Bundle arguments = getArguments();
        String argUserName = arguments != null ? arguments.getString("GET_USERNAME") : null;
        // The argument replaces any value restored in onCreateView; with no argument, the name
        // becomes empty.
        this.userName = argUserName == null ? "" : argUserName;
        AccountNotFoundBinding $this$with = this.binding;
        Intrinsics.checkNotNull($this$with);

        SCMTextView it = $this$with.tvResendOTP;
        String string = it.getText().toString();
        SpannableString spannableString = new SpannableString(string);
        SCMTextView sCMTextView = $this$with.tvResendOTP;
        // The underline spans from index 0 to the end of the resend text, covering all of it.
        spannableString.setSpan(new UnderlineSpan(), 0, sCMTextView.getText().toString().length(), 0);
        sCMTextView.setText(spannableString);

        /// NAME INPUT
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ExSCMEditText eltName = $this$with.eltName;
        Intrinsics.checkNotNullExpressionValue(eltName, "eltName");
        // Name input: two validators share the same message, and the second one fails for fewer
        // than two characters.
        InputItem nameInput = new InputItem(requireContext, eltName);
        nameInput.setInputType(1, 1);
        BaseValidator[] nameValidators = new BaseValidator[1];
        String mlString = getMlString(R.string.ML_Enter_Valid_Name);
        nameValidators[0] = new PhoneNumberValidator(mlString, 2);
        nameInput.addValidators(nameValidators);
        BaseValidator[] lengthValidatores = new BaseValidator[1];
        String mlString2 = getMlString(R.string.ML_Enter_Valid_Name);
        lengthValidatores[0] = new NameLengthValidator(mlString2);
        nameInput.addValidators(lengthValidatores);

        // Spaces are filtered, and a leading space is refused.
        nameInput.addSpaceFilter();
        InputItem.Companion.withNoLeadingSpace(nameInput);
        this.nameValidator = nameInput;
        nameInput.setFocusChangeListener(new FieldFocusListener(this, 3));

        /// EMAIL INPUT
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        ExSCMEditText eltEmail = $this$with.eltEmail;
        Intrinsics.checkNotNullExpressionValue(eltEmail, "eltEmail");
        InputItem emailInput = new InputItem(requireContext2, eltEmail);
        BaseValidator[] validators = new BaseValidator[2];
        String resourceText = app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email);
        validators[0] = new PhoneNumberValidator(resourceText, 2);
        String resourceText2 = app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email);
        validators[1] = new RegexSyntaxException(resourceText2, true);
        emailInput.addValidatorList(ListUtils.asList(validators));
        emailInput.addSpaceFilter();
        emailInput.setInputType(2, 1);
        // The characters _ @ . + - are added to the characters the email field allows.
        emailInput.addAllowedChars("_@.+-", true);
        this.emailValidator = emailInput;
        emailInput.setFocusChangeListener(new FieldFocusListener(this, 0));

        /// PINCODE
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        ExSCMEditText eltPincode = $this$with.eltPincode;
        Intrinsics.checkNotNullExpressionValue(eltPincode, "eltPincode");
        InputItem pincodeInput = new InputItem(requireContext3, eltPincode);
        pincodeInput.setInputType(3, 1);
        // Pin code: at most six characters can be typed, and the field is valid only with exactly
        // six and a completed city/state lookup.
        pincodeInput.setMaxLength(6);
        BaseValidator[] validatores1 = new BaseValidator[2];
        String mlString3 = getMlString(R.string.ML_Enter_Valid_PinCode);
        validatores1[0] = new PhoneNumberValidator(mlString3, 2);
        String mlString4 = getMlString(R.string.ML_Enter_Valid_PinCode);
        validatores1[1] = new LengthRangeValidator(6, 6, mlString4, true);
        pincodeInput.addValidatorList(ListUtils.asList(validatores1));

        BaseValidator[] validatores2 = new BaseValidator[1];
        String mlString5 = getMlString(R.string.ML_Enter_Valid_PinCode);
        // This validator checks cityStateDetail rather than the text, so a six-digit pin whose
        // lookup failed or is still pending does not pass.
        validatores2[0] = new StateSelectedValidator(this, mlString5);
        pincodeInput.addValidators(validatores2);

        // The watcher clears the lookup on each edit and starts a new one at six characters.
        pincodeInput.addWatcher(new PinCodeTextWatcher(this, $this$with));
        this.pinCodeValidator = pincodeInput;
        pincodeInput.setFocusChangeListener(new FieldFocusListener(this, 4));

        // GST INPUT
        Context requireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        ExSCMEditText eltGSTIn = $this$with.eltGSTIn;
        Intrinsics.checkNotNullExpressionValue(eltGSTIn, "eltGSTIn");
        InputItem gstInput = new InputItem(requireContext4, eltGSTIn);
        String resourceText3 = app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_GstIn);
        String resourceText4 = app.metrics.codec.ResourceUtils.getResourceText(R.string.ML_SERVICE_Place_Optional);
        // The hint is the GSTIN label followed by the second resource text in parentheses.
        gstInput.setHint(resourceText3 + " (" + resourceText4 + ")");
        gstInput.addSpaceFilter();
        gstInput.setInputType(13, 1);
        // Typing is capped at 15 characters, and the length validator requires exactly 15.
        gstInput.setMaxLength(15);
        String string2 = getString(R.string.scm_info_icon);
        TextDrawable.SizeHelper sizeHelper = TextDrawable.sizeHelper;
        int d = TextDrawable.defaultTextSize;
        app.ui.ClickDispatcher a = new app.ui.ClickDispatcher(this, 23);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.scm_info_icon)");
        // The end icon takes the theme's end icon colour; -1 (opaque white) when the attribute is
        // missing or not a colour.
        android.util.TypedValue endIconValue = new android.util.TypedValue();
        gstInput.context.getTheme().resolveAttribute(R.attr.endIconFontResColor, endIconValue, true);
        int endIconColor = endIconValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && endIconValue.type <= TypedValue.TYPE_LAST_COLOR_INT ? endIconValue.data : -1;
        // The info glyph becomes a clickable end icon, handled by a ClickDispatcher built with
        // this fragment.
        InputItem.Companion.withEndIcon(gstInput, string2, a, endIconColor, d);
        BaseValidator[] validatores3 = new BaseValidator[1];
        String mlString6 = getMlString(R.string.ML_Enter_Valid_GSTIn);
        validatores3[0] = new LengthRangeValidator(15, 15, mlString6, false);
        gstInput.addValidators(validatores3);
        this.gstInValidator = gstInput;
        gstInput.setFocusChangeListener(new FieldFocusListener(this, 1));
        AccountNotFoundBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        SCMTextView tvResendOTP = binding.tvResendOTP;
        tvResendOTP.setOnClickListener(new NavigationClickListener(this, 0));
        SCMButton btnProceed = binding.btnProceed;
        // Proceed is handled by a ClickDispatcher that is given the binding and this fragment.
        btnProceed.setOnClickListener(new ClickDispatcher(binding, this, 11));
        // The countdown starts on every view creation and continues from any restored
        // countDownTime.
        startOtpTimer();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar takes the sign-up title and uses the scm_pointed_arrow_back string as its
        // navigation glyph.
        String stringRes = UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
        return BasePickerFragment.buildToolbarHeader(this, getMlString(R.string.ML_Register_Btn_SignUp), stringRes, null, false, 12, null);
    }

}
