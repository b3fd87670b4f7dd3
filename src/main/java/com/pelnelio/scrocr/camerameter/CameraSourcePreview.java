/*
 * Shows the camera preview in a SurfaceView, created as the first child, and lays children out to
 * the preview's aspect ratio beside a text-detection overlay found after inflation. startCamera
 * proceeds only when a start is requested and the surface exists. It is tried from surfaceCreated
 * and again after every onLayout, so whichever condition comes last triggers it. Any attempt that
 * passes the flag check clears the request, even when cameraSource is null.
 * setMachineLearningFrameProcessor swaps the processor under lock, clearing the overlay and
 * stopping the previous processor.
 */
package com.pelnelio.scrocr.camerameter;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.pelnelio.tatapower.R;

import java.io.IOException;

import camerasource.CameraSource;

import imaging.ImageSize;

import checks.NullChecks;

import processing.FrameProcessor;

public final class CameraSourcePreview extends FrameLayout {
    public FrameProcessor frameProcessor;
    public com.pelnelio.scrocr.camerameter.textdetection.GraphicOverlay overlay;
    public ImageSize previewSize;
    public CameraSource cameraSource;
    public boolean startRequested;
    public boolean surfaceAvailable;
    public final SurfaceView surfaceView;
    public final Object lock;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(attrs, "attrs");
        lock = new Object();
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public final void setMachineLearningFrameProcessor(FrameProcessor frameProcessor) {
        NullChecks.checkParameter(frameProcessor, "processor");
        synchronized (lock) {
            com.pelnelio.scrocr.camerameter.textdetection.GraphicOverlay graphicOverlay = overlay;
            // The overlay is set in onFinishInflate, so this must not be called before inflation
            // finishes or with a layout that lacks the overlay id.
            NullChecks.checkNotNull(graphicOverlay);
            synchronized (graphicOverlay.lock) {
                graphicOverlay.graphics.clear();
            }
            // postInvalidate schedules the redraw on the UI thread, so the cleared overlay
            // repaints even when this runs on another thread.
            graphicOverlay.postInvalidate();
            FrameProcessor previousProcessor = this.frameProcessor;
            if (previousProcessor != null) {
                previousProcessor.stop();
            }
            this.frameProcessor = frameProcessor;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        overlay = findViewById(R.id.text_camera_preview_graphic_overlay);
    }

    public final void startCamera() throws IOException {
        if (!startRequested || !surfaceAvailable) {
            return;
        }
        CameraSource source = this.cameraSource;
        if (source != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            NullChecks.checkExpression(holder, "surfaceView.holder");
            // Opens the camera only once and starts the frame processing thread.
            synchronized (source) {
                // A non-null camera means a start already happened, so later calls only redo the
                // layout request and overlay clearing.
                if (source.camera == null) {
                    Camera camera = source.createCamera();
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                    source.camera = camera;
                    Thread thread = new Thread(source.processingRunnable);
                    CameraSource.FrameProcessingRunnable runnable = source.processingRunnable;
                    synchronized (runnable.lock) {
                        // active is set and waiting threads are woken under the runnable's lock
                        // before the thread starts. This lock is taken inside the source's
                        // monitor.
                        runnable.active = true;
                        runnable.lock.notifyAll();
                    }
                    thread.start();
                    source.processingThread = thread;
                }
            }
        }
        // These steps run even when cameraSource is null, so a request made before a source exists
        // is consumed without opening a camera.
        requestLayout();
        com.pelnelio.scrocr.camerameter.textdetection.GraphicOverlay graphicOverlay = overlay;
        if (graphicOverlay != null) {
            synchronized (graphicOverlay.lock) {
                graphicOverlay.graphics.clear();
            }
            graphicOverlay.postInvalidate();
        }
        startRequested = false;
    }

    public final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public final void surfaceCreated(SurfaceHolder surface) {
            NullChecks.checkParameter(surface, "surface");
            surfaceAvailable = true;
            try {
                startCamera();
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder surface) {
            NullChecks.checkParameter(surface, "surface");
            surfaceAvailable = false;
        }

        @Override
        public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            NullChecks.checkParameter(holder, "holder");
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        float layoutAspectRatio;
        CameraSource source = cameraSource;

        // The source's size is cached in previewSize, so a later layout keeps the last known size
        // when the source is gone or has no size yet.
        if (source != null) {
            ImageSize availableSize = source.previewSize;
            if (availableSize != null) {
                previewSize = availableSize;
            }
        }

        if (previewSize != null) {
            ImageSize size = this.previewSize;
            int previewWidth = size.width;
            int previewHeight = size.height;
            Context context = getContext();
            NullChecks.checkExpression(context, "context");
            int orientation = context.getResources().getConfiguration().orientation;
            // In portrait the preview's height is divided by its width. Example: a 1280x720
            // preview gives 720/1280 = 0.5625, so a 1080-wide view wants 1080/0.5625 = 1920 pixels
            // of height.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutAspectRatio = (float) previewHeight / previewWidth;
            } else {
                layoutAspectRatio = (float) previewWidth / previewHeight;
            }
        } else {
            // Without a preview size the view's own ratio is used, so the computed height comes
            // back to about layoutHeight and the second branch applies.
            layoutAspectRatio = (layoutWidth) / (float) layoutHeight;
        }

        int layoutHeightNew = (int) (layoutWidth / layoutAspectRatio);
        // Example: in a 1080x1800 view the 1920-pixel preview is 120 pixels too tall, so
        // excessHeight is 60 and the preview children span -60 to 1860.
        if (layoutHeightNew > layoutHeight) {
            // Centers the taller preview vertically; the static overlay keeps the view's bounds.
            int excessHeight = (layoutHeightNew - layoutHeight) / 2;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getId() == R.id.static_overlay_container) {
                    child.layout(0, 0, layoutWidth, layoutHeight);
                } else {
                    child.layout(0, -excessHeight, layoutWidth, layoutHeight + excessHeight);
                }
            }
        } else {
            // A preview that fits is laid out from the top at its computed height. In a 1080x2400
            // view the children end at 1920, which leaves 480 pixels below.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).layout(0, 0, layoutWidth, layoutHeightNew);
            }
        }
        try {
            // Retrying here lets a start that was waiting for the surface or for layout go ahead.
            // An IOException is logged rather than thrown out of layout.
            startCamera();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }
}
