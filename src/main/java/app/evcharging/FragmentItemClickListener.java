/*
 * Handles a pick in the make field of the edit-vehicle screen. The picked item and its position
 * are stored on the fragment, the make adapter's highlight is moved, the title is shown, and
 * updateModelOptions is called. Model text already entered is cleared along with selectedMake, and
 * connectors are refreshed. Then modelIndex is reset and setupModelAdapter rebuilds the model
 * list.
 */
package app.evcharging;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelnelio.scm.application.chooser.OptionItem;

import app.booking.ConnectorAdapter;
import app.station.details.ChargerFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final EditEvFragment f$0;

    public FragmentItemClickListener(EditEvFragment editEvFragment) {
        this.f$0 = editEvFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        EditEvFragment editEvFragment = this.f$0;
        EditEvFragment.Companion companion = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(editEvFragment, "this$0");
        ConnectorAdapter modelAdapter = editEvFragment.makeAdapter;
        // With no make adapter the selection becomes null and the make field is later set to empty
        // text.
        editEvFragment.selectedModel = modelAdapter != null ? modelAdapter.getItem(i) : null;
        editEvFragment.makeIndex = i;
        if (i != -1) {
            ConnectorAdapter modelAdapter2 = editEvFragment.makeAdapter;
            if (modelAdapter2 != null) {
                modelAdapter2.selectedPosition = i;
            }
            if (modelAdapter2 != null) {
                modelAdapter2.notifyDataSetChanged();
            }
        }
        ChargerFormBinding binding = editEvFragment.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.autocompleteMake;
        OptionItem selectedModel = editEvFragment.selectedModel;
        textView.setText(selectedModel != null ? selectedModel.getTitle() : null);
        editEvFragment.updateModelOptions();
        ChargerFormBinding binding2 = editEvFragment.binding;
        Intrinsics.checkNotNull(binding2);
        CharSequence text = binding2.autocompleteModel.getText();
        // Evaluates to true only for non-empty model text; an empty or null field skips the reset.
        if ((text == null || (text.length() > 0) != true ? 0 : 1) != 0) {
            ChargerFormBinding binding3 = editEvFragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.autocompleteModel.setText("");
            editEvFragment.selectedMake = null;
            editEvFragment.modelIndex = -1;
            editEvFragment.updateConnectors();
        }
        // Reset on every path, so setupModelAdapter always runs with modelIndex at -1.
        editEvFragment.modelIndex = -1;
        editEvFragment.setupModelAdapter();
    }
}
