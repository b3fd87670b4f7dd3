package app.filter;

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores the chosen month and year; day of month and time keep the current values, with the day
 * capped at the last day of short months.
 */
public final class MonthChangeListener implements MonthPicker.OnMonthChangeListener {
    public final UsageCompareSheet owner;

    @Override
    public final void onMonthChanged(int selectedMonth, int selectedYear) {
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DAY_OF_MONTH);
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(1, selectedYear);
        // MonthPicker's month is passed straight to Calendar.MONTH, which is zero-based.
        instance.set(2, selectedMonth);
        instance.set(Calendar.DAY_OF_MONTH, Math.min(day, instance.getActualMaximum(Calendar.DAY_OF_MONTH)));
        UsageCompareSheet usageCompareSheet = owner;
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        usageCompareSheet.today = time;
    }

    public MonthChangeListener(UsageCompareSheet usageCompareSheet) {
        owner = usageCompareSheet;
    }
}
