/*
 * Shows the SMS alert form: three ten-digit mobile number inputs, a radio group choosing among
 * them, alert checkboxes, and reset and submit buttons. onRefresh creates the profile view model.
 * onReset subscribes to the view model's e-service data, registration result and service error
 * streams. onViewCreated builds the validated inputs, wires the click listeners, shows the loader
 * and starts the contacts fetch. onViewCreated and onReset both read profileViewModel, so
 * onRefresh must have run first or they throw. The public fields hold form state that
 * SmsAlertSubmitHandler fills on submit and passes to the view model.
 */
package app.emailsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.NavigationClickListener;
import app.billing5.ActionClickListener;
import app.model2.AppUtils;
import app.observers.SwitchingObserver;
import app.usage6.DispatchObserver;
import app.util2.ScmAlertDialog;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import eservice.EserviceData;
import viewmodel.BaseViewModel;
import payment2.EventObserver2;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class SmsAlertFragment extends BasePickerFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Sent as the default mobile option argument of updateNotificationPreferences.
     */
    public String mobileOptionDefault;
    /**
     * Set to "1", "2" or "3" by the submit handler from the first checked radio button; it keeps
     * its previous value when none is checked.
     */
    public String selectedMobileOption;

    /**
     * SMS alert flags: "X" when the matching checkbox was checked at the last valid submit, ""
     * otherwise.
     */
    public String billGenerationFlag;
    public String paymentReceiptFlag;
    public String dueDateReminderFlag;
    public String discountDateReminderFlag;
    /**
     * E-mail alert flags, set at submit from the stored settings items rather than from this form,
     * so the update carries the stored e-mail values.
     */
    public String billGenerationEmailFlag;
    public String paymentReceivedEmailFlag;
    public String dueDateReminderEmailFlag;
    public String discountDateReminderEmailFlag;
    /**
     * Trimmed text of the three phone inputs, captured at submit.
     */
    public String phoneNumber1;
    public String phoneNumber2;
    public String phoneNumber3;
    /**
     * Null until onViewCreated builds them; the submit handler reads their text and throws if any
     * is still null.
     */
    public InputItem phone1Input;
    public InputItem phone2Input;
    public InputItem phone3Input;
    /**
     * Stored e-service settings; the submit handler reads its items and e-mail contacts and throws
     * if it is null when a valid submit occurs.
     */
    public EserviceData smsSettings;
    /**
     * Maps a view id to the view found in the current layout; emptied in onDestroyView because its
     * entries point into the destroyed hierarchy.
     */
    public LinkedHashMap viewCache;
    /**
     * Assigned in onRefresh; every read in this class is preceded by a check that throws if it is
     * still null.
     */
    public ProfileViewModel profileViewModel;

    public SmsAlertFragment() {
        super();
        // Every flag and number starts empty and both options start at "1", so a submit before any
        // data arrives still passes non-null strings.
        mobileOptionDefault = "1";
        selectedMobileOption = "1";
        billGenerationFlag = "";
        paymentReceiptFlag = "";
        dueDateReminderFlag = "";
        discountDateReminderFlag = "";
        billGenerationEmailFlag = "";
        paymentReceivedEmailFlag = "";
        dueDateReminderEmailFlag = "";
        discountDateReminderEmailFlag = "";
        phoneNumber1 = "";
        phoneNumber2 = "";
        phoneNumber3 = "";
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Shows message in a dialog titled with the Common_Message string; when the fragment is not
     * attached, getActivity() is null and nothing is shown.
     */
    public final void showAlertDialog(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ScmAlertDialog.DialogHelper.show$default(ScmAlertDialog.Companion, message,
                    activity, getMlString(R.string.Common_Message),
                    null, ActionClickListener.OPEN_CR_SCREEN, null,
                    null, null, null, 0, 0,
                    0, 0, 0,
                    262104);
        }
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false so the inflater does not attach the layout to container; the fragment
        // machinery adds the returned view itself.
        return inflater.inflate(R.layout.fragment_eservice_sms_alert, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed layout so findCachedView searches the new one after
        // the view is recreated.
        viewCache.clear();
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        // findCachedView can see the layout here because getView() already returns the view
        // inflated in onCreateView.
        ExSCMEditText etPhone1 = (ExSCMEditText) findCachedView(R.id.etPhone1);
        Intrinsics.checkNotNullExpressionValue(etPhone1, "etPhone1");
        InputItem phoneInput = new InputItem(context, etPhone1);
        phoneInput.setInputType(3, 1);
        phoneInput.setHint(AppUtils.getResourceText(R.string.ML_Mobile_1));
        // Input is capped at 10 characters and the length validator accepts exactly 10, so for
        // example "98765" fails validation with the invalid-mobile message.
        phoneInput.setMaxLength(10);
        // Three validators are attached in turn: one with the enter-mobile message, the
        // exact-length check, and one with the invalid-mobile message.
        BaseValidator[] phoneNumberValidator = new BaseValidator[1];
        phoneNumberValidator[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_ENTER_MOBILE_NUMBER), 2);
        phoneInput.addValidators(phoneNumberValidator);
        BaseValidator[] lengthValidator = new BaseValidator[1];
        lengthValidator[0] = new LengthRangeValidator(10, 10, getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false);
        phoneInput.addValidators(lengthValidator);
        BaseValidator[] validator = new BaseValidator[1];
        validator[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false, 1);
        phoneInput.addValidators(validator);
        phoneInput.setPattern("##########");
        this.phone1Input = phoneInput;
        // Fields two and three are built the same way as field one, differing only in the view id
        // and the hint.
        FragmentActivity context3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context3, "requireActivity()");
        ExSCMEditText phone2View = (ExSCMEditText) findCachedView(R.id.etPhone2);
        Intrinsics.checkNotNullExpressionValue(phone2View, "etPhone2");
        InputItem phone2Item = new InputItem(context3, phone2View);
        phone2Item.setInputType(3, 1);
        phone2Item.setHint(AppUtils.getResourceText(R.string.ML_Mobile_2));
        phone2Item.setMaxLength(10);
        BaseValidator[] phone2NumberValidator = new BaseValidator[1];
        phone2NumberValidator[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_ENTER_MOBILE_NUMBER), 2);
        phone2Item.addValidators(phone2NumberValidator);
        BaseValidator[] phone2LengthValidator = new BaseValidator[1];
        phone2LengthValidator[0] = new LengthRangeValidator(10, 10, getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false);
        phone2Item.addValidators(phone2LengthValidator);
        BaseValidator[] validator2 = new BaseValidator[1];
        validator2[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false, 1);
        phone2Item.addValidators(validator2);
        phone2Item.setPattern("##########");
        this.phone2Input = phone2Item;
        FragmentActivity context2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context2, "requireActivity()");
        ExSCMEditText phone3View = (ExSCMEditText) findCachedView(R.id.etPhone3);
        Intrinsics.checkNotNullExpressionValue(phone3View, "etPhone3");
        InputItem phone3Item = new InputItem(context2, phone3View);
        phone3Item.setInputType(3, 1);
        phone3Item.setHint(AppUtils.getResourceText(R.string.ML_Mobile_3));
        phone3Item.setMaxLength(10);
        BaseValidator[] phone3NumberValidator = new BaseValidator[1];
        phone3NumberValidator[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_ENTER_MOBILE_NUMBER), 2);
        phone3Item.addValidators(phone3NumberValidator);
        BaseValidator[] phone3LengthValidator = new BaseValidator[1];
        phone3LengthValidator[0] = new LengthRangeValidator(10, 10, getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false);
        phone3Item.addValidators(phone3LengthValidator);
        BaseValidator[] validator3 = new BaseValidator[1];
        validator3[0] = new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false, 1);
        phone3Item.addValidators(validator3);
        phone3Item.setPattern("##########");
        this.phone3Input = phone3Item;
        // The buttons come straight from the view, not the cache, and are null-checked so a layout
        // without one only skips its listener.
        Button resetBtn = view.findViewById(R.id.btnReset);
        Button submitBtn = view.findViewById(R.id.btnSubmit);
        ((SCMRadioButton) findCachedView(R.id.rb_MobileOne)).setOnClickListener(new MobileOptionClickListener(this, 0));
        ((SCMRadioButton) findCachedView(R.id.rb_MobileTwo)).setOnClickListener(new MobileAlertClickListener(this, 0));
        ((SCMRadioButton) findCachedView(R.id.rb_MobileThree)).setOnClickListener(new NavigationClickListener(this, 1));
        if (resetBtn != null) {
            resetBtn.setOnClickListener(new MobileOptionClickListener(this, 1));
        }
        if (submitBtn != null) {
            submitBtn.setOnClickListener(new MobileAlertClickListener(this, 1));
        }
        // The loader is shown while the fetch runs; the eservicesData observer hides it.
        showLoader();
        // Throws if onRefresh has not assigned the view model before the view is created.
        ProfileViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        }
        profileViewModel.fetchEserviceContacts();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Titles the toolbar with the register-eservice string and leaves the remaining settings
        // to the helper's defaults.
        return buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_REGISTER_ESERVICE), null, null, false, 14, null);
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same ProfileViewModel instance
        // while the fragment's view model store is kept, so its data survives view recreation.
        this.profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public final void onReset() {
        ProfileViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        }
        // Each stream is observed with the fragment itself as lifecycle owner, so delivery pauses
        // while the fragment is stopped and the observers are removed when it is destroyed.
        profileViewModel.getEservicesData().observe((androidx.lifecycle.LifecycleOwner) this, (androidx.lifecycle.Observer) new SwitchingObserver(this, 13));
        ProfileViewModel profileViewModel3 = this.profileViewModel;
        if (profileViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        }
        profileViewModel3.getRegisterEservicesResult().observe((androidx.lifecycle.LifecycleOwner) this, (androidx.lifecycle.Observer) new DispatchObserver(this, 7));
        BaseViewModel viewModel = this.profileViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        }
        // Service errors arrive through serviceErrorEvent, which is declared on BaseViewModel.
        viewModel.serviceErrorEvent.observe((androidx.lifecycle.LifecycleOwner) this, (androidx.lifecycle.Observer) new EventObserver2(this, 21));
    }

    // Looks up a view of the fragment's layout by id and caches it
    public final View findCachedView(int id) {
        // A cache hit returns at once. On a miss before the view exists, null is returned and
        // nothing is stored. An id not found in the layout also returns null without caching, so
        // later calls search again.
        View viewById = (View) this.viewCache.get(Integer.valueOf(id));
        if (viewById == null) {
            View view = this.getView();
            if (view == null) {
                viewById = null;
            } else {
                viewById = view.findViewById(id);
                if (viewById == null) {
                    return null;
                }
                this.viewCache.put(Integer.valueOf(id), viewById);
            }
        }
        return viewById;
    }

    public final void _$_clearFindViewByIdCache() {
        // Empties the same cache that onDestroyView clears, forcing fresh lookups.
        this.viewCache.clear();
    }
}
