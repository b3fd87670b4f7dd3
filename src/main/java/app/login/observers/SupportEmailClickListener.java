/*
 * Opens a mail app when the email link on the MFA failure screen is tapped. The address is the
 * translated contact_us_support string, and ACTION_SENDTO with a mailto: URI leaves the intent to
 * email clients.
 */
package app.login.observers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.support.v4.media.SharedHelpers;

import app.text.LinkSpan;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class SupportEmailClickListener implements LinkSpan.OnLinkClickListener {
    public final MfaFailedFragment fragment;

    @Override
    public void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        Intent intent = new Intent("android.intent.action.SENDTO");
        MfaFailedFragment mfaFailedFragment = this.fragment;
        intent.setData(Uri.parse(SharedHelpers.builderOf("mailto:").append(mfaFailedFragment.getMlString(R.string.contact_us_support)).toString()));

        this.fragment.startActivity(intent);
    }


    public SupportEmailClickListener(MfaFailedFragment fragment){
        this.fragment = fragment;
    }
}
