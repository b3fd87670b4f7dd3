/*
 * Starts the meter-reading camera flow for a DynamicFormFragment. The supplied ImageSaveCallback
 * is stored as the fragment's meterScanListener, and then the camera permission group is
 * requested. On grant, the nested listener launches CameraXLivePreviewActivity; on denial, it
 * shows a short toast. The stored listener is the one the fragment's meter-image handling later
 * calls with the saved path.
 */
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
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestCallback implements ItemListener {
    public final DynamicFormFragment fragment;

    public PermissionRequestCallback(DynamicFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(ImageSaveCallback imageSaveCallback) {
        // These non-null checks on GlobalAccess.instance only throw NullPointerException when it
        // is unset and have no other effect.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        // The listener is set before the permission request, so it stays in place even when
        // permission is denied.
        this.fragment.meterScanListener = imageSaveCallback;
        Intrinsics.checkNotNull(GlobalAccess.instance);
        PermissionGroups.PermissionRequester permissionRequester = PermissionGroups.requester;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        permissionRequester.requestPermissions(requireActivity, PermissionGroups.cameraPermissions, new CameraPermissionListener(this.fragment));
    }

    public static final class CameraPermissionListener implements PermissionGroups.PermissionRequester.PermissionCallback {
        public final DynamicFormFragment fragment;

        public CameraPermissionListener(DynamicFormFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onDenied(List<PermissionDeniedResponse> list) {
            Toast.makeText(this.fragment.requireContext(), "Camera Permission Required", Toast.LENGTH_SHORT).show();
            Intrinsics.checkNotNull(GlobalAccess.instance);
        }

        @Override
        public final void onGranted() {
            // Opens the live camera preview for reading the meter
            try {
                // requireActivity sits inside the try, so a detached fragment or a failed activity
                // start is caught and printed instead of crashing.
                Context context = this.fragment.requireActivity();
                context.startActivity(new Intent(context, CameraXLivePreviewActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
                Intrinsics.checkNotNull(GlobalAccess.instance);
            }
            Intrinsics.checkNotNull(GlobalAccess.instance);
        }
    }
}
