/*
 * Callback that receives a list of BitmapHolder items through onItemsLoaded.
 */
package app.callbacks2;

import java.util.List;

import app.usage2.BitmapHolder;

public interface ItemsListener {
     void onItemsLoaded(List<? extends BitmapHolder> items);
}
