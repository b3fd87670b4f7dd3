package callbacks;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.base2.ToolbarViews;

/**
 * Runs after the app bar has been laid out (ToolbarViews, kind 19): gives the app bar the
 * elevation the toolbar model holds in marginBottom.
 */
public final class DeferredToolbarUpdate implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DeferredToolbarUpdate(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The casts do not check kind: this runnable must be built with an app bar view and a
        // ToolbarConfig.
        View appBarLayout = (View) this.target;
        ToolbarViews.ToolbarConfig model = (ToolbarViews.ToolbarConfig) this.payload;
        // marginBottom is taken as the elevation, in pixels as setElevation expects.
        ViewCompat.setElevation(appBarLayout, model.marginBottom);
    }
}
