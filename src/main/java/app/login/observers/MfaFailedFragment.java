/*
 * Shows the screen reached when multi-factor verification is blocked: a message about too many
 * attempts, then a support line whose email and phone placeholders are filled from the app config
 * and made into tappable links. onCreate copies the launch arguments into isResend and
 * forgotPassword, and onViewCreated and getHeaderConfig read them to choose the message and the
 * toolbar title. Views are looked up through getCachedView, whose map is emptied when the view is
 * destroyed. Taps on the email and phone links go to SupportEmailClickListener and
 * DialPhoneClickListener.
 */
package app.login.observers;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.AppConfig;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ViewClickListener;
import app.utils.AppUtils;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;


import kotlin.jvm.internal.Intrinsics;

/**
 * A simple [Fragment] subclass.
 */

public final class MfaFailedFragment extends BasePickerFragment {

    /**
     * Boxed flag set from the IS_RESEND argument; it is tested with areEqual against true, so a
     * null value counts as false.
     */
    public Boolean isResend = false;
    public boolean forgotPassword;
    public static final Companion COMPANION = new Companion();
    public LinkedHashMap viewCache61 = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args =  getArguments();
        if (args != null) {
            // getBoolean returns false for an absent key, so both flags default to false when the
            // caller leaves them out.
            Object res = args.getBoolean("IS_RESEND");
            isResend = (Boolean)res;
            forgotPassword = args.getBoolean("OTP_FORGOT_PASSWORD");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // Resend flows show the maximum-attempts text and all other flows show the wrong-attempts
        // text.
        if (Intrinsics.areEqual(isResend, true)) {
            TextView msg = (SCMTextView) getCachedView(R.id.tvMessage);
            if (msg != null)
                msg.setText(
                    getMlString(R.string.ML_Exceed_Max_Attempts)
                );
        } else {
            TextView msg = (SCMTextView) getCachedView(R.id.tvMessage);
            if (msg != null)
                msg.setText(getMlString(R.string.ML_Exceed_Wrong_Attempts));
        }
        String contactText = getMlString(R.string.ML_Contact_After_Validation_Failed);
        AppConfig appConfig = AppUtils.getAppConfig();

        // The placeholders are replaced case-sensitively, and String.valueOf turns a missing
        // config value into the word null inside the text.
        contactText = StringsKt.replace(
                contactText, "[email]",
                String.valueOf(appConfig != null ? appConfig.getCustomerServiceEmail() : null), false
        );

        AppConfig fetchForSharedUser = AppUtils.getAppConfig();

        contactText = StringsKt.replace(
                contactText, "[phone]",
                String.valueOf(fetchForSharedUser != null ? fetchForSharedUser.getCustomerServiceNumber() : null), false
        );

        TextView message = (SCMTextView) getCachedView(R.id.tvErrorMessage);
        if (message != null)
            message.setText(contactText);

        CommonHelper.Utils utils = CommonHelper.helper;
        SCMTextView findViewById = (SCMTextView) getCachedView(R.id.tvErrorMessage);
        // Unlike the earlier lookups, this one must find the view, because
        // checkNotNullExpressionValue throws when tvErrorMessage is absent.
        Intrinsics.checkNotNullExpressionValue(findViewById, "tvErrorMessage");

        AppConfig fetchForSharedUser1 = AppUtils.getAppConfig();

        String fetchForkey = String.valueOf(fetchForSharedUser1 != null ? fetchForSharedUser1.getCustomerServiceEmail() : null);

        SupportEmailClickListener supportEmailClickListener = new SupportEmailClickListener(this);

        // Marks the email substring of contactText as a link handled by SupportEmailClickListener;
        // the next call does the same for the phone number with DialPhoneClickListener.
        utils.linkSpanText(
                findViewById, contactText,
                fetchForkey, supportEmailClickListener
        );

        SCMTextView errorView = (SCMTextView) getCachedView(R.id.tvErrorMessage);
        Intrinsics.checkNotNullExpressionValue(errorView, "tvErrorMessage");

        AppConfig appConfig2 = AppUtils.getAppConfig();

        String customerServiceNumber = String.valueOf(appConfig2 != null ? appConfig2.getCustomerServiceNumber() : null);
        DialPhoneClickListener dialPhoneClickListener = new DialPhoneClickListener(this);

        utils.linkSpanText(errorView, contactText, customerServiceNumber, dialPhoneClickListener);

        final SCMButton findViewById1 = (SCMButton) getCachedView(R.id.btnBack);
        if (findViewById1 != null)
            findViewById1.setOnClickListener(new ViewClickListener(this, 25));
    }

    /**
     * Returns the view with this id from the fragment's current root and remembers each hit by id.
     * Before the view exists, or for an id the layout lacks, it returns null and caches nothing,
     * so a later call looks again.
     */
    public final View getCachedView(int viewId) {
        View view = (View) (viewCache61.get(Integer.valueOf(viewId)));
        if (view == null) {
            View rootView = getView();
            view = rootView != null ? rootView.findViewById(viewId) : null;
            if (view != null)
                viewCache61.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void clearViewCache() {
        viewCache61.clear();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mfa_failed, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so that a recreated view hierarchy never gets references from the
        // destroyed one.
        viewCache61.clear();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        int msgId = R.string.ML_2_Factor_Auth;
        // Forgot-password flows reuse this screen with a different toolbar title.
        if (forgotPassword)
            msgId = R.string.ml_login_support_hyprlnk_password;
        return BasePickerFragment.buildToolbarHeader(
                this, getMlString(msgId),
                null, null, true, 6, null
        );
    }

    public static final class Companion { }
}
