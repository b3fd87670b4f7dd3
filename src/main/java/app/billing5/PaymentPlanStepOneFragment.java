/*
 * Runs the first step of setting up a payment plan: a read-only amount, a start date, a plan
 * length and a payment frequency, each wrapped in an InputItem bound to a view from the inflated
 * layout. onViewCreated builds the four InputItems and attaches the date, duration and frequency
 * listeners made in the constructor. FrequencySelectListener and DurationSelectListener write
 * selectedFrequency or selectedDuration and call updateFields, which redraws every field from
 * fragment state. onRefresh must create the view model before onReset subscribes to its schedule,
 * unpaid-bill and error streams. Views are found through an id-keyed cache that is emptied when
 * the view is destroyed.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.PaymentPlanViewModel;
import app.billing4.CustomerAccount2;
import app.billing4.PaymentItemList;
import app.billing4.PaymentPlanResponse;
import app.callbacks2.LabelProvider;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.collections.ListUtils;
import app.currency.CurrencySymbols;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.metrics.codec.ResourceUtils;
import app.ui.options.OptionSelectListener;
import app.ui2.TextDrawable;
import app.usage3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ThemeUtils;
import app.validation2.PhoneNumberValidator;
import viewmodel.BaseViewModel;
import actions.SwitchingObserver;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

public final class PaymentPlanStepOneFragment extends BasePickerFragment implements LabelProvider, ValueHolder {

    /**
     * Plan payload passed in and out through the ValueHolder getData/setData pair.
     */
    public PaymentPlanResponse planData;
    /**
     * Account whose annualBillingAmount fills the amount field; while it is null, updateFields
     * blanks that field.
     */
    public CustomerAccount2 planDetails;

    /**
     * Each of the four InputItems is assigned in onViewCreated; before that, updateFields throws
     * when it reaches one of them.
     */
    public InputItem amountField;
    public InputItem startDateField;
    public InputItem frequencyField;
    public InputItem durationField;

    /**
     * Current picks; null means nothing chosen, and updateFields then shows an empty string.
     */
    public OptionItemImpl selectedDuration;
    public OptionItemImpl selectedFrequency;

    public LifecycleCallbacks navigator;
    /**
     * Chosen start date; updateFields writes the date field only while this is non-null.
     */
    public Date startDate;
    public PaymentItemList planResult;

    /**
     * Created by onRefresh and needed by every subscription in onReset.
     */
    public PaymentPlanViewModel viewModel;

    /**
     * Option lists built per fragment from the shared static options: monthOptions holds 3, 6 and
     * 12 months, and durationOptions adds 18 and 24.
     */
    public final ArrayList<OptionItemImpl> monthOptions;
    public final ArrayList<OptionItemImpl> durationOptions;
    public final ArrayList<OptionItemImpl> frequencyOptions;
    /**
     * Maps view ids, autoboxed to Integer keys, to views already found, so repeated lookups skip
     * findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public PaymentPlanStepOneFragment() {
        // The static option constants are set up when the class loads, so they exist before any
        // instance builds these lists, and every list holds those same shared instances.
        ArrayList<OptionItemImpl> monthOptions = ListUtils.arrayListOf(new OptionItemImpl[]{threeMonths, sixMonths, twelveMonths});
        this.monthOptions = monthOptions;

        ArrayList<OptionItemImpl> durationOptions = ListUtils.arrayListOf(new OptionItemImpl[]{threeMonths, sixMonths, twelveMonths, eighteenMonths, twentyFourMonths});
        this.durationOptions = durationOptions;

        ArrayList<OptionItemImpl> frequencyOptions = ListUtils.arrayListOf(new OptionItemImpl[]{weekly, fortnightly, monthly});
        this.frequencyOptions = frequencyOptions;

        // The three field listeners are made once per fragment and handed to the InputItems in
        // onViewCreated; they fill the final fields declared near the end of the class.
        this.startDateListener = new PaymentPlanClickListener(this, 0);
        this.durationListener = new PlanOptionClickListener(this, 0);
        this.frequencyListener = new ClickDispatcher(this, 13);

    }

    @Override
    public String getLabel() {
        // Fixed step title returned through LabelProvider.
        return "Set up your payment plan";
    }

    @Override
    public Object getData() {
        return this.planData;
    }

    @Override
    public void setData(Object data) {
        // Casts without a check, so any non-null object that is not a PaymentPlanResponse throws
        // ClassCastException.
        this.planData = (PaymentPlanResponse) data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Amount Field Initialization
        Context context = ((ExSCMEditText) this.findCachedViewById(R.id.etAmountToPaid)).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "etAmountToPaid.context");
        ExSCMEditText asView = (ExSCMEditText) this.findCachedViewById(R.id.etAmountToPaid);
        Intrinsics.checkNotNullExpressionValue(asView, "etAmountToPaid");
        // The context and the view both come from the etAmountToPaid lookup; if the view were
        // missing, the getContext call above would already have thrown.
        InputItem inputAsRequired = new InputItem(context, asView);
        inputAsRequired.setInputType(1, 1);
        inputAsRequired.inputLayout.setHint("Amount to be paid");
        inputAsRequired.inputLayout.setHint("Enter amount");
        inputAsRequired.addValidator(new PhoneNumberValidator("Please enter amount you currently owe", 2));
        // Disabled so the user cannot type here; its text is set only by updateFields from
        // planDetails.
        inputAsRequired.inputLayout.setEnabled(false);
        this.amountField = inputAsRequired;

        // Start Date Field Initialization
        Context context2 = ((ExSCMTextView) this.findCachedViewById(R.id.etStartDate)).getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "etStartDate.context");
        ExSCMTextView asView2 = (ExSCMTextView) this.findCachedViewById(R.id.etStartDate);
        Intrinsics.checkNotNullExpressionValue(asView2, "etStartDate");
        InputItem inputAsRequired2 = new InputItem(context2, asView2);
        // Taps on the date field go to startDateListener.
        inputAsRequired2.setClickAction(this.startDateListener);

        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        String calendarLabel = themeUtils.getIconText(R.string.scm_calendar);
        // The calendar end icon is tinted with the theme colour parsed from its string;
        // Color.parseColor throws IllegalArgumentException if that string is not a valid colour.
        int parseColor = Color.parseColor(themeUtils.getThemeColor());
        int defaultTextSize = TextDrawable.defaultTextSize;
        InputItem.Companion.withEndIcon(inputAsRequired2, calendarLabel, null, parseColor, defaultTextSize);
        inputAsRequired2.inputLayout.setHint("Plan start date");
        inputAsRequired2.inputLayout.setHint("Select Date");
        inputAsRequired2.addValidator(new PhoneNumberValidator("Please select plan start date", 2));
        this.startDateField = inputAsRequired2;

        // Duration Field Initialization
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ExSCMTextView asView3 = (ExSCMTextView) this.findCachedViewById(R.id.etPlanDuration);
        Intrinsics.checkNotNullExpressionValue(asView3, "etPlanDuration");
        // The duration and frequency fields take the activity as their context, while the first
        // two use their own view's context.
        InputItem inputAsRequired3 = new InputItem(requireActivity, asView3);
        inputAsRequired3.setInputType(1, 1);
        // Taps on the duration field go to durationListener.
        inputAsRequired3.setClickAction(this.durationListener);

        String icon = themeUtils.getDropdownIcon();
        Context context3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
        int textColorPrimary = ResourceUtils.getTextColorPrimary(context3);
        // Drop-down icon drawn in the primary text colour at the small text size, the same as for
        // the frequency field below.
        InputItem.Companion.withEndIcon(inputAsRequired3, icon, null, textColorPrimary, TextDrawable.smallTextSize);
        inputAsRequired3.inputLayout.setHint("Length of plan");
        inputAsRequired3.inputLayout.setHint("Select Plan");
        inputAsRequired3.addValidator(new PhoneNumberValidator("Please select plan", 2));
        this.durationField = inputAsRequired3;

        // Frequency Field Initialization
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        ExSCMTextView asView4 = (ExSCMTextView) this.findCachedViewById(R.id.etFrequency);
        Intrinsics.checkNotNullExpressionValue(asView4, "etFrequency");
        InputItem inputAsRequired4 = new InputItem(requireActivity2, asView4);
        inputAsRequired4.setInputType(1, 1);
        // Taps on the frequency field go to frequencyListener.
        inputAsRequired4.setClickAction(this.frequencyListener);

        String icon2 = themeUtils.getDropdownIcon();
        Context context4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
        int textColorPrimary2 = ResourceUtils.getTextColorPrimary(context4);
        InputItem.Companion.withEndIcon(inputAsRequired4, icon2, null, textColorPrimary2, TextDrawable.smallTextSize);
        inputAsRequired4.inputLayout.setHint("Frequency");
        inputAsRequired4.inputLayout.setHint("Select Frequency");
        inputAsRequired4.addValidator(new PhoneNumberValidator("Please select frequency", 2));
        this.frequencyField = inputAsRequired4;

        // Setting Button Texts and Listeners
        SCMButton nextButton = (SCMButton) this.findCachedViewById(R.id.btnNext);
        // Buttons are null-checked because findCachedViewById returns null when the layout lacks
        // the id; the four fields above have no such check.
        if (nextButton != null) {
            nextButton.setText("View your plan");
        }

        SCMButton btnCancel = (SCMButton) this.findCachedViewById(R.id.btnCancel);
        if (btnCancel != null) {
            // Cancel is hidden here but still gets a click listener below.
            AppUtils.setGone(btnCancel);
        }

        TextView btnNext = (SCMButton) this.findCachedViewById(R.id.btnNext);
        if (btnNext != null) {
            // PaymentPlanClickListener and PlanOptionClickListener are reused for the buttons with
            // a different second argument from the field listeners made in the constructor.
            btnNext.setOnClickListener(new PaymentPlanClickListener(this, 1));
        }

        TextView btnCancel2 = (SCMButton) this.findCachedViewById(R.id.btnCancel);
        if (btnCancel2 != null) {
            btnCancel2.setOnClickListener(new PlanOptionClickListener(this, 1));
        }
    }

    @Override
    public void onReset() {
        // Each subscription needs viewModel from onRefresh; if it is still null, the Kotlin helper
        // throws UninitializedPropertyAccessException, so the throw null is never reached.
        PaymentPlanViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observers are tied to the fragment's own lifecycle, so LiveData stops calling them once
        // it is destroyed.
        viewModel2.generateBillScheduleResult.observe(this, new FragmentObserver(this, 21));

        PaymentPlanViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel3.unpaidBillData.observe(this, new SwitchingObserver(this, 26));

        // viewModel is read through its BaseViewModel supertype, from which errorData can be
        // reached.
        BaseViewModel viewModel4 = this.viewModel;
        if (viewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel4.errorData.observe(this, new ResultObserver(this, 22));
    }

    @Override
    public void onRefresh() {
        // A provider scoped to this fragment returns the same PaymentPlanViewModel for as long as
        // the fragment's store lives, including across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PaymentPlanViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // navigator stays null until the fragment is attached and super.onAttach has run.
        this.navigator = getLifecycleCallbacks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_enroll_payment_plan_step_one, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views that belong to the destroyed hierarchy so that a recreated view never
        // reuses them.
        this.viewCache.clear();
    }

    /**
     * Returns a cached view, or else looks it up in the current root and caches it. It returns
     * null when there is no root yet or the id is absent, and such misses are not cached, so a
     * later call tries again.
     */
    public final View findCachedViewById(int id) {
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }

        View getView = this.getView();
        if (getView != null) {
            View view2 = getView.findViewById(id);
            if (null != view2) {
                this.viewCache.put(id, view2);
                return view2;
            }
        }

        return null;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Supplies no toolbar configuration for this step.
        return null;
    }

    /**
     * Rewrites all four fields from fragment state and must run after onViewCreated has created
     * the InputItems, or it throws UninitializedPropertyAccessException.
     */
    public void updateFields() {
        String data;
        String data2;

        if (this.planDetails != null) {
            InputItem inputAsRequired = this.amountField;
            if (inputAsRequired == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icvAmountToPaid");
                throw null;
            }
            StringBuilder sb = new StringBuilder();
            // If the app symbol lacks the U+20B9 character, that character alone is used;
            // otherwise the symbol is fetched again and used as is. For example, a symbol of "$"
            // with an amount of 1200 shows U+20B9 followed by 1200.
            String currencySymbol = CurrencySymbols.getSymbol();
            if (!StringsKt.contains(currencySymbol, "\u20b9", false)) {
                currencySymbol = "\u20b9";
            } else {
                currencySymbol = CurrencySymbols.getSymbol();
                Intrinsics.checkNotNull(currencySymbol);
            }
            sb.append(currencySymbol);
            CustomerAccount2 customerAccount = this.planDetails;
            sb.append(customerAccount != null ? customerAccount.annualBillingAmount : null);
            inputAsRequired.setText(sb.toString());
        } else {
            InputItem inputAsRequired2 = this.amountField;
            if (inputAsRequired2 != null) {
                inputAsRequired2.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("icvAmountToPaid");
                throw null;
            }
        }

        InputItem inputAsRequired3 = this.frequencyField;
        if (inputAsRequired3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icvFrequency");
            throw null;
        }
        OptionItemImpl baseOptionItem = this.selectedFrequency;
        // With weekly selected the field shows weekly.getTitle(); with no selection it shows an
        // empty string.
        data = (baseOptionItem != null) ? baseOptionItem.getTitle() : null;
        inputAsRequired3.setText(data != null ? data : "");

        InputItem inputAsRequired4 = this.durationField;
        if (inputAsRequired4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icvDuration");
            throw null;
        }

        // FrequencySelectListener clears this before calling here, so choosing a new frequency
        // empties the duration field in the same pass.
        OptionItemImpl baseOptionItem2 = this.selectedDuration;
        if (baseOptionItem2 != null) {
            data2 = baseOptionItem2.getTitle();
        } else {
            data2 = null;
        }

        if (data2 == null) {
            data2 = "";
        }

        inputAsRequired4.setText(data2);

        Date date = this.startDate;
        // A null date leaves the field's current text as it is; otherwise the date is written as
        // day/month/four-digit year.
        if (date != null) {
            InputItem inputAsRequired5 = this.startDateField;
            if (inputAsRequired5 != null) {
                inputAsRequired5.setText(DateUtils.instance.formatDate(date, "dd/MM/yyyy"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("icvStartDate");
                throw null;
            }
        }
    }

    /**
     * Empty holder for the static Companion field below.
     */
    public static final class Companion {
    }

    /**
     * Passes a frequency pick into the fragment; the item must be an OptionItemImpl or the cast
     * throws ClassCastException.
     */
    public static final class FrequencySelectListener implements OptionSelectListener {

        public final PaymentPlanStepOneFragment fragment;

        public FrequencySelectListener(PaymentPlanStepOneFragment fragment) {
            this.fragment = fragment;
        }

        // Picking a new frequency clears the previously chosen duration.
        @Override
        public final void onOptionSelected(OptionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.fragment.selectedDuration = (OptionItemImpl) null;
            this.fragment.selectedFrequency = (OptionItemImpl) item;
            this.fragment.updateFields();
        }
    }

    public static final class DurationSelectListener implements OptionSelectListener {

        public final PaymentPlanStepOneFragment fragment;

        public DurationSelectListener(PaymentPlanStepOneFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Sets only the duration and leaves the chosen frequency as it is, then redraws every
         * field.
         */
        @Override
        public final void onOptionSelected(OptionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.fragment.selectedDuration = (OptionItemImpl) item;
            this.fragment.updateFields();
        }
    }

    /**
     * Assigned in the constructor and attached to the date, duration and frequency fields in
     * onViewCreated.
     */
    public final PaymentPlanClickListener startDateListener;
    public final PlanOptionClickListener durationListener;
    public final ClickDispatcher frequencyListener;

    public static final Companion Companion = new Companion();

    /**
     * Shared static options: the first argument is an identifier string and the second is display
     * text such as "3 Months"; the per-fragment lists reuse these same instances.
     */
    public static final OptionItemImpl threeMonths = new OptionItemImpl("3", "3 Months", null, false, 28);
    public static final OptionItemImpl sixMonths = new OptionItemImpl("6", "6 Months", null, false, 28);
    public static final OptionItemImpl twelveMonths = new OptionItemImpl("12", "12 Months", null, false, 28);
    public static final OptionItemImpl eighteenMonths = new OptionItemImpl("18", "18 Months", null, false, 28);
    public static final OptionItemImpl twentyFourMonths = new OptionItemImpl("24", "24 Months", null, false, 28);

    /**
     * Frequency options gathered into frequencyOptions in the constructor.
     */
    public static final OptionItemImpl weekly = new OptionItemImpl("2", "Weekly", null, false, 28);
    public static final OptionItemImpl fortnightly = new OptionItemImpl("4", "Fortnightly", null, false, 28);
    public static final OptionItemImpl monthly = new OptionItemImpl("1", "Monthly", null, false, 28);

}
