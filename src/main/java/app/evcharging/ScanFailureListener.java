/*
 * Failure listener for tasks started by the map fragment; both branches show a short toast. Id 0
 * first turns ML Kit errors into localized messages. Any other id shows the exception message as
 * is.
 */
package app.evcharging;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.common.MlKitException;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScanFailureListener implements OnFailureListener {

    public final int $r8$classId;
    public final MapFragment f$0;

    public ScanFailureListener(MapFragment evConnectorFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = evConnectorFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.$r8$classId) {
            case 0:
                MapFragment evConnectorFragment = this.f$0;
                MapFragment.Companion companion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(evConnectorFragment, "this$0");
                Context requireContext = evConnectorFragment.requireContext();
                String exc2 = exc.getMessage();
                // Exceptions other than MlKitException keep getMessage, which may be null.
                if (exc instanceof MlKitException) {
                    int errorCode = ((MlKitException) exc).getErrorCode();
                    // Error code 202 maps to the camera-permission string and 203 to the
                    // app-name-unavailable string. Any other code gets the default message
                    // formatted with the exception.
                    exc2 = errorCode != 202 ? errorCode != 203 ? evConnectorFragment.getString(R.string.error_default_message, new Object[]{exc}) : evConnectorFragment.getString(R.string.error_app_name_unavailable) : evConnectorFragment.getString(R.string.error_camera_permission_not_granted);
                }
                Toast.makeText(requireContext, exc2, Toast.LENGTH_SHORT).show();
                return;
            default:
                MapFragment fragment = this.f$0;
                MapFragment.Companion companion2 = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No error-code mapping in this branch; the raw message is shown.
                Toast.makeText(fragment.requireContext(), exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
