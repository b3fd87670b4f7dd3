/*
 * Records the physical-disability answer from a family-member row's radio group as "Yes" or "No"
 * in slot 8 of that row's ToggleList.
 */
package app.clicks2;

import android.widget.RadioGroup;

import com.pelnelio.tatapower.R;

public final class PhysicalDisabilityListener implements RadioGroup.OnCheckedChangeListener {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than the two buttons, such as -1 on clear, hits default and returns without
        // writing.
        switch (checkedId) {
            default: {
                return;
            }
            case R.id.radioPhysicalYes: {
                this.adapter.items.get(this.holder.getAdapterPosition()).items.get(8).label = "Yes";
                return;
            }
            // The "No" case is empty, so control leaves the switch and reaches the write of "No"
            // below; the "Yes" case returns early so it never falls through to that write.
            case R.id.radioPhysicalNo: 
        }
        this.adapter.items.get(this.holder.getAdapterPosition()).items.get(8).label = "No";
    }

    public PhysicalDisabilityListener(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
