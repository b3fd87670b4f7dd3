/*
 * Drives the app-settings screen. When the view is created it hides the language and location
 * rows, wires click handlers for paperless billing, payment and touch ID, and requests the current
 * account settings through the view model's repository. Paperless and payment picks are held in
 * selectedPaperlessOption and selectedPaymentOption and sent back through saveSettings. The touch
 * ID switch writes the TOUCHENABBLED preference directly only when it is turned off; turning it on
 * starts biometric authentication, and TouchIdAuthCallback stores the result. initViewModel must
 * run before loadSettings, saveSettings or setObservers, since all three use viewModel without a
 * null check.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.account.UtilityAccount;
import app.accountsettings.model.AccountSettingsData;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import fingerprint.BiometricAuthHelper;
import app.footprint2.ResponseObserver;
import app.api2.ApiRequest;
import app.observers.SwitchingObserver;
import app.ui.options.OptionSelectListener;
import events.EventObserver;
import app.config2.PreferenceStore;
import app.bradelio.BradeLioViewModel;
import app.settings.AddressProfileRepository;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import viewmodel.BaseViewModel;

/**
 * Server-backed app settings: fetches account settings, manages paperless/payment
 * selections, and handles touch ID toggles.
 */
public final class AppSettingsFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Created in onViewCreated only when an activity is attached, so it can stay null; every use
     * checks for null first.
     */
    public BiometricAuthHelper touchIdHelper;
    public BradeLioViewModel viewModel;
    public AccountSettingsData sessionHelper;
    /**
     * Current paperless pick read by saveSettings; null counts as not enrolled, because only an
     * option id of "0" sends enrolled as true.
     */
    public OptionItem selectedPaperlessOption;
    /**
     * Current payment pick read by saveSettings; null, like any id other than "11", sends payment
     * mode "0".
     */
    public OptionItem selectedPaymentOption;
    /**
     * Last change flag passed to saveSettings, kept so a retried save under SAVE_SETTINGS_TAG
     * resends the same flag.
     */
    public boolean locationChanged;
    /**
     * Set to true by SettingsOptionListener when a location is picked, before its confirmation
     * alert is shown.
     */
    public boolean pendingSave;
    public OptionItem selectedLocation;
    /**
     * Maps view ids to views found under getView(); onDestroyView empties it so views from a
     * destroyed layout are never handed out again.
     */
    public LinkedHashMap<Integer, View> _$_findViewCache;
    /**
     * Rebuilt from scratch on each selectPaperlessOption call.
     */
    public final ArrayList<OptionItem> paperlessOptions = new ArrayList<>();
    /**
     * Rebuilt from scratch on each selectPaymentOption call.
     */
    public final ArrayList<OptionItem> paymentOptions = new ArrayList<>();
    public final CompoundButton.OnCheckedChangeListener touchIdSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Events from any other button are ignored.
            if (Objects.equals(button, (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID))) {
                if (isChecked) {
                    // Authentication decides the final state; the switch stays off until it succeeds.
                    BiometricAuthHelper helper = touchIdHelper;
                    if (helper != null) {
                        helper.authenticate();
                    }
                    // The listener is detached around setChecked(false) so that unchecking here
                    // does not re-enter this method and run the turn-off branch.
                    CompoundButton switchButton = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
                    if (switchButton != null) {
                        switchButton.setOnCheckedChangeListener(null);
                    }
                    SCMSwitchButton uncheckedButton = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
                    if (uncheckedButton != null) {
                        uncheckedButton.setChecked(false);
                    }
                    CompoundButton listenedButton = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
                    if (listenedButton != null) {
                        listenedButton.setOnCheckedChangeListener(this);
                    }
                } else {
                    // Turning touch ID off needs no authentication, so the stored flag is cleared
                    // at once.
                    PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
                }
            }
        }
    };
    /**
     * Stores the paperless pick and saves with change flag "0".
     */
    public final OptionSelectListener paperlessOptionSelectListener = new OptionSelectListener() {
        @Override
        public final void onOptionSelected(OptionItem item) {
            AppSettingsFragment fragment = AppSettingsFragment.this;
            fragment.selectedPaperlessOption = item;
            fragment.saveSettings(false);
        }
    };
    /**
     * Stores the payment pick and saves with change flag "1".
     */
    public final OptionSelectListener paymentOptionSelectListener = new OptionSelectListener() {
        @Override
        public final void onOptionSelected(OptionItem item) {
            AppSettingsFragment fragment = AppSettingsFragment.this;
            fragment.selectedPaymentOption = item;
            fragment.saveSettings(true);
        }
    };

    public AppSettingsFragment() {
        super();
        _$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Shows the loader and sends the get-settings request under GET_SETTINGS_TAG;
     * onHandleRequestTag uses the same tag to resend it on retry.
     */
    public final void loadSettings() {
        showLoader();
        BradeLioViewModel settingsViewModel = viewModel;
        AddressProfileRepository repository = settingsViewModel.getRepository();
        HashMap params = new HashMap<>();
        AppUtils.Companion utils = AppUtils.Companion;
        params.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount account = utils.getDefaultAccount();
        // With no default account, or an account without a number or user id, the request sends
        // empty strings; the keys are never left out.
        String userId = "";
        String accountNumber;
        if (account == null || (accountNumber = account.getAccountNumber()) == null) {
            accountNumber = "";
        }
        params.put("AccountNumber", accountNumber);
        UtilityAccount currentAccount = utils.getDefaultAccount();
        if (currentAccount != null) {
            String accountUserId = currentAccount.getUserId();
            if (accountUserId != null) {
                userId = accountUserId;
            }
        }
        params.put("UserId", userId);
        ApiRequest.sendRequest(repository, app.util2.CommonHelper.helper.getLoginApiUrl("https://service.example/LoginAPI/Account/GetMyAccountSetting"),
                "GET_SETTINGS_TAG", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sets the switch to the stored TOUCHENABBLED flag with its listener detached, so the sync
     * neither starts authentication nor rewrites the flag. TouchIdAuthCallback calls this after
     * every outcome.
     */
    public final void updateTouchIdSwitch() {
        CompoundButton button = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
        if (button != null) {
            button.setOnCheckedChangeListener(null);
        }
        SCMSwitchButton switchButton = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
        if (switchButton != null) {
            switchButton.setChecked(PreferenceStore.getBoolean("TOUCHENABBLED"));
        }
        CompoundButton listenedButton = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
        if (listenedButton != null) {
            listenedButton.setOnCheckedChangeListener(touchIdSwitchListener);
        }
    }

    /**
     * Rebuilds the two payment options and preselects one from the text shown in tv_paymentdetail.
     * Text equal to the monthly-billing label selects "11"; any other text, including empty text,
     * selects "12". That text view is dereferenced without a check, so this must run while the
     * layout exists.
     */
    public final void selectPaymentOption() {
        // Clearing first keeps repeated calls from adding duplicate entries.
        if (paymentOptions.size() > 0) {
            paymentOptions.clear();
        }
        paymentOptions.add(new OptionItemImpl("11", getLabelText(R.string.ML_MONTHLY_BILLING), null, false, 28));
        paymentOptions.add(new OptionItemImpl("12", getLabelText(R.string.ML_PAY_AS_YOU_GO), null, false, 28));
        boolean isMonthly = ((SCMTextView) _$_findCachedViewById(R.id.tv_paymentdetail)).getText()
                .equals(getLabelText(R.string.ML_MONTHLY_BILLING));
        OptionItem found = null;
        if (isMonthly) {
            for (OptionItem option : paymentOptions) {
                if (Objects.equals(option.getOptionId(), "11")) {
                    found = option;
                    break;
                }
            }
            selectedPaymentOption = found;
            return;
        }
        for (OptionItem option : paymentOptions) {
            if (Objects.equals(option.getOptionId(), "12")) {
                found = option;
                break;
            }
        }
        selectedPaymentOption = found;
    }

    /**
     * Rebuilds the two paperless options and preselects one from the text shown in
     * tv_paperlessbill_value. Text equal to the ML_ENROLL_PAPERLESS label selects "0"; any other
     * text selects "1". This needs the layout to exist, because that view is dereferenced
     * directly.
     */
    public final void selectPaperlessOption() {
        if (paperlessOptions.size() > 0) {
            paperlessOptions.clear();
        }
        paperlessOptions.add(new OptionItemImpl("0", getLabelText(R.string.ML_Enroll), null, false, 28));
        paperlessOptions.add(new OptionItemImpl("1", getLabelText(R.string.ML_Msg_UnEnroll), null, false, 28));
        boolean isEnrolled = ((SCMTextView) _$_findCachedViewById(R.id.tv_paperlessbill_value)).getText()
                .equals(getLabelText(R.string.ML_ENROLL_PAPERLESS));
        OptionItem found = null;
        if (isEnrolled) {
            for (OptionItem option : paperlessOptions) {
                if (Objects.equals(option.getOptionId(), "0")) {
                    found = option;
                    break;
                }
            }
            selectedPaperlessOption = found;
            return;
        }
        for (OptionItem option : paperlessOptions) {
            if (Objects.equals(option.getOptionId(), "1")) {
                found = option;
                break;
            }
        }
        selectedPaperlessOption = found;
    }

    /**
     * Resends a request identified by its tag, as TagCallback does on retry. A save is repeated
     * with the stored change flag, and any other tag does nothing.
     */
    public final void onHandleRequestTag(String tag) {
        if (Objects.equals(tag, "GET_SETTINGS_TAG")) {
            loadSettings();
        } else if (Objects.equals(tag, "SAVE_SETTINGS_TAG")) {
            saveSettings(locationChanged);
        }
    }

    /**
     * Turns the picks into request values and calls the view model. Payment "11" becomes mode "1"
     * and anything else "0"; paperless "0" becomes enrolled true. For example, picking "12"
     * through the payment listener sends mode "0" with change flag "1". All other arguments are
     * fixed empty strings and false.
     */
    public final void saveSettings(boolean locationChanged) {
        // Stored before the request so that a retry through onHandleRequestTag reuses the same
        // flag.
        this.locationChanged = locationChanged;
        OptionItem paymentOption = selectedPaymentOption;
        String paymentMode = Objects.equals(paymentOption != null ? paymentOption.getOptionId() : null, "11") ? "1" : "0";
        OptionItem paperlessOption = selectedPaperlessOption;
        boolean paperlessEnrolled = Objects.equals(paperlessOption != null ? paperlessOption.getOptionId() : null, "0");
        String changeFlag = locationChanged ? "1" : "0";
        showLoader();
        BradeLioViewModel settingsViewModel = viewModel;
        settingsViewModel.saveSettings(paymentMode, paperlessEnrolled, "", false, false, "", false, changeFlag, "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the screen view on every resume, but only when analytics are enabled.
        if (SharedUser.isAnalyticsEnabled()) {
            logScreenView("Common", "App settings");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ConstraintLayout languageLayout = (ConstraintLayout) _$_findCachedViewById(R.id.clPreferredLanguage);
        if (languageLayout != null) {
            AppUtils.hide(languageLayout);
        }
        LinearLayout locationLayout = (LinearLayout) _$_findCachedViewById(R.id.llLocationSetting);
        if (locationLayout != null) {
            AppUtils.hide(locationLayout);
        }
        LinearLayout touchIdLayout = (LinearLayout) _$_findCachedViewById(R.id.llTouchID);
        AppUtils.show(touchIdLayout);
        LinearLayout hiddenTouchIdLayout = (LinearLayout) _$_findCachedViewById(R.id.llTouchID);
        if (hiddenTouchIdLayout != null) {
            AppUtils.hide(hiddenTouchIdLayout);
        }
        // The biometric helper is built only when an activity is attached. It receives the touch
        // ID row and the callback that stores outcomes.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TouchIdAuthCallback callback = new TouchIdAuthCallback(this);
            (touchIdHelper = new BiometricAuthHelper(activity, (LinearLayout) _$_findCachedViewById(R.id.llTouchID), callback)).initialize();
            BiometricAuthHelper helper = touchIdHelper;
            if (helper != null) {
                helper.updateAvailability();
            }
        }
        loadSettings();
        View locationView = (LinearLayout) _$_findCachedViewById(R.id.llLocationSetting);
        if (locationView != null) {
            // The same listener class is reused below for the language row with a different second
            // argument, and PaperlessBillClickListener is reused for the touch ID row.
            locationView.setOnClickListener(new SettingsRowClickListener(this, 0));
        }
        View paperlessView = (RelativeLayout) _$_findCachedViewById(R.id.ll_paperlessbill);
        if (paperlessView != null) {
            paperlessView.setOnClickListener(new PaperlessBillClickListener(this, 0));
        }
        View paymentView = (RelativeLayout) _$_findCachedViewById(R.id.ll_payment_config);
        if (paymentView != null) {
            paymentView.setOnClickListener(new ConfigurePaymentClickListener(this, 0));
        }
        View languageView = (ConstraintLayout) _$_findCachedViewById(R.id.clPreferredLanguage);
        if (languageView != null) {
            languageView.setOnClickListener(new SettingsRowClickListener(this, 1));
        }
        View touchIdView = (LinearLayout) _$_findCachedViewById(R.id.llTouchID);
        if (touchIdView != null) {
            touchIdView.setOnClickListener(new PaperlessBillClickListener(this, 1));
        }
        // Attached last, after touchIdHelper has been set whenever an activity was available.
        CompoundButton button = (SCMSwitchButton) _$_findCachedViewById(R.id.switchTouchID);
        if (button != null) {
            button.setOnCheckedChangeListener(touchIdSwitchListener);
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar is supplied only when this fragment has no parent fragment; when nested it
        // returns null.
        if (getParentFragment() == null) {
            return BasePickerFragment.buildHeaderConfigDefault(this, ModuleMenu.getModuleTitle("APP_SETTING"), null, null, false, 14, null);
        }
        return null;
    }

    @Override
    public final void setObservers() {
        // Registers observers for settings data, save results and error events, with this fragment
        // as lifecycle owner.
        BradeLioViewModel settingsViewModel = viewModel;
        settingsViewModel.getSettingsData().observe(this, new ResponseObserver(this, 6));
        BradeLioViewModel saveViewModel = viewModel;
        saveViewModel.getSaveResult().observe(this, new SwitchingObserver(this, 3));
        BaseViewModel baseViewModel = viewModel;
        baseViewModel.errorResponse.observe(this, new EventObserver(this, 25));
    }

    /**
     * Returns the cached view, or finds it under getView() and caches it. Returns null before the
     * view exists or when the id is absent; misses are not cached, so a later call tries again.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void initViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with the activity.
        viewModel = new ViewModelProvider(this).get(BradeLioViewModel.class);
    }

    public final void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_settings, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    public static final class Companion {}
}
