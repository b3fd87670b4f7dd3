package bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of a screen found at creation, one class for several layouts told apart by kind. For
 * the EV home chargers sheet (em_home_fragment, kind 13): the empty state, the connectors block,
 * its list and the pull-to-refresh layout.
 */
public final class Builder {
    public final CoordinatorLayout coordinatorRoot;
    /**
     * noConnectors is typed Object, unlike the other views, so its user must cast it to the type
     * the layout of kind gives it.
     */
    public final Object noConnectors;
    public final View connectorsLayout;
    public final View connectorsList;
    public final View refreshLayout;
    public final int kind;

    /**
     * Only the root is typed; the other views belong to the layout of kind and are used only after
     * checking it.
     */
    public Builder(CoordinatorLayout root, Object noConnectors, View connectorsLayout, View connectorsList, View refreshLayout, int kind) {
        this.coordinatorRoot = root;
        this.noConnectors = noConnectors;
        this.connectorsLayout = connectorsLayout;
        this.connectorsList = connectorsList;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }

    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }
}
