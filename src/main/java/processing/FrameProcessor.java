package processing;

import com.pelnelio.scrocr.camerameter.GraphicOverlay;

import java.nio.ByteBuffer;

/**
 * Receives the camera's preview frames, each an NV21 image of the given size, to be turned
 * clockwise by rotationDegrees to stand upright.
 */
public interface FrameProcessor {
    /**
     * NV21 holds width × height luma bytes, then half as many chroma bytes: 640 × 480 gives 460800
     * bytes.
     */
    void process(ByteBuffer data, int width, int height, int rotationDegrees, GraphicOverlay overlay);

    /** Stops processing and frees what the processor holds. */
    void stop();
}
