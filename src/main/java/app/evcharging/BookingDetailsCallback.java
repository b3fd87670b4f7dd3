/*
 * Runs when the user confirms the booking cancellation-policy dialog on the map screen. It copies
 * the fragment's arguments and adds booking-host arguments built from the cheapest tariff of the
 * selected connector and the chosen slot. It then stores the connector and station as JSON
 * preferences and raises a BOOK_SLOT event with the combined bundle.
 */
package app.evcharging;

import android.os.Bundle;

import app.booking2.BookingDetails;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.BookingHostFragment;
import app.callbacks2.EventListener;
import app.config2.PreferenceStore;
import app.util2.AppUtils;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class BookingDetailsCallback implements BookingCancellationPolicyDialogFragment.FilterCallback {
    public final MapFragment fragment;
    public final BookingDetails slotInfo;

    /**
     * Declining the dialog needs no action, so nothing is saved or sent.
     */
    @Override
    public final void onCancel() {
    }

    public BookingDetailsCallback(MapFragment fragment, BookingDetails slotInfo) {
        this.fragment = fragment;
        this.slotInfo = slotInfo;
    }

    @Override
    public final void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putAll(this.fragment.getArguments());
        EvseStation connector = this.fragment.selectedConnector;
        Bundle b2 = null;
        Iterable tariffs;
        if (connector != null && (tariffs = connector.getTariffs()) != null) {
            // Picks the tariff with the lowest rate.
            Iterator it = tariffs.iterator();
            Object object = null;
            if (it.hasNext()) {
                object = it.next();
                // A lone tariff is taken without parsing its rate. With more than one, the strict
                // comparison keeps the earliest of equal rates, so rates "12", "9.5", "9.5" choose
                // the second record.
                if (it.hasNext()) {
                    double rate = AppUtils.parseDoubleOrZero(((TariffRecord)object).getRate());
                    do {
                        Object candidate = it.next();
                        double candidateRate = AppUtils.parseDoubleOrZero(((TariffRecord)candidate).getRate());
                        if (Double.compare(rate, candidateRate) > 0) {
                            object = candidate;
                            rate = candidateRate;
                        }
                    } while (it.hasNext());
                }
            }
            TariffRecord tariffRecord = (TariffRecord)object;
            // An empty tariff list, like a missing connector or a missing tariff list, leaves b2
            // null, and the bundle carries only the copied arguments.
            if (tariffRecord != null) {
                BookingDetails slotInfo = this.slotInfo;
                BookingHostFragment.Companion companion = BookingHostFragment.Companion;
                Intrinsics.checkNotNullExpressionValue(slotInfo, "it");
                b2 = BookingHostFragment.Companion.createArguments(tariffRecord.toSummary(), false, false, slotInfo, 10);
            }
        }
        if (b2 != null) {
            // These keys are added after the copied arguments, so they replace any copied keys of
            // the same name.
            bundle.putAll(b2);
        }
        // This is saved even without a selected connector, in which case Gson writes the text
        // null.
        PreferenceStore.save("EV_CONNECTOR_DETAILS", new Gson().toJson(this.fragment.selectedConnector != null ? this.fragment.selectedConnector.toSessionInfo() : null));
        if (this.fragment.stationDetails != null) {
            PreferenceStore.save("EM_STATION_DETAILS", new Gson().toJson(this.fragment.stationDetails));
        }
        EventListener commListener = this.fragment.getCommListener();
        if (commListener != null) {
            // With no listener attached, the preferences are still saved but the event is dropped.
            commListener.onEvent("BOOK_SLOT", bundle);
        }
    }
}
