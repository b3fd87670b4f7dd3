package app.station.details;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.tatapower.R;

/**
 * Holds only the app bar.
 */
public final class AppBarBinding {

    public final AppBarLayout appBarLayout;

    /**
     * Stores the reference as given, without any null check.
     */
    public AppBarBinding(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /** Finds the app bar (id appBarLayout) inside the given screen view. */
    public static AppBarBinding bind(View view) {
        return new AppBarBinding((AppBarLayout) view.findViewById(R.id.appBarLayout));
    }
}
