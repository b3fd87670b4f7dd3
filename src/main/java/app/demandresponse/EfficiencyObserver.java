/*
 * Feeds LiveData results into a WaysToSaveFragment, and the kind fixed at construction picks the
 * branch. Kind 0 treats the value as a category list: it rebuilds the fragment's categoryList with
 * a leading "All" entry and asks the fragment to redraw. Any other kind treats the value as a
 * failed ApiResponse: it hides the progress indicator and picks a recovery path from the
 * errorCode. Both branches act directly on the owning fragment, and requireContext and
 * requireActivity throw if that fragment is no longer attached.
 */
package app.demandresponse;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.response.UserRepository;
import app.base2.BasePickerFragment;
import app.billing.model.TextPair;
import app.clicks2.ClickListener;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class EfficiencyObserver implements Observer {
    /**
     * Selects the onChanged branch: 0 for category lists, anything else for error responses. The
     * observed value must match that branch, or the cast throws ClassCastException.
     */
    public final int kind;
    public final WaysToSaveFragment owner;

    public EfficiencyObserver(WaysToSaveFragment waysToSaveFragment, int kind) {
        this.kind = kind;
        this.owner = waysToSaveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                WaysToSaveFragment fragment = this.owner;
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                // Clearing first stops entries from piling up over repeated emissions. For
                // example, a second emission of three categories leaves four entries ("All" plus
                // three), not eight.
                fragment.categoryList.clear();
                TextPair allItem = new TextPair();
                allItem.first = "All";
                allItem.second = "7";
                // The synthetic "All" item always sits at index 0, ahead of the categories from
                // the emitted list.
                fragment.categoryList.add(allItem);
                fragment.categoryList.addAll(list);
                fragment.updateCategories();
                return;
            }
            default: {
                WaysToSaveFragment fragment = this.owner;
                ApiResponse response = (ApiResponse) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgress();
                int errorCode = response.errorCode;
                // Codes 102 and 103 give a retry snackbar, 105 opens the no-connection dialog with
                // a retry callback, and 401 takes the session path. Any other code shows a failure
                // screen with the response's errorMessage.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            // Builds the arguments for a failure-styled SuccessFragment shown as a
                            // child of this fragment.
                            SuccessArgsBuilder builder = new SuccessArgsBuilder();
                            builder.statusIconCode = AppUtils.getString(R.string.scm_failure);
                            builder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                            builder.showStatusColor = true;
                            builder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                            builder.setTransactionMessage(response.errorMessage);
                            Bundle bundle = builder.toBundle();
                            SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle, new WaysToSaveFragment.FailureDialogListener(), null);
                        } else {
                            // Guest users get the session-expired dialog; only non-guest users go
                            // through the refresh path.
                            if (!SharedUser.isGuestUser()) {
                                // Remember the failed request and refresh the session before retrying
                                BasePickerFragment.cachedTag = String.valueOf(response.requestTag);
                                // Progress is shown again because it was hidden at the top of this
                                // branch. TokenRefreshCallback receives both the fragment and the
                                // original response.
                                fragment.showProgress();
                                new UserRepository(new WaysToSaveFragment.TokenRefreshCallback(fragment, response)).fetchUserId();
                            } else {
                                FragmentActivity activity = fragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                ScmAlertDialog.Companion.showSessionExpired(activity);
                            }
                        }
                    } else {
                        fragment.showNoConnectionDialog(new WaysToSaveFragment.ErrorRetryCallback(response, fragment));
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    // getActivity may return null once the fragment is detached, and then no
                    // snackbar is shown.
                    if (activity != null) {
                        CustomSnackbar.SnackbarUtils.show(activity, response.errorMessage, -2, fragment.getMlString(R.string.ML_Retry), new ClickListener(response, fragment, 12), 224);
                    }
                }
                return;
            }
        }
    }
}
