/*
 * Turns values published to androidx.lifecycle Observer callbacks into screen updates for many
 * screens: billing, payment plans, wallet payments, login and registration, preferred locations,
 * charging schedules, usage and RFID. Each instance pairs one screen object with a case number.
 * onChanged uses that number to pick a handler, then casts both the stored screen and the incoming
 * value to the types that handler expects. Most handlers first hide the screen's loader, then
 * either store the value on the screen and redraw, or route an ApiResponse by status code. Status
 * 102 or 103 gives a snackbar with a retry action, 105 a no-connection dialog wired to a retry
 * listener, 401 a session-expired dialog, and any other code an error message. The payment-plan
 * layout decision and the fallback state handler sit in their own private methods, reached from
 * onChanged.
 */
package actions;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.base2.OptionDismissClickListener;
import app.billing5.BillingHistoryFragment;
import app.billing5.BillingQueriesFragment;
import app.billing5.BudgetMyBillFragment;
import app.billing5.DirectDebitStep1Fragment;
import app.billing5.DirectDebitStep1Fragment2;
import app.billing5.EBillingFragment;
import app.billing5.PaymentMethodStepFragment;
import app.billing5.PaymentPlanFragment;
import app.billing5.PaymentPlanStepOneFragment;
import app.billing5.PreLoginPayBillFragment;
import app.billing5.PaymentOptionsFragment;
import app.callbacks2.LifecycleCallbacks;
import app.billing5.ViewClickListener;
import app.billing4.CustomerAccount2;
import app.billing4.PaymentItemList;
import app.billing4.PaymentPlan;
import app.charging.UsageSummary2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.tatapower.R;
import app.core.GeneralUtils;
import app.station.details.PaymentHistoryBinding;
import app.evcharging.ClickDispatcher;
import app.evcharging.SwitchingClickListener;
import app.util.SingleUseValue;
import app.account.model.InputItem;
import installments.InstallmentAdapterDelegate;
import java.util.ArrayList;
import java.util.Calendar;
import app.location3.PreferredLocationDetailFragment;
import app.location3.PreferredLocationFragment;
import app.location3.PreferredLocationRefreshListener;
import app.login2.AccountNotFoundFragment;
import app.login2.ActionListener;
import app.login2.RegisterFragment;
import app.login2.OtpActionListener;
import kotlin.text.StringsKt;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.notification.Notification;
import org.json.JSONObject;
import app.payment2.MessageBody;
import app.payment2.PaymentSession;
import app.payment2.SignedPayload;
import app.payment2.TransactionDetailsData;
import app.payment2.TransactionHistory;
import app.maintenance.UserProfile;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.rfid3.RfidFlowFragment;
import app.rfid3.RfidFlowFragment.RfidActionCallback;
import schedule2.AddScheduleFragment;
import schedule2.AddScheduleFragment.ScheduleRetryListener;
import schedule2.ViewScheduleSessionFragment;
import app.account2.ServiceAccountFragment;
import payment.TimestampedValue;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import transaction.TransactionStatusDialog;
import app.usage3.EvUsageOverviewFragment;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import static app.util2.CustomSnackbar.SnackbarUtils;
import app.util2.DateUtils;
import app.util2.ScmAlertDialog;
import app.util2.ScmAlertDialog.DialogHelper;
import app.password.FormValidator;
import app.password.TextInputRules;
import billing2.AutoPayViewModel;
import billing2.BillingQueryViewModel;
import app.wallet.AddMoneyFragment;
import app.wallet.AddMoneyCallback;
import app.wallet.EzChargeFragment;
import app.wallet.MultiClickListener;
import app.wallet.PaymentHistoryFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.ConfirmCallback;
import app.wallet.PendingPaymentsEventListener;
import app.wallet.PendingPaymentsFragment;
import app.wallet.WalletActionCallback;
import app.wallet.VerifiedInvoiceClickListener;
import wallet.payment.adapter.TransactionHistoryAdapterDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every handler casts target to one fixed screen type, so the pairing of target and caseId chosen
 * at construction must match that case. Otherwise the first onChanged call fails with a
 * ClassCastException.
 */
public final class SwitchingObserver implements Observer {
    /**
     * Fixed at construction; values 0 to 28 but 1 and 24 (another version's, kept in
     * OtherVersionSwitchingObserver) select a case, and any other value falls through to
     * handleViewState, which expects a PaymentOptionsFragment target.
     */
    public final int caseId;
    /**
     * The screen the selected handler updates, typed as Object. Each case casts it to its own
     * class. A null target fails in checkNotNullParameter, which throws NullPointerException
     * before any UI work.
     */
    public final Object target;

    /**
     * Case 27. Stores the received PaymentItemList on the PaymentPlanFragment and then shows
     * exactly one of three layouts: installment details for an active plan, a not-enrolled panel
     * with the enroll button, or a not-eligible panel without it. When the stored plan is null,
     * only the initial hiding steps run and every layout stays hidden.
     */
    private final void showPaymentPlan(Object data) {
        int activeCount;
        PaymentPlanFragment this$0 = (PaymentPlanFragment) this.target;
        PaymentItemList response = (PaymentItemList) data;
        PaymentPlanFragment.Companion companion = PaymentPlanFragment.Companion;
        // Kotlin's Intrinsics.checkNotNullParameter throws NullPointerException when the cast
        // target is null, so a missing screen fails here before any field is written.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The value is written to the fragment first and read back as this$0.plan below, so later
        // code on the fragment sees the same list this method rendered.
        this$0.plan = response;
        this$0.hideLoader();
        // Both the unenrolled panel and the enrollment detail are hidden up front. Each branch
        // below then turns on only its own views, so a layout left over from an earlier emission
        // never stays visible beside the new one.
        ConstraintLayout constraintLayout = (ConstraintLayout) this$0.findCachedView(R.id.clUnEnrolled);
        if (constraintLayout != null) {
            AppUtils.setGone(constraintLayout);
        }
        NestedScrollView nestedScrollView = (NestedScrollView) this$0.findCachedView(R.id.cvEnrollmentDetail);
        if (nestedScrollView != null) {
            AppUtils.setGone(nestedScrollView);
        }
        PaymentItemList paymentItemList = this$0.plan;
        if (paymentItemList != null) {
            // served decides between the eligible path and the not-eligible path. It starts true,
            // so a list whose count is exactly 2 skips the check below and is treated as eligible.
            boolean served = true;
            if (paymentItemList.count != 2) {
                ArrayList<PaymentPlan> paymentItems = paymentItemList.items;
                // A null or empty item list gives a count of zero. That is below 2, so served ends
                // true and the list is treated as eligible.
                if (paymentItems == null || paymentItems.isEmpty()) {
                    activeCount = 0;
                } else {
                    activeCount = 0;
                    // Counts plans cancelled with reason 002 or 003 that ended within the last year
                    for (PaymentPlan paymentPlan : paymentItems) {
                        boolean canEnroll = false;
                        // Only plans whose status equals "D", ignoring case, and whose cancel
                        // reason is "002" or "003" can be counted. Any other status or reason
                        // leaves canEnroll false for that plan.
                        if (StringsKt.equals(paymentPlan.planStatus, "D", true)) {
                            if (StringsKt.equals(paymentPlan.cancelReason, "002", true) || StringsKt.equals(paymentPlan.cancelReason, "003", true)) {
                                Calendar cal = Calendar.getInstance();
                                // One year before now; e.g.
                                // now 2024-06-10 gives 2023-06-10, and a plan that ended
                                // 2023-08-01 falls inside the window and is counted.
                                cal.add(Calendar.YEAR, -1);
                                DateUtils dateUtils = DateUtils.instance;
                                // A plan is counted when its end date, parsed with the pattern
                                // yyyy-MM-dd, lies after the point one year back. A plan that
                                // ended eleven months ago is counted; one that ended thirteen
                                // months ago is not.
                                if (cal.getTime().before(dateUtils.parseDateOrNow(paymentPlan.endDate, "yyyy-MM-dd"))) {
                                    canEnroll = true;
                                }
                            }
                        }
                        // The pre-increment only runs for counted plans. The check fires only if
                        // the int count wraps past Integer.MAX_VALUE and turns negative.
                        if (canEnroll && ++activeCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // The two assignments together set served to true exactly when fewer than two
                // plans were counted. With a count of 1, served becomes false, then true after the
                // negation. With a count of 2, it stays true and then becomes false, which leads
                // to the not-eligible layout.
                if (activeCount < 2) {
                    served = false;
                }
                served = !served;
            }
            // Eligible path: the info icon is shown. What follows depends on whether
            // findActiveItem returns a plan.
            if (served) {
                IconTextView iconTextView = (IconTextView) this$0.findCachedView(R.id.icInfoIcon);
                if (iconTextView != null) {
                    AppUtils.showView(iconTextView);
                }
                // An active plan shows the enrollment detail with its created date and installment
                // rows, then returns before the not-enrolled views are touched.
                if (paymentItemList.findActiveItem() != null) {
                    NestedScrollView nestedScrollView2 = (NestedScrollView) this$0.findCachedView(R.id.cvEnrollmentDetail);
                    if (nestedScrollView2 != null) {
                        AppUtils.showView(nestedScrollView2);
                    }
                    // Builds the created-on label as the word "created " followed by the plan
                    // start date. The date is converted from the yyyy-MM-dd form to the long
                    // month-name form given by the pattern "MMMM dd',' yyyy".
                    StringBuilder formatted = new StringBuilder("created ");
                    DateUtils dateUtils2 = DateUtils.instance;
                    PaymentPlan findActiveItem = paymentItemList.findActiveItem();
                    String startDate = null;
                    if (findActiveItem != null) {
                        startDate = findActiveItem.planStartDate;
                    }
                    // A missing start date is passed on as an empty string rather than null.
                    String planStartDate = startDate == null ? "" : startDate;
                    formatted.append(dateUtils2.convertDateFormat(planStartDate, "yyyy-MM-dd", "MMMM dd',' yyyy", false));
                    String formatted2 = formatted.toString();
                    ((SCMTextView) this$0.findCachedView(R.id.tvAmount)).setText("$0.0");
                    ((SCMTextView) this$0.findCachedView(R.id.tvCreatedOn)).setText(formatted2);
                    PaymentPlan findActiveItem2 = paymentItemList.findActiveItem();
                    // findActiveItem is called again here. A null result falls back to an empty
                    // list, which produces an adapter with no installment rows.
                    Iterable<PaymentPlan.Schedule> schedules = findActiveItem2 != null ? findActiveItem2.getSchedules() : new ArrayList<>();
                    ArrayList<AdapterItem> items = new ArrayList<>();
                    int index = 0;
                    for (Object t : schedules) {
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow, in the same way as the
                        // count check above.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Rows are numbered from 1, so three schedules become installments 1, 2
                        // and 3 in iteration order.
                        items.add(new InstallmentAdapterDelegate.InstallmentModule.InstallmentItem((PaymentPlan.Schedule) t, index + 1));
                        index = nextIndex;
                    }
                    RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.rcvInstallments);
                    // The installment delegate is registered under key 16 in a fresh registry.
                    ItemTypeRegistry registry = new ItemTypeRegistry<>();
                    registry.addDelegate(16, new InstallmentAdapterDelegate());
                    // A new ItemAdapter is created on each emission, which replaces whatever
                    // adapter the list held before. tvAmount, tvCreatedOn and rcvInstallments are
                    // used without null checks, unlike the other cached views.
                    recyclerView.setAdapter(new ItemAdapter(items, registry));
                    return;
                }
                // Eligible but with no active plan: the unenrolled panel shows the not-enrolled
                // description, and the enroll button is made visible.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this$0.findCachedView(R.id.clUnEnrolled);
                if (constraintLayout2 != null) {
                    AppUtils.showView(constraintLayout2);
                }
                TextView textView = this$0.titleDesc;
                if (textView != null) {
                    textView.setText(this$0.getString(R.string.payment_plan_not_enrolled_description));
                }
                Button button = this$0.enrollButton;
                if (button != null) {
                    AppUtils.showView(button);
                }
                return;
            }
            // Not-eligible path, reached when a count other than 2 has two or more recent
            // qualifying cancellations. The icon and the enroll button are hidden, and the
            // unenrolled panel shows the not-eligible text.
            IconTextView iconTextView2 = (IconTextView) this$0.findCachedView(R.id.icInfoIcon);
            if (iconTextView2 != null) {
                AppUtils.setGone(iconTextView2);
            }
            ConstraintLayout constraintLayout3 = (ConstraintLayout) this$0.findCachedView(R.id.clUnEnrolled);
            if (constraintLayout3 != null) {
                AppUtils.showView(constraintLayout3);
            }
            TextView textView2 = this$0.titleDesc;
            if (textView2 != null) {
                textView2.setText(this$0.getString(R.string.payment_plan_not_eligible_desctiption));
            }
            Button button2 = this$0.enrollButton;
            if (button2 != null) {
                AppUtils.setGone(button2);
            }
        }
    }

    /**
     * Default case: handles PaymentOptionsFragment (id 29) by its last recorded state; the
     * incoming value itself is not read.
     */
    private final void handleViewState(Object data) {
        PaymentOptionsFragment this$0 = (PaymentOptionsFragment) this.target;
        TimestampedValue state = (TimestampedValue) data;
        int defaultIndex = PaymentOptionsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoader();
        // The outcome depends only on the fragment's lastState. State 4 notifies pageCallback, if
        // one is set, that the page is finished. Every state other than 3 and 4 just hides the
        // loader and returns.
        int lastState = this$0.lastState;
        if (lastState != 3) {
            if (lastState == 4) {
                // A null pageCallback is skipped silently, so state 4 then behaves like any other
                // state apart from 3.
                LifecycleCallbacks pageCallback = this$0.pageCallback;
                if (pageCallback != null) {
                    pageCallback.onFinished();
                }
            }
            return;
        }
        // State 3 shows the loader again and then always throws: with a null viewModel through
        // throwUninitializedPropertyAccessException, otherwise right after the null check on the following line.
        this$0.showLoader();
        if (this$0.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNull(null);
        throw null;
    }

    // Dispatches the observed value to the handler selected by caseId.
    @Override
    public final void onChanged(Object data) {
        // The caseId fixed at construction selects the branch. Each branch casts target and data
        // to its own types, so the value a stream publishes must match the case the observer was
        // built with.
        int i = this.caseId;
        switch (i) {
            case 0:
                // Case 0 keeps the menu's unread-message count in step with the notification list.
                MenuFragment this$0 = (MenuFragment) this.target;
                ArrayList notifications = (ArrayList) data;
                MenuFragment.Companion companion = MenuFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null list throws NullPointerException here, before any counting happens.
                Intrinsics.checkNotNullExpressionValue(notifications, "it");
                // Collects every notification whose readReceipt is false. With five notifications
                // of which two are read, the list ends with three entries.
                ArrayList unread = new ArrayList<>();
                for (Object element : notifications) {
                    if (!((Notification) element).readReceipt) {
                        unread.add(element);
                    }
                }
                // The count is stored before updateInboxSubtitle runs, so the subtitle is
                // refreshed from this new value.
                this$0.newMsgCount = unread.size();
                this$0.updateInboxSubtitle();
                return;
            case 2:
                // Case 2 applies a transaction status payload to the status dialog.
                TransactionStatusDialog this$03 = (TransactionStatusDialog) this.target;
                MessageBody messageBody = (MessageBody) data;
                int initialIndex2 = TransactionStatusDialog.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The progress dialog is hidden and the payload stored on the dialog before the
                // null check. A null payload is stored, and the next line then throws before the
                // view is updated.
                this$03.hideProgressDialog();
                this$03.statusDetails = messageBody;
                Intrinsics.checkNotNullExpressionValue(messageBody, "it");
                this$03.updateStatusView(messageBody);
                return;
            case 3:
                // Case 3 receives the order details for an EzCharge payment.
                EzChargeFragment this$04 = (EzChargeFragment) this.target;
                PaymentSession paymentSession = (PaymentSession) data;
                EzChargeFragment.Companion companion2 = EzChargeFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The session is stored first, before any loader handling.
                this$04.orderDetails = paymentSession;
                this$04.hideLoader();
                // hideLoader is followed at once by showLoader, so a loader is displayed while the
                // payment services are being initiated.
                this$04.showLoader();
                SignedPayload signedPayload = this$04.transactionResponse;
                // Initiation needs transactionResponse to be non-null. Its request JSON and a
                // PendingPaymentsEventListener bound to this fragment are handed to
                // getHyperServices().initiate. When transactionResponse is null, the method
                // returns without calling the payment services.
                if (signedPayload != null) {
                    JSONObject requestJson = signedPayload.toRequestJson();
                    this$04.getHyperServices().initiate(this$04.requireActivity(), requestJson, new PendingPaymentsEventListener(this$04));
                    return;
                }
                return;
            case 4:
                // Case 4 handles failures reported to the add-money screen, routing them by
                // statusCode.
                AddMoneyFragment this$05 = (AddMoneyFragment) this.target;
                ApiResponse apiResponse = (ApiResponse) data;
                AddMoneyFragment.ArgsFactory companion3 = AddMoneyFragment.companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.hideLoader();
                int status4 = apiResponse.statusCode;
                // Codes 102 and 103 give a snackbar with the message, a duration argument of -2
                // and a Retry label. Its click handler is built from this fragment and the same
                // response, so the retry can use the failed response.
                if (status4 == 102 || status4 == 103) {
                    FragmentActivity activity = this$05.getActivity();
                    if (activity != null) {
                        // The snackbar is skipped when getActivity returns null, that is, when the
                        // fragment is not attached to an activity.
                        SnackbarUtils.show(activity, apiResponse.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(this$05, apiResponse, 6), 224);
                    }
                } else if (status4 == 105) {
                    // Code 105 opens a NoConnectionDialogFragment on the child fragment manager,
                    // with an AddMoneyCallback for this response as its retry listener.
                    FragmentManager childFragmentManager = this$05.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    AddMoneyCallback addMoneyCallback = new AddMoneyCallback(this$05, apiResponse);
                    NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                    // setEmptyArguments runs before show, so the dialog is created with an
                    // arguments bundle attached. The tag "NoConnectionDialogFragment" names the
                    // dialog in the child manager.
                    GeneralUtils.setEmptyArguments(noConnectionDialog);
                    noConnectionDialog.retryListener = addMoneyCallback;
                    noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                } else if (status4 != 401) {
                    // Any other code apart from 401 shows the server message on the fragment's
                    // view. Nothing is shown when the view is null, which happens while no view
                    // exists.
                    View view = this$05.getView();
                    if (view != null) {
                        SnackbarUtils.showMessage(view, apiResponse.message);
                        return;
                    }
                    return;
                } else {
                    // Code 401 shows the session-expired dialog through ScmAlertDialog on the host
                    // activity.
                    DialogHelper dialogHelper = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity = this$05.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    dialogHelper.showSessionExpired(requireActivity);
                }
                return;
            case 5:
                // Case 5 routes PaymentMethodsFragment responses, using the same status scheme as
                // case 4, with extra handling for OTP checks.
                PaymentMethodsFragment this$06 = (PaymentMethodsFragment) this.target;
                ApiResponse apiResponse2 = (ApiResponse) data;
                PaymentMethodsFragment.Companion companion4 = PaymentMethodsFragment.companion;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.hideLoader();
                int status5 = apiResponse2.statusCode;
                if (status5 == 102 || status5 == 103) {
                    FragmentActivity activity2 = this$06.getActivity();
                    if (activity2 != null) {
                        SnackbarUtils.show(activity2, apiResponse2.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new MultiClickListener(this$06, apiResponse2, 0), 224);
                    }
                } else if (status5 == 105) {
                    FragmentManager childFragmentManager2 = this$06.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                    ConfirmCallback confirmCallback = new ConfirmCallback(this$06, apiResponse2);
                    NoConnectionDialogFragment noConnectionDialog2 = new NoConnectionDialogFragment();
                    GeneralUtils.setEmptyArguments(noConnectionDialog2);
                    noConnectionDialog2.retryListener = confirmCallback;
                    noConnectionDialog2.show(childFragmentManager2, "NoConnectionDialogFragment");
                } else if (status5 != 401) {
                    // Only responses tagged "VALIDATE_PAYTM_OTP" use alert dialogs. Responses with
                    // any other tag fall through to a snackbar on the view.
                    if (Intrinsics.areEqual(apiResponse2.requestTag, "VALIDATE_PAYTM_OTP")) {
                        // An errorCode of 403 replaces the server message with the localized
                        // incorrect-OTP text. Any other error code shows the server message as it
                        // is.
                        if (apiResponse2.errorCode == 403) {
                            DialogHelper dialogHelper2 = ScmAlertDialog.Companion;
                            String incorrectOtpText = this$06.getLabelText(R.string.ML_Incorrect_OTP_Info);
                            FragmentActivity requireActivity2 = this$06.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                            DialogHelper.showAlertDefault(dialogHelper2, incorrectOtpText, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        } else {
                            DialogHelper dialogHelper3 = ScmAlertDialog.Companion;
                            String errorMessage = apiResponse2.message;
                            FragmentActivity requireActivity3 = this$06.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                            DialogHelper.showAlertDefault(dialogHelper3, errorMessage, requireActivity3, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        }
                    } else {
                        // As in case 4, a null view means nothing is shown for untagged errors.
                        View view2 = this$06.getView();
                        if (view2 != null) {
                            SnackbarUtils.showMessage(view2, apiResponse2.message);
                            return;
                        }
                        return;
                    }
                } else {
                    DialogHelper dialogHelper4 = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity4 = this$06.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                    dialogHelper4.showSessionExpired(requireActivity4);
                }
                return;
            case 6:
                // Case 6 feeds one page of transaction history into the wallet payment history
                // list. It either appends the new rows for a load-more request or lays out the
                // whole list.
                PaymentHistoryFragment this$07 = (PaymentHistoryFragment) this.target;
                TransactionHistory history = (TransactionHistory) data;
                PaymentHistoryFragment.Companion companion5 = PaymentHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                this$07.hideLoader();
                // The last index is taken before any rows change. With 20 stored transactions it
                // is 19, which is used later to scroll to the first newly added row.
                int previousLastPosition = this$07.transactions.size() - 1;
                // On the first load, earlier transactions are dropped so the list starts from this
                // page alone.
                if (this$07.isFirstLoad) {
                    this$07.transactions.clear();
                }
                // The whole response is kept as paging on the fragment, including when it is null.
                this$07.paging = history;
                // A null response or a null transaction list adds nothing to the stored
                // transactions.
                if (history != null && history.transactions != null) {
                    this$07.transactions.addAll(history.transactions);
                }
                // Load-more path: only this page's transactions are turned into rows and added to
                // the existing adapter, isLoading is cleared, and the adapter is notified. The
                // full layout below is skipped.
                if (this$07.isLoading && !this$07.isFirstLoad) {
                    this$07.isLoading = false;
                    for (TransactionDetailsData tranData : history.transactions) {
                        ArrayList<AdapterItem> arrayList = this$07.adapterItems;
                        WalletOptionItem walletOptionItem = this$07.selectedWallet;
                        // On this path the row flag comes from profile type "CORPORATE"; the
                        // full-rebuild path below uses wallet id "Paytm".
                        boolean isCorporate = StringsKt.equals(walletOptionItem != null ? walletOptionItem.getProfileType() : null, "CORPORATE", true);
                        arrayList.add(new TransactionHistoryAdapterDelegate.MyAdapterDelegateModule.ModuleData(tranData, isCorporate));
                    }
                    // checkNotNull throws if the binding is null, so this path must run while the
                    // fragment's view binding is set.
                    PaymentHistoryBinding binding = this$07.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = binding.rvTransactions.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Scrolls to the first appended row. With 20 rows before and 30 after,
                    // previousLastPosition is 19 and the list scrolls to position 20.
                    if (previousLastPosition < this$07.transactions.size()) {
                        PaymentHistoryBinding binding2 = this$07.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.rvTransactions.scrollToPosition(previousLastPosition + 1);
                        return;
                    }
                    return;
                }
                // On the first load adapterItems is emptied. Otherwise the loop below appends one
                // row per stored transaction onto whatever adapterItems already holds.
                if (this$07.isFirstLoad) {
                    this$07.adapterItems.clear();
                }
                for (TransactionDetailsData tranData2 : this$07.transactions) {
                    ArrayList<AdapterItem> arrayList2 = this$07.adapterItems;
                    WalletOptionItem walletOptionItem2 = this$07.selectedWallet;
                    boolean isPaytm = StringsKt.equals(walletOptionItem2 != null ? walletOptionItem2.getWalletID() : null, "Paytm", true);
                    arrayList2.add(new TransactionHistoryAdapterDelegate.MyAdapterDelegateModule.ModuleData(tranData2, isPaytm));
                }
                PaymentHistoryBinding binding3 = this$07.binding;
                Intrinsics.checkNotNull(binding3);
                // Exactly one of the two cards is visible: the data card when adapterItems has at
                // least one row, the no-data card when it is empty.
                if (!this$07.adapterItems.isEmpty()) {
                    CardView cvTransactionData = binding3.cvTransactionData;
                    Intrinsics.checkNotNullExpressionValue(cvTransactionData, "cvTransactionData");
                    AppUtils.showView(cvTransactionData);
                    CardView cvNoData = binding3.cvNoData;
                    Intrinsics.checkNotNullExpressionValue(cvNoData, "cvNoData");
                    AppUtils.setGone(cvNoData);
                } else {
                    CardView cvTransactionData2 = binding3.cvTransactionData;
                    Intrinsics.checkNotNullExpressionValue(cvTransactionData2, "cvTransactionData");
                    AppUtils.setGone(cvTransactionData2);
                    CardView cvNoData2 = binding3.cvNoData;
                    Intrinsics.checkNotNullExpressionValue(cvNoData2, "cvNoData");
                    AppUtils.showView(cvNoData2);
                }
                RecyclerView recyclerView = binding3.rvTransactions;
                ArrayList<AdapterItem> arrayList3 = this$07.adapterItems;
                // A fresh registry maps key 1 to the transaction delegate. Its invoice clicks go
                // to a VerifiedInvoiceClickListener bound to this fragment, and the new adapter
                // replaces the RecyclerView's current one.
                ItemTypeRegistry registry = new ItemTypeRegistry<>();
                VerifiedInvoiceClickListener invoiceClickListener = new VerifiedInvoiceClickListener(this$07);
                registry.addDelegate(1, new TransactionHistoryAdapterDelegate(invoiceClickListener));
                recyclerView.setAdapter(new ItemAdapter(arrayList3, registry));
                // Clearing isFirstLoad after the first full layout means later emissions no longer
                // clear stored transactions, and an emission with isLoading set takes the append
                // path above.
                if (this$07.isFirstLoad) {
                    this$07.isFirstLoad = false;
                    return;
                }
                return;
            case 7:
                // Case 7 handles PendingPaymentsFragment responses. The status and OTP routing is
                // the same as case 5, with its own retry listener and no-connection callback.
                PendingPaymentsFragment this$08 = (PendingPaymentsFragment) this.target;
                ApiResponse apiResponse3 = (ApiResponse) data;
                PendingPaymentsFragment.Companion companion6 = PendingPaymentsFragment.Companion;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.hideLoader();
                int status7 = apiResponse3.statusCode;
                if (status7 == 102 || status7 == 103) {
                    FragmentActivity activity3 = this$08.getActivity();
                    if (activity3 != null) {
                        SnackbarUtils.show(activity3, apiResponse3.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new SwitchingClickListener(this$08, apiResponse3, 12), 224);
                    }
                } else if (status7 == 105) {
                    FragmentManager childFragmentManager3 = this$08.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                    WalletActionCallback walletActionCallback = new WalletActionCallback(this$08, apiResponse3);
                    NoConnectionDialogFragment noConnectionDialog3 = new NoConnectionDialogFragment();
                    GeneralUtils.setEmptyArguments(noConnectionDialog3);
                    noConnectionDialog3.retryListener = walletActionCallback;
                    noConnectionDialog3.show(childFragmentManager3, "NoConnectionDialogFragment");
                } else if (status7 != 401) {
                    if (Intrinsics.areEqual(apiResponse3.requestTag, "VALIDATE_PAYTM_OTP")) {
                        if (apiResponse3.errorCode == 403) {
                            DialogHelper dialogHelper5 = ScmAlertDialog.Companion;
                            String incorrectOtpText2 = this$08.getLabelText(R.string.ML_Incorrect_OTP_Info);
                            FragmentActivity requireActivity5 = this$08.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                            DialogHelper.showAlertDefault(dialogHelper5, incorrectOtpText2, requireActivity5, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        } else {
                            DialogHelper dialogHelper6 = ScmAlertDialog.Companion;
                            String errorMessage2 = apiResponse3.message;
                            FragmentActivity requireActivity6 = this$08.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity()");
                            DialogHelper.showAlertDefault(dialogHelper6, errorMessage2, requireActivity6, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        }
                    } else {
                        View view3 = this$08.getView();
                        if (view3 != null) {
                            SnackbarUtils.showMessage(view3, apiResponse3.message);
                            return;
                        }
                        return;
                    }
                } else {
                    DialogHelper dialogHelper7 = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity7 = this$08.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity7, "requireActivity()");
                    dialogHelper7.showSessionExpired(requireActivity7);
                }
                return;
            case 8:
                // Case 8 receives the saved search text for a preferred location and leaves the
                // detail screen.
                PreferredLocationDetailFragment this$09 = (PreferredLocationDetailFragment) this.target;
                String it = (String) data;
                PreferredLocationDetailFragment.Companion preferredLocationDetailFragmentCompanion = PreferredLocationDetailFragment.companion;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.hideLoader();
                // hasPendingChange and searchQuery are static on PreferredLocationDetailFragment,
                // so they are shared by every instance. They are set before navigateBack runs.
                PreferredLocationDetailFragment.hasPendingChange = true;
                // A null string throws NullPointerException here, after hasPendingChange is
                // already true.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PreferredLocationDetailFragment.searchQuery = it;
                this$09.navigateBack();
                return;
            case 9:
                // Case 9 handles PreferredLocationFragment responses by status code.
                PreferredLocationFragment this$010 = (PreferredLocationFragment) this.target;
                ApiResponse apiResponse4 = (ApiResponse) data;
                PreferredLocationFragment.Companion companion7 = PreferredLocationFragment.companion;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                this$010.hideLoader();
                int status9 = apiResponse4.statusCode;
                if (status9 == 102 || status9 == 103) {
                    FragmentActivity activity4 = this$010.getActivity();
                    if (activity4 != null) {
                        // The Retry label comes from getLabelText here, instead of ResourceUtils
                        // as in the wallet cases.
                        SnackbarUtils.show(activity4, apiResponse4.message, -2, this$010.getLabelText(R.string.ML_Retry), new MultiClickListener(this$010, apiResponse4, 6), 224);
                    }
                } else if (status9 == 105) {
                    // Code 105 goes through the fragment's own showNoConnectionDialog, passing a
                    // PreferredLocationRefreshListener for this response.
                    this$010.showNoConnectionDialog(new PreferredLocationRefreshListener(this$010, apiResponse4));
                } else if (status9 != 401) {
                    // All other codes apart from 401 show the server message in an alert dialog
                    // rather than a snackbar.
                    DialogHelper dialogHelper8 = ScmAlertDialog.Companion;
                    String errorMessage3 = apiResponse4.message;
                    FragmentActivity requireActivity8 = this$010.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity8, "requireActivity()");
                    DialogHelper.showAlertDefault(dialogHelper8, errorMessage3, requireActivity8, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    DialogHelper dialogHelper9 = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity9 = this$010.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity9, "requireActivity()");
                    dialogHelper9.showSessionExpired(requireActivity9);
                }
                return;
            case 10:
                // Case 10 handles responses for the account-not-found screen. They arrive wrapped
                // in a SingleUseValue.
                AccountNotFoundFragment this$011 = (AccountNotFoundFragment) this.target;
                SingleUseValue value = (SingleUseValue) data;
                AccountNotFoundFragment.Companion companion8 = AccountNotFoundFragment.companion;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                this$011.hideLoader();
                // take() supplies the response. When it returns null, the whole status routing
                // below is skipped and only the loader has been hidden.
                ApiResponse response = (ApiResponse) value.take();
                if (response != null) {
                    int status10 = response.statusCode;
                    if (status10 == 102 || status10 == 103) {
                        FragmentActivity activity5 = this$011.getActivity();
                        if (activity5 != null) {
                            SnackbarUtils.show(activity5, response.message, -2, this$011.getLabelText(R.string.ML_Retry), new MultiClickListener(this$011, response, 7), 224);
                        }
                    } else if (status10 != 105) {
                        if (status10 != 401) {
                            // A failed city and state lookup, tagged "GET_CITY_STATE_DETAIL",
                            // clears the stored detail and runs the form validator on the pin-code
                            // field alone.
                            if (Intrinsics.areEqual(response.requestTag, "GET_CITY_STATE_DETAIL")) {
                                this$011.cityStateDetail = null;
                                FormValidator formValidator = new FormValidator(this$011.requireContext());
                                TextInputRules[] textInputRulesArr = new TextInputRules[1];
                                // pinCodeValidator must already be set. checkNotNull throws
                                // NullPointerException if it is null.
                                InputItem inputItem = this$011.pinCodeValidator;
                                Intrinsics.checkNotNull(inputItem);
                                textInputRulesArr[0] = inputItem.validationManager;
                                formValidator.validateWith(textInputRulesArr);
                            } else if (Intrinsics.areEqual(response.requestTag, "CREATE_CUSTOMER_SUBSCRITPION") && (StringsKt.contains(response.message, "GST", true) || StringsKt.contains(response.message, "State", true))) {
                                DialogHelper dialogHelper10 = ScmAlertDialog.Companion;
                                String gstStateText = this$011.getLabelText(R.string.ML_GST_State_Validation);
                                FragmentActivity requireActivity10 = this$011.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity10, "requireActivity()");
                                DialogHelper.showAlertDefault(dialogHelper10, gstStateText, requireActivity10, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            } else if (Intrinsics.areEqual(response.requestTag, "CREATE_CUSTOMER_SUBSCRITPION") && (StringsKt.contains(response.message, "GSTIN", true) || StringsKt.contains(response.message, "info icon", true))) {
                                DialogHelper dialogHelper11 = ScmAlertDialog.Companion;
                                String gstStateText2 = this$011.getLabelText(R.string.ML_GST_State_Validation);
                                FragmentActivity requireActivity11 = this$011.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity11, "requireActivity()");
                                DialogHelper.showAlertDefault(dialogHelper11, gstStateText2, requireActivity11, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            } else {
                                FragmentActivity requireActivity12 = this$011.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity12, "requireActivity()");
                                // All remaining errors show the server message in a snackbar on
                                // the activity, with a duration argument of 0 and no action.
                                SnackbarUtils.show(requireActivity12, response.message, 0, null, null, 252);
                            }
                        } else {
                            DialogHelper dialogHelper12 = ScmAlertDialog.Companion;
                            FragmentActivity requireActivity13 = this$011.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity13, "requireActivity()");
                            dialogHelper12.showSessionExpired(requireActivity13);
                        }
                    } else {
                        // Code 105 opens the no-connection dialog with an ActionListener for this
                        // response.
                        this$011.showNoConnectionDialog(new ActionListener(this$011, response));
                    }
                }
                return;
            case 11:
                // Case 11 handles registration responses wrapped in a SingleUseValue, using the
                // same take-then-route pattern as case 10 without any tag-specific messages.
                RegisterFragment this$012 = (RegisterFragment) this.target;
                SingleUseValue value2 = (SingleUseValue) data;
                RegisterFragment.EMRegisterHyperLinkFragmentCompanion eMRegisterHyperLinkFragmentCompanion = RegisterFragment.Companion41;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                this$012.hideLoader();
                // A null result from take() skips all handling.
                ApiResponse response2 = (ApiResponse) value2.take();
                if (response2 != null) {
                    int status11 = response2.statusCode;
                    if (status11 == 102 || status11 == 103) {
                        FragmentActivity activity6 = this$012.getActivity();
                        if (activity6 != null) {
                            SnackbarUtils.show(activity6, response2.message, -2, this$012.getLabelText(R.string.ML_Retry), new MultiClickListener(this$012, response2, 8), 224);
                        }
                    } else if (status11 != 105) {
                        if (status11 != 401) {
                            FragmentActivity requireActivity14 = this$012.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity14, "requireActivity()");
                            SnackbarUtils.show(requireActivity14, response2.message, 0, null, null, 252);
                        } else {
                            DialogHelper dialogHelper13 = ScmAlertDialog.Companion;
                            FragmentActivity requireActivity15 = this$012.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity15, "requireActivity()");
                            dialogHelper13.showSessionExpired(requireActivity15);
                        }
                    } else {
                        // Code 105 retries through an OtpActionListener built from this fragment
                        // and response.
                        this$012.showNoConnectionDialog(new OtpActionListener(this$012, response2));
                    }
                }
                return;
            case 12:
                // Case 12 handles RFID flow responses. The condition is inverted, so the 102/103
                // retry snackbar sits in the final else.
                RfidFlowFragment this$013 = (RfidFlowFragment) this.target;
                ApiResponse apiResponse5 = (ApiResponse) data;
                RfidFlowFragment.Companion companion9 = RfidFlowFragment.Companion;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                this$013.hideLoader();
                int status12 = apiResponse5.statusCode;
                // Codes other than 102 and 103 are routed here: 105 opens the no-connection
                // dialog, 401 shows session expiry, and any other code shows a snackbar with the
                // server message.
                if (!(status12 == 102 || status12 == 103)) {
                    if (status12 == 105) {
                        FragmentManager childFragmentManager4 = this$013.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
                        RfidActionCallback rfidActionCallback = new RfidActionCallback(this$013, apiResponse5);
                        NoConnectionDialogFragment noConnectionDialog4 = new NoConnectionDialogFragment();
                        GeneralUtils.setEmptyArguments(noConnectionDialog4);
                        noConnectionDialog4.retryListener = rfidActionCallback;
                        noConnectionDialog4.show(childFragmentManager4, "NoConnectionDialogFragment");
                    } else if (status12 != 401) {
                        FragmentActivity requireActivity16 = this$013.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity16, "requireActivity()");
                        SnackbarUtils.show(requireActivity16, apiResponse5.message, 0, null, null, 252);
                    } else {
                        DialogHelper dialogHelper14 = ScmAlertDialog.Companion;
                        FragmentActivity requireActivity17 = this$013.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity17, "requireActivity()");
                        dialogHelper14.showSessionExpired(requireActivity17);
                    }
                } else {
                    FragmentActivity activity7 = this$013.getActivity();
                    if (activity7 != null) {
                        SnackbarUtils.show(activity7, apiResponse5.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new MultiClickListener(this$013, apiResponse5, 11), 224);
                    }
                }
                return;
            case 13:
                // Case 13 handles responses for adding a charging schedule.
                AddScheduleFragment this$014 = (AddScheduleFragment) this.target;
                ApiResponse apiResponse6 = (ApiResponse) data;
                AddScheduleFragment.Companion companion10 = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                this$014.hideLoader();
                int status13 = apiResponse6.statusCode;
                if (status13 == 102 || status13 == 103) {
                    FragmentActivity activity8 = this$014.getActivity();
                    if (activity8 != null) {
                        SnackbarUtils.show(activity8, apiResponse6.message, -2, ResourceUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(this$014, apiResponse6, 16), 224);
                        return;
                    }
                    return;
                } else if (status13 == 105) {
                    FragmentManager childFragmentManager5 = this$014.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager5, "childFragmentManager");
                    ScheduleRetryListener addScheduleCallback = new ScheduleRetryListener(this$014, apiResponse6);
                    NoConnectionDialogFragment noConnectionDialog5 = new NoConnectionDialogFragment();
                    GeneralUtils.setEmptyArguments(noConnectionDialog5);
                    noConnectionDialog5.retryListener = addScheduleCallback;
                    noConnectionDialog5.show(childFragmentManager5, "NoConnectionDialogFragment");
                    return;
                } else if (status13 != 401) {
                    // The overlap sheet appears only when the tag is "ADD_SCHEDULE" and the whole
                    // message equals the given sentence, ignoring case. A message with extra text
                    // falls through to the plain snackbar.
                    if (Intrinsics.areEqual(apiResponse6.requestTag, "ADD_SCHEDULE") && StringsKt.equals(apiResponse6.message, "Bookings already exist for given timeslot", true)) {
                        View inflate = this$014.getLayoutInflater().inflate(R.layout.em_schedules_overlap_bottomsheet, null);
                        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026verlap_bottomsheet, null)");
                        FragmentActivity requireActivity18 = this$014.requireActivity();
                        BottomSheetDialog bottomsheet = new BottomSheetDialog(requireActivity18);
                        Window window = bottomsheet.getWindow();
                        if (window != null) {
                            // The window background is made transparent so that only the inflated
                            // card is drawn as the sheet's visible surface.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // setupBottomSheet is given the inflated layout and returns the view with
                        // id cvScheduleOverlap, which is styled only when it is found.
                        CardView overlayView = (CardView) GeneralUtils.setupBottomSheet(bottomsheet, inflate, false, true, R.id.cvScheduleOverlap);
                        if (overlayView != null) {
                            this$014.styleCardView(overlayView);
                        }
                        SCMButton findViewById = (SCMButton) bottomsheet.findViewById(R.id.btnCancel);
                        SCMButton findViewById2 = (SCMButton) bottomsheet.findViewById(R.id.btnViewScheduleSession);
                        if (findViewById != null) {
                            // Cancel dismisses the sheet. View-schedule gets a listener built from
                            // both the sheet and this fragment. Either button is skipped when it
                            // is missing from the layout.
                            findViewById.setOnClickListener(new OptionDismissClickListener(bottomsheet, 12));
                        }
                        if (findViewById2 != null) {
                            findViewById2.setOnClickListener(new SwitchingClickListener(bottomsheet, this$014, 18));
                        }
                        bottomsheet.show();
                        return;
                    }
                    View view4 = this$014.getView();
                    if (view4 != null) {
                        SnackbarUtils.showMessage(view4, apiResponse6.message);
                        return;
                    }
                    return;
                } else {
                    DialogHelper dialogHelper15 = ScmAlertDialog.Companion;
                    FragmentActivity requireActivity19 = this$014.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity19, "requireActivity()");
                    dialogHelper15.showSessionExpired(requireActivity19);
                    return;
                }
            case 14:
                // Case 14 reloads the schedule sessions. The emitted string itself is never read.
                ViewScheduleSessionFragment this$015 = (ViewScheduleSessionFragment) this.target;
                String scheduleResult = (String) data;
                ViewScheduleSessionFragment.Companion companion11 = ViewScheduleSessionFragment.Companion;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                this$015.hideLoader();
                // pendingScrollPosition is reset to -1 before loadSessions runs, so the reload
                // starts without a pending scroll target.
                this$015.pendingScrollPosition = -1;
                this$015.loadSessions();
                return;
            case 15:
                // Case 15 shows a usage summary on the EV usage overview.
                EvUsageOverviewFragment this$016 = (EvUsageOverviewFragment) this.target;
                UsageSummary2 usageSummary2 = (UsageSummary2) data;
                EvUsageOverviewFragment.Companion companion12 = EvUsageOverviewFragment.Companion;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                this$016.hideLoader();
                // The summary is set before renderUsageHistory runs, so the render sees the data
                // that just arrived.
                this$016.setUsageDataSet(usageSummary2);
                this$016.renderUsageHistory();
                return;
            case 16:
                // Case 16 shows a message from the service-account flow in an alert dialog.
                ServiceAccountFragment this$017 = (ServiceAccountFragment) this.target;
                String it2 = (String) data;
                ServiceAccountFragment.Companion companion13 = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                this$017.hideLoader();
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                FragmentActivity activity9 = this$017.getActivity();
                if (activity9 != null) {
                    // The alert carries a click listener built from this fragment. It is shown
                    // only while getActivity returns an activity; otherwise the message is
                    // dropped.
                    DialogHelper.showAlertDefault(ScmAlertDialog.Companion, it2, activity9, null, null, new app.brameza.ClickDispatcher(this$017, 29), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    return;
                }
                return;
            case 17:
                // Case 17 opens a bill PDF from billing history, or reports that there is none.
                BillingHistoryFragment this$018 = (BillingHistoryFragment) this.target;
                String it3 = (String) data;
                BillingHistoryFragment.Companion companion14 = BillingHistoryFragment.companion;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                this$018.hideLoader();
                // The viewer opens only when AppUtils.hasValue accepts the string. Otherwise the
                // no-data alert below is shown.
                if (AppUtils.hasValue(it3)) {
                    SharedUser sharedUser = SharedUser.instance;
                    // The analytics event "Billing" / "View Bill PDF" is sent only when SharedUser
                    // reports utility type five. The PDF opens either way.
                    if (SharedUser.isUtilityTypeFive()) {
                        this$018.trackEvent("Billing", "View Bill PDF");
                    }
                    CommonHelper.Utils utils = CommonHelper.helper;
                    FragmentActivity requireActivity20 = this$018.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity20, "requireActivity()");
                    Intrinsics.checkNotNullExpressionValue(it3, "it");
                    // The string is passed to openPdfViewer together with the localized "view full
                    // bill" title.
                    utils.openPdfViewer(requireActivity20, it3, this$018.getLabelText(R.string.ML_BILLING_Lbl_ViewFullBill));
                    return;
                }
                DialogHelper dialogHelper16 = ScmAlertDialog.Companion;
                String noDataText = this$018.getLabelText(R.string.ML_Billing_History_NoData);
                FragmentActivity requireActivity21 = this$018.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity21, "requireActivity()");
                DialogHelper.showAlertDefault(dialogHelper16, noDataText, requireActivity21, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 18:
                // Case 18 receives an attachment file name, builds the two XML payloads for a
                // billing query, and submits it.
                BillingQueriesFragment this$019 = (BillingQueriesFragment) this.target;
                String fileName = (String) data;
                BillingQueriesFragment.Factory factory = BillingQueriesFragment.FACTORY;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                // The file name is inserted between the AttachmentName tags exactly as received,
                // with no escaping, while the path and type elements stay empty.
                this$019.attachmentXml = "<DynamicAttachments><Attachment><AttachmentPath></AttachmentPath><AttachmentName>" + fileName + "</AttachmentName><AttachmentType></AttachmentType></Attachment></DynamicAttachments>";
                // Resets billingInfo to the template header on every emission, so text from an
                // earlier submission is never carried over.
                this$019.billingInfo = "<TemplateResponse><Template><TemplateTypeID>252</TemplateTypeID><IsParent>1</IsParent><ResponseDetail>";
                // The response with collection id 1082 holding the file name is added only when
                // the name is non-empty. With an empty name it is left out, while attachmentXml
                // still holds an empty AttachmentName.
                if (!Intrinsics.areEqual(fileName, "")) {
                    this$019.billingInfo = GeneralUtils.appendFour(new StringBuilder(), this$019.billingInfo, "<Response><TCollectionID>1082</TCollectionID><TCollectionValue>", fileName, "</TCollectionValue></Response>");
                }
                StringBuilder sb = new StringBuilder();
                // Responses are appended in this fixed order: 1078 login id, 1080 email, 1079
                // utility account number, 1081 subject, 1083 comments. The closing tags follow.
                // Appending a null reference to a StringBuilder writes the text "null", so a
                // missing login or address shows up as that word.
                StringBuilder append = sb.append(this$019.billingInfo).append("<Response><TCollectionID>1078</TCollectionID><TCollectionValue>");
                SharedUser sharedUser2 = SharedUser.instance;
                UserProfile loginData = SharedUser.getLoginData();
                StringBuilder append2 = append.append(loginData != null ? loginData.loginId : null).append("</TCollectionValue></Response><Response><TCollectionID>1080</TCollectionID><TCollectionValue>");
                UserProfile loginData2 = SharedUser.getLoginData();
                StringBuilder append3 = append2.append(loginData2 != null ? loginData2.emailId : null).append("</TCollectionValue></Response><Response><TCollectionID>1079</TCollectionID><TCollectionValue>");
                // The account number comes from the globally selected service address, not from
                // the fragment.
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                StringBuilder append4 = append3.append(selectedAddress != null ? selectedAddress.getUtilityAccountNumber() : null).append("</TCollectionValue></Response><Response><TCollectionID>1081</TCollectionID><TCollectionValue>");
                InputItem inputItem2 = this$019.subjectInput;
                StringBuilder append5 = append4.append(inputItem2 != null ? (Object) inputItem2.getText() : (Object) null).append("</TCollectionValue></Response><Response><TCollectionID>1083</TCollectionID><TCollectionValue>");
                InputItem inputItem3 = this$019.commentsInput;
                this$019.billingInfo = append5.append(inputItem3 != null ? (Object) inputItem3.getText() : (Object) null).append("</TCollectionValue></Response></ResponseDetail></Template></TemplateResponse>").toString();
                // The loader is shown before the viewModel check. If viewModel is unset, the
                // method throws with the loader already visible.
                this$019.showLoader();
                BillingQueryViewModel billingQueryViewModel = this$019.viewModel;
                if (billingQueryViewModel != null) {
                    InputItem inputItem4 = this$019.subjectInput;
                    // body holds the subject text and requestType the comments text.
                    // String.valueOf turns a missing input into "null".
                    String body = String.valueOf(inputItem4 != null ? inputItem4.getText() : null);
                    InputItem inputItem5 = this$019.commentsInput;
                    String requestType = String.valueOf(inputItem5 != null ? inputItem5.getText() : null);
                    Intrinsics.checkNotNullExpressionValue(fileName, "it");
                    String attachmentXml = this$019.attachmentXml;
                    Intrinsics.checkNotNull(attachmentXml);
                    String dynamicXml = this$019.billingInfo;
                    Intrinsics.checkNotNull(dynamicXml);
                    billingQueryViewModel.submitBillingQuery(body, requestType, fileName, attachmentXml, dynamicXml);
                    return;
                }
                // Kotlin's uninitialized-property exception is raised when viewModel was never
                // assigned.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 19:
                // Case 19 is the activity form of case 17. It opens the PDF or shows the no-data
                // alert, with no analytics event.
                BillingSummaryActivity this$020 = (BillingSummaryActivity) this.target;
                String it4 = (String) data;
                BillingSummaryActivity.Launcher launcher = BillingSummaryActivity.LAUNCHER;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                this$020.hideLoader();
                if (AppUtils.hasValue(it4)) {
                    CommonHelper.Utils utils2 = CommonHelper.helper;
                    Intrinsics.checkNotNullExpressionValue(it4, "it");
                    utils2.openPdfViewer(this$020, it4, this$020.getLabelText(R.string.ML_BILLING_Lbl_ViewFullBill));
                    return;
                }
                DialogHelper.showAlertDefault(ScmAlertDialog.Companion, this$020.getLabelText(R.string.ML_Billing_History_NoData), this$020, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 20:
                // Case 20 shows the emitted string in an alert. A null string throws at the null
                // check before the dialog is built.
                BudgetMyBillFragment this$021 = (BudgetMyBillFragment) this.target;
                String s = (String) data;
                BudgetMyBillFragment.Companion companion15 = BudgetMyBillFragment.Companion;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                this$021.hideLoader();
                DialogHelper dialogHelper17 = ScmAlertDialog.Companion;
                Intrinsics.checkNotNullExpressionValue(s, "it");
                FragmentActivity requireActivity22 = this$021.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity22, "requireActivity()");
                DialogHelper.showAlertDefault(dialogHelper17, s, requireActivity22, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 21:
                // Case 21 shows the server message of any ApiResponse in an alert, without looking
                // at its status code.
                DirectDebitStep1Fragment this$022 = (DirectDebitStep1Fragment) this.target;
                ApiResponse apiResponse7 = (ApiResponse) data;
                DirectDebitStep1Fragment.Companion companion16 = DirectDebitStep1Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                this$022.hideLoader();
                DialogHelper dialogHelper18 = ScmAlertDialog.Companion;
                String errorMessage4 = apiResponse7.message;
                FragmentActivity requireActivity23 = this$022.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity23, "requireActivity()");
                DialogHelper.showAlertDefault(dialogHelper18, errorMessage4, requireActivity23, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 22:
                // Case 22 handles the second direct-debit fragment in exactly the same way as case
                // 21.
                DirectDebitStep1Fragment2 this$023 = (DirectDebitStep1Fragment2) this.target;
                ApiResponse apiResponse8 = (ApiResponse) data;
                DirectDebitStep1Fragment2.Companion companion17 = DirectDebitStep1Fragment2.companion;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                this$023.hideLoader();
                DialogHelper dialogHelper19 = ScmAlertDialog.Companion;
                String errorMessage5 = apiResponse8.message;
                FragmentActivity requireActivity24 = this$023.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity24, "requireActivity()");
                DialogHelper.showAlertDefault(dialogHelper19, errorMessage5, requireActivity24, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            case 23:
                // Case 23 shows the emitted message in an alert whose click is handled by a
                // ViewClickListener bound to this fragment.
                EBillingFragment this$024 = (EBillingFragment) this.target;
                String msg = (String) data;
                EBillingFragment.ArgsBuilder argsBuilder = EBillingFragment.ARGS;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                this$024.hideLoader();
                DialogHelper dialogHelper20 = ScmAlertDialog.Companion;
                Intrinsics.checkNotNullExpressionValue(msg, "it");
                FragmentActivity requireActivity25 = this$024.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity25, "requireActivity()");
                DialogHelper.showAlertDefault(dialogHelper20, msg, requireActivity25, null, null, new ViewClickListener(this$024, 5), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
            case 25:
                // Case 25 takes an auth token from a timestamped value and asks the view model to
                // fetch with it. It does not touch the loader.
                PaymentMethodStepFragment this$025 = (PaymentMethodStepFragment) this.target;
                TimestampedValue it5 = (TimestampedValue) data;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                // String.valueOf stores the text "null" when the wrapped value is null. That text
                // is then passed on to fetchAuthToken.
                String authToken = this$025.authToken = String.valueOf(it5.value);
                AutoPayViewModel autoPayViewModel = this$025.viewModel;
                if (autoPayViewModel != null) {
                    autoPayViewModel.fetchAuthToken(authToken);
                    return;
                }
                // Raised when viewModel was never assigned. authToken has already been stored by
                // then.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 26:
                // Case 26 loads account details into the first payment-plan step.
                PaymentPlanStepOneFragment this$026 = (PaymentPlanStepOneFragment) this.target;
                CustomerAccount2 it6 = (CustomerAccount2) data;
                PaymentPlanStepOneFragment.Companion companion18 = PaymentPlanStepOneFragment.Companion;
                Intrinsics.checkNotNullParameter(this$026, "this$0");
                // planDetails is assigned before updateFields so that the fields are filled from
                // this account.
                this$026.planDetails = it6;
                this$026.hideLoader();
                this$026.updateFields();
                return;
            case 27:
                // Case 27 delegates to showPaymentPlan, which casts target to PaymentPlanFragment
                // and data to PaymentItemList.
                showPaymentPlan(data);
                return;
            case 28:
                // Case 28 finishes the pre-login bill payment flow.
                PreLoginPayBillFragment this$027 = (PreLoginPayBillFragment) this.target;
                TimestampedValue it7 = (TimestampedValue) data;
                PreLoginPayBillFragment.Companion companion19 = PreLoginPayBillFragment.Companion;
                Intrinsics.checkNotNullParameter(this$027, "this$0");
                this$027.hideLoader();
                // The loader is hidden in every case, but onFinished runs only while stepIndex
                // equals 1. At any other step the emission has no further effect.
                if (this$027.stepIndex == 1) {
                    this$027.onFinished();
                    return;
                }
                return;
            default:
                // Every caseId without its own branch reaches handleViewState, which casts target
                // to PaymentOptionsFragment.
                handleViewState(data);
                return;
        }
    }

    /**
     * Both fields are final, so an instance stays bound to one screen and one case for its whole
     * life. The argument order is target first, caseId second.
     */
    public SwitchingObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
