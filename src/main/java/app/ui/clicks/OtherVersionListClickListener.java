package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.booking2.BookingDetails3;
import kotlin.jvm.internal.Intrinsics;
import app.localization.Labels;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.popup.MenuItemCallback;
import app.vehicles.VehicleListAdapter;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

/**
 * Branches of another version's ListClickListener, moved out of ListClickListener unchanged:
 * nothing calls kinds 0 and 1, and the adapters and callback they cast to (BookingAdapter,
 * VehicleListAdapter, MenuItemCallback) exist nowhere in this app.
 */
public final class OtherVersionListClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 do anything; other kinds are ignored.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    /**
     * Used only by kind 1.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookingAdapter.BookingDetailsListener listener = (BookingAdapter.BookingDetailsListener) this.owner;
                BookingDetails3 details = (BookingDetails3) this.data;
                Intrinsics.checkNotNullParameter(details, "$upcomingBookingDetails");
                // A null listener makes the click a no-op, though details must still be non-null.
                if (listener != null) {
                    listener.onBookingDetailsClick(details);
                }
                break;
            case 1:
                VehicleListAdapter.OnVehicleActionListener readMoreListener = (VehicleListAdapter.OnVehicleActionListener) this.owner;
                VehicleListAdapter.Item.Data itemData = (VehicleListAdapter.Item.Data) this.data;
                int position = this.position;
                Intrinsics.checkNotNullParameter(itemData, "$data");
                // A new popup is built from the clicked view's context on every click.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Opens a popup anchored to the clicked view with a single edit EV info entry,
                // aligned to the end edge.
                HelpMenuPopup helpMenuPopup = new HelpMenuPopup(context, view);
                ArrayList<MenuItem2> items = new ArrayList<>();
                // The label is looked up when the view is clicked, not when the listener is built.
                String editEvInfo = Labels.getLabel(R.string.ML_Edit_EV_Info);

                items.add(new MenuItem2("EDIT_EV_INFO", editEvInfo, null, 12));
                helpMenuPopup.setItems(items);
                // The chosen item is passed on with the vehicle data and the position captured
                // when this listener was built.
                helpMenuPopup.onItemSelectedListener = new MenuItemCallback(readMoreListener, itemData, position);
                helpMenuPopup.show(GravityCompat.END);
                break;
        }
    }

    /**
     * Arguments come in the order owner, data, position, kind, which is not the field order.
     */
    public OtherVersionListClickListener(Object owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }
}
