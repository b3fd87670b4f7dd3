package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.booking2.BookingDetails3;
import app.demandresponse.MyApplicationAdapter;
import app.demandresponse.WaysToSaveAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.localization.Labels;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.billing.model.Promotion;
import app.smarthome.ThermostatAdapter;
import app.popup.MenuItemCallback;
import app.vehicles.VehicleListAdapter;

import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

/**
 * One click listener class covers several lists; kind picks the branch and decides the types of
 * owner and data, so a wrong pairing fails as a ClassCastException.
 */
public final class ListClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    public final Object owner;
    public final Object data;
    /**
     * Only kinds 1, 2 and 3 use position.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 have their own cases; every other value runs the thermostat branch.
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
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Opens a popup anchored to the clicked view with a single edit EV info entry,
                // aligned to the end edge.
                HelpMenuPopup helpMenuPopup = new HelpMenuPopup(context, view);
                ArrayList<MenuItem2> items = new ArrayList<>();
                String editEvInfo = Labels.getLabel(R.string.ML_Edit_EV_Info);

                items.add(new MenuItem2("EDIT_EV_INFO", editEvInfo, null, 12));
                helpMenuPopup.setItems(items);
                // The chosen item is passed on with the vehicle data and the position captured
                // when this listener was built.
                helpMenuPopup.onItemSelectedListener = new MenuItemCallback(readMoreListener, itemData, position);
                helpMenuPopup.show(GravityCompat.END);
                break;
            case 2:
                MyApplicationAdapter.OnItemClickListener itemClickListener = (MyApplicationAdapter.OnItemClickListener) this.owner;
                MyApplicationAdapter myApplicationAdapter = (MyApplicationAdapter) this.data;
                int position2 = this.position;
                int g1 = MyApplicationAdapter.MyApplicationViewHolder.viewType;
                Intrinsics.checkNotNullParameter(myApplicationAdapter, "this$0");
                if (itemClickListener != null) {
                    // The item is read at click time by the stored position, so a list changed
                    // since binding can give a different item or an IndexOutOfBoundsException.
                    Object obj = myApplicationAdapter.myApplicationDataList.get(position2);
                    Intrinsics.checkNotNullExpressionValue(obj, "myApplicationDataList[position]");
                    itemClickListener.onItemClick((Promotion) obj);
                }
                break;
            case 3:
                WaysToSaveAdapter.OnItemClickListener listener1 = (WaysToSaveAdapter.OnItemClickListener) this.owner;
                WaysToSaveAdapter waysToSaveAdapter = (WaysToSaveAdapter) this.data;
                int position3 = this.position;
                int p = WaysToSaveAdapter.WaysToSaveViewHolder.viewType;
                Intrinsics.checkNotNullParameter(waysToSaveAdapter, "this$0");
                if (listener1 != null) {
                    // Same position lookup as case 2; the stored index must still be valid for the
                    // current list.
                    Object obj = waysToSaveAdapter.waysToSaveDataList.get(position3);
                    Intrinsics.checkNotNullExpressionValue(obj, "waysToSaveDataList[position]");
                    listener1.onItemClick((Promotion) obj);
                }
                break;
            default:
                ThermostatAdapter thermostatAdapter = (ThermostatAdapter) this.owner;
                SmartDeviceDataParse item = (SmartDeviceDataParse) this.data;
                Intrinsics.checkNotNullParameter(thermostatAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The device listener is read from the adapter at click time, so one set after
                // binding still gets the click.
                ThermostatAdapter.OnDeviceClickListener itemListener = thermostatAdapter.deviceClickListener;
                if (itemListener != null) {
                    itemListener.onDeviceClick(item);
                }
                break;
        }
    }

    public ListClickListener(Object owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }
}
