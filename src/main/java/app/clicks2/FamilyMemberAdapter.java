/*
 * Binds each ToggleList row of a family-member form and reads the row's inner list by index. Items
 * 0 to 5 fill the first name, middle name, last name, relation, social security and date-of-birth
 * fields, item 6 picks a gender radio ("M" or "F"), and items 7 and 8 pick Yes/No radios. Every
 * bind copies the stored labels back into the recycled views and attaches new watchers and
 * listeners built from this adapter and the holder, so any value a row must keep across scrolling
 * has to live in items. An item's visible flag asks for one validation pass the next time its
 * field is bound. Any exception while binding is caught and printed.
 */
package app.clicks2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import app.billing.model.ToggleList;
import app.ui2.TextDrawable;
import app.util2.CommonHelper;
import app.validation2.PhoneNumberValidator;
import app.password.FormValidator;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import compat.ColorResolver;

public final class FamilyMemberAdapter extends RecyclerView.Adapter {

    /**
     * Holds one entry per member; each inner list needs at least nine entries, because a bind
     * reads indexes up to 8.
     */
    public ArrayList<ToggleList> items;

    public final Activity activity;

    public androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * The caller's list is stored by reference, so later changes to it need the usual notify calls
     * before they show on screen.
     */
    public FamilyMemberAdapter(ArrayList<ToggleList> tempList, Activity activity, androidx.fragment.app.FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(tempList, "tempList");
        this.items = tempList;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every holder to come from onCreateViewHolder; any other holder type
        // throws here, outside the try block.
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        try {
            // Row 0 never shows a delete button and every other row does. Both branches set the
            // visibility because a recycled holder keeps whatever the last row left. Positions
            // come from getAdapterPosition, not from the position argument.
            if (viewHolder.getAdapterPosition() == 0) {
                viewHolder.deleteButton.setVisibility(View.GONE);
            } else {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
            }
            viewHolder.deleteButton.setOnClickListener(new ClickListener(this, viewHolder, 0));
            // Each field is reset and set up from scratch on every bind, since the same holder may
            // have shown another member before.
            viewHolder.firstNameField.reset();
            viewHolder.firstNameField.setInputType(1, 1);
            CommonHelper.Utils appResourcesHolder = CommonHelper.helper;
            viewHolder.firstNameField.setHint(appResourcesHolder.getString2(R.string.ML_CONNECTME_Lbl_FName));
            viewHolder.firstNameField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(0).label);
            InputItem firstNameInput = viewHolder.firstNameField;
            String firstNameError = appResourcesHolder.getString2(R.string.ML_CONNECTME_Txt_FName);
            // The error text comes from each field's own resource string; all six text fields use
            // the same validator class with argument 2.
            firstNameInput.addValidators(new PhoneNumberValidator(firstNameError, 2));
            viewHolder.firstNameField.addWatcher(new FirstNameTextWatcher(this, viewHolder));
            viewHolder.firstNameField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(0).label);
            // The visible flag asks for one validation pass on the next bind; it is cleared first so
            // later rebinds do not show the error again.
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(0).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(0).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.firstNameField.getValidationManager());
            }
            viewHolder.middleNameField.reset();
            viewHolder.middleNameField.setInputType(1, 1);
            viewHolder.middleNameField.setHint(appResourcesHolder.getString2(R.string.ML_SrvcRqust_txtbx_MiddleName));
            viewHolder.middleNameField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(1).label);
            InputItem middleNameInput = viewHolder.middleNameField;
            String middleNameError = appResourcesHolder.getString2(R.string.ML_Please_Enter_Middle_Name);
            middleNameInput.addValidators(new PhoneNumberValidator(middleNameError, 2));
            viewHolder.middleNameField.addWatcher(new MiddleNameTextWatcher(this, viewHolder));
            // Runs the same one-shot validation as item 0, here for item 1; items 2 to 5 follow
            // the same pattern.
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(1).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(1).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.middleNameField.getValidationManager());
            }
            viewHolder.lastNameField.reset();
            viewHolder.lastNameField.setInputType(1, 1);
            viewHolder.lastNameField.setHint(appResourcesHolder.getString2(R.string.ML_SrvcRqust_txtbx_LastName));
            viewHolder.lastNameField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(2).label);
            InputItem lastNameInput = viewHolder.lastNameField;
            String lastNameError = appResourcesHolder.getString2(R.string.ML_CONNECTME_Lbl_LNameVal);
            lastNameInput.addValidators(new PhoneNumberValidator(lastNameError, 2));
            viewHolder.lastNameField.addWatcher(new LastNameTextWatcher(this, viewHolder));
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(2).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(2).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.lastNameField.getValidationManager());
            }
            viewHolder.relationField.reset();
            viewHolder.relationField.setInputType(1, 1);
            viewHolder.relationField.setHint(appResourcesHolder.getString2(R.string.ML_LWINCReg_lblRelationship));
            viewHolder.relationField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(3).label);
            InputItem relationInput = viewHolder.relationField;
            String relationError = appResourcesHolder.getString2(R.string.ML_Please_Enter_Relationship);
            relationInput.addValidators(new PhoneNumberValidator(relationError, 2));
            viewHolder.relationField.addWatcher(new RelationTextWatcher(this, viewHolder));
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(3).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(3).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.relationField.getValidationManager());
            }
            viewHolder.socialSecurityField.reset();
            viewHolder.socialSecurityField.setInputType(7, 1);
            viewHolder.socialSecurityField.setHint(appResourcesHolder.getString2(R.string.ML_lowincome_Social_Security_number));
            viewHolder.socialSecurityField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(4).label);
            InputItem socialSecurityInput = viewHolder.socialSecurityField;
            String socialSecurityError = appResourcesHolder.getString2(R.string.ML_Please_Enter_Social_Security);
            socialSecurityInput.addValidators(new PhoneNumberValidator(socialSecurityError, 2));
            viewHolder.socialSecurityField.addWatcher(new SocialSecurityTextWatcher(this, viewHolder));
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(4).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(4).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.socialSecurityField.getValidationManager());
            }
            viewHolder.dobField.reset();
            viewHolder.dobField.setInputType(1, 1);
            viewHolder.dobField.setHint(appResourcesHolder.getString2(R.string.ML_lowincome_Date_of_Birth));
            viewHolder.dobField.setText(this.items.get(viewHolder.getAdapterPosition()).items.get(5).label);
            // The date field gets an end icon drawn from a resource string in textColorBlack1 and
            // no text watcher; a click action is set on it further down, after its validator.
            String arrowIcon = GlobalAccess.Companion.getAppContext().getResources().getString(R.string.scm_arrow_right);
            Intrinsics.checkNotNullExpressionValue(arrowIcon, "GlobalAccess.getGlobalAp…rces.getString(stringRes)");
            Activity activity = this.activity;
            InputItem.Companion.withEndIcon(viewHolder.dobField, arrowIcon, null, ColorResolver.Impl.getColor(activity, R.color.textColorBlack1), TextDrawable.defaultTextSize);
            InputItem dobInput = viewHolder.dobField;
            String dobError = appResourcesHolder.getString2(R.string.ML_Please_Enter_Date_of_Birth);
            dobInput.addValidators(new PhoneNumberValidator(dobError, 2));
            if (this.items.get(viewHolder.getAdapterPosition()).items.get(5).visible) {
                this.items.get(viewHolder.getAdapterPosition()).items.get(5).visible = false;
                new FormValidator(this.activity).validateWith(viewHolder.dobField.getValidationManager());
            }
            viewHolder.dobField.setClickAction(new DateClickListener(this, viewHolder));
            // Intrinsics.areEqual is a null-safe equals, so a null, empty or unknown label clears
            // the group. For example, the label "F" checks radioFemale, but "f" clears the group,
            // because matching is case-sensitive.
            if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(6).label, "M")) {
                View view = viewHolder.itemView;
                int genderGroupId = R.id.radioGander;
                ((RadioGroup) view.findViewById(genderGroupId)).check(R.id.radioMale);
            } else if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(6).label, "F")) {
                View view2 = viewHolder.itemView;
                int genderGroupId = R.id.radioGander;
                ((RadioGroup) view2.findViewById(genderGroupId)).check(R.id.radioFemale);
            } else {
                View view3 = viewHolder.itemView;
                int genderGroupId = R.id.radioGander;
                ((RadioGroup) view3.findViewById(genderGroupId)).clearCheck();
            }
            // The checked state is set before this bind's listener is attached, so while check or
            // clearCheck runs, the listener from the holder's previous bind is still the one that
            // can fire.
            View view4 = viewHolder.itemView;
            int genderGroupId = R.id.radioGander;
            ((RadioGroup) view4.findViewById(genderGroupId)).setOnCheckedChangeListener(new GenderRadioListener(this, viewHolder));
            // Item 7 is matched exactly against "Yes" and "No"; any other value leaves the citizen
            // group unchecked.
            if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(7).label, "Yes")) {
                View view5 = viewHolder.itemView;
                int citizenGroupId = R.id.radioUSCitizens;
                ((RadioGroup) view5.findViewById(citizenGroupId)).check(R.id.radioUsYes);
            } else if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(7).label, "No")) {
                View view6 = viewHolder.itemView;
                int citizenGroupId = R.id.radioUSCitizens;
                ((RadioGroup) view6.findViewById(citizenGroupId)).check(R.id.radioUsNo);
            } else {
                View view7 = viewHolder.itemView;
                int citizenGroupId = R.id.radioUSCitizens;
                ((RadioGroup) view7.findViewById(citizenGroupId)).clearCheck();
            }
            View view8 = viewHolder.itemView;
            int citizenGroupId = R.id.radioUSCitizens;
            ((RadioGroup) view8.findViewById(citizenGroupId)).setOnCheckedChangeListener(new UsCitizenRadioListener(this, viewHolder));
            // Item 8 works the same way for the physical group.
            if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(8).label, "Yes")) {
                View view9 = viewHolder.itemView;
                int physicalGroupId = R.id.radioPhysical;
                ((RadioGroup) view9.findViewById(physicalGroupId)).check(R.id.radioPhysicalYes);
            } else if (Intrinsics.areEqual(this.items.get(viewHolder.getAdapterPosition()).items.get(8).label, "No")) {
                View view10 = viewHolder.itemView;
                int physicalGroupId = R.id.radioPhysical;
                ((RadioGroup) view10.findViewById(physicalGroupId)).check(R.id.radioPhysicalNo);
            } else {
                View view11 = viewHolder.itemView;
                int physicalGroupId = R.id.radioPhysical;
                ((RadioGroup) view11.findViewById(physicalGroupId)).clearCheck();
            }
            View view12 = viewHolder.itemView;
            int physicalGroupId = R.id.radioPhysical;
            ((RadioGroup) view12.findViewById(physicalGroupId)).setOnCheckedChangeListener(new PhysicalDisabilityListener(this, viewHolder));
        } catch (Exception e) {
            // For example, a row with only five inner items throws at index 5. The fields bound
            // before that index keep their values, and no error is shown to the user.
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNull(from);
        // The row is inflated without a parent, so the XML root's layout_ attributes are not
        // applied and RecyclerView falls back to the layout manager's default params.
        View inflate = from.inflate(R.layout.energy_assistance_family_row, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)!!.i…istance_family_row, null)");
        return new MemberViewHolder(inflate);
    }
}
