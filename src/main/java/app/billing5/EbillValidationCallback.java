/*
 * Receives the result of validating the e-bill edit dialog's form. On success it reports the
 * chosen delivery settings to the dialog's submit listener, then closes the dialog. Failed
 * validation does nothing, so the dialog stays open.
 */
package app.billing5;

import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.billing4.AccountDetails;
import app.password.FormValidator.ValidationCallback;

import java.util.List;

public final class EbillValidationCallback implements ValidationCallback {
    public final EbillEditDialog presenter;

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        String filteredText;
        EbillEditDialog.OnSubmitListener onSubmitListener = this.presenter.listener;
        if (onSubmitListener != null) {
            // The paper radio button alone decides the mode: checked gives "paper", unchecked
            // gives "ebilling".
            String str2 = ((SCMRadioButton) this.presenter.findViewCached(R.id.rb_Paper)).isChecked() ? "paper" : "ebilling";
            boolean isChecked = ((SCMCheckBox) this.presenter.findViewCached(R.id.chkUseForAllPayment)).isChecked();
            boolean paperChecked = ((SCMRadioButton) this.presenter.findViewCached(R.id.rb_Paper)).isChecked();
            String str = "";
            // The email text is sent only for e-billing, and paper delivery always sends an empty
            // string. A missing account or account number is likewise sent as an empty string.
            if (paperChecked) {
                filteredText = "";
            } else {
                InputItem inputItem = this.presenter.emailField;
                filteredText = inputItem.getFilteredText();
            }
            AccountDetails accountDetails = this.presenter.billingInfo;
            if (accountDetails != null) {
                String accountNumber = accountDetails.accountNumber;
                if (accountNumber != null) {
                    str = accountNumber;
                }
            }
            onSubmitListener.onSubmit(str2, isChecked, filteredText, str);
        }
        // The dialog is dismissed even when no submit listener is set.
        this.presenter.dismiss();
    }

    public EbillValidationCallback(EbillEditDialog ebillEditDialog) {
        this.presenter = ebillEditDialog;
    }
}
