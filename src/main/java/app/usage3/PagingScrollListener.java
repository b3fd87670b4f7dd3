/*
 * Loads the next page of charging history when the list is scrolled to its last loaded row. It
 * bumps the fragment's page number, sets its loadingMore flag and calls loadUsage. It reads and
 * writes the fragment's paging state directly, and the loadingMore flag is what stops repeated
 * scroll events from sending duplicate requests.
 */
package app.usage3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final UsageHistoryFragment fragment;

    public PagingScrollListener(UsageHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        UsageHistoryFragment target = fragment;
        // Paging only applies to non-default filters and when no page is already loading
        if (target.loadingMore || Intrinsics.areEqual(target.filter.getOptionId(), "DEFAULT")) {
            return;
        }
        LinearLayoutManager manager = target.layoutManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        // Fires only when the last row of usageItems is visible.
        if (manager.findLastVisibleItemPosition() == target.usageItems.size() - 1) {
            int loaded = target.usageItems.size();
            Integer total = target.pagingInfo != null
                    ? target.pagingInfo.totalCount
                    : null;
            Intrinsics.checkNotNull(total);
            // For example, with 20 loaded of 45 total, pageNumber moves from 0 to 1; at 45 of 45
            // nothing happens. checkNotNull above throws if paging info or its total is missing.
            if (loaded < total) {
                target.pageNumber = target.pageNumber + 1;
                target.loadingMore = true;
                target.loadUsage();
            }
        }
    }
}
