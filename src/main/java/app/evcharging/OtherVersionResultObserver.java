package app.evcharging;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.GeneralUtils;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.payment2.RefundQueryResult;
import app.payment2.RefundStatus;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.util2.ScmAlertDialog.DialogHelper;

import bt.CryptoHelper;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import transaction.ErrorFragment;
import transaction.OrderStatusCallback;
import transaction.OrderStatusFragment;

/**
 * Branches of ResultObserver (kinds 2 and 3) from another version of the app: no caller of this
 * version passes these kinds to app.evcharging.ResultObserver, and transaction.ErrorFragment,
 * OrderStatusFragment, OrderStatusCallback, SnackbarRetryListener and bt.CryptoHelper exist nowhere
 * in this tree. Kept verbatim; left out of the build.
 */
public final class OtherVersionResultObserver {
    /**
     * type picks the branch of onChanged and fixes what target must be: an ErrorFragment for 3, an
     * OrderStatusFragment for 2.
     */
    public final int type;
    public final Object target;

    public OtherVersionResultObserver(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    /**
     * Any other type falls through the switch and does nothing. If object or target does not match
     * the type, the casts throw ClassCastException.
     */
    public final void onChanged(Object object) {
            switch (this.type) {
                case 3: {
                    ErrorFragment errorFragment = (ErrorFragment) this.target;
                    RefundQueryResult queryResult = (RefundQueryResult) object;
                    int n = ErrorFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(errorFragment, "this$0");
                    // The progress dialog is closed first, so it is gone on every path below.
                    errorFragment.dismissProgressDialog();
                    // A null result throws NullPointerException here, before handleStatus is
                    // reached.
                    Intrinsics.checkNotNullExpressionValue(queryResult, "it");
                    errorFragment.handleStatus(queryResult);
                    return;
                }
                case 2: {
                    OrderStatusFragment orderStatusFragment = (OrderStatusFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    int n = OrderStatusFragment.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(orderStatusFragment, "this$0");
                    orderStatusFragment.dismissProgressDialog();
                    // Codes 102 and 103 show a retry snackbar, 105 the no-connection dialog and
                    // 401 the session-expired dialog. Every other code is turned into a
                    // RefundStatus.
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                RefundStatus refundStatus = new RefundStatus();
                                // Same status mapping as the TransactionStatusDialog case. Only
                                // "Payment Pending" on GET_OPEL_ORDER_STATUS yields PENDING; every
                                // other non-special error ends as FAILURE.
                                if (Intrinsics.areEqual(response.requestName, "GET_OPEL_ORDER_STATUS")
                                        && StringsKt.equals(CryptoHelper.decode(response.payload), "Transaction Failed", false)) {
                                    refundStatus.status = "FAILURE";
                                    refundStatus.setErrorDescription(response.message);
                                    orderStatusFragment.handleStatus(refundStatus);
                                } else if (Intrinsics.areEqual(response.requestName, "GET_OPEL_ORDER_STATUS")
                                        && StringsKt.equals(CryptoHelper.decode(response.payload), "Payment Pending", false)) {
                                    refundStatus.status = "PENDING";
                                    refundStatus.setErrorDescription(response.message);
                                    orderStatusFragment.handleStatus(refundStatus);
                                } else {
                                    refundStatus.status = "FAILURE";
                                    refundStatus.setErrorDescription(response.message);
                                    orderStatusFragment.handleStatus(refundStatus);
                                }
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = orderStatusFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            FragmentManager childFragmentManager = orderStatusFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            // The callback holds the fragment and the response, so a retry from
                            // the dialog has both.
                            OrderStatusCallback statusCallback = new OrderStatusCallback(orderStatusFragment, response);
                            NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(noConnectionDialog);
                            noConnectionDialog.retryListener = statusCallback;
                            noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        // getActivity is null once the fragment is detached, and then no snackbar
                        // is shown.
                        FragmentActivity activity = orderStatusFragment.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new SnackbarRetryListener(orderStatusFragment, response, 3), 224);
                        }
                    }
                    return;
                }
            }
    }
}
