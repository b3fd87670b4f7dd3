/*
 * Reacts to live-data updates for the current-bill screen, with the constructor's kind choosing
 * one of five reactions on the same owning fragment. Kind 0 stores the billing response and asks
 * the fragment to refresh. Kind 1 shows an error text as an alert. Kind 2 follows a bill-history
 * update by fetching the auto-pay list. Kind 3 opens a bill PDF or reports that there is no data.
 * Any other kind stores the bill items and then fetches scheduled payments. Kinds 2 and default
 * each start a further view-model request, so one update leads into the next fetch.
 */
package app.billing5;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;
import app.billing4.BillHistory;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import billing2.BillingViewModel;

import java.util.ArrayList;

public final class BillingObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values other than 0 to 3 all fall to the default branch,
     * which casts the update to an ArrayList, so a wrong kind fails with a ClassCastException.
     */
    public final int kind;
    public final CurrentBillFragment owner;
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                CurrentBillFragment fragment = this.owner;
                UtilityBillingResponse utilityBillingResponse = (UtilityBillingResponse)o;
                CurrentBillFragment.Companion companion = CurrentBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The response is written to the fragment before the refresh call, so that call
                // sees the newest value.
                fragment.billingResponse = utilityBillingResponse;
                fragment.refreshIfDataReady();
                return;
            }
            case 1: {
                CurrentBillFragment fragment = this.owner;
                String string = (String)o;
                CurrentBillFragment.Companion companion = CurrentBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
                Intrinsics.checkNotNullExpressionValue(string, "it");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The alert's button is wired to a ViewClickListener of kind 3 on this same
                // fragment.
                ScmAlertDialog.Companion.showAlert$default(dialog, string, activity, null, null,
                        new ViewClickListener(fragment, 3), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
            }
            case 2: {
                CurrentBillFragment fragment = this.owner;
                BillHistory billHistory = (BillHistory)o;
                CurrentBillFragment.Companion companion = CurrentBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                BillingViewModel billingViewModel = fragment.viewModel;
                // viewModel is a late-set property. Reading it before it is assigned throws an
                // uninitialized-property exception instead of returning null.
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // After the history arrives, the auto-pay list is fetched with an empty token.
                billingViewModel.getBillingRepository().getAutoPay("");
                return;
            }
            case 3: {
                CurrentBillFragment fragment = this.owner;
                String string = (String)o;
                CurrentBillFragment.Companion companion = CurrentBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // A string that passes hasValue is used as the PDF location and opened with a
                // localized title. Otherwise a no-data alert is shown with its default buttons.
                if (AppUtils.hasValue(string)) {
                    CommonHelper.Utils helper = CommonHelper.Companion;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intrinsics.checkNotNullExpressionValue(string, "it");
                    helper.openPdfViewer(context, string, fragment.getMlString(R.string.ML_Detailed_Bill_PDF));
                } else {
                    ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
                    String string2 = fragment.getMlString(R.string.ML_Billing_History_NoData);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.Companion.showAlert$default(dialog, string2, activity, null, null, null, null, null,
                            null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
            default: {
                CurrentBillFragment fragment = this.owner;
                ArrayList arrayList = (ArrayList)o;
                CurrentBillFragment.Companion companion = CurrentBillFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // The new list replaces the fragment's items outright; nothing is merged with
                // earlier items.
                fragment.billItems = arrayList;
                fragment.hideLoader();
                BillingViewModel billingViewModel = fragment.viewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each bill-item update starts a scheduled-payment fetch after the loader is
                // hidden, chaining a second request onto the first.
                billingViewModel.fetchScheduledPaymentList();
                return;
            }
        }
    }

    public BillingObserver(CurrentBillFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
