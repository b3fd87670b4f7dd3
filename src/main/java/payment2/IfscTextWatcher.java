/*
 * Text watcher used with the bank fragment. Every edit clears the fragment's payment listener and
 * the bank name input. Once the watched text is exactly nine characters long, it validates the
 * routing confirmation field and, on success, asks the fragment to run fetchRoutingNumber.
 */
package payment2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class IfscTextWatcher implements TextWatcher {

    /** Looks up the bank once the confirmation field passes validation. */
    public static final class IfscLookupListener implements FormValidator.ValidationCallback {
        public final BankDetailFragment fragment;

        public IfscLookupListener(BankDetailFragment bankDetailFragment) {
            this.fragment = bankDetailFragment;
        }

        @Override
        public final void onValid(List<String> list) {
            this.fragment.fetchRoutingNumber();
        }

        /**
         * onInvalid does nothing, so a failed confirmation leaves the bank name blank and no
         * lookup runs.
         */
        @Override
        public final void onInvalid(List<String> list) {
        }
    }

    public final BankDetailFragment fragment;

    public IfscTextWatcher(BankDetailFragment bankDetailFragment) {
        this.fragment = bankDetailFragment;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // For example, eight characters do nothing and nine trigger the check; with subAction 4 no
        // check runs at any length.
        if (s != null && s.length() == 9) {
            if (this.fragment.subAction != 4) {
                InputItem routingNumberInput = this.fragment.routingNumberInput;
                // A null routing input becomes "null" and passes this test. confirmRoutingInput
                // must be non-null by here, since its validation manager is read directly.
                if (String.valueOf(routingNumberInput != null ? routingNumberInput.getText() : null).length() > 0) {
                    Context context = this.fragment.getContext();
                    FormValidator formValidator = new FormValidator(context);
                    formValidator.callback = new IfscLookupListener(this.fragment);
                    TextInputRules validationManager = this.fragment.confirmRoutingInput.getValidationManager();
                    formValidator.validateWith(new TextInputRules[]{validationManager});
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged on every edit, so the bank name is already
        // cleared when a new lookup starts.
        this.fragment.paymentListener = null;
        InputItem bankNameInput = this.fragment.bankNameInput;
        if (bankNameInput != null) {
            bankNameInput.setText("");
        }
    }
}
