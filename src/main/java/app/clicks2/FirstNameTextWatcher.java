/*
 * Copies every edit of a family-member row's first-name field into slot 0 of that row's
 * ToggleList. Only onTextChanged does work; the before and after hooks are empty.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class FirstNameTextWatcher implements TextWatcher {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is found by the holder's current adapter position on each keystroke, so the
        // write follows the row if it has moved.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(0);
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

    public FirstNameTextWatcher(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
