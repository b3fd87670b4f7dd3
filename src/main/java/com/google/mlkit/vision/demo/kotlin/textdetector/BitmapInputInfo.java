/*
 * Wraps a Bitmap that is already decoded, and every getBitmap call returns that same instance
 * without any conversion.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.graphics.Bitmap;

public final class BitmapInputInfo implements InputInfo {
    private final Bitmap bitmap;

    @Override // com.google.mlkit.vision.demo.kotlin.textdetector.InputInfo
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public BitmapInputInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
