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

/** A payment row of the billing history: date, amount and status; a tap opens the payment summary. */
public final class BillingMonthRenderer extends ItemListAdapterDelegate {
    private final ItemClickListener listener;

    public BillingMonthRenderer(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // Claims exactly the BillingMonthItem entries of the list.
        return items.get(position) instanceof Item.BillingMonthItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_layout_history_payment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds only for positions isForViewType claimed.
        BillRecord record = ((Item.BillingMonthItem) items.get(position)).record;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.txtTransactionDate)).setText(record.transactionDate);
        ((TextView) view.findViewById(R.id.txtTransactionAmount)).setText(record.transactionAmount);
        ((TextView) view.findViewById(R.id.txtTransactionStatus)).setText(record.status);
        // Rebound on every bind, so a recycled row reports the payment it shows now.
        view.setOnClickListener(v -> listener.onPaymentClick(record));
    }

    /**
     * A namespace for the item type. The private constructor stops anyone from creating it.
     */
    public static final class Item {
        private Item() {
        }

        public static final class BillingMonthItem implements AdapterItem {
            public final BillRecord record;

            public BillingMonthItem(BillRecord record) {
                this.record = record;
            }
        }
    }
}
