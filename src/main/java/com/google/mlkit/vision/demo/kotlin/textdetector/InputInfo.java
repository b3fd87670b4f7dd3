/*
 * Supplies a Bitmap from whatever input an implementation wraps.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.graphics.Bitmap;

public interface InputInfo {
    Bitmap getBitmap();
}
