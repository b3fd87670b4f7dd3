/*
 * Handles two click actions on an outage screen, chosen by the mode set at construction. Mode 0
 * checks the account number in the fragment's edtSearch field and passes an accepted number to the
 * fragment's fetchPlannedOutage. That check rejects an empty entry, or one shorter than a minimum
 * length read through AccountLengthTask, with an alert and by hiding the keyboard. Any other mode
 * opens the "DYNAMIC_FORM_SERVICE" module with arguments built by GarvaVioArgsFactory from "599"
 * and the localized report-outage label.
 */
package outage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.ErrorLogger;
import app.config.AccountLengthTask;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

public final class OutageSearchListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the account search, and every other value opens the
     * form module.
     */
    public final int mode;
    /**
     * Screen whose views, strings, context and fetchPlannedOutage the click uses.
     */
    public final OutageFragment fragment;

    // ======== CLICK LISTENERS ========

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                OutageFragment fragment = this.fragment;
                OutageFragment.Companion companion = OutageFragment.Companion;
                SCMEditText sCMEditText = (SCMEditText) fragment.getCachedView(R.id.edtSearch);
                Editable text = sCMEditText != null ? sCMEditText.getText() : null;
                // A missing field view gives String.valueOf(null), the four-character "null". This
                // check then passes, and the length test sees 4.
                if (String.valueOf(text).length() == 0) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String mlString = fragment.getMlString(R.string.ML_Invalid_ConsumerNumber);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // getActivity may be null here, in which case the keyboard is left as is and
                    // the click just ends.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        AppUtils.hideKeyboardFromActivity(activity);
                        return;
                    }
                    return;
                }
                SCMEditText sCMEditText2 = (SCMEditText) fragment.getCachedView(R.id.edtSearch);
                Editable text2 = sCMEditText2 != null ? sCMEditText2.getText() : null;
                int length = String.valueOf(text2).length();
                // Configured minimum account number length; 11 when missing or 0
                String defaultValue = "";
                AccountLengthTask callable = new AccountLengthTask("Account", "Min_Length");
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                // The single-thread executor runs the lookup, and shutdown lets it finish. The get
                // below blocks this click handler until the task is done.
                Future submit = newSingleThreadExecutor.submit(callable);
                newSingleThreadExecutor.shutdown();
                try {
                    // On interruption or a failed task the exception is logged and defaultValue
                    // stays "". That string goes to parseIntOrDefault with 11 as its fallback.
                    defaultValue = (String) submit.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                int parseIntOrDefault = AppUtils.parseIntOrDefault(defaultValue, 11);
                if (parseIntOrDefault == 0) {
                    parseIntOrDefault = 11;
                }
                // Example: with a configured minimum of "11", a 10-character entry gives 10 < 11
                // and shows the valid-account alert. An 11-character entry is searched.
                if (length < parseIntOrDefault) {
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    String mlString2 = fragment.getMlString(R.string.ML_Registration_Msg_ValidAccount);
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper2, mlString2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        AppUtils.hideKeyboardFromActivity(activity2);
                        return;
                    }
                    return;
                }
                SCMEditText sCMEditText3 = (SCMEditText) fragment.getCachedView(R.id.edtSearch);
                // This branch passes the field text straight to fetchPlannedOutage. It does not
                // store it in searchText first, as MeterPingListener does.
                fragment.fetchPlannedOutage(String.valueOf(sCMEditText3 != null ? sCMEditText3.getText() : null));
                return;
            }
            default: {
                OutageFragment fragment2 = this.fragment;
                OutageFragment.Companion companion2 = OutageFragment.Companion;
                GarvaVioActivity.GarvaVioArgsFactory garvaVioArgsFactory = GarvaVioActivity.Companion;
                Bundle arguments = GarvaVioActivity.GarvaVioArgsFactory.buildArguments("599", "", false, null, 0, null, 0, fragment2.getMlString(R.string.ML_Outage_span_Report_Outage), false, null, 1404);
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                Context requireContext = fragment2.requireContext();
                // requireContext throws when the fragment is not attached, so the module opens
                // only from an attached fragment, using the arguments bundle built above.
                moduleNavigator.openModule(requireContext, "DYNAMIC_FORM_SERVICE", arguments);
            }
        }
    }

    public OutageSearchListener(OutageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
