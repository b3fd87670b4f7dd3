package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of an empty-state block included in a screen (em_home_fragment's clNoConnectors): its root only. */
public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        // The view must be the block's ConstraintLayout root itself, or the cast throws
        // ClassCastException.
        return new EmptyStateBinding((ConstraintLayout) view);
    }
}
