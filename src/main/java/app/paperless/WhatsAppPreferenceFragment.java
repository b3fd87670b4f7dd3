/*
 * Screen for viewing account contact details and choosing a WhatsApp preference. Once the view
 * exists, it reads the account passed in the arguments and wraps four read-only fields and one
 * validated, editable WhatsApp number field in InputItem helpers. It then wires the submit and
 * cancel buttons, fills the fields from the account and requests the profile. Results come back
 * through LiveData observers on the account and profile view models, registered in setObservers.
 * Views are found through a per-fragment cache that is emptied when the view hierarchy is
 * destroyed.
 */
package app.paperless;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.viewmodel.AccountViewModel;
import accountinfo.ServiceAddress;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.ui.click.ClickDispatcher;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

import app.config2.PreferenceStore;
import app.account.model.InputItem;
import app.mediapicker.DispatchingObserver;
import profile.viewmodel.ProfileViewModel;
import app.model2.ResourceStrings;
import app.util2.AppUtils;
import app.util2.InputLengthRules;
import app.validation.BaseValidator;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.PhoneNumberValidator;
import viewmodel.BaseViewModel;

import java.util.LinkedHashMap;

public final class WhatsAppPreferenceFragment extends BasePickerFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Set in initViewModels and then used without null checks in onViewCreated and setObservers.
     */
    public AccountViewModel viewModel;
    public ProfileViewModel profileViewModel;
    /**
     * Account passed under the "AccountInformation" argument; when it is absent, the fields get
     * null text and no profile is fetched.
     */
    public ServiceAddress accountInfo;

    /**
     * Each field is null until onViewCreated builds it; populateFields checks each one for null.
     */
    public InputItem consumerNumberField;
    public InputItem consumerNameField;
    public InputItem emailField;
    public InputItem mobileField;
    public InputItem whatsappField;

    @Override
    public void initViewModels() {
        // Both providers use this fragment as owner, so the view models live as long as the
        // fragment, not the activity.
        this.viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        this.profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll container and the phone-type radio group start hidden.
        ScrollView container = (ScrollView) findCachedView(com.karumi.dexter.R.id.container);
        AppUtils.setGone(container);
        // requireArguments throws if the fragment was created without arguments.
        this.accountInfo = (ServiceAddress) requireArguments().getParcelable("AccountInformation");
        FlexBoxRadioGroup rgPhoneType = (FlexBoxRadioGroup) findCachedView(R.id.rgPhoneType);
        AppUtils.setGone(rgPhoneType);

        // ✅ Consumer number (read-only)
        FragmentActivity context = requireActivity();
        ExSCMTextView tvConsumerNumber = (ExSCMTextView) findCachedView(R.id.eltConsumerNumber);
        InputItem consumerNumberKotlinApi = new InputItem(context, tvConsumerNumber);
        consumerNumberKotlinApi.setHint(getMlString(R.string.ML_Consumer_Number));
        // Disabling the layout keeps each account field read-only.
        consumerNumberKotlinApi.inputLayout.setEnabled(false);
        this.consumerNumberField = consumerNumberKotlinApi;

        // ✅ Consumer name (read-only)
        FragmentActivity context2 = requireActivity();
        ExSCMEditText tvConsumerName = (ExSCMEditText) findCachedView(R.id.eltConsumerName);
        InputItem consumerNameKotlinApi = new InputItem(context2, tvConsumerName);
        consumerNameKotlinApi.setHint(getMlString(R.string.ML_Consumer_Name));
        consumerNameKotlinApi.inputLayout.setEnabled(false);
        this.consumerNameField = consumerNameKotlinApi;

        // ✅ Email (read-only)
        FragmentActivity context3 = requireActivity();
        ExSCMEditText tvEmail = (ExSCMEditText) findCachedView(R.id.eltEmail);
        InputItem emailKotlinApi = new InputItem(context3, tvEmail);
        emailKotlinApi.setHint(getMlString(R.string.ML_MYACCOUNT_Txt_EmailId));
        emailKotlinApi.inputLayout.setEnabled(false);
        this.emailField = emailKotlinApi;

        // ✅ Primary mobile (read-only)
        FragmentActivity context4 = requireActivity();
        ExSCMEditText tvMobile = (ExSCMEditText) findCachedView(R.id.eltMobile);
        InputItem mobileKotlinApi = new InputItem(context4, tvMobile);
        mobileKotlinApi.setHint(getMlString(R.string.ML_MYACCOUNT_ContactNum_Primary));
        mobileKotlinApi.inputLayout.setEnabled(false);
        this.mobileField = mobileKotlinApi;

        // ✅ WhatsApp number (editable, with validations)
        FragmentActivity context5 = requireActivity();
        ExSCMEditText whatsappEditable = (ExSCMEditText) findCachedView(R.id.eltWhatsappNumber);
        InputItem whatsappKotlinApi = new InputItem(context5, whatsappEditable);
        whatsappKotlinApi.setHint(getMlString(R.string.ML_WhatsApp_Number));
        whatsappKotlinApi.setInputType(6, 1);
        whatsappKotlinApi.setPattern("##########");
        // The maximum length comes from the shared length rules and is reused for both bounds of
        // the length validator below.
        whatsappKotlinApi.setMaxLength(InputLengthRules.instance.getPhoneMaxLength());
        // Four validators are added to the WhatsApp field, and three of them share the
        // invalid-number message; the last one rejects numbers whose first three digits are 599 or
        // lower.
        whatsappKotlinApi.addValidators(new BaseValidator[]{
                new PhoneNumberValidator(ResourceStrings.getResourceText(R.string.ML_Enter_WhatsApp_Number), true, 2)});
        whatsappKotlinApi.addValidators(new BaseValidator[]{
                new PhoneNumberValidator(ResourceStrings.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), true, 1)});
        whatsappKotlinApi.addValidators(new BaseValidator[]{
                new CharFilteredLengthValidator(
                        InputLengthRules.instance.getPhoneMaxLength(),
                        InputLengthRules.instance.getPhoneMaxLength(),
                        ResourceStrings.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), "##########", false, true, 16)});
        whatsappKotlinApi.addValidators(new BaseValidator[]{
                new MobileNumberValidator(ResourceStrings.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber))});
        this.whatsappField = whatsappKotlinApi;

        // Button labels
        ((SCMButton) findCachedView(R.id.btnNext)).setText(getMlString(R.string.ML_Master_accbtn_Submit));
        ((SCMButton) findCachedView(R.id.btnCancel)).setText(getMlString(R.string.ML_OTP_Btn_Cancel));

        // Event listeners
        View v = (SCMButton) findCachedView(R.id.btnNext);
        // findCachedView returns null when the view is not in the hierarchy, so a listener is
        // attached only to a button that exists.
        if (v != null) {
            v.setOnClickListener(new ClickDispatcher(this, 17));
        }
        View v2 = (SCMButton) findCachedView(R.id.btnCancel);
        if (v2 != null) {
            v2.setOnClickListener(new NavigationClickListener(this, 0));
        }

        // Runs only after every field is built, since populateFields skips any field that is still
        // null.
        populateFields();
        hideLoader();

        // Fetch profile
        if (accountInfo != null) {
            ProfileViewModel vm = this.profileViewModel;
            // The language code defaults to "EN" when none is stored.
            vm.fetchProfile(
                    accountInfo.userId,
                    (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN"),
                    accountInfo.consumerNumber,
                    accountInfo.accountNumber
            );
        }
    }

    public void populateFields() {
        InputItem inputItem = this.emailField;
        // Each field is filled from the matching account property; with no account the field gets
        // null text rather than being skipped.
        if (inputItem != null) {
            ServiceAddress serviceAddress = this.accountInfo;
            inputItem.setLayoutText(serviceAddress != null ? serviceAddress.email : null);
        }
        InputItem inputItem2 = this.mobileField;
        if (inputItem2 != null) {
            ServiceAddress serviceAddress2 = this.accountInfo;
            inputItem2.setLayoutText(serviceAddress2 != null ? serviceAddress2.mobileNumber : null);
        }
        InputItem inputItem3 = this.consumerNameField;
        if (inputItem3 != null) {
            ServiceAddress serviceAddress3 = this.accountInfo;
            inputItem3.setLayoutText(serviceAddress3 != null ? serviceAddress3.consumerName : null);
        }
        InputItem inputItem4 = this.consumerNumberField;
        if (inputItem4 != null) {
            ServiceAddress serviceAddress4 = this.accountInfo;
            inputItem4.setLayoutText(serviceAddress4 != null ? serviceAddress4.consumerNumber : null);
        }
    }

    @Override
    public void setObservers() {
        ProfileViewModel profileViewModel = this.profileViewModel;
        // Every observer uses the fragment as its lifecycle owner, so it stays registered across
        // view recreation until the fragment itself is destroyed.
        profileViewModel.getProfileData().observe(this, new LiveDataObserver(this, 0));

        AccountViewModel accountViewModel = this.viewModel;
        accountViewModel.getWhatsappPreferenceLiveData().observe(this, new com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 7));

        AccountViewModel accountViewModel2 = this.viewModel;
        accountViewModel2.getWhatsappPreferenceDataLiveData().observe(this, new DispatchingObserver(this, 8));

        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.baseStateLiveData.observe(this, new LiveDataObserver(this, 1));
    }

    /**
     * Maps view ids to found views so that repeat lookups skip findViewById; only non-null results
     * are stored.
     */
    public LinkedHashMap<Integer, View> viewCache180 = new LinkedHashMap<>();

    public View findCachedView(int i) {
        LinkedHashMap<Integer, View> map = viewCache180;
        // For example, the first call for R.id.btnNext searches the root view and stores the
        // result, and later calls return the stored view. Before a view exists, or after it is
        // destroyed, getView is null and the lookup returns null without caching anything.
        View view = map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
            } else {
                view = null;
            }
            if (view != null) {
                map.put(i, view);
                return view;
            }
            return null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        // Drops the cached views so the next lookups search the current hierarchy again.
        viewCache180.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_whatsapp_preference_delhi, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are cleared to keep later
        // lookups from returning them.
        viewCache180.clear();
    }
    @Override
    public ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // The toolbar title comes from the WhatsApp preference string; the other arguments are
        // passed as given.
        return buildToolbarHeader(this, getMlString(R.string.ML_HeaderMenu_Whatsapp_Preference), null, null, false, 14, null);
    }
    public static final class Companion {}
}
