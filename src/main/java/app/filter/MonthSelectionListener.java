package app.filter;

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;

import java.util.Calendar;

public final class MonthSelectionListener implements MonthPicker.OnMonthChangedListener {
    public final UsageFilterSheet usageFilterSheet;

    @Override
    public void onMonthChanged(int month, int year) {
        // Only year and month are replaced. The day and time come from now, so a day past the
        // month's end rolls over, e.g. on the 31st picking April gives 1 May.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        this.usageFilterSheet.selectedDate = cal.getTime();
    }

    public MonthSelectionListener(UsageFilterSheet usageFilterSheet) {
        this.usageFilterSheet = usageFilterSheet;
    }
}
