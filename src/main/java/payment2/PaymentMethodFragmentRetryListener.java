/*
 * Retry action for the no-connection dialog that PaymentMessageObserver shows for code 105. It
 * keeps the failed response, and on retry reloads the payment methods only when that response was
 * tagged GET_PAYMENT_METHOD_TAG; any other tag makes retry do nothing.
 */
package payment2;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodFragmentRetryListener implements NoConnectionDialogFragment.RetryListener {
  public final PaymentMethodFragment fragment;
  public final ApiResponse response;

  public PaymentMethodFragmentRetryListener(PaymentMethodFragment fragment, ApiResponse response) {
    super();
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public final void onRetry() {
    PaymentMethodFragment fragment = this.fragment;
    String tag = this.response.tag;
    PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
    if(Intrinsics.areEqual(tag, "GET_PAYMENT_METHOD_TAG")) {
      fragment.loadPaymentMethods();
    }
  }
}
