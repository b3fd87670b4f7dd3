/*
 * Requests the next page of payment history once the list shows its last loaded row. It raises the
 * fragment's page number, sets its loading flag and calls its history load.
 */
package app.wallet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final PaymentHistoryFragment fragment;

    public PaginationScrollListener(PaymentHistoryFragment paymentHistoryFragment) {
        this.fragment = paymentHistoryFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // All three checks must pass: no page in flight, the last visible position is the last
            // loaded index, and fewer rows than the total. With 20 rows and a total of 45,
            // reaching position 19 requests a page.
            if (!this.fragment.isLoading && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == this.fragment.transactions.size() - 1 && this.fragment.transactions.size() < AppUtils.parseIntOrDefault(this.fragment.paging == null ? null : this.fragment.paging.totalCount, 0)) {
                PaymentHistoryFragment paymentHistoryFragment = this.fragment;
                paymentHistoryFragment.pageNo++;
                // Set before the request so scroll events that arrive while it is true skip this
                // block.
                paymentHistoryFragment.isLoading = true;
                paymentHistoryFragment.loadTransactionHistory();
            }
        }
    }
}
