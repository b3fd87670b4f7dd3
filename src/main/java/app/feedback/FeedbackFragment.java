/*
 * Rating screen where the user picks a star rating and may type a comment of up to 500 characters,
 * then sends both through ProfileViewModel.submitAppRating. onViewCreated sets up the comment
 * field and connects the rating bar and buttons to small listener classes, which either write the
 * rating field back into this fragment or call submitFeedback. The view model is created in
 * onRefresh and must exist before onReset or any submission; otherwise an
 * UninitializedPropertyAccessException is thrown. The screen name sent with each rating comes from
 * rating settings that are parsed once from preferences and shared across instances.
 */
package app.feedback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.lifecycle.ViewModelProvider;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import animation.TouchListener;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.changepassword.ResultObserver;
import app.clicks2.ClickDispatcher;
import app.config2.PreferenceStore;
import viewmodel.BaseViewModel;
import app.footprint2.ResponseObserver;
import app.account.model.InputItem;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model4.AppRatingData;
import app.model2.ResourceStrings;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import profile.viewmodel.ProfileViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.R;
import com.pelnelio.scm.application.widget.SCMButton;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackFragment
extends BasePickerFragment {

    /**
     * Holds the views found by findViewCached, keyed by resource id. It must be cleared whenever
     * the view hierarchy is destroyed, or views from the old hierarchy would be returned.
     */
    public LinkedHashMap viewCache;

    /**
     * Wraps the comment field and is null until onViewCreated runs, which is why every use checks
     * it for null.
     */
    public InputItem commentInput;

    /**
     * Whole-star rating chosen by the user. 0 means nothing was chosen, and submitFeedback then
     * shows a validation message instead of sending.
     */
    public int rating;

    /**
     * Account user id taken from the selected service address in onViewCreated. It stays empty
     * when no address or id is available, and it is sent as is.
     */
    public String userId = "";

    /**
     * Set to true by SubmitOrReturnClickListener just before it sends a submission without a
     * rating.
     */
    public boolean isSubmitting;
    /**
     * Assigned in onRefresh. Every method that reads it throws an
     * UninitializedPropertyAccessException while it is still null.
     */
    public ProfileViewModel viewModel;
    /**
     * Rating settings built by AppRatingDataProvider on the first getValue and reused afterwards,
     * including by SubmitOrReturnClickListener. A parse failure reaches whichever caller triggered
     * it.
     */
    public static final kotlin.Lazy appRatingData = kotlin.LazyKt.lazy(AppRatingDataProvider.INSTANCE);
    public static final Companion Companion = new Companion();

    public FeedbackFragment() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Sends the current rating and comment, or refuses when no star is chosen. With rating 0 the
     * keyboard is hidden before the validation snackbar is shown on the container, and nothing is
     * sent. Otherwise the rating goes out as its decimal text (4 becomes "4"), together with the
     * trimmed comment and the screen name of the module given in the arguments.
     */
    public final void submitFeedback() {
        if (this.rating <= 0) {
            InputItem inputItem = this.commentInput;
            if (inputItem != null) {
                TextInputEditText editText = inputItem.getEditText();
                if (editText != null) {
                    AppUtils.hideKeyboard(editText);
                }
            }
            LinearLayout container = (LinearLayout) this.findViewCached(R.id.container);
            Intrinsics.checkNotNullExpressionValue(container, "container");
            CustomSnackbar.Companion.showMessage(container,
                    ResourceStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_RATEAPP_RATEVALIDATION_MESSAGE));
            return;
        }
        this.hideLoader();
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        String currentUserId = this.userId;
        String ratingValue = String.valueOf(this.rating);
        InputItem inputItem = this.commentInput;
        String comment = AppUtils.trimToEmpty(inputItem != null ? inputItem.getFilteredText() : null);
        AppRatingData ratingData = (AppRatingData) appRatingData.getValue();
        Bundle bundle = this.getArguments();
        // Missing arguments and a missing key both give -1, which is passed to findEnabledModule
        // like any other id.
        int moduleId = bundle != null ? bundle.getInt("com.pelnelio.scm.KEY_MODULE_ID", -1) : -1;
        AppRatingData.RatingModule module = ratingData.findEnabledModule(moduleId);
        String screenName;
        // When there is no enabled module for the id, or the module has no screen name, an empty
        // screen name is sent rather than null.
        if (module == null || (screenName = module.screenName) == null) {
            screenName = "";
        }
        profileViewModel.submitAppRating(currentUserId, ratingValue, comment, screenName);
    }

    /**
     * Configures the comment field and connects the controls. It runs after onCreateView, so
     * findViewCached searches the inflated root.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ((RatingBar)this.findViewCached(com.pelnelio.tatapower.R.id.ratingBar))
                .setContentDescription(this.getMlString(com.pelnelio.tatapower.R.string.ML_Rating_Bar));

        UtilityAccount utilityAcc = ServiceAddressHelper.getSelectedAddress();
        String selectedUserId;
        // Falls back to an empty user id when no address is selected or the address carries no id.
        if (utilityAcc == null || (selectedUserId = utilityAcc.getUserId()) == null) {
            selectedUserId = "";
        }
        this.userId = selectedUserId;

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        View etComment = view.findViewById(com.pelnelio.tatapower.R.id.etComment);
        Intrinsics.checkNotNullExpressionValue(etComment, "view.findViewById(R.id.etComment)");

        // Built from the view's context and the etComment view. Later steps read back its inner
        // EditText and TextInputLayout, and either of these may be null.
        InputItem inputItem = new InputItem(context, etComment);
        inputItem.setInputType(9, 1);
        // Input is capped at 500 characters, and the counter uses the same limit, so it reads, for
        // example, 120/500.
        inputItem.setMaxLength(500);
        commentInput = inputItem;

        // inputLayout.setCounterMaxLength(500)
        TextInputLayout textInputLayout = inputItem.getInputLayout();
        if (textInputLayout != null) {
            textInputLayout.setCounterMaxLength(500);
        }

        // commentInput.setHintRes(R.string.ML_Feedback_hint)
        InputItem commentInput = this.commentInput;
        if (commentInput != null) {
            commentInput.setHintRes(com.pelnelio.tatapower.R.string.ML_Feedback_hint);
        }

        // inputLayout.setCounterEnabled(true)
        InputItem comIn = this.commentInput;
        textInputLayout = comIn != null ? comIn.getInputLayout() : null;
        if (textInputLayout != null) {
            textInputLayout.setCounterEnabled(true);
        }

        Object counterTextColor;
        InputItem input = this.commentInput;

        if ((input != null ? input.getInputLayout() : null) != null) {
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
            TypedValue value = new TypedValue();
            // Resolves the theme's primary text color attribute. The true argument follows
            // references, so value.type describes the final resolved value.
            viewContext.getTheme().resolveAttribute(
                    com.pelnelio.tatapower.R.attr.scmTextColorPrimary,
                    value,
                    true);

            // color types only; anything else falls back to white
            int color = value.data;
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                counterTextColor = ColorStateList.valueOf(color);
            }
            else {
                counterTextColor = ColorStateList.valueOf(-1);
            }

            InputItem comIn2 = this.commentInput;

            textInputLayout = comIn2 != null ? comIn2.getInputLayout() : null;

            if (textInputLayout != null)
                textInputLayout.setCounterTextColor((ColorStateList)counterTextColor);
        }

        InputItem comin3 = this.commentInput;

        EditText editText_min = comin3 != null ? comin3.getEditText() : null;
        // The comment box is at least 4 lines tall and at most 6.
        if (editText_min != null)
            editText_min.setMinLines(4);

        InputItem commentInput_max = this.commentInput;

        EditText editText_max = commentInput_max != null ? commentInput_max.getEditText() : null;
        if (editText_max != null)
            editText_max.setMaxLines(6);

        View touchView = this.commentInput != null ? this.commentInput.getEditText() : null;
        if (touchView != null) {
            touchView.setOnTouchListener(new TouchListener(touchView, 1));
        }

        RatingBar rating_change_listener = ((RatingBar)this.findViewCached(com.pelnelio.tatapower.R.id.ratingBar));

        if (rating_change_listener != null) {
            FeedbackFragment owner = this;
            // Each change the user makes on the bar stores the truncated star count in rating.
            rating_change_listener.setOnRatingBarChangeListener(
                    new RatingChangeListener(owner));
        }

        SCMButton next_btn = (SCMButton)findViewCached(com.pelnelio.tatapower.R.id.btnNext);
        if (next_btn != null)
            next_btn.setOnClickListener(
                    new SubmitOrCloseClickListener(this, 0));

        SCMButton cancel_btn = (SCMButton)findViewCached(com.pelnelio.tatapower.R.id.btnCancel);

        if (cancel_btn != null)
            cancel_btn.setOnClickListener(
                    new SubmitOrReturnClickListener(this, 0));

        View cancel_txt = findViewCached(com.pelnelio.tatapower.R.id.cancel_text);

        if (cancel_txt != null)
            cancel_txt.setOnClickListener(
                    new ClickDispatcher(this, 21));

        // Button texts come from getMlString and are set after the listeners are attached. The
        // buttons are looked up again, this time from the cache.
        SCMButton next_btn_mlstr = (SCMButton)findViewCached(com.pelnelio.tatapower.R.id.btnNext);
        if (next_btn_mlstr != null) {
            String s = getMlString(com.pelnelio.tatapower.R.string.ML_OTP_Btn_Submit);
            next_btn_mlstr.setText(s);
        }

        SCMButton cancel_btn_mlstr = (SCMButton)findViewCached(com.pelnelio.tatapower.R.id.btnCancel);
        if (cancel_btn_mlstr != null) {
            String mlString = getMlString(com.pelnelio.tatapower.R.string.ML_RateAppMayBe);
            cancel_btn_mlstr.setText(mlString);
        }
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title comes from the resource text. The remaining arguments go to buildToolbarHeader
        // unchanged, and the returned config then gets an 8-unit bottom margin.
        ToolbarViews.ToolbarConfig toolbar = BasePickerFragment.buildToolbarHeader(this,
                ResourceStrings.getResourceText(com.pelnelio.tatapower.R.string.ML_RATEAPP_SCREEN_TITLE),
                null,
                null,
                false,
                14,
                null);

        toolbar.marginBottom = 8.0f;
        return toolbar;
    }

    /**
     * Closes any shared dialog, then registers observers with this fragment as owner on the view
     * model's rating result and on its error stream. onRefresh must have created the view model
     * first.
     */
    @Override
    public void onReset() {
        dismissSharedDialog();

        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            FeedbackFragment owner = this;
            profileViewModel.getAppRating().observe(this, new ResultObserver(owner, 15));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }

        BaseViewModel profileViewModel2 = this.viewModel;
        if (profileViewModel2 != null) {
            profileViewModel2.errorResponse.observe(this, new ResponseObserver(this, 11));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
    }

    /**
     * Returns the view with the given id and searches the fragment's root only on a cache miss.
     * Only views that are found get cached. A lookup made before the view exists, or for an id
     * missing from the layout, returns null, and the next call tries again instead of reusing a
     * cached null.
     */
    public final View findViewCached(int n) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(n);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(n);
                if (view != null) {
                    map.put(n, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same ProfileViewModel instance for
        // as long as the fragment's ViewModelStore lives, including across configuration changes.
        this.viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public void clearViewCache() {
        // Drops cached views, so the next findViewCached searches the current root.
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.pelnelio.tatapower.R.layout.fragment_feedback, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed. Clearing the cache keeps them from
        // being returned after the view is recreated.
        this.viewCache.clear();
    }

    /**
     * Lazy initializer for appRatingData. It reads the stored rating-settings JSON and builds
     * AppRatingData from it. A blank stored string produces settings built from an empty
     * JSONObject.
     */
    public static final class AppRatingDataProvider extends kotlin.jvm.internal.Lambda
            implements kotlin.jvm.functions.Function0 {
        public static final AppRatingDataProvider INSTANCE;

        static {
            INSTANCE = new AppRatingDataProvider();
        }

        public AppRatingDataProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            try {
                String string = PreferenceStore.getString("com.pelnelio.scm_mobile.APP_RATING_DATA");
                Object appRating;
                if (!StringsKt.isBlank(string)) {
                    appRating = new AppRatingData(new JSONObject(string));
                } else {
                    appRating = new AppRatingData(new JSONObject());
                }
                return appRating;
            } catch (Throwable thrown) {
                // Any failure, including a JSONException from malformed stored text, is rethrown
                // unwrapped, so callers of appRatingData.getValue see the original exception type.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions unchanged
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public final static class Companion {
        public Companion() {
        }
    }

    /**
     * Retry hook for NoConnectionDialogFragment. A retry reruns submitFeedback in full, including
     * its rating check.
     */
    public static final class FeedbackSubmitCallback
    implements NoConnectionDialogFragment.RetryListener {
        public final FeedbackFragment fragment;

        public FeedbackSubmitCallback(FeedbackFragment feedbackFragment) {
            this.fragment = feedbackFragment;
        }

        @Override
        public final void onRetry() {
            FeedbackFragment feedbackFragment = this.fragment;
            Companion companion = Companion;
            feedbackFragment.submitFeedback();
        }
    }
}
