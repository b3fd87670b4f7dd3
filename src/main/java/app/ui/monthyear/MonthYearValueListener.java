/*
 * Reacts to a change on either of a MonthYearPickerController's two number pickers. It rebuilds
 * the controller's calendar from baseCalendar, applies the change, writes the resulting year and
 * month back to the controller and refreshes its pickers. Once that is done, the controller's
 * selection listener, if set, is told the selection changed.
 */
package app.ui.monthyear;

import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MonthYearValueListener implements NumberPicker.OnValueChangeListener {
   public final MonthYearPickerController owner;

   public MonthYearValueListener(MonthYearPickerController owner) {
      this.owner = owner;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      MonthYearPickerController controller = this.owner;
      Intrinsics.checkNotNullParameter(controller, "this$0");
      Calendar calendar = controller.calendar;
      Intrinsics.checkNotNull(calendar);
      Calendar baseCalendar = controller.baseCalendar;
      Intrinsics.checkNotNull(baseCalendar);
      // The calendar is reset to baseCalendar before every change, so each step is applied to the
      // base date rather than added onto earlier steps.
      calendar.setTimeInMillis(baseCalendar.getTimeInMillis());
      if (picker == controller.monthPicker) {
         // a wrap from December to January (or back) moves one month across the year boundary
         if (oldVal == 11 && newVal == 0) {
            calendar = controller.calendar;
            Intrinsics.checkNotNull(calendar);
            calendar.add(Calendar.MONTH, 1);
         } else if (oldVal == 0 && newVal == 11) {
            calendar = controller.calendar;
            Intrinsics.checkNotNull(calendar);
            calendar.add(Calendar.MONTH, -1);
         } else {
            calendar = controller.calendar;
            Intrinsics.checkNotNull(calendar);
            // Any other move shifts by the difference between the values; going from 3 to 5 adds
            // two months.
            calendar.add(Calendar.MONTH, newVal - oldVal);
         }
      } else {
         if (picker != controller.yearPicker) {
            // Any picker other than the month or year picker is rejected with
            // IllegalArgumentException.
            throw new IllegalArgumentException();
         }

         calendar = controller.calendar;
         Intrinsics.checkNotNull(calendar);
         // A year change keeps the month as it was.
         calendar.set(Calendar.YEAR, newVal);
      }

      calendar = controller.calendar;
      Intrinsics.checkNotNull(calendar);
      int year = calendar.get(Calendar.YEAR);
      Calendar current = controller.calendar;
      Intrinsics.checkNotNull(current);
      // Reading year and month after the add means a month step that crosses a year boundary also
      // updates the displayed year.
      controller.setDisplayedYearMonth(year, current.get(Calendar.MONTH));
      controller.refreshPickers();
      MonthYearPickerController.SelectionListener listener = controller.listener;
      if (listener != null) {
         controller.getYear();
         controller.getMonth();
         listener.onSelectionChanged();
      }

   }
}
