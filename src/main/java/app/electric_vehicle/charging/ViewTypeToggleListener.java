/*
 * Handles clicks chosen by index. Index 0 switches the charging-station screen between its map and
 * list children, and any other index restarts the location request. The switch rewrites the
 * fragment's viewMode, updates the toggle icon, then calls showSelectedView, which reads viewMode
 * to pick the child.
 */
package app.electric_vehicle.charging;

import android.view.View;
import android.widget.TextView;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import checks.NullChecks;
import enums.UnboxedEnums;
import app.util2.AppUtils;
import kotlin.NoWhenBranchMatchedException;

public final class ViewTypeToggleListener implements View.OnClickListener {

    public final int index;
    public final EvChargingStationsFragment fragment;

    private static void toggleViewType(EvChargingStationsFragment fragment, View it) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        // Switches between the map and list presentations.
        switch (UnboxedEnums.ordinal(fragment.viewMode)) {
            case 0: {
                fragment.viewMode = 2;
                break;
            }
            case 1: {
                fragment.viewMode = 1;
                break;
            }
            default: {
                // Any ordinal other than 0 or 1 throws here, before the mode or icon change.
                throw new NoWhenBranchMatchedException();
            }
        }
        // The icon shows the other presentation: when ordinal 0 shows the map it displays the
        // bullet-list icon, and when ordinal 1 shows the list it displays the map icon. A missing
        // icon view is skipped.
        switch (UnboxedEnums.ordinal(fragment.viewMode)) {
            case 0: {
                TextView iconTextView = (IconTextView) fragment.findCachedView(R.id.iconViewType);
                if (iconTextView == null) break;
                iconTextView.setText(AppUtils.getResourceText(R.string.scm_icon_bullet_list));
                break;
            }
            case 1: {
                TextView iconTextView = (IconTextView) fragment.findCachedView(R.id.iconViewType);
                if (iconTextView == null) break;
                iconTextView.setText(AppUtils.getResourceText(R.string.scm_map_type));
            }
        }
        // Runs after viewMode is written, so showSelectedView shows the child for the new mode.
        fragment.showSelectedView();
    }

    /**
     * Used as the retry action of LocationResultListener's snackbar.
     */
    private static void retryLocation(EvChargingStationsFragment fragment, View it) {
        NullChecks.checkParameterIsNotNull(fragment, "this$0");
        fragment.requestLocation();
    }

    @Override
    public final void onClick(View view) {
        // Index 0 toggles the view, and every other index retries the location request.
        switch (index) {
            case 0: {
                ViewTypeToggleListener.toggleViewType(this.fragment, view);
                break;
            }
            default: {
                ViewTypeToggleListener.retryLocation(this.fragment, view);
            }
        }
    }

    public ViewTypeToggleListener(EvChargingStationsFragment evChargingStationsFragment, int n2) {
        index = n2;
        fragment = evChargingStationsFragment;
    }
}
