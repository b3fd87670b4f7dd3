package app.clicks2;

import android.view.View;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import java.util.Objects;

/**
 * Sets the displayed pay frequency to the weekly label.
 */
public final class WeeklyClickListener implements View.OnClickListener {
    public final IncomeDetailAdapter adapter;
    public final WorkerViewHolder holder;

    public WeeklyClickListener(WorkerViewHolder holder, IncomeDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.holder.howOftenPaidField.setLayoutText(AppUtils.getResourceText(R.string.ML_Weekly));
        // Only checks that item 1 exists; the model is not updated here.
        Objects.requireNonNull(adapter.items.get(this.holder.getAdapterPosition()).items.get(1));
    }
}
