/*
 * Records the gender chosen in a family-member row's radio group as "F" or "M" in slot 6 of that
 * row's ToggleList.
 */
package app.clicks2;

import android.widget.RadioGroup;

import com.pelnelio.tatapower.R;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only the female and male button ids write a value. Any other id, such as -1 when the
        // group is cleared, leaves the stored label unchanged.
        if (checkedId != R.id.radioFemale) {
            if (checkedId == R.id.radioMale) {
                this.adapter.items.get(this.holder.getAdapterPosition()).items.get(6).label = "M";
            }
        } else {
            this.adapter.items.get(this.holder.getAdapterPosition()).items.get(6).label = "F";
        }
    }

    public GenderRadioListener(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
