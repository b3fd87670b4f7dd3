/*
 * Builds a paperless billing screen. onViewCreated finds the un-enrolled card and three detail
 * rows, then fills in their titles and description. It then gives some views the primary
 * foreground, hooks up the enroll and un-enroll clicks, shows a progress bar and schedules a
 * runnable 2000 ms later. Views come from findCachedView, whose id-to-view cache lasts until
 * onDestroyView, and the card and row views are kept in fields. A toolbar header is supplied only
 * when the fragment is not nested in another fragment.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ActivityRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.metrics.codec.UiHelpers;
import app.model2.AppUtils;
import app.efficiency.SilentCallback;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class PaperlessBillingFragment extends BasePickerFragment {

    /**
     * Set in onViewCreated; any of these may be null when its container or child id is missing
     * from the layout.
     */
    public View mobileDetail;
    public TextView mobileTitle;
    public View paymentDetail;
    public TextView paymentTitle;
    public IconTextView icon;
    public TextView titleView;
    public TextView descView;
    public Button enrollButton;
    public View emailDetail;
    public TextView emailTitle;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public static final Companion companion = new Companion();

    @Override
    public final void initViewModel() {
        // Gets the view model scoped to this fragment from ViewModelProvider, which creates it on
        // the first call.
        SilentCallback viewModel = new ViewModelProvider(this).get(SilentCallback.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle arguments) {
        return layoutInflater.inflate(R.layout.fragment_paperless_billing, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        // Each repeated findCachedView call is a map read after the first hit.
        this.icon = constraintLayout != null ? (IconTextView) constraintLayout.findViewById(R.id.icIcon) : null;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        this.titleView = constraintLayout2 != null ? (TextView) constraintLayout2.findViewById(R.id.tvTitle) : null;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        this.descView = constraintLayout3 != null ? (TextView) constraintLayout3.findViewById(R.id.tvTitleDesc) : null;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) findCachedView(R.id.clUnEnrolled);
        this.enrollButton = constraintLayout4 != null ? (Button) constraintLayout4.findViewById(R.id.btnEnroll) : null;
        IconTextView icon = this.icon;
        if (icon != null) {
            // Sets the icon glyph from a string resource read through the global context.
            UiHelpers.setResourceText(GlobalAccess.globalContext, R.string.scm_history, "GlobalAccess.getGlobalAp…rces.getString(stringRes)", icon);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(AppUtils.getResourceText(R.string.ML_SETTING_Lbl_Paperless_Bill));
        }
        TextView textView2 = this.descView;
        if (textView2 != null) {
            textView2.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam.");
        }
        View findCachedView = findCachedView(R.id.clEmailDetail);
        this.emailDetail = findCachedView;
        // All three detail rows use the same child ids, lblTitle and tvSubTitle. Each lookup
        // therefore goes through its own row, because a search from the root would return the
        // first matching child every time.
        this.emailTitle = findCachedView != null ? (TextView) findCachedView.findViewById(R.id.lblTitle) : null;
        View view2 = this.emailDetail;
        if (view2 != null) {
            TextView textView3 = (TextView) view2.findViewById(R.id.tvSubTitle);
        }
        View findCachedView2 = findCachedView(R.id.clNextPaymentDetail);
        this.paymentDetail = findCachedView2;
        this.paymentTitle = findCachedView2 != null ? (TextView) findCachedView2.findViewById(R.id.lblTitle) : null;
        View view3 = this.paymentDetail;
        if (view3 != null) {
            TextView textView4 = (TextView) view3.findViewById(R.id.tvSubTitle);
        }
        View findCachedView3 = findCachedView(R.id.clMobileDetail);
        this.mobileDetail = findCachedView3;
        this.mobileTitle = findCachedView3 != null ? (TextView) findCachedView3.findViewById(R.id.lblTitle) : null;
        View view4 = this.mobileDetail;
        if (view4 != null) {
            TextView textView6 = (TextView) view4.findViewById(R.id.tvSubTitle);
        }
        TextView textView7 = this.emailTitle;
        if (textView7 != null) {
            textView7.setText(AppUtils.getResourceText(R.string.ML_SETTING_Lbl_Email));
        }
        TextView textView8 = this.mobileTitle;
        if (textView8 != null) {
            textView8.setText(AppUtils.getResourceText(R.string.ML_MobileNumber));
        }
        TextView textView9 = this.paymentTitle;
        if (textView9 != null) {
            textView9.setText(AppUtils.getResourceText(R.string.ML_BillHistory_BillDate));
        }
        View findCachedView4 = findCachedView(R.id.clEmailDetail);
        if (findCachedView4 != null) {
            // Only the email and mobile rows and the un-enroll text get the primary foreground;
            // the payment row does not.
            app.util2.AppUtils.applyPrimaryForeground(findCachedView4);
        }
        View findCachedView5 = findCachedView(R.id.clMobileDetail);
        if (findCachedView5 != null) {
            app.util2.AppUtils.applyPrimaryForeground(findCachedView5);
        }
        SCMTextView unEnrollView = (SCMTextView) findCachedView(R.id.tvUnEnroll);
        if (unEnrollView != null) {
            app.util2.AppUtils.applyPrimaryForeground(unEnrollView);
        }
        Button button = this.enrollButton;
        if (button != null) {
            // The enroll button and the un-enroll text each get a dispatcher built from this
            // fragment and code 13, but from two different ClickDispatcher classes.
            button.setOnClickListener(new ClickDispatcher(this, 13));
        }
        TextView textView10 = (SCMTextView) findCachedView(R.id.tvUnEnroll);
        if (textView10 != null) {
            textView10.setOnClickListener(new app.clicks2.ClickDispatcher(this, 13));
        }
        SCMProgressBar sCMProgressBar = (SCMProgressBar) findCachedView(R.id.progressBar);
        if (sCMProgressBar != null) {
            // The bar is made visible before the delayed post, so it shows while the runnable
            // waits.
            app.util2.AppUtils.showView(sCMProgressBar);
        }
        SCMProgressBar sCMProgressBar2 = (SCMProgressBar) findCachedView(R.id.progressBar);
        if (sCMProgressBar2 != null) {
            // Posted on the bar's view, so it runs on the UI thread about 2000 ms later.
            sCMProgressBar2.postDelayed(new ActivityRunnable(this, 20), 2000);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks a view up once and keeps it in the cache afterwards
    public final View findCachedView(int i) {
        LinkedHashMap map = this.viewCache;
        View findViewById = (View) map.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            // Returns null without caching when the root view is absent or lacks the id, so later
            // calls retry the lookup.
            if (view == null || (findViewById = view.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a recreated view from receiving views of the destroyed
        // one.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Returns no header when hosted inside another fragment; on its own, the fragment shows
        // the paperless-bill title.
        if (getParentFragment() == null) {
            return buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_SETTING_Lbl_Paperless_Bill), null, null, false, 14, null);
        }
        return null;
    }

    public static final class Companion {
    }
}
