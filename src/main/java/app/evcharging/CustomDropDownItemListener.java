/*
 * Reacts to a pick in the vehicle make dropdown of the add-vehicle screen. The picked item is
 * stored in selectedModel and highlighted in the adapter. The fragment's models list is rebuilt
 * from the matching entry of vehicleMakeModels, and the title is written into the make field.
 * Model text already entered is cleared along with selectedMake, and connectors are refreshed.
 * Finally a fresh adapter over the rebuilt list is installed on the model dropdown, together with
 * a DropDownItemClickListener of id 0 that handles the model pick.
 */
package app.evcharging;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelnelio.scm.application.chooser.OptionItem;

import java.util.Iterator;

import app.booking.ConnectorAdapter;
import app.booking3.ChooserOption;
import app.transport.DropDownBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment, the make adapter and the screen binding captured when the listener was
 * created.
 */
public final class CustomDropDownItemListener implements AdapterView.OnItemClickListener {
    public final AddElectricVehicleFragment f$0;
    public final ConnectorAdapter f$1;
    public final DropDownBinding f$2;

    public CustomDropDownItemListener(AddElectricVehicleFragment addElectricVehicleFragment, ConnectorAdapter connectorAdapter, DropDownBinding dropDownBinding) {
        this.f$0 = addElectricVehicleFragment;
        this.f$1 = connectorAdapter;
        this.f$2 = dropDownBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddElectricVehicleFragment addElectricVehicleFragment = this.f$0;
        ConnectorAdapter connectorAdapter = this.f$1;
        DropDownBinding dropDownBinding = this.f$2;
        AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
        Intrinsics.checkNotNullParameter(addElectricVehicleFragment, "this$0");
        Intrinsics.checkNotNullParameter(connectorAdapter, "$makeCustomDropDownAdapter");
        Intrinsics.checkNotNullParameter(dropDownBinding, "$this_with");
        addElectricVehicleFragment.selectedModel = connectorAdapter.getItem(i);
        // Position -1 means no row, so the highlight is moved only for a real row.
        if (i != -1) {
            connectorAdapter.selectedPosition = i;
            connectorAdapter.notifyDataSetChanged();
        }
        // Cleared before refilling so models of a previously picked make do not linger; if no
        // entry matches, the list stays empty.
        addElectricVehicleFragment.models.clear();
        Iterator it = addElectricVehicleFragment.vehicleMakeModels.iterator();
        Object obj;
        // Linear search for the first ChooserOption whose id equals the picked item's option id;
        // obj ends as null when nothing matches.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            ChooserOption chooserOption = (ChooserOption) obj;
            String str = chooserOption.id;
            OptionItem optionItem = addElectricVehicleFragment.selectedModel;
            if (Intrinsics.areEqual(str, optionItem != null ? optionItem.getOptionId() : null)) {
                break;
            }
        }
        ChooserOption chooserOption2 = (ChooserOption) obj;
        if (chooserOption2 != null) {
            addElectricVehicleFragment.models.addAll(chooserOption2.toOptionItems());
        }
        TextView textView = dropDownBinding.makeDropDown;
        OptionItem optionItem2 = addElectricVehicleFragment.selectedModel;
        // String.valueOf turns a null title into the text "null".
        textView.setText(String.valueOf(optionItem2 != null ? optionItem2.getTitle() : null));
        CharSequence text = dropDownBinding.modelDropDown.getText();
        // True only when the model field holds non-empty text; a model chosen under the previous
        // make no longer applies, so it is cleared together with selectedMake.
        if (!(text == null || (text.length() > 0) != true)) {
            dropDownBinding.modelDropDown.setText("");
            addElectricVehicleFragment.selectedMake = null;
            addElectricVehicleFragment.showConnectors();
        }
        Context requireContext = addElectricVehicleFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A new adapter is built on every pick because the models list changed; it replaces the
        // previous adapter and its highlighted row.
        ConnectorAdapter connectorAdapter2 = new ConnectorAdapter(requireContext, addElectricVehicleFragment.models);
        DropDownBinding binding = addElectricVehicleFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.modelDropDown.setAdapter(connectorAdapter2);
        DropDownBinding binding2 = addElectricVehicleFragment.binding;
        Intrinsics.checkNotNull(binding2);
        // Id 0 selects the add-vehicle branch of DropDownItemClickListener, which records the
        // model pick on this fragment.
        binding2.modelDropDown.setOnItemClickListener(new DropDownItemClickListener(addElectricVehicleFragment, connectorAdapter2, 0));
    }
}
