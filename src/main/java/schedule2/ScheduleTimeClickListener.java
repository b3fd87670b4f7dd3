/*
 * Handles two clicks on the schedule edit screen, chosen by type. Type 0 fills the duration inputs
 * for a chip. Any other type opens a 12-hour time picker preset from the time input's current
 * text. The chip path sets the fragment's updatingFromChip flag before changing text.
 */
package schedule2;

import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import compat.ColorResolver;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;


import app.util2.AppUtils;

public final class ScheduleTimeClickListener implements View.OnClickListener {
    public final int type;
    public final ScheduleEditFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ScheduleEditFragment fragment = this.fragment;
                    // Keeps the text watcher from clearing the chip that triggered this change
                    fragment.updatingFromChip = true;
                    InputItem hoursInput = fragment.getHoursPicker();
                    if (hoursInput != null) {
                        // Four hours with an empty minutes field; each input is skipped when the
                        // fragment returns null for it.
                        hoursInput.setText("4");
                    }
                    InputItem minutesInput = fragment.getMinutesPicker();
                    if (minutesInput != null) {
                        minutesInput.setText("");
                    }
                    return;
                }
            default:
                {
                    ScheduleEditFragment fragment = this.fragment;
                    InputItem timeInput = fragment.timePicker;
                    String time = StringsKt.trim(timeInput.getText()).toString();
                    Calendar calendar = Calendar.getInstance();
                    // Parses text such as "07:30 PM". Splitting on the colon gives ["07", "30
                    // PM"], then the second part splits on whitespace into minutes and an optional
                    // AM/PM marker.
                    List parts = StringsKt.split(time, new String[]{":"}, false, 0);
                    // Blank text or text without a colon leaves the calendar at the current time.
                    if (AppUtils.hasText(time) && parts.size() >= 2) {
                        String[] minuteParts = ((String) parts.get(1)).trim().split("\\s+", 2);
                        int hour = AppUtils.toIntOrDefault((String) parts.get(0), 0);
                        if (minuteParts.length == 2) {
                            // Markers are matched against the default locale's AM/PM strings,
                            // ignoring case. With PM, 7 becomes 19 and 12 stays 12; with AM, 12
                            // becomes 0. Without a marker, or with an unrecognised one, the parsed
                            // hour is used unchanged as a 24-hour value.
                            String[] amPm = DateFormatSymbols.getInstance().getAmPmStrings();
                            if (minuteParts[1].equalsIgnoreCase(amPm[1])) {
                                hour = hour % 12 + 12;
                            } else if (minuteParts[1].equalsIgnoreCase(amPm[0])) {
                                hour = hour % 12;
                            }
                        }
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, AppUtils.toIntOrDefault(minuteParts[0], 0));
                    }
                    // The listener gets the same calendar and the "hh:mm aa" pattern, whose
                    // output, such as "07:30 PM", is the form the parse above reads back.
                    TimeSetListener listener = new TimeSetListener(calendar, "hh:mm aa", timeInput, 1);
                    // The final false selects the 12-hour clock layout.
                    TimePickerDialog dialog = new TimePickerDialog(timeInput.context,
                            android.R.style.Theme_Material_Light_Dialog, listener,
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                    dialog.show();
                    // Buttons are recoloured after show() because an AlertDialog creates its
                    // buttons only when shown; before that getButton returns null.
                    TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    Context context = globalAccess.getAppContext();
                    negativeButton.setTextColor(ColorResolver.Compat.getColor(context, R.color.textColorBlack1));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ColorResolver.Compat.getColor(globalAccess.getAppContext(), R.color.textColorBlack1));
                    return;
                }
        }
    }

    public ScheduleTimeClickListener(ScheduleEditFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
