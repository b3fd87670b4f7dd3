package app.billing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;
import app.billing4.BillRecord;
import com.pelnelio.tatapower.R;

import java.util.List;

/** A bill row of the billing history: bill number, date, amount and due date; a tap opens the bill. */
public final class BillingDayRenderer extends ItemListAdapterDelegate {
    private final ItemClickListener listener;

    public BillingDayRenderer(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // Claims exactly the BillingDayItem entries of the list.
        return items.get(position) instanceof Item.BillingDayItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on isForViewType having claimed this position.
        BillRecord record = ((Item.BillingDayItem) items.get(position)).record;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txtBillNo)).setText(record.billNumber);
        ((TextView) view.findViewById(R.id.txtTransactionDate)).setText(record.billingDate);
        ((TextView) view.findViewById(R.id.txtTransactionAmount)).setText(record.billAmount);
        ((TextView) view.findViewById(R.id.txtDueDateAt)).setText(record.billingDueDate);
        // Set on every bind, so a recycled row opens the bill it shows now, not the one it first
        // showed.
        view.setOnClickListener(v -> listener.onItemClick(record));
    }

    /**
     * Only groups the item type. The private constructor keeps it from being created.
     */
    public static final class Item {
        private Item() {
        }

        public static final class BillingDayItem implements AdapterItem {
            public final BillRecord record;

            public BillingDayItem(BillRecord record) {
                this.record = record;
            }
        }
    }
}
