/*
 * Item-click handler shared by two dropdowns, chosen by the id passed in. Id 0 serves the model
 * list of the add-vehicle screen, and any other id serves the repeat list of the schedule editor.
 * Both branches take the clicked item from the captured adapter, move its highlight, and copy the
 * item's title into the field. The add-vehicle branch then refreshes connectors. The schedule
 * branch also records the index and shows the day chips only when the repeat title is Custom.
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
import app.station.details.ScheduleChargerBinding;
import app.transport.DropDownBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import schedule2.ScheduleEditFragment;

public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Declared as the base picker type; onItemClick casts it to the concrete fragment matching the
     * id, so a mismatched pairing throws ClassCastException.
     */
    public final BasePickerFragment f$0;
    public final ConnectorAdapter f$1;
    public final int $r8$classId;

    public DropDownItemClickListener(BasePickerFragment basePickerFragment, ConnectorAdapter connectorAdapter, int i) {
        this.$r8$classId = i;
        this.f$0 = basePickerFragment;
        this.f$1 = connectorAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.$r8$classId) {
            case 0:
                AddElectricVehicleFragment addElectricVehicleFragment = (AddElectricVehicleFragment) this.f$0;
                ConnectorAdapter connectorAdapter = this.f$1;
                AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
                Intrinsics.checkNotNullParameter(addElectricVehicleFragment, "this$0");
                Intrinsics.checkNotNullParameter(connectorAdapter, "$modelCustomDropDownAdapter");
                // Stored before showConnectors runs, so the fragment already holds the new pick
                // when connectors are refreshed.
                addElectricVehicleFragment.selectedMake = connectorAdapter.getItem(i);
                if (i != -1) {
                    connectorAdapter.selectedPosition = i;
                    connectorAdapter.notifyDataSetChanged();
                }
                DropDownBinding binding = addElectricVehicleFragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = binding.modelDropDown;
                OptionItem selectedMake = addElectricVehicleFragment.selectedMake;
                textView.setText(String.valueOf(selectedMake != null ? selectedMake.getTitle() : null));
                addElectricVehicleFragment.showConnectors();
                break;
            default:
                ScheduleEditFragment scheduleEditFragment = (ScheduleEditFragment) this.f$0;
                ConnectorAdapter connectorAdapter2 = this.f$1;
                ScheduleEditFragment.Companion companion2 = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(scheduleEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(connectorAdapter2, "$repeatDropDownAdapter");
                scheduleEditFragment.selectedRepeat = connectorAdapter2.getItem(i);
                // The raw position, -1 included, is kept as selectedIndex.
                scheduleEditFragment.selectedIndex = i;
                // Highlight, chip reset and chip visibility change only for a real row; for -1 the
                // chips keep their previous state while the field text is still rewritten below.
                if (i != -1) {
                    connectorAdapter2.selectedPosition = i;
                    connectorAdapter2.notifyDataSetChanged();
                    ScheduleChargerBinding binding2 = scheduleEditFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    // Day chips checked under an earlier repeat choice are cleared before
                    // visibility is decided.
                    binding2.cgDays.clearCheck();
                    // Case-insensitive match against the localized Custom label, e.g. a title of
                    // custom still shows the chips; a null selectedRepeat does not match.
                    if (StringsKt.equals(scheduleEditFragment.selectedRepeat != null ? scheduleEditFragment.selectedRepeat.getTitle() : null, scheduleEditFragment.getMlString(R.string.ML_Custom), true)) {
                        ScheduleChargerBinding binding3 = scheduleEditFragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        ChipGroup chipGroup = binding3.cgDays;
                        Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.cgDays");
                        AppUtils.showView(chipGroup);
                    } else {
                        ScheduleChargerBinding binding4 = scheduleEditFragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ChipGroup chipGroup2 = binding4.cgDays;
                        Intrinsics.checkNotNullExpressionValue(chipGroup2, "binding.cgDays");
                        AppUtils.setGone(chipGroup2);
                    }
                }
                ScheduleChargerBinding binding5 = scheduleEditFragment.binding;
                Intrinsics.checkNotNull(binding5);
                TextView textView2 = binding5.autocompleteRepeatSession;
                OptionItem selectedRepeat = scheduleEditFragment.selectedRepeat;
                // String.valueOf renders a null title as the text "null".
                textView2.setText(String.valueOf(selectedRepeat != null ? selectedRepeat.getTitle() : null));
                break;
        }
    }
}
