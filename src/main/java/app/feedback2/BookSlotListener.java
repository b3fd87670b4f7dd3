/*
 * Builds the arguments for booking a slot when the user confirms the cancellation-policy dialog,
 * then hands them to the fragment's event listener. It copies the fragment's own arguments and
 * picks the station's cheapest tariff. It then merges in BookingHostFragment arguments built from
 * that tariff and the chosen slot details. It saves the connector details as JSON in the
 * preference store and fires a "BOOK_SLOT" event. Cancelling does nothing.
 */
package app.feedback2;

import android.os.Bundle;
import app.booking2.BookingDetails;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.BookingHostFragment;
import app.callbacks2.EventListener;
import app.welteren.TariffItem;
import app.config2.PreferenceStore;
import app.util2.AppUtils;
import com.google.gson.Gson;
import java.util.Iterator;

public final class BookSlotListener implements BookingCancellationPolicyDialogFragment.FilterCallback {
    public final WelteRenFragment fragment;
    public final BookingDetails slotSelection;

    public BookSlotListener(WelteRenFragment welteRenFragment, BookingDetails bookingDetails) {
        this.fragment = welteRenFragment;
        this.slotSelection = bookingDetails;
    }

    @Override
    public final void onConfirm() {
        Bundle bundle = new Bundle();
        // The fragment arguments go in first, so keys from createArguments, merged later,
        // overwrite any with the same name.
        bundle.putAll(this.fragment.getArguments());
        EvseStation evseStation = this.fragment.charger;
        Bundle createArguments = null;
        if (evseStation != null) {
            Iterable tariffs = evseStation.getTariffs();
            if (tariffs != null) {
                // Pick the tariff with the lowest rate; the first one wins on ties.
                Iterator iterator = tariffs.iterator();
                Object cheapest;
                if (!iterator.hasNext()) {
                    cheapest = null;
                } else {
                    cheapest = iterator.next();
                    if (iterator.hasNext()) {
                        double lowestRate = AppUtils.toDouble(((TariffRecord) cheapest).getRate());
                        do {
                            Object next = iterator.next();
                            double rate = AppUtils.toDouble(((TariffRecord) next).getRate());
                            // Double.compare is positive only when the new rate is strictly lower.
                            // For example, rates 12.0, 9.5, 9.5 leave the second record as
                            // cheapest with lowestRate 9.5.
                            if (Double.compare(lowestRate, rate) > 0) {
                                cheapest = next;
                                lowestRate = rate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                TariffRecord tariffRecord = (TariffRecord) cheapest;
                if (tariffRecord != null) {
                    WelteRenFragment welteRenFragment = this.fragment;
                    BookingDetails bookingDetails = this.slotSelection;
                    BookingHostFragment.Companion companion = BookingHostFragment.Companion;
                    TariffItem tariffItem = tariffRecord.toSummary();
                    boolean isHousingSociety = welteRenFragment.isHousingSociety;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bookingDetails, "it");
                    createArguments = BookingHostFragment.Companion.createArguments(tariffItem, isHousingSociety, true, bookingDetails, 2);
                }
            }
        }
        // With no charger, no tariff list or an empty one, no booking arguments are added, and the
        // event still fires with only the copied fragment arguments.
        if (createArguments != null) {
            bundle.putAll(createArguments);
        }
        // The connector details are written before the event is dispatched, so the save happens
        // even when no listener is attached.
        PreferenceStore.save("EV_CONNECTOR_DETAILS", new Gson().toJson(this.fragment.connectorDetails));
        EventListener eventListener = this.fragment.getEventListener();
        // Without a listener, the bundle is built and the preference saved, but no event is sent.
        if (eventListener != null) {
            eventListener.onEvent("BOOK_SLOT", bundle);
        }
    }

    @Override
    public final void onCancel() {
    }
}
