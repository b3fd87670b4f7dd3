/*
 * Listener handed to the first snapshot tile; its class body is empty.
 */
package app.usage6;

import app.ui.widgets.FirstTileItem;

public final class FirstTileListener implements FirstTileItem.Listener {
}
