/*
 * Drives a two-step enrolment inside this fragment's child container. The state shared across
 * steps is step, currentFragment and enrollData, the last of which is copied from the visible step
 * whenever it moves on or back. onRefresh must run before onReset and onNextClicked, because both
 * dereference the view model it creates. Any emission on the enrol-result LiveData counts as
 * success and shows the success screen, while ApiResponse events show an alert. Back presses come
 * through isEnabled and goBack, which either pop the child back stack or finish the activity.
 */
package app.billing5;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.attachment.ReviewDetailsFragment;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing4.AccountRef;
import app.callbacks2.EnabledChecker;
import app.callbacks2.LabelProvider;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import logging.ErrorLogger;
import app.model.ActionCallback;
import app.model2.LocalizedStrings;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import billing2.AutoPayViewModel;
import payment.PaymentMethodData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Auto-pay enrolment (event ENROLL_AUTO_PAY): the payment method and date step
 * (PaymentMethodStepFragment, given this fragment's arguments), then the review step, whose Enroll
 * button sends the enrolment; the success screen finishes the activity.
 */
public final class AutoPayEnrollFragment extends BasePickerFragment implements LifecycleCallbacks, ReviewDetailsFragment.ReviewCallback, EnabledChecker {
    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh and never null-checked afterwards.
     */
    public AutoPayViewModel viewModel;
    /** The step fragment's selection: account is the payment method, nickname the date id, address the date title. */
    public AccountRef enrollData;
    /**
     * One-based step number. onFinished raises it and goBack lowers it only when something is
     * actually popped. It feeds both the stepper title and isEnabled.
     */
    public int step = 1;
    /**
     * The fragment whose label titles the stepper. It is set when a step is added and again after
     * a pop.
     */
    public BasePickerFragment currentFragment;
    /**
     * Views found by id, cleared on clearViewCache and in onDestroyView so a new layout is not
     * served stale views.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
    }

    /** Closes the activity when the success screen is done. */
    public static final class FinishActivityCallback implements ActionCallback {
        public final AutoPayEnrollFragment fragment;

        public FinishActivityCallback(AutoPayEnrollFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAction() {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enroll, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeUtils.setupStepper(view, SCMStepper.StepNumber.TWO, getChildFragmentManager());
        // The step reads the payment method, type and date the caller sent.
        PaymentMethodStepFragment stepOne = new PaymentMethodStepFragment();
        // The child gets a copy of the arguments, or an empty bundle when there are none, so it
        // never reads or changes this fragment's own bundle.
        stepOne.setArguments(getArguments() != null ? new Bundle(getArguments()) : new Bundle());
        // Not on the back stack: going back from the first step closes the activity.
        CommonHelper.helper.addFragment(getChildFragmentManager(), R.id.fragmentContainer, stepOne, "EnrollAutoPayStepOneFragment", false, false);
        this.currentFragment = stepOne;
        // Shows "Step 1" right after the first step is added.
        updateStepper();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildToolbarHeader(getMlString(R.string.ML_Auto_Pay_Enroll));
    }

    @Override
    public void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(AutoPayViewModel.class);
    }

    @Override
    public void onReset() {
        // The emitted value is ignored; any emission is treated as a completed enrolment.
        this.viewModel.getEnrollAutoPayResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object result) {
                onEnrolled();
            }
        });
        // Emissions on this LiveData are cast to ApiResponse, so it must carry only that type.
        this.viewModel.events.observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                onEnrollFailed((ApiResponse) response);
            }
        });
    }

    /** Back from the first step: keeps the step's selection, then goes back. */
    @Override
    public void onStarted() {
        // The selection is copied only when the shown child implements ValueHolder; otherwise the
        // previous enrollData is kept.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (current instanceof ValueHolder) {
            this.enrollData = (AccountRef) ((ValueHolder) current).getData();
        }
        // With nothing on the back stack, this finishes the activity.
        goBack();
    }

    /** Next on the first step: shows the review of the chosen method and date. */
    @Override
    public void onFinished() {
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (current instanceof ValueHolder) {
            this.enrollData = (AccountRef) ((ValueHolder) current).getData();
        }
        // The step goes from 1 to 2 before the review is added, so updateStepper reads "Step 2".
        this.step++;
        ReviewDetailsFragment reviewFragment = new ReviewDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.pelnelio.scm.REVIEW_TYPE", "ENROLL_AUTO_PAY");
        // The review items come from the enrollData just copied. If that is null, the list is
        // empty.
        bundle.putString("com.pelnelio.scm.REVIEW_ITEMS", ReviewItem.Companion.toJsonString(getReviewItems()));
        reviewFragment.setArguments(bundle);
        // Unlike step one, this is added with both flags true, which puts it on the back stack so
        // goBack can return to the method step.
        CommonHelper.helper.addFragment(getChildFragmentManager(), R.id.fragmentContainer, reviewFragment, "ReviewDetailsFragment", true, true);
        this.currentFragment = reviewFragment;
        updateStepper();
    }

    public final ArrayList<ReviewItem> getReviewItems() {
        ArrayList<ReviewItem> list = new ArrayList<>();
        AccountRef data = this.enrollData;
        if (data != null) {
            PaymentMethodData method = data.account;
            // The method row shows the bank branch number, or an empty string when no method is
            // chosen. The date row shows the date title held in address.
            list.add(new ReviewItem(getString(R.string.scm_payment_method_bank), LocalizedStrings.getString(R.string.ML_ACCOUNT_Txt_PaymentMethods), method != null ? method.getBankBranchNumber() : ""));
            list.add(new ReviewItem(getString(R.string.scm_calendar), LocalizedStrings.getString(R.string.ML_Billing_lbl_PayDate), data.address));
        }
        return list;
    }

    /** Enroll on the review step: sends the chosen date id and payment method. */
    @Override
    public void onNextClicked() {
        AccountRef data = this.enrollData;
        // With no selection or no method, nothing is sent and no loader is shown.
        if (data == null || data.account == null) {
            return;
        }
        PaymentMethodData method = data.account;
        showLoader();
        // The date id travels in nickname, as the field's comment states. The argument order must
        // match enrollAutoPay.
        this.viewModel.enrollAutoPay(data.nickname, method.creditCardType, method.identifier, method.cardTypeId);
    }

    public final void onEnrolled() {
        // The loader is hidden before the context check, so it clears even when the fragment is
        // detached.
        hideLoader();
        if (getContext() != null) {
            SuccessArgsBuilder builder = new SuccessArgsBuilder();
            // The success screen repeats the same review rows, rebuilt from the current
            // enrollData.
            builder.reviewItems = getReviewItems();
            builder.setTransactionStatusLabel(LocalizedStrings.getString(R.string.ML_Msg_Sucess) + "!");
            builder.transactionMessage = LocalizedStrings.getString(R.string.ml_auto_pay_enrolled_message);
            SuccessFragment.FACTORY.show(getChildFragmentManager(), builder.toBundle(), new FinishActivityCallback(this), null);
        }
    }

    public final void onEnrollFailed(ApiResponse response) {
        hideLoader();
        FragmentActivity activity = getActivity();
        // A null response, or no activity, only hides the loader.
        if (activity != null && response != null) {
            ScmAlertDialog.DialogHelper.showDialog$default(ScmAlertDialog.helper, response.message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    @Override
    public void onCancelClicked() {
        goBack();
    }

    /** Opens the utility's policy page from its configuration, as the other enrolments do. */
    @Override
    public void onTermsClicked() {
        String title = LocalizedStrings.getString(R.string.ML_CONNECTME_Lbl_Terms);
        // Each tap makes a new single-thread executor. The query is submitted first, so on that
        // one thread it finishes before the waiting task starts, and future.get returns without
        // blocking another task.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
        // The query's result is read on that executor and the browser opened on the main thread.
        service.execute(() -> {
            AppConfig config;
            try {
                config = (AppConfig) future.get();
            } catch (InterruptedException | ExecutionException e) {
                ErrorLogger.log(e);
                config = null;
            }
            // A failed query, a missing config or a missing policy all give an empty URL to the
            // browser.
            String url = config != null && config.getPrivacyPolicy() != null ? config.getPrivacyPolicy() : "";
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // This is checked on the UI thread because the fragment may have been detached
                    // while the query ran.
                    if (isAdded()) {
                        SCMBrowserActivity.SCMBrowserLauncher.launch(requireContext(), url, title, false, false, false, null, null, null, 1016);
                    }
                });
            }
        });
        // shutdown accepts no new tasks but lets the two queued ones finish.
        service.shutdown();
    }

    public final void goBack() {
        // The count is above zero only while the review step is shown.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.step--;
            // The pop is immediate so the lookup below already sees step one.
            getChildFragmentManager().popBackStackImmediate();
            Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (current instanceof BasePickerFragment) {
                this.currentFragment = (BasePickerFragment) current;
            }
            updateStepper();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Returns true when it handled back itself. For example, step 2 pops to step 1 and returns
        // true, while step 1 returns false and leaves back to the host.
        if (this.step > 1) {
            goBack();
            return true;
        }
        return false;
    }

    public final void updateStepper() {
        if (this.currentFragment instanceof LabelProvider) {
            // The title changes only when the current step supplies a label, giving text such as
            // "Step 2: " followed by that label.
            SCMTextView title = (SCMTextView) findViewCached(R.id.txt_stepper_title);
            if (title != null) {
                title.setText("Step " + this.step + ": " + ((LabelProvider) this.currentFragment).getLabel());
            }
        }
        SCMStepper stepper = (SCMStepper) findViewCached(R.id.stepper);
        if (stepper != null) {
            stepper.setCurrentStateNumber(SCMStepper.toStateNumber(this.step));
        }
    }

    public final View findViewCached(int id) {
        // A miss is not cached, so a view not yet inflated is looked up again on the next call.
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
