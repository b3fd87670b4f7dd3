/*
 * Opens the phone dialer with a number from the shared app info when a link span is tapped.
 */
package app.rfid3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.text.LinkSpan;

import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.internal.Intrinsics;

public final class DialPhoneClickListener implements LinkSpan.OnLinkClickListener {
    public final RfidCardListFragment owner;

    public DialPhoneClickListener(RfidCardListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // has to press call.
        Intent intent = new Intent("android.intent.action.DIAL");
        StringBuilder builder = android.support.v4.media.SharedHelpers.builderOf("tel:");
        SharedUser sharedUser = SharedUser.instance;
        // The number is the subtitle of the shared app info data, appended after the tel: scheme.
        // For example, a subtitle of 1800123 gives tel:1800123.
        intent.setData(Uri.parse(builder.append(SharedUser.getAppInfoData().subtitle).toString()));
        owner.startActivity(intent);
    }
}
