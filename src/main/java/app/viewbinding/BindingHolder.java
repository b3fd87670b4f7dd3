package app.viewbinding;

import android.view.View;

/**
 * The views of a bottom sheet found at creation: its root and four children. For the trip
 * directions preview's route sheet (kind 7) these are the continue button, the choose-route row,
 * the sheet card and the routes list.
 */
public final class BindingHolder {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    /**
     * The four views keep their meaning only for one kind, so check kind before casting and using
     * them.
     */
    public BindingHolder(View root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }
}
