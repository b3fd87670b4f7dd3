/*
 * Callback that receives one TimeOptionItem.
 */
package listeners;

import app.model.records.TimeOptionItem;

public interface ItemListener {
    void onItem(TimeOptionItem timeOptionItem);
}
