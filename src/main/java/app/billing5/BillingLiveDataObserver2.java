/*
 * Fills the billing summary screen's amount, period and heading views from a LiveData value, and
 * the constructor int chooses how that value is read. Variant 0 expects a list of HeaderInfo
 * entries and routes each entry's value text to views by its headId. Any other variant expects one
 * BillSummary, copies its fields and shows credit amounts with a leading minus. Both paths dismiss
 * the progress dialog first, then underline the detailed-PDF link and give it a click listener,
 * using a different listener class on each path. An exception inside either try block is printed
 * and stops the remaining updates, and views already set keep their new text.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.tatapower.R;

import app.billing4.BillSummary;
import app.billing4.HeaderInfo;
import app.metrics.codec.ResourceUtils;
import app.util2.DateUtils;

import java.util.ArrayList;

public final class BillingLiveDataObserver2 implements Observer {
    public final int variant;
    public final BillingSummaryActivity activity;

    public BillingLiveDataObserver2(BillingSummaryActivity billingSummaryActivity, int i) {
        this.variant = i;
        this.activity = billingSummaryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        String str2 = "";
        // The variant is fixed at construction, so one observer instance always expects the same
        // kind of value. The casts of obj sit before each try block, so a wrong type is not caught
        // here.
        int i10 = this.variant;
        BillingSummaryActivity billingSummaryActivity = this.activity;
        switch (i10) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                BillingSummaryActivity.Launcher launcher = BillingSummaryActivity.LAUNCHER;
                billingSummaryActivity.dismissProgressDialog();
                try {
                    // An empty list skips the heading text and every headId assignment, but the
                    // PDF link below is still set up.
                    if (!arrayList.isEmpty()) {
                        SCMTextView sCMTextView = (SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.headingTextPaymentReceived);
                        String string = billingSummaryActivity.getLocalizedString(R.string.ML_Payment_Receive);
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        String str3 = billingSummaryActivity.paymentReceivedDate;
                        // The heading becomes the localized payment-received label followed by
                        // paymentReceivedDate in parentheses. DateUtils converts the date between
                        // the "MMMM dd, yyyy" and "MM/dd/yyyy" patterns, with false as the last
                        // argument.
                        sCMTextView.setText(string + " (" + dateUtils.convertDateFormat(str3, "MMMM dd, yyyy", "MM/dd/yyyy", false) + ")");
                        int size = arrayList.size();
                        for (int i11 = 0; i11 < size; i11++) {
                            // Each headId decides which fields get that entry's value text.
                            // When ids repeat, the last matching entry wins.
                            if (((HeaderInfo) arrayList.get(i11)).headId == 18) {
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.billPeriodValue)).setText(((HeaderInfo) arrayList.get(i11)).value);
                            }
                            // Id 20 writes the same text to two views, the previous-bill field and
                            // the remaining-balance field.
                            if (((HeaderInfo) arrayList.get(i11)).headId == 20) {
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtPreviousBill)).setText(((HeaderInfo) arrayList.get(i11)).value);
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtRemainingBalance)).setText(((HeaderInfo) arrayList.get(i11)).value);
                            }
                            // Id 22 likewise feeds two views: the payment-received field and
                            // AmountDue.
                            if (((HeaderInfo) arrayList.get(i11)).headId == 22) {
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtPaymentReceived)).setText(((HeaderInfo) arrayList.get(i11)).value);
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.AmountDue)).setText(((HeaderInfo) arrayList.get(i11)).value);
                            }
                            // Id 19 sets only the current charges. Ids not tested in this loop are
                            // skipped without any effect.
                            if (((HeaderInfo) arrayList.get(i11)).headId == 19) {
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtCurrentCharges)).setText(((HeaderInfo) arrayList.get(i11)).value);
                            }
                            // Id 25 keeps the heading label and appends the value in parentheses,
                            // so a value X gives the localized total-amount-due label followed by
                            // " (X)".
                            if (((HeaderInfo) arrayList.get(i11)).headId == 25) {
                                ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.headingAmountDue)).setText(billingSummaryActivity.getLocalizedString(R.string.ML_TotalAmountDue) + " (" + ((HeaderInfo) arrayList.get(i11)).value + ")");
                            }
                        }
                    }
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setPaintFlags(((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).getPaintFlags() | 8);
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setText(ResourceUtils.getResourceText(R.string.ML_VIEW_YOUR_DETAILED_PDF));
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setOnClickListener(new ViewClickListener(billingSummaryActivity, 1));
                    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, so the PDF link is underlined, and
                    // tapping it uses ViewClickListener variant 1.
                    return;
                } catch (Exception e) {
                    // Catching here means a missing view or a bad entry leaves the screen partly
                    // filled rather than ending the app with an exception.
                    e.printStackTrace();
                    return;
                }
            default:
                // This path hooks the PDF link to BillingActionClickListener variant 1, which
                // calls fetchBillPdf with the activity's billDetails. Variant 0 uses
                // ViewClickListener instead.
                BillSummary billSummary = (BillSummary) obj;
                BillingSummaryActivity.Launcher launcher2 = BillingSummaryActivity.LAUNCHER;
                billingSummaryActivity.dismissProgressDialog();
                try {
                    SCMTextView sCMTextView2 = (SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtPreviousBill);
                    // Only the first four value views are null-checked. The period, heading and
                    // PDF-link lookups after them are not, so a missing one of those throws into
                    // the catch.
                    if (sCMTextView2 != null) {
                        String str4 = billSummary.previousArrears;
                        // A value containing "CR" in any letter case is shown as a negative: every
                        // "CR" is removed and "- " is put in front. For example, "1,250.00 CR"
                        // becomes "- 1,250.00 ", keeping its trailing space.
                        if (StringsKt.contains(str4, "CR", true)) {
                            str = "- " + StringsKt.replace(str4, "CR", "", true);
                        } else {
                            str = str4;
                        }
                        sCMTextView2.setText(str);
                    }
                    SCMTextView sCMTextView3 = (SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtPaymentReceived);
                    if (sCMTextView3 != null) {
                        String str5 = billSummary.paymentReceived;
                        // The same credit rule applies to paymentReceived, and str2 is reused for
                        // this text and the amount-due text.
                        if (StringsKt.contains(str5, "CR", true)) {
                            str2 = "- " + StringsKt.replace(str5, "CR", "", true);
                        } else {
                            str2 = str5;
                        }
                        sCMTextView3.setText(str2);
                    }
                    SCMTextView sCMTextView4 = (SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.txtCurrentCharges);
                    if (sCMTextView4 != null) {
                        // Current charges get no credit conversion and are shown exactly as
                        // received.
                        sCMTextView4.setText(billSummary.currentMonthBill);
                    }
                    SCMTextView sCMTextView5 = (SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.AmountDue);
                    if (sCMTextView5 != null) {
                        String str6 = billSummary.remainingBalance;
                        // The same credit conversion is applied to remainingBalance for the
                        // AmountDue view.
                        if (StringsKt.contains(str6, "CR", true)) {
                            str2 = "- " + StringsKt.replace(str6, "CR", "", true);
                        } else {
                            str2 = str6;
                        }
                        sCMTextView5.setText(str2);
                    }
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.billPeriodValue)).setText(billSummary.billPeriod);
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.headingAmountDue)).setText(billingSummaryActivity.getLocalizedString(R.string.ML_TotalAmountDue) + " (" + billSummary.billDueDate + ")");
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setPaintFlags(((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).getPaintFlags() | 8);
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setText(ResourceUtils.getResourceText(R.string.ML_VIEW_YOUR_DETAILED_PDF));
                    ((SCMTextView) billingSummaryActivity._$_findCachedViewById(R.id.openPdf)).setOnClickListener(new BillingActionClickListener(billingSummaryActivity, 1));
                    // By this point the period view shows billPeriod as given, and the heading
                    // shows the total-amount-due label with billDueDate in parentheses.
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
        }
    }
}
