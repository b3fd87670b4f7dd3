/*
 * View holder for one worker row in IncomeDetailAdapter. The constructor finds each field view by
 * id and wraps it in an InputItem built with the view's context, and it keeps the delete button as
 * a plain view. The adapter resets and fills these InputItems on every bind and attaches the
 * listeners that write back to model slots 0 to 5.
 */
package app.clicks2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

public final class WorkerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled from slot 3 and watched by DohTextWatcher.
     */
    public final InputItem dateOfHireField;
    /**
     * Hidden on row 0 by the adapter and wired to a ClickDispatcher on every bind.
     */
    public final SCMTextView deleteButton;
    public final InputItem employerField;
    public final InputItem grossPayField;
    /**
     * Filled from slot 1; it is tapped rather than typed, and its click action is
     * WeeklyClickListener.
     */
    public final InputItem howOftenPaidField;
    public final InputItem nameOfPersonWorkingField;
    public final InputItem typeOfWorkField;

    public WorkerViewHolder(View view) {
        // The inflated layout must contain each id below with the matching widget type, or the
        // casts throw ClassCastException.
        super(view);
        View personNameView = view.findViewById(R.id.edtNameOfPersonWorking);
        ExSCMEditText personNameText = (ExSCMEditText)personNameView;
        View oftenPaidView = view.findViewById(R.id.edtHowOftenPaid);
        // Pay frequency is an ExSCMTextView, not an edit text, because its value is chosen through
        // a click action.
        ExSCMTextView oftenPaidText = (ExSCMTextView)oftenPaidView;
        View employerView = view.findViewById(R.id.edtEmployer);
        ExSCMEditText employerText = (ExSCMEditText)employerView;
        View dateOfHireView = view.findViewById(R.id.edtDateOfHire);
        // Date of hire is an editable text field here, unlike date of birth in the member row, and
        // is typed directly.
        ExSCMEditText dateOfHireText = (ExSCMEditText)dateOfHireView;
        View typeOfWorkView = view.findViewById(R.id.edtTypeOfWork);
        ExSCMEditText typeOfWorkText = (ExSCMEditText)typeOfWorkView;
        View grossPayView = view.findViewById(R.id.edtGrossPay);
        ExSCMEditText grossPayText = (ExSCMEditText)grossPayView;
        View deleteView = view.findViewById(R.id.btnDelete);
        this.deleteButton = (SCMTextView)deleteView;
        Context context = view.getContext();
        // Each InputItem pairs the row's context with one widget; the repeated getContext calls
        // return the same context for every field.
        this.nameOfPersonWorkingField = new InputItem(context, personNameText);
        Context oftenPaidContext = view.getContext();
        this.howOftenPaidField = new InputItem(oftenPaidContext, oftenPaidText);
        Context employerContext = view.getContext();
        this.employerField = new InputItem(employerContext, employerText);
        Context dateOfHireContext = view.getContext();
        this.dateOfHireField = new InputItem(dateOfHireContext, dateOfHireText);
        Context typeOfWorkContext = view.getContext();
        this.typeOfWorkField = new InputItem(typeOfWorkContext, typeOfWorkText);
        Context grossPayContext = view.getContext();
        this.grossPayField = new InputItem(grossPayContext, grossPayText);
    }
}
