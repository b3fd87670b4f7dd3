/*
 * Receives the time chosen in a TimePickerDialog for one of QuietHoursFragment's start or stop
 * fields. It writes the hour and minute into the given Calendar and formats that as 12-hour time
 * with an AM/PM marker. The text is stored in the shared timeInString holder. The calendar is
 * saved as the fragment's start or stop calendar, depending on which InputItem this listener was
 * made for. The upper-cased text is then shown in that item.
 */
package app.notifications2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;
    public final Ref.ObjectRef<String> timeInString;
    public final InputItem helper;
    public final QuietHoursFragment owner;

    public TimeSetListener(Calendar calendar, Ref.ObjectRef<String> timeInString, InputItem helper, QuietHoursFragment owner) {
        this.calendar = calendar;
        this.timeInString = timeInString;
        this.helper = helper;
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        QuietHoursFragment.Companion companion = QuietHoursFragment.Companion;
        Intrinsics.checkNotNullParameter(timeInString, "$timeInString");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Callbacks that arrive while the picker view is not shown are ignored, leaving the
        // calendar, the holder and the fragment unchanged.
        if (timePicker.isShown()) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);

            // Example: hour 14 and minute 5 format as 2:05 followed by the locale's PM marker,
            // which is upper-cased before display.
            String formatted = new SimpleDateFormat("h:mm aa", Locale.getDefault()).format(calendar.getTime());
            timeInString.element = formatted;

            // Any helper other than startTimeItem, including null, stores the calendar as
            // stopTimeCal.
            if (Intrinsics.areEqual(helper, owner.startTimeItem)) {
                owner.startTimeCal = calendar;
            } else {
                owner.stopTimeCal = calendar;
            }

            if (helper != null) {
                String raw = timeInString.element;
                // A null holder value is shown as empty text rather than failing the upper-case
                // call.
                if (raw == null) {
                    raw = "";
                }
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperCased = raw.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCased, "this as java.lang.String).toUpperCase(locale)");
                helper.setLayoutText(upperCased);
            }
        }
    }
}
