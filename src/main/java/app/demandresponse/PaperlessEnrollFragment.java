/*
 * Runs a two-screen paperless-billing enrollment inside a child fragment container: a
 * contact-details step first, then a review screen built from the data that step holds. The step
 * counter starts at 1. It rises in onFinished when the review screen is added and falls in goBack
 * when a back-stack entry is popped, and updateStepper mirrors it on the stepper widget.
 * reviewData carries the entered email (key) and mobile number (value) between screens. It is read
 * from the current child before moving forward or back, and written into the child that becomes
 * current after a pop. Confirming shows a success screen whose action closes the activity.
 */
package app.demandresponse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMStepper;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.attachment.ReviewDetailsFragment;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.KeyValue;
import app.callbacks2.EnabledChecker;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;
import app.efficiency.SilentCallback;
import logging.ErrorLogger;
import app.model.ActionCallback;
import app.model2.AppUtils;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PaperlessEnrollFragment extends BasePickerFragment implements LifecycleCallbacks, ReviewDetailsFragment.ReviewCallback, EnabledChecker {
    public static final Companion Companion = new Companion();
    /**
     * Null until a child that holds data has been read, and while it is null buildReviewItems
     * returns an empty list.
     */
    public KeyValue reviewData;
    /**
     * isEnabled uses this to decide whether there is a screen to go back to; values above 1 mean
     * the review screen was added.
     */
    public int step = 1;
    /**
     * Maps view ids to views found in the current root view, so the stepper is looked up once per
     * view hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_enroll, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view is not served the old stepper
        // from the cache.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SCMStepper.StepNumber stepNumber = SCMStepper.StepNumber.TWO;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this.childFragmentManager");
        ThemeUtils.setupStepper(view, stepNumber, childFragmentManager);
        Fragment stepOneFragment = new ContactDetailsFragment();
        stepOneFragment.setArguments(new Bundle());
        CommonHelper.Utils companion = CommonHelper.Companion;
        FragmentManager childFragmentManager2 = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
        // Adds the contact-details step as the first screen; onFinished later adds the review
        // screen to the same container, so findFragmentById returns whichever screen is on top.
        companion.addFragment(childFragmentManager2, R.id.fragmentContainer, stepOneFragment, "EnrollPaperlessBillingStepOneFragment", false, false);
        // step is still 1 here, so the stepper shows the first position.
        updateStepper();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Enroll_Paperless_billing), null, null, false, 14, null);
    }

    @Override
    public final void onRefresh() {
        SilentCallback silentCallback = new ViewModelProvider(this).get(SilentCallback.class);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStarted() {
        // Saves what the current screen holds before leaving, so goBack can hand it to the screen
        // underneath.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (current instanceof ValueHolder) {
            this.reviewData = (KeyValue) ((ValueHolder) current).getData();
        }
        goBack();
    }

    @Override
    public final void onCancelClicked() {
        goBack();
    }

    @Override
    public final void onTermsClicked() {
        String title = AppUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms);
        SharedUser sharedUser = SharedUser.INSTANCE;
        int utilityId = SharedUser.getSelectedUtilityId();
        UtilityQuery query = new UtilityQuery(utilityId, 1);
        // Loads the utility configuration on a worker thread, reads the result there and opens the
        // browser on the main thread
        ExecutorService service = Executors.newSingleThreadExecutor();
        // A single-thread executor runs tasks in submission order, so the query finishes before
        // the reader task below starts and future.get() does not wait on its own thread.
        Future future = service.submit(query);
        service.execute(() -> {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                // Either failure is logged and treated as no configuration, which falls through to
                // an empty URL.
                ErrorLogger.log(e);
                result = null;
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                result = null;
            }
            AppConfig config = (AppConfig) result;
            String url;
            // A missing configuration or a null privacy-policy value yields an empty URL, which is
            // still passed to the browser.
            if (config == null || (url = config.getPrivacyPolicy()) == null) {
                url = "";
            }
            String policyUrl = url;
            Activity activity = getActivity();
            // getActivity() is null once the fragment is detached, and then nothing is opened.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The fragment may have been removed while the query ran, and requireContext()
                    // throws when it is not added.
                    if (isAdded()) {
                        SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        SCMBrowserActivity.SCMBrowserLauncher.launch(requireContext, policyUrl, title, false, false, false, null, null, null, 1016);
                    }
                });
            }
        });
        // shutdown() lets both queued tasks run and then ends the worker thread without blocking
        // this call.
        service.shutdown();
    }

    @Override
    public final void onFinished() {
        Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Captures the contact step's data before the review screen replaces it as the current
        // fragment.
        if (current instanceof ValueHolder) {
            this.reviewData = (KeyValue) ((ValueHolder) current).getData();
        }
        // Incremented before adding the review screen so updateStepper shows position 2 for it.
        this.step++;
        ArrayList<ReviewItem> reviewItems = buildReviewItems();
        Fragment reviewFragment = new ReviewDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.pelnelio.scm.REVIEW_TYPE", "ENROLL_TEXT_TO_PAY");
        // The review items travel as a JSON string under the argument key shown.
        bundle.putString("com.pelnelio.scm.REVIEW_ITEMS", ReviewItem.Companion.toJsonString(reviewItems));
        reviewFragment.setArguments(bundle);
        CommonHelper.Utils companion = CommonHelper.Companion;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        companion.addFragment(childFragmentManager, R.id.fragmentContainer, reviewFragment, "ReviewDetailsFragment", true, true);
        updateStepper();
    }

    public final ArrayList<ReviewItem> buildReviewItems() {
        ArrayList<ReviewItem> list = new ArrayList<>();
        if (this.reviewData != null) {
            String mailIcon = getString(R.string.scm_mail);
            Intrinsics.checkNotNullExpressionValue(mailIcon, "getString(R.string.scm_mail)");
            String emailLabel = AppUtils.getResourceText(R.string.ML_MYACCOUNT_Txt_EmailId);
            KeyValue data = this.reviewData;
            String mobileNumber = "";
            String email;
            if (data == null || (email = data.key) == null) {
                email = "";
            }
            list.add(new ReviewItem(mailIcon, emailLabel, email));
            String phoneIcon = getString(R.string.scm_phone);
            Intrinsics.checkNotNullExpressionValue(phoneIcon, "getString(R.string.scm_phone)");
            String mobileLabel = AppUtils.getResourceText(R.string.ML_MobileNumber);
            KeyValue data2 = this.reviewData;
            if (data2 != null) {
                String number = data2.value;
                if (number != null) {
                    mobileNumber = number;
                }
            }
            list.add(new ReviewItem(phoneIcon, mobileLabel, mobileNumber));
        }
        return list;
    }

    /**
     * Steps back one screen when the child back stack has an entry: the counter and stepper are
     * updated, then the screen now on top receives reviewData so it can show what was entered.
     * With nothing to pop, the activity is finished instead.
     */
    public final void goBack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.step--;
            // The immediate pop lets findFragmentById below see the screen underneath rather than
            // the one being removed.
            getChildFragmentManager().popBackStackImmediate();
            updateStepper();
            Fragment current = getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (current instanceof ValueHolder) {
                ((ValueHolder) current).setData(this.reviewData);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        // Returns false on the first step so the caller handles the event itself. From step 2 on
        // it goes back one screen and reports true. Example: on the review screen step is 2, so
        // this pops to the contact step and step becomes 1.
        if (this.step <= 1) {
            return false;
        }
        goBack();
        return true;
    }

    @Override
    public final void onNextClicked() {
        // Skipped when the fragment has no context.
        if (getContext() != null) {
            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
            // The success screen lists the same email and mobile items as the review screen.
            successArgsBuilder.reviewItems = buildReviewItems();
            successArgsBuilder.transactionId = "Confirmation#: 0000888";
            successArgsBuilder.transactionStatusLabel = getMlString(R.string.ML_SUCCESS);
            successArgsBuilder.transactionMessage = getMlString(R.string.ML_PaperlessEnrollSuccessMessage);
            Bundle bundle = successArgsBuilder.toBundle();
            // The success screen's action closes the whole activity rather than returning to a
            // step.
            SuccessFragment.FACTORY.show(getChildFragmentManager(), bundle, new ActionCallback() {
                @Override
                public final void onAction() {
                    Activity activity = PaperlessEnrollFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }, null);
        }
    }

    // Looks up the stepper through the view cache and shows the current step
    public final void updateStepper() {
        LinkedHashMap map = this.viewCache;
        Integer stepperId = R.id.stepper;
        View view = (View) map.get(stepperId);
        // On a miss the stepper is found in the root view and cached. If the view is not created
        // or has no stepper, nothing is cached and the update is skipped.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(R.id.stepper);
                if (view != null) {
                    map.put(stepperId, view);
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }
        SCMStepper stepper = (SCMStepper) view;
        if (stepper != null) {
            // Converts the counter to the stepper's step type; for example, step 2 after
            // onFinished.
            stepper.setCurrentStateNumber(SCMStepper.Companion.toStepNumber(this.step));
        }
    }
}
