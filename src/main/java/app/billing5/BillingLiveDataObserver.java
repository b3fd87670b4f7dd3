/*
 * Routes billing LiveData values into CurrentBillFragment, with the constructor's kind choosing
 * which handler one observer instance feeds. Every handler first dismisses the fragment's shared
 * progress dialog. Bill details and the scheduled payment list come from separate callbacks; each
 * stores its value on the fragment and calls refreshIfDataReady, so the screen is rebuilt from
 * whichever of the two have arrived so far. A PDF URL opens the viewer, or an alert when it is
 * empty. Plain messages become alerts, and API errors are dispatched first by status code and then
 * by the action that failed.
 */
package app.billing5;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing2.BillResponse;
import app.evcharging.ClickDispatcher;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import billing2.BillingViewModel;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Each instance is bound to one LiveData: kind 0 expects a BillResponse, 1 an ApiResponse, 2 and 3
 * a String, and any other kind an ArrayList. The casts in onChanged throw if an instance is
 * registered on a feed of another type.
 */
public final class BillingLiveDataObserver implements Observer {
    public final int kind;
    public final CurrentBillFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: onBillDetails(this.fragment, (BillResponse)object);
                break;
            case 1: onApiResponse(this.fragment, (ApiResponse)object);
                break;
            case 2: onBillPdfUrl(this.fragment, (String)object);
                break;
            case 3: onMessage(this.fragment, (String)object);
                break;
            // Every kind outside 0 to 3, such as 4, lands here as the scheduled payment feed.
            default: onScheduledPayments(this.fragment, (ArrayList)object);
                break;
        }
    }

    public BillingLiveDataObserver(CurrentBillFragment currentBillFragment, int n) {
        this.kind = n;
        this.fragment = currentBillFragment;
    }

    public static final void onScheduledPayments(CurrentBillFragment currentBillFragment, ArrayList list) {
        Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
        currentBillFragment.dismissSharedDialog();
        // A null list fails this check, so scheduledPaymentList is never set to null from this
        // path.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        currentBillFragment.scheduledPaymentList = list;
        // Called after each of the two data feeds, so the refresh happens whichever of bill
        // details and scheduled payments arrives last.
        currentBillFragment.refreshIfDataReady();
    }

    public static final void onBillDetails(CurrentBillFragment currentBillFragment, BillResponse billResponse) {
        Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
        currentBillFragment.dismissSharedDialog();
        currentBillFragment.billDetailsModel = billResponse;
        currentBillFragment.refreshIfDataReady();
    }

    public static final void onBillPdfUrl(CurrentBillFragment currentBillFragment, String string) {
        Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
        currentBillFragment.dismissSharedDialog();
        // A missing or valueless URL falls to the else branch and shows the "no data" alert
        // instead of opening the viewer.
        if (AppUtils.hasValue(string)) {
            // The analytics event is recorded only for utility type five; the PDF opens for every
            // utility type.
            if (SharedUser.isUtilityTypeFive()) {
                currentBillFragment.trackEvent("Billing", "View Bill PDF");
            }
            CommonHelper.Companion.openPdfViewer(currentBillFragment.requireActivity(), string, currentBillFragment.getMlString(R.string.ML_BILLING_Lbl_ViewFullBill));
        } else {
            ScmAlertDialog.Companion.show$default(ScmAlertDialog.Companion, currentBillFragment.getMlString(R.string.ML_Billing_History_NoData), currentBillFragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    public static final void onMessage(CurrentBillFragment currentBillFragment, String string) {
        Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
        currentBillFragment.dismissSharedDialog();
        ScmAlertDialog.Companion.show$default(ScmAlertDialog.Companion, string.toString(), currentBillFragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
    }

    public static final void onApiResponse(CurrentBillFragment currentBillFragment, ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
        currentBillFragment.dismissSharedDialog();
        // Codes 102 and 103 show a snackbar with a Retry action, 105 shows the no-connection
        // dialog with a retry callback, and 401 shows session expiry. Any other code is handled by
        // apiResponse.action.
        int n = apiResponse.code;
        if (n != 102) {
            if (n != 103) {
                if (n != 105) {
                    if (n != 401) {
                        if (Intrinsics.areEqual(apiResponse.action, "PAYMENT_EXTENSION")) {
                            ScmAlertDialog.Companion.show$default(ScmAlertDialog.Companion, apiResponse.message, currentBillFragment.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        } else if (Intrinsics.areEqual(apiResponse.action, "GET_AUTOPAY")) {
                            // When fetching autopay fails, billItems is cleared and the scheduled
                            // payment list is requested anyway, so loading continues without the
                            // autopay data.
                            currentBillFragment.billItems = new ArrayList();
                            currentBillFragment.showSharedDialog();
                            BillingViewModel billingViewModel = currentBillFragment.viewModel;
                            if (billingViewModel != null) {
                                billingViewModel.fetchScheduledPaymentList();
                            } else {
                                // Reached when the viewModel property was never assigned; it
                                // throws instead of skipping the fetch.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else if (Intrinsics.areEqual(apiResponse.action, "GET_SCHEDULED_PAYMENT_LIST")) {
                            // A failed scheduled-payment fetch is treated as an empty list, so
                            // refreshIfDataReady can still render the bill.
                            currentBillFragment.scheduledPaymentList = new ArrayList();
                            currentBillFragment.refreshIfDataReady();
                        } else {
                            // Every other failed action opens the result screen in its failure
                            // form, with the failure icon, colour and label and the server's
                            // message.
                            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                            successArgsBuilder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                            successArgsBuilder.statusColor = currentBillFragment.requireContext().getColor(R.color.scm_failure_color);
                            successArgsBuilder.showStatusColor = true;
                            successArgsBuilder.transactionStatusLabel = currentBillFragment.getMlString(R.string.ML_FAILURE);
                            successArgsBuilder.setTransactionMessage(apiResponse.message);
                            Bundle bundle = successArgsBuilder.toBundle();
                            SuccessFragment.Companion.show(currentBillFragment.getChildFragmentManager(), bundle, new EmptyCallback(), null);
                        }
                    } else {
                        ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                        FragmentActivity activity = currentBillFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        companion.showSessionExpired(activity);
                    }
                } else {
                    currentBillFragment.showNoConnectionDialog(new CurrentBillRetryCallback(currentBillFragment, apiResponse));
                }
            } else {
                FragmentActivity activity = currentBillFragment.getActivity();
                if (activity != null) {
                    // Code 103 gets the same retry snackbar as 102. It is skipped when the
                    // fragment has no activity, for example after it has been detached.
                    CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, currentBillFragment.getMlString(R.string.ML_Retry), new ClickDispatcher(currentBillFragment, apiResponse, 22), 224);
                }
            }
        } else {
            FragmentActivity activity = currentBillFragment.getActivity();
            if (activity != null) {
                // Code 102 shows a snackbar with the server message and a Retry action wired
                // through ClickDispatcher with kind 22.
                CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, currentBillFragment.getMlString(R.string.ML_Retry), new ClickDispatcher(currentBillFragment, apiResponse, 22), 224);
            }
        }
    }
}
