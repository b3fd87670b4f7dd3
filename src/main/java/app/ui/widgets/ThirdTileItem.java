package app.ui.widgets;

import com.pelnelio.tatapower.R;

import app.adapter.AdapterItem;

/**
 * The third tile of the usage snapshot (view type 3 in UsageSnapshotFragment): a static tile,
 * shown for each ThirdTileItem.Model.Builder row.
 */
public final class ThirdTileItem extends StaticTileItem {
    public final Listener listener;

    public ThirdTileItem(Listener listener) {
        // Rows are matched by class, so each ThirdTileItem.Model.Builder in the list shows this
        // layout.
        super(R.layout.usage_snapshot_third_tile, Model.Builder.class);
        this.listener = listener;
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
