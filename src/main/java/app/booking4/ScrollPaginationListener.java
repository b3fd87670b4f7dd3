/*
 * Requests the next page of cancelled bookings when the last loaded row comes fully into view and
 * the total count in the host's filter is larger than the number of rows loaded. The host's
 * hasLoadedData flag is set before the request, so further scroll events make no new request while
 * it stays set.
 */
package app.booking4;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking2.CancelledBookings;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final CancelledBookingsFragment host;

    public ScrollPaginationListener(CancelledBookingsFragment host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        Intrinsics.checkNotNullParameter(rv, "recyclerView");
        super.onScrolled(rv, dx, dy);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // Only linear layout managers are handled; with any other layout manager, scrolling never
        // loads more.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // For example, with 20 rows the check passes when position 19 is fully visible. With
            // an empty list both sides can be -1, since RecyclerView reports NO_POSITION (-1) when
            // no row is fully visible.
            if (!this.host.hasLoadedData && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.host.getBookings().size() - 1) {
                int totalRecords = this.host.getBookings().size();
                CancelledBookings dataFilter = this.host.bookingFilter;
                String pagingInfo = dataFilter != null ? dataFilter.pagingInfo : null;
                // 0 is the fallback passed in for a null filter or a null paging string. With a
                // total of 0 the check below never passes, because the row count cannot be
                // negative.
                int parsedValue = AppUtils.parseIntOrDefault(pagingInfo, 0);
                if (totalRecords < parsedValue) {
                    // For example, 20 rows loaded against a total of "45" advance the page and
                    // load again. The page number and the flag are both set before the load call.
                    this.host.currentPage++;
                    this.host.hasLoadedData = true;
                    this.host.loadCancelledBookings();
                }
            }
        }
    }
}
