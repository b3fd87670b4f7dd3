/*
 * Shows a live camera preview with a scan-area frame drawn over it. When the capture button is
 * pressed, it turns the captured frame into an upright bitmap, cuts out the scan area, publishes
 * the result on the event bus and closes. onCreate first stores a rear-camera target resolution,
 * then builds a lifecycle-bound camera controller sized from it, wires the close, torch and
 * capture buttons, and waits for the camera provider. Once the provider arrives, the scan-area
 * graphic is added to the overlay one second later. A capture only yields a result once that
 * graphic exists, so an earlier press leaves the screen open.
 */
package com.google.mlkit.vision.demo.kotlin;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.l_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.annotation.KeepName;
import com.google.mlkit.vision.demo.CameraXViewModel;
import com.google.mlkit.vision.demo.GraphicOverlay;
import com.google.mlkit.vision.demo.R;
import com.google.mlkit.vision.demo.event_bus.EventBus;
import com.google.mlkit.vision.demo.kotlin.textdetector.ScanAreaGraphic;
import com.google.mlkit.vision.demo.preference.CameraXLivePreviewPreferenceFragment;
import com.google.mlkit.vision.demo.preference.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Live camera preview that captures a picture of the scan area. */
@KeepName
public final class CameraXLivePreviewActivity extends AppCompatActivity {

    /**
     * Created in onCreate and bound to this activity's lifecycle; captureScanArea takes pictures
     * through it and onOffFlash switches its torch, so both depend on onCreate having run first.
     */
    private LifecycleCameraController controller;
    @Nullable
    private ProcessCameraProvider cameraProvider;
    @Nullable
    private Preview previewUseCase;
    @Nullable
    private ImageAnalysis analysisUseCase;
    @Nullable
    private VisionProcessorBase<?> imageProcessor;
    private boolean needUpdateGraphicOverlayImageSourceInfo;

    /**
     * Always the rear lens here; onCreate uses it both for the selector and to read back the
     * rear-camera resolution stored just before.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private CameraSelector cameraSelector;

    private ImageCapture imageCapture;
    public Camera camera;

    private View flashButton;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);


        // Must run before the target resolution is read below, because it writes the rear-camera
        // resolution preference that the controller's preview size is taken from.
        setUpCameraXTargetAnalysisSizePreference(
            R.string.pref_key_camerax_rear_camera_target_resolution,
            CameraSelector.LENS_FACING_BACK);

        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();

        // The layout has to be set before findViewById, or the preview view and overlay lookups
        // return null.
        setContentView(R.layout.activity_vision_camerax_live_preview_scm);
        previewView = findViewById(R.id.preview_view);

        graphicOverlay = findViewById(R.id.graphic_overlay);

        // Create the controller
        controller = new LifecycleCameraController(this);

        // Get target resolution.
        Size targetResolution = PreferenceUtils.getCameraXTargetResolution(
            this, this.lensFacing);
        // Throws a NullPointerException when no target resolution is available, stopping onCreate
        // before the controller is configured.
        Intrinsics.checkNotNull(targetResolution);
        CameraController.OutputSize previewTargetSize = new CameraController.OutputSize(targetResolution);
        controller.setPreviewTargetSize(previewTargetSize);
        controller.bindToLifecycle(this);
        // Without a preview view the controller is still bound and configured, but no preview is
        // shown.
        if (previewView != null) {
            previewView.setController(controller);
        }
        // takePicture in captureScanArea relies on the IMAGE_CAPTURE flag set here; the controller
        // rejects captures when that use case is disabled.
        controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE | CameraController.IMAGE_ANALYSIS);
        controller.setTapToFocusEnabled(true);


        setListenerOnWidgets();


        Application application = getApplication();
        ViewModelProvider.AndroidViewModelFactory factory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        // LiveData delivers the provider on the main thread while this activity is active, and
        // each delivery schedules another scan-area graphic through onCameraProviderReady.
        new ViewModelProvider(this, factory).get(CameraXViewModel.class).getProcessCameraProvider().observe(this,
            provider -> onCameraProviderReady(this, provider));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public final void addOverlays() {
        // Handler() binds to the calling thread's looper, which is the main thread when reached
        // from the provider observer, so the graphic is added on the UI thread 1000 ms later.
        new Handler().postDelayed(() -> addScanAreaGraphic(this), 1000L);
    }

    public static void addScanAreaGraphic(CameraXLivePreviewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The field is set even when the overlay is null, so captureScanArea still sees a graphic;
        // it is only drawn when the overlay exists.
        activity.setScanAreaGraphic(new ScanAreaGraphic(activity.graphicOverlay));
        GraphicOverlay graphicOverlay = activity.graphicOverlay;
        if (graphicOverlay != null) {
            graphicOverlay.add(activity.getScanAreaGraphic());
        }
    }

    public static void onCameraProviderReady(CameraXLivePreviewActivity activity, ProcessCameraProvider provider) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.cameraProvider = provider;
        activity.addOverlays();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        super.onSaveInstanceState(bundle);
    }

    /**
     * Asks the camera for its SurfaceTexture output sizes for the given lens and stores the first
     * one, as text, under previewSizePrefKey. When the characteristics are unavailable it uses a
     * fixed list of square sizes instead, so "2000x2000" is stored.
     */
    private void setUpCameraXTargetAnalysisSizePreference(int previewSizePrefKey, int lensFacing) {
        String[] entries;
        CameraCharacteristics cameraCharacteristics =
            CameraXLivePreviewPreferenceFragment.getCameraCharacteristics(this, lensFacing);
        if (cameraCharacteristics != null) {
            StreamConfigurationMap map =
                cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Throws if the characteristics carry no stream configuration map.
            Intrinsics.checkNotNull(map);
            Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
            entries = new String[outputSizes.length];
            int index = 0;
            for (Size size : outputSizes) {
                // Size.toString gives the "WIDTHxHEIGHT" form, e.g. "1920x1080", the same shape as
                // the fallback entries.
                entries[index] = size.toString();
                index += 1;
            }
        } else {
            entries = new String[]{
                "2000x2000",
                "1600x1600",
                "1200x1200",
                "1000x1000",
                "800x800",
                "600x600",
                "400x400",
                "200x200",
                "100x100",
            };
        }

        // ArraysKt.first throws NoSuchElementException if the camera reports no output sizes.
        PreferenceUtils.saveString(
            this, previewSizePrefKey, kotlin.collections.ArraysKt.first(entries));
    }
    private PreviewView previewView;

    GraphicOverlay graphicOverlay;
    public ScanAreaGraphic scanAreaGraphic;

    private ImageAnalysis imageAnalyzer;

    private void setListenerOnWidgets() {
        findViewById(R.id.close_button).setOnClickListener(view -> onCloseClick(this, view));

        View flashButton = findViewById(R.id.flash_button);
        flashButton.setOnClickListener(view -> onFlashClick(this, view));
        this.flashButton = flashButton;
        ImageButton captureButton = findViewById(R.id.camerabutton);
        captureButton.setOnClickListener(view -> captureScanArea(this, view));


    }

    /**
     * Requests one picture, delivered on the main thread. The callback builds a bitmap from the
     * frame, rotates it upright and hands it to the scan-area graphic for cropping before
     * publishing.
     */
    public static void captureScanArea(CameraXLivePreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Capture from the controller.
        activity.controller.takePicture(ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(ImageProxy image) {
                Intrinsics.checkNotNullParameter(image, "image");
                Bitmap bitmap = null;
                // For a JPEG frame that passes the helper check, the bitmap comes straight from
                // the helper. Otherwise, bytes are built below according to the frame's format.
                if (image.getFormat() == ImageFormat.JPEG && l_2.c(image)) {
                    bitmap = l_2.a(l_2.b(image), image.getCropRect());
                } else {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    if (format != Bitmap.CompressFormat.JPEG) {
                        throw new IllegalArgumentException("Currently only JPEG is supported.");
                    }
                    byte[] data;
                    int imageFormat = image.getFormat();
                    if (imageFormat == ImageFormat.YUV_420_888) {
                        // Convert the YUV planes to NV21, then compress to JPEG.
                        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
                        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
                        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];
                        ByteBuffer yBuffer = yPlane.getBuffer();
                        ByteBuffer uBuffer = uPlane.getBuffer();
                        ByteBuffer vBuffer = vPlane.getBuffer();
                        // Rewinding makes every copy start at the plane's first byte even if the
                        // buffer was read before.
                        yBuffer.rewind();
                        uBuffer.rewind();
                        vBuffer.rewind();
                        int ySize = yBuffer.remaining();
                        // NV21 holds the Y bytes followed by one V and one U byte per 2x2 block,
                        // so width*height/2 more; e.g. 640x480 with a 307200-byte Y plane gives
                        // 153600 + 307200 = 460800 bytes.
                        byte[] nv21 = new byte[image.getHeight() * image.getWidth() / 2 + ySize];
                        int position = 0;
                        int height = image.getHeight();
                        for (int row = 0; row < height; row++) {
                            // Copies width bytes per row, then jumps over row padding. With width
                            // 640 and row stride 704, row 0 ends at 640, rowStart is 0, and the
                            // next row is read from 704. The cap at ySize keeps the last jump
                            // inside the buffer.
                            yBuffer.get(nv21, position, image.getWidth());
                            position += image.getWidth();
                            int rowStart = yBuffer.position() - image.getWidth();
                            yBuffer.position(Math.min(ySize, yPlane.getRowStride() + rowStart));
                        }
                        int chromaHeight = image.getHeight() / 2;
                        int chromaWidth = image.getWidth() / 2;
                        int vRowStride = vPlane.getRowStride();
                        int uRowStride = uPlane.getRowStride();
                        int vPixelStride = vPlane.getPixelStride();
                        int uPixelStride = uPlane.getPixelStride();
                        byte[] vLine = new byte[vRowStride];
                        byte[] uLine = new byte[uRowStride];
                        // Each chroma row is read whole, up to its row stride or whatever remains,
                        // then sampled every pixelStride bytes. V is written before U, as NV21
                        // requires; with pixelStride 2, bytes 0, 2, 4… of each line are used.
                        for (int row = 0; row < chromaHeight; row++) {
                            vBuffer.get(vLine, 0, Math.min(vRowStride, vBuffer.remaining()));
                            uBuffer.get(uLine, 0, Math.min(uRowStride, uBuffer.remaining()));
                            int vIndex = 0;
                            int uIndex = 0;
                            for (int col = 0; col < chromaWidth; col++) {
                                nv21[position++] = vLine[vIndex];
                                nv21[position++] = uLine[uIndex];
                                vIndex += vPixelStride;
                                uIndex += uPixelStride;
                            }
                        }
                        int width = image.getWidth();
                        int imageHeight = image.getHeight();
                        // When the helper check passes, only the image's crop rect is compressed;
                        // otherwise the whole frame is, always at quality 100.
                        Rect cropRect = l_2.c(image) ? image.getCropRect() : null;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (new YuvImage(nv21, ImageFormat.NV21, width, imageHeight, null)
                                .compressToJpeg(cropRect == null ? new Rect(0, 0, width, imageHeight) : cropRect, 100, stream)) {
                            data = stream.toByteArray();
                        } else {
                            // A failed compression leaves data null, so no bitmap is decoded and
                            // nothing is published.
                            data = null;
                        }
                    } else if (imageFormat == ImageFormat.JPEG) {
                        // The cropped bitmap is re-encoded as JPEG at quality 100 and recycled in
                        // the finally block, so its memory is released even if compress throws.
                        data = l_2.b(image);
                        if (l_2.c(image)) {
                            Bitmap cropped = l_2.a(data, image.getCropRect());
                            if (cropped != null) {
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    if (!cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                                        data = null;
                                    } else {
                                        data = stream.toByteArray();
                                    }
                                } finally {
                                    cropped.recycle();
                                }
                            } else {
                                data = null;
                            }
                        }
                    } else {
                        // Any other frame format yields no data, and therefore no result.
                        data = null;
                    }
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                }
                Bitmap rotated = null;
                if (bitmap != null) {
                    // The frame's rotation degrees turn the bitmap upright; e.g. 90 turns a
                    // 4000x3000 frame into 3000x4000.
                    rotated = activity.rotate(
                        bitmap, image.getImageInfo().getRotationDegrees());
                }

                // Closes the frame once its bytes live in the bitmap, whether or not a bitmap was
                // produced.
                image.close();
                if (rotated != null && activity.scanAreaGraphic != null) {
                    GraphicOverlay graphicOverlay = activity.graphicOverlay;
                    Intrinsics.checkNotNull(graphicOverlay);
                    // Ratio of picture height to overlay height, e.g. a 1920 px tall bitmap over a
                    // 1280 px overlay gives 1.5. It is passed with the bitmap to getScannedBitmap.
                    float proportion = rotated.getHeight() / (float) graphicOverlay.getHeight();
                     // The cropped result is published on channel 9 and the activity closes. This
                     // only happens after a bitmap was produced and the scan area was added;
                     // otherwise the screen remains open for another try.
                     EventBus.INSTANCE.publish(9, activity.getScanAreaGraphic().getScannedBitmap(rotated, proportion));
                     activity.finish();
                }
            }

            @Override
            public void onError(ImageCaptureException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
            }
        });
    }

    /**
     * Builds a new bitmap through a rotation matrix, with filtering on; any non-zero rotation
     * produces a fresh bitmap whose bounds fit the rotated image.
     */
    public final Bitmap rotate(Bitmap bitmap, float rotationDegrees) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(this, 0, 0,…th, height, matrix, true)");
        return rotated;
    }

    public static void onCloseClick(CameraXLivePreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static void onFlashClick(CameraXLivePreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onOffFlash();
    }
    /**
     * Toggles from the button's selected state, keeping that state in step with the torch. When
     * the button is null, the else branch runs, so the torch is switched on.
     */
    private void onOffFlash() {
        if (flashButton != null && flashButton.isSelected()) {
            if (flashButton != null) {
                flashButton.setSelected(false);
            }
            controller.enableTorch(false);
        } else {
            if (flashButton != null) {
                flashButton.setSelected(true);
            }
            controller.enableTorch(true);
        }
    }
    /**
     * Throws UninitializedPropertyAccessException until addScanAreaGraphic has set the field;
     * captureScanArea checks the field first, so it never reaches the throw.
     */
    public final ScanAreaGraphic getScanAreaGraphic() {
        ScanAreaGraphic scanAreaGraphic = this.scanAreaGraphic;
        if (scanAreaGraphic != null) {
            return scanAreaGraphic;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scanAreaGraphic");
        throw null;
    }

    public final void setScanAreaGraphic(ScanAreaGraphic scanAreaGraphic) {
        Intrinsics.checkNotNullParameter(scanAreaGraphic, "<set-?>");
        this.scanAreaGraphic = scanAreaGraphic;
    }




    /**
     * Throws UninitializedPropertyAccessException unless setCamera has been called first.
     */
    public final Camera getCamera() {
        Camera camera = this.camera;
        if (camera != null) {
            return camera;
        }
        Intrinsics.throwUninitializedPropertyAccessException("camera");
        throw null;
    }




    public final void setCamera(Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "<set-?>");
        this.camera = camera;
    }
}
