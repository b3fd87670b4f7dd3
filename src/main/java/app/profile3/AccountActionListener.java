/*
 * Turns taps on profile rows and on the privacy-policy link into the matching dialog or browser
 * screen for the hosting MyProfileFragment. onItemClick picks a dialog by the row's inputType: 1
 * does nothing, 2 and 3 open the phone dialog, 7 the password dialog, 8 and 9 the
 * security-question dialog, and every other value a single-text-field editor. Each dialog is shown
 * on the fragment's child fragment manager with a listener that holds the fragment and, in most
 * cases, the row, so results flow back into the fragment's profile data and list. onLinkClick
 * fetches the selected utility's configuration on a worker thread, waits for it, then opens its
 * privacy-policy address in the in-app browser.
 */
package app.profile3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.AppConfig;
import app.attachment.SingleTextFieldDialogFragment;
import logging.ErrorLogger;
import app.model.SecurityQuestion;
import app.changepassword.ChangePasswordFragment;
import app.dialog.ChangePhoneDialog;
import profile.FieldConfig;
import profile.ProfileData;
import profile.UserDetail;
import app.address.UtilityQuery;
import app.config.AccountLengthTask;
import app.text.LinkSpan;
import app.util2.AppUtils;

public final class AccountActionListener implements ProfileListAdapter.OnItemClickListener, LinkSpan.OnLinkClickListener {

    /**
     * Supplies the child fragment manager for every dialog and the profile and settings fields
     * passed into them; set once in the constructor.
     */
    public final MyProfileFragment fragment;

    /**
     * Dispatches on item.inputType through nested checks. type starts at 1 and is changed only on
     * the text-field path, so the phone branch always still sees 1.
     */
    @Override
    public void onItemClick(FieldConfig item) {
        MyProfileFragment this$0 = fragment;
        MyProfileFragment.Companion companion = MyProfileFragment.Companion;
        Objects.requireNonNull(this$0);
        int inputType = item.inputType;
        int type = 1;
        if (inputType != 1) {
            if (inputType != 2 && inputType != 3) {
                Object accountObj = "";
                if (inputType != 7) {
                    if (inputType != 8 && inputType != 9) {
                        // Input type 0 takes its label from the localized change-user-ID string;
                        // every other text field uses the row's own title.
                        String title = inputType != 0 ? item.title : this$0.getMlString(R.string.ML_Master_lbl_ChangeUsrID);
                        SingleTextFieldDialogFragment.Builder builder = new SingleTextFieldDialogFragment.Builder();
                        builder.setFieldLabel(title);
                        // An empty subtitle prefills the field with an empty string rather than
                        // the row's stored value.
                        builder.setFieldValue(AppUtils.isEmptyValue(item.subTitle) ? "" : item.subTitle);
                        // The editor stays open after submit; EditResultListener stores it on the
                        // fragment and its default branch dismisses it explicitly.
                        builder.dismissDialog = false;
                        // Field type mapping: 0 gives 2, or 4 when the config flag parses as true;
                        // 5 gives 4; 6 gives 5; anything else gives 2. For example, inputType 5
                        // ends with type 4.
                        int fieldKind = item.inputType;
                        if (fieldKind != 0) {
                            if (fieldKind != 5) {
                                if (fieldKind != 6) {
                                    type = 2;
                                } else {
                                    type = 5;
                                }
                            } else {
                                type = 4;
                            }
                        } else {
                            // future.get() blocks the calling thread until the task finishes;
                            // shutdown only refuses new submissions, so the submitted task still
                            // runs.
                            AccountLengthTask accountTask = new AccountLengthTask("UserID", "Use_Email_ID_as_User_ID");
                            ExecutorService service = Executors.newSingleThreadExecutor();
                            Future future = service.submit(accountTask);
                            service.shutdown();
                            try {
                                accountObj = future.get();
                            } catch (InterruptedException e2) {
                                ErrorLogger.log(e2);
                            } catch (ExecutionException e3) {
                                ErrorLogger.log(e3);
                            }
                            // Throws if the task returned null, before the String cast below is
                            // reached.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accountObj, "CommonHelper.executeTask\u2026eturnResult(callable, \"\")");
                            // user IDs that are e-mail addresses get the e-mail field type
                            if (AppUtils.parseBooleanOrFalse((String) accountObj)) {
                                type = 4;
                            }
                        }
                        builder.fieldType = type;
                        builder.infoText = " ";
                        builder.setBlankMessage(item.blankErrorMessage);
                        builder.setInvalidMessage(item.invalidErrorMessage);
                        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The listener keeps the row so onSubmit can route by its inputType and
                        // write back its subtitle.
                        builder.show(childFragmentManager, new EditResultListener(this$0, item));
                    } else {
                        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // Input type 8 edits the primary question and 9 the secondary one; the
                        // dialog also gets the current profile and the settings' question list.
                        boolean isPrimary = item.inputType == 8;
                        UserDetail userDetail = this$0.profile;
                        ProfileData profileData = this$0.settings;
                        ArrayList<SecurityQuestion> list;
                        // With no settings loaded or no question list, an empty list is passed so
                        // the dialog still receives the key.
                        if (profileData == null || (list = profileData.securityQuestions) == null) {
                            list = new ArrayList<>();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_PRIMARY_KEY", isPrimary);
                        bundle.putParcelable("UserDetail", userDetail);
                        bundle.putParcelableArrayList("SecurityQuestions", list);
                        SecurityQuestionListener listener3 = new SecurityQuestionListener(this$0);
                        SecurityQuestionDialog questionDialog = new SecurityQuestionDialog();
                        questionDialog.setListener(listener3);
                        questionDialog.setArguments(bundle);
                        questionDialog.show(childFragmentManager, "UpdateSecurityQuestionDialog");
                    }
                } else {
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    Bundle args = new Bundle();
                    // Opens the dialog in signed-in change mode: not the OTP forgotten-password
                    // flow, with empty user name and OTP.
                    args.putBoolean("OTP_FORGOT_PASSWORD", false);
                    args.putString("USER_NAME", "");
                    args.putString("OTP", "");
                    PasswordChangeListener listener = new PasswordChangeListener(this$0, item);
                    ChangePasswordFragment passwordDialog = new ChangePasswordFragment();
                    passwordDialog.listener = listener;
                    passwordDialog.setArguments(args);
                    passwordDialog.show(childFragmentManager, "ChangePasswordDialog");
                }
            } else {
                ChangePhoneDialog.Companion phoneCompanion = ChangePhoneDialog.Companion;
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                int phoneType = item.inputType;
                boolean isPrimary = phoneType == 2;
                // Because type is still 1 here, isSecondary is true exactly when inputType is 3;
                // inputType 2 gives isPrimary true and isSecondary false.
                Boolean isSecondary = phoneType != 3 ? false : type != 0;
                int maxLength = item.maxLength;
                String initialValue = item.subTitle;
                UserDetail userDetail = this$0.profile;
                // Throws if the row's subtitle is null, so phone rows need a non-null current
                // value.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialValue, "initialValue");
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_PRIMARY_KEY", isPrimary);
                bundle.putInt("PHONE_TYPE_KEY", maxLength);
                bundle.putString("INITIAL_VALUE_KEY", initialValue);
                bundle.putParcelable("UserDetail", userDetail);
                if (isSecondary != null) {
                    bundle.putBoolean("IS_SEC_KEY", isSecondary);
                }
                PhoneChangedListener phoneListener = new PhoneChangedListener(this$0, item);
                ChangePhoneDialog phoneDialog = new ChangePhoneDialog();
                phoneDialog.phoneChangeListener = phoneListener;
                phoneDialog.setArguments(bundle);
                phoneDialog.show(childFragmentManager, "ChangePhoneDialog");
            }
        }
    }

    /**
     * Looks up the configuration for the utility currently selected in SharedUser, using the same
     * blocking single-thread pattern as the user-ID lookup.
     */
    @Override
    public void onLinkClick(View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        SharedUser sharedUser = SharedUser.INSTANCE;
        int selectedUtilityId = SharedUser.getSelectedUtilityId();
        UtilityQuery task = new UtilityQuery(selectedUtilityId, 1);
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(task);
        service.shutdown();
        Object result;
        try {
            result = future.get();
        } catch (InterruptedException e2) {
            ErrorLogger.log(e2);
            result = null;
        } catch (ExecutionException e3) {
            ErrorLogger.log(e3);
            result = null;
        }
        AppConfig appConfig = (AppConfig) result;
        String url;
        // A missing configuration or privacy-policy value gives an empty URL, and the browser is
        // still launched with it.
        if (appConfig == null || (url = appConfig.getPrivacyPolicy()) == null) {
            url = "";
        }
        SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
        MyProfileFragment myProfileFragment = this.fragment;
        FragmentActivity activity = myProfileFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The page title is the localized privacy-policy message; requireActivity throws if the
        // fragment is detached.
        SCMBrowserActivity.SCMBrowserLauncher.launch(activity, url, myProfileFragment.getMlString(R.string.ML_Msg_PrivacyPolicy), false, false, false, null, null, null, 1016);
    }

    public AccountActionListener(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }
}
