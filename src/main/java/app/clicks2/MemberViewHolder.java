/*
 * View holder for one family-member row. The constructor looks up the row's text views by id and
 * wraps each in an InputItem built with the view's context, and it keeps a direct reference to the
 * delete button. The watchers and radio listeners in this package reach the row through the
 * holder's adapter position. Their slots are first name 0, middle 1, last 2, relation 3, social
 * security 4, date of birth 5, gender 6, citizenship 7 and physical disability 8.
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

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    /**
     * Date of birth is set through the date picker, not by typing.
     */
    public final InputItem dobField;
    /**
     * Button for removing this member row.
     */
    public final SCMTextView deleteButton;
    public final InputItem firstNameField;
    public final InputItem lastNameField;
    public final InputItem middleNameField;
    public final InputItem relationField;
    public final InputItem socialSecurityField;

    public MemberViewHolder(View view) {
        // The layout must contain every id looked up below with the matching widget type, or a
        // cast throws ClassCastException.
        super(view);
        View firstNameView = view.findViewById(R.id.edtFirstName);
        ExSCMEditText firstNameText = (ExSCMEditText)firstNameView;
        View middleNameView = view.findViewById(R.id.edtMiddleName);
        ExSCMEditText middleNameText = (ExSCMEditText)middleNameView;
        View lastNameView = view.findViewById(R.id.edtLastName);
        ExSCMEditText lastNameText = (ExSCMEditText)lastNameView;
        View relationView = view.findViewById(R.id.edtRelation);
        ExSCMEditText relationText = (ExSCMEditText)relationView;
        View socialSecurityView = view.findViewById(R.id.edtSocialSecurity);
        ExSCMEditText socialSecurityText = (ExSCMEditText)socialSecurityView;
        View dobView = view.findViewById(R.id.edtDob);
        // Date of birth uses ExSCMTextView rather than an edit text, matching its picker-only
        // input; DatePickerListener writes its text.
        ExSCMTextView dobText = (ExSCMTextView)dobView;
        View deleteView = view.findViewById(R.id.btnDeleteMember);
        // The delete button is kept as the raw SCMTextView, not wrapped in an InputItem.
        this.deleteButton = (SCMTextView)deleteView;
        Context context = view.getContext();
        // Each InputItem is built from the view's context and one text widget; the repeated
        // getContext calls all return the same row context.
        this.firstNameField = new InputItem(context, firstNameText);
        Context middleNameContext = view.getContext();
        this.middleNameField = new InputItem(middleNameContext, middleNameText);
        Context lastNameContext = view.getContext();
        this.lastNameField = new InputItem(lastNameContext, lastNameText);
        Context relationContext = view.getContext();
        this.relationField = new InputItem(relationContext, relationText);
        Context socialSecurityContext = view.getContext();
        this.socialSecurityField = new InputItem(socialSecurityContext, socialSecurityText);
        Context dobContext = view.getContext();
        this.dobField = new InputItem(dobContext, dobText);
    }
}
