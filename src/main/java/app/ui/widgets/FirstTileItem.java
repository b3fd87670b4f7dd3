package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;

/**
 * The first tile of the usage snapshot (view type 1 in UsageSnapshotFragment): a static tile,
 * shown for each FirstTileItem.Model.Builder row.
 */
public final class FirstTileItem extends ItemListAdapterDelegate {
    public final Listener listener;

    public FirstTileItem(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        return items.get(position) instanceof Model.Builder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usage_snapshot_first_tile, parent, false));
    }

    /** What the screen hears from the tile. */
    public interface Listener {
    }

    public static final class Model {
        /** The row of this tile in the snapshot list. */
        public static final class Builder implements AdapterItem {
        }
    }
}
