/*
 * Handles clicks for MfaStep1Fragment: action 0, used for the phone card, switches to phone
 * delivery, and any other action, used for Next, requests the one-time code.
 */
package app.login.observers;

import android.view.View;

import models.ContactInfo;

import kotlin.jvm.internal.Intrinsics;

public final class Step1ClickListener implements View.OnClickListener {

    public final int action;
    public final MfaStep1Fragment fragment;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MfaStep1Fragment mfaStep1Fragment = this.fragment;
                MfaStep1Fragment.Companion companion = MfaStep1Fragment.COMPANION;
                Intrinsics.checkNotNullParameter(mfaStep1Fragment, "this$0");
                // If rbPhone was unchecked, setChecked inside updateSelection fires its change
                // listener, which also shows the terms box and checks it.
                mfaStep1Fragment.authType = 1;
                mfaStep1Fragment.updateSelection();
                break;
            default:
                MfaStep1Fragment mfaStep1Fragment2 = this.fragment;
                MfaStep1Fragment.Companion companion2 = MfaStep1Fragment.COMPANION;
                Intrinsics.checkNotNullParameter(mfaStep1Fragment2, "this$0");

                ContactInfo contactInfo = mfaStep1Fragment2.mfaHelper;
                // Nothing is sent until mfaHelper is set.
                if (contactInfo != null) {
                    mfaStep1Fragment2.createAuthToken();
                }
                break;
        }
    }

    public Step1ClickListener(MfaStep1Fragment _fragment, int _action) {
        this.fragment = _fragment;
        this.action = _action;
    }

}
