/*
 * Turns a valid SMS alert form into one preferences update. onValid reads the four SMS checkboxes
 * into "X"/"" flags, the three phone inputs into trimmed numbers and the radio group into the
 * selected option, all stored on the fragment's public fields. It then rebuilds the four e-mail
 * flags and takes the three e-mail addresses from the fragment's stored settings, hides the loader
 * and sends everything through the profile view model. The fragment's view, phone inputs, view
 * model and settings with their items and e-mail contacts must all exist first, or the lookups and
 * null checks throw. A failed validation sends nothing.
 */
package app.emailsettings;

import kotlin.text.StringsKt;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.Collection;
import java.util.List;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.util2.AppUtils;
import eservice.EserviceContacts;
import eservice.EserviceData;
import eservice.EserviceItem;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state beyond the fragment and writes every result into the fragment's fields.
 */
public final class SmsAlertSubmitHandler implements FormValidator.ValidationCallback {
    public final SmsAlertFragment fragment;

    public SmsAlertSubmitHandler(SmsAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValid(List<String> errors) {
        SmsAlertFragment fragment = this.fragment;
        int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
        // Each flag is recomputed on every submit, so unchecking a box after an earlier submit
        // turns "X" back into "".
        if (((SCMCheckBox) fragment.findCachedView(R.id.checkbox_BillGeneration)).isChecked()) {
            fragment.billGenerationFlag = "X";
        } else {
            fragment.billGenerationFlag = "";
        }
        if (((SCMCheckBox) fragment.findCachedView(R.id.checkbox_PaymentReciept)).isChecked()) {
            fragment.paymentReceiptFlag = "X";
        } else {
            fragment.paymentReceiptFlag = "";
        }
        if (((SCMCheckBox) fragment.findCachedView(R.id.checkboxDueDateReminder)).isChecked()) {
            fragment.dueDateReminderFlag = "X";
        } else {
            fragment.dueDateReminderFlag = "";
        }
        if (((SCMCheckBox) fragment.findCachedView(R.id.checkboxDiscountDateReminder)).isChecked()) {
            fragment.discountDateReminderFlag = "X";
        } else {
            fragment.discountDateReminderFlag = "";
        }
        // A missing input or null text makes checkNotNull throw before any request is sent.
        InputItem phone1Input = fragment.phone1Input;
        CharSequence text1;
        if (phone1Input != null) {
            text1 = phone1Input.getText();
        } else {
            text1 = null;
        }
        Intrinsics.checkNotNull(text1);
        // Kotlin trim strips surrounding whitespace first, so " 9876543210 " becomes "9876543210"
        // before AppUtils.trimToEmpty is applied.
        fragment.phoneNumber1 = AppUtils.trimToEmpty(StringsKt.trim(text1).toString());
        InputItem phone2Input = fragment.phone2Input;
        CharSequence text2;
        if (phone2Input != null) {
            text2 = phone2Input.getText();
        } else {
            text2 = null;
        }
        Intrinsics.checkNotNull(text2);
        fragment.phoneNumber2 = AppUtils.trimToEmpty(StringsKt.trim(text2).toString());
        InputItem phone3Input = fragment.phone3Input;
        CharSequence text3;
        if (phone3Input != null) {
            text3 = phone3Input.getText();
        } else {
            text3 = null;
        }
        Intrinsics.checkNotNull(text3);
        fragment.phoneNumber3 = AppUtils.trimToEmpty(StringsKt.trim(text3).toString());
        // The first checked button in the order one, two, three wins; with none checked, the
        // option keeps its previous value, initially "1".
        if (((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne)).isChecked()) {
            fragment.selectedMobileOption = "1";
        } else {
            if (((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo)).isChecked()) {
                fragment.selectedMobileOption = "2";
            } else {
                if (((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree)).isChecked()) {
                    fragment.selectedMobileOption = "3";
                }
            }
        }
        EserviceData eserviceData = fragment.smsSettings;
        Collection collection;
        if (eserviceData != null) {
            collection = eserviceData.items;
        } else {
            collection = null;
        }
        // Throws if the settings or their items are null. An empty list skips the loop and leaves
        // the e-mail flags at their previous values, initially "".
        Intrinsics.checkNotNull(collection);
        if (!collection.isEmpty()) {
            eserviceData = fragment.smsSettings;
            Iterable items = eserviceData != null ? eserviceData.items : null;
            Intrinsics.checkNotNull(items);
            // Each item only updates the e-mail flag that matches its code
            for (EserviceItem eserviceItem : (Iterable<EserviceItem>) items) {
                // Only the exact value "YES" sets "X"; any other value for the same type, such as
                // "NO" or "yes", sets "". Types not listed leave every flag unchanged, and when a
                // type repeats, the last item wins.
                if (eserviceItem.type.equals("BILL_GEN_EMAIL") && eserviceItem.value.equals("YES")) {
                    fragment.billGenerationEmailFlag = "X";
                } else if (eserviceItem.type.equals("BILL_GEN_EMAIL")) {
                    fragment.billGenerationEmailFlag = "";
                }
                if (eserviceItem.type.equals("DISC_DATE_REMINDER_EMAIL") && eserviceItem.value.equals("YES")) {
                    fragment.discountDateReminderEmailFlag = "X";
                } else if (eserviceItem.type.equals("DISC_DATE_REMINDER_EMAIL")) {
                    fragment.discountDateReminderEmailFlag = "";
                }
                if (eserviceItem.type.equals("DUE_DATE_REMINDER_EMAIL") && eserviceItem.value.equals("YES")) {
                    fragment.dueDateReminderEmailFlag = "X";
                } else if (eserviceItem.type.equals("DUE_DATE_REMINDER_EMAIL")) {
                    fragment.dueDateReminderEmailFlag = "";
                }
                if (eserviceItem.type.equals("PAYMENT_RECEIVED_EMAIL") && eserviceItem.value.equals("YES")) {
                    fragment.paymentReceivedEmailFlag = "X";
                } else if (eserviceItem.type.equals("PAYMENT_RECEIVED_EMAIL")) {
                    fragment.paymentReceivedEmailFlag = "";
                }
            }
        }
        // The loader is hidden here, before the update call is made.
        fragment.hideLoader();
        // Throws if the fragment's view model was never assigned.
        ProfileViewModel profileViewModel = fragment.profileViewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        }
        // Flags are copied into locals so the call below can list them in the view model's
        // parameter order.
        String billGenerationEmailFlag = fragment.billGenerationEmailFlag;
        String billGenerationFlag = fragment.billGenerationFlag;
        String discountDateReminderEmailFlag = fragment.discountDateReminderEmailFlag;
        String discountDateReminderFlag = fragment.discountDateReminderFlag;
        String dueDateReminderEmailFlag = fragment.dueDateReminderEmailFlag;
        String dueDateReminderFlag = fragment.dueDateReminderFlag;
        String paymentReceivedEmailFlag = fragment.paymentReceivedEmailFlag;
        String paymentReceiptFlag = fragment.paymentReceiptFlag;
        EserviceContacts eserviceHeader;
        eserviceData = fragment.smsSettings;
        if (eserviceData != null) {
            eserviceHeader = eserviceData.emails;
        } else {
            eserviceHeader = null;
        }
        // The stored contacts are read three times, once per contact slot. Each read throws if they are
        // missing.
        Intrinsics.checkNotNull(eserviceHeader);
        // A null slot is sent as an empty string.
        String primary = eserviceHeader.emailOne != null ? String.valueOf(eserviceHeader.emailOne) : "";
        eserviceData = fragment.smsSettings;
        if (eserviceData != null) {
            eserviceHeader = eserviceData.emails;
        } else {
            eserviceHeader = null;
        }
        Intrinsics.checkNotNull(eserviceHeader);
        String secondary = eserviceHeader.emailTwo != null ? String.valueOf(eserviceHeader.emailTwo) : "";
        eserviceData = fragment.smsSettings;
        if (eserviceData != null) {
            eserviceHeader = eserviceData.emails;
        } else {
            eserviceHeader = null;
        }
        Intrinsics.checkNotNull(eserviceHeader);
        String tertiary = eserviceHeader.emailThree != null ? String.valueOf(eserviceHeader.emailThree) : "";
        // The argument order must match the view model's parameter list. E-mail and SMS flags
        // alternate per alert type, followed by the three stored e-mail addresses, the three numbers, the
        // default option, and the selected option.
        profileViewModel.updateNotificationPreferences(billGenerationEmailFlag, billGenerationFlag, discountDateReminderEmailFlag, discountDateReminderFlag, dueDateReminderEmailFlag, dueDateReminderFlag, paymentReceivedEmailFlag, paymentReceiptFlag, primary, secondary, tertiary, fragment.phoneNumber1, fragment.phoneNumber2, fragment.phoneNumber3, fragment.mobileOptionDefault, fragment.selectedMobileOption);
    }

    /**
     * A failed validation ignores its errors and sends nothing, so the fragment's fields keep the
     * values from the last valid submit.
     */
    @Override
    public final void onInvalid(List<String> errors) {
    }
}
