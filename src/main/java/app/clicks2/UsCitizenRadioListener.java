/*
 * Records the US-citizenship answer from a family-member row's radio group as "Yes" or "No" in
 * slot 7 of that row's ToggleList.
 */
package app.clicks2;

import android.widget.RadioGroup;

import com.pelnelio.tatapower.R;

public final class UsCitizenRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than the two citizenship buttons, including -1 when the group is cleared,
        // reach default and change nothing.
        switch (checkedId) {
            default: {
                return;
            }
            case R.id.radioUsYes: {
                this.adapter.items.get(this.holder.getAdapterPosition()).items.get(7).label = "Yes";
                return;
            }
            // The "No" case has no body, so it exits the switch and falls to the write of "No"
            // below; "Yes" returns first and never reaches it.
            case R.id.radioUsNo: 
        }
        this.adapter.items.get(this.holder.getAdapterPosition()).items.get(7).label = "No";
    }

    public UsCitizenRadioListener(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
