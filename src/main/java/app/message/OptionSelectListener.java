/*
 * Keeps a single period selection on the filter screen: each chosen option replaces whatever was
 * selected before, and the period list is redrawn if its adapter exists.
 */
package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;


public final class OptionSelectListener implements app.ui.options.OptionSelectListener {
    public final MessageFilterFragment owner;

    public OptionSelectListener(MessageFilterFragment appState) {
        this.owner = appState;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        // Clearing first means the selection never holds more than one option.
        this.owner.getSelectedPeriodOptions().clear();
        this.owner.getSelectedPeriodOptions().add(optionItem);
        RecyclerView.Adapter adapter = this.owner.getPeriodAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
