/*
 * Confirms a deletion of personal data to the user: once the delete answer arrives, it hides the
 * progress indicator, picks the success message or its fallback, and blocks while it loads the
 * selected utility's config to fill in the customer service number. It then shows a dialog titled
 * with the forget-me label. Everything is in one static method that reads and drives the fragment
 * passed in.
 */
package app.profile3;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.AppConfig;
import logging.ErrorLogger;
import app.address.UtilityQuery;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import kotlin.text.StringsKt;

/**
 * The branch of DetailObserver that confirmed a deletion of personal data, from another version of
 * the app, moved out verbatim: this version's MyProfileFragment has no stream for it (its forget-me
 * answer shows the message as branch 1 does) and ServiceItemListener exists nowhere.
 */
final class OtherVersionDetailObserver {
    /**
     * Only the static method is used, so no instance is ever made.
     */
    private OtherVersionDetailObserver() {
    }

    /**
     * The fragment must not be null and obj must be a String; the string itself is cast but never
     * used in the message.
     */
    static void onChanged(MyProfileFragment fragment, Object obj) {
            {
                MyProfileFragment this$0 = fragment;
                String it = (String) obj;
                MyProfileFragment.Companion companion = MyProfileFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Progress is hidden first, so it also goes away when the fragment is detached and
                // no dialog is shown.
                this$0.hideProgress();
                String string = this$0.getMlString(R.string.ML_Msg_MYAccount_DeletePersonalData_SuccessFul);
                // When the success text is empty, the generic "takes time to delete" message is
                // used in its place.
                String msg = AppUtils.isEmptyValue(string) ? this$0.getMlString(R.string.ML_Take_Time_Del) : string;
                SharedUser sharedUser = SharedUser.INSTANCE;
                // The utility id is read at call time, so the number comes from whichever utility
                // is selected now.
                int selectedUtilityId = SharedUser.getSelectedUtilityId();
                UtilityQuery task = new UtilityQuery(selectedUtilityId, 1);
                // The utility config is loaded on a one-shot executor, and get() blocks this
                // thread until it finishes.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Future submit = newSingleThreadExecutor.submit(task);
                // Shutdown right after submit lets the executor's thread end once the task
                // finishes, without cancelling the task.
                newSingleThreadExecutor.shutdown();
                // str is never assigned, so a missing config always takes the null path into
                // trimToEmpty.
                String str = null;
                Object result;
                try {
                    // If the task is interrupted or fails, it is logged and the result is treated
                    // as null, so the placeholder is replaced with an empty string.
                    result = submit.get();
                } catch (InterruptedException e2) {
                    ErrorLogger.log(e2);
                    result = null;
                } catch (ExecutionException e3) {
                    ErrorLogger.log(e3);
                    result = null;
                }
                // A result that is not an AppConfig would throw ClassCastException here; null
                // passes the cast.
                AppConfig appConfig = (AppConfig) result;
                // Every "[CUSTOMER SERVICE NUMBER]" placeholder in the message is replaced with
                // the configured number.
                String answer = StringsKt.replace(msg, "[CUSTOMER SERVICE NUMBER]", AppUtils.trimToEmpty(appConfig != null ? appConfig.getCustomerServiceNumber() : str), false);
                String string2 = this$0.getMlString(R.string.ML_ForgetMe);
                // When the localized "forget me" title is empty, the master label is used as the
                // dialog title.
                String str2 = AppUtils.isEmptyValue(string2) ? this$0.getMlString(R.string.ML_Master_forgetMe) : string2;
                FragmentActivity activity = this$0.getActivity();
                // No dialog is shown when the fragment has no activity.
                if (activity != null) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    int mask = 262104;
                    // The dialog's button click goes to a ServiceItemListener built on the
                    // activity.
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper, answer, activity, str2, null, new ServiceItemListener(activity, 1), null, null, null, null, 0, 0, 0, 0, 0, mask);
                }
                return;
            }
    }
}
