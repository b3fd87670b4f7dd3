/*
 * Shows the user's saved referral code, or an input for adding one. onViewCreated builds the input
 * with its validators and info icon, hides the loader, starts the referrer fetch and draws the
 * views. The observers from onReset store the returned code and pick referralMode from it; the add
 * result and errors each raise an alert. Every observer dismisses the shared dialog first.
 * referralCode and referralMode are the shared state that updateReferralViews redraws from, and
 * viewCache holds the looked-up views.
 */
package app.billing5;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import kotlin.jvm.internal.Intrinsics;
import app.account2.ClickDispatcher;
import viewmodel.BaseViewModel;
import app.core.GeneralUtils;
import kotlin.jvm.functions.Function1;
import app.feedback2.FunctionObserver;
import app.footprint2.ResponseObserver;
import app.account.model.InputItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.booking4.LiveDataObserver;
import app.model3.ApiResponse;
import resources.TextResources;
import app.ui2.TextDrawable;
import app.util2.AppUtils;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import billing2.BillingViewModel;

import java.util.LinkedHashMap;

/**
 * Screen for viewing or entering a referral code. The view model is assigned in onRefresh and must
 * be set before onViewCreated and onReset run, or they throw on the uninitialized property.
 */
public final class MyReferrerFragment extends BasePickerFragment {
    /**
     * Every read checks for null and throws the uninitialized-property exception instead of
     * continuing.
     */
    public BillingViewModel viewModel;
    /**
     * Null until onViewCreated builds it, so a redraw before then skips the prefill.
     */
    public InputItem formValidator;
    /**
     * Empty until the referrer observer stores a code. It is shown in tvReferralCode and prefills
     * the input.
     */
    public String referralCode = "";
    // 1 shows the saved referral code, 2 and 3 show the input field
    public int referralMode = 2;
    /**
     * Cache of views by id for the current view hierarchy. It is cleared in onDestroyView so that
     * views from a destroyed layout are not reused.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * The three static fields all point to this one instance.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    public static final Companion COMPANION = companion;
    /**
     * Returns the cached view, or looks it up in the current root view and caches it. Returns null
     * when there is no view yet or the id is absent, and a miss is not cached, so it is retried on
     * the next call.
     */
    public final View findCachedView(int id) {
        View view2 = this.viewCache.get(id);
        if (view2 == null) {
            View view = this.getView();
            view2 = view != null ? view.findViewById(id) : null;
            if (view2 != null) {
                this.viewCache.put(id, view2);
            }
        }
        return view2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false; the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_rewards_my_referrer, group, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so no view of the destroyed hierarchy stays reachable.
        this.viewCache.clear();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The same row is looked up twice below. The second lookup hits the cache filled by the
        // first.
        LinearLayout linearLayout = (LinearLayout)this.findCachedView(R.id.layReferralCode);
        if (linearLayout != null) {
            // Taps on the saved-code row go to a dispatcher built with this fragment and code 14.
            ClickDispatcher lambda = new ClickDispatcher(this, 14);
            linearLayout.setOnClickListener(lambda);
        }
        LinearLayout linearLayout2 = (LinearLayout)this.findCachedView(R.id.layReferralCode);
        if (linearLayout2 != null) {
            AppUtils.applyPrimaryForeground(linearLayout2);
        }
        SCMButton scmButton = (SCMButton)this.findCachedView(R.id.btnNext);
        if (scmButton != null) {
            // The button uses a separate dispatcher class, with code 20.
            app.usage3.ClickDispatcher lambda2 = new app.usage3.ClickDispatcher(this, 20);
            scmButton.setOnClickListener(lambda2);
        }
        FragmentActivity hostActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
        ExSCMEditText eltReferralCode = (ExSCMEditText)this.findCachedView(R.id.eltReferralCode);
        // Unlike the other lookups, this one fails fast. The input item cannot be built without
        // the edit text.
        Intrinsics.checkNotNullExpressionValue(eltReferralCode, "eltReferralCode");
        InputItem referralInput = new InputItem(hostActivity, eltReferralCode);
        // The input is capped at 10 characters. The length validator below requires exactly 10, so
        // both a shorter and a longer code are rejected.
        referralInput.setInputType(3, 1);
        referralInput.setMaxLength(10);
        // Each rule is added in its own one-element array, giving the order empty, length, then
        // same-account.
        BaseValidator[] emptyValidators = new BaseValidator[1];
        String mlStringGlobal = this.getMlString(R.string.ML_EmptyReferalCode);
        // This validator carries the empty-code message, so it reports a missing entry before the
        // length rule does.
        PhoneNumberValidator emptyValidator = new PhoneNumberValidator(mlStringGlobal, 2);
        emptyValidators[0] = emptyValidator;
        referralInput.addValidators(emptyValidators);
        BaseValidator[] lengthValidators = new BaseValidator[1];
        String mlStringGlobal2 = this.getMlString(R.string.ML_INVALID_REFERRAL_CODE_INFO);
        // For example, a 9-character code fails here with the invalid-code message, while a
        // 10-character code passes on to the account check.
        LengthRangeValidator lengthValidator = new LengthRangeValidator(10, 10, mlStringGlobal2, true);
        lengthValidators[0] = lengthValidator;
        referralInput.addValidators(lengthValidators);
        // This rejects a code equal to the logged-in account number, compared case-insensitively
        // after trimming.
        referralInput.addValidators(new ReferralSameAsAccountValidator());
        // The icon is the text of the scm_info_icon string resource, drawn as the input's end
        // icon.
        String iconText = GeneralUtils.getStringResource(GlobalAccess.companion, R.string.scm_info_icon,
                "GlobalAccess.getGlobalAp\u2026esources.getString(resId)");
        FragmentActivity activity = this.requireActivity();
        TypedValue activityTypedValue = GeneralUtils.newTypedValue(activity, "requireActivity()");
        // Passing true follows attribute references, so a colour given by reference resolves to
        // its final value.
        activity.getTheme().resolveAttribute(R.attr.scmTextColorPrimary, activityTypedValue, true);
        int type = activityTypedValue.type;
        // The theme colour is used only when the resolved attribute type falls in 28..31, the
        // TypedValue colour-int range. Otherwise -1 is passed on as the colour.
        int color = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? activityTypedValue.data : -1;
        TextDrawable.SizeHelper sizeHelper = TextDrawable.sizeHelper;
        int textSize = TextDrawable.defaultTextSize;
        // Icon taps use ReferralClickListener with code 0; the success alert uses the same class
        // with code 1.
        ReferralClickListener lambda = new ReferralClickListener(this, 0);
        referralInput.setEndIcon(iconText, lambda, color, textSize);
        // Assigned before the fetch below, so a later redraw can prefill the input.
        this.formValidator = referralInput;
        // The loader is hidden before the fetch starts. The observers registered in onReset
        // dismiss the dialog when a result arrives.
        this.hideLoader();
        BillingViewModel billingViewModel = this.viewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The loader was hidden just above, so the fetch starts with no loader showing.
        billingViewModel.fetchRewardsReferrer();
        // The views are drawn once with the current mode (initially 2, the input field) before the
        // referrer data arrives.
        this.updateReferralViews();
    }
    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same BillingViewModel across
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }
    /**
     * Registers the observers tied to this fragment's lifecycle. Each observer first dismisses the
     * shared dialog, then updates the UI.
     */
    @Override
    public final void onReset() {
        BillingViewModel billingViewModel = this.viewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observers registered with this fragment as owner stay active until the fragment itself
        // is destroyed, not just its view.
        LiveData referrerData = billingViewModel.getRewardsReferrer();
        final class ReferralCodeObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // A non-empty stored code switches to mode 1, which shows the saved code. An empty
                // code switches to mode 2, which shows the input field.
                String code = (String) o;
                MyReferrerFragment.this.dismissSharedDialog();
                MyReferrerFragment fragment = MyReferrerFragment.this;
                // A null code fails here, before it is stored.
                Intrinsics.checkNotNullExpressionValue(code, "it");
                fragment.referralCode = code;
                // For example, a stored "AB12" gives mode 1 and a stored "" gives mode 2.
                if (AppUtils.hasValue(MyReferrerFragment.this.referralCode)) {
                    MyReferrerFragment.this.referralMode = 1;
                } else {
                    MyReferrerFragment.this.referralMode = 2;
                }
                MyReferrerFragment.this.updateReferralViews();
                return Unit.INSTANCE;
            }

            public ReferralCodeObserver() {
                super(1);
            }
        }
        ReferralCodeObserver codeObserver = new ReferralCodeObserver();
        // Adapts the Kotlin function to a LiveData observer.
        LiveDataObserver codeWrapper = new LiveDataObserver(codeObserver, 27);
        referrerData.observe(this, codeWrapper);
        BillingViewModel billingViewModel2 = this.viewModel;
        if (billingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData liveData = billingViewModel2.getReferrerUpdate();
        final class AddReferralResultObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String result = (String) o;
                // The dialog is dismissed before the success or failure alert is raised.
                MyReferrerFragment.this.dismissSharedDialog();
                // A null or empty result is treated as a failure to add the referral code. Any
                // other value is treated as success.
                if (AppUtils.isNullOrEmpty(result)) {
                    ScmAlertDialog.Companion dialog = ScmAlertDialog.companion;
                    String message = TextResources.getResourceText(R.string.ML_ADD_REFERRAL_NOT_ADDED);
                    FragmentActivity activity = MyReferrerFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.Companion.showAlert$default(dialog, message, activity, null, null, null, null, null,
                            null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    ScmAlertDialog.Companion dialog = ScmAlertDialog.companion;
                    String message = TextResources.getResourceText(R.string.ML_ADD_REFERRAL_ADDED);
                    FragmentActivity activity = MyReferrerFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    MyReferrerFragment fragment = MyReferrerFragment.this;
                    // Only the success alert gets a click callback. The different trailing mask
                    // (262108 rather than 262140) marks that extra argument as supplied.
                    ScmAlertDialog.Companion.showAlert$default(dialog, message, activity, null, null,
                            new ReferralClickListener(fragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                }
                return Unit.INSTANCE;
            }

            public AddReferralResultObserver() {
                super(1);
            }
        }
        AddReferralResultObserver resultObserver = new AddReferralResultObserver();
        // Adapts the result function to an observer.
        FunctionObserver resultWrapper = new FunctionObserver(resultObserver, 24);
        liveData.observe(this, resultWrapper);
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // errorData is read through the BaseViewModel type, since it belongs to that base class.
        LiveData liveData2 = baseViewModel.errorData;
        final class ReferralErrorObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ApiResponse response = (ApiResponse) o;
                // Dismissed first so the error alert is not left behind a loader.
                MyReferrerFragment.this.dismissSharedDialog();
                ScmAlertDialog.Companion dialog = ScmAlertDialog.companion;
                // The server message is shown as is, with no fallback text.
                String message = response.message;
                FragmentActivity activity = MyReferrerFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ScmAlertDialog.Companion.showAlert$default(dialog, message, activity, null, null, null, null, null, null,
                        null, 0, 0, 0, 0, 0, 262140);
                return Unit.INSTANCE;
            }

            public ReferralErrorObserver() {
                super(1);
            }
        }
        ReferralErrorObserver errorObserver = new ReferralErrorObserver();
        ResponseObserver errorWrapper = new ResponseObserver(errorObserver, 27);
        liveData2.observe(this, errorWrapper);
    }
    /**
     * Redraws the referral views from referralMode. Both views are first hidden, then the ones the
     * mode needs are shown: mode 1 shows the saved-code row, modes 2 and 3 show the input field,
     * and any other value leaves both hidden. The cancel button is always hidden.
     */
    public final void updateReferralViews() {
        // The button is reset to the add-code label on every redraw, whatever the mode.
        SCMButton scmButton = (SCMButton)this.findCachedView(R.id.btnNext);
        if (scmButton != null) {
            String resourceText = TextResources.getResourceText(R.string.ML_ADD_REFERREL_CODE);
            scmButton.setText((CharSequence)resourceText);
        }
        SCMTextView sCMTextView = (SCMTextView)this.findCachedView(R.id.tvReferralCode);
        if (sCMTextView != null) {
            // Set even in the input modes, where the row that holds it is hidden.
            sCMTextView.setText((CharSequence)this.referralCode);
        }
        InputItem inputItem = this.formValidator;
        if (inputItem != null) {
            // The input is prefilled with the trimmed code, or empty when there is none.
            String string = AppUtils.trimToEmpty(this.referralCode);
            inputItem.setLayoutText(string);
        }
        LinearLayout linearLayout = (LinearLayout)this.findCachedView(R.id.layReferralCode);
        if (linearLayout != null) {
            // Hiding both views first means each branch below only has to show its own view; the
            // setGone calls inside the branches change nothing further.
            AppUtils.setGone((android.view.View)linearLayout);
        }
        ExSCMEditText exSCMEditText = (ExSCMEditText)this.findCachedView(R.id.eltReferralCode);
        if (exSCMEditText != null) {
            AppUtils.setGone((android.view.View)exSCMEditText);
        }
        // Mode 1 shows the row and hides the input, while modes 2 and 3 show the input and keep
        // the row hidden.
        int n = this.referralMode;
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    LinearLayout linearLayout2 = (LinearLayout)this.findCachedView(R.id.layReferralCode);
                    if (linearLayout2 != null) {
                        AppUtils.setGone((android.view.View)linearLayout2);
                    }
                    ExSCMEditText exSCMEditText2 = (ExSCMEditText)this.findCachedView(R.id.eltReferralCode);
                    if (exSCMEditText2 != null) {
                        AppUtils.showView((android.view.View)exSCMEditText2);
                    }
                }
            } else {
                LinearLayout linearLayout3 = (LinearLayout)this.findCachedView(R.id.layReferralCode);
                if (linearLayout3 != null) {
                    AppUtils.setGone((android.view.View)linearLayout3);
                }
                ExSCMEditText exSCMEditText3 = (ExSCMEditText)this.findCachedView(R.id.eltReferralCode);
                if (exSCMEditText3 != null) {
                    AppUtils.showView((android.view.View)exSCMEditText3);
                }
            }
        } else {
            LinearLayout linearLayout4 = (LinearLayout)this.findCachedView(R.id.layReferralCode);
            if (linearLayout4 != null) {
                AppUtils.showView((android.view.View)linearLayout4);
            }
            ExSCMEditText exSCMEditText4 = (ExSCMEditText)this.findCachedView(R.id.eltReferralCode);
            if (exSCMEditText4 != null) {
                AppUtils.setGone((android.view.View)exSCMEditText4);
            }
        }
        // Hidden after the mode branches, so no mode can leave it visible.
        SCMButton scmButton2 = (SCMButton)this.findCachedView(R.id.btnCancel);
        if (scmButton2 != null) {
            AppUtils.setGone((android.view.View)scmButton2);
        }
    }
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is the module menu's entry for REWARDS_MY_REFERRER.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.getModuleTitle("REWARDS_MY_REFERRER"), null, null, false, 14, null);
    }

    public static final class Companion {
    }
}
