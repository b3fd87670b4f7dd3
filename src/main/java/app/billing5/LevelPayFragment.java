/*
 * Screen for viewing, enrolling in and leaving level pay. onRefresh creates the view model,
 * onReset registers observers on its live data, and onViewCreated starts the average-bill and
 * enroll requests, fills in the explanatory and account text, and wires the buttons. Every
 * view-model call is skipped while viewModel is null, so these steps only act after onRefresh has
 * run. The bottom sheet's confirm and dismiss callbacks, and a retried LEVEL_PAY_UN_ENROLL action,
 * all unenroll selectedId. Views are looked up through a per-view cache that is emptied when the
 * view is destroyed.
 */
package app.billing5;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.ChartConfig;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import app.model2.AppUtils;
import billing2.LevelPayViewModel;
import viewmodel.BaseViewModel;
import app.metrics.codec.UiHelpers;
import app.usage3.ClickDispatcher;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class LevelPayFragment extends BasePickerFragment
        implements LevelPayBottomSheet.PrimaryActionListener, LevelPayBottomSheet.SecondaryActionListener, LevelPayBottomSheet.DismissListener {
    /**
     * Empty holder with no members.
     */
    public static final Companion Companion = new Companion();
    public LevelPayBottomSheet dialogHelper;
    public LevelPayViewModel viewModel;
    public TextView fullText;
    public TextView amountText;
    /**
     * Shown after the rupee symbol in tvLevelPayAmount when the view is created; it starts as "0".
     */
    public String amount;
    public ArrayList<ChartConfig> items;
    /**
     * Must be set before onConfirm, onDismiss or an unenroll retry, because each passes it through
     * Objects.requireNonNull and so throws NullPointerException while it is null.
     */
    public Integer selectedId;
    /**
     * Maps view ids to views of the current hierarchy only, which is why it is cleared in
     * onDestroyView and clearViewCache; stale entries would point at detached views.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public LevelPayFragment() {
        this.amount = "0";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_level_pay, container, false);
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same LevelPayViewModel instance
        // for as long as the fragment's view-model store lives.
        this.viewModel = new ViewModelProvider(this).get(LevelPayViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests are issued one after the other, each preceded by hideLoader, and their
        // results arrive through the observers registered in onReset.
        hideLoader();
        LevelPayViewModel levelPayViewModel = this.viewModel;
        if (levelPayViewModel != null) {
            levelPayViewModel.fetchAverageBill();
        }
        hideLoader();
        LevelPayViewModel levelPayViewModel2 = this.viewModel;
        if (levelPayViewModel2 != null) {
            levelPayViewModel2.enrollLevelPay();
        }
        CommonHelper.Utils helper = CommonHelper.Companion;
        String g10 = helper.getLabelText(R.string.Billing_LevelPay_Business);
        String g11 = helper.getLabelText(R.string.Billing_LevelPay_Plan);
        String g12 = helper.getLabelText(R.string.Billing_LevelPay_MonthlyPlan);
        // Business and plan lines are separated by a single newline, every later section by a
        // blank line, and the two electricity lines are prefixed with bullets.
        String full = g10 + "\n" + g11 + "\n\n" + g12 + "\n\n" + helper.getLabelText(R.string.Billing_LevelPay_Payment) + "\n\n" + helper.getLabelText(R.string.Billing_LevelPay_EqualMeter) + "\n\n" + helper.getLabelText(R.string.Billing_LevelPay_Periodically) + "\n\n" + helper.getLabelText(R.string.Billing_LevelPay_settlingup) + "\n\n" + ("• " + helper.getLabelText(R.string.Billing_LevelPay_Electricity)) + "\n\n" + ("• " + helper.getLabelText(R.string.Billing_LevelPay_ElectricityDiff)) + "\n\n" + helper.getLabelText(R.string.Billing_LevelPay_no_service_charge);
        TextView textView = this.fullText = (TextView) view.findViewById(R.id.tvLevelPayTextFull);
        // fullText is looked up here, so the text is set even on a first call.
        if (!(textView == null)) {
            textView.setText(full);
        }
        View view12 = getView();
        SCMTextView levelPayText = view12 == null ? null : (SCMTextView) view12.findViewById(R.id.tvLevelPayText);
        View view22 = getView();
        this.fullText = view22 == null ? null : (TextView) view22.findViewById(R.id.tvLevelPayTextFull);
        View view3 = getView();
        this.amountText = view3 == null ? null : (TextView) view3.findViewById(R.id.tvShowMyEppAmount);
        String showAmountText = getMlString(R.string.ML_Show_LevelPay_Amount);
        TextView amountTextView = this.amountText;
        // Throws NullPointerException if the layout has no tvShowMyEppAmount view.
        Objects.requireNonNull(amountTextView);
        // The whole string is passed as both the text and the linked part, so the entire label is
        // clickable and opens the actual-bill flow through ActualBillClickListener.
        helper.linkSpanText(amountTextView, showAmountText, showAmountText, new ActualBillClickListener(this));
        UtilityAccount account = helper.getCurrentUserData();
        // Customer type "1" gives the Home label; any other type, or no current account, gives
        // Work.
        String string = helper.getString("1".equals(account != null ? account.getCustomerType() : null) ? R.string.ML_Home : R.string.ML_Work);
        SCMTextView accountLabel = (SCMTextView) this.findCachedView(R.id.accountAddressAndAccountNumber);
        StringBuilder addressBuilder = new StringBuilder().append(string).append(" - ");
        UtilityAccount currentUserData = helper.getCurrentUserData();
        // With no current account, StringBuilder.append(Object) writes the text "null" after the
        // dash; the same holds for the account number below.
        addressBuilder.append(currentUserData == null ? null : currentUserData.getAddressDetails());
        accountLabel.setText(addressBuilder.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(helper.getString(R.string.ML_Account));
        sb2.append(": ");
        UtilityAccount currentUserData2 = helper.getCurrentUserData();
        sb2.append(currentUserData2 == null ? null : currentUserData2.getUtilityAccountNumber());
        String accountText = sb2.toString();
        ((SCMTextView) this.findCachedView(R.id.accountNumber)).setText(accountText);
        // Unlike the other cached lookups here, this one is null-checked before use; the casts
        // above and below dereference their result directly, so those ids must exist in the
        // layout.
        SCMTextView scmTextView = (SCMTextView) this.findCachedView(R.id.tvLevelPayAmount);
        if (!(scmTextView == null)) {
            // Example: with amount still "0", the label reads the rupee symbol followed by 0.
            UiHelpers.appendToSCMTextView(new StringBuilder().append(helper.getRupeeSymbol()), this.amount, scmTextView);
        }
        View findCachedUI = this.findCachedView(R.id.btnUnEnroll);
        ((SCMButton) findCachedUI).setTextColor(Color.parseColor(ThemeUtils.Companion.getButtonColor()));
        View findCachedUI2 = this.findCachedView(R.id.btnEnroll);
        ((SCMButton) findCachedUI2).setOnClickListener(new LevelPayClickListener(this, 0));
        View findCachedUI3 = this.findCachedView(R.id.btnUnEnroll);
        ((SCMButton) findCachedUI3).setOnClickListener(new ClickDispatcher(this, 16));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Only the title is supplied; the remaining header options take their defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, AppUtils.getResourceText(R.string.ML_LevelPlay_Heading), null, null, false, 14, null);
    }

    // Registers the observers for the view model's live data.
    @Override
    @SuppressLint("SetTextI18n")
    public final void onReset() {
        LevelPayViewModel levelPayViewModel = this.viewModel;
        if (levelPayViewModel != null) {
            LiveData levelPayResult = levelPayViewModel.getLevelPayResult();
            if (levelPayResult != null) {
                // The observer classes are reused with index 0 or 1 to pick their handling. Each
                // call creates new observer objects, so every call to onReset registers another
                // full set on the same live data.
                levelPayResult.observe(this, new PayAmountObserver(this, 0));
            }
        }
        LevelPayViewModel levelPayViewModel2 = this.viewModel;
        if (levelPayViewModel2 != null) {
            LiveData enrollData = levelPayViewModel2.getEnrollLevelPayData();
            if (enrollData != null) {
                enrollData.observe(this, new LevelPayObserver(this, 0));
            }
        }
        LevelPayViewModel levelPayViewModel3 = this.viewModel;
        if (levelPayViewModel3 != null) {
            LiveData levelPayStatus = levelPayViewModel3.getLevelPayStatus();
            if (levelPayStatus != null) {
                levelPayStatus.observe(this, new EnrollObserver(this, 0));
            }
        }
        LevelPayViewModel levelPayViewModel4 = this.viewModel;
        if (levelPayViewModel4 != null) {
            LiveData levelPayData = levelPayViewModel4.getLevelPayData();
            if (levelPayData != null) {
                levelPayData.observe(this, new PayAmountObserver(this, 1));
            }
        }
        LevelPayViewModel levelPayViewModel5 = this.viewModel;
        if (levelPayViewModel5 != null) {
            LiveData levelPayActualBill = levelPayViewModel5.getLevelPayActualBills();
            if (levelPayActualBill != null) {
                levelPayActualBill.observe(this, new LevelPayObserver(this, 1));
            }
        }
        // This is the base view model's shared live data, handled by EnrollObserver with index 1.
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            LiveData liveData = baseViewModel.liveData;
            if (liveData != null) {
                liveData.observe(this, new EnrollObserver(this, 1));
            }
        }
    }

    @Override
    public final void onConfirm() {
        // Confirming the bottom sheet's primary action unenrolls the plan for selectedId.
        hideLoader();
        LevelPayViewModel levelPayViewModel = this.viewModel;
        if (levelPayViewModel != null) {
            Integer num = this.selectedId;
            Objects.requireNonNull(num);
            levelPayViewModel.unenrollLevelPay(num);
        }
    }

    @Override
    public final void onSecondaryAction() {
        ScmAlertDialog.Companion scmAlertDialog = ScmAlertDialog.Companion;
        // The secondary action only shows the terms-and-conditions message and sends no request.
        String string = getMlString(R.string.ML_Billing_Recurring_Msg_TandC);
        FragmentActivity requireActivity = requireActivity();
        ScmAlertDialog.Companion.show$default(scmAlertDialog, string, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
    }

    @Override
    public final void onDismiss() {
        // Dismissing the bottom sheet sends the same unenroll request as confirming it.
        hideLoader();
        LevelPayViewModel levelPayViewModel = this.viewModel;
        if (levelPayViewModel != null) {
            Integer num = this.selectedId;
            Objects.requireNonNull(num);
            levelPayViewModel.unenrollLevelPay(num);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Checks the cache first; on a miss it searches the fragment's root view and caches only
     * non-null results. It returns null when there is no view yet or the id is absent, and a later
     * call retries the lookup.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(id);
        if (view == null) {
            View view2 = this.getView();
            view = null;
            if (view2 != null && (view = view2.findViewById(id)) != null) {
                linkedHashMap.put(id, view);
            }
        }
        return view;
    }

    /**
     * Maps the three action strings to the average-bill, enroll and unenroll requests, and is what
     * LevelPayCallback calls on retry. A null or unrecognised action does nothing, as does any
     * action while viewModel is null.
     */
    public final void handleLevelPayAction(String action) {
        if (action != null) {
            switch (action) {
                case "LEVEL_PAY":
                    hideLoader();
                    LevelPayViewModel levelPayViewModel = this.viewModel;
                    if (levelPayViewModel == null) {
                        return;
                    }
                    levelPayViewModel.fetchAverageBill();
                    return;
                case "LEVEL_PAY_ENROLL":
                    hideLoader();
                    LevelPayViewModel levelPayViewModel2 = this.viewModel;
                    if (levelPayViewModel2 == null) {
                        return;
                    }
                    levelPayViewModel2.enrollLevelPay();
                    return;
                case "LEVEL_PAY_UN_ENROLL":
                    hideLoader();
                    LevelPayViewModel levelPayViewModel3 = this.viewModel;
                    if (levelPayViewModel3 == null) {
                        return;
                    }
                    Integer num = this.selectedId;
                    Objects.requireNonNull(num);
                    levelPayViewModel3.unenrollLevelPay(num);
                    return;
                default:
                    return;
            }
        }
    }

    public static final class Companion {}
}
