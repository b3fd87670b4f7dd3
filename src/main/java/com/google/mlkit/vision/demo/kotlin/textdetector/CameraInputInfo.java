/*
 * Holds a raw camera frame buffer and its metadata, and turns them into a Bitmap only on the first
 * getBitmap call, caching the result for later calls. Because the conversion reads the buffer at
 * that first call, the buffer must still hold the same frame data until then.
 */
package com.google.mlkit.vision.demo.kotlin.textdetector;

import android.graphics.Bitmap;

import com.google.mlkit.vision.demo.FrameMetadata;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class CameraInputInfo implements InputInfo {
    private Bitmap bitmap;
    private final ByteBuffer frameByteBuffer;
    private final FrameMetadata frameMetadata;

    public CameraInputInfo(ByteBuffer frameByteBuffer, FrameMetadata frameMetadata) {
        this.frameByteBuffer = frameByteBuffer;
        this.frameMetadata = frameMetadata;
    }

    @Override // com.google.mlkit.vision.demo.kotlin.textdetector.InputInfo
    public synchronized Bitmap getBitmap() {
        // Converted lazily on first access and cached afterwards
        if (this.bitmap == null) {
            this.bitmap = SCMCameraMeterUtil.INSTANCE.convertToBitmap(this.frameByteBuffer, this.frameMetadata.getWidth(), this.frameMetadata.getHeight(), this.frameMetadata.getRotation());
        }
        Bitmap bitmap = this.bitmap;
        // Throws NullPointerException if the conversion returned null; the field then stays null,
        // so the next call converts again.
        Objects.requireNonNull(bitmap);
        return bitmap;
    }
}
