/*
 * One checked-change listener shared by four switch behaviours, chosen by kind. Kinds 0 and 1
 * forward the new state with an option id or a filter type to a listener. Kind 2 turns a usage
 * alert form's monthly limit field on or off, and any other kind updates a usage filter selection.
 * The two stored objects are cast per kind, so the kind given to the constructor must match the
 * types passed in, or the cast throws ClassCastException on the first toggle.
 */
package app.booking;

import android.widget.CompoundButton;

import app.account.model.InputItem;
import app.filter.UsageFilterSheet;
import app.station.details.UsageSettingsBinding;
import app.usage2.UsageAlertForm;
import app.usage2.UsageFilterState;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; 0, 1 and 2 have their own cases and every other value
     * falls to the default.
     */
    public final int kind;
    public final Object value;
    public final Object viewType;


    @Override  // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        switch (this.kind){

            case 0:{
                BottomSheetOptionDelegate.BottomSheetListener bottomSheetListener = (BottomSheetOptionDelegate.BottomSheetListener) value;
                BottomSheetOptionDelegate.OptionModule.ModuleData moduleData = (BottomSheetOptionDelegate.OptionModule.ModuleData) viewType;
                Intrinsics.checkNotNullParameter(bottomSheetListener, "$listener");
                Intrinsics.checkNotNullParameter(moduleData, "$data");
                bottomSheetListener.onOptionChecked(z, moduleData.optionId);

                return;
            }
            case 1:{
                FacilityFilterDelegate.FacilitySelectListener facilitySelectListener = (FacilityFilterDelegate.FacilitySelectListener) value;
                FacilityFilterDelegate.FacilityModule.FacilityModuleData facilityModuleData = (FacilityFilterDelegate.FacilityModule.FacilityModuleData) viewType;
                Intrinsics.checkNotNullParameter(facilitySelectListener, "$listener");
                Intrinsics.checkNotNullParameter(facilityModuleData, "$data");
                facilitySelectListener.onFacilityToggled(z, facilityModuleData.filterType);
                return;
            }
            case 2:{
                UsageAlertForm usageAlertForm = (UsageAlertForm) value;
                InputItem inputItem = (InputItem) viewType;
                Intrinsics.checkNotNullParameter(usageAlertForm, "$alertData");
                Intrinsics.checkNotNullParameter(inputItem, "$icvMonthlyLimit");
                // Unchecking disables the limit field and clears its text, so a turned-off monthly
                // alert keeps no stale limit; checking only re-enables the field and leaves it
                // empty.
                usageAlertForm.monthlyAlertEnabled = z;
                inputItem.setEnabled(z);

                if (!z) {
                    inputItem.setLayoutText("");
                }
                return;
            }
            default:{
            UsageFilterSheet usageViewModel = (UsageFilterSheet) value;
            UsageSettingsBinding usageSettingsBinding = (UsageSettingsBinding) viewType;
            UsageFilterSheet instance = UsageFilterSheet.instance;
            Intrinsics.checkNotNullParameter(usageViewModel, "this$0");
            Intrinsics.checkNotNullParameter(usageSettingsBinding, "$this_with");
            UsageFilterState state = usageViewModel.filterState;
            UsageFilterState.FilterSelection filterSelection = null;
            // A missing filter state or selection only skips the flag; the selection view is still
            // toggled below.
            if (state != null) {
                filterSelection = state.getFilterSelection();
            }
            if (filterSelection != null) {
                filterSelection.isDefault = z;
            }
            // The selection view is usable only while the default option is off.
            usageSettingsBinding.selectionView.setEnabled(!z);
            return;
        }

        }
    }



    /**
     * Kind is the last argument, not the first; for example new CheckedChangeDispatcher(form,
     * limitItem, 2) runs the monthly limit case.
     */
    public CheckedChangeDispatcher(Object value, Object viewType, int i) {

        this.kind = i;
        this.value = value;
        this.viewType = viewType;
    }

}
