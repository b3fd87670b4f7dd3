/*
 * Reacts to direct-debit live-data updates for one fragment, with kind choosing among three
 * reactions. Kind 0 picks the payment method that matches an identifier as the account info and
 * switches the screen to its enrolled layout. Kind 1 replaces the fragment's payment methods and
 * redraws. Any other kind handles an API response: first by its code, offering retry, session
 * expiry or a no-connection dialog, then by its request tag. Every branch closes the shared dialog
 * first, so any progress indicator ends whatever the result.
 */
package app.billing5;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

import kotlin.jvm.internal.Intrinsics;
import app.evcharging.SwitchingClickListener;
import app.model3.ApiResponse;
import payment.PaymentMethodData;
import resources.TextResources;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;
import java.util.List;

public final class DirectDebitObserver implements Observer {
    public final int kind;
    public final DirectDebitFragment owner;
    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                DirectDebitFragment fragment = this.owner;
                List list = (List)object;
                DirectDebitFragment.Companion companion = DirectDebitFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // A fresh default object is the fallback. If the list is non-empty but no entry
                // matches, the fragment still receives this non-null default as its account info.
                // If the list is empty, the account info is left as it was.
                PaymentMethodData selected = new PaymentMethodData();
                ArrayList allPaymentMethodData = new ArrayList<>();
                allPaymentMethodData.clear();
                allPaymentMethodData.addAll(list);
                if (allPaymentMethodData.size() > 0) {
                    int size = allPaymentMethodData.size();
                    for (int n = 0; n < size; n++) {
                        // The first matching entry wins, because the loop breaks on it. For
                        // example, in a list of three where entries 1 and 2 both match, entry 1 is
                        // chosen.
                        if (((PaymentMethodData)allPaymentMethodData.get(n)).matchesIdentifier()) {
                            Object item = allPaymentMethodData.get(n);
                            Intrinsics.checkNotNullExpressionValue(item, "allPaymentMethodData[i]");
                            selected = (PaymentMethodData)item;
                            break;
                        }
                    }
                    fragment.accountInfo = selected;
                }
                fragment.setupRecyclerView();
                // These views are switched to the enrolled state whether or not a match was found.
                // A lookup that returns null just skips that view.
                CoordinatorLayout container = (CoordinatorLayout)fragment.findCachedView(R.id.container);
                if (container != null) {
                    AppUtils.showView(container);
                }
                LinearLayout enrolled = (LinearLayout)fragment.findCachedView(com.pelnelio.tatapower.R.id.llAutoPayEnrolled);
                if (enrolled != null) {
                    AppUtils.showView(enrolled);
                }
                View noAutoPay = fragment.findCachedView(com.pelnelio.tatapower.R.id.llNoAutoPay);
                if (noAutoPay != null) {
                    AppUtils.setGone(noAutoPay);
                }
                View notEligible = fragment.findCachedView(com.pelnelio.tatapower.R.id.llNotEligibleAutoPay);
                if (notEligible != null) {
                    AppUtils.setGone(notEligible);
                }
                RecyclerView details = (RecyclerView)fragment.findCachedView(com.pelnelio.tatapower.R.id.rcvDirectDebitDetails);
                if (details != null) {
                    AppUtils.showView(details);
                }
                return;
            }
            case 1: {
                DirectDebitFragment fragment = this.owner;
                ArrayList arrayList = (ArrayList)object;
                DirectDebitFragment.Companion companion = DirectDebitFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                fragment.paymentMethods.clear();
                fragment.paymentMethods.addAll(arrayList);
                fragment.setupRecyclerView();
                fragment.refreshContent();
                return;
            }
            default: {
                DirectDebitFragment fragment = this.owner;
                ApiResponse response = (ApiResponse)object;
                DirectDebitFragment.Companion companion = DirectDebitFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                int n = response.code;
                // Codes 102 and 103 show a snackbar with a retry action. Code 105 shows a
                // no-connection dialog whose retry carries this response. Code 401 ends the
                // session. Any other code is routed by request tag.
                if (n != 102 && n != 103) {
                    if (n != 105) {
                        if (n != 401) {
                            // A failed current-bill request clears the stored bill and goes
                            // straight to loading direct debit, so that screen still appears
                            // without bill data.
                            if (Intrinsics.areEqual(response.requestTag, "GET_CURRENT_BILL")) {
                                fragment.billingResponse = null;
                                fragment.loadDirectDebit();
                            } else if (!Intrinsics.areEqual(response.requestTag, "GET_AUTOPAY")) {
                                // Every tag other than current bill and auto-pay gets a failure
                                // status screen, built from a failure icon, color and label plus
                                // the server's message.
                                SuccessArgsBuilder builder = new SuccessArgsBuilder();
                                builder.statusIconCode = TextResources.getResourceText(com.pelnelio.tatapower.R.string.scm_failure);
                                builder.statusColor = fragment.requireContext().getColor(com.pelnelio.tatapower.R.color.scm_failure_color);
                                builder.showStatusColor = true;
                                builder.transactionStatusLabel = fragment.getMlString(com.pelnelio.tatapower.R.string.ML_FAILURE);
                                builder.setTransactionMessage(response.message);
                                Bundle bundle = builder.toBundle();
                                SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle,
                                        new EmptyCallback(), null);
                            } else {
                                // A failed auto-pay request is treated as having no payment
                                // methods: the list is emptied and the content redrawn, and no
                                // error screen is shown.
                                fragment.paymentMethods.clear();
                                fragment.refreshContent();
                            }
                        } else {
                            ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
                            FragmentActivity activity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            dialog.showSessionExpired(activity);
                        }
                    } else {
                        fragment.showNoConnectionDialog(new DirectDebitRetryCallback(fragment, response));
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        CustomSnackbar.Companion.show$default(activity, response.message, -2,
                                fragment.getMlString(com.pelnelio.tatapower.R.string.ML_Retry),
                                new SwitchingClickListener(fragment, response, 25), 224);
                    }
                }
                return;
            }
        }
    }

    public DirectDebitObserver(DirectDebitFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
