/*
 * Handles emissions for the first bill-payment step and writes the results into the owning
 * PayBillStepOneFragment. The kind fixed at construction decides how onChanged casts its argument.
 * Kind 0 expects a list of NameValue options and fills the bill summary rows. Kind 1 expects
 * BillDetails and stores them on paymentState. Any other kind expects an ApiResponse error and
 * turns its status code into a retry snackbar, a session-expired dialog, a no-connection dialog or
 * a failure screen. Every branch first dismisses the fragment's shared dialog, so the loader
 * opened for the request closes whatever the outcome.
 */
package app.billing5;

import kotlin.text.StringsKt;
import app.currency.CurrencyFormatter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.account.UtilityAccount;
import app.wallet.MultiClickListener;
import app.model2.AppUtils;
import app.util2.StringHelper;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.billing4.BillDetails;
import app.billing4.BillingSummary;
import app.billing4.NameValue;
import billing.parser.BillDataUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One instance serves one stream. If an emission of a different type reaches an observer built
 * with the wrong kind, the cast in onChanged fails with ClassCastException.
 */
public final class BillDetailsObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1, or any other value for the error branch.
     */
    public final int kind;
    /**
     * Fragment whose fields and views each branch reads and updates. Every branch rejects a null
     * owner through checkNotNullParameter.
     */
    public final PayBillStepOneFragment owner;

    public BillDetailsObserver(PayBillStepOneFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Called with each new value of the observed stream. The switch on kind decides the expected
     * type of t.
     */
    @Override
    public final void onChanged(Object t) {
        NameValue t2;
        LinkedHashMap<String, UtilityBillMapDataSet> dataSetHashMap;
        UtilityBillMapDataSet billMapDataSet;
        String str;
        String totalAmountDue;
        switch (this.kind) {
            case 0:
                int i = PayBillStepOneFragment.defaultCode;
                PayBillStepOneFragment payBillStepOneFragment = this.owner;
                List<NameValue> result = (List) t;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                // The options are replaced rather than appended, so repeated emissions leave no
                // stale or duplicated entries in rewardOptions.
                payBillStepOneFragment.rewardOptions.clear();
                payBillStepOneFragment.rewardOptions.addAll(result);
                // Linear search for the first option whose name equals "Maximum Payment Amount",
                // ignoring case. t2 ends as null when no option matches.
                Iterator<NameValue> it = payBillStepOneFragment.rewardOptions.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        t2 = null;
                        break;
                    }
                    t2 = it.next();
                    if (StringsKt.equals(t2.name, "Maximum Payment Amount", true)) {
                        break;
                    }
                }
                NameValue nameValue = t2;
                if (nameValue != null) {
                    StringHelper.parseDoubleOrDefault(nameValue.value, 999999.0d);
                }
                // Closes the loader before any of the returns below, including the silent one
                // taken when billingResponse is null.
                payBillStepOneFragment.dismissSharedDialog();
                BillDataUtils.BillDataParser billDataUtils = BillDataUtils.parser;
                String str2 = "BillDetails";
                String str3 = "24";
                // Falls back to an empty UtilityBillingResponse so findBillDetail never receives
                // null. Here str2 and str3 are only lookup keys; they are reassigned further down
                // as the current-bill label and value.
                UtilityBillDataSet utilityBillDataSet2 = payBillStepOneFragment.findBillDetail(str2, str3, payBillStepOneFragment.billingResponse == null ? new UtilityBillingResponse() : payBillStepOneFragment.billingResponse);
                BillingSummary billingSummary = payBillStepOneFragment.paymentState;
                // Without a paymentState, the billing id from the dataset is not recorded
                // anywhere.
                if (billingSummary != null) {
                    billingSummary.statusText = String.valueOf(utilityBillDataSet2 == null ? null : utilityBillDataSet2.getBillingId());
                }
                // Without a billing response nothing is bound, and every row keeps the content and
                // visibility it had before.
                if (payBillStepOneFragment.billingResponse != null) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    // The user is read again before each payment-type check. In every check, a
                    // null user or null type compares unequal to "0" and takes the non-"0" path.
                    UtilityAccount currentUserData = utils.getCurrentUserData();
                    double amount;
                    // A default payment type of exactly "0" (case-sensitive) fixes the amount at
                    // 0.0 without looking at the response.
                    if (StringsKt.equals(currentUserData == null ? null : currentUserData.getDefaultPaymentType(), "0", false)) {
                        amount = 0.0d;
                    } else {
                        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                        UtilityBillingResponse onlyShowedItemMapList = payBillStepOneFragment.billingResponse;
                        // Walks response, then visible item map, then the "BillDetails" entry,
                        // then its total amount. It takes "0.0" when any link is null. The chosen
                        // text goes through stripNonNumeric before being parsed.
                        if (onlyShowedItemMapList == null || (dataSetHashMap = onlyShowedItemMapList.getOnlyShowedItemMapList()) == null || (billMapDataSet = dataSetHashMap.get("BillDetails")) == null || (totalAmountDue = billMapDataSet.getTotalAmountValue()) == null) {
                            str = "0.0";
                        } else {
                            str = totalAmountDue;
                        }
                        amount = StringHelper.parseDoubleOrZero(formatter.stripNonNumeric(str));
                    }
                    // The same amount goes to both paymentState.amount and billAmount, so the two
                    // hold the same value after this emission.
                    BillingSummary billingSummary2 = payBillStepOneFragment.paymentState;
                    if (billingSummary2 != null) {
                        billingSummary2.amount = amount;
                    }
                    payBillStepOneFragment.billAmount = amount;
                    UtilityAccount currentUserData2 = utils.getCurrentUserData();
                    // Payment type "0" also sets amountType to 3. For any other type, amountType
                    // keeps whatever value it already had.
                    if (StringsKt.equals(currentUserData2 == null ? null : currentUserData2.getDefaultPaymentType(), "0", false)) {
                        payBillStepOneFragment.amountType = 3;
                    }
                    View findCachedView = payBillStepOneFragment.findCachedView(R.id.layBillPeriod);
                    // checkNotNullExpressionValue throws if a cached view lookup returns null, so
                    // each row id used here must exist in the fragment's layout.
                    Intrinsics.checkNotNullExpressionValue(findCachedView, "layBillPeriod");
                    String string2 = utils.getString2(R.string.ML_CONFIRM_BILL_Lbl_BillingPeriod);
                    UtilityBillingResponse utilityBillingResponse = payBillStepOneFragment.billingResponse;
                    String billingPeriod = utilityBillingResponse == null ? null : utilityBillingResponse.getBillingPeriod();
                    // Throws NullPointerException when the response has no billing period. This
                    // happens before any row is bound.
                    Intrinsics.checkNotNull(billingPeriod);
                    // Every bindChargeRow call passes false, null, true after the value, except
                    // the payment-date row. That row passes true, the fragment's dateClickListener
                    // and false.
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView, string2, billingPeriod, false, null, true);
                    View findCachedView2 = payBillStepOneFragment.findCachedView(R.id.layConsumerNumber);
                    Intrinsics.checkNotNullExpressionValue(findCachedView2, "layConsumerNumber");
                    String string22 = utils.getString2(R.string.ML_OTP_txt_AcctNo);
                    UtilityAccount currentUserData3 = utils.getCurrentUserData();
                    String utilityAccountNumber = currentUserData3 == null ? null : currentUserData3.getUtilityAccountNumber();
                    // An unknown account number is shown as an empty value rather than causing a
                    // failure.
                    if (utilityAccountNumber == null) {
                        utilityAccountNumber = "";
                    }
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView2, string22, utilityAccountNumber, false, null, true);
                    View findCachedView3 = payBillStepOneFragment.findCachedView(R.id.layCurrentBill);
                    Intrinsics.checkNotNullExpressionValue(findCachedView3, "layCurrentBill");
                    UtilityAccount currentUserData4 = utils.getCurrentUserData();
                    // The current-bill row depends on the payment type. Type "0" shows the
                    // remaining-balance label with the bill dataset's raw value, or "0.00" when
                    // that value is absent. Other types show the current-bill label with
                    // getCurrentBill run through the currency formatter.
                    if (StringsKt.equals(currentUserData4 == null ? null : currentUserData4.getDefaultPaymentType(), "0", false)) {
                        str2 = payBillStepOneFragment.getMlString(R.string.ML_PrepayBill_Msg_RemainingBal);
                    } else {
                        str2 = utils.getString2(R.string.ML_CURRENT_BILL);
                    }
                    UtilityAccount currentUserData5 = utils.getCurrentUserData();
                    if (StringsKt.equals(currentUserData5 == null ? null : currentUserData5.getDefaultPaymentType(), "0", false)) {
                        str3 = utilityBillDataSet2 == null ? null : utilityBillDataSet2.getValue();
                        if (str3 == null) {
                            str3 = "0.00";
                        }
                    } else {
                        CurrencyFormatter currencyFormatter = CurrencyFormatter.amountFormatter;
                        UtilityBillingResponse utilityBillingResponse2 = payBillStepOneFragment.billingResponse;
                        str3 = currencyFormatter.format(utilityBillingResponse2 == null ? 0.0d : utilityBillingResponse2.getCurrentBill());
                    }
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView3, str2, str3, false, null, true);
                    View findCachedView4 = payBillStepOneFragment.findCachedView(R.id.layArrears);
                    Intrinsics.checkNotNullExpressionValue(findCachedView4, "layArrears");
                    String string23 = utils.getString2(R.string.ML_Arrears);
                    // Arrears and rebates share one currency formatter and read the response's
                    // numeric getters.
                    CurrencyFormatter currencyFormatter2 = CurrencyFormatter.amountFormatter;
                    UtilityBillingResponse utilityBillingResponse3 = payBillStepOneFragment.billingResponse;
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView4, string23, currencyFormatter2.format(utilityBillingResponse3 == null ? 0.0d : utilityBillingResponse3.getArears()), false, null, true);
                    View findCachedView5 = payBillStepOneFragment.findCachedView(R.id.layRebate);
                    Intrinsics.checkNotNullExpressionValue(findCachedView5, "layRebate");
                    String string24 = utils.getString2(R.string.ML_Rebates);
                    UtilityBillingResponse utilityBillingResponse4 = payBillStepOneFragment.billingResponse;
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView5, string24, currencyFormatter2.format(utilityBillingResponse4 == null ? 0.0d : utilityBillingResponse4.getRebates()), false, null, true);
                    View findCachedView6 = payBillStepOneFragment.findCachedView(R.id.layAmountDue);
                    Intrinsics.checkNotNullExpressionValue(findCachedView6, "layAmountDue");
                    String mlString = payBillStepOneFragment.getMlString(R.string.ml_prelogin_amount_due);
                    UtilityBillingResponse utilityBillingResponse5 = payBillStepOneFragment.billingResponse;
                    // The amount-due row shows getTotalAmountDue as text through String.valueOf,
                    // without the currency formatting used for arrears and rebates.
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView6, mlString, String.valueOf(utilityBillingResponse5 == null ? null : utilityBillingResponse5.getTotalAmountDue()), false, null, true);
                    View findCachedView7 = payBillStepOneFragment.findCachedView(R.id.layDueDate);
                    Intrinsics.checkNotNullExpressionValue(findCachedView7, "layDueDate");
                    String string25 = utils.getString2(R.string.ML_CONFIRM_BILL_Lbl_DueDate);
                    UtilityBillingResponse utilityBillingResponse6 = payBillStepOneFragment.billingResponse;
                    String billDueDate = utilityBillingResponse6 == null ? null : utilityBillingResponse6.getBillDueDate();
                    // Throws when the response has no due date. Rows bound before this point stay
                    // bound.
                    Intrinsics.checkNotNull(billDueDate);
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView7, string25, billDueDate, false, null, true);
                    View findCachedView8 = payBillStepOneFragment.findCachedView(R.id.layPaymentDate);
                    Intrinsics.checkNotNullExpressionValue(findCachedView8, "layPaymentDate");
                    String mlString2 = payBillStepOneFragment.getMlString(R.string.ML_Billing_lbl_PayDate);
                    DateUtils dateUtils = DateUtils.instance;
                    BillingSummary billingSummary3 = payBillStepOneFragment.paymentState;
                    // The payment date is read from paymentState, so a null paymentState or an
                    // unset date throws here.
                    Date date = billingSummary3 == null ? null : billingSummary3.date;
                    Intrinsics.checkNotNull(date);
                    PayBillStepOneFragment.Companion.bindChargeRow(payBillStepOneFragment, findCachedView8, mlString2, dateUtils.formatLongDate(date), true, payBillStepOneFragment.dateClickListener, false);
                    // Runs only after billAmount, amountType and paymentState.amount have been
                    // assigned for this emission.
                    payBillStepOneFragment.updateAmountRow();
                    View findCachedView9 = payBillStepOneFragment.findCachedView(R.id.layReferenceNumber);
                    Intrinsics.checkNotNullExpressionValue(findCachedView9, "layReferenceNumber");
                    // The reference-number, email and consumer-name rows are hidden for every
                    // payment type.
                    StringHelper.setGone(findCachedView9);
                    View findCachedView10 = payBillStepOneFragment.findCachedView(R.id.layEmailAddress);
                    Intrinsics.checkNotNullExpressionValue(findCachedView10, "layEmailAddress");
                    StringHelper.setGone(findCachedView10);
                    View findCachedView11 = payBillStepOneFragment.findCachedView(R.id.layConsumerName);
                    Intrinsics.checkNotNullExpressionValue(findCachedView11, "layConsumerName");
                    StringHelper.setGone(findCachedView11);
                    UtilityAccount currentUserData6 = utils.getCurrentUserData();
                    // All rows were bound above for both types. Type "0" then hides arrears,
                    // rebate, amount due, due date and bill period. The other path explicitly
                    // shows those rows, so rows hidden by an earlier type "0" emission come back.
                    if (StringsKt.equals(currentUserData6 == null ? null : currentUserData6.getDefaultPaymentType(), "0", false)) {
                        View findCachedView12 = payBillStepOneFragment.findCachedView(R.id.layArrears);
                        Intrinsics.checkNotNullExpressionValue(findCachedView12, "layArrears");
                        StringHelper.setGone(findCachedView12);
                        View findCachedView13 = payBillStepOneFragment.findCachedView(R.id.layRebate);
                        Intrinsics.checkNotNullExpressionValue(findCachedView13, "layRebate");
                        StringHelper.setGone(findCachedView13);
                        View findCachedView14 = payBillStepOneFragment.findCachedView(R.id.layAmountDue);
                        Intrinsics.checkNotNullExpressionValue(findCachedView14, "layAmountDue");
                        StringHelper.setGone(findCachedView14);
                        View findCachedView15 = payBillStepOneFragment.findCachedView(R.id.layDueDate);
                        Intrinsics.checkNotNullExpressionValue(findCachedView15, "layDueDate");
                        StringHelper.setGone(findCachedView15);
                        View findCachedView16 = payBillStepOneFragment.findCachedView(R.id.layBillPeriod);
                        Intrinsics.checkNotNullExpressionValue(findCachedView16, "layBillPeriod");
                        StringHelper.setGone(findCachedView16);
                        return;
                    }
                    View findCachedView17 = payBillStepOneFragment.findCachedView(R.id.layArrears);
                    Intrinsics.checkNotNullExpressionValue(findCachedView17, "layArrears");
                    StringHelper.showView(findCachedView17);
                    View findCachedView18 = payBillStepOneFragment.findCachedView(R.id.layRebate);
                    Intrinsics.checkNotNullExpressionValue(findCachedView18, "layRebate");
                    StringHelper.showView(findCachedView18);
                    View findCachedView19 = payBillStepOneFragment.findCachedView(R.id.layAmountDue);
                    Intrinsics.checkNotNullExpressionValue(findCachedView19, "layAmountDue");
                    StringHelper.showView(findCachedView19);
                    View findCachedView20 = payBillStepOneFragment.findCachedView(R.id.layDueDate);
                    Intrinsics.checkNotNullExpressionValue(findCachedView20, "layDueDate");
                    StringHelper.showView(findCachedView20);
                    View findCachedView21 = payBillStepOneFragment.findCachedView(R.id.layBillPeriod);
                    Intrinsics.checkNotNullExpressionValue(findCachedView21, "layBillPeriod");
                    StringHelper.showView(findCachedView21);
                    return;
                }
                return;
            // Stores the fetched bill details on paymentState and touches no views. With no
            // paymentState, the value is dropped.
            case 1:
                int i2 = PayBillStepOneFragment.defaultCode;
                PayBillStepOneFragment payBillStepOneFragment2 = this.owner;
                BillDetails billDetails = (BillDetails) t;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment2, "this$0");
                payBillStepOneFragment2.dismissSharedDialog();
                BillingSummary billingSummary4 = payBillStepOneFragment2.paymentState;
                if (billingSummary4 != null) {
                    billingSummary4.billDetails = billDetails;
                    return;
                }
                return;
            // Error branch: the emission is an ApiResponse, and its statusCode chooses the
            // reaction.
            default:
                int i3 = PayBillStepOneFragment.defaultCode;
                PayBillStepOneFragment payBillStepOneFragment3 = this.owner;
                ApiResponse response = (ApiResponse) t;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment3, "this$0");
                payBillStepOneFragment3.dismissSharedDialog();
                switch (response.statusCode) {
                    // Codes 102 and 103 share one path: a snackbar with the response message and a
                    // retry action that wraps the response. It is shown only while getActivity
                    // returns an activity.
                    case 102:
                    case 103:
                        FragmentActivity activity = payBillStepOneFragment3.getActivity();
                        if (activity != null) {
                            String message = response.message;
                            String mlString3 = payBillStepOneFragment3.getMlString(R.string.ML_Retry);
                            MultiClickListener multiClickListener = new MultiClickListener(payBillStepOneFragment3, response, 20);
                            CustomSnackbar.SnackbarUtils.show(activity, message, -2, mlString3, multiClickListener, 224);
                            return;
                        }
                        return;
                    // 401 shows the session-expired dialog. requireActivity throws if the fragment
                    // has no activity.
                    case 401:
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity = payBillStepOneFragment3.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                    // Any code not listed opens the failure screen, with the response message, as
                    // a child fragment. The default label sits before case 105, but Java matches
                    // by value, so 105 still reaches its own case.
                    default:
                        SuccessArgsBuilder argsBuilder = new SuccessArgsBuilder();
                        argsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        argsBuilder.statusColor = payBillStepOneFragment3.requireContext().getColor(R.color.scm_failure_color);
                        argsBuilder.showStatusColor = true;
                        argsBuilder.transactionStatusLabel = payBillStepOneFragment3.getMlString(R.string.ML_FAILURE);
                        argsBuilder.setTransactionMessage(response.message);
                        Bundle args = argsBuilder.toBundle();
                        SuccessFragment.Companion.show(payBillStepOneFragment3.getChildFragmentManager(), args, new PayBillStepOneFragment.EmptyCallback(), null);
                        return;
                    case 105:
                        // 105 shows the no-connection dialog. Its RetryListener carries the
                        // response so the request can be repeated.
                        payBillStepOneFragment3.showNoConnectionDialog(new PayBillStepOneFragment.RetryListener(payBillStepOneFragment3, response));
                        return;
                }
        }
    }
}
