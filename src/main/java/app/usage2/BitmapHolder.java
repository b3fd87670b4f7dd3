/*
 * Contract for an item exposing a caption and a replaceable bitmap.
 */
package app.usage2;

import android.graphics.Bitmap;

public interface BitmapHolder {
   String getCaption();

   Bitmap getBitmap();

   void setBitmap(Bitmap bitmap);
}
