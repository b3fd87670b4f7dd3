/*
 * Hosts a multi-step bill payment flow as child fragments: a step-one form chosen by utility type,
 * then a review screen, then a payment request followed by a confirmation dialog. onStarted and
 * onFinished copy step one's BillingSummary into billData, and recalculateTotals derives
 * paymentAmount and totalAmount from it. onConfirm then sends a one-time payment for a paid bill,
 * or uses submitPayment to send a scheduled payment for a duplicate bill or an immediate payment
 * otherwise, each through the billing view model's API. stepCount holds the step the stepper shows
 * and moves with the child back stack. payBillViewModel is assigned only in onRefresh, and every
 * method that reads it throws if onRefresh has not run first.
 */
package app.billing5;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import analytics.Analytics;
import billing.parser.BillingApi;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.billing4.ResponseMessage;
import app.callbacks2.EnabledChecker;
import app.callbacks2.EventListener;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.address.DatabaseTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.ErrorLogger;
import viewmodel.BaseViewModel;
import app.api2.ApiRequest;
import payment.PaymentMethodData;
import com.pelnelio.scm.module.payment_method.view.NewPaymentMethodActivity;
import app.config2.PreferenceStore;
import app.model2.ResourceTexts;
import app.success.PaymentConfirmationFragment;
import app.success.SuccessFragment;
import app.core.GeneralUtils;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import billing2.BillingViewModel;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Serves as the callback target for its child step fragments, the review screen, back handling
 * through isEnabled and the success screen's done action; all of these share billData, stepCount
 * and the two amounts.
 */
public final class PayBillFragment extends BasePickerFragment implements LifecycleCallbacks, ReviewPayBilDetailsFragment.ReviewPayBillCallback, EnabledChecker, SuccessFragment.DoneListener {

    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh; each reader null-checks it and throws
     * UninitializedPropertyAccessException naming "viewModel" while it is still null.
     */
    public BillingViewModel payBillViewModel;
    /**
     * Bill amount without the convenience fee, set by recalculateTotals; sent as Amount or
     * totalpayment by submitPayment and as the string TotalPayment by submitOneTimePayment.
     */
    public double paymentAmount;
    /**
     * Bill amount plus the convenience fee when the fee applies; shown in the total row of the
     * review lists and not put in any request map.
     */
    public double totalAmount;
    /**
     * Set to true only by the scheduled branch of submitPayment and never cleared, so
     * buildReviewItems keeps showing the schedule-date row from then on.
     */
    public boolean isScheduled;
    /**
     * Views found by findCachedView, keyed by resource id; emptied in clearViewCache and
     * onDestroyView so views of a destroyed hierarchy are not handed out again.
     */
    public LinkedHashMap viewCache136;
    /**
     * Starts as an empty summary so recalculateTotals can run before step one supplies data;
     * onStarted and onFinished replace it with the step-one child's data, which may be null.
     */
    public BillingSummary billData = new BillingSummary();
    /**
     * Step shown on the stepper, starting at 1; onFinished adds one and goBackStep subtracts one
     * when it pops the child back stack.
     */
    public int stepCount = 1;
    public boolean isFirstLoad = true;
    public int selectedPosition = -1;
    /**
     * Set from the auto-pay list: true only when the user has no auto-pay yet, so the success
     * screen then offers enrolment.
     */
    public boolean isActive;
    /**
     * The payment view to open once the payment token arrives: 1 card, 2 bank, 3 wallet; any other
     * value opens none.
     */
    public int paymentType;

    public PayBillFragment() {
        viewCache136 = new LinkedHashMap<>();
    }

    @Override
    public final void onStarted() {
        // Looks up the step-one child by the same tag showStepOneFragment used for this utility
        // type; if no child has that tag the lookup gives null and billData is left unchanged.
        Fragment fragment = null;
        if (SharedUser.isUtilityTypeFive()) {
            fragment = getChildFragmentManager().findFragmentByTag("DelhiPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeFour()) {
            fragment = getChildFragmentManager().findFragmentByTag("RooftopPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeSix()) {
            fragment = getChildFragmentManager().findFragmentByTag("MumbaiPayBillStepOneFragment");
        } else {
            fragment = getChildFragmentManager().findFragmentByTag("PayBillStepOneFragment");
        }

        // The cast throws ClassCastException if getData returns anything other than a
        // BillingSummary; a null result is stored as null.
        if (fragment instanceof ValueHolder) {
            Object data = ((ValueHolder) fragment).getData();
            billData = (BillingSummary) data;
        }
        // Totals are recomputed from the data just read before stepping back; goBackStep then pops
        // the newest child, or leaves through goBack when the child stack is empty.
        recalculateTotals();
        goBackStep();
    }

    /**
     * Builds the review rows from billData, the current account and the response; each ReviewItem
     * takes a resource string, a localized label and a value. Unlike the list built in onFinished,
     * it always adds the fee row, formats the bill amount to two decimals, labels the date by
     * isScheduled and can add a transaction-ID row.
     */
    public final ArrayList<ReviewItem> buildReviewItems(ResponseMessage res) {
        ArrayList<ReviewItem> items = new ArrayList<>();

        String str1 = getString(R.string.scm_my_account);
        CommonHelper.Utils helper = CommonHelper.helper;
        String str2 = helper.getString2(R.string.ML_OTP_txt_AcctNo);
        String str3;
        UtilityAccount currentUserData = helper.getCurrentUserData();
        // Falls back to an empty value when there is no current account or it has no utility
        // account number.
        if (currentUserData == null || (str3 = currentUserData.getUtilityAccountNumber()) == null) {
            str3 = "";
        }
        items.add(new ReviewItem(str1, str2, str3));

        String str4 = getString(R.string.scm_my_account);
        String str5 = helper.getString2(R.string.ML_SERVICE_ADDRESS);
        // String.valueOf uses the account's own toString, or gives "null" when no account is
        // selected.
        String str6 = String.valueOf(helper.getCurrentUserData());
        items.add(new ReviewItem(str4, str5, str6));

        String str7 = getString(R.string.scm_dollar);
        String str8 = helper.getString2(R.string.ML_Lbl_TotalAmount);
        // totalAmount must already be set by recalculateTotals, or it is still 0.0 here.
        String str9 = AppUtils.formatDouble(totalAmount, 2);
        items.add(new ReviewItem(str7, str8, str9));

        String str10 = getString(R.string.scm_calendar);
        String str11 = helper.getString2(R.string.ML_BILLING_Lbl_BillAmount);
        Double billAmount = billData != null ? Double.valueOf(billData.amount) : null;
        // Throws NullPointerException when billData is null, before any later rows are built.
        Intrinsics.checkNotNull(billAmount);
        String str12 = AppUtils.formatDouble(billAmount, 2);
        items.add(new ReviewItem(str10, str11, str12));

        String str13 = getString(R.string.scm_calendar);
        String str14 = helper.getString2(R.string.ML_BILLING_Lbl_TransactionFee);
        ConvenienceFeeInfo billingBreakdown = billData != null ? billData.billingBreakdown : null;
        // Missing fee info, or a fee parseDoubleOrDefault cannot read, falls back to 0.0, so this
        // fee row is added in every case.
        String str15 = AppUtils.formatDouble(AppUtils.parseDoubleOrDefault(billingBreakdown != null ? billingBreakdown.convenienceFee : null, 0.0), 2);
        items.add(new ReviewItem(str13, str14, str15));

        // isScheduled only picks the label; both rows show billData.date in long form, or an empty
        // value when there is no date.
        if (isScheduled) {
            String str16 = getString(R.string.scm_dollar);
            String str17 = helper.getString2(R.string.ML_SCHEDULE_DATE);
            String str18 = (billData != null ? billData.date : null) != null ? DateUtils.instance.formatLongDate(billData.date) : "";
            items.add(new ReviewItem(str16, str17, str18));
        } else {
            String str19 = getString(R.string.scm_dollar);
            String str20 = helper.getString2(R.string.ML_BillingHistory_GridTransactionDate);
            String str21 = (billData != null ? billData.date : null) != null ? DateUtils.instance.formatLongDate(billData.date) : "";
            items.add(new ReviewItem(str19, str20, str21));
        }

        if (!isScheduled) {
            String str22 = getString(R.string.scm_dollar);
            String str23 = helper.getString2(R.string.ML_Billing_Lbl_TransactionID);
            // The transaction-ID value is res.message, but only when billData has a date;
            // otherwise the row is empty.
            String response = (billData != null ? billData.date : null) != null ? res.message : "";
            items.add(new ReviewItem(str22, str23, response));
        }

        // Payment row rule: any cardBrand other than exactly "", null included, takes this first
        // branch, where "0" gives a bank row and anything else a card row; only an empty cardBrand
        // falls back to paymentType.
        PaymentMethodData paymentSummary = billData != null ? billData.serviceAccount : null;
        String cardBrand = paymentSummary != null ? paymentSummary.cardBrand : null;

        if (!Intrinsics.areEqual(cardBrand, "")) {
            PaymentMethodData ps = billData != null ? billData.serviceAccount : null;
            String brand = ps != null ? ps.cardBrand : null;
            if (Intrinsics.areEqual(brand, "0")) {
                String str42 = getString(R.string.scm_payment_method_bank);
                String str43 = helper.getString2(R.string.ml_account_lbl_bankacount);
                // Value is the trimmed bankName, a dash, then bankBranchNumber; StringBuilder
                // writes a null part as "null", so a missing branch gives a value such as
                // "Name-null".
                StringBuilder sb = new StringBuilder();
                PaymentMethodData ps2 = billData != null ? billData.serviceAccount : null;
                String acc = ps2 != null ? ps2.bankName : null;
                acc = acc != null ? StringsKt.trim(acc).toString() : null;
                sb.append(acc);
                sb.append('-');
                PaymentMethodData ps3 = billData != null ? billData.serviceAccount : null;
                sb.append(ps3 != null ? ps3.bankBranchNumber : null);
                String str44 = sb.toString();
                items.add(new ReviewItem(str42, str43, str44));
            } else {
                String str45 = getString(R.string.scm_payment_method_bank);
                String str46 = helper.getString2(R.string.ML_card);
                // Same shape built from the trimmed cardBrand; for example brand "B" and branch
                // "12" give "B-12".
                StringBuilder sb2 = new StringBuilder();
                PaymentMethodData ps4 = billData != null ? billData.serviceAccount : null;
                String card = ps4 != null ? ps4.cardBrand : null;
                card = card != null ? StringsKt.trim(card).toString() : null;
                sb2.append(card);
                sb2.append('-');
                PaymentMethodData ps5 = billData != null ? billData.serviceAccount : null;
                sb2.append(ps5 != null ? ps5.bankBranchNumber : null);
                String str47 = sb2.toString();
                items.add(new ReviewItem(str45, str46, str47));
            }
        } else {
            PaymentMethodData ps6 = billData != null ? billData.serviceAccount : null;
            String type = ps6 != null ? ps6.paymentType : null;
            // With an empty cardBrand, "CARD" shows the card label (empty when it has none) and
            // "BANK" shows bank name and account number; any other type adds no payment row.
            if (Intrinsics.areEqual(type, "CARD")) {
                String str24 = getString(R.string.scm_payment_method_bank);
                String str25 = helper.getString2(R.string.ML_card);
                PaymentMethodData ps7 = billData != null ? billData.serviceAccount : null;
                String cardLabel = "";
                if (ps7 != null) {
                    String val = ps7.getCardLabel();
                    if (val != null) cardLabel = val;
                }
                items.add(new ReviewItem(str24, str25, cardLabel));
            } else {
                PaymentMethodData ps8 = billData != null ? billData.serviceAccount : null;
                String pt = ps8 != null ? ps8.paymentType : null;
                if (Intrinsics.areEqual(pt, "BANK")) {
                    String str27 = getString(R.string.scm_payment_method_bank);
                    String str28 = helper.getString2(R.string.ml_account_lbl_bankacount);
                    StringBuilder sb3 = new StringBuilder();
                    PaymentMethodData ps9 = billData != null ? billData.serviceAccount : null;
                    String acc2 = ps9 != null ? ps9.bankName : null;
                    acc2 = acc2 != null ? StringsKt.trim(acc2).toString() : null;
                    sb3.append(acc2);
                    sb3.append('-');
                    PaymentMethodData ps10 = billData != null ? billData.serviceAccount : null;
                    sb3.append(ps10 != null ? ps10.bankAccountNumber : null);
                    String str29 = sb3.toString();
                    items.add(new ReviewItem(str27, str28, str29));
                }
            }
        }

        return items;
    }

    @Override
    public final void onFinished() {
        // Same step-one lookup as onStarted; the billData read here feeds both the totals and the
        // review rows below.
        Fragment fragment = null;
        if (SharedUser.isUtilityTypeFive()) {
            fragment = getChildFragmentManager().findFragmentByTag("DelhiPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeFour()) {
            fragment = getChildFragmentManager().findFragmentByTag("RooftopPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeSix()) {
            fragment = getChildFragmentManager().findFragmentByTag("MumbaiPayBillStepOneFragment");
        } else {
            fragment = getChildFragmentManager().findFragmentByTag("PayBillStepOneFragment");
        }

        if (fragment instanceof ValueHolder) {
            Object data = ((ValueHolder) fragment).getData();
            billData = (BillingSummary) data;
        }
        recalculateTotals();
        // Advances to the review step; the stepper shows the new count once updateStepper runs at
        // the end of this method.
        stepCount = stepCount + 1;

        // Rows are built inline rather than through buildReviewItems: there is no transaction-ID
        // row, the fee row appears only when the fee applies, and the date label follows
        // billData.isDuplicate.
        ArrayList<ReviewItem> items = new ArrayList<>();
        String str1 = getString(R.string.scm_my_account);
        CommonHelper.Utils helper = CommonHelper.helper;
        String str2 = helper.getString2(R.string.ML_OTP_txt_AcctNo);
        String str3;
        UtilityAccount currentUserData = helper.getCurrentUserData();
        if (currentUserData == null || (str3 = currentUserData.getUtilityAccountNumber()) == null) {
            str3 = "";
        }
        items.add(new ReviewItem(str1, str2, str3));

        String str4 = getString(R.string.scm_my_account);
        String str5 = helper.getString2(R.string.ML_SERVICE_ADDRESS);
        String str6 = String.valueOf(helper.getCurrentUserData());
        items.add(new ReviewItem(str4, str5, str6));

        String str7 = getString(R.string.scm_dollar);
        String str8 = helper.getString2(R.string.ML_Lbl_TotalAmount);
        String str9 = AppUtils.formatDouble(totalAmount, 2);
        items.add(new ReviewItem(str7, str8, str9));

        String str10 = getString(R.string.scm_dollar);
        String str11 = helper.getString2(R.string.ML_BILLING_Lbl_BillAmount);
        // Unformatted: an amount of 1234.5 shows as "1234.5", and a null billData shows "null".
        String str12 = String.valueOf(billData != null ? Double.valueOf(billData.amount) : null);
        items.add(new ReviewItem(str10, str11, str12));

        // The fee row appears only when isCfee is exactly "true", the same case-sensitive test
        // recalculateTotals uses to add the fee to totalAmount.
        String cfeeCheck = billData != null ? billData.billingBreakdown != null ? billData.billingBreakdown.isCfee : null : null;
        if (Intrinsics.areEqual(cfeeCheck, "true")) {
            String str13 = getString(R.string.scm_calendar);
            String str14 = helper.getString2(R.string.ML_BILLING_Lbl_TransactionFee);
            ConvenienceFeeInfo feeInfo = billData != null ? billData.billingBreakdown : null;
            // Cannot fail here, because reaching this branch needed a non-null billingBreakdown.
            Intrinsics.checkNotNull(feeInfo);
            String fee = AppUtils.formatDouble(AppUtils.parseDoubleOrDefault(feeInfo.convenienceFee, 0.0), 2);
            items.add(new ReviewItem(str13, str14, fee));
        }

        // A duplicate bill is the one submitPayment sends as a scheduled payment, so its date row
        // is labelled as the schedule date; any other bill gets the pay-date label.
        boolean isDuplicate = billData != null && billData.isDuplicate;
        if (isDuplicate) {
            String str15 = getString(R.string.scm_calendar);
            String str16 = helper.getString2(R.string.ML_SCHEDULE_DATE);
            String str17 = (billData != null ? billData.date : null) != null ? DateUtils.instance.formatLongDate(billData.date) : "";
            items.add(new ReviewItem(str15, str16, str17));
        } else {
            String str18 = getString(R.string.scm_calendar);
            String str19 = helper.getString2(R.string.ML_Billing_lbl_PayDate);
            String str20 = (billData != null ? billData.date : null) != null ? DateUtils.instance.formatLongDate(billData.date) : "";
            items.add(new ReviewItem(str18, str19, str20));
        }

        // Same payment-row rules as in buildReviewItems.
        PaymentMethodData paymentSummary = billData != null ? billData.serviceAccount : null;
        String cardBrand = paymentSummary != null ? paymentSummary.cardBrand : null;

        if (!Intrinsics.areEqual(cardBrand, "")) {
            PaymentMethodData ps = billData != null ? billData.serviceAccount : null;
            String brand = ps != null ? ps.cardBrand : null;
            if (Intrinsics.areEqual(brand, "0")) {
                String str41 = getString(R.string.scm_payment_method_bank);
                String str42 = helper.getString2(R.string.ml_account_lbl_bankacount);
                StringBuilder sb = new StringBuilder();
                PaymentMethodData bComb = billData != null ? billData.serviceAccount : null;
                String bankAcc = bComb != null ? bComb.bankName : null;
                bankAcc = bankAcc != null ? StringsKt.trim(bankAcc).toString() : null;
                sb.append(bankAcc);
                sb.append('-');
                PaymentMethodData bc2 = billData != null ? billData.serviceAccount : null;
                sb.append(bc2 != null ? bc2.bankBranchNumber : null);
                String bkData = sb.toString();
                items.add(new ReviewItem(str41, str42, bkData));
            } else {
                String str43 = getString(R.string.scm_payment_method_bank);
                String str44 = helper.getString2(R.string.ML_card);
                StringBuilder sb2 = new StringBuilder();
                PaymentMethodData c3 = billData != null ? billData.serviceAccount : null;
                String cBrand = c3 != null ? c3.cardBrand : null;
                cBrand = cBrand != null ? StringsKt.trim(cBrand).toString() : null;
                sb2.append(cBrand);
                sb2.append('-');
                PaymentMethodData c4 = billData != null ? billData.serviceAccount : null;
                sb2.append(c4 != null ? c4.bankBranchNumber : null);
                String cardFinal = sb2.toString();
                items.add(new ReviewItem(str43, str44, cardFinal));
            }
        } else {
            PaymentMethodData ps11 = billData != null ? billData.serviceAccount : null;
            String pType = ps11 != null ? ps11.paymentType : null;
            if (Intrinsics.areEqual(pType, "CARD")) {
                String str45 = getString(R.string.scm_payment_method_bank);
                String str46 = helper.getString2(R.string.ML_card);
                PaymentMethodData c5 = billData != null ? billData.serviceAccount : null;
                String card = "";
                if (c5 != null) {
                    String val = c5.getCardLabel();
                    if (val != null) card = val;
                }
                items.add(new ReviewItem(str45, str46, card));
            } else {
                PaymentMethodData bt2 = billData != null ? billData.serviceAccount : null;
                String type = bt2 != null ? bt2.paymentType : null;
                if (Intrinsics.areEqual(type, "BANK")) {
                    String str47 = getString(R.string.scm_payment_method_bank);
                    String str48 = helper.getString2(R.string.ml_account_lbl_bankacount);
                    StringBuilder sb3 = new StringBuilder();
                    PaymentMethodData bt = billData != null ? billData.serviceAccount : null;
                    String acOrg = bt != null ? bt.bankName : null;
                    acOrg = acOrg != null ? StringsKt.trim(acOrg).toString() : null;
                    sb3.append(acOrg);
                    sb3.append('-');
                    PaymentMethodData bt3 = billData != null ? billData.serviceAccount : null;
                    sb3.append(bt3 != null ? bt3.bankAccountNumber : null);
                    String finalAccount = sb3.toString();
                    items.add(new ReviewItem(str47, str48, finalAccount));
                }
            }
        }

        // The review screen receives billData as a Parcelable, the review type "Pay_Bill", and the
        // rows as a JSON string from ReviewItem.Companion.toJsonString.
        BillingSummary reviewFragData = billData;
        ReviewPayBilDetailsFragment reviewPayBilDetailsFragment = new ReviewPayBilDetailsFragment();
        Bundle b = new Bundle();
        Bundle h1 = b;
        h1.putParcelable("pay bill data", reviewFragData);
        String str49 = "Pay_Bill";
        Object currentPage = str49;
        h1.putString("com.pelnelio.scm.REVIEW_TYPE", (String) currentPage);
        String jsonStr = ReviewItem.Companion.toJsonString(items);
        Object itemsJson = jsonStr;
        h1.putString("com.pelnelio.scm.REVIEW_ITEMS", (String) itemsJson);

        reviewPayBilDetailsFragment.setArguments(b);
        FragmentManager cfm = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(cfm, "childFragmentManager");
        // Adds the review screen into fragmentContainer under the tag "ReviewDetailsFragment"; the
        // stepper is updated afterwards so it reflects the incremented stepCount.
        helper.addFragment(cfm, R.id.fragmentContainer, reviewPayBilDetailsFragment, "ReviewDetailsFragment", true, true);
        updateStepper();
    }

    /**
     * Shows the loader, then asks the billing repository for auto-pay data with an empty argument
     * and returns without waiting for a reply; called from onViewCreated and for the GET_AUTOPAY
     * retry tag.
     */
    public final void reloadAutoPay() {
        showLoader();
        BillingViewModel billingViewModel = payBillViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        billingViewModel.getBillingRepository().getAutoPay("");
    }

    /**
     * Registers observers on the view model's payment result, one-time payment, convenience fee,
     * payment token, auto-pay list and loading status, each with this fragment as lifecycle owner;
     * onRefresh must have run first.
     */
    @Override
    public final void onReset() {
        BillingViewModel billingViewModel = payBillViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        billingViewModel.getBillPaymentResult().observe(this, new PaymentResultObserver(this, 0));

        BillingViewModel paySuccess1ViewModel = payBillViewModel;
        if (paySuccess1ViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        paySuccess1ViewModel.getOneTimePayment().observe(this, new PaymentSuccessObserver(this, 0));

        BillingViewModel billingViewModel2 = payBillViewModel;
        if (billingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        billingViewModel2.getConvenienceFee().observe(this, new BillingResultObserver(this, 0));

        BillingViewModel payBillViewModel = this.payBillViewModel;
        if (payBillViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        payBillViewModel.getPaymentToken().observe(this, new PaymentResultObserver(this, 1));

        BillingViewModel overloadViewModel = this.payBillViewModel;
        if (overloadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        overloadViewModel.getAutoPayList().observe(this, new PaymentSuccessObserver(this, 1));

        BaseViewModel baseViewModel = this.payBillViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.loadingStatus.observe(this, new BillingResultObserver(this, 1));
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return the
     * same BillingViewModel for as long as the fragment's view model store lives.
     */
    @Override
    public final void onRefresh() {
        ViewModelProvider provider = new ViewModelProvider(this);
        payBillViewModel = provider.get(BillingViewModel.class);
    }

    /**
     * Chooses the step-one class and tag by utility type, checked in the order five, six, four,
     * then default; these tags are the ones onStarted and onFinished look up.
     */
    public final void showStepOneFragment() {
        if (SharedUser.isUtilityTypeFive()) {
            Bundle extraBundle = null;
            BaseBundle args = getArguments();
            // Bill data is forwarded only when AppUtils.hasValue accepts this fragment's
            // KEY_CURRENT_BILL_DATA; types five and six also forward
            // KEY_SELECTED_NON_ENERGY_CHARGES, read as 0 when it is absent.
            if (AppUtils.hasValue(args != null ? args.getString("KEY_CURRENT_BILL_DATA") : null)) {
                extraBundle = new Bundle();
                BaseBundle parentArgs = getArguments();
                extraBundle.putString("KEY_CURRENT_BILL_DATA", parentArgs != null ? parentArgs.getString("KEY_CURRENT_BILL_DATA") : null);
                BaseBundle parentArgs2 = getArguments();
                extraBundle.putInt("KEY_SELECTED_NON_ENERGY_CHARGES", parentArgs2 != null ? parentArgs2.getInt("KEY_SELECTED_NON_ENERGY_CHARGES") : 0);
            }

            Fragment fragment = new app.billing3.BillPaymentStepOneFragment();
            // The child always gets a Bundle, empty when nothing was forwarded, so its
            // getArguments is not null.
            Bundle newArgs = new Bundle();
            if (extraBundle != null) {
                newArgs.putAll(extraBundle);
            }
            fragment.setArguments(newArgs);
            FragmentManager cfm = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(cfm, "childFragmentManager");
            CommonHelper.Companion.showFragment(cfm, fragment, "DelhiPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeSix()) {
            Bundle newBundle = null;
            BaseBundle currArgs = getArguments();
            if (AppUtils.hasValue(currArgs != null ? currArgs.getString("KEY_CURRENT_BILL_DATA") : null)) {
                newBundle = new Bundle();
                BaseBundle argBundle = getArguments();
                newBundle.putString("KEY_CURRENT_BILL_DATA", argBundle != null ? argBundle.getString("KEY_CURRENT_BILL_DATA") : null);
                BaseBundle argBundle2 = getArguments();
                newBundle.putInt("KEY_SELECTED_NON_ENERGY_CHARGES", argBundle2 != null ? argBundle2.getInt("KEY_SELECTED_NON_ENERGY_CHARGES") : 0);
            }

            Fragment current = new app.billing.ui.PayBillStepOneFragment();
            Bundle argsNew = new Bundle();
            if (newBundle != null) {
                argsNew.putAll(newBundle);
            }
            current.setArguments(argsNew);
            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            CommonHelper.Companion.showFragment(manager, current, "MumbaiPayBillStepOneFragment");
        } else if (SharedUser.isUtilityTypeFour()) {
            // Type four and the default case forward only the bill data string, not the selected
            // charges.
            Bundle extraParams = null;
            BaseBundle iterationArgs = getArguments();
            if (AppUtils.hasValue(iterationArgs != null ? iterationArgs.getString("KEY_CURRENT_BILL_DATA") : null)) {
                extraParams = new Bundle();
                BaseBundle itemPara = getArguments();
                extraParams.putString("KEY_CURRENT_BILL_DATA", itemPara != null ? itemPara.getString("KEY_CURRENT_BILL_DATA") : null);
            }

            Fragment fbb = new app.billing.payment.BillPaymentStepOneFragment();
            Bundle nestedParams = new Bundle();
            if (extraParams != null) {
                nestedParams.putAll(extraParams);
            }
            fbb.setArguments(nestedParams);
            FragmentManager fgMan = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fgMan, "childFragmentManager");
            CommonHelper.Companion.showFragment(fgMan, fbb, "RooftopPayBillStepOneFragment");
        } else {
            Bundle b1 = null;
            BaseBundle ba = getArguments();
            if (AppUtils.hasValue(ba != null ? ba.getString("KEY_CURRENT_BILL_DATA") : null)) {
                b1 = new Bundle();
                BaseBundle nearArgs = getArguments();
                b1.putString("KEY_CURRENT_BILL_DATA", nearArgs != null ? nearArgs.getString("KEY_CURRENT_BILL_DATA") : null);
            }

            Fragment frg = new PayBillStepOneFragment();
            Bundle soothing = new Bundle();
            if (b1 != null) {
                soothing.putAll(b1);
            }
            frg.setArguments(soothing);
            FragmentManager mFragMgr = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(mFragMgr, "childFragmentManager");
            CommonHelper.Companion.showFragment(mFragMgr, frg, "PayBillStepOneFragment");
        }
        // Refreshes the stepper from stepCount, which this method does not change.
        updateStepper();
    }

    /**
     * Sends the payment-info request tagged ONE_TIME_PAYMENT, then shows the confirmation dialog
     * without waiting for a reply; the view model, billData, its serviceAccount and its date must
     * all be non-null, or it throws before anything is sent.
     */
    public final void submitOneTimePayment() {
        BillingViewModel viewModel = payBillViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        BillingSummary bData = billData;
        Intrinsics.checkNotNull(bData);

        // Loads the login user on a one-off single-thread executor and blocks this thread on
        // get(); shutdown only refuses new tasks, so the submitted load still completes.
        // Interruption or a failing task is logged and the user treated as null.
        DatabaseTask dbTask = DatabaseTask.LOAD_LOGIN_USERS;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future submit = executor.submit(dbTask);
        executor.shutdown();
        Object loaded;
        try {
            loaded = submit.get();
        } catch (final InterruptedException e) {
            ErrorLogger.logError(e);
            loaded = null;
        } catch (final ExecutionException e2) {
            ErrorLogger.logError(e2);
            loaded = null;
        }
        UserProfile loginData = (UserProfile) loaded;

        // checkNotNull throws NullPointerException when billData or its serviceAccount is null.
        PaymentMethodData data = billData != null ? billData.serviceAccount : null;
        Intrinsics.checkNotNull(data);

        // String.valueOf of the double, so 100.0 is sent as "100.0".
        String pAmount = String.valueOf(paymentAmount);
        String token = AppUtils.trimToEmpty(null);
        DateUtils utils = DateUtils.instance;
        Date pDate = billData != null ? billData.date : null;
        // A null payment date also throws here, before any request is built.
        Intrinsics.checkNotNull(pDate);
        utils.formatDate(pDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(pAmount, "paymentAmount");
        Intrinsics.checkNotNullParameter(token, "accessToken");

        BillingApi api = viewModel.getBillingRepository();
        Objects.requireNonNull(api);
        HashMap<String, Object> localMap = new HashMap<>();

        // IsPreLogin is the integer 0 whatever the login state, unlike submitPayment, which sends
        // "0" or "1" as text.
        localMap.put("IsPreLogin", 0);

        CommonHelper.Utils instance = CommonHelper.helper;
        UtilityAccount currentData = instance.getCurrentUserData();

        String utility = currentData != null ? currentData.getUtilityAccountNumber() : null;
        if (utility == null) {
            utility = "";
        }
        localMap.put("UtilityAccountNumber", utility);

        UtilityAccount userAccount = instance.getCurrentUserData();
        String account = userAccount != null ? userAccount.getAccountNumber() : null;
        if (account == null) {
            account = "";
        }
        localMap.put("AccountNumber", account);

        // EmailID is left out of the request when no login user was loaded.
        if (loginData != null) {
            localMap.put("EmailID", loginData.email);
        }

        localMap.put("LanguageCode", instance.getLanguageCode());
        localMap.put("TotalPayment", pAmount);
        localMap.put("PaymentMode", "2");

        String userId = "";
        UtilityAccount userData = instance.getCurrentUserData();
        if (userData != null) {
            String uId = userData.getUserId();
            if (uId != null) {
                userId = uId;
            }
        }
        localMap.put("UserID", userId);

        // BillingId carries the bill's statusText.
        String billingStatus = "BillingId";
        localMap.put(billingStatus, bData.statusText);
        localMap.put("PayID", "0");
        localMap.put("chkRememberPaymentInfo", data.isVerified);

        // A cardBrand of "0" selects bank fields with PaymentTypeId "2"; any other brand, null
        // included, selects card fields with PaymentTypeId "1".
        if (Intrinsics.areEqual(data.cardBrand, "0")) {
            localMap.put("bankAccountNumber", data.bankAccountNumber);
            localMap.put("accountHolderName", data.bankAccountHolderName);
            localMap.put("PaymentTypeId", "2");
            localMap.put("routingNumber", data.bankAccountType);
            localMap.put("bankenable", "1");
            localMap.put("AccountHolderName", data.bankAccountHolderName);
            localMap.put("BankName", data.bankName);
            localMap.put("name", data.bankAccountHolderName);
            localMap.put("AchType", data.billingLabel);
        } else {
            localMap.put("CCNumber", data.cardNumber);
            localMap.put("CVV", data.address);
            localMap.put("PaymentTypeId", "1");
            localMap.put("ExpYear", data.description);
            localMap.put("ExpMonth", data.expiryDate);
            // PaymentSubType is the integer getCardTypeCode returns for the brand.
            int cardType = instance.getCardTypeCode(data.cardBrand);
            localMap.put("PaymentSubType", cardType);
            localMap.put("AccountHolderName", data.cardHolderName);
            localMap.put("name", data.cardHolderName);
        }

        localMap.put("FirstName", data.payerName);
        localMap.put("LastName", data.payerEmail);
        // ChannelType and UtilityId are fixed strings, the same ones the immediate path of
        // submitPayment sends.
        localMap.put("ChannelType", "2");
        localMap.put("UtilityId", "1");

        // "ONE_TIME_PAYMENT" is the tag handleTagResult matches to resend this request.
        ApiRequest.sendRequest(api, instance.resolvePortalUrl("https://payments-api.example/PortalAPI/Billing/SetPaymentInfo"), "ONE_TIME_PAYMENT", localMap, null, null, false, false, 0, null, false, null, false, 4088, null);

        FragmentManager fManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fManager, "childFragmentManager");
        // The new dialog is also stored in the static PaymentConfirmationFragment.instance,
        // replacing any earlier one, before it is shown under its tag.
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        PaymentConfirmationFragment.instance = fragment;
        fragment.show(fManager, "PaymentConfirmationDialogFragment");
    }

    /**
     * Records the screen event, then emits "BILLING_AUTO_PAY" with no payload, but only while
     * attached to an activity and when a listener is set.
     */
    @Override
    public final void onDone() {
        Analytics.instance.trackScreen(6);
        if (getActivity() != null) {
            EventListener listener = getListener();
            if (listener != null) {
                listener.onEvent("BILLING_AUTO_PAY", null);
            }
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is the make-payment label when logged in and the pay-bill label otherwise.
        String headerTitle = getMlString(SharedUser.isLoggedIn() ? R.string.ML_RecurringBill_lbl_MakePayment : R.string.ML_Pay_bill);
        return BasePickerFragment.buildToolbarHeader(this, headerTitle, null, null, false, 14, null);
    }

    /**
     * Cancelling the review steps back in the same way the back handling does.
     */
    @Override
    public final void onCancel() {
        goBackStep();
    }

    /**
     * Recomputes the totals first so the amount sent matches billData; a paid bill (isPaid) goes
     * through submitOneTimePayment, and any other bill, a null billData included, goes through
     * submitPayment.
     */
    @Override
    public final void onConfirm() {
        recalculateTotals();
        if (billData != null && billData.isPaid) {
            submitOneTimePayment();
        } else {
            submitPayment();
        }
    }

    /**
     * Example: amount 100.0 with isCfee "true" and convenienceFee "2.50" gives totalAmount 102.5
     * and paymentAmount 100.0; with any other isCfee both become 100.0. It reads billData without
     * a null check, so billData must not be null.
     */
    public final void recalculateTotals() {
        if (Intrinsics.areEqual(billData.billingBreakdown != null ? billData.billingBreakdown.isCfee : null, "true")) {
            double processingFee = billData.amount;
            // A fee that cannot be parsed counts as 0.0, leaving totalAmount equal to the amount.
            double parsedCf = AppUtils.parseDoubleOrDefault(billData.billingBreakdown != null ? billData.billingBreakdown.convenienceFee : null, 0.0);
            double final1 = processingFee + parsedCf;
            totalAmount = final1;
            final1 = billData.amount;
            paymentAmount = final1;
        } else {
            paymentAmount = billData.amount;
            totalAmount = paymentAmount;
        }
    }

    /**
     * Resends the request that matches a response tag; a null tag, or any tag other than these
     * four, does nothing.
     */
    public final void handleTagResult(String tag) {
        if (tag == null) return;
        switch (tag) {
            case "ONE_TIME_PAYMENT":
                // Goes straight to the sender rather than onConfirm, so the totals are not
                // recomputed before resending.
                submitOneTimePayment();
                break;
            case "MAKE_PAYMENT":
                submitPayment();
                break;
            case "GET_AUTHTOKEN_TAG":
                // The loader is shown before fetchPaymentToken starts.
                showLoader();
                BillingViewModel billingViewModel = payBillViewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                billingViewModel.fetchPaymentToken();
                break;
            case "GET_AUTOPAY":
                reloadAutoPay();
                break;
            default:
                break;
        }
    }

    /**
     * A duplicate bill (isDuplicate) goes to the scheduled-payment endpoint with a date in
     * MM/dd/yyyy format. Any other bill goes to the immediate-payment endpoint. Both paths block
     * while the login user loads.
     */
    // Opens the new payment method screen on the card details.
    public final void showCardPayment() {
        // All three launches use request code 1001, so the result cannot tell them apart by code;
        // card and bank differ only in buildBundle's fourth argument, 0 versus 1.
        startActivityForResult(NewPaymentMethodActivity.Companion.createIntent(requireActivity(), NewPaymentMethodActivity.Companion.buildBundle(null, 2, 0, 0, 28)), 1001);
    }

    // Opens the new payment method screen on the bank details.
    public final void showBankPayment() {
        startActivityForResult(NewPaymentMethodActivity.Companion.createIntent(requireActivity(), NewPaymentMethodActivity.Companion.buildBundle(null, 2, 0, 1, 28)), 1001);
    }

    // Opens the new payment method screen on the wallet.
    public final void showWalletPayment() {
        // The wallet launch passes a PaymentMethodData with paymentType "WALLET", where card and
        // bank pass null.
        PaymentMethodData wallet = new PaymentMethodData();
        wallet.paymentType = "WALLET";
        startActivityForResult(NewPaymentMethodActivity.Companion.createIntent(requireActivity(), NewPaymentMethodActivity.Companion.buildBundle(wallet, 2, 0, 0, 28)), 1001);
    }

    /**
     * Sends either the scheduled-payment request tagged MAKE_SCHEDULED_PAYMENT or the payment-info
     * request tagged MAKE_PAYMENT, then shows the confirmation dialog in both cases; both paths
     * need the view model, billData and billData.date non-null.
     */
    public final void submitPayment() {
        if (billData != null && billData.isDuplicate) {
            // Only this branch sets isScheduled, which later picks the date label in
            // buildReviewItems.
            isScheduled = true;
            BillingViewModel localViewModel = payBillViewModel;
            if (localViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            DatabaseTask task = DatabaseTask.LOAD_LOGIN_USERS;
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(task);
            service.shutdown();
            Object loaded;
            try {
                loaded = future.get();
            } catch (final InterruptedException e) {
                ErrorLogger.logError(e);
                loaded = null;
            } catch (final ExecutionException e2) {
                ErrorLogger.logError(e2);
                loaded = null;
            }
            UserProfile userProfile2 = (UserProfile) loaded;

            CommonHelper.Utils helper = CommonHelper.helper;
            UtilityAccount currentAcc = helper.getCurrentUserData();
            BillingSummary localBill = billData;
            Intrinsics.checkNotNull(localBill);
            PaymentMethodData pData = localBill.serviceAccount;
            double pAmount = paymentAmount;
            BillingSummary bData = billData;
            BillingApi api = localViewModel.getBillingRepository();
            Objects.requireNonNull(api);

            // Locale.US keeps the digits fixed whatever the device locale; month 3, day 5 prints
            // as 03/05 followed by the four-digit year.
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date pDate = bData != null ? bData.date : null;
            Intrinsics.checkNotNull(pDate);
            String pDateStr = df.format(pDate);
            Intrinsics.checkNotNullExpressionValue(pDateStr, "df.format(data?.paymentDate!!)");

            HashMap<String, Object> params = new HashMap<>();
            ConvenienceFeeInfo bBreakdown = bData.billingBreakdown;
            String cfAmount = bBreakdown != null ? bBreakdown.convenienceFee : null;
            // A missing fee is sent as an empty string rather than left out.
            if (cfAmount == null) cfAmount = "";
            params.put("ConvenienceFee", cfAmount);

            String accNum = currentAcc != null ? currentAcc.getAccountNumber() : null;
            String finalAcc = accNum != null ? accNum : "";
            params.put("AccountNumber", finalAcc);

            String lang = helper.getLanguageCode();
            params.put("LanguageCode", lang);

            // IsPreLogin is the inverse of the stored login flag: "0" when the flag is true, "1"
            // otherwise.
            if (PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                params.put("IsPreLogin", "0");
            } else {
                params.put("IsPreLogin", "1");
            }

            params.put("ScheduledDate", pDateStr);
            // Amount is paymentAmount, the bill amount without the convenience fee, sent as a
            // double.
            params.put("Amount", pAmount);

            String userUniChk = userProfile2 != null ? userProfile2.userId : null;
            String userUni = userUniChk != null ? userUniChk : "";
            params.put("UserID", userUni);

            String pMethod = pData != null ? pData.paymentType : null;
            // Card payments send otherId as CustomerRefNum and a numeric card-type code; any other
            // type sends linkedToken, empty when missing. Both send the login user's payment mode,
            // which is empty when unknown.
            if (Intrinsics.areEqual(pMethod, "CARD")) {
                params.put("CustomerRefNum", pData.otherId);

                String cardNum = pData.cardNumber;
                if (cardNum.length() > 4) {
                    cardNum = cardNum.substring(cardNum.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(cardNum, "this as java.lang.String).substring(startIndex)");
                }
                int brandCode = helper.getCardTypeCode(pData.cardBrand);
                params.put("PaymentMethodSubType", brandCode);

                String fMode = userProfile2 != null ? userProfile2.getPaymentMode() : null;
                if (fMode == null) fMode = "";
                params.put("PaymentMethodType", fMode);
            } else {
                String refNum = pData != null ? pData.linkedToken : null;
                refNum = refNum != null ? refNum : "";
                params.put("CustomerRefNum", refNum);

                String accNumb = pData != null ? pData.bankAccountNumber : null;
                accNumb = accNumb != null ? accNumb : "";
                if (accNumb.length() > 4) {
                    accNumb = accNumb.substring(accNumb.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(accNumb, "this as java.lang.String).substring(startIndex)");
                }

                String fMode = userProfile2 != null ? userProfile2.getPaymentMode() : null;
                if (fMode == null) fMode = "";
                params.put("PaymentMethodType", fMode);
            }

            String activeAccNo;
            // ServiceAccountNumber is the utility account number, empty when there is no account.
            if (currentAcc == null || (activeAccNo = currentAcc.getUtilityAccountNumber()) == null) {
                activeAccNo = "";
            }
            params.put("ServiceAccountNumber", activeAccNo);

            String setAutoPayUrl = "https://payments-api.example/PortalAPI/Billing/SetSchedulePayment";
            String endpointPath = "MAKE_SCHEDULED_PAYMENT";
            // The reply is not handled here; the request is identified by the
            // MAKE_SCHEDULED_PAYMENT tag.
            ApiRequest.sendRequest(api, helper.resolvePortalUrl(setAutoPayUrl), endpointPath, params, null, null, false, false, 0, null, false, null, false, 4088, null);

            FragmentManager manager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            PaymentConfirmationFragment frag = new PaymentConfirmationFragment();
            PaymentConfirmationFragment.instance = frag;
            frag.show(manager, "PaymentConfirmationDialogFragment");
        } else {
            // Immediate-payment path, with the same blocking login-user load as the scheduled
            // path.
            BillingViewModel payBillViewModel = this.payBillViewModel;
            if (payBillViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            DatabaseTask task = DatabaseTask.LOAD_LOGIN_USERS;
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(task);
            service.shutdown();
            Object loaded;
            try {
                loaded = future.get();
            } catch (final InterruptedException e) {
                ErrorLogger.logError(e);
                loaded = null;
            } catch (final ExecutionException e2) {
                ErrorLogger.logError(e2);
                loaded = null;
            }
            UserProfile loadedUser = (UserProfile) loaded;

            CommonHelper.Utils helper = CommonHelper.helper;
            UtilityAccount localAccount = helper.getCurrentUserData();
            BillingSummary localBill = billData;
            Intrinsics.checkNotNull(localBill);
            PaymentMethodData pMeth = localBill.serviceAccount;
            double pPay = paymentAmount;
            BillingSummary bProp = billData;
            BillingApi bApi = payBillViewModel.getBillingRepository();
            Objects.requireNonNull(bApi);

            DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date dateVal = bProp != null ? bProp.date : null;
            Intrinsics.checkNotNull(dateVal);
            String scheduledStr = df.format(dateVal);
            Intrinsics.checkNotNullExpressionValue(scheduledStr, "df.format(data?.paymentDate!!)");

            HashMap<String, Object> localProps = new HashMap<>();
            // The names come from the loaded login user and are empty when it failed to load.
            localProps.put("FirstName", AppUtils.trimToEmpty(loadedUser != null ? loadedUser.firstName : null));
            localProps.put("LastName", AppUtils.trimToEmpty(loadedUser != null ? loadedUser.lastName : null));

            // The same convenience fee string goes into both conveniencefee and ProcessingFee,
            // each empty when missing.
            ConvenienceFeeInfo cFeeStr = bProp.billingBreakdown;
            String strAmount = cFeeStr != null ? cFeeStr.convenienceFee : null;
            if (strAmount == null) strAmount = "";
            localProps.put("conveniencefee", strAmount);

            ConvenienceFeeInfo cFee2 = bProp.billingBreakdown;
            String processStr = cFee2 != null ? cFee2.convenienceFee : null;
            if (processStr == null) processStr = "";
            localProps.put("ProcessingFee", processStr);

            UtilityAccount typeAccount = helper.getCurrentUserData();
            String uType = typeAccount != null ? typeAccount.getCustomerTypeDesc() : null;
            // UserType falls back to "Residential" when the account or its customer type is
            // missing.
            uType = uType != null ? uType : "Residential";
            localProps.put("UserType", uType);

            String accounter = localAccount != null ? localAccount.getAccountNumber() : null;
            accounter = accounter != null ? accounter : "";
            localProps.put("AccountNumber", accounter);

            String lEmail = loadedUser != null ? loadedUser.name : null;
            lEmail = lEmail != null ? lEmail : "";
            localProps.put("name", lEmail);

            String emailVal = loadedUser != null ? loadedUser.email : null;
            emailVal = emailVal != null ? emailVal : "";
            localProps.put("EmailID", emailVal);

            String lngCode = helper.getLanguageCode();
            localProps.put("LanguageCode", lngCode);

            // BillingId carries the bill's statusText, as in submitOneTimePayment.
            String statusTxt = bProp.statusText;
            localProps.put("BillingId", statusTxt);

            if (PreferenceStore.getBoolean("com.pelnelio.scm.isLogin")) {
                localProps.put("IsPreLogin", "0");
            } else {
                localProps.put("IsPreLogin", "1");
            }

            // UserProfileId comes from the payment method, not from the login user.
            String profileId = pMeth != null ? pMeth.userProfileId : null;
            profileId = profileId != null ? profileId : "";
            localProps.put("UserProfileId", profileId);

            // totalpayment is paymentAmount as a double, without the convenience fee, which is
            // sent separately.
            localProps.put("totalpayment", pPay);

            String uId = loadedUser != null ? loadedUser.userId : null;
            uId = uId != null ? uId : "";
            localProps.put("UserID", uId);

            String methodType = pMeth != null ? pMeth.paymentType : null;
            if (Intrinsics.areEqual(methodType, "CARD")) {
                // For cards, otherId is sent as CustomerRefNum.
                String extraItem = pMeth.otherId;
                localProps.put("CustomerRefNum", extraItem);

                String cardNum = pMeth.cardNumber;
                // Last-four rule: longer values keep their last four characters, exactly four are
                // kept, and shorter ones become empty; "9876543" gives "6543" and "12" gives "". A
                // null cardNumber throws here.
                if (cardNum.length() > 4) {
                    cardNum = cardNum.substring(cardNum.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(cardNum, "this as java.lang.String).substring(startIndex)");
                } else if (cardNum.length() != 4) {
                    cardNum = "";
                }

                int brand = helper.getCardTypeCode(pMeth.cardBrand);
                localProps.put("PaymentSubType", brand);

                String numVal = "" + cardNum;
                localProps.put("CCNumber", numVal);

                String typeId = "" + pMeth.creditCardType;
                localProps.put("PaymentTypeId", typeId);

                String appIdNum = "0";
                localProps.put("PayID", appIdNum);

                // PaymentMode here is the login user's payment mode, unlike the fixed "2" in
                // submitOneTimePayment.
                String mMode = loadedUser != null ? loadedUser.getPaymentMode() : null;
                mMode = mMode != null ? mMode : "";
                localProps.put("PaymentMode", mMode);
            } else {
                // Non-card payments send linkedToken as CustomerRefNum, empty when missing.
                String refDock = pMeth != null ? pMeth.linkedToken : null;
                refDock = refDock != null ? refDock : "";
                localProps.put("CustomerRefNum", refDock);

                String sMood = pMeth != null ? pMeth.bankAccountNumber : null;
                sMood = sMood != null ? sMood : "";

                // Same last-four rule applied to the bank account number, which starts as empty
                // when missing.
                if (sMood.length() > 4) {
                    sMood = sMood.substring(sMood.length() - 4);
                    Intrinsics.checkNotNullExpressionValue(sMood, "this as java.lang.String).substring(startIndex)");
                } else if (sMood.length() != 4) {
                    sMood = "";
                }

                String actItem = "" + sMood;
                localProps.put("CCNumber", actItem);

                // A missing payment method makes this the text "null".
                String pRef = new StringBuilder().append("").append(pMeth != null ? pMeth.creditCardType : null).toString();
                localProps.put("PaymentTypeId", pRef == null ? "" : pRef);

                String vRef = "0";
                localProps.put("PayID", vRef);

                String uPayMode = loadedUser != null ? loadedUser.getPaymentMode() : null;
                uPayMode = uPayMode != null ? uPayMode : "";
                localProps.put("PaymentMode", uPayMode);
            }

            String pUtility = localAccount != null ? localAccount.getUtilityAccountNumber() : null;
            pUtility = pUtility != null ? pUtility : "";
            localProps.put("UtilityAccountNumber", pUtility);

            String channelType = "2";
            localProps.put("ChannelType", channelType);

            String utilityType = "1";
            localProps.put("UtilityId", utilityType);

            String payGatePath = "https://payments-api.example/PortalAPI/Billing/SetPaymentInfo";
            String pAction = "MAKE_PAYMENT";
            // MAKE_PAYMENT is the tag handleTagResult uses to resend through this method.
            ApiRequest.sendRequest(bApi, helper.resolvePortalUrl(payGatePath), pAction, localProps, null, null, false, false, 0, null, false, null, false, 4088, null);

            FragmentManager fManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fManager, "childFragmentManager");
            PaymentConfirmationFragment pConfirm = new PaymentConfirmationFragment();
            PaymentConfirmationFragment.instance = pConfirm;
            pConfirm.show(fManager, "PaymentConfirmationDialogFragment");
        }
    }

    @Override
    public final boolean isEnabled() {
        // Past step one it steps back and returns true; on step one it does nothing and returns
        // false.
        if (stepCount > 1) {
            goBackStep();
            return true;
        }
        return false;
    }

    /**
     * popBackStack only queues the pop, so the stepper is updated from stepCount rather than from
     * the back stack; with an empty child stack the flow leaves through goBack and stepCount is
     * unchanged.
     */
    public final void goBackStep() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            stepCount--;
            getChildFragmentManager().popBackStack();
            updateStepper();
        } else {
            goBack();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle baseArgs = getArguments();
        if (baseArgs != null && baseArgs.containsKey("KEY_CURRENT_BILL_DATA")) {
            String dynamicKey = "KEY_CURRENT_BILL_DATA";
            String cData = baseArgs.getString(dynamicKey, "{}");
            Gson mGson = new Gson();
            Class<UtilityBillingResponse> resClass = UtilityBillingResponse.class;
            UtilityBillingResponse data = mGson.fromJson(cData, resClass);
        }

        SCMStepper.StepNumber stepVal = SCMStepper.StepNumber.TWO;
        FragmentManager fm = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "this.childFragmentManager");
        ThemeUtils.setupStepperAlt(view, stepVal, fm);

        // Both views must be present in the layout; findCachedView returns null otherwise and the
        // colour calls throw NullPointerException.
        LinearLayout rootCont = (LinearLayout) findCachedView(R.id.layStepperContainer);
        FragmentActivity act = requireActivity();
        TypedValue tVal = GeneralUtils.newTypedValue(act, "requireActivity()");
        int attrIds = R.attr.uiBackgroundGrey;
        act.getTheme().resolveAttribute(attrIds, tVal, true);
        int bgType = tVal.type;
        // Uses the attribute's data only when it resolves to a colour int; otherwise -1, which as
        // ARGB is opaque white.
        rootCont.setBackgroundColor(bgType >= TypedValue.TYPE_FIRST_COLOR_INT && bgType <= TypedValue.TYPE_LAST_COLOR_INT ? tVal.data : -1);

        SCMTextView tvTitle = (SCMTextView) findCachedView(R.id.txt_stepper_title);
        FragmentActivity act2 = requireActivity();
        TypedValue scmStepVal = GeneralUtils.newTypedValue(act2, "requireActivity()");
        int hexColor = R.attr.scmStepperTextColor;
        act2.getTheme().resolveAttribute(hexColor, scmStepVal, true);
        int textType = scmStepVal.type;
        // Same colour rule for the stepper title text.
        tvTitle.setTextColor(textType >= TypedValue.TYPE_FIRST_COLOR_INT && textType <= TypedValue.TYPE_LAST_COLOR_INT ? scmStepVal.data : -1);
        reloadAutoPay();
    }

    /**
     * Returns the cached view, or looks it up through getView and caches it; when there is no view
     * yet or the id is not found it returns null and caches nothing, so a later call tries again.
     */
    public final View findCachedView(int resourceId) {
        final LinkedHashMap cacheField = viewCache136;
        View currentElement = (View) cacheField.get(resourceId);
        View container;

        if (currentElement == null) {
            container = getView();
            if (container == null) currentElement = null;
            else {
                currentElement = container.findViewById(resourceId);
                if (currentElement != null) {
                    cacheField.put(resourceId, currentElement);
                }
            }
        }
        return currentElement;
    }

    @Override
    public final void clearViewCache() {
        // Drops the cached views so the next findCachedView looks them up again.
        LinkedHashMap map = viewCache136;
        map.clear();
    }

    @Override
    public final void onTncClicked() {
        // Shows the billing disclaimer text in an alert titled with the terms label.
        ScmAlertDialog.DialogHelper instance = ScmAlertDialog.helper;
        String span = ResourceTexts.getResourceText(R.string.ML_Billing_Span_Disclaimertxt);
        FragmentActivity currentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(currentActivity, "requireActivity()");
        String title2 = ResourceTexts.getResourceText(R.string.ML_CONNECTME_Lbl_Terms);
        ScmAlertDialog.DialogHelper.show3(instance, span, currentActivity, title2, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
    }

    @Override
    public final View onCreateView(LayoutInflater lf, ViewGroup vg, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(lf, "inflater");
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the returned view itself.
        View layout = lf.inflate(R.layout.fragment_pay_bill, vg, false);
        return layout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the view is torn down, so a recreated view never gets views from
        // the old hierarchy.
        LinkedHashMap map = viewCache136;
        map.clear();
    }

    public final void updateStepper() {
        // Maps stepCount to a stepper state through StepNumberMapper.fromCount; does nothing when
        // the stepper view is not found.
        SCMStepper stepper = (SCMStepper) findCachedView(R.id.stepper);
        if (stepper != null) {
            int numVal = stepCount;
            SCMStepper.StepNumber fVal = SCMStepper.StepNumberMapper.fromCount(numVal);
            stepper.setCurrentStateNumber(fVal);
        }
    }

    public static final class Companion {
    }
}
