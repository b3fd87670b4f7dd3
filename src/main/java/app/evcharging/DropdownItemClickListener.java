/*
 * Handles a pick from the model adapter list on an EditEvFragment. It stores the chosen item and
 * its position on the fragment, marks that position as selected in the adapter and redraws it,
 * shows the item's title in the make field, and then calls the fragment's updateConnectors.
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

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

  public DropdownItemClickListener(EditEvFragment owner) {
    this.owner = owner;
  }

  public final EditEvFragment owner;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    EditEvFragment fragment = this.owner;
    EditEvFragment.Companion companion = EditEvFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    ConnectorAdapter connectorAdapter = fragment.modelAdapter;
    String name = null;
    // With no adapter the stored item becomes null, but the position is still recorded on the next
    // line.
    fragment.selectedMake = connectorAdapter != null ? connectorAdapter.getItem(position) : null;
    fragment.modelIndex = position;

    // Position -1 means no row; the item and index are stored, but the adapter, the text and the
    // connectors are left as they were.
    if (position != -1) {
      ConnectorAdapter connectorAdapter2 = fragment.modelAdapter;
      if (connectorAdapter2 != null) {
        connectorAdapter2.selectedPosition = position;
      }
      if (connectorAdapter2 != null) {
        connectorAdapter2.notifyDataSetChanged();
      }
      ChargerFormBinding chargerFormBinding = fragment.binding;
      // Throws if the fragment's binding is null at the moment of the click.
      Intrinsics.checkNotNull(chargerFormBinding);
      TextView textView = chargerFormBinding.makeDropdown;
      OptionItem optionItem = fragment.selectedMake;
      if (optionItem != null) {
        name = optionItem.getTitle();
      }
      // A null selected item sets the field's text to null.
      textView.setText(name);
      fragment.updateConnectors();
    }
  }
}
