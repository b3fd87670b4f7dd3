/*
 * Opens a terms-and-conditions info dialog when the link in the fragment's banner is tapped.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.feedback2.DiscountInfoDialog;
import app.text.LinkSpan;

public final class TermsAndConditionsClickListener implements LinkSpan.OnLinkClickListener {
    public final TariffOthersDetailsFragment fragment;

    @Override
    public final void onLinkClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        String title = this.fragment.getMlString(R.string.ML_TermsAndConditions);
        String buttonTitle = this.fragment.getMlString(R.string.ML_OK_Got_It);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        DiscountInfoDialog dialog = new DiscountInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_page_title", title);
        bundle.putString("extra_button_title", buttonTitle);
        bundle.putInt("extra_nav_button_style", 2);
        dialog.setArguments(bundle);
        dialog.show(childFragmentManager, "TMLTermsAndConditionsDialog");
    }

    /**
     * Keeps the fragment so it can read localized strings and its child fragment manager when the
     * link is tapped.
     */
    public TermsAndConditionsClickListener(TariffOthersDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
