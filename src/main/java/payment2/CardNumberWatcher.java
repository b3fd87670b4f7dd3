/*
 * Watches the routing number field of a BankDetailFragment. Every edit first clears the fragment's
 * paymentListener and blanks the bank name field, because onTextChanged runs before
 * afterTextChanged in the TextWatcher contract. Once the text is exactly nine characters long, the
 * fragment is not in sub-action 4 and the confirm field is non-empty, the routing field's rules
 * run through a FormValidator. On success, the validator's callback fetches the routing number.
 */
package payment2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import kotlin.jvm.internal.Intrinsics;

public final class CardNumberWatcher implements TextWatcher {
  public final BankDetailFragment fragment;

  public CardNumberWatcher(BankDetailFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // A complete nine-digit entry triggers validation of the routing number field
    if(editable != null && editable.length() == 9) {
      BankDetailFragment fragment = this.fragment;
      // Sub-action 4 skips validation whatever the length.
      if(fragment.subAction != 4) {
        InputItem confirmInput = fragment.confirmRoutingInput;
        if(String.valueOf(confirmInput != null ? confirmInput.getText() : null).length() > 0) {
          Context context = this.fragment.getContext();
          FormValidator validator = new FormValidator(context);
          validator.callback = new CardNumberValidationCallback(this.fragment);
          InputItem routingInput = this.fragment.routingNumberInput;
          // Throws if the fragment holds no routing number input at this point.
          Intrinsics.checkNotNull(routingInput);
          TextInputRules[] rules = new TextInputRules[1];
          rules[0] = routingInput.getValidationManager();
          validator.validateWith(rules);
        }
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    BankDetailFragment fragment = this.fragment;
    fragment.paymentListener = null;
    InputItem bankName = fragment.bankNameInput;
    if(bankName != null) {
      bankName.setText("");
    }
  }
}
