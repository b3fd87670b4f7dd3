/*
 * Handles clicks on tip rows for an EfficiencyTipsFragment: add-to-goal shows a snackbar with the
 * tip's text, view-detail forwards an event carrying the tip as a bundle, and share does nothing.
 */
package app.demandresponse;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base2.BasePickerFragment;
import app.billing.model.SettingsState;
import app.callbacks2.EventListener;
import app.clicks2.EfficiencyTipItemAdapterDelegate;
import app.util2.CustomSnackbar;

import com.karumi.dexter.R;

public final class TipsAdapterListener implements EfficiencyTipItemAdapterDelegate.TipClickListener {
    public final EfficiencyTipsFragment owner;

    @Override
    public final void onAddToGoalClick(SettingsState settingsState) {
        // The container is looked up through the fragment's view cache, which yields null when the
        // fragment has no view.
        CoordinatorLayout layout = (CoordinatorLayout) this.owner.findCachedView(R.id.container);
        CustomSnackbar.Companion.showMessage(layout, "Add to Goal: " + settingsState.loremText);
    }

    @Override
    public final void onViewDetailClick(SettingsState settingsState) {
        BasePickerFragment fragment = this.owner;
        EventListener commListener = fragment.getCommListener();
        // Without a communication listener the click is dropped; otherwise the host receives
        // "EFFICIENCY_TIP_DETAIL" with a bundle built from the tip.
        if (commListener != null) {
            commListener.onEvent("EFFICIENCY_TIP_DETAIL", TipDetailFragment.Companion.toBundle(settingsState));
        }
    }

    public TipsAdapterListener(EfficiencyTipsFragment efficiencyTipsFragment) {
        this.owner = efficiencyTipsFragment;
    }

    @Override
    public final void onShareClick(SettingsState settingsState) {
    }
}
