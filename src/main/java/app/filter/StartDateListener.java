package app.filter;

import android.widget.CalendarView;

import r4.d_2;

import java.util.Calendar;
import java.util.Date;

/**
 * Stores the chosen day on the compare sheet; the time of day stays at the current time.
 */
public final class StartDateListener implements CalendarView.OnDateChangeListener {
    public final UsageCompareSheet owner;

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet usageCompareSheet = UsageCompareSheet.instance;
        d_2.j(sheet, "this$0");
        d_2.j(calendarView, "<anonymous parameter 0>");
        Calendar instance = Calendar.getInstance();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        Date time = instance.getTime();
        d_2.i(time, "calendar.time");
        sheet.today = time;
    }

    public StartDateListener(UsageCompareSheet usageCompareSheet) {
        owner = usageCompareSheet;
    }
}
