/*
 * Copies every edit of a family-member row's middle-name field into slot 1 of that row's
 * ToggleList. beforeTextChanged and afterTextChanged are left empty.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class MiddleNameTextWatcher implements TextWatcher {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is found by the holder's current adapter position at each change, so edits land
        // on the row's current model entry.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(1);
        CharSequence newText = charSequence == null ? null : charSequence.toString();
        // Null text is stored as an empty string, so the label never becomes null.
        if (newText == null) {
            newText = "";
        }
        toggleText.label = (String)newText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public MiddleNameTextWatcher(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
