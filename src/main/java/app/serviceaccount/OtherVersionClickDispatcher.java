package app.serviceaccount;

import android.view.View;

import app.station.details.UsageSettingsBinding;
import app.filter.UsageFilterSheet;
import app.usage2.UsageFilterState;
import app.options.OptionAdapter;
import app.ui.widgets.OptionBinder;
import app.items.ItemClickCallback;
import app.items.ItemListAdapter;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Branches of another version's ClickDispatcher, moved out of ClickDispatcher unchanged: no caller
 * passes types 2, 3 or 4, and the classes and members they use (app.options.OptionAdapter,
 * app.items.ItemClickCallback and ItemListAdapter, the unit and interval groups of
 * UsageSettingsBinding, UsageFilterSheet.FilterListener.onFilterApplied) exist nowhere in this app.
 */
public final class OtherVersionClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * type selects the branch in onClick; target and arg must have the types that branch casts
     * them to.
     */
    public OtherVersionClickDispatcher(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View it) {
        // A type other than 2, 3 or 4 makes the click do nothing.
        int t = this.type;
        // flag stays false unless the default-check condition further down holds.
        boolean flag = false;
        switch (t) {
            case 2: {

                OptionBinder.OptionSelectListener listener = (OptionBinder.OptionSelectListener) this.target;
                OptionAdapter.OptionViewHolder.SelectionData $data = (OptionAdapter.OptionViewHolder.SelectionData) this.arg;
                // $data is checked before listener, so a null arg throws even when no listener is
                // set.
                Intrinsics.checkNotNullParameter($data, "$data");
                if (listener != null) {
                    listener.onOptionSelected($data.id, $data.name);
                    break;
                }
                break;
            }
            case 3: {

                UsageSettingsBinding usageSettingsBinding = (UsageSettingsBinding) this.target;
                UsageFilterSheet this$03 = (UsageFilterSheet) this.arg;
                UsageFilterSheet instance = UsageFilterSheet.Companion.getInstance();
                Intrinsics.checkNotNullParameter(usageSettingsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Both codes are worked out from the radio groups before filterState is read, so
                // nothing is written if the state turns out to be missing.
                int checkedId = usageSettingsBinding.unitTypeGroup.getCheckedRadioButtonId();
                // The rate code defaults to "G" when neither rbUsageUnitType1 nor rbUsageUnitType2
                // is checked. This includes the case where no button is checked and
                // getCheckedRadioButtonId returns -1.
                String str = "G";
                // Java case labels must be constant expressions, so this switch compiles only
                // while the R.id values are final constants.
                switch (checkedId) {
                    case R.id.rbUsageUnitType1:
                        str = "D";
                        break;
                    case R.id.rbUsageUnitType2:
                        int i4 = this$03.getPeriodType();
                        // For rbUsageUnitType2 the code depends on periodType: 1 or 4 gives "K", 2
                        // gives "W", and any other value gives "C". For example, periodType 3
                        // gives "C".
                        str = (i4 == 1 || i4 == 4) ? "K" : i4 == 2 ? "W" : "C";
                        break;
                }
                int checkedId2 = usageSettingsBinding.intervalGroup.getCheckedRadioButtonId();
                // The interval defaults to "M" when no listed interval button is checked.
                String str2 = "M";
                switch (checkedId2) {
                    case R.id.rbBiMonthly:
                        str2 = "B";
                        break;
                    case R.id.rbDay:
                        str2 = "D";
                        break;
                    case R.id.rbHour:
                        str2 = "H";
                        break;
                    case R.id.rbMinute:
                        str2 = "MI";
                        break;
                    case R.id.rbSeasonal:
                        str2 = "S";
                        break;
                }
                UsageFilterState usageFilterState = this$03.getFilterState();
                UsageFilterState.FilterSelection t2 = usageFilterState != null ? usageFilterState.getFilterSelection() : null;
                // filterState must already be set before a click, or this throws. Every later null
                // check on filterState therefore always passes.
                Intrinsics.checkNotNull(t2);
                // The selection fields are written one by one. A throw further down leaves the
                // ones already set in place.
                t2.isDaily = usageSettingsBinding.dailyCheck.isChecked();
                // The interval flag only sticks for hourly ("H") or daily ("D") intervals. For any
                // other interval it is cleared, even if intervalCheck is ticked.
                t2.isChecked = usageSettingsBinding.intervalCheck.isChecked() && (Intrinsics.areEqual(str2, "H") || Intrinsics.areEqual(str2, "D"));
                // unit takes the interval code and rateCode the unit-type code. "D" means
                // rbUsageUnitType1 as a rate code but rbDay as a unit. For example,
                // rbUsageUnitType1 with rbHour gives rateCode "D" and unit "H".
                t2.unit = str2;
                t2.rateCode = str;
                t2.updatedAt = this$03.getSelectedDate();
                UsageFilterState usageFilterState2 = this$03.getFilterState();
                if (usageFilterState2 != null) {
                    // meterData is set before selectedMeters is checked, so it is already written
                    // when that check throws.
                    usageFilterState2.meterData = this$03.getSingleMeter();
                }
                if (usageFilterState2 != null) {
                    ArrayList<UsageMeterData> arrayList = this$03.selectedMeters;
                    if (arrayList != null) {
                        // The field gets the same list object as selectedMeters, so later changes
                        // to one show in the other.
                        usageFilterState2.meterDataFiltered = arrayList;
                    } else {
                        // If selectedMeters was never assigned, the click fails here. By this
                        // point the selection fields and meterData have already been written.
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMeters");
                        throw null;
                    }
                }
                if (usageFilterState2 != null) {
                    // The visibility flag follows getHasChanges, whatever interval was chosen.
                    usageFilterState2.isVisible = this$03.getHasChanges();
                }
                if (usageFilterState2 != null) {
                    // This is enabled only for hourly ("H") or minute ("MI") intervals.
                    usageFilterState2.isEnabled = Intrinsics.areEqual(str2, "H") || Intrinsics.areEqual(str2, "MI");
                }
                // The default is kept only for these pairs: periodType 4 with "M" or "D", or
                // periodType 5 with "MI". For example, periodType 4 with "H" clears isDefault even
                // when defaultCheck is ticked.
                if (usageSettingsBinding.defaultCheck.isChecked() && ((this$03.getPeriodType() == 4 && (Intrinsics.areEqual(str2, "M") || Intrinsics.areEqual(str2, "D"))) || (this$03.getPeriodType() == 5 && Intrinsics.areEqual(str2, "MI")))) {
                    // getPeriodType is called again here, not reused from the rate code switch.
                    flag = true;
                }
                t2.isDefault = flag;
                // The state has already been mutated at this point. If no listener is set, the
                // changes stay on filterState and nothing is notified.
                UsageFilterSheet.FilterListener filterListener = this$03.getListener();
                if (filterListener != null) {
                    UsageFilterState usageFilterState3 = this$03.getFilterState();
                    Intrinsics.checkNotNull(usageFilterState3);
                    filterListener.onFilterApplied(usageFilterState3);
                    break;
                }
                break;
            }
            case 4: {

                ItemClickCallback itemClickCallback = (ItemClickCallback) this.target;
                ItemListAdapter.ItemViewHolder.ItemData $data2 = (ItemListAdapter.ItemViewHolder.ItemData) this.arg;
                // $data is checked before itemClickCallback, so a null arg throws even with no
                // callback.
                Intrinsics.checkNotNullParameter($data2, "$data");
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClick($data2.value);
                    break;
                }
                break;
            }
        }
    }
}
