/*
 * Reacts to check changes on two controls of MfaStep1Fragment, with action choosing which one: 0
 * for the phone radio and any other value for the terms checkbox. Both branches read and update
 * state of the fragment that created the listener.
 */
package app.login.observers;

import android.widget.CompoundButton;

import app.util2.AppUtils;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class Step1CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final MfaStep1Fragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.action) {
            case 0:
                MfaStep1Fragment mfaStep1Fragment = this.fragment;
                MfaStep1Fragment.Companion companion = MfaStep1Fragment.COMPANION;
                Intrinsics.checkNotNullParameter(mfaStep1Fragment, "this$0");
                // Selecting phone sets authType to 1, refreshes the selection, then shows the
                // terms box and checks it. If the box was unchecked, that check fires the terms
                // listener, which enables Next.
                if (isChecked) {
                    mfaStep1Fragment.authType = 1;
                    mfaStep1Fragment.updateSelection();
                    SCMCheckBox cbTandC = (SCMCheckBox) mfaStep1Fragment.getCachedView(R.id.chkTermsAndCond);
                    if (cbTandC != null)
                    {
                        AppUtils.showView(cbTandC);
                    }
                    SCMCheckBox cbTandC2 = (SCMCheckBox) mfaStep1Fragment.getCachedView(R.id.chkTermsAndCond);
                    if (cbTandC2 != null)
                    {
                        cbTandC2.setChecked(true);
                    }
                } else {
                    // Deselecting phone only hides the terms box; authType is left unchanged here.
                    SCMCheckBox cbTandC3 = (SCMCheckBox) mfaStep1Fragment.getCachedView(R.id.chkTermsAndCond);
                    if (cbTandC3 != null)
                    {
                        AppUtils.setGone(cbTandC3);
                    }
                }
                break;
            default:
                MfaStep1Fragment mfaStep1Fragment3 = this.fragment;
                MfaStep1Fragment.Companion companion2 = MfaStep1Fragment.COMPANION;
                Intrinsics.checkNotNullParameter(mfaStep1Fragment3, "this$0");
                SCMButton scmButton = (SCMButton) mfaStep1Fragment3.getCachedView(R.id.btnNext);
                if (scmButton != null) {
                    // Disabled only when phone is chosen and the terms are unchecked. With
                    // isChecked false and authType 1, enabled is true ^ true, which is false; with
                    // authType 2 it is true ^ false, which is true.
                    scmButton.setEnabled(true ^ (!isChecked && mfaStep1Fragment3.authType == 1));
                    break;
                }
                break;
        }
    }

    public Step1CheckedChangeListener(MfaStep1Fragment _fragment, int _action) {
        this.fragment = _fragment;
        this.action = _action;
    }
}
