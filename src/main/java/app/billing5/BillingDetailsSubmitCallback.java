/*
 * Turns validated e-bill lookup fields on the direct debit step-one fragment into a fetchEBill
 * request. It reads the date of birth, ABN, customer number and post code from the fragment's
 * inputs. It derives the account type from the ABN radio button and blanks whichever identifier
 * does not apply before calling the view model.
 */
package app.billing5;

import androidx.annotation.NonNull;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.util2.DateUtils;
import billing2.EBillViewModel;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingDetailsSubmitCallback implements FormValidator.ValidationCallback {

    @NonNull
    public final DirectDebitStep1Fragment2 fragment;

    public BillingDetailsSubmitCallback(@NonNull DirectDebitStep1Fragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValid(List<String> emptyFields) {
        DateUtils instance = DateUtils.instance;
        DirectDebitStep1Fragment2 fragment = this.fragment;

        InputItem dobValidator = fragment.dateOfBirthValidator;
        // The date of birth is converted from the fragment's dateFormat to MM/dd/yyyy; a missing
        // validator gives an empty source string.
        String dob = instance.convertDateFormat(
                dobValidator != null ? dobValidator.getFilteredText() : "", fragment.dateFormat, "MM/dd/yyyy", false);

        SCMRadioButton rbABN = (SCMRadioButton) fragment.findCachedView(R.id.rbABN);
        // Account type is 2 when the ABN option is checked and 1 otherwise; it is sent as the text
        // "2" or "1".
        int accountType = rbABN.isChecked() ? 2 : 1;

        InputItem abnValidator = fragment.abnValidator;
        String abn = abnValidator != null ? abnValidator.getFilteredText() : null;
        // checkNotNull throws if the ABN, name or post code validator is absent, so all three must
        // exist by this point.
        Intrinsics.checkNotNull(abn);

        InputItem nameValidator = fragment.nameValidator;
        String customerNumber = nameValidator != null ? nameValidator.getFilteredText() : null;
        Intrinsics.checkNotNull(customerNumber);

        InputItem postCodeValidator = fragment.postCodeValidator;
        String postCode = postCodeValidator != null ? postCodeValidator.getFilteredText() : null;
        Intrinsics.checkNotNull(postCode);

        // Only one identifier is sent. Type 1 clears the ABN and keeps the date; type 2 clears the
        // date and keeps the ABN.
        if (accountType == 1) {
            abn = "";
        } else {
            dob = accountType == 2 ? "" : dob;
        }

        fragment.hideLoader();
        EBillViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.fetchEBill(customerNumber, postCode, String.valueOf(accountType), dob, abn);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onInvalid(List<String> failedFields) {
    }
}
