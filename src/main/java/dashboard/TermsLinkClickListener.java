/*
 * Link handler that ChargingFragment attaches to the terms span. On click it opens
 * SCMBrowserActivity at the terms and conditions page, titled with the ML_CONNECTME_Lbl_Terms
 * string, which is also the text the span covers. requireContext throws IllegalStateException if
 * the fragment is detached.
 */
package dashboard;

import android.content.Context;
import android.view.View;

import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.text.LinkSpan;

import kotlin.jvm.internal.Intrinsics;

public final class TermsLinkClickListener implements LinkSpan.OnLinkClickListener {
    public final ChargingFragment fragment;

    public TermsLinkClickListener(ChargingFragment chargingFragment) {
        this.fragment = chargingFragment;
    }

    @Override
    public void onLinkClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        SCMBrowserActivity.Companion companion = SCMBrowserActivity.Companion;
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The trailing arguments match the privacy link's call, so both pages open the same way.
        SCMBrowserActivity.SCMBrowserLauncher.launch(requireContext, "https://ev-portal.example/evselfcare/assets/images/termsandconditions.html", AppUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms), false, false, false, null, null, null, 1016);
    }
}
