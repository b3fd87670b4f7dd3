/*
 * Watches the login view model's list of addresses and makes the first account flagged as default
 * the global selection in ServiceAddressHelper, then posts analytics event 0. It keeps no state,
 * so the one shared INSTANCE serves every registration.
 */
package app.account2;

import androidx.lifecycle.Observer;

import analytics.Analytics;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class DefaultCustomerObserver implements Observer {
    public static final DefaultCustomerObserver INSTANCE = new DefaultCustomerObserver();

    @Override
    public final void onChanged(Object obj) {
        Object obj2;
        // The observed value must be an ArrayList of UtilityAccount, or these casts throw.
        ArrayList arrayList = (ArrayList) obj;
        ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // Picks the first account flagged as default, if any
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (((UtilityAccount) obj2).isDefaultAccount()) {
                break;
            }
        }
        UtilityAccount utilityAccount = (UtilityAccount) obj2;
        // When the list is empty or has no default account, the current global selection is left
        // unchanged and no analytics event is posted.
        if (utilityAccount != null) {
            ServiceAddressHelper.selectedAddress = utilityAccount;
            Analytics.INSTANCE.post(0);
        }
    }
}
