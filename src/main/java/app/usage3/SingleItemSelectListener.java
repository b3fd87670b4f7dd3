/*
 * Single-choice handler for option pickers. Each pick empties the shared list, adds the picked
 * item and tells the adapter in the shared reference to redraw. Unlike the profile listeners, it
 * leaves any sheet open and touches no fragment.
 */
package app.usage3;

import app.ui.options.OptionSelectListener;
import app.usage.adapter.OptionItemAdapter;
import com.pelnelio.scm.application.chooser.OptionItem;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Applied by generic option pickers that only allow a single
 * selection; replaces the backing list and forces adapter redraw.
 */
public final class SingleItemSelectListener implements OptionSelectListener {

    public final ArrayList<OptionItem> items;
    public final Ref.ObjectRef<OptionItemAdapter> adapterRef;

    public SingleItemSelectListener(ArrayList<OptionItem> items,
                             Ref.ObjectRef<OptionItemAdapter> adapterRef) {
        this.items = items;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The adapter reads this same list, so after the redraw exactly one item shows as chosen.
        items.clear();
        items.add(item);
        OptionItemAdapter adapter = adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
