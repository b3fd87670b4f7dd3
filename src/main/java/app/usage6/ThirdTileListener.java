package app.usage6;

import app.ui.widgets.ThirdTileItem;

/**
 * Listener for the third tile; adds no behavior of its own.
 */
public final class ThirdTileListener implements ThirdTileItem.Listener {
}
