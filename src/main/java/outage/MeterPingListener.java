/*
 * Handles a click on an outage screen in one of two ways, chosen by the mode given at
 * construction. Mode 0 shows a localized info message in an alert dialog. Any other mode checks
 * the account number typed in the fragment's edtSearch field; when it passes, the listener stores
 * it in the fragment's searchText and calls fetchPlannedOutage. An empty field, or one shorter
 * than the length read through AccountLengthTask on a single-thread executor, shows an alert and
 * hides the keyboard instead.
 */
package outage;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.ErrorLogger;
import app.config.AccountLengthTask;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

public final class MeterPingListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 shows the info dialog, and every other value runs the
     * account-number check.
     */
    public final int mode;
    /**
     * Screen whose views, strings, activity and fetchPlannedOutage the click uses.
     */
    public final OutageFragment fragment;

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                OutageFragment outageFragment = this.fragment;
                OutageFragment.Companion outageFragmentCompanion = OutageFragment.Companion;
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String mlString = outageFragment.getMlString(R.string.ML_Ping_My_Meter_Info);
                FragmentActivity requireActivity = outageFragment.requireActivity();
                ScmAlertDialog.DialogHelper.show(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            default:
                OutageFragment outageFragment2 = this.fragment;
                OutageFragment.Companion outageFragmentCompanion2 = OutageFragment.Companion;
                SCMEditText cachedView = (SCMEditText) outageFragment2.getCachedView(R.id.edtSearch);
                Editable text = cachedView != null ? cachedView.getText() : null;
                // When the field view is absent, text is null and String.valueOf gives the
                // four-character "null". This check then passes, and the length test below sees 4.
                if (String.valueOf(text).length() == 0) {
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    String mlString2 = outageFragment2.getMlString(R.string.ML_Invalid_ConsumerNumber);
                    FragmentActivity requireActivity2 = outageFragment2.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper2, mlString2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // requireActivity above already needs an attached fragment. This null check
                    // only guards the keyboard call against getActivity returning null.
                    FragmentActivity activity = outageFragment2.getActivity();
                    if (activity != null) {
                        AppUtils.hideKeyboardFromActivity(activity);
                        return;
                    }
                    return;
                }
                SCMEditText cachedView2 = (SCMEditText) outageFragment2.getCachedView(R.id.edtSearch);
                Editable text2 = cachedView2 != null ? cachedView2.getText() : null;
                int length = String.valueOf(text2).length();
                // Configured account number length; 12 when missing or 0
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // get waits on this click handler's thread until the task returns. Calling
                // shutdown right after submit still lets the queued task run, then ends the
                // executor's thread.
                Future future = executor.submit(new AccountLengthTask("Account", "Max_Length"));
                executor.shutdown();
                String str = "";
                try {
                    // If the wait is interrupted or the task throws, the exception is logged and
                    // str stays "". That empty string goes to parseIntOrDefault with 12 as its
                    // fallback.
                    str = (String) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                int parseIntOrDefault = AppUtils.parseIntOrDefault(str, 12);
                if (parseIntOrDefault == 0) {
                    parseIntOrDefault = 12;
                }
                // Example: with a configured value of "12", a 10-character entry gives 10 < 12, so
                // the valid-account alert shows and no search starts. Entries of 12 or more
                // characters pass.
                if (length < parseIntOrDefault) {
                    ScmAlertDialog.DialogHelper dialogHelper3 = ScmAlertDialog.helper;
                    String mlString3 = outageFragment2.getMlString(R.string.ML_Registration_Msg_ValidAccount);
                    FragmentActivity requireActivity3 = outageFragment2.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper3, mlString3, requireActivity3, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    FragmentActivity activity2 = outageFragment2.getActivity();
                    if (activity2 != null) {
                        AppUtils.hideKeyboardFromActivity(activity2);
                        return;
                    }
                    return;
                }
                // The field is read again for the value to search. searchText is set before
                // fetchPlannedOutage, so the fragment holds the number being fetched.
                SCMEditText sCMEditText = (SCMEditText) outageFragment2.getCachedView(R.id.edtSearch);
                String valueOf = String.valueOf(sCMEditText != null ? sCMEditText.getText() : null);
                outageFragment2.searchText = valueOf;
                outageFragment2.fetchPlannedOutage(valueOf);
                return;
        }
    }

    public MeterPingListener(OutageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
