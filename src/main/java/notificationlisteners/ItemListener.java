/*
 * Notified with an ImageSaveCallback value when an item is selected.
 */
package notificationlisteners;

import app.image2.ImageSaveCallback;

public interface ItemListener
{
    void onItemSelected(ImageSaveCallback detail);
}
