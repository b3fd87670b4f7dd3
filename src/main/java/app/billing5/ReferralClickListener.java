/*
 * Handles clicks for MyReferrerFragment, and the fixed mode picks the action. Mode 0 shows an
 * alert with the localized referral-code info text. Every other mode calls the fragment's
 * hideLoader and then asks its BillingViewModel to fetch the rewards referrer.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import billing2.BillingViewModel;
import app.util2.ScmAlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralClickListener implements View.OnClickListener {

    public final int mode;
    public final MyReferrerFragment owner;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                MyReferrerFragment myReferrerFragment = owner;
                MyReferrerFragment.Companion companion = MyReferrerFragment.Companion;
                Intrinsics.checkNotNullParameter(myReferrerFragment, "this$0");
                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String info = myReferrerFragment.getMlString(R.string.ML_REFERRAL_CODE_INFO);
                FragmentActivity activity = myReferrerFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show$default(helper, info, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            default: {
                MyReferrerFragment myReferrerFragment2 = owner;
                Intrinsics.checkNotNullParameter(myReferrerFragment2, "this$0");
                MyReferrerFragment.Companion companion2 = MyReferrerFragment.Companion;
                // hideLoader is called before the viewModel check, so it runs even when the lookup
                // below throws.
                myReferrerFragment2.hideLoader();
                BillingViewModel billingViewModel = myReferrerFragment2.viewModel;
                // viewModel is a late-set property; a click before it is assigned throws an
                // uninitialized-property exception and no fetch is made.
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                billingViewModel.fetchRewardsReferrer();
                return;
            }
        }
    }

    /**
     * One instance per button and mode; mode 0 opens the info alert and any other value starts the
     * fetch.
     */
    public ReferralClickListener(MyReferrerFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
}
