package app.charges;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;
import app.billing.model2.MumbaiBillDetails;
import app.model2.AppUtils;
import com.pelnelio.tatapower.R;

import java.util.List;

/** A security deposit row of the non-energy charges list: shows its number and amount; tapping the pay action hands the row to the listener. */
public final class SecurityDepositDelegate extends ItemListAdapterDelegate {
    private final ItemClickCallback listener;

    public SecurityDepositDelegate(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        return items.get(position) instanceof Items.ItemData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_deposit_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MumbaiBillDetails details = ((Items.ItemData) items.get(position)).billDetails;
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvBillNoLabel)).setText(AppUtils.getResourceText(R.string.ML_SecurityDepositBillNo));
        ((TextView) view.findViewById(R.id.tvBillNo)).setText(details != null ? details.getSecDocument() : "");
        ((TextView) view.findViewById(R.id.tvAmount)).setText(details != null ? details.getSecAmount() : "");
        TextView pay = view.findViewById(R.id.tvPayBill);
        pay.setText(AppUtils.getResourceText(R.string.ML_BILLING_BTN_PayBill));
        pay.setOnClickListener(v -> listener.onItemClick(details));
    }

    public static final class Items {
        private Items() {
        }

        public static final class ItemData implements AdapterItem {
            public final MumbaiBillDetails billDetails;

            public ItemData(MumbaiBillDetails billDetails) {
                this.billDetails = billDetails;
            }
        }
    }
}
