/*
 * Notifier that, when dispatched, shows the payment fragment's bottom sheet with the fragment
 * passed to it, and does nothing while no sheet has been created.
 */
package payment2;

import app.events.Notifier;

public final class PaymentAdapterCallback implements Notifier {
  public final PaymentMethodFragment fragment;

  public PaymentAdapterCallback(PaymentMethodFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void dispatch() {
    PaymentMethodFragment fragment = this.fragment;
    PaymentSheetController sheet = fragment.bottomSheet;
    if(sheet != null) {
      sheet.show(fragment);
    }
  }
}
