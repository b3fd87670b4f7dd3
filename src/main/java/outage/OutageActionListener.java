/*
 * Handles two click actions on an outage screen, chosen by the mode set at construction. Mode 0
 * opens an in-app browser page of area-wise outages, titled with a localized label. Any other mode
 * checks the account number in the fragment's edtSearch field, rejecting an empty entry or one
 * shorter than the length read through AccountLengthTask. An accepted number is stored in
 * searchText and sent as a PING_METER request through the view model's API service. The request
 * URL's base depends on the SharedUser type checks, and north users also get a user reload and a
 * tracked event after sending.
 */
package outage;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.outage.OutageApi;
import io.TpdOutageViewModel;
import labels.LabelProvider;
import logging.ErrorLogger;
import app.api2.ApiRequest;
import text.StringUtils;
import app.config.AccountLengthTask;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class OutageActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the browser page, and every other value runs the ping
     * request.
     */
    public final int mode;
    /**
     * Screen whose context, views, view model and helpers both branches use.
     */
    public final OutageFragment fragment;

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Fragment fragment = this.fragment;
                OutageFragment.Companion outageFragmentCompanion = OutageFragment.Companion;
                SCMBrowserActivity.SCMBrowserLauncher sCMBrowserLauncher = SCMBrowserActivity.launcher;
                Context requireContext = fragment.requireContext();
                // requireContext throws if the fragment is not attached, so the page can only open
                // from an attached fragment. The title comes from LabelProvider rather than the
                // fragment's getMlString.
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireContext, "https://www.utility-portal.example/scheduleoutage/119/customers/outage-details/scheduled-outage", LabelProvider.getLabel(R.string.ML_View_Area_Wise_Outage), false, false, false, null, null, null, 1008);
                return;
            default:
                OutageFragment outageFragment = this.fragment;
                OutageFragment.Companion outageFragmentCompanion2 = OutageFragment.Companion;
                SCMEditText cachedView = (SCMEditText) outageFragment.getCachedView(R.id.edtSearch);
                Editable text = cachedView != null ? cachedView.getText() : null;
                // A missing field view yields the string "null" of length 4, so that case skips
                // this branch and is handled by the length check below.
                if (String.valueOf(text).length() == 0) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String mlString = outageFragment.getMlString(R.string.ML_Please_Enter_Account_Number);
                    FragmentActivity requireActivity = outageFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    // getActivity may return null; the keyboard is hidden only when an activity is
                    // present, and the click ends either way.
                    FragmentActivity activity = outageFragment.getActivity();
                    if (activity != null) {
                        AppUtils.hideKeyboardFromActivity(activity);
                        return;
                    }
                    return;
                }
                SCMEditText cachedView2 = (SCMEditText) outageFragment.getCachedView(R.id.edtSearch);
                Editable text2 = cachedView2 != null ? cachedView2.getText() : null;
                int length = String.valueOf(text2).length();
                // Configured account number length; 12 when missing or 0
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(new AccountLengthTask("Account", "Max_Length"));
                // shutdown after submit lets the queued task finish. The get below blocks this
                // click handler until the task's result is available.
                executor.shutdown();
                String str = "";
                try {
                    // On interruption or a failed task the exception is logged and str stays "".
                    // parseIntOrDefault is then called with 12 as its fallback.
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
                // Example: with a configured value of "12", an 11-character entry gives 11 < 12
                // and shows the valid-account alert. A 12-character entry goes on to the request.
                if (length < parseIntOrDefault) {
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    String mlString2 = outageFragment.getMlString(R.string.ML_Registration_Msg_ValidAccount);
                    FragmentActivity requireActivity2 = outageFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show(dialogHelper2, mlString2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    FragmentActivity activity2 = outageFragment.getActivity();
                    if (activity2 != null) {
                        AppUtils.hideKeyboardFromActivity(activity2);
                        return;
                    }
                    return;
                }
                SCMEditText cachedView3 = (SCMEditText) outageFragment.getCachedView(R.id.edtSearch);
                // searchText is set from a fresh read of the field; it is the value sent below as
                // CANo.
                outageFragment.searchText = String.valueOf(cachedView3 != null ? cachedView3.getText() : null);
                outageFragment.hideLoader();
                TpdOutageViewModel outageViewModel = outageFragment.outageViewModel;
                String str2 = outageFragment.searchText;
                OutageApi repository = outageViewModel.getApiService();
                HashMap params = new HashMap<>();
                // CANo carries the checked account number taken from searchText.
                params.put("CANo", str2);
                params.put("MobileNo", "000000000");
                // Base URL is swapped depending on the user type
                String url = "https://api-prod.utility.example/NORTH-API/Outage/GetPingMyMeterNorth";
                SharedUser sharedUser = SharedUser.INSTANCE;
                // The checks run in the order solar, central, north, EV, and the first true one
                // picks the base. When none is true, the starting NORTH-API URL is sent unchanged.
                if (SharedUser.isSolarUser()) {
                    // Each replace swaps the NORTH-API prefix of the starting URL for the base of
                    // the user's type.
                    url = StringsKt.replace("https://api-prod.utility.example/NORTH-API/Outage/GetPingMyMeterNorth",
                            "https://api-prod.utility.example/NORTH-API/",
                            "https://api-prod.utility.example/SolarAPI/", false);
                } else if (SharedUser.isCentralUser()) {
                    // Example: for a central user the path Outage/GetPingMyMeterNorth is kept and
                    // only its base changes to CENTRAL-API.
                    url = StringsKt.replace("https://api-prod.utility.example/NORTH-API/Outage/GetPingMyMeterNorth",
                            "https://api-prod.utility.example/NORTH-API/",
                            "https://api-prod.utility.example/CENTRAL-API/", false);
                } else if (SharedUser.isNorthUser()) {
                    url = StringsKt.replace("https://api-prod.utility.example/NORTH-API/Outage/GetPingMyMeterNorth",
                            "https://api-prod.utility.example/PortalAPI/",
                            "https://api-prod.utility.example/NORTH-API/", false);
                } else if (SharedUser.isEvUser()) {
                    // For an EV user the base moves to a different host and the EVAPI prefix,
                    // keeping the same Outage path.
                    url = StringsKt.replace("https://api-prod.utility.example/NORTH-API/Outage/GetPingMyMeterNorth",
                            "https://api-prod.utility.example/NORTH-API/",
                            "https://region2-svc-v2.services.example/EVAPI/", false);
                }
                // Sends params to the chosen URL through the view model's API service under the
                // PING_METER tag. This handler reads no result itself.
                ApiRequest.sendRequest(repository, url, "PING_METER", params, null, null, false, false, 0, null, false, null, false,
                        4088, null);
                // The north check is made again after sending. Only north users reload the shared
                // user and record the "Ping my meter" event under "Outage".
                if (SharedUser.isNorthUser()) {
                    SharedUser.loadUser();
                    outageFragment.trackEvent("Outage", "Ping my meter");
                }
                return;
        }
    }

    public OutageActionListener(OutageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
