/*
 * Click handler for a family-member row's date-of-birth field. Each click opens a date picker
 * through the adapter's FragmentManager. The picker is given a DatePickerListener bound to the
 * same row holder and adapter, so the date the user confirms is written back to that row.
 */
package app.clicks2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.util2.DateUtils;

import java.util.Calendar;

public final class DateClickListener implements View.OnClickListener {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    public DateClickListener(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager = this.adapter.fragmentManager;
        // A new listener is built on each click so that it captures this row's holder; the current
        // time from Calendar.getInstance() is passed as one of the picker arguments.
        DatePickerListener datePickerListener = new DatePickerListener(this.holder, this.adapter);
        Calendar calendar = Calendar.getInstance();
        // 108 is the default-argument mask for the arguments left out
        DateUtils.showDatePickerWithDefaults$default(fragmentManager, datePickerListener, null, null, calendar.getTime(), null, 108);
    }
}
