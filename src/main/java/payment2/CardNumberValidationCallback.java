/*
 * Form validation callback for a BankDetailFragment: when every rule passes it asks the fragment
 * to fetch the routing number, and a failed validation does nothing.
 */
package payment2;

import app.password.FormValidator;
import java.util.List;

public final class CardNumberValidationCallback implements FormValidator.ValidationCallback {
  public final BankDetailFragment fragment;

  public CardNumberValidationCallback(BankDetailFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onInvalid(List<String> errors) {
  }

  @Override
  public final void onValid(List<String> fields) {
    BankDetailFragment fragment = this.fragment;
    BankDetailFragment.Companion factory = BankDetailFragment.Companion;
    fragment.fetchRoutingNumber();
  }
}
