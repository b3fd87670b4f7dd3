/*
 * Observer for the pay-bill step-one screen with three behaviours selected by kind. Kind 0
 * replaces the owner's bill item list and then rebinds the bill details, and kind 1 stores a
 * TextTriple as the owner's bill detail. Any other kind turns an ApiResponse error into user
 * feedback: a retry snackbar, a no-connection dialog, a session-expired alert or a full failure
 * screen. Every path dismisses the owner's shared dialog.
 */
package app.billing.ui;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.billing4.NameValue;
import app.billing4.TextTriple;
import app.model3.ApiResponse;
import app.outage2.ActionClickListener;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import java.util.List;

import app.model2.ResourceStrings;

public final class PaymentResultObserver implements Observer {
    public final int kind;
    public final PayBillStepOneFragment owner;

    public PaymentResultObserver(PayBillStepOneFragment payBillStepOneFragment, int i) {
        this.kind = i;
        this.owner = payBillStepOneFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NameValue nameValue;
        switch (this.kind) {
            case 0: {
                PayBillStepOneFragment fragment = this.owner;
                List list = (List) obj;
                // Clearing before addAll makes billItems match the latest list, so repeated
                // emissions don't accumulate items.
                fragment.billItems.clear();
                fragment.billItems.addAll(list);
                nameValue = null;
                // Finds the first item whose name matches "Maximum Payment Amount" ignoring case;
                // nameValue stays null if there is none.
                for (Object item : fragment.billItems) {
                    if (StringsKt.equals(((NameValue) item).name, "Maximum Payment Amount", true)) {
                        nameValue = (NameValue) item;
                        break;
                    }
                }
                if (nameValue != null) {
                    AppUtils.parseDoubleOrDefault(nameValue.value, 999999.0);
                }
                fragment.dismissSharedDialog();
                // Binding runs after the list is replaced, so the screen reflects the new items.
                fragment.bindBillDetails();
                return;
            }
            case 1: {
                PayBillStepOneFragment fragment = this.owner;
                TextTriple textTriple = (TextTriple) obj;
                fragment.dismissSharedDialog();
                // Only stored here; this observer doesn't redraw anything from it.
                fragment.billDetail = textTriple;
                return;
            }
            default: {
                PayBillStepOneFragment fragment = this.owner;
                ApiResponse response = (ApiResponse) obj;
                fragment.dismissSharedDialog();
                int errorCode = response.errorCode;
                // 102 and 103 offer a retry, 105 and 401 have their own handling, anything else shows a failure dialog.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            // Any other code, e.g. 500, builds a failure screen with the failure
                            // icon and color, the localized failure label and the server's message
                            // as the transaction text. It is shown in the child fragment manager
                            // with an empty callback.
                            SuccessArgsBuilder builder = new SuccessArgsBuilder();
                            builder.statusIconCode = ResourceStrings.getString(R.string.scm_failure);
                            builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                            builder.showStatusColor = true;
                            builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                            builder.setTransactionMessage(response.message);
                            Bundle bundle = builder.toBundle();
                            SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle, new PayBillStepOneFragment.EmptyCallback(), null);
                        } else {
                            // A 401 response shows the session-expired alert on the host activity.
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity requireActivity = fragment.requireActivity();
                            dialogHelper.showSessionExpired(requireActivity);
                        }
                    } else {
                        // A 105 response shows the no-connection dialog, whose callback carries
                        // the fragment and the response for the follow-up action.
                        fragment.showNoConnectionDialog(new PayBillStepOneFragment.PaymentTagCallback(fragment, response));
                    }
                } else {
                    // For 102 and 103 the snackbar appears only while the fragment is attached to
                    // an activity; its retry action is built from the fragment and the response.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        CustomSnackbar.Companion.show$default(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new ActionClickListener(fragment, response, 18), 224);
                    }
                }
                return;
            }
        }
    }
}
