package app.ui.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.booking2.BookSlotPolicies;
import app.station.details.PolicyTextBinding;
import com.pelnelio.tatapower.R;

/**
 * Shows the booking policies of the book-slot screens, one text row each. A policy with details
 * present answers a click by handing its text to the listener, which opens the matching detail.
 */
public final class PolicyItemDelegate extends AdapterDelegate<List<?>> {

    /** Told which policy text was clicked. */
    public interface PolicyClickListener {
        void onPolicyClicked(String policyString);
    }

    public static final class Item {

        /** One policy row. */
        public static final class PolicyRow implements AdapterItem {
            public final BookSlotPolicies policy;

            public PolicyRow(BookSlotPolicies policy) {
                this.policy = policy;
            }
        }
    }

    public final PolicyClickListener listener;

    public PolicyItemDelegate(PolicyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        return items.get(position) instanceof Item.PolicyRow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.em_policy_cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast relies on isForViewType having matched this position to a PolicyRow.
        final BookSlotPolicies policy = ((Item.PolicyRow) items.get(position)).policy;
        PolicyTextBinding binding = PolicyTextBinding.bind(holder.itemView);
        binding.policyText.setText(policy.policyString);
        if (policy.isDetailsPresent) {
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the policy text, not the row, so the text alone must
                    // identify which detail opens.
                    listener.onPolicyClicked(policy.policyString);
                }
            });
        } else {
            // Rows are recycled, so a row without details must clear the listener an earlier
            // binding set, or its click would open another policy's detail.
            binding.rootLayout.setOnClickListener(null);
        }
    }
}
