/*
 * Runs the first step of two-factor sign-in: the user picks email (authType 2) or phone (authType
 * 1) as the channel for a one-time code, and Next asks the portal API to create that code.
 * onCreate copies the multi-factor flag, the user name and the push token from the arguments.
 * onRefresh creates the TwoFactorAuthViewModel and onReset subscribes to its LiveData, so
 * onRefresh must run before anything calls getViewModel. onViewCreated styles the two choice
 * cards, attaches the listeners from this package and then requests the user's two-factor status.
 * Phone delivery needs the terms checkbox, which is visible only while authType is 1.
 */
package app.login.observers;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.ViewModelProvider;

import app.account2.ClickDispatcher;
import app.api2.ApiRequest;
import app.auth.api.TwoFactorAuthApiProvider;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.billing5.ViewClickListener;
import app.changepassword.ResultObserver;
import app.core.GeneralUtils;
import app.evcharging.FragmentObserver;
import app.metrics.codec.UiHelpers;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import login.viewmodel.TwoFactorAuthViewModel;

import models.ContactInfo;


import app.listeners.AbnCheckListener;

import kotlin.jvm.internal.Intrinsics;

public final class MfaStep1Fragment extends BasePickerFragment {

    public static final Companion COMPANION = new Companion();

    public LinkedHashMap viewCache62 = new LinkedHashMap();

    public TwoFactorAuthViewModel viewModel;

    /**
     * Selected delivery channel, 2 for email and 1 for phone; createAuthToken sends any other
     * value to the API as 0.
     */
    public int authType = 2;

    /**
     * Gate for sending the code: while this is null, both Next and a retry of the token request do
     * nothing.
     */
    public ContactInfo mfaHelper;

    /**
     * Read by updateLabels to fill the email and phone labels; the phone value is masked before it
     * is shown.
     */
    public String email = "";

    public String phone = "";

    public String multiFactor = "";

    public String userId = "";

    public String pushToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle =  getArguments();
        if (bundle != null) {

            String multiFactor = bundle.getString("MULTI_FACT_AUTH");
            // A missing string argument becomes an empty string, so the later
            // checkNotNullParameter calls on userId and pushToken do not throw.
            this.multiFactor = multiFactor == null ? "" : multiFactor;
            String username = bundle.getString("USER_NAME");
            this.userId = username == null ? "" : username;
            String pushToken = bundle.getString("PUSH_TOKEN");
            this.pushToken = pushToken == null ? "" : pushToken;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        final AppCompatRadioButton rbEmail = (AppCompatRadioButton) getCachedView(R.id.rbEmail);
        if (rbEmail != null) {
            rbEmail.setChecked(true);
        }

        CommonHelper.Utils utils = CommonHelper.helper;
        SCMCheckBox chkTerms = (SCMCheckBox) getCachedView(R.id.chkTermsAndCond);
        // Throws if the layout has no chkTermsAndCond view.
        Intrinsics.checkNotNullExpressionValue(chkTerms, "chkTermsAndCond");

        String message = getMlString(R.string.ML_Agree_Terms_Cond);
        String linkText = getMlString(R.string.ML_CONNECTME_Lbl_Terms);

        TermsClickListener termsClickListener = new TermsClickListener(this);

        // Makes the terms substring of the checkbox label a link handled by TermsClickListener.
        utils.linkSpanText(chkTerms, message, linkText, termsClickListener);


        final RelativeLayout rlPhoneCheckView = (RelativeLayout) getCachedView(R.id.rlPhoneCheckView);
        if (rlPhoneCheckView != null) {
            rlPhoneCheckView.setBackground(ThemeUtils.instance.createCardBackground(rbEmail.getContext()));
        }

        final RelativeLayout rlEmailCheckView = (RelativeLayout) getCachedView(R.id.rlEmailCheckView);
        if (rlEmailCheckView != null) {
            rlEmailCheckView.setBackground(ThemeUtils.instance.createCardBackground(
                    ((AppCompatRadioButton) getCachedView(R.id.rbPhone)).getContext()));
        }
        // updateSelection brings the radios, the cards and the terms box into line with authType,
        // which starts at 2, so email starts selected and the terms box hidden.
        updateSelection();
        updateLabels();

        if (rbEmail != null)
            rbEmail.setChecked(authType == 2);

        final AppCompatRadioButton rbPhone = (AppCompatRadioButton) getCachedView(R.id.rbPhone);
        if (rbPhone != null)
            rbPhone.setChecked(authType == 1);

        final RelativeLayout rlEmailCheckView2 = (RelativeLayout) getCachedView(R.id.rlEmailCheckView);
        if (rlEmailCheckView2 != null)
            rlEmailCheckView2.setSelected(authType == 2);

        final RelativeLayout rlPhoneCheckView2 = (RelativeLayout) getCachedView(R.id.rlPhoneCheckView);
        if (rlPhoneCheckView2 != null)
            rlPhoneCheckView2.setSelected(authType == 1);

        final RelativeLayout rlEmailCheckView3 = (RelativeLayout) getCachedView(R.id.rlEmailCheckView);
        if (rlEmailCheckView3 != null)
            rlEmailCheckView3.setOnClickListener(new ClickDispatcher(this, 26));

        // The phone card's Step1ClickListener sets authType to 1 and refreshes the selection.
        final RelativeLayout rlPhoneCheckView3 = (RelativeLayout) getCachedView(R.id.rlPhoneCheckView);
        if (rlPhoneCheckView3 != null)
            rlPhoneCheckView3.setOnClickListener(
                new Step1ClickListener(this, 0)
            );

        final AppCompatRadioButton rbEmail2 = (AppCompatRadioButton) getCachedView(R.id.rbEmail);
        if (rbEmail2 != null)
            rbEmail2.setOnCheckedChangeListener(new AbnCheckListener(this, 5));

        final AppCompatRadioButton rbPhone2 = (AppCompatRadioButton) getCachedView(R.id.rbPhone);
        // Checking the phone radio switches to phone delivery and pre-checks the terms; unchecking
        // it hides the terms box.
        if (rbPhone2 != null)
            rbPhone2.setOnCheckedChangeListener(
                new Step1CheckedChangeListener(this, 0)
            );

        final SCMButton btnNext = (SCMButton) getCachedView(R.id.btnNext);
        // Next requests the code through createAuthToken, but only once mfaHelper has been set.
        if (btnNext != null)
            btnNext.setOnClickListener(
                new Step1ClickListener(this, 1)
            );

        final SCMButton btnCancel = (SCMButton) getCachedView(R.id.btnCancel);
        if (btnCancel != null)
            btnCancel.setOnClickListener(new ViewClickListener(this, 26));

        // A change to the terms checkbox recomputes whether Next is enabled: Next is disabled only
        // while phone is chosen and the box is unchecked.
        final SCMCheckBox cbTandC = (SCMCheckBox) getCachedView(R.id.chkTermsAndCond);
        if (cbTandC != null)
        cbTandC.setOnCheckedChangeListener(
                new Step1CheckedChangeListener(this, 1)
        );
        // Needs the view model that onRefresh stored, otherwise getViewModel throws.
        requestTwoFactorStatus();
    }

    @Override
    public void onRefresh() {
        // ViewModelProvider returns the instance already scoped to this fragment if there is one,
        // so a repeated call keeps the same view model and its state.
        TwoFactorAuthViewModel viewModel = new ViewModelProvider(this).get(TwoFactorAuthViewModel.class);
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    public void onReset() {

        // The fragment is the lifecycle owner, so these observers get updates only while it is
        // started and are removed when it is destroyed.
        getViewModel().twoFactorData.observe(
            this,
            new ObserverRouter(this, 3)
        );

        getViewModel().twoFactorResult.observe(
            this,
            new ResultObserver(this, 1)
        );

        getViewModel().errorLiveData.observe(
            this,
            new FragmentObserver(this, 29)
        );
    }

    @Override
    public void clearViewCache() {
        viewCache62.clear();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mfa_step1, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache62.clear();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader(
                this,
                getMlString(R.string.ML_2_Factor_Auth),
                null, null, true, 6, null
        );
    }

    /**
     * The same memoised lookup as in MfaFailedFragment: it returns null before the view exists or
     * for an unknown id, and it never caches a null.
     */
    public final View getCachedView(int viewId) {
        View view = (View) (viewCache62.get(Integer.valueOf(viewId)));
        if (view == null) {
            View rootView = getView();
            view = rootView != null ? rootView.findViewById(viewId) : null;
            if (view != null)
                viewCache62.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Throws an uninitialized-property exception until onRefresh has stored the view model, so the
     * return null that follows is never reached.
     */
    public final TwoFactorAuthViewModel getViewModel() {
        TwoFactorAuthViewModel twoFactorAuthViewModel = this.viewModel;
        if (twoFactorAuthViewModel != null)
            return twoFactorAuthViewModel;
        Intrinsics.throwUninitializedPropertyAccessException("mfaAuthenticationViewModel");
        return null;
    }

    /**
     * Rebuilds the on-screen state purely from authType, so callers change authType first and then
     * call this. With authType 1 it checks rbPhone, unchecks rbEmail, selects the phone card and
     * shows the terms box. With authType 0 neither radio nor card is selected and the box is
     * hidden.
     */
    public final void updateSelection() {

        final AppCompatRadioButton rbEmail = (AppCompatRadioButton) getCachedView(R.id.rbEmail);
        if (rbEmail != null)
            rbEmail.setChecked(authType == 2);

        final AppCompatRadioButton rbPhone = (AppCompatRadioButton) getCachedView(R.id.rbPhone);
        if (rbPhone != null)
            rbPhone.setChecked(authType == 1);

        final RelativeLayout rlEmailCheckView = (RelativeLayout) getCachedView(R.id.rlEmailCheckView);
        if (rlEmailCheckView != null)
            rlEmailCheckView.setSelected(authType == 2);

        final RelativeLayout rlPhoneCheckView = (RelativeLayout) getCachedView(R.id.rlPhoneCheckView);
        if (rlPhoneCheckView != null)
            rlPhoneCheckView.setSelected(authType == 1);

        if (authType == 1) {
            final SCMCheckBox cbTandC = (SCMCheckBox) getCachedView(R.id.chkTermsAndCond);
            if (cbTandC != null)
                AppUtils.showView(cbTandC);
        } else {
            final SCMCheckBox cbTandC = (SCMCheckBox) getCachedView(R.id.chkTermsAndCond);
            if (cbTandC != null)
                AppUtils.setGone(cbTandC);
        }
    }

    /**
     * Replaces the [email] and [phone] placeholders in the translated labels; the phone number
     * goes through formatMaskedText before it is displayed.
     */
    public final void updateLabels() {
        final SCMButton btnNext = (SCMButton) getCachedView(R.id.btnNext);
        if (btnNext != null)
            btnNext.setText(getMlString(R.string.ML_Notification_div_Next));

        String emailNotification = StringsKt.replace(
                getMlString(R.string.ML_Send_Code_To_Email), "[email]",
                email, false
        );

        String replace$default = StringsKt.replace(
                getMlString(R.string.ML_Send_Code_To_Mobile),
                "[phone]", ThemeUtils.instance.formatMaskedText(phone), false
        );

        SCMTextView messageEmail = (SCMTextView) getCachedView(R.id.tvEmail);
        if (messageEmail != null)
            messageEmail.setText(emailNotification);

        SCMTextView messagePhone = (SCMTextView) getCachedView(R.id.tvPhone);
        if (messagePhone != null)
            messagePhone.setText(replace$default);
    }

    /**
     * Asks the portal for the user's two-factor settings. The request is a map of fields sent
     * through the view model's repository, and this method returns nothing. Its tag,
     * GetUserTwoFactorAuthentication, is the name handleApiResponse matches when a retry is
     * requested.
     */
    public final void requestTwoFactorStatus() {
        hideLoader();
        TwoFactorAuthViewModel viewModel = getViewModel();
        String userId = this.userId;
        String token = this.pushToken;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(token, "pushToken");
        TwoFactorAuthApiProvider authApiProvider = viewModel.getPrimaryRepository();

        /*
         * GetUserTwoFactorAuthentication api request builder
         */
        Objects.requireNonNull(authApiProvider);
        // Starts a mutable map holding UserId and adds the fixed client fields; Country is sent as
        // an empty string.
        HashMap hashMap = GeneralUtils.singletonStringMap("UserId", userId);

        CommonHelper.Utils utils = CommonHelper.helper;
        UiHelpers.putTwoEntries(utils, hashMap, "LanguageCode", "OperatingSystem", "Android");
        hashMap.put("Browser", "NA");
        hashMap.put("Country", "");

        hashMap.put("deviceType", "MobileApp");
        hashMap.put("Client", "Android");

        String completedUrl = utils.resolvePortalUrl("https://portal-api.example/PortalAPI/TwoFactorAuthentication/GetUserTwoFactorAuthentication");

        ApiRequest.sendRequest(
                authApiProvider, completedUrl,
                "GetUserTwoFactorAuthentication",
                hashMap, null, null, false, false, 0, null,
                false, null, false, 4088, null
        );
    }

    /**
     * Requests a new one-time code for the chosen channel, using the same fixed client fields as
     * requestTwoFactorStatus.
     */
    public final void createAuthToken() {
        hideLoader();

        int token = this.authType;
        // Maps authType to AuthenticationType: 1 stays 1, 2 stays 2 and anything else becomes 0.
        // For example, authType 3 fails both tests and sends 0.
        int authHelper = 2;
        if (token != 1) {
            if (token != 2) {
                authHelper = 0;
            }
        }else {
            authHelper = 1;
        }
        TwoFactorAuthViewModel viewModel = getViewModel();
        String userId = this.userId;
        String pushToken = this.pushToken;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        TwoFactorAuthApiProvider authApiProvider = viewModel.getPrimaryRepository();
        Objects.requireNonNull(authApiProvider);
        HashMap hashMap = GeneralUtils.singletonStringMap("UserId", userId);
        // AuthenticationType goes in as an Integer, so this raw map holds both string and integer
        // values.
        hashMap.put("AuthenticationType", authHelper);

        CommonHelper.Utils utils = CommonHelper.helper;
        UiHelpers.putTwoEntries(utils, hashMap, "LanguageCode", "OperatingSystem", "Android");
        hashMap.put("Browser", "NA");
        hashMap.put("Country", "");
        hashMap.put("Token", "");
        hashMap.put("deviceType", "MobileApp");
        hashMap.put("Client", "Android");
        // The push token travels inside CustomAttributes built by getCustomAttributes, while the
        // Token field itself is sent empty.
        String buildJson = CommonHelper.helper.getCustomAttributes(pushToken);
        hashMap.put("CustomAttributes", buildJson);
        String url = utils.resolvePortalUrl("https://portal-api.example/PortalAPI/TwoFactorAuthentication/CreateUserTwoFactorAuthenticationToken");

        ApiRequest.sendRequest(
                authApiProvider, url,
                "CreateUserTwoFactorAuthenticationToken",
                hashMap, null, null,
                false, false, 0, null,
                false, null, false, 4088, null
        );
    }

    /**
     * Resends the request whose tag matches apiName, as asked by the connection-error retry. The
     * token request is resent only if mfaHelper is set, and any other name is ignored.
     */
    public final void handleApiResponse(String apiName) {
        if (Intrinsics.areEqual(apiName, "GetUserTwoFactorAuthentication"))
            requestTwoFactorStatus();
        else if (Intrinsics.areEqual(apiName, "CreateUserTwoFactorAuthenticationToken")) {
            ContactInfo contactInfo = mfaHelper;
            if (contactInfo != null) {
                createAuthToken();
            }
        }
    }

    public static final class Companion {}

}
