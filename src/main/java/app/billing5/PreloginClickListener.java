/*
 * Handles two clicks on the first direct debit step, chosen by the constructor's type. Kind 0
 * opens a date of birth picker seeded from the field's current text, and the picker's result goes
 * to a DatePickerCallback of kind 1 for the same fragment. Any other kind shows the e-bill tooltip
 * label in an alert.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import labels.LabelProvider;
import app.account.model.InputItem;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import java.util.Date;

public final class PreloginClickListener implements View.OnClickListener {
    public final int type;
    public final DirectDebitStep1Fragment2 fragment;

    public /* synthetic */ PreloginClickListener(DirectDebitStep1Fragment2 directDebitStep1Fragment2, int i) {
        this.type = i;
        this.fragment = directDebitStep1Fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DirectDebitStep1Fragment2 fragment = this.fragment;
                // The keyboard is hidden before the picker opens; a null view simply skips this
                // step.
                if (view != null) {
                    view.getContext();
                    AppUtils.hideKeyboard(view);
                }
                // The picker opens on today unless the field has text. In that case the text is
                // parsed with the fragment's dateFormat, so a date entered earlier reopens on the
                // same day.
                Date date = new Date();
                InputItem dateOfBirthField = fragment.dateOfBirthValidator;
                if (AppUtils.hasText(dateOfBirthField != null ? dateOfBirthField.getFilteredText() : null)) {
                    InputItem field = fragment.dateOfBirthValidator;
                    String text = field != null ? field.getFilteredText() : "";
                    date = DateUtils.INSTANCE.parseDate(text, fragment.dateFormat);
                }
                // The current time is also passed as maxDate, next to the initial date chosen
                // above.
                Date maxDate = new Date();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                DatePickerCallback listener = new DatePickerCallback(fragment, 1);
                DateUtils.showDatePicker(childFragmentManager, listener, "Date of Birth", null, maxDate, date, 64);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                String message = LabelProvider.getLabel("ML_Prelogin_Ebill_tooltip");
                FragmentActivity activity = fragment.requireActivity();
                ScmAlertDialog.Companion.show(companion, message, activity, null, null, null, null, null, null, null,
                        0, 0, 0, 0, 0, 262140);
                return;
            }
        }
    }
}
