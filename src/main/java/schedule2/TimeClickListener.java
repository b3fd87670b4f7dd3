/*
 * Handles clicks on the add-schedule screen. Action 0 opens a 12-hour TimePickerDialog starting at
 * the current time, and TimeSetListener writes the chosen time into the fragment's timePicker. Any
 * other action writes a six-hour preset, as the other preset listeners do.
 */
package schedule2;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import app.account.model.InputItem;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import compat.ColorResolver;

import java.util.Calendar;

final public class TimeClickListener implements View.OnClickListener {
    public final AddScheduleFragment owner;

    public final int action;

    public TimeClickListener(AddScheduleFragment addScheduleFragment, int n2) {
        this.action = n2;
        this.owner = addScheduleFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AddScheduleFragment addScheduleFragment = this.owner;
                AddScheduleFragment.Companion schedulingCompanion = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                InputItem inputItem = addScheduleFragment.timePicker;
                // Throws if the fragment has no time picker, before any dialog is built.
                Intrinsics.checkNotNull(inputItem);
                Calendar calendar = Calendar.getInstance();
                // One Calendar both seeds the dialog and receives the chosen time; mode 0 selects
                // the add-screen branch of TimeSetListener.
                TimeSetListener timeSetListener = new TimeSetListener(calendar, "hh:mm aa", inputItem, 0);
                // false requests 12-hour display to match the hh:mm aa pattern; start values come
                // from a fresh Calendar, so the dialog opens at the current hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(inputItem.context, android.R.style.Theme_Material_Light_Dialog, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePickerDialog.show();
                // Buttons are recolored only after show because an AlertDialog creates its buttons
                // when shown, and getButton returns null before that.
                timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorResolver.ColorApi.getColor(GlobalAccess.Companion.getAppContext(), R.color.textColorBlack1));
                timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorResolver.ColorApi.getColor(GlobalAccess.Companion.getAppContext(), R.color.textColorBlack1));
                return;
            default:
                addScheduleFragment = this.owner;
                schedulingCompanion = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                // Flag first, so a ChipTextWatcher reacting to the hours write only resets it.
                addScheduleFragment.hasCustomRepeat = true;
                inputItem = addScheduleFragment.getHoursPicker();
                if (inputItem != null) {
                    inputItem.setLayoutText("6");
                }
                if ((inputItem = addScheduleFragment.getMinutesPicker()) == null) return;
                inputItem.setLayoutText("");
                return;
        }
    }
}
