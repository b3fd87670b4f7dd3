/*
 * Handles the three actions offered on each efficiency tip item for an EducationalTipsFragment.
 * Add-to-goal and share only show a snackbar with the tip's loremText inside the fragment's
 * container view. Viewing detail packs the tip into a Bundle through TipDetailFragment and sends
 * it to the fragment's communication listener as an EFFICIENCY_TIP_DETAIL event.
 */
package app.demandresponse;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.karumi.dexter.R;

import app.base2.BasePickerFragment;
import app.billing.model.SettingsState;
import app.callbacks2.EventListener;
import app.clicks2.EfficiencyTipItemAdapterDelegate;
import app.util2.CustomSnackbar;
import kotlin.jvm.internal.Intrinsics;

public final class TipActionListener implements EfficiencyTipItemAdapterDelegate.TipClickListener {
    public final EducationalTipsFragment owner;

    public TipActionListener(EducationalTipsFragment educationalTipsFragment) {
        this.owner = educationalTipsFragment;
    }

    @Override
    public final void onAddToGoalClick(SettingsState settingsState) {
        // The container comes from the fragment's cached view lookup. The null check throws if the
        // lookup returns null, for example when the view has not been created.
        CoordinatorLayout container = (CoordinatorLayout) this.owner.findViewCached(R.id.container);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        CustomSnackbar.SnackbarUtils.showMessage(container, "Add to Goal: " + settingsState.loremText);
    }

    @Override
    public final void onShareClick(SettingsState settingsState) {
        CoordinatorLayout container = (CoordinatorLayout) this.owner.findViewCached(R.id.container);
        Intrinsics.checkNotNullExpressionValue(container, "container");
        CustomSnackbar.SnackbarUtils.showMessage(container, "Share Tip: " + settingsState.loremText);
    }

    @Override
    public final void onViewDetailClick(SettingsState settingsState) {
        BasePickerFragment fragment = this.owner;
        EventListener commListener = fragment.getCommListener();
        // With no communication listener set, the detail click is dropped without any feedback.
        if (commListener != null) {
            commListener.onEvent("EFFICIENCY_TIP_DETAIL", TipDetailFragment.Companion.toBundle(settingsState));
        }
    }
}
