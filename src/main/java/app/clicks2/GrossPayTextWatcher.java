/*
 * Copies every edit of a worker row's gross-pay field into slot 5 of that row's ToggleList.
 * onBindViewHolder in IncomeDetailAdapter reads this slot back into grossPayField.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class GrossPayTextWatcher implements TextWatcher {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is looked up by the holder's current adapter position at each change, so the
        // write reaches the row's present model entry.
        ToggleText toggleText = this.adapter.items.get(this.holder.getAdapterPosition()).items.get(5);
        CharSequence newText = charSequence == null ? null : charSequence.toString();
        // Null text is stored as an empty string, so the label is never set to null.
        if (newText == null) {
            newText = "";
        }
        toggleText.label = (String)newText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public GrossPayTextWatcher(IncomeDetailAdapter incomeDetailAdapter, WorkerViewHolder workerViewHolder) {
        this.adapter = incomeDetailAdapter;
        this.holder = workerViewHolder;
    }
}
