/*
 * Option picker callback for the energy usage data screen. It stores the chosen item as the
 * fragment's selectedOption and shows the item's title and subtitle, joined by a space, in the
 * meter subtitle view.
 */
package app.usage6;

import android.widget.TextView;

import app.ui.options.OptionSelectListener;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedOptionListener implements OptionSelectListener {
    public final EnergyUsageDataFragment fragment;

    public SelectedOptionListener(EnergyUsageDataFragment rv) {
        this.fragment = rv;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");
        EnergyUsageDataFragment fragment = this.fragment;
        // The cast throws ClassCastException if the picker passes an OptionItem that is not an
        // OptionItemImpl.
        fragment.selectedOption = (OptionItemImpl) optionItem;
        OptionItemImpl selected = fragment.selectedOption;
        Intrinsics.checkNotNull(selected);
        String title = selected.getTitle();
        OptionItemImpl selected2 = fragment.selectedOption;
        Intrinsics.checkNotNull(selected2);
        String text = title + " " + selected2.getSubtitle();
        TextView textView = fragment.selectMeterSubtitle;
        // If the subtitle view is gone, the selection is still stored but nothing is displayed.
        // For title "Meter 1" and subtitle "Home" the text is "Meter 1 Home".
        if (textView != null) {
            textView.setText(text);
        }
    }
}
