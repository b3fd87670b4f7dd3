/*
 * RecyclerView adapter for the list of income-earning workers. Each ToggleList in items is one
 * worker, with slots 0 to 5 holding person name, pay frequency, employer, date of hire, type of
 * work and gross pay. onCreateViewHolder inflates a WorkerViewHolder. onBindViewHolder resets each
 * field, fills it from its slot and attaches a per-field watcher or click listener that writes
 * edits back into the same slot. The list is therefore the single source of truth, and every view
 * is rebuilt from it on each bind.
 */
package app.clicks2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks3.ClickDispatcher;
import compat.ColorResolver;
import app.ui2.TextDrawable;
import app.metrics.codec.UiHelpers;
import app.account.model.InputItem;
import app.billing.model.ToggleList;
import app.model2.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

public final class IncomeDetailAdapter extends RecyclerView.Adapter {
    /**
     * Activity used to resolve the arrow icon colour for the pay-frequency field.
     */
    public final Activity activity;
    /**
     * One ToggleList per worker row; its size is the item count, and watchers and listeners mutate
     * its labels in place.
     */
    public ArrayList<ToggleList> items;

    public IncomeDetailAdapter(ArrayList<ToggleList> arrayList, Activity activity, FragmentManager fragmentManager) {
        this.items = arrayList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows, because the count comes straight from the model list.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder here comes from onCreateViewHolder, so the cast to WorkerViewHolder holds.
        WorkerViewHolder workerViewHolder = (WorkerViewHolder) viewHolder;
        InputItem personNameField = workerViewHolder.nameOfPersonWorkingField;
        // Each field is reset before it is filled, because a recycled holder still carries the
        // previous row's state.
        personNameField.reset();
        personNameField.setInputType(1, 1);
        personNameField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_lblPersonName));
        // The row is read by the holder's adapter position; slot 0 is the person's name.
        personNameField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(0).label);
        personNameField.addWatcher(new FirstNameTextWatcher2(this, workerViewHolder));
        InputItem oftenPaidField = workerViewHolder.howOftenPaidField;
        oftenPaidField.reset();
        oftenPaidField.setInputType(1, 1);
        oftenPaidField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_OftenPaid));
        // Slot 1 holds the pay frequency; this field is not typed into, so it gets no watcher.
        oftenPaidField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(1).label);
        // Adds a right-arrow end icon, tinted with the black text colour, to mark this field as a
        // picker rather than free text.
        InputItem.Companion.withEndIcon(oftenPaidField, UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_right, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"), null, ColorResolver.Impl.getColor(this.activity, R.color.textColorBlack1), TextDrawable.defaultTextSize);
        // Tapping the field runs WeeklyClickListener for this holder, which has access to the
        // adapter's items.
        workerViewHolder.howOftenPaidField.setClickAction(new WeeklyClickListener(workerViewHolder, this));
        InputItem employerField = workerViewHolder.employerField;
        employerField.reset();
        employerField.setInputType(1, 1);
        employerField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_Empolyer));
        // Slot 2 holds the employer.
        employerField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(2).label);
        employerField.addWatcher(new LastNameTextWatcher2(this, workerViewHolder));
        InputItem dateOfHireField = workerViewHolder.dateOfHireField;
        dateOfHireField.reset();
        dateOfHireField.setInputType(1, 1);
        dateOfHireField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_Doh));
        // Slot 3 holds the date of hire, which DohTextWatcher writes back as the user types.
        dateOfHireField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(3).label);
        dateOfHireField.addWatcher(new DohTextWatcher(this, workerViewHolder));
        InputItem typeOfWorkField = workerViewHolder.typeOfWorkField;
        typeOfWorkField.reset();
        typeOfWorkField.setInputType(1, 1);
        typeOfWorkField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_TypeWork));
        // Slot 4 holds the type of work, kept in sync by TypeOfWorkTextWatcher.
        typeOfWorkField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(4).label);
        typeOfWorkField.addWatcher(new TypeOfWorkTextWatcher(this, workerViewHolder));
        InputItem grossPayField = workerViewHolder.grossPayField;
        grossPayField.reset();
        grossPayField.setInputType(1, 1);
        grossPayField.setHint(AppUtils.getResourceText(R.string.ML_lowincomeReg_grosspay));
        // Slot 5 holds gross pay, kept in sync by GrossPayTextWatcher.
        grossPayField.setText(this.items.get(workerViewHolder.getAdapterPosition()).items.get(5).label);
        grossPayField.addWatcher(new GrossPayTextWatcher(this, workerViewHolder));
        // The first row's delete button is hidden, so row 0 cannot be removed from the screen.
        // Every later row shows its button, and the visibility is set both ways so that a recycled
        // holder does not keep a stale state.
        if (workerViewHolder.getAdapterPosition() == 0) {
            workerViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            workerViewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        workerViewHolder.deleteButton.setOnClickListener(new ClickDispatcher(this, workerViewHolder, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with a null parent, so no parent layout params are applied to it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.income_detail_row, null);
        return new WorkerViewHolder(view);
    }
}
