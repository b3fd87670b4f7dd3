/*
 * Shows a snackbar on the dial-number fragment's activity with the given message, a check icon
 * text and a tint taken from the theme's list icon color attribute.
 */
package app.ui;

import android.content.Context;
import android.support.v4.media.StringBuilderFactory;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

import app.model2.AppUtils;
import app.util2.CustomSnackbar;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCallback implements SendEmailDialogFragment.OnActionListener {
    public final DialNumberFragment fragment;

    public ShareCallback(DialNumberFragment dialNumberFragment) {
        this.fragment = dialNumberFragment;
    }

    @Override
    public final void onAction(String str) {
        // requireActivity and requireContext throw if the fragment is not attached, so this must
        // run while it is.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String resourceText = AppUtils.getResourceText(R.string.scm_check_icon);
        Context requireContext = this.fragment.requireContext();
        TypedValue typedValue = StringBuilderFactory.newTypedValue(requireContext, "requireContext()");
        // Passing true resolves the attribute through any reference it holds, so the value read is
        // the referenced one, not the reference itself.
        requireContext.getTheme().resolveAttribute(R.attr.listIconColor, typedValue, true);
        // A non-color result, such as a dimension (type 5), makes the tint -1.
        int type = typedValue.type;
        // Only color values (types 28..31) are used; otherwise fall back to -1
        CustomSnackbar.SnackbarUtils.showWithAction(requireActivity, str, resourceText, (28 > type || type >= 32) ? -1 : typedValue.data);
    }
}
