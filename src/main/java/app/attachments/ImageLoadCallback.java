package app.attachments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.account.model.InputItem;
import app.image2.ImageSaveCallback;

/**
 * Takes a meter scan into its form cell (the scan icon of a meter reading field, ChoiceClickListener
 * kind 4): the reading read from the meter goes into the field, the photo into the cell's meter
 * image, and the path the photo was saved under into the field, which sends it with the form.
 */
public final class ImageLoadCallback implements ImageSaveCallback {
    public final InputItem inputItem;
    public final SFInputAdapterDelegate.MyAdapterDelegateModule module;
    public final SFInputAdapterDelegate.MyAdapterDelegateModule.ModuleData data;

    public ImageLoadCallback(InputItem inputItem, SFInputAdapterDelegate.MyAdapterDelegateModule module,
                             SFInputAdapterDelegate.MyAdapterDelegateModule.ModuleData data) {
        this.inputItem = inputItem;
        this.module = module;
        this.data = data;
    }

    @Override
    public final void onImageSaved(String reading, Bitmap bitmap, String path) {
        // The reading is written before the photo, whether or not the cell can show the photo.
        inputItem.setText(reading);
        ImageView meterImage = module.getMeterImage();
        // The cell may have no meter image view. The saved path is still stored below, so the form
        // still carries the photo.
        if (meterImage != null) {
            meterImage.setImageBitmap(bitmap);
        }
        // The path goes on the row's data, not on a view, so a later bind of the row still has it.
        data.getData().imagePath = path;
    }
}
