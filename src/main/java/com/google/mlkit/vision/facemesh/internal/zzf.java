/*
 * Converts a FaceMeshDetectorOptions into a KeyWrapper by mapping the options' integer mode code
 * onto a DetectionMode set on a fresh OptionsBuilder.
 */
package com.google.mlkit.vision.facemesh.internal;

import core.DetectionMode;
import app.core.KeyWrapper;

import executor.OptionsBuilder;

import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions;

public final class zzf {
    public static KeyWrapper zza(FaceMeshDetectorOptions options) {
        OptionsBuilder builder = new OptionsBuilder();
        switch (options.zza()) {
            case 0:
                builder.mode = DetectionMode.BOUNDING_BOX_ONLY;
                break;
            case 1:
                builder.mode = DetectionMode.FACE_MESH;
                break;
            // Codes other than 0 and 1 map to UNKNOWN instead of failing, so any code still yields
            // a wrapper.
            default:
                builder.mode = DetectionMode.UNKNOWN;
                break;
        }
        return new KeyWrapper(builder);
    }
}
