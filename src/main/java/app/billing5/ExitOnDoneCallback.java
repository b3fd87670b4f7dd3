/*
 * Closes the pay-bill flow when invoked: shows the feedback dialog for the logged-in user's id,
 * records an analytics screen event, then finishes the host activity if the fragment still has
 * one.
 */
package app.billing5;

import android.app.Activity;

import app.model.ActionCallback;
import analytics.Analytics;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.utils.SharedUser;

public final class ExitOnDoneCallback implements ActionCallback {
    public final PayBillFragment fragment;

    public ExitOnDoneCallback(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        CommonHelper.Utils helper = CommonHelper.helper;
        // requireActivity throws IllegalStateException when the fragment is detached, so none of
        // the steps run in that case.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        UserProfile loginData = SharedUser.getLoginData();
        // A missing login profile passes null to AppUtils.trimToEmpty rather than skipping the
        // dialog.
        final String userId = AppUtils.trimToEmpty(loginData != null ? loginData.userId : null);
        helper.showFeedBackDialog(activity, 1, userId);

        Analytics.instance.trackScreen(6);
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
