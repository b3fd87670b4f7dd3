/*
 * Keeps the shared option list down to the single latest pick: each selection clears the list,
 * adds the chosen item and redraws the adapter if one is set. The list is the caller's own, so the
 * caller sees the change at once.
 */
package app.wallet;

import app.ui.clicks.OptionItemAdapter;
import app.ui.options.OptionSelectListener;

import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class SingleSelectionListener implements OptionSelectListener {
    public final ArrayList<OptionItem> options;
    /**
     * The ref is read at selection time, not at construction, so an adapter assigned to it later
     * is still refreshed; a null element skips the redraw.
     */
    public final Ref.ObjectRef<OptionItemAdapter> adapterRef;

    public SingleSelectionListener(ArrayList<OptionItem> arrayList, Ref.ObjectRef<OptionItemAdapter> adapterRef) {
        this.options = arrayList;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        this.options.clear();
        this.options.add(optionItem);
        OptionItemAdapter optionItemAdapter = this.adapterRef.element;
        if (optionItemAdapter != null) {
            optionItemAdapter.notifyDataSetChanged();
        }
    }
}
