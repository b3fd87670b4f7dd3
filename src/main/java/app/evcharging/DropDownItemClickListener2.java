/*
 * Drop-down item click handler shared by three screens, where mode picks the screen and what owner
 * and target are cast to. Mode 0 is the trip planner with an AmountBinding, mode 1 is the second
 * trip planner with its DropDownBinding, and any other value is the schedule screen with its
 * repeat adapter. Each branch reads the clicked item from a ConnectorAdapter, marks it as the
 * adapter's selection and writes its title into the matching text field. Pairing a mode with the
 * wrong owner or target type fails with ClassCastException at the first cast.
 */
package app.evcharging;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.chip.ChipGroup;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.tatapower.R;

import app.base2.BasePickerFragment;
import app.booking.ConnectorAdapter;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import app.station.details.ScheduleChargerBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import schedule2.AddScheduleFragment;

public final class DropDownItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; selects the branch taken in onItemClick.
     */
    public final int mode;
    public final BasePickerFragment owner;
    /**
     * Binding or adapter belonging to the owner; its runtime type must match the mode.
     */
    public final Object target;

    public DropDownItemClickListener2(BasePickerFragment basePickerFragment, Object obj, int mode) {
        this.mode = mode;
        this.owner = basePickerFragment;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Stays null in the trip planner branches when no item is found, and setText(null) then
        // clears the field.
        String str = null;
        int currentMode = this.mode;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (currentMode) {
            case 0:
                TripPlannerFragment tripPlannerFragment = (TripPlannerFragment) obj2;
                AmountBinding amountBinding = (AmountBinding) obj;
                int screenId = TripPlannerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(amountBinding, "$this_with");
                ConnectorAdapter connectorAdapter = tripPlannerFragment.getConnectorAdapter();
                // The adapter may be absent. In that case the item is null and no selection is
                // marked.
                OptionItem item = connectorAdapter != null ? connectorAdapter.getItem(position) : null;
                // Position -1 marks no row, so the adapter's selection is left as it was. Any
                // other position becomes selectedPosition, and the adapter is notified so its rows
                // rebind with the new selection.
                if (position != -1) {
                    ConnectorAdapter connectorAdapter2 = tripPlannerFragment.getConnectorAdapter();
                    if (connectorAdapter2 != null) {
                        connectorAdapter2.selectedPosition = position;
                    }
                    if (connectorAdapter2 != null) {
                        connectorAdapter2.notifyDataSetChanged();
                    }
                }
                TextView textView = amountBinding.autocompleteConnectorType;
                if (item != null) {
                    str = item.getTitle();
                }
                textView.setText(str);
                return;
            case 1:
                TripPlannerFragment2 tripPlannerFragment2 = (TripPlannerFragment2) obj2;
                DropDownBinding dropDownBinding = (DropDownBinding) obj;
                TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                Intrinsics.checkNotNullParameter(dropDownBinding, "$this_with");
                // Same steps as mode 0, except that the adapter is read as a field rather than
                // through a getter.
                ConnectorAdapter connectorAdapter3 = tripPlannerFragment2.connectorAdapter;
                OptionItem item2 = connectorAdapter3 != null ? connectorAdapter3.getItem(position) : null;
                if (position != -1) {
                    ConnectorAdapter connectorAdapter4 = tripPlannerFragment2.connectorAdapter;
                    if (connectorAdapter4 != null) {
                        connectorAdapter4.selectedPosition = position;
                    }
                    if (connectorAdapter4 != null) {
                        connectorAdapter4.notifyDataSetChanged();
                    }
                }
                TextView textView2 = dropDownBinding.autocompleteConnectorType;
                if (item2 != null) {
                    str = item2.getTitle();
                }
                textView2.setText(str);
                return;
            default:
                AddScheduleFragment addScheduleFragment = (AddScheduleFragment) obj2;
                ConnectorAdapter connectorAdapter5 = (ConnectorAdapter) obj;
                AddScheduleFragment.Companion scheduleCompanion = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                Intrinsics.checkNotNullParameter(connectorAdapter5, "$repeatDropDownAdapter");
                // The repeat choice and position are stored before the -1 check, so a -1 position
                // is stored as well.
                addScheduleFragment.selectedRepeat = connectorAdapter5.getItem(position);
                addScheduleFragment.selectedPosition = position;
                if (position != -1) {
                    connectorAdapter5.selectedPosition = position;
                    connectorAdapter5.notifyDataSetChanged();
                    ScheduleChargerBinding scheduleChargerBinding = addScheduleFragment.binding;
                    Intrinsics.checkNotNull(scheduleChargerBinding);
                    // Any checked day chips are cleared on each valid pick. The chip group is then
                    // shown only when the picked title equals the localized Custom label ignoring
                    // case, so a title of custom matches a label of Custom; otherwise the group is
                    // hidden.
                    scheduleChargerBinding.cgDays.clearCheck();
                    OptionItem optionItem = addScheduleFragment.selectedRepeat;
                    if (StringsKt.equals(optionItem != null ? optionItem.getTitle() : null, addScheduleFragment.getMlString(R.string.ML_Custom), true)) {
                        ScheduleChargerBinding scheduleChargerBinding2 = addScheduleFragment.binding;
                        Intrinsics.checkNotNull(scheduleChargerBinding2);
                        ChipGroup chipGroup = scheduleChargerBinding2.cgDays;
                        Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.cgDays");
                        AppUtils.showView(chipGroup);
                    } else {
                        ScheduleChargerBinding scheduleChargerBinding3 = addScheduleFragment.binding;
                        Intrinsics.checkNotNull(scheduleChargerBinding3);
                        ChipGroup chipGroup2 = scheduleChargerBinding3.cgDays;
                        Intrinsics.checkNotNullExpressionValue(chipGroup2, "binding.cgDays");
                        AppUtils.setGone(chipGroup2);
                    }
                }
                // The repeat field is set from the stored choice on every click, including when
                // position was -1.
                ScheduleChargerBinding scheduleChargerBinding4 = addScheduleFragment.binding;
                Intrinsics.checkNotNull(scheduleChargerBinding4);
                TextView textView3 = scheduleChargerBinding4.autocompleteRepeatSession;
                OptionItem optionItem2 = addScheduleFragment.selectedRepeat;
                if (optionItem2 != null) {
                    str = optionItem2.getTitle();
                }
                textView3.setText(String.valueOf(str));
                return;
        }
    }
}
