/*
 * Handles results for the outage screen, with the constructor's kind picking the branch. Kind 0
 * stores the received outage bundle in the owner's outage data and asks the view model for planned
 * outages. Kind 1 opens the search-result screen for a non-empty outage list, or alerts that there
 * are no planned outages. Any other kind turns an ApiResponse error code into a failure screen,
 * retry snackbar, no-connection dialog or session handling. The owner's outageViewModel and, for
 * kind 1, its searchedCANumber must be set before these run.
 */
package app.outage2;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.mumbai.outage.activities.MumbaiOutageActivity;
import com.pelnelio.tatapower.R;

import app.base2.BasePickerFragment;
import app.model2.AppUtils;
import app.model3.ApiResponse;
import app.response.UserRepository;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.outage.data.OutageBundle;
import io.OutageViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OutageResultObserver implements Observer {
    public final OutageFragment owner;
    public final int kind;

    public OutageResultObserver(final OutageFragment outageFragment, final int kind) {
        this.kind = kind;
        this.owner = outageFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        Intent intent = null;
        switch (this.kind) {
            case 0: {
                final OutageFragment outageFragment = this.owner;
                final OutageBundle outageBundle = (OutageBundle) o;
                final OutageFragment.Companion companion = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                // Storing the bundle first means it is already in the outage data when
                // requestPlannedOutage starts.
                outageFragment.getOutageData().outageBundle = outageBundle;
                final OutageViewModel viewModel = outageFragment.outageViewModel;
                if (viewModel != null) {
                    viewModel.requestPlannedOutage();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("outageViewModel");
                throw null;
            }
            case 1: {
                final OutageFragment outageFragment2 = this.owner;
                final ArrayList list = (ArrayList) o;
                final OutageFragment.Companion companion2 = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment2, "this$0");
                outageFragment2.hideLoader();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                if (!list.isEmpty()) {
                    final FragmentActivity activity = outageFragment2.getActivity();
                    if (activity != null) {
                        final MumbaiOutageActivity.Companion companion3 = MumbaiOutageActivity.Companion;
                        final String searchedCANumber = outageFragment2.searchedCANumber;
                        // searchedCANumber must be set on the owner before a search result
                        // arrives; otherwise the uninitialized-property exception is thrown.
                        if (searchedCANumber == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("searchedCANumber");
                            throw null;
                        }
                        // The extras request a back arrow and carry the searched number and the
                        // full outage list to the new screen, opened in the OUTAGE_SEARCH mode.
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_ENABLE_BACK_ARROW", true);
                        bundle.putString("SEARCHED_CA_NUMBER", searchedCANumber);
                        bundle.putParcelableArrayList("OUTAGE_LIST", list);
                        intent = companion3.createIntent(activity, "OUTAGE_SEARCH", bundle);
                    }
                    outageFragment2.startActivity(intent);
                    return;
                }
                // An empty list shows the no-planned-outages alert, but only while attached to an
                // activity.
                if (outageFragment2.getActivity() != null) {
                    final ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.Companion;
                    final String mlString = outageFragment2.getMlString(R.string.ML_Outages_ErrMsg_NoPlannedOutages);
                    final FragmentActivity requireActivity = outageFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.Companion.showAlert(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            default: {
                final OutageFragment outageFragment3 = this.owner;
                final ApiResponse apiResponse = (ApiResponse) o;
                final OutageFragment.Companion companion4 = OutageFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment3, "this$0");
                outageFragment3.hideLoader();
                // The default label comes first, but Java still matches every case label, so only
                // codes other than 105, 401, 102 and 103 reach the failure screen.
                switch (apiResponse.errorCode) {
                    default: {
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        successArgsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        successArgsBuilder.statusColor = outageFragment3.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = outageFragment3.getMlString(R.string.ML_FAILURE);
                        // The server's message becomes the failure text shown on that screen.
                        successArgsBuilder.setTransactionMessage(apiResponse.message);
                        final Bundle bundle2 = successArgsBuilder.toBundle();
                        SuccessFragment.FACTORY.show(outageFragment3.getChildFragmentManager(), bundle2, new OutageFragment.NoOpCallback(), null);
                        break;
                    }
                    case 105: {
                        // The no-connection dialog gets a callback built from this fragment and
                        // the failed response.
                        outageFragment3.showNoConnectionDialog(new OutageFragment.TagCallback(outageFragment3, apiResponse));
                        break;
                    }
                    case 401: {
                        final SharedUser sharedUser = SharedUser.INSTANCE;
                        // A logged-in user whose request gets 401 sees the session-expired dialog.
                        // Otherwise the request tag is kept in the shared static cachedTag, the
                        // loader is shown and a user id fetch starts with a login callback.
                        if (SharedUser.isLoggedIn()) {
                            final ScmAlertDialog.Companion dialogHelper2 = ScmAlertDialog.Companion;
                            final FragmentActivity requireActivity2 = outageFragment3.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                            dialogHelper2.showSessionExpired(requireActivity2);
                        }
                        else {
                            BasePickerFragment.cachedTag = String.valueOf(apiResponse.requestTag);
                            outageFragment3.showLoader();
                            final UserRepository userRepository = new UserRepository(new OutageFragment.LoginCallback(outageFragment3));
                            userRepository.fetchUserId();
                        }
                        break;
                    }
                    // Codes 102 and 103 share a snackbar whose retry action carries the request
                    // tag; it is shown only while attached to an activity.
                    case 102:
                    case 103: {
                        final String requestTag = apiResponse.requestTag;
                        final FragmentActivity activity3 = outageFragment3.getActivity();
                        if (activity3 != null) {
                            CustomSnackbar.SnackbarUtils.show(activity3, apiResponse.message, -2, outageFragment3.getMlString(R.string.ML_Retry), new ActionClickListener(outageFragment3, requestTag, 1), 224);
                        }
                        break;
                    }
                }
                return;
            }
        }
    }
}
