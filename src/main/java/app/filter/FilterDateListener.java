/*
 * Turns a day picked in a CalendarView into a Date stored on one of two filter sheets. The action
 * code fixed at construction chooses the sheet: 0 writes today on a CampaignFilterSheet, and any
 * other code writes selectedDate on a UsageFilterSheet.
 */
package app.filter;

import android.widget.CalendarView;

import app.base2.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class FilterDateListener implements CalendarView.OnDateChangeListener {
    public final int action;
    public final BaseDialogFragment owner;

    final void onCampaignDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // The owner is cast to the sheet type the action code implies, so code 0 needs a
        // CampaignFilterSheet owner and any other code needs a UsageFilterSheet owner, or the cast
        // throws ClassCastException.
        CampaignFilterSheet sheet = (CampaignFilterSheet) owner;
        CampaignFilterSheet instance = CampaignFilterSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month is zero-based on
        // both sides, so CalendarView's value passes straight through, while the time of day stays
        // at the moment of the pick.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        sheet.today = time;
    }

    final void onUsageDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        UsageFilterSheet sheet = (UsageFilterSheet) owner;
        UsageFilterSheet instance = UsageFilterSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Calendar instance1 = Calendar.getInstance();
        instance1.set(1, year);
        instance1.set(2, month);
        instance1.set(5, dayOfMonth);
        sheet.selectedDate = instance1.getTime();
    }

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        switch (action) {
            case 0:
                onCampaignDayChange(calendarView, year, month, dayOfMonth);
                return;
            default:
                onUsageDayChange(calendarView, year, month, dayOfMonth);
                return;
        }
    }

    public FilterDateListener(BaseDialogFragment baseDialogFragment, int fragment) {
        action = fragment;
        owner = baseDialogFragment;
    }
}
