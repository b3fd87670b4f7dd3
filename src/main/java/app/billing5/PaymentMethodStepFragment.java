/*
 * Runs the auto-pay enrollment step where the user picks a payment method and a payment date, and
 * enables Next only once both are chosen. onRefresh creates the AutoPayViewModel. It must run
 * before onReset and onViewCreated, because both use viewModel without a null check. onViewCreated
 * binds the two rows, reads the fragment arguments, builds the date options and asks the view
 * model for an auth token; the results come back through the observers that onReset registers.
 * Later selections arrive through setData and onActivityResult, and both end in updateViewState.
 * Views are looked up through findViewCached, whose map is emptied when the view is destroyed.
 */
package app.billing5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;
import app.metrics.codec.UiHelpers;
import app.util2.CommonHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.AutoPayViewModel;
import app.model2.LocalizedStrings;
import app.model.ActionCallback;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import app.billing4.AccountRef;
import app.callbacks2.LabelProvider;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.usage3.ClickDispatcher;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import actions.SwitchingObserver;
import payment.PaymentMethodData;
import payment2.PaymentSheetController;
import app.ui.options.OptionSelectListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Serves as one page of a picker flow: getLabel supplies the step title, getData and setData
 * exchange an AccountRef with the host, and the payment sheet callbacks open the payment method
 * screen.
 */
public final class PaymentMethodStepFragment extends BasePickerFragment implements LabelProvider, ValueHolder, PaymentSheetController.PaymentSheetListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds "", "BANK" or "CARD". onActivityResult sets it from the returned method. When it is
     * empty, refreshLabels picks the row title from selectedPaymentMethod instead.
     */
    public String paymentType = "";
    /**
     * Together with selectedDateOption this gates the Next button: Next is enabled only while both
     * are non-null.
     */
    public PaymentMethodData selectedPaymentMethod;
    public String cardId = "";
    public String paymentDate = "";
    /**
     * Rebuilt in onViewCreated. setData searches this list, so a setData call made before the list
     * is filled finds no match and leaves selectedDateOption null.
     */
    public ArrayList<OptionItem> dateOptions = new ArrayList<>();
    public String authToken = "";
    public ArrayList<PaymentMethodData> paymentMethods = new ArrayList<>();
    public OptionItem selectedDateOption;
    public AutoPayViewModel viewModel;
    public PaymentSheetController bottomSheet;
    public AccountRef paymentData;
    /**
     * Maps a view id, boxed as Integer, to its View. findViewCached fills it, and clearViewCache
     * and onDestroyView empty it so that views from a destroyed hierarchy are not handed out
     * again.
     */
    public LinkedHashMap viewCache128 = new LinkedHashMap();
    public View paymentMethodView;
    public TextView paymentMethodTitle;
    public TextView paymentMethodSubtitle;
    public IconTextView moreIcon;
    public View autoPayDateView;
    public TextView autoPayDateTitle;
    public TextView autoPayDateValue;
    public LifecycleCallbacks listener;

    // Stores the picked payment date and refreshes the step's views.
    public final OptionSelectListener dateOptionListener = new OptionSelectListener() {
        @Override
        public final void onOptionSelected(OptionItem item) {
            PaymentMethodStepFragment fragment = PaymentMethodStepFragment.this;
            fragment.selectedDateOption = item;
            fragment.updateViewState();
        }
    };

    /**
     * Callback whose onAction does nothing, for callers that need an ActionCallback but no
     * reaction.
     */
    public static final class NoOpCallback implements ActionCallback {
        @Override
        public void onAction() {
        }
    }

    /**
     * Retry hook for the no-connection dialog. It replays the failed response's tag through
     * onPaymentTagResult, which refetches only for the payment method tag.
     */
    public static final class PaymentTagCallback implements NoConnectionDialogFragment.RetryListener {
        public final PaymentMethodStepFragment fragment;
        public final ApiResponse response;

        @Override
        public void onRetry() {
            this.fragment.onPaymentTagResult(this.response.tag);
        }

        public PaymentTagCallback(PaymentMethodStepFragment paymentMethodStepFragment, ApiResponse apiResponse) {
            this.fragment = paymentMethodStepFragment;
            this.response = apiResponse;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache128.clear();
    }

    @Override
    public Object getData() {
        return this.paymentData;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public String getLabel() {
        return LocalizedStrings.getString(R.string.Ml_Pymnt_Dtls_Stp1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captures the host's lifecycle callbacks as soon as the fragment is attached, before any
        // view exists.
        this.listener = getLifecycleCallbacks();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return layoutInflater.inflate(R.layout.fragment_enroll_auto_pay_step_one, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache128.clear();
    }

    @Override
    public void onReset() {
        // Subscribes to three view model streams with this fragment as lifecycle owner; each
        // observer receives the fragment and the integer shown. LiveData adds every new observer
        // instance, so running this twice registers each stream twice.
        AutoPayViewModel autoPayViewModel = this.viewModel;
        autoPayViewModel.getPaymentMethods().observe(this, new FragmentObserver(this, 20));
        AutoPayViewModel autoPayViewModel3 = this.viewModel;
        autoPayViewModel3.getPaymentToken().observe(this, new SwitchingObserver(this, 25));
        AutoPayViewModel autoPayViewModel4 = this.viewModel;
        autoPayViewModel4.events.observe(this, new ResultObserver(this, 21));
    }

    @Override
    public void onRefresh() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned while the fragment lives, including across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(AutoPayViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both rows contain children with the same ids (lblTitle, tvSubTitle), so each child is
        // looked up inside its own row rather than from the fragment root.
        View findViewCached = findViewCached(R.id.clPaymentMethod);
        this.paymentMethodView = findViewCached;
        this.paymentMethodTitle = findViewCached != null ? (TextView) findViewCached.findViewById(R.id.lblTitle) : null;
        View view2 = this.paymentMethodView;
        this.paymentMethodSubtitle = view2 != null ? (TextView) view2.findViewById(R.id.tvSubTitle) : null;
        View view3 = this.paymentMethodView;
        this.moreIcon = view3 != null ? (IconTextView) view3.findViewById(R.id.icMore) : null;
        TextView textView = this.paymentMethodSubtitle;
        if (textView != null) {
            Context context = GlobalAccess.Companion.getAppContext();
            textView.setTextColor(ContextCompat.getColor(context, R.color.attachmentColor));
        }
        View findViewCached2 = findViewCached(R.id.clAutoPayDate);
        this.autoPayDateView = findViewCached2;
        this.autoPayDateTitle = findViewCached2 != null ? (TextView) findViewCached2.findViewById(R.id.lblTitle) : null;
        View view4 = this.autoPayDateView;
        this.autoPayDateValue = view4 != null ? (TextView) view4.findViewById(R.id.tvSubTitle) : null;
        TextView textView2 = this.autoPayDateValue;
        if (textView2 != null) {
            Context context2 = GlobalAccess.Companion.getAppContext();
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.attachmentColor));
        }
        View view5 = this.paymentMethodView;
        if (view5 != null) {
            // Each row gets the shared foreground treatment only if it was found in the layout.
            AppUtils.applyPrimaryForeground(view5);
        }
        View view6 = this.autoPayDateView;
        if (view6 != null) {
            AppUtils.applyPrimaryForeground(view6);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("payment method method");
        }
        // Missing arguments fall back to "", which later code reads as "not given". For example,
        // an empty paymentDate selects the first date option.
        String str2 = "";
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString("payment method type") : null;
        this.paymentType = string2 == null ? str2 : string2;
        Bundle arguments3 = getArguments();
        String string3 = arguments3 != null ? arguments3.getString("payment method date") : null;
        this.paymentDate = string3 == null ? str2 : string3;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            arguments4.getString("EXTRA_PAYMENT_CARD_TYPE");
        }
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            arguments5.getString("EXTRA_PAYMENT_CARD_NUMBER");
        }
        Bundle arguments6 = getArguments();
        String string5 = arguments6 != null ? arguments6.getString("EXTRA_PAYMENT_CARD_ID") : null;
        this.cardId = string5 != null ? string5 : str2;
        // The sheet controller exists only when the layout has the card view. Otherwise
        // bottomSheet stays null and onActivityResult skips collapsing it.
        CardView cardView = (CardView) findViewCached(R.id.llChoosePayMethodBottomSheet);
        if (cardView != null) {
            this.bottomSheet = new PaymentSheetController(cardView);
        }
        SCMButton sCMButton = (SCMButton) findViewCached(R.id.btnNext);
        if (sCMButton != null) {
            boolean z = false;
            // Runs before the arguments and options below are applied, so on a fresh screen Next
            // starts disabled unless setData already supplied both values.
            if (this.selectedPaymentMethod != null && this.selectedDateOption != null) {
                z = true;
            }
            sCMButton.setEnabled(z);
        }
        SCMButton sCMButton2 = (SCMButton) findViewCached(R.id.btnNext);
        if (sCMButton2 != null) {
            sCMButton2.setOnClickListener(new ChooserClickListener(this, 0));
        }
        SCMButton cancelButton = (SCMButton) findViewCached(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DatePickerClickListener(this, 0));
        }
        CommonHelper.Utils utils = CommonHelper.Utils;
        // With the flag on, both the row and its subtitle get click handlers, and updateViewState
        // decides which one is clickable. With the flag off, the payment method row is hidden.
        if (utils.isFeatureEnabled("Billing.AutoPay.AddPaymentButton.EditOnly")) {
            View view7 = this.paymentMethodView;
            if (view7 != null) {
                view7.setOnClickListener(new ClickDispatcher(this, 12));
            }
            TextView textView3 = this.paymentMethodSubtitle;
            if (textView3 != null) {
                textView3.setOnClickListener(new ChooserClickListener(this, 1));
            }
        } else {
            // This call has no null check, so the view must already be in the
            // layout.
            findViewCached(R.id.clPaymentMethod).setVisibility(View.GONE);
            View view8 = this.paymentMethodView;
            if (view8 != null) {
                view8.setVisibility(View.GONE);
            }
        }
        View view9 = this.autoPayDateView;
        if (view9 != null) {
            view9.setOnClickListener(new DatePickerClickListener(this, 1));
        }
        // Clearing first keeps a recreated view from doubling the option list.
        this.dateOptions.clear();
        this.dateOptions.addAll(utils.buildReminderDayOptions());
        // Expects buildReminderDayOptions to return at least one option; on an empty list get(0)
        // throws IndexOutOfBoundsException.
        this.selectedDateOption = this.dateOptions.get(0);
        TextView textView4 = this.autoPayDateValue;
        if (textView4 != null) {
            OptionItem optionItem = this.selectedDateOption;
            textView4.setText(optionItem != null ? optionItem.getTitle() : null);
        }
        // A date passed in the arguments must equal an option id exactly. If no id matches,
        // selectedDateOption becomes null, which keeps Next disabled until the user picks a date.
        if (this.paymentDate.length() > 0) {
            OptionItem match = null;
            for (OptionItem option : this.dateOptions) {
                if (Objects.equals(option.getId(), this.paymentDate)) {
                    match = option;
                    break;
                }
            }
            this.selectedDateOption = match;
        } else {
            this.selectedDateOption = this.dateOptions.get(0);
        }
        // The loader is shown before the token request; the response arrives through the
        // getPaymentToken observer registered in onReset.
        showLoader();
        AutoPayViewModel autoPayViewModel = this.viewModel;
        autoPayViewModel.fetchAuthToken(this.authToken);
    }

    /**
     * Chooses the row title. An explicit paymentType wins: "BANK" gives the bank account text, any
     * other non-empty value gives the card text. With an empty type, a selected method with
     * details is titled by getHasLinkedToken (linked means bank). No selection, or one without
     * details, gives the generic payment methods title.
     */
    public final void refreshLabels() {
        SCMButton sCMButton = (SCMButton) findViewCached(R.id.btnNext);
        if (sCMButton != null) {
            sCMButton.setMLKey(R.string.ML_UserRegistration_Btn_Next);
        }
        if (!"".equals(this.paymentType)) {
            if ("BANK".equals(this.paymentType)) {
                TextView textView2 = this.paymentMethodTitle;
                if (textView2 != null) {
                    textView2.setText(LocalizedStrings.getString(R.string.ML_RecurringBill_Span_BankAccTxt));
                }
            } else {
                TextView textView3 = this.paymentMethodTitle;
                if (textView3 != null) {
                    textView3.setText(LocalizedStrings.getString(R.string.ml_account_lbl_card));
                }
            }
        } else {
            PaymentMethodData selected = this.selectedPaymentMethod;
            if (selected != null && selected.hasDetails()) {
                boolean z = false;
                PaymentMethodData paymentMethodData = this.selectedPaymentMethod;
                if (paymentMethodData != null && paymentMethodData.getHasLinkedToken()) {
                    z = true;
                }
                if (z) {
                    TextView textView4 = this.paymentMethodTitle;
                    if (textView4 != null) {
                        textView4.setText(LocalizedStrings.getString(R.string.ML_RecurringBill_Span_BankAccTxt));
                    }
                } else {
                    TextView textView5 = this.paymentMethodTitle;
                    if (textView5 != null) {
                        textView5.setText(LocalizedStrings.getString(R.string.ml_account_lbl_card));
                    }
                }
            } else {
                TextView textView6 = this.paymentMethodTitle;
                if (textView6 != null) {
                    textView6.setText(LocalizedStrings.getString(R.string.ML_ACCOUNT_Txt_PaymentMethods));
                }
            }
        }
        TextView textView7 = this.autoPayDateTitle;
        if (textView7 != null) {
            textView7.setText(LocalizedStrings.getString(R.string.ML_Billing_lbl_PayDate));
        }
        updateViewState();
    }

    /**
     * Renders the current selection into both rows and recomputes the Next gate. The
     * dateOptionListener, setData and refreshLabels all end here.
     */
    public final void updateViewState() {
        PaymentMethodData selected = this.selectedPaymentMethod;
        String str = selected != null ? selected.getCreditCardType() : null;
        // A credit card type that is exactly "" skips the payment row update entirely. No
        // selection gives null here, which does not equal "", so the row is still refreshed.
        if (!Objects.equals(str, "")) {
            PaymentMethodData paymentMethodData = this.selectedPaymentMethod;
            // When a bank branch number is present, it is shown as the subtitle, the more icon is
            // removed and the whole row becomes the tap target.
            if (AppUtils.hasValue(paymentMethodData != null ? paymentMethodData.getBankBranchNumber() : null)) {
                PaymentMethodData paymentMethodData2 = this.selectedPaymentMethod;
                if (paymentMethodData2 != null) {
                    String bankBranchNumber = paymentMethodData2.getBankBranchNumber();
                    // Collapse runs of whitespace into single spaces.
                    Pattern compile = Pattern.compile("\\s+");
                    // For example, "12  34\n5" becomes "12 34 5". The cleaned value is written
                    // back into the PaymentMethodData, so it stays that way for later renders.
                    String replaceAll = compile.matcher(bankBranchNumber).replaceAll(" ");
                    paymentMethodData2.setBankBranchNumber(replaceAll);
                }
                TextView textView = this.paymentMethodSubtitle;
                if (textView != null) {
                    PaymentMethodData paymentMethodData3 = this.selectedPaymentMethod;
                    textView.setText(paymentMethodData3 != null ? paymentMethodData3.getBankBranchNumber() : null);
                }
                IconTextView iconTextView = this.moreIcon;
                if (iconTextView != null) {
                    AppUtils.setGone(iconTextView);
                }
                View view = this.paymentMethodView;
                if (view != null) {
                    view.setClickable(true);
                }
                TextView textView2 = this.paymentMethodSubtitle;
                if (textView2 != null) {
                    textView2.setClickable(false);
                }
            } else {
                // When there is no number to show, the subtitle becomes an underlined "add payment
                // method" prompt in the theme color. It takes the taps and the row does not, and
                // the icon keeps its space but is invisible.
                TextView textView3 = this.paymentMethodSubtitle;
                if (textView3 != null) {
                    textView3.setText(LocalizedStrings.getString(R.string.ml_add_payment_method));
                }
                TextView textView4 = this.paymentMethodSubtitle;
                if (textView4 != null) {
                    SpannableString spannableString = new SpannableString(textView4.getText().toString());
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    UiHelpers.setUnderlineSpan(textView4, spannableString, underlineSpan, 0, 0);
                    textView4.setText(spannableString);
                }
                TextView textView5 = this.paymentMethodSubtitle;
                if (textView5 != null) {
                    Context context = GlobalAccess.Companion.getAppContext();
                    textView5.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color));
                }
                IconTextView iconTextView2 = this.moreIcon;
                if (iconTextView2 != null) {
                    AppUtils.setInvisible(iconTextView2);
                }
                View view2 = this.paymentMethodView;
                if (view2 != null) {
                    view2.setClickable(false);
                }
                TextView textView6 = this.paymentMethodSubtitle;
                if (textView6 != null) {
                    textView6.setClickable(true);
                }
            }
        }
        OptionItem optionItem = this.selectedDateOption;
        // A date option with a title shows that title. Otherwise only a hint is set, and any text
        // already in the view stays.
        if (AppUtils.hasValue(optionItem != null ? optionItem.getTitle() : null)) {
            TextView textView7 = this.autoPayDateValue;
            if (textView7 != null) {
                OptionItem optionItem2 = this.selectedDateOption;
                textView7.setText(optionItem2 != null ? optionItem2.getTitle() : null);
            }
        } else {
            TextView textView8 = this.autoPayDateValue;
            if (textView8 != null) {
                textView8.setHint(LocalizedStrings.getString(R.string.ML_Select_Payment_date));
            }
        }
        SCMButton sCMButton = (SCMButton) findViewCached(R.id.btnNext);
        if (sCMButton != null) {
            boolean z = false;
            if (this.selectedPaymentMethod != null && this.selectedDateOption != null) {
                z = true;
            }
            sCMButton.setEnabled(z);
        }
    }

    @Override
    public void setData(Object obj) {
        // Casting fails with ClassCastException for a non-null object that is not an AccountRef. A
        // null argument clears the selected method.
        AccountRef accountRef = (AccountRef) obj;
        this.paymentData = accountRef;
        this.selectedPaymentMethod = accountRef != null ? accountRef.account : null;
        // The nickname is matched against option ids ignoring case, so "abc" selects an option
        // whose id is "ABC". If nothing matches, the date selection becomes null. If there is no
        // nickname, the previous date is kept.
        if (AppUtils.hasValue(accountRef != null ? accountRef.nickname : null)) {
            OptionItem match = null;
            for (OptionItem optionItem : this.dateOptions) {
                if (StringsKt.equals(optionItem.getId(), accountRef.nickname, true)) {
                    match = optionItem;
                    break;
                }
            }
            this.selectedDateOption = match;
        }
        updateViewState();
    }

    public final void onPaymentTagResult(String str) {
        // Any other tag is ignored, so only the payment method tag leads to a new loader and token
        // request.
        if ("GET_PAYMENT_METHOD_TAG".equals(str)) {
            showLoader();
            AutoPayViewModel autoPayViewModel = this.viewModel;
            autoPayViewModel.fetchAuthToken(this.authToken);
        }
    }

    @Override
    public void onSheetDismissed() {
        PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
        FragmentActivity requireActivity = requireActivity();
        // Opens the payment method screen with request code 1001, which onActivityResult checks.
        // The argument values are passed as they are.
        startActivityForResult(companion.createIntent(requireActivity, companion.createArguments((PaymentMethodData) null, 0, 2, 1, 0, true, 26)), 1001);
    }

    @Override
    public void onCloseRequested() {
        PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
        FragmentActivity requireActivity = requireActivity();
        // Uses the same request code as onSheetDismissed, so both paths return through the same
        // branch in onActivityResult; only the creation arguments differ.
        startActivityForResult(companion.createIntent(requireActivity, companion.createArguments((PaymentMethodData) null, 0, 2, 1, 1, false, 154)), 1001);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The sheet is collapsed for every result, including cancelled ones and other request
        // codes.
        PaymentSheetController paymentSheetController = this.bottomSheet;
        if (paymentSheetController != null) {
            paymentSheetController.collapse();
        }
        // Only a successful 1001 result changes the selection. The type becomes "BANK" when the
        // method has a linked token and "CARD" otherwise, so a null method also yields "CARD".
        if (i == 1001 && i2 == Activity.RESULT_OK) {
            PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
            this.selectedPaymentMethod = companion.getPaymentMethod(intent);
            boolean z = false;
            PaymentMethodData paymentMethodData = this.selectedPaymentMethod;
            this.paymentType = (paymentMethodData != null && paymentMethodData.getHasLinkedToken()) ? "BANK" : "CARD";
            // refreshLabels already ends in updateViewState, so the labels and the Next gate are
            // recomputed from the new selection.
            refreshLabels();
            SCMButton sCMButton = (SCMButton) findViewCached(R.id.btnNext);
            if (sCMButton != null) {
                if (this.selectedPaymentMethod != null && this.selectedDateOption != null) {
                    z = true;
                }
                sCMButton.setEnabled(z);
            }
        }
    }

    /**
     * Returns the cached view for the id if there is one. Otherwise it searches the current root.
     * Before onCreateView or after the view is destroyed, getView is null and the method returns
     * null without caching. Ids that are not found are not cached either, so they are searched
     * again on the next call.
     */
    public final View findViewCached(int i) {
        View view = (View) this.viewCache128.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        if (view == null) {
            return null;
        }
        this.viewCache128.put(Integer.valueOf(i), view);
        return view;
    }
}
