package app.station.details;

import com.google.android.material.appbar.AppBarLayout;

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
}
