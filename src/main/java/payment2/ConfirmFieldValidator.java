/*
 * Confirmation check for the routing number: passes when the fragment's routing input is empty, or
 * when its text equals the confirmation input's text ignoring case, for example "ab12" against
 * "AB12".
 */
package payment2;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.validation.BaseValidator;

/** Passes when the routing number is empty or matches its confirmation (ignoring case). */
public final class ConfirmFieldValidator extends BaseValidator {
    public final BankDetailFragment fragment;

    public ConfirmFieldValidator(BankDetailFragment bankDetailFragment, String str) {
        super(str);
        this.fragment = bankDetailFragment;
    }

    @Override
    public final boolean validate(String str) {
        InputItem routingNumberInput = this.fragment.routingNumberInput;
        // The passed str is ignored, and both values come live from the fragment. String.valueOf
        // turns a missing input into "null", which counts as non-empty.
        if (!StringsKt.equals(String.valueOf(routingNumberInput != null ? routingNumberInput.getText() : null), "", true)) {
            InputItem currentRoutingNumberInput = this.fragment.routingNumberInput;
            String routingNumber = String.valueOf(currentRoutingNumberInput != null ? currentRoutingNumberInput.getText() : null);
            InputItem confirmRoutingInput = this.fragment.confirmRoutingInput;
            return StringsKt.equals(routingNumber, String.valueOf(confirmRoutingInput != null ? confirmRoutingInput.getText() : null), true);
        }
        return true;
    }
}
