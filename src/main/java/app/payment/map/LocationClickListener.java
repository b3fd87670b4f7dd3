/*
 * Forwards a tap on a payment location in the list to the fragment's communication listener, as a
 * request to open that location's detail screen with the location packed into arguments.
 */
package app.payment.map;

import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import locationlist.LocationItemType;
import app.billing4.PaymentLocation;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements LocationItemType.ClickListener {
    public final PaymentLocationListFragment fragment;

    public LocationClickListener(PaymentLocationListFragment paymentLocationListFragment) {
        this.fragment = paymentLocationListFragment;
    }

    @Override
    public void onLocationClick(PaymentLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        BasePickerFragment basePickerFragment = this.fragment;
        EventListener commListener = basePickerFragment.getCommListener();
        if (commListener != null) {
            // The detail fragment's factory stores the location under the key that
            // PaymentLocationDetailFragment reads back in onViewCreated.
            commListener.onEvent("PAYMENT_LOCATION_DETAIL", PaymentLocationDetailFragment.ARGS_FACTORY.createArgs(location));
        }
    }
}
