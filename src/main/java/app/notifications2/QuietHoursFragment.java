/*
 * Screen for editing notification quiet hours: a switch that turns them on and two time fields,
 * From and To, that open a 12-hour TimePickerDialog. onCreate reads the saved NotificationSettings
 * from the arguments. onViewCreated builds the fields, fills them with default times, then
 * overrides those with any saved times, and wires the listeners. savePreferences turns the switch
 * state and the two displayed time strings into a NotificationSettings and sends it through the
 * view model. viewModel is assigned only in onRefresh, and fetchTimeZones, savePreferences and
 * onReset all dereference it, so onRefresh has to run before any of them.
 */
package app.notifications2;

import app.metrics.codec.UiHelpers;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;

import kotlin.jvm.internal.Ref;

import app.account.UtilityAccount;
import app.account.model.InputItem;
import app.account4.MyAccountUtils;
import app.account4.NotificationSettings;
import app.account4.QuietHours;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.address.ServiceAddressHelper;
import app.brameza.FilterCheckedChangeListener;
import app.footprint2.ResponseObserver;
import app.maintenance.UserProfile;
import app.notificationpref.NotificationPreferenceViewModel;
import app.preference.PreferenceRepository;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ModuleMenu;
import app.validation.BaseValidator;
import viewmodel.BaseViewModel;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class QuietHoursFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Both stay null until onViewCreated, so the validator and savePreferences fall back to empty
     * text before then.
     */
    public InputItem startTimeItem;
    public InputItem stopTimeItem;
    /**
     * Settings passed in through the arguments; savePreferences sends a copy() of them, never this
     * instance.
     */
    public NotificationSettings preferenceData;
    /**
     * Saved quiet hours taken from preferenceData in onCreate; onViewCreated shows them when both
     * times have a value.
     */
    public QuietHours quietHours;
    /**
     * Assigned only in onRefresh; every use dereferences it without a null check.
     */
    public NotificationPreferenceViewModel viewModel;
    /**
     * Maps a view id to the view found for it; filled by findCachedViewById and emptied when the
     * view is destroyed.
     */
    public LinkedHashMap viewCache;

    /**
     * Both calendars start at the current moment; setDefaultTimes or the parse in onViewCreated
     * replaces their time of day, and showTimePicker opens at their hour and minute.
     */
    public Calendar startTimeCal = Calendar.getInstance();

    public Calendar stopTimeCal = Calendar.getInstance();

    public QuietHoursFragment() {
        this.viewCache = new LinkedHashMap();
    }

    // Resets the quiet hours to 10:00 PM - 8:00 AM and shows them in both fields.
    public final void setDefaultTimes() {
        // 22 and 0 give "10:00 PM"
        // and 8 and 0 give "8:00 AM".
        Format simpleDateFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());
        // Only hour and minute change; the date and seconds keep whatever the calendar held
        // before.
        Calendar calendar3 = this.startTimeCal;
        if (calendar3 != null) {
            calendar3.set(Calendar.HOUR_OF_DAY, 22);
        }
        Calendar calendar4 = this.startTimeCal;
        if (calendar4 != null) {
            calendar4.set(Calendar.MINUTE, 0);
        }
        Calendar calendar5 = this.stopTimeCal;
        if (calendar5 != null) {
            calendar5.set(Calendar.HOUR_OF_DAY, 8);
        }
        Calendar calendar6 = this.stopTimeCal;
        if (calendar6 != null) {
            calendar6.set(Calendar.MINUTE, 0);
        }
        // Before onViewCreated the items are null, so only the calendars change and no field text
        // is set.
        InputItem inputItem4 = this.startTimeItem;
        Object empty = "";
        Date date = null;
        if (inputItem4 != null) {
            Calendar calendar7 = this.startTimeCal;
            Object time;
            if (calendar7 != null) {
                time = calendar7.getTime();
            } else {
                time = null;
            }
            String format3 = simpleDateFormat.format(time == null ? "" : time);
            // Upper-casing gives the same casing that onViewCreated applies to saved times, so
            // both sources show the same form.
            String upperCase3 = format3.toUpperCase(Locale.getDefault());
            inputItem4.setLayoutText(upperCase3);
        }
        InputItem inputItem5 = this.stopTimeItem;
        if (inputItem5 != null) {
            Calendar calendar8 = this.stopTimeCal;
            if (calendar8 != null) {
                date = calendar8.getTime();
            }
            String format4 = simpleDateFormat.format(date != null ? date : empty);
            String upperCase4 = format4.toUpperCase(Locale.getDefault());
            inputItem5.setLayoutText(upperCase4);
        }
    }

    /**
     * Asks the backend for the account settings used as the time-zone source, tagged
     * "GET_TIMEZONES" so QuietHoursRetryListener can repeat the call after a connection failure.
     */
    public final void fetchTimeZones() {
        CommonHelper.Utils commonHelper = CommonHelper.Companion;
        UtilityAccount currentUserData = commonHelper.getCurrentUserData();
        // Without current account data nothing is sent at all, so the shared time-zone list stays
        // empty.
        if (currentUserData != null) {
            hideLoader();
            NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
            UserProfile loginData = SharedUser.getLoginData();
            String userId2;
            // With no login data, or no user id in it, an empty UserId is sent.
            if (loginData == null || (userId2 = loginData.userId) == null) {
                userId2 = "";
            }
            String utilityAccountNumber = currentUserData.getUtilityAccountNumber();
            String accountNumber = currentUserData.getAccountNumber();
            PreferenceRepository preferenceRepository = notificationPreferenceViewModel.getService();
            HashMap hashMap = new HashMap();
            hashMap.put("UserId", userId2);
            hashMap.put("LanguageCode", commonHelper.getLanguageCode());
            hashMap.put("IsCSR", Boolean.TRUE);
            hashMap.put("AccountNumber", accountNumber);
            hashMap.put("UtilityAccountNumber", utilityAccountNumber);
            ApiRequest.sendRequest(preferenceRepository, commonHelper.buildUrl("https://portal-api.example/PortalAPI/Account/GetMyAccountSetting"),
                    "GET_TIMEZONES", hashMap, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Opens a 12-hour picker (the final false) set to the given calendar's hour and minute; the
     * chosen time is handled by TimeSetListener, which receives the target item and a fresh
     * Calendar rather than the passed one.
     */
    public final void showTimePicker(InputItem inputItem, Calendar calendar) {
        Calendar calendar2 = Calendar.getInstance();
        int i = calendar2.get(Calendar.HOUR_OF_DAY);
        int i2 = calendar2.get(Calendar.MINUTE);
        Ref.ObjectRef<String> adapterRef = new Ref.ObjectRef<>();
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(), R.style.Theme_AppCompat_DayNight_Dialog_Alert, new TimeSetListener(calendar2, adapterRef, inputItem, this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        Window window = timePickerDialog.getWindow();
        window.setBackgroundDrawableResource(com.pelnelio.tatapower.R.drawable.withoutborder_rectangle);
        // The dialog's buttons exist only once it is shown, so getButton has to come after show()
        // for the colour changes below to work.
        timePickerDialog.show();
        TextView button = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Context context = requireActivity();
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's primary text colour with references followed, so an attribute that
        // points to a colour resource still yields a colour value.
        context.getTheme().resolveAttribute(com.pelnelio.tatapower.R.attr.scmTextColorPrimary, typedValue, true);
        int i3 = typedValue.type;
        // If the attribute does not resolve to a plain colour, -1 (white) is used.
        button.setTextColor((i3 < TypedValue.TYPE_FIRST_COLOR_INT || i3 > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
        TextView button2 = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Context context2 = requireActivity();
        TypedValue typedValue2 = new TypedValue();
        context2.getTheme().resolveAttribute(com.pelnelio.tatapower.R.attr.scmTextColorPrimary, typedValue2, true);
        int i4 = typedValue2.type;
        // The positive button gets the same colour lookup and white fallback as the negative one.
        button2.setTextColor((i4 < TypedValue.TYPE_FIRST_COLOR_INT || i4 > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue2.data);
    }

    public final void savePreferences() {
        NotificationSettings notificationSettings2 = this.preferenceData;
        NotificationSettings notificationSettings;
        if (notificationSettings2 != null) {
            // Works on a copy so preferenceData keeps the values the screen opened with; without
            // arguments it starts from MyAccountUtils.buildUserInfo().
            notificationSettings = notificationSettings2.copy();
        } else {
            notificationSettings = MyAccountUtils.buildUserInfo();
        }
        // The category list is emptied, so the request carries only the quiet-hours data set
        // below.
        notificationSettings.categories.clear();
        UtilityAccount dataManagerUtilityAccountData = ServiceAddressHelper.getSelectedAddress();
        String str = "";
        String utilityAccountNumber;
        // Falls back to an empty account id when no address is selected or it has no utility
        // account number.
        if (dataManagerUtilityAccountData == null || (utilityAccountNumber = dataManagerUtilityAccountData.getUtilityAccountNumber()) == null) {
            utilityAccountNumber = "";
        }
        notificationSettings.accountId = utilityAccountNumber;
        UserProfile loginData = SharedUser.getLoginData();
        // The user id string goes through AppUtils.parseLongOrZero, and null is passed when there
        // is no login data.
        notificationSettings.settingId = AppUtils.parseLongOrZero(loginData != null ? loginData.userId : null);
        notificationSettings.timestamp = DateUtils.INSTANCE.getIsoTimestamp();
        UserProfile loginData2 = SharedUser.getLoginData();
        UserProfile loginData3;
        String deviceName;
        // Uses the stored device name only when AppUtils.hasValue accepts it and it is still
        // non-null on a second read; otherwise "Android".
        if (!AppUtils.hasValue(loginData2 != null ? loginData2.deviceName : null) || (loginData3 = SharedUser.getLoginData()) == null || (deviceName = loginData3.deviceName) == null) {
            deviceName = "Android";
        }
        notificationSettings.title = deviceName;
        CompoundButton compoundButton = (SCMCheckBox) findCachedViewById(com.pelnelio.tatapower.R.id.swEnableQuietHour);
        // A missing switch view counts as quiet hours turned off.
        notificationSettings.isQuietHours = compoundButton != null ? compoundButton.isChecked() : false;
        QuietHours quietHours = new QuietHours();
        InputItem inputItem = this.startTimeItem;
        CharSequence text;
        String obj;
        // The times are sent as the displayed text, e.g. "10:00 PM", not as values taken from the
        // calendars.
        if (inputItem == null || (text = inputItem.getText()) == null || (obj = text.toString()) == null) {
            obj = "";
        }
        quietHours.startTime = obj;
        InputItem inputItem2 = this.stopTimeItem;
        if (inputItem2 != null) {
            CharSequence text2 = inputItem2.getText();
            if (text2 != null) {
                String obj2 = text2.toString();
                if (obj2 != null) {
                    str = obj2;
                }
            }
        }
        quietHours.endTime = str;
        // Sends the device's time zone ID.
        String timeZone = TimeZone.getDefault().getID();
        quietHours.timeZone = timeZone;
        notificationSettings.quietHours = quietHours;
        hideLoader();
        NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
        // Hands the settings to the view model, whose update status is observed in onReset.
        NotificationPreferenceViewModel.Companion.updatePreference(notificationPreferenceViewModel, notificationSettings);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The settings arrive as a Parcelable under "com.pelnelio.scm.PREFERENCE_DATA"; without them
        // the screen starts from default times.
        NotificationSettings notificationSettings = arguments == null ? null : (NotificationSettings) arguments.getParcelable("com.pelnelio.scm.PREFERENCE_DATA");
        this.preferenceData = notificationSettings;
        // With no settings, quietHours stays null and onViewCreated keeps the default times.
        this.quietHours = notificationSettings != null ? notificationSettings.quietHours : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity requireContext = requireActivity();
        // Views come through findCachedViewById, which returns null until the fragment's view
        // exists.
        ExSCMTextView exSCMTextView = (ExSCMTextView) findCachedViewById(com.pelnelio.tatapower.R.id.edTimeStart);
        InputItem inputItem = new InputItem(requireContext, exSCMTextView);
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        String arrowDown = UiHelpers.getResourceString(globalAccess, com.pelnelio.tatapower.R.string.scm_arrow_down,
                "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
        InputItem.Companion.withEndIcon(inputItem, arrowDown);
        inputItem.setInputType(12, 1);
        inputItem.setClickAction(new DialogClickListener(this, 0));
        inputItem.setHint(getMlString(com.pelnelio.tatapower.R.string.ML_From));
        // Only the start field carries a validator, but the check reads both fields through this
        // fragment.
        BaseValidator[] validators = new BaseValidator[1];
        String mlString = getMlString(com.pelnelio.tatapower.R.string.ML_InvalidQuietHours);
        validators[0] = new InvalidQuietHoursValidator(this, mlString);
        inputItem.addValidators(validators);
        this.startTimeItem = inputItem;
        FragmentActivity requireContext2 = requireActivity();
        ExSCMTextView exSCMTextView2 = (ExSCMTextView) findCachedViewById(com.pelnelio.tatapower.R.id.edTimeStop);
        InputItem inputItem2 = new InputItem(requireContext2, exSCMTextView2);
        InputItem.Companion.withEndIcon(inputItem2,
                UiHelpers.getResourceString(globalAccess, com.pelnelio.tatapower.R.string.scm_arrow_down,
                "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"));
        inputItem2.setInputType(12, 1);
        inputItem2.setClickAction(new PickerClickListener(this, 0));
        inputItem2.setHint(getMlString(com.pelnelio.tatapower.R.string.Usage_Lbl_To));
        this.stopTimeItem = inputItem2;
        // Runs once both items exist so both fields get text; saved times, if any, replace it
        // further down.
        setDefaultTimes();
        SCMButton sCMButton = (SCMButton) findCachedViewById(com.pelnelio.tatapower.R.id.btnNext);
        if (sCMButton != null) {
            sCMButton.setText(getMlString(com.pelnelio.tatapower.R.string.ML_ACCOUNT_Button_Update));
        }
        SCMButton sCMButton2 = (SCMButton) findCachedViewById(com.pelnelio.tatapower.R.id.btnCancel);
        if (sCMButton2 != null) {
            sCMButton2.setText(getMlString(com.pelnelio.tatapower.R.string.ML_OTP_Btn_Cancel));
        }
        CompoundButton compoundButton = (SCMCheckBox) findCachedViewById(com.pelnelio.tatapower.R.id.swEnableQuietHour);
        if (compoundButton != null) {
            NotificationSettings notificationSettings = this.preferenceData;
            // The switch mirrors the saved isQuietHours flag, or off when there are no settings.
            compoundButton.setChecked(notificationSettings != null ? notificationSettings.isQuietHours : false);
        }
        CompoundButton compoundButton2 = (SCMCheckBox) findCachedViewById(com.pelnelio.tatapower.R.id.swEnableQuietHour);
        // This sets the time section's visibility once, from the initial switch state; later
        // toggles go to the listener set below.
        if (compoundButton2 != null && compoundButton2.isChecked()) {
            LinearLayout linearLayout = (LinearLayout) findCachedViewById(com.pelnelio.tatapower.R.id.llEnableQuietHour);
            if (linearLayout != null) {
                AppUtils.showView(linearLayout);
            }
        } else {
            LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(com.pelnelio.tatapower.R.id.llEnableQuietHour);
            if (linearLayout2 != null) {
                AppUtils.setGone(linearLayout2);
            }
        }
        QuietHours quietHours = this.quietHours;
        // Saved times are used only when both have a value; otherwise the defaults from
        // setDefaultTimes stay.
        if (quietHours != null && AppUtils.hasValue(quietHours.startTime) && AppUtils.hasValue(quietHours.endTime)) {
            InputItem inputItem3 = this.startTimeItem;
            if (inputItem3 != null) {
                String startTime = quietHours.startTime;
                String upperCase = startTime.toUpperCase(Locale.getDefault());
                inputItem3.setLayoutText(upperCase);
            }
            InputItem inputItem4 = this.stopTimeItem;
            if (inputItem4 != null) {
                String endTime = quietHours.endTime;
                String upperCase2 = endTime.toUpperCase(Locale.getDefault());
                inputItem4.setLayoutText(upperCase2);
            }
            // Parsing uses the same pattern as formatting: "10:00 PM" becomes 22:00 on 1 January
            // 1970 in the default time zone, and only that hour and minute matter to the picker.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());
            try {
                Calendar calendar = this.startTimeCal;
                if (calendar != null) {
                    Date date = simpleDateFormat.parse(quietHours.startTime);
                    // A null parse result falls back to the current moment.
                    calendar.setTimeInMillis((date == null ? new Date() : date).getTime());
                }
                Calendar calendar2 = this.stopTimeCal;
                if (calendar2 != null) {
                    Date date2 = simpleDateFormat.parse(quietHours.endTime);
                    calendar2.setTimeInMillis((date2 == null ? new Date() : date2).getTime());
                }
            } catch (Exception unused) {
                // If either parse throws, both calendars and both field texts are reset to 10:00
                // PM and 8:00 AM, dropping the saved strings shown above.
                setDefaultTimes();
            }
        }
        CompoundButton compoundButton3 = (SCMCheckBox) findCachedViewById(com.pelnelio.tatapower.R.id.swEnableQuietHour);
        if (compoundButton3 != null) {
            compoundButton3.setOnCheckedChangeListener(new FilterCheckedChangeListener(this, 6));
        }
        SCMButton sCMButton3 = (SCMButton) findCachedViewById(com.pelnelio.tatapower.R.id.btnNext);
        if (sCMButton3 != null) {
            sCMButton3.setOnClickListener(new DialogClickListener(this, 1));
        }
        SCMButton sCMButton4 = (SCMButton) findCachedViewById(com.pelnelio.tatapower.R.id.btnCancel);
        if (sCMButton4 != null) {
            sCMButton4.setOnClickListener(new PickerClickListener(this, 1));
        }
        // Time zones are loaded only once.
        if (MyAccountUtils.timeZones.isEmpty()) {
            // Because fetchTimeZones sends nothing without current account data, the list can stay
            // empty and each new view tries again.
            fetchTimeZones();
        }
    }

    @Override
    public final void onReset() {
        NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
        notificationPreferenceViewModel.getTimezoneLiveData().observe(this, new ResultObserver(this, 25));
        NotificationPreferenceViewModel notificationPreferenceViewModel2 = this.viewModel;
        notificationPreferenceViewModel2.getUpdateStatus().observe(this, new ObserverRouter(this, 19));
        BaseViewModel notificationPreferenceViewModel3 = this.viewModel;
        notificationPreferenceViewModel3.liveData.observe(this, new ResponseObserver(this, 28));
    }

    /**
     * Returns the cached view for an id, or finds it in the current view and caches it; a null
     * result is never cached, so a later call looks again.
     */
    public final View findCachedViewById(int i) {
        View findViewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null || (findViewById = view2.findViewById(i)) == null) {
            return null;
        }
        linkedHashMap.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment is alive.
        this.viewModel = new ViewModelProvider(this).get(NotificationPreferenceViewModel.class);
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.pelnelio.tatapower.R.layout.fragment_quiet_hours, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops lookups from returning views of a destroyed view tree when the view
        // is recreated.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // The toolbar title comes from ModuleMenu's "PREF_QUIET_HOURS" entry, with the default
        // margin added afterwards.
        ToolbarBuilder.ToolbarConfig toolbarConfig = BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.getModuleTitle("PREF_QUIET_HOURS"), null, null, false, 14, null);
        ToolbarBuilder.ToolbarConfig.withDefaultMargin(toolbarConfig);
        return toolbarConfig;
    }

    public static final class Companion {
    }
}
