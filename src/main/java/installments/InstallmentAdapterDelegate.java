package installments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.billing4.PaymentPlan;

/**
 * Rows of a payment plan's instalment schedule (PaymentPlanFragment): the instalment's number, due
 * date, amount and status.
 */
public final class InstallmentAdapterDelegate extends AdapterDelegate<List<AdapterItem>> {

    public static final class InstallmentModule {

        /** One schedule entry and its number in the list, counted from 1. */
        public static final class InstallmentItem implements AdapterItem {
            public final PaymentPlan.Schedule schedule;
            /**
             * The number is stored rather than taken from the adapter position, so the row shows
             * the number given when the item was built.
             */
            public final int number;

            public InstallmentItem(PaymentPlan.Schedule schedule, int number) {
                this.schedule = schedule;
                this.number = number;
            }
        }
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // This check picks the delegate for the row, and the cast in onBindViewHolder depends on
        // it.
        return items.get(position) instanceof InstallmentModule.InstallmentItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with the parent's layout params but not attached (false), because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.installment_cell_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        InstallmentModule.InstallmentItem item = (InstallmentModule.InstallmentItem) items.get(position);
        // The views are looked up on every bind, because BaseViewHolder keeps no references to
        // them here.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvInstallmentNumber)).setText(String.valueOf(item.number));
        ((TextView) view.findViewById(R.id.tvInstallmentDate)).setText(item.schedule.date);
        ((TextView) view.findViewById(R.id.tvInstallmentAmount)).setText(item.schedule.installmentAmount);
        ((TextView) view.findViewById(R.id.tvInstallmentStatus)).setText(item.schedule.status);
    }
}
