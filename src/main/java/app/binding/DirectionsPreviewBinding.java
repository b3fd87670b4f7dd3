package app.binding;

import android.view.View;

import app.viewbinding.BindingHolder;

/**
 * The views of the trip directions preview (layout em_preview_trip_direction_fragment, kind 18):
 * the root, the route sheet's binding, and the back button with its arrow.
 */
public final class DirectionsPreviewBinding {
    public final View rootView;
    /**
     * Declared as Object although the constructor accepts only a BindingHolder, so reading it as
     * one needs a cast.
     */
    public final Object emDirectionsSelected;
    public final View ivBack;
    public final View ivBackArrow;
    public final int kind;

    public DirectionsPreviewBinding(View rootView, BindingHolder emDirectionsSelected, View ivBack, View ivBackArrow, int kind) {
        this.rootView = rootView;
        this.emDirectionsSelected = emDirectionsSelected;
        this.ivBack = ivBack;
        this.ivBackArrow = ivBackArrow;
        this.kind = kind;
    }

    public View getRoot() {
        return rootView;
    }
}
