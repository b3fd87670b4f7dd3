package app.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;
import app.model.SimpleListItem;
import com.pelnelio.tatapower.R;

import java.util.List;

/**
 * Rows of plain text (a SimpleListItem each) in the help and contact-support lists; a tapped row
 * goes to the click listener with its item, whose id tells the screen what to open.
 */
public final class SimpleListItemType extends ItemListAdapterDelegate {
    public final ClickListener listener;

    /**
     * listener may be null. The rows are then still shown, but taps do nothing.
     */
    public SimpleListItemType(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // Only Items.Entry rows are claimed here, and bind casts on that basis.
        return items.get(position) instanceof Items.Entry;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false));
    }

    @Override
    public void bind(List<AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SimpleListItem item = ((Items.Entry) items.get(position)).item;
        // simple_list_item must contain tvLabel. Without that id, label is null and setText
        // throws.
        TextView label = holder.itemView.findViewById(R.id.tvLabel);
        label.setText(item.text);
        // The listener is set on each bind so that a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    public interface ClickListener {
        void onItemClick(SimpleListItem item);
    }

    public static final class Items {
        public static final class Entry implements AdapterItem {
            public final SimpleListItem item;

            public Entry(SimpleListItem item) {
                this.item = item;
            }
        }
    }
}
