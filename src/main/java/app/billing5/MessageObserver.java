/*
 * LiveData observer for EnrollPaymentMethodFragment whose behaviour depends on the type code. Type
 * 0 only casts the value to PaymentItemList and checks the owner; nothing else happens. Any other
 * type treats the value as an ApiResponse, hides the fragment's loader, and shows the response
 * message in an alert dialog over the fragment's activity.
 */
package app.billing5;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing4.PaymentItemList;
import app.model3.ApiResponse;
import app.util2.ScmAlertDialog;

public final class MessageObserver implements Observer {
    public final int type;
    public final EnrollPaymentMethodFragment owner;

    @Override
    public void onChanged(Object t) {
        switch (this.type) {
            case 0:
                EnrollPaymentMethodFragment owner = this.owner;
                PaymentItemList it = (PaymentItemList) t;
                int i = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                break;
            default:
                EnrollPaymentMethodFragment fragment = this.owner;
                // The cast throws ClassCastException if this observer is attached to data of
                // another type.
                ApiResponse it2 = (ApiResponse) t;
                int i2 = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Hides the loader before the message dialog is shown.
                fragment.hideLoader();

                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String message = it2.message;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the response arrives.
                FragmentActivity requireActivity2 = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");

                ScmAlertDialog.DialogHelper.showDialog$default(helper, message, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                break;
        }
    }

    /**
     * type selects the branch in onChanged; owner is the fragment whose loader and activity are
     * used.
     */
    public MessageObserver(EnrollPaymentMethodFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }
}
