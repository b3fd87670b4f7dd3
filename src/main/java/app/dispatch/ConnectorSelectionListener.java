/*
 * Handles taps in a fragment's connector list, reading and changing that fragment's state
 * directly. A row toggle flips the station's hideShow flag, redraws that row and scrolls toward
 * the end of the list. Choosing a connector makes it the only selection, saves it as JSON and
 * sends the fragment's listener either a tariff-selection event or a charge-now event. A user who
 * is not logged in gets the selection cleared and a register sheet instead.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;

import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.config2.PreferenceStore;
import app.callbacks2.EventListener;
import app.feedback2.WelteRenFragment;
import kotlin.collections.CollectionsKt;
import uh.ChargerConnector;

public final class ConnectorSelectionListener implements WelteRenConnectorAdapterDelegate.Listener {
    public final ConnectorSelectionFragment fragment;

    public ConnectorSelectionListener(ConnectorSelectionFragment connectorSelectionFragment) {
        this.fragment = connectorSelectionFragment;
    }


    /**
     * -1 means no position and is ignored; any other index must be within welteRenStations or get
     * throws.
     */
    public void onItemToggled(int i) {
        if (i != -1) {
            this.fragment.welteRenStations.get(i).hideShow = !this.fragment.welteRenStations.get(i).hideShow;
            RecyclerView.Adapter adapter = this.fragment.binding.rvOptionItem.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(i);
            }
            RecyclerView.Adapter adapter1 = this.fragment.binding.rvOptionItem.getAdapter();
            // This is the last index, not the count: with 3 rows it is 2 and the list scrolls
            // there, while 1 row or no adapter gives 0 and nothing scrolls.
            int itemCount = adapter1 != null ? adapter1.getItemCount() - 1 :  0;
            if (itemCount > 0) {
                this.fragment.binding.rvOptionItem.smoothScrollToPosition(itemCount);
            }
        }
    }

    public void onConnectorSelected( ChargerConnector chargerConnector) {
        if (SharedUser.isLoggedIn()) {
            // Selection holds exactly one connector, so the list is emptied first and an earlier
            // choice never stays selected.
            this.fragment.selectedOptions.clear();
            this.fragment.selectedOptions.add(chargerConnector);
            RecyclerView.Adapter adapter = this.fragment.binding.rvOptionItem.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            EvseStation evseStation = chargerConnector.getEvseStation();
            Bundle bundle = new Bundle();
            bundle.putAll(this.fragment.getArguments());
            // Tariff selection is needed unless there is exactly one tariff and no discount. So 2
            // tariffs, 0 tariffs, or 1 tariff with a discount go to tariff selection, and 1 tariff
            // without a discount charges directly.
            if (evseStation.getTariffs().size() != 1 || evseStation.getDiscountAvailable()) {
                // The connector is saved before the event is sent, so the handler can read it back
                // under this key.
                PreferenceStore.save("EV_CONNECTOR_DETAILS", new Gson().toJson(chargerConnector));
                EventListener commListener = this.fragment.getCommListener();
                if (commListener != null) {
                    commListener.onEvent("EV_TARIFF_SELECTION_CHARGE_NOW", bundle);
                    return;
                }
                return;
            } else {
                Bundle welteRenArguments = null;
                // Tariff arguments are added only when station details are loaded and the tariff
                // list yields a first entry. Otherwise the charge-now bundle holds just the
                // fragment's own arguments.
                if (this.fragment.stationDetails != null) {
                    TariffRecord tariffRecord = CollectionsKt.firstOrNull(evseStation.getTariffs());
                    if (tariffRecord != null) {
                        welteRenArguments = WelteRenFragment.Companion.createArguments(tariffRecord.toSummary(), false, false, false, 30);
                    }
                }
                if (welteRenArguments != null) {
                    bundle.putAll(welteRenArguments);
                }
                PreferenceStore.save("EV_CONNECTOR_DETAILS", new Gson().toJson(chargerConnector));
                EventListener commListener2 = this.fragment.getCommListener();
                if (commListener2 != null) {
                    commListener2.onEvent("CHARGE_NOW", bundle);
                    return;
                }
                return;
            }
        } else {
            this.fragment.selectedOptions.clear();
            RecyclerView.Adapter adapter2 = this.fragment.binding.rvOptionItem.getAdapter();
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
            this.fragment.showRegisterBottomSheet();
        }
    }
}
