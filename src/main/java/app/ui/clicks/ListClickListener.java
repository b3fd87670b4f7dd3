/*
 * Handles clicks with the kind choosing a handler over two untyped slots and a position. Kinds 2
 * and 3 look up the Promotion at that position in an adapter's list and pass it to an optional
 * listener. Every other kind hands a smart device entry to the thermostat adapter's listener,
 * which is read at click time.
 */
package app.ui.clicks;

import android.view.View;


import app.demandresponse.MyApplicationAdapter;
import app.demandresponse.WaysToSaveAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.billing.model.Promotion;
import app.smarthome.ThermostatAdapter;

import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;
import com.pelnelio.tatapower.R;


public final class ListClickListener implements View.OnClickListener {
    // Selects which of the click handlers below this instance performs.
    public final int kind;
    /**
     * For kinds 2 and 3 this is the item listener, which may be null; for every other kind it is
     * the thermostat adapter.
     */
    public final Object owner;
    /**
     * For kinds 2 and 3 this is the adapter whose list is indexed; for every other kind it is the
     * device item.
     */
    public final Object data;
    /**
     * Only kinds 2 and 3 use position.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Kinds 2 and 3 have their own cases; every other value runs the thermostat branch.
        switch (this.kind) {
            case 2:
                MyApplicationAdapter.ReadMoreListener itemClickListener = (MyApplicationAdapter.ReadMoreListener) this.owner;
                MyApplicationAdapter myApplicationAdapter = (MyApplicationAdapter) this.data;
                int position2 = this.position;
                int g1 = MyApplicationAdapter.MyApplicationViewHolder.COMPANION;
                Intrinsics.checkNotNullParameter(myApplicationAdapter, "this$0");
                if (itemClickListener != null) {
                    // The entry is read at click time, so the position must still index the
                    // adapter's list then; the entry is cast to Promotion.
                    Object obj = myApplicationAdapter.items.get(position2);
                    // Throws when that entry is null, before the listener is called.
                    Intrinsics.checkNotNullExpressionValue(obj, "myApplicationDataList[position]");
                    itemClickListener.onReadMore((Promotion) obj);
                }
                break;
            case 3:
                WaysToSaveAdapter.OnItemClickListener listener1 = (WaysToSaveAdapter.OnItemClickListener) this.owner;
                WaysToSaveAdapter waysToSaveAdapter = (WaysToSaveAdapter) this.data;
                int position3 = this.position;
                Intrinsics.checkNotNullParameter(waysToSaveAdapter, "this$0");
                if (listener1 != null) {
                    // The same lookup runs on the ways-to-save list, and it too is checked for
                    // null before being cast and passed on.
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
                // The listener is read from the adapter on each click, so one set after this
                // object was built is still used, and a null one makes the click do nothing.
                ThermostatAdapter.OnDeviceClickListener itemListener = thermostatAdapter.listener;
                if (itemListener != null) {
                    itemListener.onDeviceSelected(item);
                }
                break;
        }
    }

    /**
     * The kind comes last in the argument list but decides how onClick casts owner and data, so
     * their order must match that kind.
     */
    public ListClickListener(Object owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }
}
