package app.filter;

import com.pelnelio.scm.application.widget.monthdatepicker.views.MonthPicker;

import java.util.Calendar;

public final class MonthSelectionListener implements MonthPicker.OnMonthChangedListener {
    public final UsageFilterSheet usageFilterSheet;

    @Override
    public void onMonthChanged(int month, int year) {
        // Year and month are replaced and the day is set to the 1st, so the date stays in the
        // picked month. The time comes from now.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        this.usageFilterSheet.selectedDate = cal.getTime();
    }

    public MonthSelectionListener(UsageFilterSheet usageFilterSheet) {
        this.usageFilterSheet = usageFilterSheet;
    }
}
