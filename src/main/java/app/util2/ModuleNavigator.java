/*
 * Turns a module identifier or a mail attachment into the screen that shows it, and also offers
 * two string encryption helpers built on javax.crypto and Android Base64. openModule switches on
 * the identifier and builds one Intent per case, in one of two ways: it tags the target activity
 * with the identifier under the module-id extra and merges the caller's extras, or it hands both
 * to the target's own createIntent. It then adds FLAG_ACTIVITY_NEW_TASK and starts the intent,
 * though a few cases open a browser screen themselves and leave the intent null. openAttachment
 * picks a viewer by attachment type and, for the PDF types, by file name. No state is kept here;
 * the only shared values are the progress dialog in app.util3.AppUtils and the login and utility
 * values read from SharedUser, so the methods need no call order.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.data.SecureConstant;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.delhi.outage.view.activities.DelhiOutageActivity;
import com.pelnelio.scm.galnotec.account.view.EMMyAccountActivity;
import com.pelnelio.scm.galnotec.bookslot.view.BookSlotActivity;
import com.pelnelio.scm.galnotec.welteren.view.WelteRenActivity;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;
import com.pelnelio.scm.galnotec.contact_support.view.EMContactSupportActivity;
import com.pelnelio.scm.galnotec.contact_support.view.FAQActivity;
import com.pelnelio.scm.galnotec.ev.view.AddEditEVActivity;
import com.pelnelio.scm.galnotec.ev.view.EMStationDetailActivity;
import com.pelnelio.scm.galnotec.ev.view.EmEVActivity;
import com.pelnelio.scm.galnotec.ev.view.PreviewDirectionsActivity;
import com.pelnelio.scm.galnotec.ev.view.PreviewTripDetailsActivity;
import com.pelnelio.scm.galnotec.ev.view.PreviewTripDirectionsActivity;
import com.pelnelio.scm.galnotec.notification_inbox.view.EMNotificationActivity;
import com.pelnelio.scm.galnotec.payment_methods.view.EMAddMoneyActivity;
import com.pelnelio.scm.galnotec.payment_methods.view.EMManagePaymentMethodActivity;
import com.pelnelio.scm.galnotec.preferred_location.view.PreferredLocationActivity;
import com.pelnelio.scm.galnotec.registration.view.EMRegistrationActivity;
import com.pelnelio.scm.galnotec.rfid.view.RFIDActivity;
import com.pelnelio.scm.galnotec.scheduled_session.view.ScheduleSessionActivity;
import com.pelnelio.scm.galnotec.usage.view.EMUsageActivity;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.scm.module.billing.view.RewardsActivity;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.efficiency.view.DRActivity;
import com.pelnelio.scm.module.efficiency.view.EfficiencyActivity;
import com.pelnelio.scm.module.efficiency.view.EnergyAssistanceActivity;
import com.pelnelio.scm.module.electric_vehicle.view.EVActivity;
import com.pelnelio.scm.module.feedback.view.FeedbackActivity;
import com.pelnelio.scm.module.greenbuttondownload.view.GreenButtonDownloadActivity;
import com.pelnelio.scm.module.guest_user.view.GuestUserActivity;
import com.pelnelio.scm.module.menu.MyAccountActivity;
import com.pelnelio.scm.module.message.view.MessagingActivity;
import com.pelnelio.scm.module.my_profile.view.MyProfileActivity;
import com.pelnelio.scm.module.notificationpreff.view.NotificationfPreffActivity;
import com.pelnelio.scm.module.outage.view.activities.OutageActivity;
import com.pelnelio.scm.module.payment_method.view.ManagePaymentMethodActivity;
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity;
import com.pelnelio.scm.module.postLoginonboarding.OnBoardingTutorial;
import com.pelnelio.scm.module.preLoginonboarding.PreLoginOnboarding;
import com.pelnelio.scm.module.services.view.ServiceActivity;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.scm.module.smart_home.view.SmartHomeActivity;
import com.pelnelio.scm.module.switch_account.view.ServiceAccountActivity;
import com.pelnelio.scm.module.usage.view.UsageActivity;
import com.pelnelio.scm.mumbai.outage.activities.MumbaiOutageActivity;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.profile.ProfileUtils;
import app.address.ServiceAddressHelper;
import app.address.UtilityQuery;
import app.account.AppConfig;
import app.account.UtilityAccount;
import app.serviceaccount.ServiceAccountFragment;
import app.profile3.MyProfileFragment;
import app.mailbox.MailAttachment;
import logging.ErrorLogger;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.text.StringsKt;

/**
 * Holds no instance fields, so the static methods and the calls made through INSTANCE act on the
 * same outside state and give the same results.
 */
public final class ModuleNavigator {
    /**
     * Shared instance for callers that need an object to call openAttachment or the CharSequence
     * form of openModule on, such as Kotlin code.
     */
    public static final ModuleNavigator INSTANCE = new ModuleNavigator();

    // The secret serves as both the key and the IV.
    public static final String encrypt(String strToEncrypt, String secret) throws Exception {
        // The transformation string and the key algorithm both come from SecureConstant, so mode
        // and padding are decided there. Cipher.getInstance throws if no installed provider
        // supports that transformation.
        Cipher cipher = Cipher.getInstance(SecureConstant.INSTANCE.getTransformation());
        Charset charset = Charset.forName("UTF-8");
        // The same UTF-8 bytes of secret feed both SecretKeySpec and IvParameterSpec. Their length
        // must therefore suit both a key size the algorithm accepts and the IV length the mode
        // expects, or init throws. For example, a 16-character ASCII secret gives 16 bytes, while
        // a single non-ASCII character makes the byte count larger than the character count.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(charset),
                SecureConstant.INSTANCE.getAlgorithm()),
                new IvParameterSpec(secret.getBytes(charset)));
        // The plaintext is encoded with the same UTF-8 charset as the secret, so the same text
        // always gives the same bytes on every device.
        Charset dataCharset = Charset.forName("UTF-8");
        byte[] encrypted = cipher.doFinal(strToEncrypt.getBytes(dataCharset));
        // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 output characters and ends
        // with a newline. Callers that compare, embed or send the result must allow for those
        // characters; encryptAndWrap uses NO_WRAP instead.
        return Base64.encodeToString(encrypted, 0);
    }

    // Encrypts with AES and returns the Base64 form of the Base64-encoded ciphertext.
    public static final String encryptAndWrap(String data, String key, String iv) throws Exception {
        // Only the transformation comes from SecureConstant here; the key spec below is always
        // tagged AES, whatever algorithm encrypt uses.
        Cipher cipher = Cipher.getInstance(SecureConstant.INSTANCE.getTransformation());
        Charset charset = StandardCharsets.UTF_8;

        // key and iv are separate strings, each converted with UTF-8. key must give 16, 24 or 32
        // bytes for AES, and iv must match the length the transformation's mode asks for,
        // otherwise init throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charset), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(charset));

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(data.getBytes(charset));
        // NO_WRAP keeps the first encoding on a single line, so the second pass below encodes no
        // newline bytes.
        String encryptedString = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);

        // The second pass re-encodes the ASCII text of the first, so the size grows by four thirds
        // twice. For example, a 16-byte ciphertext becomes 24 characters, and those 24 bytes
        // become 32 characters. A receiver must Base64-decode twice before decrypting.
        byte[] wrappedBytes = encryptedString.getBytes(charset);
        return android.util.Base64.encodeToString(wrappedBytes, android.util.Base64.NO_WRAP);
    }

    /**
     * Routes an attachment by its numeric type. Types 1 and 2 go to AttachmentViewerActivity.
     * Types 3 and 4, with a name that AppUtils.hasValue accepts, go to the PDF viewer, either
     * straight from a local file or through PdfOpenCoroutine. Every other type returns without
     * doing anything. decrypt is used only in the first branch and activity only in the second.
     */
    public void openAttachment(MailAttachment mailAttachment, Activity activity, boolean decrypt) {
        int type = mailAttachment.type;
        if (type != 1 && type != 2) {
            // For types 3 and 4, name carries either a file path or a URL rather than a display
            // label. If hasValue rejects it, the call ends without opening any screen.
            if ((type == 3 || type == 4) && app.util2.AppUtils.hasValue(mailAttachment.name)) {
                try {
                    // The suffix test is case-sensitive because ignoreCase is false. So report.pdf
                    // is opened as a local file, while REPORT.PDF falls through to the URL branch
                    // below.
                    if (StringsKt.endsWith(mailAttachment.name, ".pdf", false)) {
                        // A relative name becomes absolute against the process working directory
                        // when getAbsolutePath is taken below.
                        File file = new File(mailAttachment.name);
                        String pdfTitle = AppUtils.getResourceText(R.string.Ml_Notification_Lbl_Attach_PDF);
                        // Any progress dialog still showing from app.util3.AppUtils is dismissed,
                        // and the shared field is cleared, before the viewer starts. This keeps
                        // the dialog from staying over the PDF screen and leaves the field null
                        // for the next user of it.
                        Dialog dialog = app.util3.AppUtils.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        app.util3.AppUtils.progressDialog = null;
                        PDFViewerActivity.Companion companion = PDFViewerActivity.companion;
                        PDFViewerActivity.Builder newBuilder = companion.builder(activity);
                        newBuilder.title = pdfTitle;
                        // In this local-file case dataType is set to 2 and data holds the absolute
                        // path; show then starts the viewer from activity with the title set
                        // above.
                        newBuilder.dataType = 2;
                        String absolutePath = file.getAbsolutePath();
                        newBuilder.data = absolutePath;
                        newBuilder.show();
                    } else {
                        String url = mailAttachment.name;
                        String title = AppUtils.getResourceText(R.string.Ml_Notification_Lbl_Attach_PDF);
                        // The key is chosen from the login state at call time: the user key once
                        // logged in, otherwise the pre-login key.
                        String encKey = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // A fresh scope on the main dispatcher is created for each call and handed
                        // to PdfOpenCoroutine along with activity, title, URL and key. launch
                        // returns at once, so openAttachment finishes before the PDF is fetched or
                        // shown. A failure inside the coroutine is raised there and does not reach
                        // the catch below.
                        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PdfOpenCoroutine(activity, title, scope, url, encKey).invoke(c));
                    }
                } catch (Exception e) {
                    // Failures while opening the attachment are ignored.
                }
            }
        } else {
            // Types 1 and 2 start through the launcher using the application instance from
            // GlobalAccess rather than activity, and pass decrypt on. The name check applies only
            // to types 3 and 4, so here the attachment goes on even with an empty name.
            AttachmentViewerActivity.Companion.getLauncher().start(GlobalAccess.Companion.getInstance(), mailAttachment, decrypt);
        }
    }

    /**
     * The same for callers that reach the navigator through INSTANCE (Kotlin code can't call the
     * static form on an instance).
     */
    public void openModule(Context context, CharSequence moduleId, Bundle extras) {
        // A null moduleId fails in toString with a NullPointerException before the static method
        // runs. Otherwise the text is turned into a String so the switch can match it.
        openModule(context, moduleId.toString(), extras);
    }

    /**
     * Maps moduleId to one Intent, adds FLAG_ACTIVITY_NEW_TASK and starts it from context. Most
     * cases set the id under com.pelnelio.scm.KEY_MODULE_ID through ProfileUtils.createExtraIntent
     * and then merge extras. Others pass the id and extras to the target activity's own
     * createIntent. An id with no matching case leaves intent null, so nothing starts and no error
     * is raised.
     */
    public static void openModule(Context context, String moduleId, Bundle extras) {
        Intent intent = null;
        // A switch on String matches with equals, so labels are exact and case-sensitive: Pay_Bill
        // and GREEN_BUTTOON_DOWNLOAD only match when spelled just so. A null moduleId throws
        // NullPointerException here.
        switch (moduleId) {
            case "REWARDS_REFER_A_FRIEND":
            case "REWARDS_DETAILS":
            case "REWARDS_HOW_IT_WORKS":
            case "REWARDS_MY_REFERRER":
                RewardsActivity.Companion rewardsCompanion = RewardsActivity.Companion;
                // putExtras copies every key of extras onto the intent and replaces existing ones.
                // So an extras bundle that itself holds KEY_MODULE_ID would overwrite moduleId
                // here and in every case built the same way.
                intent = ProfileUtils.createExtraIntent(context, RewardsActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EFFICIENCY":
            case "WAYS_TO_SAVE":
            case "BILLING_PAPERLESS":
            case "EFFICIENCY_TIP_DETAIL":
            case "ENROLL_PAPERLESS_BILLING":
            case "FOOTPRINT":
            case "FOOTPRINT_DETAIL":
            case "SAVING_TIPS":
            case "WAYS_TO_SAVE_DETAIL":
                EfficiencyActivity.Companion efficiencyCompanion = EfficiencyActivity.Companion;
                // Here the id and extras go to EfficiencyActivity's createIntent, so how the
                // extras are stored is decided there rather than by the merge used in other cases.
                intent = efficiencyCompanion.createIntent(context, moduleId, extras);
                break;
            case "EV_GENERAL_FAQS":
            case "EV_PERSONA_FAQS":
            case "EV_VIDEO_TUTORIALS":
                FAQActivity.Companion faqCompanion = FAQActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, FAQActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "SCHEDULED_PAYMENTS":
            case "BILLING":
            case "BILLING_AUTO_PAY":
            case "BILLING_BUDGET_MY_BILL":
            case "BILLING_HISTORY":
            case "BILLING_NON_ENERGY_CHARGES":
            case "BILLING_PAYMENT_LOCATION":
            case "BILLING_PAYMENT_PLAN":
            case "BILLING_QUERIES":
            case "BILLING_RATE_ANALYSIS":
            case "BILLING_SET_BILL_ALERTS":
            case "BILLING_UTILITY_BILL":
            case "ENROLL_AUTO_PAY":
            case "ENROLL_PAYMENT_PLAN":
            case "ENROLL_TEXT_TO_PAY":
            case "GUEST_USER_VIEW_BILL_PAY_ONLINE_MUMBAI":
            case "LEVEL_PAY":
            case "Pay_Bill":
            case "PAYMENT_LOCATION_DETAIL":
            case "PAY_BILL_PRELOGIN":
                BillingActivity.BillingIntentFactory billingCompanion = BillingActivity.factory;
                // Twenty billing and payment ids, including the pre-login and guest ones, share
                // BillingActivity, which receives the raw id and the extras.
                intent = billingCompanion.createIntent(context, moduleId, extras);
                break;
            case "EV_MY_ACCOUNT":
            case "EDIT_MY_ACCOUNT":
                EMMyAccountActivity.Companion myAccountCompanion = EMMyAccountActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, EMMyAccountActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "BILLING_TEXT_TO_PAY":
                BillingActivity.BillingIntentFactory textToPayCompanion = BillingActivity.factory;
                // BILLING_TEXT_TO_PAY takes the same path as the billing group above, through the
                // same factory and with the same arguments.
                intent = textToPayCompanion.createIntent(context, moduleId, extras);
                break;
            case "DYNAMIC_FORM_CONNECT_ME":
            case "ABOUT_MY_BUSINESS":
            case "ABOUT_MY_HOME":
            case "DYNAMIC_FORM_SERVICE":
                GarvaVioActivity.GarvaVioArgsFactory garvaVioCompanion = GarvaVioActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, GarvaVioActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_PENDING_PAYMENTS":
            case "EV_TRANSACTION_HISTORY":
                EMManagePaymentMethodActivity.Companion pendingPaymentsCompanion = EMManagePaymentMethodActivity.Companion;
                intent = pendingPaymentsCompanion.createIntent(context, moduleId, extras);
                break;
            case "EV_PAYMENT_METHODS":
                EMManagePaymentMethodActivity.Companion paymentMethodsCompanion = EMManagePaymentMethodActivity.Companion;
                // This case builds the same intent as EV_PENDING_PAYMENTS and
                // EV_TRANSACTION_HISTORY above; only the id passed on differs.
                intent = paymentMethodsCompanion.createIntent(context, moduleId, extras);
                break;
            case "EV_REGISTER_ACCOUNT":
            case "EV_REGISTER_THROUGH_HYPERLINK":
                EMRegistrationActivity.EMRegistrationLauncher registrationCompanion = EMRegistrationActivity.Companion;
                intent = registrationCompanion.createIntent(context, moduleId, extras);
                break;
            case "MULTI_FACTOR_AUTH":
            case "MULTI_FACTOR_AUTH_OTP":
            case "APP_SETTING":
                CommonActivity.IntentFactory settingsCompanion = CommonActivity.FACTORY;
                // These three ids, and LEGAL, FAQ and CONTACT_SUPPORT below, all go through
                // CommonActivity.FACTORY with the raw id and extras.
                intent = settingsCompanion.createIntent(context, moduleId, extras);
                break;
            case "OUTAGE":
            case "OUTAGE_DETAIL":
            case "OUTAGE_REPORT":
                // The outage screen depends on the stored utility. When
                // SharedUser.isUtilityTypeFive is true, DelhiOutageActivity is used; otherwise
                // OutageActivity is used, both with the same id and extras. The flag is read on
                // every call, so changing the selected utility changes the target.
                boolean isUtilityTypeFive = SharedUser.isUtilityTypeFive();
                if (isUtilityTypeFive) {
                    DelhiOutageActivity.Companion delhiOutageCompanion = DelhiOutageActivity.Companion;
                    intent = ProfileUtils.createExtraIntent(context, DelhiOutageActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                } else {
                    OutageActivity.Companion outageCompanion = OutageActivity.Companion;
                    intent = ProfileUtils.createExtraIntent(context, OutageActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                }
                break;
            case "OUTAGE_SEARCH":
                // OUTAGE_SEARCH always opens MumbaiOutageActivity, without the utility check used
                // for the other outage ids.
                intent = MumbaiOutageActivity.Companion.createIntent(context, moduleId, extras);
                break;
            case "LEGAL":
            case "FAQ":
            case "CONTACT_SUPPORT":
                CommonActivity.IntentFactory commonCompanion = CommonActivity.FACTORY;
                intent = commonCompanion.createIntent(context, moduleId, extras);
                break;
            case "MENU_MY_ACCOUNT":
                MyAccountActivity.Companion menuAccountCompanion = MyAccountActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, MyAccountActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "INBOX":
            case "MESSAGE_FILTER":
            case "MESSAGE_NEW":
            case "CONTACT_US":
                MessagingActivity.Companion messagingCompanion = MessagingActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, MessagingActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "MY_PROFILE":
                MyProfileActivity.Companion profileCompanion = MyProfileActivity.Companion;
                MyProfileFragment.Companion profileFragmentCompanion = MyProfileFragment.Companion;
                Bundle args = new Bundle();
                // MY_PROFILE ignores the caller's extras. The id is written as a literal, and the
                // new Bundle is empty, so putExtras adds nothing.
                intent = new Intent(context, MyProfileActivity.class);
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "MY_PROFILE");
                intent.putExtras(args);
                break;
            case "PAYMENT_METHODS":
                ManagePaymentMethodActivity.Companion managePaymentCompanion = ManagePaymentMethodActivity.Companion;
                // PAYMENT_METHODS gets a bare intent carrying neither the module-id extra nor the
                // caller's extras.
                intent = new Intent(context, ManagePaymentMethodActivity.class);
                break;
            case "ELECTRIC_VEHICLE":
            case "ELECTRIC_VEHICLE_DETAIL":
            case "EV_CHARGING_STATION":
            case "EV_CHARGING_STATION_DETAIL":
                EVActivity.EVCompanion evCompanion = EVActivity.Companion;
                // The four EV ids share EVActivity. As in the other merge cases, a null extras
                // leaves only the id on the intent.
                intent = ProfileUtils.createExtraIntent(context, EVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "FIND_STATION":
            case "EXPLORE":
            case "PLAN_A_TRIP":
                EmEVActivity.Companion emEvCompanion = EmEVActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, EmEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "ALL_UPCOMING_BOOKINGS":
            case "BOOK_SLOT":
            case "CANCELLED_BOOKINGS":
            case "EV_CHARGER_SELECTION_BOOK_SLOT":
            case "EV_TARIFF_SELECTION_BOOK_SLOT":
            case "MY_BOOKINGS":
                BookSlotActivity.Companion bookSlotCompanion = BookSlotActivity.Companion;
                // All six booking ids open BookSlotActivity, and the intent tells them apart only
                // by the id extra, unless extras add more.
                intent = ProfileUtils.createExtraIntent(context, BookSlotActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "CHARGE_NOW":
            case "EV_CHARGER_SELECTION_CHARGE_NOW":
            case "EV_TARIFF_SELECTION_CHARGE_NOW":
            case "INITIATE_CHARGING":
            case "STOP_CHARGING":
                WelteRenActivity.Companion welteRenCompanion = WelteRenActivity.Companion;
                // The charge-now and start/stop charging ids open WelteRenActivity, built the same
                // way as the booking group above.
                intent = ProfileUtils.createExtraIntent(context, WelteRenActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_CHARGING_SUMMARY":
                EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
                intent = ProfileUtils.createExtraIntent(context, EMChargingSummaryActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_CONTACT_SUPPORT":
                EMContactSupportActivity.Companion contactSupportCompanion = EMContactSupportActivity.Companion;
                intent = contactSupportCompanion.createIntent(context, moduleId, extras);
                break;
            case "EV_NOTIFICATION_INBOX":
                EMNotificationActivity.Companion notificationCompanion = EMNotificationActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, EMNotificationActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_RFID":
            case "REGISTER_USER_FOR_RFID":
                RFIDActivity.RFIDActivityCompanion rfidCompanion = RFIDActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, RFIDActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EDIT_SCHEDULE_SESSION":
            case "ADD_SCHEDULE_SESSION":
            case "VIEW_SCHEDULED_SESSIONS":
                ScheduleSessionActivity.Companion scheduleSessionCompanion = ScheduleSessionActivity.Companion;
                // Editing, adding and viewing scheduled sessions all open ScheduleSessionActivity
                // with the id and any extras.
                intent = ProfileUtils.createExtraIntent(context, ScheduleSessionActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_PREVIEW_TRIP":
                PreviewTripDetailsActivity.Companion tripDetailsCompanion = PreviewTripDetailsActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, PreviewTripDetailsActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_DIRECTIONS_PREVIEW":
                PreviewDirectionsActivity.Companion directionsCompanion = PreviewDirectionsActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, PreviewDirectionsActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_TRIP_DIRECTIONS_PREVIEW":
                PreviewTripDirectionsActivity.Companion tripDirectionsCompanion = PreviewTripDirectionsActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, PreviewTripDirectionsActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "FEEDBACK":
                FeedbackActivity.FeedbackCompanion feedbackCompanion = FeedbackActivity.Companion;
                // FEEDBACK passes the int 1 in place of the id, so FeedbackActivity never sees
                // moduleId; extras are still passed on.
                intent = feedbackCompanion.createIntent(context, 1, extras);
                break;
            case "OFFERS_SCHEMES":
                SCMBrowserActivity.SCMBrowserLauncher offersLauncher = SCMBrowserActivity.launcher;
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                // The query for the selected utility runs on a one-thread executor. Calling
                // shutdown right after submit lets the queued task finish and then frees the
                // thread.
                UtilityQuery utilityQuery = new UtilityQuery(selectedUtilityId, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(utilityQuery);
                executor.shutdown();
                AppConfig appConfig = null;
                try {
                    // future.get blocks the calling thread until the query ends, so this case does
                    // not return until the configuration has been fetched or the query has failed.
                    Object result = future.get();
                    appConfig = (AppConfig) result;
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                // If the query throws, is interrupted, or yields no config or no URL, offersUrl
                // keeps this initial value and the browser is still opened with it.
                String offersUrl = "";
                if (appConfig != null) {
                    String offersSchemesUrl = appConfig.getOffersSchemesUrl();
                    if (offersSchemesUrl != null) {
                        offersUrl = offersSchemesUrl;
                    }
                }
                // This case starts the browser itself and leaves intent null, so the flag and
                // startActivity at the end are skipped. The selected utility id is passed as text.
                SCMBrowserActivity.SCMBrowserLauncher.launch(context, offersUrl, AppUtils.getResourceText(R.string.ML_PreLogin_OffersandSchemes),
                        false, false, false, null, null, (String.valueOf(SharedUser.getSelectedUtilityId())), 504);
                break;
            case "PRELOGIN_ON_BOARDING":
                PreLoginOnboarding.Companion preLoginCompanion = PreLoginOnboarding.Companion;
                // Both onboarding cases, this one and POSTLOGIN_ON_BOARDING, drop the caller's
                // extras and carry only the id.
                intent = ProfileUtils.createExtraIntent(context, PreLoginOnboarding.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                break;
            case "GREEN_BUTTOON_DOWNLOAD":
                GreenButtonDownloadActivity.GreenButtonDownloadCompanion greenButtonCompanion = GreenButtonDownloadActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, GreenButtonDownloadActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "GUEST_USER":
                GuestUserActivity.Companion guestUserCompanion = GuestUserActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, GuestUserActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                // GUEST_USER follows the usual merge path, so a guest screen opened with extras
                // gets them alongside the id.
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "NOTIFICATION_PREFF":
                NotificationfPreffActivity.Companion notificationPreffCompanion = NotificationfPreffActivity.Companion;
                intent = notificationPreffCompanion.createIntent(context, moduleId, extras);
                break;
            case "POSTLOGIN_ON_BOARDING":
                OnBoardingTutorial.Companion tutorialCompanion = OnBoardingTutorial.Companion;
                intent = ProfileUtils.createExtraIntent(context, OnBoardingTutorial.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                break;
            case "ADD_EV":
            case "EDIT_EV":
                AddEditEVActivity.Companion addEditEvCompanion = AddEditEVActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, AddEditEVActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "SERVICES":
            case "TRACK_SERVICE_REQUEST":
            case "CONNECT_ME":
            case "SAVED_SERVICE_REQUEST":
                ServiceActivity.ServiceArguments serviceArguments = ServiceActivity.ARGUMENTS;
                // The four service ids share ServiceActivity, built with the id extra plus any
                // extras.
                intent = ProfileUtils.createExtraIntent(context, ServiceActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "SMART_HOME":
            case "ADD_THERMOSTAT_DEVICE":
            case "SELECT_THERMOSTAT":
                SmartHomeActivity.Companion smartHomeCompanion = SmartHomeActivity.companion;
                intent = ProfileUtils.createExtraIntent(context, SmartHomeActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "BILLING_QUICK_PAY_DELHI":
                SCMBrowserActivity.SCMBrowserLauncher quickPayLauncher = SCMBrowserActivity.launcher;
                // Like OFFERS_SCHEMES, this case opens the browser directly, here with a fixed
                // address and no utility id, and leaves intent null.
                SCMBrowserActivity.SCMBrowserLauncher.launch(context, "https://customer.sbiunipay.sbi/CustomerPortal/quickPay",
                        AppUtils.getResourceText(R.string.ML_Quick_Pay), false, false,
                        false, null, null, null, 1008);
                break;
            case "BILLING_QUICK_BILL_PAYMENT_MUMBAI":
                SCMBrowserActivity.SCMBrowserLauncher quickBillLauncher = SCMBrowserActivity.launcher;
                StringBuilder builder = new StringBuilder("https://pgi.billdesk.com/tpqp.htm?cno=");
                UtilityAccount utilityAccount = ServiceAddressHelper.getSelectedAddress();
                String accountNumber = null;
                if (utilityAccount != null) {
                    accountNumber = utilityAccount.getUtilityAccountNumber();
                }
                // StringBuilder.append of a null String appends the text null. So with no selected
                // address the account parameter reads null, while account number 12345 makes it
                // end in 12345.
                String quickPayUrl = builder.append(accountNumber).toString();
                String quickPayTitle = AppUtils.getResourceText(R.string.ML_Quick_Payment);
                SCMBrowserActivity.SCMBrowserLauncher.launch(context, quickPayUrl, quickPayTitle, false, false, false, null,
                        null, (String.valueOf(SharedUser.getSelectedUtilityId())), 504);
                break;
            case "ACCOUNT_INFO":
                ServiceAccountActivity.ServiceAccountLauncher serviceAccountLauncher = ServiceAccountActivity.launcher;
                ServiceAccountFragment.Companion accountFragmentCompanion = ServiceAccountFragment.Companion;
                Bundle accountArgs = new Bundle();
                // ACCOUNT_INFO ignores the caller's extras and moduleId. It opens the
                // service-account screen with START_FRAGMENT_KEY set to 3, no default address, and
                // the module name SERVICE_ACCOUNTS.
                accountArgs.putInt("START_FRAGMENT_KEY", 3);
                accountArgs.putSerializable("DEFAULT_SELECTED_SERVICE_ADDRESS_KEY", null);
                intent = serviceAccountLauncher.createIntent(accountArgs, context, "SERVICE_ACCOUNTS");
                break;
            case "STATION_DETAIL":
                EMStationDetailActivity.Companion stationDetailCompanion = EMStationDetailActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, EMStationDetailActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_ADD_MONEY":
            case "EV_ADD_MONEY_BILL_DESK":
            case "EV_ADD_MONEY_TATA_PAY":
            case "ADD_MONEY_EZ_CHARGE":
            case "ADD_MONEY_PAYTM":
                EMAddMoneyActivity.Companion addMoneyCompanion = EMAddMoneyActivity.Companion;
                // All five add-money ids open EMAddMoneyActivity, and the id extra is the only
                // thing that tells them apart on the intent, unless extras add more.
                intent = ProfileUtils.createExtraIntent(context, EMAddMoneyActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "PREFERRED_LOCATION":
                PreferredLocationActivity.PreferredLocationActivityCompanion preferredLocationCompanion = PreferredLocationActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, PreferredLocationActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "DEMAND_RESPONSE_PRELOGIN":
                DRActivity.Companion drCompanion = DRActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, DRActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "ENERGY_ASSISTANCE":
                EnergyAssistanceActivity.Companion energyAssistanceCompanion = EnergyAssistanceActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, EnergyAssistanceActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "EV_USAGE_COMPARE":
            case "EV_USAGE_HISTORY":
            case "EV_USAGE_OVERVIEW":
                EMUsageActivity.Companion evUsageCompanion = EMUsageActivity.Companion;
                // The EV usage ids open EMUsageActivity, which is a separate screen from the
                // UsageActivity used by the plain usage ids below.
                intent = ProfileUtils.createExtraIntent(context, EMUsageActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
            case "USAGE_ENERGY_USAGE_DATA":
            case "USAGE_FILTER":
            case "USAGE_HISTORY":
            case "USAGE_COMPARE":
            case "USAGE_DEMAND_RESPONSE":
            case "USAGE_ENERGY_DISAGGREGATION":
            case "USAGE_SNAPSHOT":
                UsageActivity.Companion usageCompanion = UsageActivity.Companion;
                intent = ProfileUtils.createExtraIntent(context, UsageActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", moduleId);
                if (extras != null) {
                    intent.putExtras(extras);
                    break;
                }
                break;
        }
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an
        // application context. Adding it always lets any Context start the screen, at the cost of
        // the screen not joining the caller's task by default.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
