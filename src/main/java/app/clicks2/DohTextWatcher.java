/*
 * Copies every edit of a worker row's date-of-hire field into slot 3 of that row's ToggleList.
 * This is the slot IncomeDetailAdapter.onBindViewHolder reads back into dateOfHireField, so typed
 * text survives recycling.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class DohTextWatcher implements TextWatcher {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is looked up by the holder's current adapter position on each change, not by an
        // index fixed at bind time.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(3);
        CharSequence newText = charSequence == null ? null : charSequence.toString();
        // A null CharSequence is stored as an empty string, so the label is never set to null.
        if (newText == null) {
            newText = "";
        }
        toggleText.label = (String)newText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public DohTextWatcher(IncomeDetailAdapter incomeDetailAdapter, WorkerViewHolder workerViewHolder) {
        this.adapter = incomeDetailAdapter;
        this.holder = workerViewHolder;
    }
}
