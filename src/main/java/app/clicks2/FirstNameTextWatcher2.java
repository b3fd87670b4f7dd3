/*
 * Copies each text change of a row's field into the label of item 0 of that row in
 * IncomeDetailAdapter's items; the two other callbacks do nothing.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

import java.util.Objects;

public final class FirstNameTextWatcher2 implements TextWatcher {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;


    public FirstNameTextWatcher2(IncomeDetailAdapter adapter, WorkerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The row is looked up on every change through the holder's current adapter position, so
        // it follows the holder when the holder is rebound.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(0);
        String valueOf;
        // Null text is stored as an empty string.
        if (s == null || (valueOf = s.toString()) == null) {
            valueOf = "";
        }
        Objects.requireNonNull(toggleText);
        toggleText.label = valueOf;
    }
}
