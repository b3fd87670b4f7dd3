/*
 * Keeps item 2 of the current IncomeDetailAdapter row in step with its text field: each
 * onTextChanged stores the new text as that item's label.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

import java.util.Objects;

public final class LastNameTextWatcher2 implements TextWatcher {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;

    public LastNameTextWatcher2(IncomeDetailAdapter adapter, WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The row is found by getAdapterPosition when the text changes, not when the watcher is
        // built.
        ToggleText toggleText = adapter.items.get(holder.getAdapterPosition()).items.get(2);
        String valueOf;
        if (s == null || (valueOf = s.toString()) == null) {
            valueOf = "";
        }
        // Throws NullPointerException before writing if that slot holds null.
        Objects.requireNonNull(toggleText);
        toggleText.label = valueOf;
    }
}
