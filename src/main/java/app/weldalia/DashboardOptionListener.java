/*
 * On each chosen option it stores the item in the fragment's selectedOption, then passes the
 * item's value to refreshService.
 */
package app.weldalia;

import com.pelnelio.scm.application.chooser.OptionItem;

import options.OptionSelectListener;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardOptionListener implements OptionSelectListener {

    public final DashboardFragment fragment;

    public DashboardOptionListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");
        this.fragment.selectedOption = optionItem;
        String value = optionItem.getValue();
        // A null value still updates the selection but triggers no refresh.
        if (value != null) {
            this.fragment.refreshService(value);
        }
    }
}
