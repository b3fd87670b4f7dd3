/*
 * Reconfigures the usage settings form whenever a different period option is checked. Each call
 * seeds a Calendar from the captured selectedDate and passes it to the calendar view and to the
 * month picker's activated month and year. It then shows or hides the weather switch, the
 * unit-type button, the selected-meter row and the inverter-plant views. Which views appear
 * depends on the checked id, the SharedUser utility type, the weather-overlay flag and tabMode.
 * The four captured values are set once at construction and only read here.
 */
package app.filter;

import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.station.details.UsageSettingsBinding;
import app.usage2.UsageFilterState;
import app.util2.AppUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import com.pelnelio.tatapower.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UsageTypeListener implements FlexBoxRadioGroup.OnCheckedChangeListener {
    /**
     * The date the form opens on; when it is null the Calendar keeps the current date and time.
     */
    public final Date selectedDate;
    public final UsageSettingsBinding binding;
    /**
     * Only its isWeatherOverlay flag is read, to decide whether the day and hour options show the
     * weather switch.
     */
    public final UsageFilterState usageFilterData;
    /**
     * Compared only with 5, in the default branch, where 5 shows the inverter-plant views.
     */
    public final int tabMode;

    @Override
    public void onCheckedChanged(FlexBoxRadioGroup group, int checkedId) {
        Date selectedDate = this.selectedDate;
        UsageSettingsBinding binding = this.binding;
        UsageFilterState usageFilterData = this.usageFilterData;
        int tabMode = this.tabMode;
        // Both captured values must be non-null; a null binding or filter state throws here before
        // any view is touched.
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(usageFilterData, "$usageFilterData");
        Calendar cal = Calendar.getInstance();
        if (selectedDate != null) {
            cal.setTime(selectedDate);
        }
        // Every call starts with the month picker hidden and the calendar shown. No branch below
        // shows the month picker again, while the month, bi-monthly and seasonal branches hide the
        // calendar as well.
        MonthPicker monthPicker = binding.monthPicker;
        Intrinsics.checkNotNullExpressionValue(monthPicker, "monthPicker");
        AppUtils.setGone(monthPicker);
        CalendarView calendarView = binding.calendarView;
        Intrinsics.checkNotNullExpressionValue(calendarView, "calendarView");
        AppUtils.showView(calendarView);
        // For utility type six the seeded date goes back one day, and add
        // rolls the month and year, e.g. 1 March becomes the last day of February.
        if (SharedUser.isUtilityTypeSix()) {
            cal.add(Calendar.DATE, -1);
        }
        // Both widgets get the seeded date before any visibility change, whichever option is
        // checked.
        binding.calendarView.setDate(cal.getTimeInMillis());
        // Calendar months are 0-based (January is 0).
        binding.monthPicker.setActivatedMonth(cal.get(Calendar.MONTH));
        binding.monthPicker.setActivatedYear(cal.get(Calendar.YEAR));
        // Each branch ends in a return and sets the weather switch, its divider and both
        // inverter-plant views explicitly, so a view shown for the previous option does not stay
        // visible after switching.
        switch (checkedId) {
            case R.id.rbDay:
            case R.id.rbHour: {
                // In the day and hour branch the weather switch and its divider follow
                // isWeatherOverlay exactly.
                if (usageFilterData.isWeatherOverlay) {
                    SCMSwitchButton weatherSwitch = binding.swWeather;
                    Intrinsics.checkNotNullExpressionValue(weatherSwitch, "swWeather");
                    AppUtils.showView(weatherSwitch);
                    View dividerRoot = binding.weatherDivider.root;
                    Intrinsics.checkNotNullExpressionValue(dividerRoot, "weatherDivider.root");
                    AppUtils.showView(dividerRoot);
                } else {
                    SCMSwitchButton weatherSwitch = binding.swWeather;
                    Intrinsics.checkNotNullExpressionValue(weatherSwitch, "swWeather");
                    AppUtils.setGone(weatherSwitch);
                    View dividerRoot = binding.weatherDivider.root;
                    Intrinsics.checkNotNullExpressionValue(dividerRoot, "weatherDivider.root");
                    AppUtils.setGone(dividerRoot);
                }
                // Outside utility type four, unit type 2 is checked before unit type 1 is hidden.
                if (!SharedUser.isUtilityTypeFour()) {
                    binding.rbUsageUnitType2.setChecked(true);
                    SCMRadioButton unitTypeButton = binding.rbUsageUnitType1;
                    Intrinsics.checkNotNullExpressionValue(unitTypeButton, "rbUsageUnitType1");
                    AppUtils.setGone(unitTypeButton);
                }
                if (SharedUser.isUtilityTypeFive()) {
                    LinearLayout selectedMeterLayout = binding.llSelectedMeter;
                    Intrinsics.checkNotNullExpressionValue(selectedMeterLayout, "llSelectedMeter");
                    AppUtils.showView(selectedMeterLayout);
                }
                // The inverter-plant views show only for the day option with utility type four.
                // For example, rbHour with type four skips this block and hides them.
                if (checkedId == R.id.rbDay && SharedUser.isUtilityTypeFour()) {
                    View inverterPlantRoot = binding.llInverterPlant.root;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                    AppUtils.showView(inverterPlantRoot);
                    RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                    AppUtils.showView(inverterPlantLayout);
                    return;
                }
                RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                AppUtils.setGone(inverterPlantLayout);
                View inverterPlantRoot = binding.llInverterPlant.root;
                Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                AppUtils.setGone(inverterPlantRoot);
                return;
            }
            // Month-style options hide the calendar view, undoing the show at the top, and hide
            // the weather controls whatever isWeatherOverlay says.
            case R.id.rbBiMonthly:
            case R.id.rbMonth: {
                MonthPicker picker = binding.monthPicker;
                Intrinsics.checkNotNullExpressionValue(picker, "monthPicker");
                AppUtils.setGone(picker);
                CalendarView calendar = binding.calendarView;
                Intrinsics.checkNotNullExpressionValue(calendar, "calendarView");
                AppUtils.setGone(calendar);
                SCMSwitchButton weatherSwitch = binding.swWeather;
                Intrinsics.checkNotNullExpressionValue(weatherSwitch, "swWeather");
                AppUtils.setGone(weatherSwitch);
                View dividerRoot = binding.weatherDivider.root;
                Intrinsics.checkNotNullExpressionValue(dividerRoot, "weatherDivider.root");
                AppUtils.setGone(dividerRoot);
                // Unit type 1 becomes visible again here but is not checked, so the current unit
                // choice is left as it is.
                if (!SharedUser.isUtilityTypeFour()) {
                    SCMRadioButton unitTypeButton = binding.rbUsageUnitType1;
                    Intrinsics.checkNotNullExpressionValue(unitTypeButton, "rbUsageUnitType1");
                    AppUtils.showView(unitTypeButton);
                }
                // For utility type five the selected-meter row is hidden for these options, while
                // the seasonal, day, hour and default branches show it.
                if (SharedUser.isUtilityTypeFive()) {
                    LinearLayout selectedMeterLayout = binding.llSelectedMeter;
                    Intrinsics.checkNotNullExpressionValue(selectedMeterLayout, "llSelectedMeter");
                    AppUtils.setGone(selectedMeterLayout);
                }
                // rbMonth with utility type four shows the inverter-plant views; rbBiMonthly never
                // does.
                if (checkedId == R.id.rbMonth && SharedUser.isUtilityTypeFour()) {
                    View inverterPlantRoot = binding.llInverterPlant.root;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                    AppUtils.showView(inverterPlantRoot);
                    RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                    AppUtils.showView(inverterPlantLayout);
                    return;
                }
                View inverterPlantRoot = binding.llInverterPlant.root;
                Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                AppUtils.setGone(inverterPlantRoot);
                RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                AppUtils.setGone(inverterPlantLayout);
                return;
            }
            // The seasonal branch matches the month branch, except that the selected-meter row is
            // shown for utility type five and the inverter-plant views are always hidden.
            case R.id.rbSeasonal: {
                MonthPicker picker = binding.monthPicker;
                Intrinsics.checkNotNullExpressionValue(picker, "monthPicker");
                AppUtils.setGone(picker);
                CalendarView calendar = binding.calendarView;
                Intrinsics.checkNotNullExpressionValue(calendar, "calendarView");
                AppUtils.setGone(calendar);
                SCMSwitchButton weatherSwitch = binding.swWeather;
                Intrinsics.checkNotNullExpressionValue(weatherSwitch, "swWeather");
                AppUtils.setGone(weatherSwitch);
                View dividerRoot = binding.weatherDivider.root;
                Intrinsics.checkNotNullExpressionValue(dividerRoot, "weatherDivider.root");
                AppUtils.setGone(dividerRoot);
                if (!SharedUser.isUtilityTypeFour()) {
                    SCMRadioButton unitTypeButton = binding.rbUsageUnitType1;
                    Intrinsics.checkNotNullExpressionValue(unitTypeButton, "rbUsageUnitType1");
                    AppUtils.showView(unitTypeButton);
                }
                if (SharedUser.isUtilityTypeFive()) {
                    LinearLayout selectedMeterLayout = binding.llSelectedMeter;
                    Intrinsics.checkNotNullExpressionValue(selectedMeterLayout, "llSelectedMeter");
                    AppUtils.showView(selectedMeterLayout);
                }
                View inverterPlantRoot = binding.llInverterPlant.root;
                Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                AppUtils.setGone(inverterPlantRoot);
                RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                AppUtils.setGone(inverterPlantLayout);
                return;
            }
            // Any other checked id leaves the calendar from the top visible and hides the weather
            // controls. It applies the same unit-type and selected-meter handling as the day
            // branch.
            default: {
                SCMSwitchButton weatherSwitch = binding.swWeather;
                Intrinsics.checkNotNullExpressionValue(weatherSwitch, "swWeather");
                AppUtils.setGone(weatherSwitch);
                View dividerRoot = binding.weatherDivider.root;
                Intrinsics.checkNotNullExpressionValue(dividerRoot, "weatherDivider.root");
                AppUtils.setGone(dividerRoot);
                if (!SharedUser.isUtilityTypeFour()) {
                    binding.rbUsageUnitType2.setChecked(true);
                    SCMRadioButton unitTypeButton = binding.rbUsageUnitType1;
                    Intrinsics.checkNotNullExpressionValue(unitTypeButton, "rbUsageUnitType1");
                    AppUtils.setGone(unitTypeButton);
                }
                if (SharedUser.isUtilityTypeFive()) {
                    LinearLayout selectedMeterLayout = binding.llSelectedMeter;
                    Intrinsics.checkNotNullExpressionValue(selectedMeterLayout, "llSelectedMeter");
                    AppUtils.showView(selectedMeterLayout);
                }
                // Here tabMode, not the utility type, decides the inverter-plant views: 5 shows
                // them and any other value hides them.
                if (tabMode == 5) {
                    View inverterPlantRoot = binding.llInverterPlant.root;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                    AppUtils.showView(inverterPlantRoot);
                    RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                    Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                    AppUtils.showView(inverterPlantLayout);
                    return;
                }
                View inverterPlantRoot = binding.llInverterPlant.root;
                Intrinsics.checkNotNullExpressionValue(inverterPlantRoot, "llInverterPlant.root");
                AppUtils.setGone(inverterPlantRoot);
                RelativeLayout inverterPlantLayout = binding.rlInverterPlantLayout;
                Intrinsics.checkNotNullExpressionValue(inverterPlantLayout, "rlInverterPlantLayout");
                AppUtils.setGone(inverterPlantLayout);
                return;
            }
        }
    }

    /**
     * Only stores the values the callback reads; the null checks on binding and usageFilterData
     * run on each callback, not here.
     */
    public UsageTypeListener(Date selectedDate, UsageSettingsBinding binding, UsageFilterState usageFilterData, int tabMode) {
        this.selectedDate = selectedDate;
        this.binding = binding;
        this.usageFilterData = usageFilterData;
        this.tabMode = tabMode;
    }
}
