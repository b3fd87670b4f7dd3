package app.clicks2;

import android.view.View;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import java.util.Objects;

/**
 * Sets the row's pay frequency, shown and stored in item 1, to the weekly label.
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
        // Item 1 keeps the choice, so a rebind of the row shows it again.
        Objects.requireNonNull(adapter.items.get(this.holder.getAdapterPosition()).items.get(1)).label = AppUtils.getResourceText(R.string.ML_Weekly);
    }
}
