package com.google.mlkit.vision.demo.preference;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.Nullable;

/** The CameraX live preview's settings: finds the characteristics of the camera facing a given way. */
public final class CameraXLivePreviewPreferenceFragment {
    private CameraXLivePreviewPreferenceFragment() {
    }

    /** The characteristics of the first camera with this lens facing, or null if there is none. */
    @Nullable
    public static CameraCharacteristics getCameraCharacteristics(Context context, int lensFacing) {
        // Every camera id is checked in the order getCameraIdList() returns them. A camera whose
        // facing is unknown is skipped.
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Unboxed comparison with a LENS_FACING constant such as
                // CameraCharacteristics.LENS_FACING_BACK.
                if (facing != null && facing == lensFacing) {
                    return characteristics;
                }
            }
        } catch (CameraAccessException e) {
            // no camera can be read: none is found
        }
        // Returned both when no camera matches and when the camera service throws
        // CameraAccessException, so callers can't tell the two apart.
        return null;
    }
}
