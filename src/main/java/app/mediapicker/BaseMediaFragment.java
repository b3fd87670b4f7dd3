/*
 * Fragment base that owns a per-view cache and routes configuration changes to one abstract hook.
 */
package app.mediapicker;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public abstract class BaseMediaFragment extends Fragment {

    public LinkedHashMap cache = new LinkedHashMap<>();

    public void clearCache() {
        cache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied when the view is destroyed, so entries do not carry over to a later view of the
        // same fragment instance.
        clearCache();
    }

    public abstract void onConfigurationUpdated();

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigurationUpdated();
    }
}
