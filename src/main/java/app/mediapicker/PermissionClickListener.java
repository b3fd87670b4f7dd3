/*
 * Click handler whose behaviour is chosen by the action code given at construction. Action 0 asks
 * for the camera permission through PermissionHelper, with a PermissionRequest as the callback.
 * Every other value opens this app's details page in the system settings.
 */
package app.mediapicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelnelio.mediapicker.ui.imagepicker.MediaPickerActivity;

import app.model.PermissionHelper;

public final class PermissionClickListener implements View.OnClickListener {

    public final int action;
    public final MediaPickerActivity activity;

    public PermissionClickListener(final MediaPickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:  {
                MediaPickerActivity activity = this.activity;
                // The same one-permission array goes to PermissionRequest, which asks for it again
                // when the helper calls onRequest or onRetry.
                String[] permissions = {"android.permission.CAMERA"};
                PermissionHelper.requestPermission(activity, "android.permission.CAMERA", new PermissionRequest(activity, permissions));
                return;
            }
            default: {
                MediaPickerActivity activity = this.activity;
                // The package Uri built from the app's own package name selects which app's
                // details page opens.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
                intent.addCategory("android.intent.category.DEFAULT");
                // NEW_TASK lets the settings screen start in its own task rather than inside the
                // picker's.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
