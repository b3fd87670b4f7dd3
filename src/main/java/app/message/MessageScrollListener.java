package app.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the inbox: scrolling down to the last row asks for the next page while the tab has more
 * messages and no page is being loaded.
 */
public final class MessageScrollListener extends RecyclerView.OnScrollListener {
    public final MessagesFragment fragment;

    public MessageScrollListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
        if (atEnd && fragment.hasMore && fragment.shouldLoadMore && !fragment.isLoading) {
            fragment.loadMessages();
        }
    }
}
