/*
 * Click handler for the download screen; the action code fixed at construction picks what a click
 * does. Action 0 opens the date picker with false, and action 1 sends a back press to the hosting
 * activity. Any other code sends a GET request for the user id, tagged "USERLOGIN_GETID". Its
 * result goes to GreenButtonDownloadFragment.FetchTokenCallback.
 */
package app.usage.meter;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;

import app.billing8.AppDataParser;

import requests.RequestSender;
import java.util.Collections;

import kotlin.text.StringsKt;


public final class MeterPageClickListener implements View.OnClickListener {
    public final int action;
    public final GreenButtonDownloadFragment owner;

    public MeterPageClickListener(GreenButtonDownloadFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GreenButtonDownloadFragment owner = this.owner;
                // NextButtonClickListener opens the picker with true, so the two handlers set
                // different dates.
                owner.showDatePicker(false);
                return;
            }
            case 1: {
                Fragment owner = this.owner;
                // A fragment that is no longer attached has no activity, and then the click does
                // nothing.
                ComponentActivity activity = owner.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                GreenButtonDownloadFragment owner = this.owner;
                // When the application instance or its API client is missing, the click is dropped
                // without feedback.
                GlobalAccess application = GlobalAccess.instance;
                if (application != null) {
                    RequestSender apiService = application.getApiClient();
                    if (apiService != null) {
                        // The URL comes from the first true user-type check, in the order solar,
                        // distribution, network, EV. Otherwise the fixed GetId URL is used. The
                        // request is sent with empty header and parameter maps.
                        apiService.getRequest(
                                SharedUser.isSolarUser()
                                ? StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                "https://api.utility.example/PortalAPI/",
                                "https://api.utility.example/SolarAPI/", false)
                                : SharedUser.isDistributionUser()
                                ? StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                "https://api.utility.example/PortalAPI/",
                                "https://api.utility.example/ServiceB-API/", false)
                                : SharedUser.isNetworkUser()
                                ? StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                "https://api.utility.example/PortalAPI/",
                                "https://api.utility.example/ServiceC-API/", false)
                                : SharedUser.isEvUser()
                                ? StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                                "https://api.utility.example/PortalAPI/",
                                "https://ev-svc-v2.portal.example/EVAPI/", false)
                                : "https://api.utility.example/LoginAPI/UserLogin/GetId", Collections.emptyMap(),
                                new GreenButtonDownloadFragment.FetchTokenCallback(owner), "USERLOGIN_GETID", new AppDataParser(), 1, Collections.emptyMap(), false);
                    }
                }
                return;
            }
        }

    }
}
