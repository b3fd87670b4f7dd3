package com.google.mlkit.vision.demo.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Size;

import androidx.camera.core.CameraSelector;

import com.google.mlkit.vision.demo.R;

/** The camera and text-recognition settings of the live preview, kept in the default preferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void saveString(Context context, int prefKeyId, String value) {
        // apply() makes the value readable at once and writes it to disk in the background.
        preferences(context).edit().putString(context.getString(prefKeyId), value).apply();
    }

    /** The analysis size chosen for the camera facing this way ("WIDTHxHEIGHT"), or null if none is set. */
    public static Size getCameraXTargetResolution(Context context, int lensFacing) {
        // Any lens other than the back camera, whether front or external, reads the front camera's
        // key.
        int prefKeyId = lensFacing == CameraSelector.LENS_FACING_BACK
                ? R.string.pref_key_camerax_rear_camera_target_resolution
                : R.string.pref_key_camerax_front_camera_target_resolution;
        // A missing key gives null here, and null skips the parse below.
        String value = preferences(context).getString(context.getString(prefKeyId), null);
        try {
            // Size.parseSize takes "WIDTHxHEIGHT" or "WIDTH*HEIGHT", so "640x480" gives 640 by
            // 480.
            return value == null ? null : Size.parseSize(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean shouldGroupRecognizedTextInBlocks(Context context) {
        // This flag and the two below read as false until they are set.
        return preferences(context).getBoolean(context.getString(R.string.pref_key_group_recognized_text_in_blocks), false);
    }

    public static boolean showLanguageTag(Context context) {
        return preferences(context).getBoolean(context.getString(R.string.pref_key_show_language_tag), false);
    }

    public static boolean shouldShowTextConfidence(Context context) {
        return preferences(context).getBoolean(context.getString(R.string.pref_key_show_text_confidence), false);
    }
}
