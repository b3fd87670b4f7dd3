/*
 * Copies every edit of a worker row's type-of-work field into slot 4 of that row's ToggleList.
 * IncomeDetailAdapter reads this slot back into typeOfWorkField on each bind.
 */
package app.clicks2;

import android.text.Editable;
import android.text.TextWatcher;

import app.billing.model.ToggleText;

public final class TypeOfWorkTextWatcher implements TextWatcher {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The row is looked up by the holder's current adapter position at each change, so the
        // write reaches the row's current entry.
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

    public TypeOfWorkTextWatcher(IncomeDetailAdapter incomeDetailAdapter, WorkerViewHolder workerViewHolder) {
        this.adapter = incomeDetailAdapter;
        this.holder = workerViewHolder;
    }
}
