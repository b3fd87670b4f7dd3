package app.filter;

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores the chosen month and year; day of month and time keep the current values, so the day can
 * roll over in short months.
 */
public final class MonthChangeListener implements MonthPicker.OnMonthChangeListener {
    public final UsageCompareSheet owner;

    @Override
    public final void onMonthChanged(int selectedMonth, int selectedYear) {
        Calendar instance = Calendar.getInstance();
        instance.set(1, selectedYear);
        // MonthPicker's month is passed straight to Calendar.MONTH, which is zero-based.
        instance.set(2, selectedMonth);
        UsageCompareSheet usageCompareSheet = owner;
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        usageCompareSheet.today = time;
    }

    public MonthChangeListener(UsageCompareSheet usageCompareSheet) {
        owner = usageCompareSheet;
    }
}
