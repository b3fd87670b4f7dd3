package app.viewbinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of layout/em_home_dashboard_fragment.xml: the EV home screen's module list (EvHomeFragment). */
public final class CoordinatorBinding implements ViewBinding {
    public final NestedScrollView root;
    public final NestedScrollView scrollView;
    public final View greetingGradientView;
    public final RecyclerView recyclerView;

    public CoordinatorBinding(NestedScrollView root, NestedScrollView scrollView, View greetingGradientView, RecyclerView recyclerView) {
        this.root = root;
        this.scrollView = scrollView;
        this.greetingGradientView = greetingGradientView;
        this.recyclerView = recyclerView;
    }

    /**
     * getRoot returns root, not scrollView; ViewBinding users attach the view returned here.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
