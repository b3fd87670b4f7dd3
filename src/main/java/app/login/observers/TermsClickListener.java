/*
 * Opens the terms dialog when the terms link inside the step-one checkbox label is tapped.
 */
package app.login.observers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.text.LinkSpan;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements LinkSpan.OnLinkClickListener {
    public final MfaStep1Fragment fragment;

    @Override
    public void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        MfaStep1Fragment mfaStep1Fragment = this.fragment;
        MfaStep1Fragment.Companion companion = MfaStep1Fragment.COMPANION;
        String mlString = mfaStep1Fragment.getMlString(R.string.ML_Authentication_TC);
        ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;

        FragmentActivity requireActivity = mfaStep1Fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = mfaStep1Fragment.getMlString(R.string.ML_CONNECTME_Lbl_Terms);
        // Shows the translated terms body under the Terms title over the host activity, then
        // inverts the terms checkbox. The state always changes, so its Step1CheckedChangeListener
        // runs and recomputes whether Next is enabled; the cast throws if the checkbox view is
        // absent.
        ScmAlertDialog.DialogHelper.show3(helper, mlString, requireActivity, string, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
        ((SCMCheckBox) this.fragment.getCachedView(R.id.chkTermsAndCond)).setChecked(!((SCMCheckBox) this.fragment.getCachedView(R.id.chkTermsAndCond)).isChecked());
    }

    public TermsClickListener(MfaStep1Fragment _fragment) {
        this.fragment = _fragment;
    }
}
