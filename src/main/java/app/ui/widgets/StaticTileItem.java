package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.BaseViewHolder;
import app.adapter.ItemListAdapterDelegate;

/** A static tile of the usage snapshot: its layout, shown for each row of its own row type. */
abstract class StaticTileItem extends ItemListAdapterDelegate {
    private final int layout;
    private final Class<? extends AdapterItem> row;

    StaticTileItem(int layout, Class<? extends AdapterItem> row) {
        this.layout = layout;
        this.row = row;
    }

    @Override
    public boolean isForViewType(List<AdapterItem> items, int position) {
        // isInstance also accepts subclasses of the row type, and a null entry matches no tile.
        return row.isInstance(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // With attachToRoot false, RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
