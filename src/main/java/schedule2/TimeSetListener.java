/*
 * Takes the hour and minute chosen in a TimePickerDialog and stores them in a shared Calendar. It
 * formats that Calendar with the given pattern and writes the upper-cased result into an
 * InputItem. The mode picks the branch: TimeClickListener passes 0, mode 1 also zeroes the
 * seconds, and any other value behaves like 0.
 */
package schedule2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.account.model.InputItem;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Mutated on every accepted time; TimeClickListener reads its initial hour and minute to seed
     * the dialog.
     */
    public final Calendar calendar;

    /**
     * SimpleDateFormat pattern, e.g. "hh:mm aa" from TimeClickListener.
     */
    public final String timeFormat;

    public final InputItem contentView;

    public final int mode;

    public TimeSetListener(Calendar calendar, String timeFormat, InputItem contentView, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.timeFormat = timeFormat;
        this.contentView = contentView;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hh, int mm) {
        switch (mode) {
            case 0: {
                Calendar calendar = this.calendar;
                String timeFormat = this.timeFormat;
                InputItem contentView = this.contentView;
                AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;

                Intrinsics.checkNotNullParameter(timeFormat, "$timeFormat");
                Intrinsics.checkNotNullParameter(contentView, "$itemContentView");
                // Only a shown picker updates the calendar and the text; otherwise the callback
                // changes nothing.
                if (timePicker.isShown()) {
                    // hh is
                    // expected on the 24-hour scale from 0 to 23.
                    calendar.set(Calendar.HOUR_OF_DAY, hh);
                    calendar.set(Calendar.MINUTE, mm);
                    // With "hh:mm aa", hh 14 and mm 5 give "02:05" plus the locale's PM marker,
                    // and hh 0 gives "12:00" with the AM marker.
                    String format = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(calendar.getTime());
                    if (format == null) {
                        format = "";
                    }
                    // Upper-casing with the default locale turns a lower-case AM/PM marker into
                    // upper case.
                    String upperCase = format.toUpperCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    contentView.setLayoutText(upperCase);
                }
                return;
            }
            case 1: {
                Calendar calendar = this.calendar;
                String timeFormat = this.timeFormat;
                InputItem contentView = this.contentView;
                ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
                Intrinsics.checkNotNullParameter(timeFormat, "$timeFormat");
                Intrinsics.checkNotNullParameter(contentView, "$itemContentView");
                if (timePicker.isShown()) {
                    calendar.set(Calendar.HOUR_OF_DAY, hh);
                    calendar.set(Calendar.MINUTE, mm);
                    // Only edit mode resets the seconds, so the add path keeps
                    // the seconds from when the calendar was created.
                    calendar.set(Calendar.SECOND, 0);
                    // Same formatting as mode 0; the zeroed seconds do not show in an hh:mm
                    // pattern but do change calendar.getTime().
                    String format = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(calendar.getTime());
                    if (format == null) {
                        format = "";
                    }
                    String upperCase = format.toUpperCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    contentView.setLayoutText(upperCase);
                }
                return;
            }
            // Fallback for any other mode, identical to mode 0 except that it does not reference
            // the add-screen companion.
            default: {
                Calendar calendar = this.calendar;
                String timeFormat = this.timeFormat;
                InputItem contentView = this.contentView;

                Intrinsics.checkNotNullParameter(timeFormat, "$timeFormat");
                Intrinsics.checkNotNullParameter(contentView, "$itemContentView");
                if (timePicker.isShown()) {
                    calendar.set(Calendar.HOUR_OF_DAY, hh);
                    calendar.set(Calendar.MINUTE, mm);
                    String format = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(calendar.getTime());
                    if (format == null) {
                        format = "";
                    }
                    String upperCase = format.toUpperCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    contentView.setLayoutText(upperCase);
                }
                return;
            }
        }
    }
}
