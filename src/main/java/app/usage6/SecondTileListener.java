/*
 * Listener handed to the second snapshot tile; its class body is empty.
 */
package app.usage6;

import app.ui.widgets.SecondTileItem;

public final class SecondTileListener implements SecondTileItem.Listener {
}
