package app.reading;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.demo.kotlin.CameraXLivePreviewActivity;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.pelnelio.scm.application.GlobalAccess;

import app.image2.ImageSaveCallback;
import app.permission.PermissionGroups;
import notificationlisteners.ItemListener;

import java.util.List;

/**
 * Keeps the caller's scan listener and asks for camera permission before opening the meter reading
 * preview.
 */
public final class PermissionRequestCallback implements ItemListener {
    public final DynamicFormFragment fragment;

    public PermissionRequestCallback(DynamicFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(ImageSaveCallback imageSaveCallback) {
        r4.d_2.g(GlobalAccess.instance);
        // The listener is saved before the permission prompt so it is already set when the
        // captured image comes back through the fragment.
        this.fragment.meterScanListener = imageSaveCallback;
        r4.d_2.g(GlobalAccess.instance);
        PermissionGroups.PermissionRequester permissionRequester = PermissionGroups.requester;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        r4.d_2.i(requireActivity, "requireActivity()");
        permissionRequester.requestPermissions(requireActivity, PermissionGroups.cameraPermissions, new CameraPermissionListener(this.fragment));
    }

    public static final class CameraPermissionListener implements PermissionGroups.PermissionRequester.PermissionCallback {
        public final DynamicFormFragment fragment;

        public CameraPermissionListener(DynamicFormFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onDenied(List<PermissionDeniedResponse> list) {
            // Denial only shows a short toast; onItemSelected has to be called again to ask once
            // more.
            Toast.makeText(this.fragment.requireContext(), "Camera Permission Required", 0).show();
            r4.d_2.g(GlobalAccess.instance);
        }

        @Override
        public final void onGranted() {
            // Opens the live camera preview for reading the meter
            try {
                // A failure to start the preview is logged and swallowed, so the form stays open.
                Context context = this.fragment.requireActivity();
                context.startActivity(new Intent(context, CameraXLivePreviewActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
                r4.d_2.g(GlobalAccess.instance);
            }
            r4.d_2.g(GlobalAccess.instance);
        }
    }
}
