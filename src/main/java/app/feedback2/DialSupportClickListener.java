/*
 * Opens the phone dialer when a link span on the charging summary screen is tapped. The number is
 * the subtitle of the shared app info, prefixed with "tel:". ACTION_DIAL only fills in the dialer
 * and does not place the call.
 */
package app.feedback2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.text.LinkSpan;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;

public final class DialSupportClickListener implements LinkSpan.OnLinkClickListener {
    public final EMChargingSummaryActivity activity;

    public DialSupportClickListener(EMChargingSummaryActivity eMChargingSummaryActivity) {
        this.activity = eMChargingSummaryActivity;
    }

    @Override
    public final void onLinkClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        Intent intent = new Intent("android.intent.action.DIAL");
        StringBuilder builder = android.support.v4.media.SharedHelpers.builderOf("tel:");
        SharedUser sharedUser = SharedUser.instance;
        intent.setData(Uri.parse(builder.append(SharedUser.getAppInfoData().subtitle).toString()));
        this.activity.startActivity(intent);
    }
}
