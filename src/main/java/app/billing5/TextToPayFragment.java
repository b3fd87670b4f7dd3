/*
 * Builds the text-to-pay screen. onCreateView inflates the layout; onViewCreated then resolves
 * child views through findCachedView, fills the rows with fixed text, wires click listeners, shows
 * the progress bar and posts a runnable for two seconds later. findCachedView memoises lookups in
 * viewCache by resource id, and both onDestroyView and clearViewCache empty that map so no entry
 * outlives its view hierarchy. View fields are assigned only in onViewCreated, so they are null
 * before it runs or when their container is absent.
 */
package app.billing5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.account2.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.util2.AppUtils;

import billing2.SilentEventHandler;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;


import app.metrics.codec.UiHelpers;

import java.util.LinkedHashMap;

public final class TextToPayFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();

    /**
     * These view fields stay null until onViewCreated and also stay null when their container or
     * child id is missing from the inflated layout.
     */
    public IconTextView iconView;

    public TextView titleDescView;

    public Button enrollButton;

    public View paymentModeView;

    public TextView paymentModeTitle;

    public TextView paymentModeSubTitle;

    public View mobileDetailView;

    public TextView mobileTitle;

    public TextView mobileSubTitle;

    public View nextPaymentView;

    public TextView nextPaymentTitle;

    public TextView nextPaymentSubTitle;

    /**
     * Raw map from Integer resource id to the View found for it; it only ever holds successful
     * lookups, never null values.
     */
    public LinkedHashMap viewCache;

    public TextToPayFragment() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_text_to_pay, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The first lookup of clUnEnrolled caches it, so the three lookups that follow return the
        // same container from viewCache without searching again.
        View iconLayout = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        iconView = iconLayout != null ? (IconTextView) iconLayout.findViewById(R.id.icIcon) : null;

        View titleLayout = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        if (titleLayout != null) {
            TextView tvTitle = (TextView) titleLayout.findViewById(R.id.tvTitle);
        }

        View titleDescLayout = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        titleDescView = titleDescLayout != null ? (TextView) titleDescLayout.findViewById(R.id.tvTitleDesc) : null;

        View enrollLayout = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        enrollButton = enrollLayout != null ? (Button) enrollLayout.findViewById(R.id.btnEnroll) : null;

        IconTextView icon = iconView;
        if (icon != null) {
            // Like every setter in this method, this runs only when the view was found, so a
            // layout without icIcon is skipped silently.
            UiHelpers.setResourceText(GlobalAccess.Companion, R.string.scm_legal, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)", icon);
        }

        TextView titleDesc = titleDescView;
        if (titleDesc != null) {
            titleDesc.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas quis justo neque. Integer quis lacinia quam, a ullamcorper quis justo neq urna.");
        }

        // Each detail row reuses the ids lblTitle and tvSubTitle, so children are looked up inside
        // their own row container; a lookup from the fragment root would return only the first
        // match in the whole hierarchy.
        View clEnrolledMobileDetail = findCachedView(R.id.clEnrolledMobileDetail);
        mobileDetailView = clEnrolledMobileDetail;
        mobileTitle = clEnrolledMobileDetail != null
                ? (TextView) clEnrolledMobileDetail.findViewById(R.id.lblTitle)
                : null;

        // Reads the field assigned just above, so the sub-title lookup depends on mobileDetailView
        // being set first.
        View clMobileDetail = mobileDetailView;
        mobileSubTitle = clMobileDetail != null
                ? (TextView) clMobileDetail.findViewById(R.id.tvSubTitle)
                : null;

        View clNextPaymentDetail = findCachedView(R.id.clNextPaymentDetail);
        nextPaymentView = clNextPaymentDetail;
        nextPaymentTitle = clNextPaymentDetail != null
                ? (TextView) clNextPaymentDetail.findViewById(R.id.lblTitle)
                : null;

        View clNextMobileDetail = nextPaymentView;
        nextPaymentSubTitle = clNextMobileDetail != null
                ? (TextView) clNextMobileDetail.findViewById(R.id.tvSubTitle)
                : null;

        View clPaymentModeDetail = findCachedView(R.id.clPaymentModeDetail);
        paymentModeView = clPaymentModeDetail;
        paymentModeTitle = clPaymentModeDetail != null
                ? (TextView) clPaymentModeDetail.findViewById(R.id.lblTitle)
                : null;

        View clPaymentMobileDetail = paymentModeView;
        paymentModeSubTitle = clPaymentMobileDetail != null
                ? (TextView) clPaymentMobileDetail.findViewById(R.id.tvSubTitle)
                : null;

        TextView mobileTitleView = mobileTitle;
        if (mobileTitleView != null) {
            mobileTitleView.setText("Mobile Phone Number");
        }
        TextView mobileSubTitleView = mobileSubTitle;
        if (mobileSubTitleView != null) {
            mobileSubTitleView.setText("Primary - (888) 888-8888");
        }
        TextView paymentModeTitleView = paymentModeTitle;
        if (paymentModeTitleView != null) {
            paymentModeTitleView.setText("Bank Account");
        }
        TextView paymentModeSubTitleView = paymentModeSubTitle;
        if (paymentModeSubTitleView != null) {
            paymentModeSubTitleView.setText("B of A ************8888");
        }
        TextView nextPaymentTitleView = nextPaymentTitle;
        if (nextPaymentTitleView != null) {
            nextPaymentTitleView.setText("Next Payment Date");
        }
        TextView nextPaymentSubTitleView = nextPaymentSubTitle;
        if (nextPaymentSubTitleView != null) {
            nextPaymentSubTitleView.setText("Feb 1, 2019");
        }

        // This re-fetches clPaymentModeDetail from viewCache, so it styles the same row that
        // supplied paymentModeView.
        View promiseToPayLayout = findCachedView(R.id.clPaymentModeDetail);
        if (promiseToPayLayout != null) {
            AppUtils.applyPrimaryForeground(promiseToPayLayout);
        }

        SCMTextView unEnrollSupport = (SCMTextView) findCachedView(R.id.tvUnEnroll);
        if (unEnrollSupport != null) {
            AppUtils.applyPrimaryForeground(unEnrollSupport);
        }

        Button enrollBtn = enrollButton;
        if (enrollBtn != null) {
            // Enroll and un-enroll use ClickDispatcher classes from different packages, each given
            // this fragment and an int that the dispatcher receives as passed.
            enrollBtn.setOnClickListener(new app.account2.ClickDispatcher(this, 17));
        }

        SCMTextView unErollButton = (SCMTextView) findCachedView(R.id.tvUnEnroll);
        if (unErollButton != null) {
            unErollButton.setOnClickListener(new app.usage3.ClickDispatcher(this, 21));
        }

        // The bar is shown first; the same cached view then posts a runnable, holding this
        // fragment, that runs about 2000 ms later on the view's message queue.
        SCMProgressBar progressbar = (SCMProgressBar) findCachedView(R.id.progressBar);
        if (progressbar != null) {
            AppUtils.showView(progressbar);
        }

        SCMProgressBar delayProgress = (SCMProgressBar) findCachedView(R.id.progressBar);
        if (delayProgress != null) {
            delayProgress.postDelayed(new androidx.appcompat.widget.ScreenRunnable(this, 15), 2000L);
        }
    }

    /**
     * Returns the cached view for id when present; otherwise it searches getView() and caches a
     * hit. It returns null and caches nothing when the fragment has no view yet or the id is
     * absent, so a later call searches again. Example: the first findCachedView(R.id.progressBar)
     * misses the map, finds the bar and stores it; the second call returns it straight from
     * viewCache.
     */
    public final View findCachedView(int id) {
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();

        View cachedView = rootView != null ? rootView.findViewById(id) : null;
        if (cachedView == null) {
            return null;
        }

        view = cachedView;
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops references to the destroyed hierarchy, so a recreated view is
        // never served entries from the old one.
        this.viewCache.clear();
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same SilentEventHandler instance
        // on each call while the fragment's store lives.
        SilentEventHandler viewModel = new ViewModelProvider(this).get(SilentEventHandler.class);
    }

    @Override
    public final void clearViewCache() {
        // Same clearing as onDestroyView, usable while the view still exists; the next
        // findCachedView call for any id searches the hierarchy again.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onReset() {
    }

    public static final class Companion {

    }

}
