package com.pelnelio.scm.application.widget.bottomnavigation;

import android.view.View;

/**
 * Applies the bottom navigation's cell widths again after a layout pass that changed its width, so
 * the items keep sharing the bar evenly.
 */
public final class CellWidthLayoutListener implements View.OnLayoutChangeListener {
    private final SCMBottomNavigationView navigationView;

    public CellWidthLayoutListener(SCMBottomNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width re-spreads the cells; height or position changes are ignored.
        if (right - left != oldRight - oldLeft) {
            // The width is recalculated before it is applied to the cells.
            navigationView.recalculateCellWidth();
            navigationView.updateCellWidths();
        }
    }
}
