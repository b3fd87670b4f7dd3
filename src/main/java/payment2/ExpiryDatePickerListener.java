/*
 * Click handler that, for action 0, opens a month-and-year picker dialog on the card fragment,
 * starting at the current month and year; other action values do nothing.
 */
package payment2;

import android.os.Bundle;
import android.view.View;

import app.ui.monthyear.MonthYearPickerDialog;

import java.util.Calendar;
import java.util.Locale;

public final class ExpiryDatePickerListener implements View.OnClickListener {

    public final int action;

    public final CardDetailFragment fragment;

    public ExpiryDatePickerListener(CardDetailFragment cardDetailFragment, int action) {
        this.action = action;
        this.fragment = cardDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardDetailFragment fragment = this.fragment;
                Calendar now = Calendar.getInstance(Locale.getDefault());
                // Latest selectable date: December, ten years from now.
                Calendar maxDate = Calendar.getInstance();
                // Calendar field 1 is YEAR and field 2 is MONTH, whose values run 0 to 11. Day and
                // time of day stay as they are now.
                maxDate.add(1, 10);
                maxDate.set(2, 11);
                long maxDateMillis = maxDate.getTimeInMillis();
                // Month is zero-based here, so a click in March passes 2 to the dialog and to the
                // bundle.
                int year = now.get(1);
                int month = now.get(2);
                MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog(fragment.requireContext(), fragment, year, month);
                Bundle bundle = new Bundle();
                bundle.putInt("month", month);
                bundle.putInt("year", year);
                bundle.putLong("min_date", -1L);
                bundle.putLong("max_date", maxDateMillis);
                monthYearPickerDialog.show();
                return;
            }
            default:
                return;
        }
    }
}
