/*
 * Pairs a camera preview size with a picture size, both stored as width-height Size values; the
 * picture size may be null.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

public final class SCMCameraSizePair {
    private final Size picture;
    private final Size preview;

    public final Size getPicture() {
        return this.picture;
    }

    public final Size getPreview() {
        return this.preview;
    }

    /**
     * Copies the width and height out of the Camera.Size objects; a null picture size leaves
     * picture null, while previewSize must be non-null.
     */
    public SCMCameraSizePair(Camera.Size previewSize, Camera.Size size) {
        this.preview = new Size(previewSize.width, previewSize.height);
        this.picture = size != null ? new Size(size.width, size.height) : null;
    }

    public SCMCameraSizePair(Size previewSize, Size cameraSize) {
        this.preview = previewSize;
        this.picture = cameraSize;
    }
}
