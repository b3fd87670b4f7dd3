/*
 * Observes two dashboard streams for EmDashboardActivity; both branches dismiss the loader first.
 * Type 0 stores the received EVUserDetails in SharedUser. Any other type takes ConnectorDetails
 * and, if a charger is active, works out whether that charger's type maps to "HOME". It then
 * stores the details combined with the charger under "EV_CONNECTOR_DETAILS" and navigates to
 * "STOP_CHARGING" with the charger id and that flag.
 */
package dashboard;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;

import java.util.Map;

import app.base2.BaseActivity;
import charging.ChargerDetails;
import app.feedback2.StopChargingFragment;
import connector.ConnectorDetails;
import app.util2.ModuleNavigator;
import app.config2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardObserver implements Observer {
    public final int type;
    public final EmDashboardActivity activity;

    public DashboardObserver(EmDashboardActivity emDashboardActivity, int type) {
        this.type = type;
        this.activity = emDashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    EVUserDetails details = (EVUserDetails) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissLoader();
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(details, "it");
                    SharedUser.setEvUserDetails(details);
                    return;
                }
            default:
                {
                    EmDashboardActivity activity = this.activity;
                    ConnectorDetails connectorDetails = (ConnectorDetails) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissLoader();
                    // Without an active charger nothing is stored and no navigation happens; only
                    // the loader is dismissed.
                    if (activity.activeCharger != null) {
                        Map chargerTypes = (Map) activity.chargerTypes.getValue();
                        ChargerDetails charger = activity.activeCharger;
                        Intrinsics.checkNotNull(charger);
                        boolean isHome;
                        // isHome is true only when chargerTypes has an entry for the charger's
                        // type and that entry equals "HOME" ignoring case. Example: an entry
                        // "Home" gives true, "PUBLIC" gives false, and no entry gives false.
                        if (chargerTypes.containsKey(charger.chargerType)) {
                            Map chargerTypes1 = (Map) activity.chargerTypes.getValue();
                            ChargerDetails charger1 = activity.activeCharger;
                            Intrinsics.checkNotNull(charger1);
                            isHome = StringsKt.equals((String) chargerTypes1.get(charger1.chargerType), "HOME", true);
                        } else {
                            isHome = false;
                        }
                        Gson gson = new Gson();
                        ChargerDetails charger2 = activity.activeCharger;
                        Intrinsics.checkNotNull(charger2);
                        // The details are combined with the active charger first, and the string
                        // from gson.h is what PreferenceStore keeps under this key.
                        PreferenceStore.putString("EV_CONNECTOR_DETAILS", gson.h(connectorDetails.withCharger(charger2)));
                        ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                        StopChargingFragment.Companion fragmentCompanion = StopChargingFragment.Companion;
                        ChargerDetails charger3 = activity.activeCharger;
                        Intrinsics.checkNotNull(charger3);
                        // The third argument is always passed as true here.
                        navigator.navigate(activity, "STOP_CHARGING", fragmentCompanion.newInstance(charger3.getId(), isHome, true));
                    }
                    return;
                }
        }
    }
}
