package camerasource;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.pelnelio.scrocr.camerameter.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;

import imaging.ImageSize;
import processing.FrameProcessor;

/**
 * Opens the back camera (android.hardware.Camera) and hands its preview frames, one at a time, to
 * the frame processor on processingThread. CameraSourcePreview opens the camera through
 * createCamera, shows its preview and starts the thread.
 */
public class CameraSource {
    /** Preview size asked for; the supported size nearest to it is used. */
    private static final int REQUESTED_WIDTH = 640;
    private static final int REQUESTED_HEIGHT = 480;

    public Camera camera;
    public Thread processingThread;
    public ImageSize previewSize;
    public final FrameProcessingRunnable processingRunnable = new FrameProcessingRunnable();

    private final GraphicOverlay graphicOverlay;
    private final Context context;
    private final Object processorLock = new Object();
    private FrameProcessor frameProcessor;
    private int rotationDegrees;
    /** The buffers handed to the camera, each with the ByteBuffer that wraps it. */
    private final IdentityHashMap<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();

    public CameraSource(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
        this.context = graphicOverlay.getContext();
    }

    /**
     * Opens the back camera with an NV21 preview of the supported size nearest 640x480, turned to the
     * display's orientation, with preview buffers for the frame callback.
     */
    public Camera createCamera() throws IOException {
        // -1 means no back camera; only the first back-facing camera found is used.
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        // Camera.open throws a RuntimeException when the camera is in use; that is not caught
        // here.
        Camera newCamera = Camera.open(cameraId);
        if (newCamera == null) {
            throw new IOException("Could not open camera " + cameraId);
        }
        Camera.Parameters parameters = newCamera.getParameters();
        Camera.Size size = nearestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size == null) {
            // The camera is released before throwing so it is not left open.
            newCamera.release();
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = new ImageSize(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        // The same rotation goes to captured pictures, to the preview display and to the frame
        // processor.
        rotationDegrees = rotationFor(info);
        parameters.setRotation(rotationDegrees);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only where supported; an unsupported value would make
        // setParameters throw.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        newCamera.setParameters(parameters);
        newCamera.setDisplayOrientation(rotationDegrees);
        // Four buffers: one being processed, one pending and two the camera can fill meanwhile.
        newCamera.setPreviewCallbackWithBuffer(new PreviewCallback());
        for (int i = 0; i < 4; i++) {
            newCamera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return newCamera;
    }

    /** Stops the camera, then the frame processor, and clears the overlay. */
    public void release() {
        // The camera stops first, outside the processor lock, so the processing thread can finish
        // the frame it holds.
        stop();
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.stop();
                frameProcessor = null;
            }
        }
        clearOverlay();
    }

    /** Stops the processing thread and closes the camera; createCamera may open it again. */
    public synchronized void stop() {
        // Clearing active wakes the processing thread, whose wait loop then exits, so the join
        // below returns.
        processingRunnable.setActive(false);
        if (processingThread != null) {
            try {
                // stop holds this object's monitor while joining, so the frame processor must not
                // call synchronized methods of this source such as setFlashMode, or both threads
                // wait forever.
                processingThread.join();
            } catch (InterruptedException e) {
                Log.e("CameraSource", "Frame processing thread interrupted on stop.");
            }
            processingThread = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (Exception e) {
                Log.e("CameraSource", "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
        // After this, frames still in flight no longer match a known buffer and are dropped in
        // setNextFrame.
        bytesToByteBuffer.clear();
    }

    /** Replaces the frame processor, stopping the previous one. */
    public void setFrameProcessor(FrameProcessor processor) {
        synchronized (processorLock) {
            // The overlay is cleared under processorLock, the lock process runs under, so no
            // graphic of the old processor outlives the swap.
            clearOverlay();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
        }
    }

    /** Sets a Camera.Parameters flash mode (FLASH_MODE_OFF, FLASH_MODE_TORCH) on the open camera. */
    public synchronized void setFlashMode(String flashMode) {
        // Without an open camera the mode is dropped, not kept for the next createCamera.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
    }

    private void clearOverlay() {
        // Cleared under the overlay's lock; postInvalidate is used because this may run off the UI
        // thread.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
    }

    private static Camera.Size nearestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        // A null list gives a null size, on which createCamera releases the camera and throws.
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Example: 640x360 scores 0 + 120 = 120 and 720x480 scores 80 + 0 = 80, so 720x480
            // wins; on a tie the earlier size in the list stays.
            int diff = Math.abs(size.width - REQUESTED_WIDTH) + Math.abs(size.height - REQUESTED_HEIGHT);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Degrees the camera image turns clockwise to stand upright on the current display. */
    private int rotationFor(Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Example: sensor orientation 90 with the display turned 90 gives (90 - 90 + 360) % 360 =
        // 0; with the display at 0 it gives 90. Adding 360 keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private byte[] createPreviewBuffer(ImageSize size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        // Computed in long to avoid overflow. For 640x480 at NV21's 12 bits: 3,686,400 bits,
        // 460,800 bytes, plus 1 gives 460,801.
        long sizeInBits = (long) size.height * size.width * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
        // Keyed by identity: the camera returns the same array objects, which map to their
        // wrappers without comparing contents.
        bytesToByteBuffer.put(byteArray, byteBuffer);
        return byteArray;
    }

    private final class PreviewCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            processingRunnable.setNextFrame(data, camera);
        }
    }

    /**
     * Hands the newest frame to the frame processor; a frame that arrives while one is being
     * processed replaces the pending one, whose buffer goes back to the camera.
     */
    public final class FrameProcessingRunnable implements Runnable {
        public final Object lock = new Object();
        public boolean active = true;
        private ByteBuffer pendingFrameData;

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                // The unprocessed frame that is being replaced returns its buffer to the camera at
                // once, so the camera can keep filling.
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                ByteBuffer buffer = bytesToByteBuffer.get(data);
                if (buffer == null) {
                    // Not one of this source's buffers: the camera was reopened meanwhile.
                    return;
                }
                pendingFrameData = buffer;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            ByteBuffer data;
            while (true) {
                synchronized (lock) {
                    // Looping guards against spurious wakeups; both setActive and setNextFrame
                    // notify.
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            // An interrupt ends the thread, as becoming inactive does.
                            return;
                        }
                    }
                    // Inactive wins even when a frame is pending; stop closes the camera after
                    // this, so that buffer is not handed back.
                    if (!active) {
                        return;
                    }
                    data = pendingFrameData;
                    pendingFrameData = null;
                }
                try {
                    // processorLock keeps setFrameProcessor and release from swapping or stopping
                    // the processor in the middle of a frame.
                    synchronized (processorLock) {
                        if (frameProcessor != null) {
                            frameProcessor.process(data, previewSize.width, previewSize.height, rotationDegrees, graphicOverlay);
                        }
                    }
                } catch (Exception e) {
                    Log.e("CameraSource", "Exception thrown from receiver.", e);
                } finally {
                    // The buffer goes back even when process throws, so a failing frame does not
                    // use up a buffer; after stop the camera is null and the buffer is dropped.
                    Camera current = camera;
                    if (current != null) {
                        current.addCallbackBuffer(data.array());
                    }
                }
            }
        }
    }
}
