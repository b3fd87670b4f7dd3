/*
 * Keeps a single-choice selection: the chosen option replaces whatever the shared list held, and
 * the adapter is told to redraw.
 */
package app.booking4;

import app.ui.clicks.OptionItemAdapter;

import com.pelnelio.scm.application.chooser.OptionItem;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OptionSelectListener implements app.ui.options.OptionSelectListener {
    /**
     * A list shared with the code that built this listener; changes made here are visible there.
     */
    public final ArrayList<OptionItem> items;
    /**
     * The adapter is read through this reference at each selection, so it can be assigned after
     * the listener is built.
     */
    public final Ref.ObjectRef<OptionItemAdapter> adapterRef;

    public OptionSelectListener(ArrayList<OptionItem> items, Ref.ObjectRef<OptionItemAdapter> adapterRef) {
        this.items = items;
        this.adapterRef = adapterRef;
    }

    @Override
    public void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Clearing before adding leaves exactly one entry; for example, [A, B] becomes [C] after C
        // is chosen.
        items.clear();
        items.add(item);
        OptionItemAdapter optionItemAdapter = adapterRef.element;
        // If no adapter has been assigned yet, the list is still updated but nothing redraws.
        if (optionItemAdapter != null) optionItemAdapter.notifyDataSetChanged();
    }
}
