/*
 * Receives the saved image's file path, bitmap and file name.
 */
package app.image2;

import android.graphics.Bitmap;

public interface ImageSaveCallback {
    void onImageSaved(String filePath, Bitmap savedBitmap, String fileName);
}
