/*
 * Copies a day picked in a CalendarView onto a UsageCompareSheet through setToday.
 */
package app.filter;

import android.widget.CalendarView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class StartDateListener implements CalendarView.OnDateChangeListener {
    public final UsageCompareSheet owner;

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet usageCompareSheet = UsageCompareSheet.current;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(calendarView, "<anonymous parameter 0>");
        Calendar instance = Calendar.getInstance();
        // Year, month and day go into Calendar fields 1, 2 and 5. CalendarView's zero-based month
        // matches Calendar's own, and hours and minutes keep the current clock time.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        sheet.setToday(time);
    }

    public StartDateListener(UsageCompareSheet usageCompareSheet) {
        owner = usageCompareSheet;
    }
}
