package header;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;

/**
 * Header rows of the footprint list: a HeaderItem is shown as one line of text.
 */
public final class HeaderDelegate extends AdapterDelegate<List<AdapterItem>> {

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // This check picks the delegate for the row, and the cast in onBindViewHolder depends on
        // it.
        return items.get(position) instanceof HeaderViews.HeaderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is built in code with no layout file. The item view is itself the TextView, and
        // onBindViewHolder casts it back.
        TextView titleView = new TextView(parent.getContext());
        titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(titleView);
    }

    @Override
    public void onBindViewHolder(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // This is reached only for rows that isForViewType accepted, so the cast holds.
        HeaderViews.HeaderItem item = (HeaderViews.HeaderItem) items.get(position);
        ((TextView) holder.itemView).setText(item.title);
    }

    public static final class HeaderViews {
        /** A header row; its title is the text shown. */
        public static final class HeaderItem implements AdapterItem {
            /**
             * A null title shows as an empty line.
             */
            public String title;

            public HeaderItem(String title) {
                this.title = title;
            }
        }
    }
}
