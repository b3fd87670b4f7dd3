package app.usage3;

import app.usage.adapter.UsageItemAdapter;
import filter.FilterSelectionListener;
import filter.UsageFilterItem;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;

/**
 * Single-select listener for the usage filter sheet. Keeps only the
 * chosen filter in the selection list and forces a list refresh.
 */
public final class FilterSelectListener implements FilterSelectionListener {

    public final ArrayList<UsageFilterItem> filters;
    public final Ref.ObjectRef<UsageItemAdapter> adapterRef;

    public FilterSelectListener(ArrayList<UsageFilterItem> filters,
                         Ref.ObjectRef<UsageItemAdapter> adapterRef) {
        this.filters = filters;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onFilterSelected(UsageFilterItem item) {
        // Emptying the list first keeps exactly one filter selected; choosing the same filter
        // again leaves one entry.
        filters.clear();
        filters.add(item);
        // The adapter may not be assigned yet; then only the list changes, and the redraw happens
        // when the adapter is set.
        UsageItemAdapter adapter = adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
