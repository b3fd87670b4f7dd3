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

/** A row of the non-energy charges list: shows its number and amount; tapping the pay action hands the row to the listener. */
abstract class ChargeRowDelegate extends ItemListAdapterDelegate {
    /**
     * Held for every row this delegate binds; a null listener throws only when a pay button is
     * tapped, not when the row is bound.
     */
    private final ItemClickCallback listener;

    ChargeRowDelegate(ItemClickCallback listener) {
        this.listener = listener;
    }

    abstract MumbaiBillDetails detailsOf(AdapterItem item);

    abstract int numberLabel();

    abstract String number(MumbaiBillDetails details);

    abstract String amount(MumbaiBillDetails details);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.security_deposit_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The details may be null. Number and amount then show empty text, and a pay tap still
        // hands null to the listener.
        MumbaiBillDetails details = detailsOf(items.get(position));
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvBillNoLabel)).setText(AppUtils.getResourceText(numberLabel()));
        ((TextView) view.findViewById(R.id.tvBillNo)).setText(details != null ? number(details) : "");
        ((TextView) view.findViewById(R.id.tvAmount)).setText(details != null ? amount(details) : "");
        TextView pay = view.findViewById(R.id.tvPayBill);
        pay.setText(AppUtils.getResourceText(R.string.ML_BILLING_BTN_PayBill));
        // The lambda captures the details of this bind, so a recycled row reports the item it was
        // last bound to.
        pay.setOnClickListener(v -> listener.onItemClick(details));
    }
}
