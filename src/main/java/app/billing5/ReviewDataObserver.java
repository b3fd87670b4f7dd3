/*
 * LiveData observer for EnrollPaymentMethodFragment whose behaviour depends on the type code. Type
 * 0 receives the enrolment result and stores it on the fragment. When that result has at least one
 * plan, it builds a success summary: instalment amount, start date, frequency, one review row per
 * schedule entry in the fragment's stepData, and a payment-method row. It then shows this summary
 * in a PaymentPlanSuccessFragment dialog. Any other type receives a list of payment methods, keeps
 * those with a linked method of type DD or DC, replaces the fragment's directDebitOptions and
 * calls populateViews.
 */
package app.billing5;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.billing4.AccountDetails;
import app.billing4.PaymentItemList;
import app.billing4.PaymentPlan;
import app.billing4.PaymentPlanResponse;
import payment.PaymentMethodDetails;
import app.success.PaymentPlanSuccessFragment;
import app.success.SuccessArgsBuilder;
import app.util2.AppUtils;
import app.util2.DateUtils;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;
import app.currency.CurrencySymbols;

import java.util.ArrayList;

public final class ReviewDataObserver implements Observer {
    public final int type;
    public final EnrollPaymentMethodFragment owner;

    @Override
    public void onChanged(Object t) {

        switch (this.type) {
            case 0: {
                EnrollPaymentMethodFragment fragment = this.owner;
                PaymentItemList it2 = (PaymentItemList) t;
                int i2 = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The result is stored before the loader is hidden, so the shown state sees the
                // new enrolment info.
                fragment.enrollmentInfo = it2;
                fragment.hideLoader();
                // The stored value is read back. A null result, a null items list or an empty one
                // ends the branch here with only the loader hidden.
                PaymentItemList paymentItemList = fragment.enrollmentInfo;
                if (paymentItemList != null) {
                    ArrayList<PaymentPlan> payments = paymentItemList.items;
                    if (payments != null) {
                        // Only the first plan supplies the start date and frequency; any later
                        // plans are ignored.
                        PaymentPlan plan = kotlin.collections.CollectionsKt.firstOrNull(payments);
                        if (plan != null) {
                            PaymentPlanResponse stepData = fragment.stepData;
                            // The amount comes from stepData.message passed through
                            // formatDecimalString with 2, not from the enrolment plan. A missing
                            // stepData passes null.
                            String amount = "Instalment Amount: $" + AppUtils.formatDecimalString(stepData != null ? stepData.message : null, 2);
                            // A null start date is converted as an empty string; the text is
                            // reformatted from yyyy-MM-dd to dd/MM/yyyy.
                            String startDate = "plan start: " + DateUtils.instance.convertDateFormat(plan.startDate == null ? "" : plan.startDate, "yyyy-MM-dd", "dd/MM/yyyy", false);
                            // Frequency codes: 1 monthly, 2 weekly, 4 fortnightly.
                            String frequency = "";
                            // A Java string switch on null throws NullPointerException, so
                            // instalmentFrequency must be set. Codes other than the three handled
                            // leave the frequency text empty, giving just the label.
                            switch (plan.instalmentFrequency) {
                                case "1":
                                    frequency = "monthly";
                                    break;
                                case "2":
                                    frequency = "weekly";
                                    break;
                                case "4":
                                    frequency = "fortnightly";
                                    break;
                            }
                            String fre = "Instalment frequency: " + frequency;
                            SuccessArgsBuilder success = new SuccessArgsBuilder();
                            // The generic success fields carry three summary lines: amount as
                            // transaction id, start date as message, and frequency as status
                            // label.
                            success.setTransactionId(amount);
                            success.setTransactionMessage(startDate);
                            success.setTransactionStatusLabel(fre);
                            PaymentPlanResponse sizeSource = fragment.stepData;
                            PaymentPlan sizePlan;
                            int size;
                            // The list's initial capacity is the schedule count, or 0 when
                            // stepData or its plan is missing. The payment-method row added later
                            // still fits because ArrayList grows.
                            if (sizeSource != null && (sizePlan = sizeSource.plan) != null) {
                                size = sizePlan.getSchedules().size();
                            } else {
                                size = 0;
                            }
                            ArrayList<ReviewItem> list = new ArrayList<>(size);
                            PaymentPlanResponse it3 = fragment.stepData;
                            if (it3 != null) {
                                PaymentPlan schedulePlan = it3.plan;
                                if (schedulePlan != null) {
                                    int index = 0;
                                    for (Object item : schedulePlan.getSchedules()) {
                                        int number = index + 1;
                                        // index only goes negative after int overflow, and then
                                        // the loop throws instead of numbering rows wrongly.
                                        if (index < 0) {
                                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        PaymentPlan.Schedule schedule = (PaymentPlan.Schedule) item;
                                        String icon = fragment.getString(R.string.scm_payment_method_bank);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "getString(R.string.scm_payment_method_bank)");
                                        // Rows are numbered from 1, so the first schedule entry
                                        // becomes Instalment 1 and the third Instalment 3.
                                        String heading = "Instalment " + number;

                                        StringBuilder stringBuilder = new StringBuilder();
                                        String currentSymbol = CurrencySymbols.getCurrencySymbol();
                                        String symbol = "\u20b9";
                                        if (kotlin.text.StringsKt.equals(currentSymbol, "\u20b9", false)) {
                                            symbol = CurrencySymbols.getCurrencySymbol();
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(symbol);
                                        }
                                        // Each row reads symbol, instalment amount, due on, and
                                        // the date converted to dd/MM/yyyy, for example an amount
                                        // of 250 gives a row starting ₹250 due on.
                                        String str = stringBuilder.append(symbol).append(schedule.installmentAmount).append(" due on ").append(DateUtils.instance.convertDateFormat(schedule.date, "yyyy-MM-dd", "dd/MM/yyyy", false)).toString();

                                        list.add(new ReviewItem(icon, heading, str));
                                        index = number;
                                    }
                                }
                            }
                            String paymentMethod = "";
                            // A null paymentMode throws NullPointerException in this string
                            // switch. MANUAL, DD/DC and all other modes take their text from three
                            // different sources.
                            switch (fragment.paymentMode) {
                                case "MANUAL":
                                    paymentMethod = "Manual Pay";
                                    break;
                                case "DD":
                                case "DC":
                                    // In DD or DC mode, the text follows selectedAccount's own
                                    // paymentMethod, compared ignoring case, not paymentMode. With
                                    // no selected account the text stays empty.
                                    if (fragment.selectedAccount != null) {
                                        if (kotlin.text.StringsKt.equals("DC", fragment.selectedAccount.paymentMethod, true)) {
                                            // Month and year are the first two and next two
                                            // characters of the expiry text, each end clipped with
                                            // Math.min so short values shrink instead of throwing.
                                            // A three-character value gives two characters for the
                                            // month and one for the year, and an empty one gives
                                            // an empty string for both.
                                            String month = fragment.selectedAccount.getCardDetails().expiryDate.substring(0, Math.min(2, fragment.selectedAccount.getCardDetails().expiryDate.length()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(month, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            String year = fragment.selectedAccount.getCardDetails().expiryDate.substring(Math.min(2, fragment.selectedAccount.getCardDetails().expiryDate.length()), Math.min(4, fragment.selectedAccount.getCardDetails().expiryDate.length()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(year, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            // The card is shown as its type, twelve asterisks, and
                                            // lastFourDigits of the card number.
                                            paymentMethod = "Direct Debit," + fragment.selectedAccount.getCardDetails().cardType + " ************" + fragment.selectedAccount.lastFourDigits(fragment.selectedAccount.getCardDetails().cardNumber) + ", Exp " + month + '/' + year;
                                        } else if (kotlin.text.StringsKt.equals("DD", fragment.selectedAccount.paymentMethod, true)) {
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment.selectedAccount.getCardDetails().expiryDate.substring(0, Math.min(2, fragment.selectedAccount.getCardDetails().expiryDate.length())), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment.selectedAccount.getCardDetails().expiryDate.substring(Math.min(2, fragment.selectedAccount.getCardDetails().expiryDate.length()), Math.min(4, fragment.selectedAccount.getCardDetails().expiryDate.length())), "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            // A bank debit is shown as the bank name, twelve
                                            // asterisks, and lastFourDigits of the account number.
                                            paymentMethod = "Direct Debit," + fragment.selectedAccount.getBankDetails().bankName + " ************" + fragment.selectedAccount.lastFourDigits(fragment.selectedAccount.getBankDetails().bankAccountNumber);
                                        } else {
                                            paymentMethod = "Manual Pay";
                                        }
                                    }
                                    break;
                                default:
                                    // For any other mode, the text comes from selectedDebitOption;
                                    // if that is null it stays empty.
                                    if (fragment.selectedDebitOption != null) {
                                        if (kotlin.text.StringsKt.equals(fragment.selectedDebitOption.paymentMethod, "DC", true)) {
                                            PaymentMethodDetails it4 = fragment.selectedDebitOption;
                                            // The creditCardExpiry text is split with the same
                                            // clipping rule as the account card branch above.
                                            String month = it4.creditCardExpiry.substring(0, Math.min(2, it4.creditCardExpiry.length()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(month, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            PaymentMethodDetails it5 = fragment.selectedDebitOption;
                                            String year = it5.creditCardExpiry.substring(Math.min(2, it5.creditCardExpiry.length()), Math.min(4, it5.creditCardExpiry.length()));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(year, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            paymentMethod = android.support.v4.media.SharedHelpers.builderOf("Direct Debit,").append(it5.creditCardType).append(" creditCardNumber, Exp ").append(month).append('/').append(year).toString();
                                        } else if (fragment.selectedDebitOption.isDirectDebit()) {
                                            // A bank debit here shows the holder name and the full
                                            // bankAccountNumber, separated by one space.
                                            paymentMethod = android.support.v4.media.SharedHelpers.builderOf("Direct Debit,").append(fragment.selectedDebitOption.bankAccountHolderName).append(' ').append(fragment.selectedDebitOption.bankAccountNumber).toString();
                                        } else {
                                            paymentMethod = "Manual Pay";
                                        }
                                    }
                                    break;
                            }
                            String accountIcon = fragment.getString(R.string.scm_payment_method_bank);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accountIcon, "getString(R.string.scm_payment_method_bank)");
                            // The payment-method row is appended after all schedule rows, so it is
                            // always the last review item.
                            list.add(new ReviewItem(accountIcon, "Payment Method", paymentMethod));
                            success.reviewItems = list;
                            Bundle args = success.toBundle();

                            // getFragmentManager is null once the fragment is detached. In that
                            // case no dialog is shown, even though the loader is already hidden.
                            FragmentManager manager = fragment.getFragmentManager();
                            EnrollPaymentMethodFragment.ActivityFinishListener callback = new EnrollPaymentMethodFragment.ActivityFinishListener(fragment);
                            if (manager != null) {
                                PaymentPlanSuccessFragment successFragment = new PaymentPlanSuccessFragment();
                                successFragment.setArguments(args);
                                successFragment.presenter = callback;
                                successFragment.show(manager, "SuccessDialogFragment");
                            }
                        }
                    }
                }
                return;
            }
            default: {
                EnrollPaymentMethodFragment fragment = this.owner;
                ArrayList it = (ArrayList) t;
                int i = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();

                // The list is cleared before filtering, so directDebitOptions ends up holding only
                // the new matches in their original order.
                fragment.directDebitOptions.clear();
                ArrayList options = fragment.directDebitOptions;
                // The check throws if the observed list is null, before any item is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                ArrayList filtered = new ArrayList<>();
                for (Object element : it) {
                    PaymentMethodDetails item = (PaymentMethodDetails) element;
                    // An item is kept only when linkedPaymentMethod has a value and paymentMethod
                    // equals DD or DC, ignoring case. For example, dc with a linked method passes,
                    // while DD without one is dropped.
                    if (AppUtils.hasValue(item.linkedPaymentMethod) && (kotlin.text.StringsKt.equals(item.paymentMethod, "DD", true) || kotlin.text.StringsKt.equals(item.paymentMethod, "DC", true))) {
                        filtered.add(element);
                    }
                }
                options.addAll(filtered);
                // populateViews runs only after the options are replaced, so it sees the filtered
                // list.
                fragment.populateViews();
                return;
            }
        }
    }

    /**
     * type selects the branch in onChanged; owner is the fragment whose fields are read and
     * updated.
     */
    public ReviewDataObserver(EnrollPaymentMethodFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }
}
