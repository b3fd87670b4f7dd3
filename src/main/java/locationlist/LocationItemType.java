package locationlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;
import app.billing4.PaymentLocation;
import com.pelnelio.tatapower.R;

import java.util.List;

/**
 * Rows of the payment location list: each shows the location's name and address; a tapped row
 * goes to the click listener with its location.
 */
public final class LocationItemType extends ItemListAdapterDelegate {
    /**
     * May be null, and then tapping a row does nothing.
     */
    public final ClickListener listener;

    public LocationItemType(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // This check picks the delegate for the row, and the cast in bind depends on it.
        return items.get(position) instanceof Item.Entry;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_location_list_item, parent, false));
    }

    @Override
    public void bind(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The address line shows the location's toString().
        PaymentLocation location = ((Item.Entry) items.get(position)).location;
        ((TextView) holder.itemView.findViewById(R.id.tvLocationName)).setText(location.locationName);
        ((TextView) holder.itemView.findViewById(R.id.tvLocationAddress)).setText(location.toString());
        // The listener is set again on every bind, so a recycled row reports its current location
        // and not an earlier one.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLocationClick(location);
            }
        });
    }

    public interface ClickListener {
        void onLocationClick(PaymentLocation location);
    }

    public static final class Item {
        public static final class Entry implements AdapterItem {
            public final PaymentLocation location;

            public Entry(PaymentLocation location) {
                this.location = location;
            }
        }
    }
}
