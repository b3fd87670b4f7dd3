/*
 * Click handler for the download screen; the action code fixed at construction picks what a click
 * does. Action 0 opens the date picker with true. Any other code validates the form and starts the
 * download flow. Solar users start a SolarDownloadRunnable thread. Other users first get the
 * account's AppConfig on a worker thread, then send the "USERLOGIN_GETID" request. Its
 * FetchTokenCallback and the permission step in GreenButtonDownloadListener continue from there.
 */
package app.usage.meter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import com.pelnelio.tatapower.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.AppConfig;

import app.address.UtilityQuery;

import app.billing8.AppDataParser;

import app.model2.AppUtils;

import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import requests.RequestSender;
import java.util.Collections;

import kotlin.text.StringsKt;


import logging.ErrorLogger;

public final class NextButtonClickListener implements View.OnClickListener {
    public final int action;
    public final GreenButtonDownloadFragment owner;

    public NextButtonClickListener(GreenButtonDownloadFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GreenButtonDownloadFragment owner = this.owner;
                owner.showDatePicker(true);
                return;
            }
            default: {
                GreenButtonDownloadFragment owner = this.owner;
                // Used as a boolean: 1 means the meter and dates passed the checks, and 0 means an
                // alert was already shown.
                int isValid;
                if (owner.getMeter() == null) {
                    ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                    FragmentActivity activity = owner.requireActivity();
                    String message = owner.getLabelText(R.string.ML_SelectMeter);
                    ScmAlertDialog.Companion.showAlert$default(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    isValid = 0;
                } else {
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    // The range is valid when both dates fall on the same day in MM/dd/yyyy form,
                    // or when the end is not before the start. For example, 03/10 15:00 to 03/10
                    // 09:00 passes as the same day, while 03/11 to 03/10 fails and shows the
                    // date-rule alert.
                    if (StringsKt.equals(dateUtils.formatDate(owner.getFromDate(), "MM/dd/yyyy"), dateUtils.formatDate(owner.getToDate(), "MM/dd/yyyy"), true)
                            || owner.getToDate().compareTo(owner.getFromDate()) >= 0) {
                        isValid = 1;
                    } else {
                        ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                        FragmentActivity activity = owner.requireActivity();
                        String message = owner.getLabelText(R.string.ML_Msg_MaxDemand_DateRule);
                        ScmAlertDialog.Companion.showAlert$default(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        isValid = 0;
                    }
                }
                if (isValid != 0) {
                    if (SharedUser.isSolarUser()) {
                        // The button is disabled right after the thread starts, so a second tap
                        // cannot start another download while this one runs.
                        new Thread(new SolarDownloadRunnable(owner)).start();
                        SCMButton button = (SCMButton) owner._$_findCachedViewById(R.id.btnNext);
                        if (button != null) {
                            button.setEnabled(false);
                        }
                    } else {
                        int accountIndex = SharedUser.getSelectedAccountIndex();
                        // The query is built from the selected account index and run on a one-off
                        // single-thread executor.
                        UtilityQuery query = new UtilityQuery(accountIndex, 1);
                        ExecutorService service = Executors.newSingleThreadExecutor();
                        Future future = service.submit(query);
                        // shutdown lets the task already submitted finish while the executor
                        // accepts no new work, so its thread ends after the query.
                        service.shutdown();
                        String missing = null;
                        Object result;
                        try {
                            // get blocks this click handler until the query completes. An
                            // interruption or a failure inside the query is logged, and the result
                            // is left as null.
                            result = future.get();
                        } catch (InterruptedException e) {
                            ErrorLogger.log(e);
                            result = null;
                        } catch (ExecutionException e) {
                            ErrorLogger.log(e);
                            result = null;
                        }
                        AppConfig config = (AppConfig) result;
                        // String.valueOf turns the utility id into text before the emptiness
                        // check.
                        if (!app.util2.AppUtils.isEmpty(String.valueOf(config != null ? config.getUtilityId() : null))) {
                            UsageMeterData meter = owner.getMeter();
                            // A missing meter or an empty meter number skips the request and falls
                            // through to the fetch-error alert below.
                            if (!app.util2.AppUtils.isEmpty(meter != null ? meter.getMeterNumber() : missing)) {
                                GlobalAccess application = GlobalAccess.instance;
                                if (application != null) {
                                    RequestSender apiService = application.getApiClient();
                                    if (apiService != null) {
                                        // The default is the fixed GetId URL. The first true
                                        // user-type check, in the order solar, distribution,
                                        // network, EV, decides the replacement.
                                        String url = "https://api.utility.example/LoginAPI/UserLogin/GetId";
                                        if (SharedUser.isSolarUser()) {
                                            url = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                                    "https://api.utility.example/PortalAPI/",
                                                    "https://api.utility.example/SolarAPI/", false);
                                        } else if (SharedUser.isDistributionUser()) {
                                            url = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                                    "https://api.utility.example/PortalAPI/",
                                                    "https://api.utility.example/ServiceB-API/", false);
                                        } else if (SharedUser.isNetworkUser()) {
                                            url = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                                    "https://api.utility.example/PortalAPI/",
                                                    "https://api.utility.example/ServiceC-API/", false);
                                        } else if (SharedUser.isEvUser()) {
                                            url = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                                    "https://api.utility.example/PortalAPI/",
                                                    "https://ev-svc-v2.portal.example/EVAPI/", false);
                                        }
                                        apiService.getRequest(url, Collections.emptyMap(),
                                                new GreenButtonDownloadFragment.FetchTokenCallback(owner), "USERLOGIN_GETID",
                                                new AppDataParser(), 1, Collections.emptyMap(), false);
                                    }
                                }
                                // The button is disabled once the request has been handed off, and
                                // returning here skips the error alert.
                                // GreenButtonDownloadListener.onDenied turns the button back on.
                                SCMButton button = (SCMButton) owner._$_findCachedViewById(R.id.btnNext);
                                if (button == null) {
                                    return;
                                }
                                button.setEnabled(false);
                                return;
                            }
                        }
                        // This is reached when the utility id check or the meter number check
                        // fails.
                        ScmAlertDialog.Companion alertCompanion = ScmAlertDialog.Companion;
                        FragmentActivity activity = owner.requireActivity();
                        String message = AppUtils.getResourceText(R.string.ML_MSG_Fetch_Error_Msg);
                        ScmAlertDialog.Companion.showAlert$default(alertCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    }
                }
                return;
            }
        }

    }
}
