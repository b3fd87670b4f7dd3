/*
 * Receives the media items chosen in a pick.
 */
package app.base2;

import java.util.ArrayList;

import model.MediaItem;

public interface SelectionCallback {
    void onSelected(ArrayList<MediaItem> arrayList);
}
