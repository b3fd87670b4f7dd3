/*
 * Keeps a single topic selection on the filter screen: each chosen option replaces the previous
 * one, and the topic list is redrawn if its adapter exists.
 */
package app.message;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.chooser.OptionItem;


public final class SecondOptionSelectListener implements app.ui.options.OptionSelectListener {
    public final MessageFilterFragment owner;

    public SecondOptionSelectListener(MessageFilterFragment appState) {
        this.owner = appState;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        this.owner.getSelectedTopicOptions().clear();
        this.owner.getSelectedTopicOptions().add(optionItem);
        RecyclerView.Adapter adapter = this.owner.getTopicAdapter();
        // Without an adapter the selection is still stored; only the redraw is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
