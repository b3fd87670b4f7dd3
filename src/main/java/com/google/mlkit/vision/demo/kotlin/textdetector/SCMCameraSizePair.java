package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.hardware.Camera;

import camera.CameraSize;

/**
 * Pairs a preview size with an optional picture size.
 */
public final class SCMCameraSizePair {
    private final CameraSize picture;
    private final CameraSize preview;

    public final CameraSize getPicture() {
        return this.picture;
    }

    public final CameraSize getPreview() {
        return this.preview;
    }

    /**
     * previewSize must be non-null, while a null size leaves picture null.
     */
    public SCMCameraSizePair(Camera.Size previewSize, Camera.Size size) {
        this.preview = new CameraSize(previewSize.width, previewSize.height);
        this.picture = size != null ? new CameraSize(size.width, size.height) : null;
    }

    /**
     * Stores both references as given, with no null check.
     */
    public SCMCameraSizePair(CameraSize previewSize, CameraSize cameraSize) {
        this.preview = previewSize;
        this.picture = cameraSize;
    }
}
