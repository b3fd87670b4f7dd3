/*
 * Shows each UsageTopValue as a card in a RecyclerView. onCreateViewHolder inflates the
 * em_usage_top_value layout and builds its binding by finding three child views by hand, failing
 * with the id of the first one missing. onBindViewHolder copies label, value and itvString into
 * title, subTitle and itvKpi. The item count follows the size of the list given to the
 * constructor.
 */
package app.usage.adapter;

import app.core.GeneralUtils;
import app.charging.UsageTopValue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import com.pelnelio.tatapower.databinding.EmUsageTopValueBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TopUsageAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, so changes made by the caller appear only after the adapter
     * is notified.
     */
    public final ArrayList<UsageTopValue> values;

    public final class TopUsageViewHolder extends RecyclerView.ViewHolder {
        public final EmUsageTopValueBinding binding;

        public TopUsageViewHolder(EmUsageTopValueBinding bindingHolder) {
            super(bindingHolder.root);
            this.binding = bindingHolder;
        }
    }

    public TopUsageAdapter(ArrayList<UsageTopValue> topUsageValues) {
        Intrinsics.checkNotNullParameter(topUsageValues, "topUsageValues");
        this.values = topUsageValues;
    }

    @Override
    public final int getItemCount() {
        return this.values.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come only from onCreateViewHolder, so the cast to TopUsageViewHolder holds.
        TopUsageViewHolder holder = (TopUsageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.values.get(position);
        // Fails fast on a null list entry.
        Intrinsics.checkNotNullExpressionValue(obj, "topUsageValues[position]");
        UsageTopValue usageTopValue = (UsageTopValue) obj;
        EmUsageTopValueBinding binding = holder.binding;
        binding.title.setText(usageTopValue.label);
        binding.subTitle.setText(usageTopValue.value);
        binding.itvKpi.setText(usageTopValue.itvString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = GeneralUtils.inflateView(parent, R.layout.em_usage_top_value, parent, false);
        // The layout's root must be a CardView for this cast and the binding.
        CardView cardView = (CardView) view;
        // missingId follows the lookup in progress; if, say, itvKpi is found but subTitle is not,
        // it holds R.id.subTitle and the exception names that resource.
        int missingId = R.id.itvKpi;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, R.id.itvKpi);
        if (iconTextView != null) {
            missingId = R.id.subTitle;
            SCMTextView subTitleView = (SCMTextView) ViewBindings.findChildViewById(view, R.id.subTitle);
            if (subTitleView != null) {
                // The title id is taken from the com.karumi.dexter.R class.
                missingId = com.karumi.dexter.R.id.title;
                SCMTextView titleView = (SCMTextView) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.title);
                if (titleView != null) {
                    EmUsageTopValueBinding bindingHolder = new EmUsageTopValueBinding(cardView, iconTextView, subTitleView, titleView);
                    return new TopUsageViewHolder(bindingHolder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
