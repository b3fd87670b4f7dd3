/*
 * Receives the outcome of validating the direct-debit form and, on success, passes the fragment's
 * field values to the auto-pay view model. The user picks one of two identification modes with a
 * radio button. The chosen mode decides whether the converted date of birth or the ABN text is
 * sent, and the other value is sent blank. A failed validation does nothing here.
 */
package app.billing5;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.util2.DateUtils;

import billing2.AutoPayViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentDetailsConfirmListener implements FormValidator.ValidationCallback {
    public final DirectDebitStep1Fragment fragment;

    public PaymentDetailsConfirmListener(DirectDebitStep1Fragment directDebitStep1Fragment) {
        this.fragment = directDebitStep1Fragment;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        DateUtils dateUtils = DateUtils.instance;
        InputItem inputItem = this.fragment.dateOfBirthHelper;
        // The date of birth is converted from the fragment's format to month/day/year; a missing
        // helper converts an empty string.
        String convertDateFormat = dateUtils.convertDateFormat(inputItem != null ? inputItem.getFilteredText() : "", this.fragment.dateFormat, "MM/dd/yyyy", false);
        // Mode 2 when the ABN radio is checked, otherwise mode 1.
        int selectionType = ((SCMRadioButton) this.fragment.getCachedView(R.id.rbABN)).isChecked() ? 2 : 1;
        InputItem inputItem2 = this.fragment.abnHelper;
        String filteredText = inputItem2 != null ? inputItem2.getFilteredText() : null;
        // The ABN helper must exist and return text even in mode 1, which then discards it.
        Intrinsics.checkNotNull(filteredText);
        InputItem inputItem3 = this.fragment.customerNumberHelper;
        String filteredText2 = inputItem3 != null ? inputItem3.getFilteredText() : null;
        Intrinsics.checkNotNull(filteredText2);
        InputItem inputItem4 = this.fragment.postCodeHelper;
        String filteredText3 = inputItem4 != null ? inputItem4.getFilteredText() : null;
        Intrinsics.checkNotNull(filteredText3);
        // Mode 1 sends the date of birth with a blank ABN, and mode 2 sends the ABN with a blank
        // date.
        if (selectionType == 1) {
            filteredText = "";
        } else if (selectionType == 2) {
            convertDateFormat = "";
        }
        this.fragment.hideLoader();
        AutoPayViewModel autoPayViewModel = this.fragment.viewModel;
        if (autoPayViewModel != null) {
            // Arguments are customer number, postcode, the mode as "1" or "2", the date, then the
            // ABN.
            autoPayViewModel.fetchDirectDebit(filteredText2, filteredText3, String.valueOf(selectionType), convertDateFormat, filteredText);
        } else {
            // An unset view model throws here, after the loader has already been hidden.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
