/*
 * Observes two dashboard streams for EmDashboardActivity, with type choosing how each value is
 * cast and handled. Both branches dismiss the loader first. Type 0 takes a ChargingInitiation and,
 * if a connector is selected, navigates to "INITIATE_CHARGING" with both. Any other type takes an
 * ApiResponse and routes it by errorCode: to a retry snackbar, a no-connection dialog,
 * session-expiry handling, a notification reset or a plain message snackbar.
 */
package dashboard;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.tatapower.R;

import charging.ChargingInitiation;
import charging.ConnectorInfo;
import app.feedback2.InitiateChargingFragment;
import app.ui.clicks2.ClickDispatcher;
import app.maintenance.ui.NoConnectionDialogFragment;
import fragments.FragmentArgs;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import helpers.SessionHandler;
import app.model3.ApiResponse;
import app.model2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardEventObserver implements Observer {
    public final int type;
    public final EmDashboardActivity activity;

    public DashboardEventObserver(EmDashboardActivity emDashboardActivity, int type) {
        this.type = type;
        this.activity = emDashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                {
                    EmDashboardActivity activity = this.activity;
                    ChargingInitiation initiation = (ChargingInitiation) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissLoader();
                    ConnectorInfo connector = activity.selectedConnector;
                    // Without a selected connector nothing happens apart from the loader being
                    // dismissed.
                    if (connector != null) {
                        ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                        InitiateChargingFragment.Companion fragmentCompanion = InitiateChargingFragment.Companion;
                        Intrinsics.checkNotNullExpressionValue(initiation, "it");
                        navigator.navigate(activity, "INITIATE_CHARGING", fragmentCompanion.newInstance(initiation, connector));
                    }
                    return;
                }
            default:
                {
                    EmDashboardActivity activity = this.activity;
                    ApiResponse response = (ApiResponse) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissLoader();
                    // Routing by errorCode. 102 or 103 gives a snackbar with a Retry action that
                    // carries the response. 105 gives the no-connection dialog. 401 goes to
                    // SessionHandler. Any other code shows the message in a snackbar, unless the
                    // tag is "FETCH_ALL_NOTIFICATIONS". Example: errorCode 500 with that tag
                    // clears the notification list and refreshes it instead.
                    int errorCode = response.errorCode;
                    if (errorCode != 102 && errorCode != 103) {
                        if (errorCode != 105) {
                            if (errorCode != 401) {
                                if (!Intrinsics.areEqual(response.requestTag, "FETCH_ALL_NOTIFICATIONS")) {
                                    CustomSnackbar.Companion.show(activity, response.message, 0, null, null, 252);
                                } else {
                                    activity.notifications.clear();
                                    activity.updateNotifications();
                                }
                            } else {
                                SessionHandler.INSTANCE.handleSessionExpired(activity);
                            }
                        } else {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            EmDashboardActivity.NoConnectionRetryListener retryListener =
                                    new EmDashboardActivity.NoConnectionRetryListener(activity, response);
                            NoConnectionDialogFragment.Companion dialogCompanion = NoConnectionDialogFragment.Companion;
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            // The arguments are set up before the listener is attached and before
                            // j1 is called with the fragment manager and a tag.
                            FragmentArgs.initArguments(dialog);
                            // The retry listener keeps the failed response, so a retry can act on
                            // its request tag.
                            dialog.retryListener = retryListener;
                            dialog.j1(supportFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        CustomSnackbar.Companion.show(activity, response.message, -2, AppUtils.getResourceText(R.string.ML_Retry),
                                new ClickDispatcher(activity, response, 16), 224);
                    }
                    return;
                }
        }
    }
}
