/*
 * Collects the email alert form into the fragment's fields and sends it through the profile view
 * model once validation passes. onValid turns each alert checkbox into "X" or "", trims the three
 * email texts, and records which address radio button is chosen. It then copies the SMS flags from
 * the loaded alert settings and reads three stored mobile numbers from the settings' contacts.
 * Finally it passes all of these to updateNotificationPreferences. The fragment's email inputs,
 * alertSettings with its items and emails, and profileViewModel must be set beforehand, or the
 * submit throws.
 */
package app.emailsettings;

import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.Collection;
import java.util.List;

import eservice.EserviceContacts;
import eservice.EserviceData;
import eservice.EserviceItem;
import app.password.FormValidator;
import app.account.model.InputItem;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util2.AppUtils;

public final class AlertSettingsSubmitter implements FormValidator.ValidationCallback {
    /**
     * The fragment whose views are read and whose flag, address and settings fields are written;
     * the request call below reads the values back from those same fields.
     */
    public final EmailAlertFragment fragment;

    public AlertSettingsSubmitter(EmailAlertFragment emailAlertFragment) {
        this.fragment = emailAlertFragment;
    }

    /**
     * Runs after the form passes validation; the list argument is not read.
     */
    @Override
    public final void onValid(List<String> list) {
        EmailAlertFragment emailAlertFragment = this.fragment;
        int defaultValue = EmailAlertFragment.DEFAULT_VALUE;
        // A checked box stores "X" and an unchecked one stores "", so ticking only bill generation
        // gives billGenerationFlag "X" and "" for the other three email flags.
        if (((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkbox_BillGeneration)).isChecked()) {
            emailAlertFragment.billGenerationFlag = "X";
        } else {
            emailAlertFragment.billGenerationFlag = "";
        }
        if (((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkbox_PaymentReciept)).isChecked()) {
            emailAlertFragment.paymentReceiptFlag = "X";
        } else {
            emailAlertFragment.paymentReceiptFlag = "";
        }
        if (((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkboxDueDateReminder)).isChecked()) {
            emailAlertFragment.dueDateReminderFlag = "X";
        } else {
            emailAlertFragment.dueDateReminderFlag = "";
        }
        if (((SCMCheckBox) emailAlertFragment.findCachedViewById(R.id.checkboxDiscountDateReminder)).isChecked()) {
            emailAlertFragment.discountDateReminderFlag = "X";
        } else {
            emailAlertFragment.discountDateReminderFlag = "";
        }
        InputItem emailFieldOne = emailAlertFragment.emailFieldOne;
        CharSequence emailOneText = emailFieldOne != null ? emailFieldOne.getText() : null;
        Intrinsics.checkNotNull(emailOneText);
        emailAlertFragment.emailOneValue = AppUtils.trimToEmpty(StringsKt.trim(emailOneText).toString());
        InputItem emailFieldTwo = emailAlertFragment.emailFieldTwo;
        CharSequence emailTwoText = emailFieldTwo != null ? emailFieldTwo.getText() : null;
        Intrinsics.checkNotNull(emailTwoText);
        emailAlertFragment.emailTwoValue = AppUtils.trimToEmpty(StringsKt.trim(emailTwoText).toString());
        InputItem emailFieldThree = emailAlertFragment.emailFieldThree;
        CharSequence emailThreeText = emailFieldThree != null ? emailFieldThree.getText() : null;
        Intrinsics.checkNotNull(emailThreeText);
        emailAlertFragment.emailThreeValue = AppUtils.trimToEmpty(StringsKt.trim(emailThreeText).toString());
        // The first checked radio button wins; if none is checked, selectedEmailOption keeps its
        // previous value, which starts as "1".
        if (((SCMRadioButton) emailAlertFragment.findCachedViewById(R.id.rb_EmailOne)).isChecked()) {
            emailAlertFragment.selectedEmailOption = "1";
        } else if (((SCMRadioButton) emailAlertFragment.findCachedViewById(R.id.rb_EmailTwo)).isChecked()) {
            emailAlertFragment.selectedEmailOption = "2";
        } else if (((SCMRadioButton) emailAlertFragment.findCachedViewById(R.id.rb_EmailThree)).isChecked()) {
            emailAlertFragment.selectedEmailOption = "3";
        }
        EserviceData eserviceData = emailAlertFragment.alertSettings;
        Collection<EserviceItem> settings = eserviceData != null ? eserviceData.items : null;
        // Null settings or items throw here; an empty collection skips the loop, so the SMS flags
        // keep their earlier values.
        Intrinsics.checkNotNull(settings);
        if (!settings.isEmpty()) {
            EserviceData eserviceData2 = emailAlertFragment.alertSettings;
            Collection<EserviceItem> settings2 = eserviceData2 != null ? eserviceData2.items : null;
            Intrinsics.checkNotNull(settings2);
            // The SMS flags are sent back unchanged along with the email preferences
            for (EserviceItem alertSetting : settings2) {
                // Only a value of exactly "YES" gives "X" and any other value gives "", so
                // BILL_GEN_SMS with "YES" sets billGenerationSmsFlag to "X". If a type appears
                // twice, the later item overwrites the flag, and unknown types are ignored.
                if (alertSetting.type.equals("BILL_GEN_SMS")) {
                    emailAlertFragment.billGenerationSmsFlag = alertSetting.value.equals("YES") ? "X" : "";
                }
                if (alertSetting.type.equals("DISC_DATE_REMINDER_SMS")) {
                    emailAlertFragment.discountDateReminderSmsFlag = alertSetting.value.equals("YES") ? "X" : "";
                }
                if (alertSetting.type.equals("DUE_DATE_REMINDER_SMS")) {
                    emailAlertFragment.dueDateReminderSmsFlag = alertSetting.value.equals("YES") ? "X" : "";
                }
                if (alertSetting.type.equals("PAYMENT_RECEIVED_SMS")) {
                    emailAlertFragment.paymentReceiptSmsFlag = alertSetting.value.equals("YES") ? "X" : "";
                }
            }
        }
        // The loader is hidden before the request call is made.
        emailAlertFragment.hideLoader();
        ProfileViewModel profileViewModel = emailAlertFragment.profileViewModel;
        if (profileViewModel == null) {
            // profileViewModel is set by the fragment's onRefresh; if that has not run, this
            // throws UninitializedPropertyAccessException and the trailing throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        String str = emailAlertFragment.billGenerationFlag;
        String str2 = emailAlertFragment.billGenerationSmsFlag;
        String str3 = emailAlertFragment.discountDateReminderFlag;
        String str4 = emailAlertFragment.discountDateReminderSmsFlag;
        String str5 = emailAlertFragment.dueDateReminderFlag;
        String str6 = emailAlertFragment.dueDateReminderSmsFlag;
        String str7 = emailAlertFragment.paymentReceiptFlag;
        String str8 = emailAlertFragment.paymentReceiptSmsFlag;
        String str9 = emailAlertFragment.emailOneValue;
        String str10 = emailAlertFragment.emailTwoValue;
        String str11 = emailAlertFragment.emailThreeValue;
        EserviceData eserviceData3 = emailAlertFragment.alertSettings;
        EserviceContacts info = eserviceData3 != null ? eserviceData3.emails : null;
        // The three stored mobile numbers all come from the same contacts object, so missing
        // contacts fail here before the request is sent.
        Intrinsics.checkNotNull(info);
        // alertSettings is read again for each number, and each read gets its own null check.
        String valueOf = String.valueOf(info.mobileOne);
        EserviceData eserviceData4 = emailAlertFragment.alertSettings;
        EserviceContacts info2 = eserviceData4 != null ? eserviceData4.emails : null;
        Intrinsics.checkNotNull(info2);
        String valueOf2 = String.valueOf(info2.mobileTwo);
        EserviceData eserviceData5 = emailAlertFragment.alertSettings;
        EserviceContacts info3 = null;
        if (eserviceData5 != null) {
            info3 = eserviceData5.emails;
        }
        Intrinsics.checkNotNull(info3);
        // The argument order is email flag then SMS flag for each alert type, then the three
        // addresses, the three stored mobile numbers, the chosen address index and the channel; reordering these
        // mixes up the values sent.
        profileViewModel.updateNotificationPreferences(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, valueOf, valueOf2, String.valueOf(info3.mobileThree), emailAlertFragment.selectedEmailOption, emailAlertFragment.preferredChannel);
    }

    /**
     * Failed validation leaves the fragment fields untouched and sends nothing.
     */
    @Override
    public final void onInvalid(List<String> list) {
    }
}
