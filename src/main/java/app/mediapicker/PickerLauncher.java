/*
 * Starts the picker from a fragment, choosing between the gallery screen and the camera screen by
 * the inherited config's cameraMode. Both paths pass the config as the "MediaPickerConfig" extra
 * and start through the fragment. The result is therefore delivered to that fragment's
 * onActivityResult under config.requestCode.
 */
package app.mediapicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelnelio.mediapicker.ui.camera.CameraActivity;
import com.pelnelio.mediapicker.ui.imagepicker.MediaPickerActivity;

public final class PickerLauncher extends BaseLauncher {

    public final Fragment fragment;

    public PickerLauncher(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    public final void launch() {

        Intent intent;

        // The gallery screen is used when cameraMode is false.
        if(!config.cameraMode) {
            intent = new Intent(fragment.getActivity(), MediaPickerActivity.class);
            intent.putExtra("MediaPickerConfig", config);
        } else {
            intent = new Intent(fragment.getActivity(), CameraActivity.class);
            intent.putExtra("MediaPickerConfig", config);
            // The camera path suppresses the launch animation twice: with this flag and with
            // overridePendingTransition below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        int requestCode = config.requestCode;
        if (requestCode == 100) {
            requestCode = 100;
        }
        if(!config.cameraMode) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            // getActivity is null once the fragment is detached, so the transition override is
            // guarded.
            if(fragment.getActivity() != null) {
                fragment.getActivity().overridePendingTransition(0,0);
            }
            fragment.startActivityForResult(intent, requestCode);
        }

    }

}
