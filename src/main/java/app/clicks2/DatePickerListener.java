/*
 * Receives the confirmed selection from a Material date picker for one family-member row. It
 * formats the date with the app's date pattern, shows it in the row's date-of-birth field, and
 * stores the same text in slot 5 of that row's ToggleList.
 */
package app.clicks2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import app.util2.CommonHelper;
import app.util2.DateUtils;

import java.util.Date;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    public DatePickerListener(MemberViewHolder memberViewHolder, FamilyMemberAdapter familyMemberAdapter) {
        this.holder = memberViewHolder;
        this.adapter = familyMemberAdapter;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // The picker's selection arrives as Object and must be a non-null Long holding epoch
        // milliseconds; it is cast and passed on to the static handler.
        DatePickerListener.onDatePicked$lambda$0(this.holder, this.adapter, (Long) selection);
    }

    public static final void onDatePicked$lambda$0(MemberViewHolder memberViewHolder, FamilyMemberAdapter familyMemberAdapter, Long selection) {
        memberViewHolder.dobField.setLayoutText(DateUtils.instance.formatDate(new Date(selection.longValue()), CommonHelper.Companion.getDateFormatPattern()));
        // The same date is formatted a second time and stored in the model, so the value outlives
        // the view when the row is rebound; the row is found by the holder's current adapter
        // position.
        familyMemberAdapter.items.get(memberViewHolder.getAdapterPosition()).items.get(5).label = DateUtils.instance.formatDate(new Date(selection.longValue()), CommonHelper.Companion.getDateFormatPattern());
    }
}
