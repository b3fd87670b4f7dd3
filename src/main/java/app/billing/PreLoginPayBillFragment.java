/*
 * Runs a three-step pre-login bill payment flow inside this fragment's child FragmentManager, with
 * the position held in currentStep. onViewCreated styles the stepper and then calls onFinished.
 * onFinished advances the step, takes the BillingSummary from the topmost child fragment and adds
 * the next step's fragment: AccountNumberPreLoginFragment, then NonEnergyChargesFragment, then a
 * third fragment chosen by the static flowType. onStarted and isEnabled move back through goBack2,
 * which pops the child back stack, or calls goBack when the stack is empty. updateStepper keeps
 * the stepper, the segment buttons and the title in line with currentStep, reading views through a
 * cache that is cleared when the view is destroyed.
 */
package app.billing;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.ui.PayBillStepOneFragment;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.billing4.CustomerAccount;
import app.callback4.IndexCallback;
import app.callbacks2.EnabledChecker;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.core.GeneralUtils;
import app.localization.Labels;
import app.ui2.CheckedChangeListener;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

import billing2.BillingViewModel;

import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PreLoginPayBillFragment extends BasePickerFragment implements LifecycleCallbacks
        , EnabledChecker {
    /**
     * Static, so every instance shares one value. onViewCreated resets it to 1, and it is passed
     * into the step bundles and to refreshStepOne. The value read is whatever it holds when a step
     * is built, not when the flow started.
     */
    public static int flowType = 1;
    public static final PreLoginPayBillFragment.Companion companion = new PreLoginPayBillFragment.Companion();
    /**
     * Starts at -1 so that the first onFinished call lands on step 0. Steps 0 to 2 index the child
     * fragments, and goBack2 can take it back to -1, where updateStepper shows an empty title.
     */
    public int currentStep;
    /**
     * Maps view ids (boxed Integer) to views found under getView(). It must be emptied whenever
     * the view hierarchy goes away, or it would hand out views from a destroyed layout.
     */
    public LinkedHashMap viewCache;
    /**
     * Overwritten from the topmost child fragment's data on every onStarted and onFinished, but
     * only when that fragment is a ValueHolder; otherwise the previous summary is kept.
     */
    public BillingSummary billingSummary;

    public PreLoginPayBillFragment() {
        super();
        currentStep = -1;
        viewCache = new LinkedHashMap();
    }

    /**
     * The header title is the localized ML_Payment_Details string; the other arguments are passed
     * through unchanged to the base builder.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader(this, this.getMlString(R.string.ML_Payment_Details)
                , null, null, false, 14, null);
    }

    /**
     * Fetches the BillingViewModel scoped to this fragment, creating it on the first call. The
     * instance is not stored.
     */
    @Override
    public final void onRefresh() {
        new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override
    public final void onStarted() {
        BillingSummary summary;
        Fragment current;

        // The last entry of getFragments() is taken as the current step's fragment, so its data
        // replaces billingSummary before any amounts are read.
        if (this.getChildFragmentManager().getFragments().size() > 0) {
            current = this.getChildFragmentManager().getFragments().
                    get(this.getChildFragmentManager().getFragments().size() - 1);
            if (current instanceof ValueHolder) {
                this.billingSummary = (BillingSummary) ((ValueHolder) current).getData();
            }
        }

        // The amounts, with or without the convenience fee, are read but not used.
        summary = this.billingSummary;
        ConvenienceFeeInfo feeInfo;
        String isCfee;
        if (summary != null && (feeInfo = summary.billingBreakdown) != null) {
            isCfee = feeInfo.isCfee;
        } else {
            isCfee = null;
        }
        // areEqual is a null-safe equals, so only the exact string "true" takes the fee branch;
        // null, "TRUE" or "1" fall into the else branch.
        if (Intrinsics.areEqual(isCfee, "true")) {
            summary = this.billingSummary;
            Double amount;
            if (summary != null) {
                amount = summary.amount;
            } else {
                amount = null;
            }
            // checkNotNull throws a NullPointerException here when the summary or its amount is
            // null. A fee-flagged summary with no amount therefore stops onStarted before it
            // reaches goBack2.
            Intrinsics.checkNotNull(amount);
            amount.doubleValue();
            summary = this.billingSummary;
            String feeAmount;
            if (summary != null && (feeInfo = summary.billingBreakdown) != null) {
                feeAmount = feeInfo.convenienceFee;
            } else {
                feeAmount = null;
            }
            // A missing convenience fee is read with 0.0 given as the default.
            AppUtils.parseDoubleOrDefault(feeAmount, 0.0D);
            summary = this.billingSummary;
            Double totalAmount = null;
            if (summary != null) {
                totalAmount = summary.amount;
            }
            Intrinsics.checkNotNull(totalAmount);
            totalAmount.doubleValue();
        } else {
            summary = this.billingSummary;
            // This branch checks the amount for null before reading it, so the checkNotNull calls
            // below can't throw here.
            if ((summary != null ? summary.amount : null) != null) {
                summary = this.billingSummary;
                Double amount;
                if (summary != null) {
                    amount = summary.amount;
                } else {
                    amount = null;
                }
                Intrinsics.checkNotNull(amount);
                amount.doubleValue();
                summary = this.billingSummary;
                Double totalAmount = null;
                if (summary != null) {
                    totalAmount = summary.amount;
                }
                Intrinsics.checkNotNull(totalAmount);
                totalAmount.doubleValue();
            }
        }

        // After the summary is refreshed, onStarted always finishes by stepping back one position.
        this.goBack2();
    }

    /**
     * Decrements currentStep before looking at the back stack, so the counter moves even when the
     * whole fragment is left through goBack. For example, going from step 2 gives 1, pops one
     * entry and redraws the stepper for step 1.
     */
    public final void goBack2() {
        int position = this.currentStep;
        this.currentStep = position - 1;
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.getChildFragmentManager().popBackStack();
            this.updateStepper();
        } else {
            this.goBack();
        }
    }

    @Override
    public final void onFinished() {
        // Increments before the switch, so each call builds the fragment for the step being
        // entered. The first call from onViewCreated turns -1 into 0.
        ++this.currentStep;
        Fragment current;
        if (this.getChildFragmentManager().getFragments().size() > 0) {
            current = this.getChildFragmentManager().getFragments().
                    get(this.getChildFragmentManager().getFragments().size() - 1);
            if (current instanceof ValueHolder) {
                this.billingSummary = (BillingSummary) ((ValueHolder) current).getData();
            }
        }

        switch (this.currentStep) {
            case 0: {
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                // The step-0 fragment is tagged "MumbaiPreLoginPayBillStepOne"; refreshStepOne
                // finds it later by this same tag.
                Fragment fragment = new AccountNumberPreLoginFragment();
                fragment.setArguments(new Bundle());
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                helper.addFragment(childFragmentManager, R.id.fragmentContainer, fragment,
                        "MumbaiPreLoginPayBillStepOne", true, true);
                break;
            }
            case 1: {
                CommonHelper.Utils helper = CommonHelper.helper;
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
                BillingSummary summary = this.billingSummary;
                CustomerAccount account;
                if (summary != null) {
                    account = summary.paymentSummary;
                } else {
                    account = null;
                }
                // Step 1 needs the paymentSummary that step 0 returned; if the summary or its
                // account is null, this throws before any fragment is added.
                Intrinsics.checkNotNull(account);
                String utilityAccountNumber = account.utilityAccountNumber;
                BillingSummary currentSummary = this.billingSummary;
                Bundle bundle = factory.createAccountBillBundle(utilityAccountNumber,
                        currentSummary != null ? currentSummary.billData : null, flowType);
                Fragment fragment = new NonEnergyChargesFragment();
                fragment.setArguments(bundle);
                helper.addFragment(childFragmentManager, R.id.fragmentContainer, fragment,
                        "MumNonEnergyPreLoginPayBillStep2Fragment", true, true);
                break;
            }
            // The fragment for step 2 depends on flowType: 1 gives PayBillStepOneFragment with a
            // copy of the bundle, and any other value gives NonEnergyChargesFragment2. Both use
            // the same tag.
            case 2:
                if (flowType == 1) {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
                    BillingSummary summary = this.billingSummary;
                    Bundle bundle = factory.createBillDataBundleWithSelection(summary != null
                            ? summary.utilityBillingResponse : null, flowType);
                    Fragment fragment = new PayBillStepOneFragment();
                    Bundle arguments = new Bundle();
                    arguments.putAll(bundle);
                    fragment.setArguments(arguments);
                    helper.addFragment(childFragmentManager, R.id.fragmentContainer, fragment
                            , "MumNonEnergyPreLoginPayBillStep3Fragment", true, true);
                } else {
                    CommonHelper.Utils helper = CommonHelper.helper;
                    FragmentManager childFragmentManager = this.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    BillingActivity.BillingIntentFactory factory = BillingActivity.factory;
                    BillingSummary summary = this.billingSummary;
                    Bundle bundle = factory.createBillDataBundleWithSelection(summary != null
                            ? summary.utilityBillingResponse : null, flowType);
                    Fragment fragment = new NonEnergyChargesFragment2();
                    fragment.setArguments(bundle);
                    helper.addFragment(childFragmentManager, R.id.fragmentContainer, fragment
                            , "MumNonEnergyPreLoginPayBillStep3Fragment", true, true);
                }
                break;
        }

        // The stepper is redrawn after every advance, including a call with a step above 2, which
        // adds no fragment and shows an empty title.
        this.updateStepper();
    }

    public final void updateStepper() {
        SCMStepper stepper = (SCMStepper) this.getCachedView(R.id.stepper);
        if (stepper != null) {
            // Step positions are zero-based while the stepper counts from one, so step 0 is shown
            // as stepper position 1.
            stepper.setCurrentStateNumber(SCMStepper.Companion.fromPosition(this.currentStep + 1));
        }

        boolean isFirstStep = false;
        if (this.currentStep == 0) {
            isFirstStep = true;
        }

        int index = 0;
        SegmentedGroup segmentGroup = (SegmentedGroup) this.getCachedView(R.id.segmentGroup);
        int childCount;
        if (segmentGroup != null) {
            childCount = segmentGroup.getChildCount();
        } else {
            childCount = 0;
        }

        // Both loops set each child's enabled state to isFirstStep, so the segment buttons can be
        // used only on step 0; on steps 1 and 2, or at -1, they are all disabled.
        if (!isFirstStep) {
            for (; index < childCount; ++index) {
                SegmentedGroup group = (SegmentedGroup) this.getCachedView(R.id.segmentGroup);
                View child = group != null ? group.getChildAt(index) : null;
                if (child != null) {
                    child.setEnabled(isFirstStep);
                }
            }
        } else {
            for (; index < childCount; ++index) {
                SegmentedGroup group = (SegmentedGroup) this.getCachedView(R.id.segmentGroup);
                View child = group != null ? group.getChildAt(index) : null;
                if (child != null) {
                    child.setEnabled(isFirstStep);
                }
            }
        }

        String title;
        // Steps 0 and 1 get a "Step n: " prefix built from currentStep + 1. Step 0 gives the
        // ML_Step label, " 1: " and then ML_Verify_Account. Step 2 uses the ML_Bill_Details label
        // alone.
        switch (this.currentStep) {
            case 0:
                StringBuilder verifyTitle = new StringBuilder();
                verifyTitle.append(Labels.getLabel(R.string.ML_Step));
                verifyTitle.append(" ");
                verifyTitle.append(this.currentStep + 1);
                verifyTitle.append(": ");
                verifyTitle.append(Labels.getLabel(R.string.ML_Verify_Account));
                title = verifyTitle.toString();
                break;
            case 1:
                StringBuilder selectTitle = new StringBuilder();
                selectTitle.append(Labels.getLabel(R.string.ML_Step));
                selectTitle.append(" ");
                selectTitle.append(this.currentStep + 1);
                selectTitle.append(": ");
                selectTitle.append(Labels.getLabel(R.string.ML_Select_Bill_For_payment));
                title = selectTitle.toString();
                break;
            case 2:
                title = Labels.getLabel(R.string.ML_Bill_Details);
                break;
            default:
                title = "";
        }

        // The title view is missing when getView() is null or the layout has no such id; in that
        // case the title is skipped, after the stepper and buttons have already been updated.
        TextView titleView = (SCMTextView) this.getCachedView(R.id.txt_stepper_title);
        if (titleView == null) {
            return;
        }

        titleView.setText(title);
    }

    /**
     * Passes the current flowType to the step-0 fragment, looked up by the tag used when it was
     * added. Nothing happens if that fragment is absent or does not implement IndexCallback.
     */
    public final void refreshStepOne() {
        Fragment fragment = this.getChildFragmentManager()
                .findFragmentByTag("MumbaiPreLoginPayBillStepOne");
        if (fragment instanceof IndexCallback) {
            ((IndexCallback) fragment).onPositionSelected(flowType);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A new view always starts with flowType 1, whatever an earlier instance left in the
        // shared static.
        flowType = 1;
        SCMStepper.StepNumber stepNumber = SCMStepper.StepNumber.THREE;
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
        // The stepper is set up for three steps, matching the three cases handled in onFinished
        // and updateStepper.
        ThemeUtils.setupStepperAlt(view, stepNumber, childFragmentManager);
        LinearLayout layStepperContainer = (LinearLayout)
                this.getCachedView(R.id.layStepperContainer);
        FragmentActivity activity = this.requireActivity();
        TypedValue typedValue = GeneralUtils.newTypedValue(activity, "requireActivity()");
        // The third argument resolves references through to the final value. A color comes back as
        // one of the color-int types, and the check below tests for those.
        activity.getTheme().resolveAttribute(R.attr.uiBackgroundGrey, typedValue, true);
        // Only color values (types 28 to 31) are used; anything else falls back to white.
        layStepperContainer.setBackgroundColor(typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? typedValue.data : -1);
        // The title text color uses the same color-type check as the background, and falls back to
        // -1 (white) too.
        SCMTextView txtStepper = (SCMTextView) this.getCachedView(R.id.txt_stepper_title);
        FragmentActivity textActivity = this.requireActivity();
        TypedValue textValue = GeneralUtils.newTypedValue(textActivity, "requireActivity()");
        textActivity.getTheme().resolveAttribute(R.attr.scmStepperTextColor, textValue, true);
        txtStepper.setTextColor(textValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && textValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? textValue.data : -1);
        SegmentedGroup segmentGroup = (SegmentedGroup) this.getCachedView(R.id.segmentGroup);
        if (segmentGroup != null) {
            // Only the listener is installed here; whether its buttons can be pressed is decided
            // later by updateStepper.
            segmentGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        }

        // Adds the first step's fragment and draws the stepper, so the flow is visible as soon as
        // the view exists.
        this.onFinished();
    }

    @Override
    public final void onReset() {
    }

    /**
     * Steps back and returns true only when past step 0. At step 0 or -1 it does nothing and
     * returns false, leaving the caller to handle it.
     */
    @Override
    public final boolean isEnabled() {
        if (this.currentStep > 0) {
            this.goBack2();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void clearViewCache() {
        // Only references are dropped; the views themselves are left alone.
        this.viewCache.clear();
    }

    // Looks up a view by id and caches it after the first hit.
    public final View getCachedView(int resId) {
        // A miss is not cached, so an id that is absent from the layout is searched again on every
        // call.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(resId);
        if (view == null) {
            // Before onCreateView, or after the view is destroyed, getView() is null and the
            // method returns null without caching.
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(resId);
                if (view != null) {
                    cache.put(resId, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflated view is not attached to container here; the fragment machinery adds it.
        return inflater.inflate(R.layout.mumbai_prelogin_pay_bill_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views in the cache belong to the hierarchy being destroyed, so clearing here makes a
        // recreated view fill the cache again.
        this.viewCache.clear();
    }

    public static final class Companion {
    }
}
