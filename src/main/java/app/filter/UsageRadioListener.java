/*
 * Reacts to a change in the usage unit radio group of a UsageFilterSheet. For utility type five it
 * shows or hides the day, hour and 15-minute interval buttons, using the interval flags of the
 * usage filter data to decide which of them may appear. For every user it then marks the sheet as
 * changed.
 */
package app.filter;

import android.widget.RadioGroup;

import app.station.details.UsageSettingsBinding;
import app.usage2.UsageFilterState;
import app.util2.AppUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class UsageRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The binding, the filter data and the sheet are captured once at construction and read on
     * each check change.
     */
    public final UsageSettingsBinding binding;
    public final UsageFilterState usageData;
    public final UsageFilterSheet owner;

    public UsageRadioListener(UsageSettingsBinding usageSettingsBinding, UsageFilterState usageFilterState, UsageFilterSheet usageFilterSheet) {
        binding = usageSettingsBinding;
        usageData = usageFilterState;
        owner = usageFilterSheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        UsageSettingsBinding usageSettingsBinding = binding;
        UsageFilterState usageFilterState = usageData;
        UsageFilterSheet sheet = owner;
        UsageFilterSheet usageFilterSheet = UsageFilterSheet.Companion.getInstance();
        Intrinsics.checkNotNullParameter(usageSettingsBinding, "$this_with");
        Intrinsics.checkNotNullParameter(usageFilterState, "$usageFilterData");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        SharedUser sharedUser = SharedUser.instance;
        // Other utility types skip all visibility changes and reach only the change flag below.
        if (SharedUser.isUtilityTypeFive()) {
            // Unit type 1 hides all three interval buttons, whatever the flags say.
            if (i == R.id.rbUsageUnitType1) {
                SCMRadioButton sCMRadioButton = usageSettingsBinding.rbDay;
                Intrinsics.checkNotNullExpressionValue(sCMRadioButton, "rbDay");
                AppUtils.setGone(sCMRadioButton);
                SCMRadioButton sCMRadioButton2 = usageSettingsBinding.rbHour;
                Intrinsics.checkNotNullExpressionValue(sCMRadioButton2, "rbHour");
                AppUtils.setGone(sCMRadioButton2);
                SCMRadioButton sCMRadioButton3 = usageSettingsBinding.rbMinute;
                Intrinsics.checkNotNullExpressionValue(sCMRadioButton3, "rbMinute");
                AppUtils.setGone(sCMRadioButton3);
            } else {
                // Buttons are only ever shown on this branch, never hidden. A button whose flag is
                // false keeps its current visibility, so one hidden earlier by unit type 1 stays
                // gone.
                if (usageFilterState.isDaily) {
                    SCMRadioButton sCMRadioButton4 = usageSettingsBinding.rbDay;
                    Intrinsics.checkNotNullExpressionValue(sCMRadioButton4, "rbDay");
                    AppUtils.showView(sCMRadioButton4);
                }
                if (usageFilterState.isHourly) {
                    SCMRadioButton sCMRadioButton5 = usageSettingsBinding.rbHour;
                    Intrinsics.checkNotNullExpressionValue(sCMRadioButton5, "rbHour");
                    AppUtils.showView(sCMRadioButton5);
                }
                if (usageFilterState.is15Minute) {
                    SCMRadioButton sCMRadioButton6 = usageSettingsBinding.rbMinute;
                    Intrinsics.checkNotNullExpressionValue(sCMRadioButton6, "rbMinute");
                    AppUtils.showView(sCMRadioButton6);
                }
            }
        }
        // Runs for every checked id and every utility type.
        sheet.setHasChanges(true);
    }
}
