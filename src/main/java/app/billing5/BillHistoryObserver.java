/*
 * Reacts to LiveData emissions for CurrentBillFragment, and the fixed mode picks one of four
 * handlers. Mode 0 takes current-bill data, appends its bill details to the fragment's billList,
 * selects the first entry and redraws the list. Mode 1 starts a billing-history fetch for the last
 * year, and mode 2 calls refreshIfDataReady. Any other mode treats the value as a PDF URL, which
 * it opens in a viewer or, if empty, answers with a no-data alert. Every handler works through
 * fields and methods of the one owning fragment, so they share its billList, selectedBillData and
 * billHistoryModel.
 */
package app.billing5;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.billing.model2.MumbaiBillDetails;
import app.billing.model2.MumbaiCurrentBillData;
import billing2.BillingDocumentsViewModel;
import app.billing4.BillDetails2;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BillHistoryObserver implements Observer {
    /**
     * Set once in the constructor; values 0, 1 and 2 pick their own case, and every other value
     * falls to the PDF-URL handler.
     */
    public final int mode;
    public final CurrentBillFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                CurrentBillFragment fragment = owner;
                MumbaiCurrentBillData billData = (MumbaiCurrentBillData) obj;
                CurrentBillFragment.Factory factory = CurrentBillFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog is dismissed before the null checks, so it closes even when the
                // emission or its detail list is null.
                fragment.dismissSharedDialog();
                if (billData != null) {
                    List<MumbaiBillDetails> billDetails = billData.getBillDetails();
                    if (billDetails != null) {
                        // Appends rather than replaces, so each emission adds to what billList
                        // already holds; a null payload or null detail list leaves it unchanged.
                        fragment.billList.addAll(billDetails);
                    }
                }
                // firstOrNull yields null for an empty list, so with no bills the selection is
                // null, and populateBillList runs after this so it sees the new selection.
                fragment.selectedBillData = CollectionsKt.firstOrNull(fragment.billList);
                fragment.populateBillList();
                return;
            }
            case 1: {
                CurrentBillFragment fragment = owner;
                // The emitted string is never read; any emission, whatever its text, triggers the
                // fetch.
                String it = (String) obj;
                CurrentBillFragment.Factory factory = CurrentBillFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Request the bill history for the last year up to today
                DateUtils dateUtils = DateUtils.instance;
                Calendar currentCalendar = dateUtils.getCurrentCalendar();
                Date toDate = currentCalendar.getTime();
                Intrinsics.checkNotNullExpressionValue(toDate, "currentCalendar.time");
                String toDateText = dateUtils.formatDate(toDate, "yyyy-MM-dd");
                // toDate is formatted before this add mutates the shared calendar, which then
                // yields fromDate exactly one calendar year earlier; reversing the order would
                // make both dates the same.
                currentCalendar.add(Calendar.YEAR, -1);
                Date fromDate = currentCalendar.getTime();
                Intrinsics.checkNotNullExpressionValue(fromDate, "currentCalendar.time");
                String fromDateText = dateUtils.formatDate(fromDate, "yyyy-MM-dd");
                fragment.hideLoader();
                BillingDocumentsViewModel billHistoryModel = fragment.billHistoryModel;
                // billHistoryModel is a late-set property; if this emission arrives before it is
                // assigned, an uninitialized-property exception is thrown and the fetch never
                // runs.
                if (billHistoryModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billHistoryModel");
                    throw null;
                }
                billHistoryModel.fetchBillingHistory(fromDateText, toDateText, 1);
                return;
            }
            case 2: {
                CurrentBillFragment fragment = owner;
                // The payload is unused; the emission only signals that a refresh may be due.
                BillDetails2 billDetails2 = (BillDetails2) obj;
                CurrentBillFragment.Factory factory = CurrentBillFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshIfDataReady();
                return;
            }
            default: {
                CurrentBillFragment fragment = owner;
                String pdfUrl = (String) obj;
                CurrentBillFragment.Factory factory = CurrentBillFragment.factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // When hasValue accepts the URL it is opened with the localized full-bill title;
                // otherwise the user gets the localized no-data message.
                if (AppUtils.hasValue(pdfUrl)) {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Intrinsics.checkNotNullExpressionValue(pdfUrl, "it");
                    helper.openPdfViewer(activity, pdfUrl, fragment.getMlString(R.string.ML_BILLING_Lbl_ViewFullBill));
                } else {
                    ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                    String noData = fragment.getMlString(R.string.ML_Billing_History_NoData);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show$default(helper, noData, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                }
                return;
            }
        }
    }

    /**
     * Each instance binds one fragment to one mode, so a fragment needs a separate observer per
     * stream it watches.
     */
    public BillHistoryObserver(CurrentBillFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
}
