/*
 * Copies every edit of a family-member row's social-security field into slot 4 of that row's
 * ToggleList. Only onTextChanged writes; the other hooks are empty.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class SocialSecurityTextWatcher implements TextWatcher {
    public final FamilyMemberAdapter adapter;
    public final MemberViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is looked up by the holder's current adapter position at each keystroke, so the
        // right entry is updated after moves.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(4);
        CharSequence newText = charSequence == null ? null : charSequence.toString();
        // Null text is stored as an empty string, so the label is never null.
        if (newText == null) {
            newText = "";
        }
        toggleText.label = (String)newText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public SocialSecurityTextWatcher(FamilyMemberAdapter familyMemberAdapter, MemberViewHolder memberViewHolder) {
        this.adapter = familyMemberAdapter;
        this.holder = memberViewHolder;
    }
}
