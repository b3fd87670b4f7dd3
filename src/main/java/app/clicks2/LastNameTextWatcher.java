/*
 * Copies every edit of a family-member row's last-name field into slot 2 of that row's ToggleList.
 * Only onTextChanged does work; the other two TextWatcher hooks are empty.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class LastNameTextWatcher implements TextWatcher {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is found by the holder's current adapter position at each change, so edits
        // follow the row if it has shifted.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(2);
        CharSequence newText = charSequence == null ? null : charSequence.toString();
        // Null text is stored as an empty string, so the label never holds null.
        if (newText == null) {
            newText = "";
        }
        toggleText.label = (String)newText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public LastNameTextWatcher(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
