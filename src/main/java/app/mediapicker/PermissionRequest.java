/*
 * PermissionHelper callback for the camera permission flow of MediaPickerActivity. Both request
 * and retry issue the same system request under code 103. A grant opens the camera, and a denial
 * shows a snackbar whose action is a PermissionRationaleAction built with code 1.
 */
package app.mediapicker;

import android.app.Activity;

import com.pelnelio.mediapicker.ui.imagepicker.MediaPickerActivity;
import com.pelnelio.mediapicker.widget.SnackBarView;
import com.pelnelio.tatapower.R;

import app.model.PermissionHelper;

public final class PermissionRequest implements PermissionHelper.PermissionCallback {

    public final MediaPickerActivity activity;
    public final String[] permissions;

    public PermissionRequest(final MediaPickerActivity activity, final String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onRequest() {
        Activity activity = this.activity;
        String[] permissions = this.permissions;
        // The answer arrives in the activity's onRequestPermissionsResult under this request code,
        // so that handler must match 103.
        activity.requestPermissions(permissions, 103);
    }

    @Override
    public void onRetry() {
        Activity activity = this.activity;
        String[] permissions = this.permissions;
        // Identical to onRequest: a retry simply asks the system again.
        activity.requestPermissions(permissions, 103);
    }

    @Override
    public void onGranted() {
        this.activity.openCamera();
    }

    @Override
    public void onDenied() {
        ((SnackBarView) this.activity._$_findCachedViewById(R.id.snackbar)).show(R.string.imagepicker_msg_no_camera_permission, new PermissionRationaleAction(this.activity, 1));
    }

}
