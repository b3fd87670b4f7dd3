/*
 * Hands the fragment's context to MediaPickerBase; Fragment.getContext returns null until the
 * fragment is attached.
 */
package app.mediapicker;

import androidx.fragment.app.Fragment;

public abstract class BaseLauncher extends MediaPickerBase {

    public BaseLauncher(Fragment fragment) {
        super(fragment.getContext());
    }

}
