/*
 * Shows the signed-in user's referral code with a share button and two underlined links, under a
 * toolbar whose title comes from the module menu. onViewCreated reads the code from the shared
 * user, styles the links and sets click handlers on the share button, the code row and both links.
 * There is no view model, so onRefresh and onReset do nothing. Views are found through an id-keyed
 * cache that is emptied when the view is destroyed.
 */
package app.billing5;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.account2.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.maintenance.UserProfile;
import resources.TextResources;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import app.util2.ModuleMenu;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReferFriendFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Share text template holding a {code} token where the referral code goes.
     */
    public final String referralMessage = "My Brightline Energy Consumer app will be one stop solution for all the electricity and renewables consumers of Brightline Energy. Use my Referral Code {code} to register to My Brightline Energy App.\n\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID";

    public ReferFriendFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is looked up by the REWARDS_REFER_A_FRIEND key; the remaining arguments are
        // passed as given.
        return BasePickerFragment.buildToolbarHeader(this, ModuleMenu.INSTANCE.getModuleTitle("REWARDS_REFER_A_FRIEND"), null, null, false, 14, null);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_rewards_refer_friend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SCMButton shareButton = (SCMButton) findCachedViewById(R.id.btnNext);
        if (shareButton != null) {
            // The share label comes from a string resource, and setAllCaps(false) further down
            // keeps its casing as written.
            shareButton.setText(TextResources.getResourceText(R.string.ML_SHARE_REFERREL_CODE));
        }
        SCMTextView scmTextView = (SCMTextView) findCachedViewById(R.id.tvReferralCode);
        if (scmTextView != null) {
            UserProfile user = SharedUser.getUser();
            // A missing user passes null into trimToEmpty instead of failing on the field access.
            scmTextView.setText(AppUtils.trimToEmpty(user != null ? user.referralCode : null));
        }
        SCMButton btnCancel = (SCMButton) findCachedViewById(R.id.btnCancel);
        if (btnCancel != null) {
            AppUtils.setGone(btnCancel);
        }
        SCMTextView scmTextView2 = (SCMTextView) findCachedViewById(R.id.txtLearnHowWorks);
        if (scmTextView2 != null) {
            // Copies the current text into a SpannableString, underlines it through setSpanToEnd
            // and sets it back; the query link below gets the same treatment.
            SpannableString spannableString = new SpannableString(scmTextView2.getText().toString());
            ProfileUtils.setSpanToEnd(scmTextView2, spannableString, new UnderlineSpan(), 0, 0);
            scmTextView2.setText(spannableString);
        }
        SCMTextView scmTextView3 = (SCMTextView) findCachedViewById(R.id.txtHaveQuery);
        if (scmTextView3 != null) {
            SpannableString spannableString2 = new SpannableString(scmTextView3.getText().toString());
            ProfileUtils.setSpanToEnd(scmTextView3, spannableString2, new UnderlineSpan(), 0, 0);
            scmTextView3.setText(spannableString2);
        }
        SCMTextView scmTextView4 = (SCMTextView) findCachedViewById(R.id.txtLearnHowWorks);
        if (scmTextView4 != null) {
            // The primary foreground colour is applied to both links, and later to the code row,
            // after their text is set.
            AppUtils.applyPrimaryForeground(scmTextView4);
        }
        SCMTextView scmTextView5 = (SCMTextView) findCachedViewById(R.id.txtHaveQuery);
        if (scmTextView5 != null) {
            AppUtils.applyPrimaryForeground(scmTextView5);
        }
        SCMButton btnNext = (SCMButton) findCachedViewById(R.id.btnNext);
        if (btnNext != null) {
            btnNext.setAllCaps(false);
        }
        SCMButton btnNext2 = (SCMButton) findCachedViewById(R.id.btnNext);
        if (btnNext2 != null) {
            // btnNext and txtHaveQuery both use ReferralClickListener2, told apart by its second
            // argument.
            btnNext2.setOnClickListener(new ReferralClickListener2(this, 0));
        }
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.layReferralCode);
        if (linearLayout != null) {
            // Taps anywhere on the referral code row have their own listener.
            linearLayout.setOnClickListener(new ViewClickListener(this, 14));
        }
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(R.id.layReferralCode);
        if (linearLayout2 != null) {
            AppUtils.applyPrimaryForeground(linearLayout2);
        }
        SCMTextView scmTextView6 = (SCMTextView) findCachedViewById(R.id.txtLearnHowWorks);
        if (scmTextView6 != null) {
            scmTextView6.setOnClickListener(new ClickDispatcher(this, 15));
        }
        SCMTextView scmTextView7 = (SCMTextView) findCachedViewById(R.id.txtHaveQuery);
        if (scmTextView7 != null) {
            scmTextView7.setOnClickListener(new ReferralClickListener2(this, 1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a recreated view never gets stale ones.
        this.viewCache.clear();
    }

    public final View findCachedViewById(int id) {
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View getView = getView();
        // The assignment inside the condition keeps the lookup result in view; null is returned
        // without caching when there is no root or the id is absent, so later calls try again.
        if (getView == null || (view = getView.findViewById(id)) == null) {
            return null;
        }
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Empty holder for the static Companion field.
     */
    public static final class Companion {
    }
}
