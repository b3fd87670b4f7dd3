/*
 * Link-click handler that opens the phone dialer from a UsageHistoryDetailActivity, prefilled with
 * the number held in the subtitle of the shared app info.
 */
package app.usage3;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.SharedHelpers;
import android.view.View;

import app.text.LinkSpan;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;

public final class UsageDialClickListener implements LinkSpan.OnLinkClickListener {
    public final UsageHistoryDetailActivity activity;

    public UsageDialClickListener(UsageHistoryDetailActivity usageHistoryDetailActivity) {
        this.activity = usageHistoryDetailActivity;
    }

    @Override
    public void onLinkClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "widget");
        // ACTION_DIAL only fills in the dialer and needs no call permission. The user still has to
        // place the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        StringBuilder builder = SharedHelpers.builderOf("tel:");
        SharedUser sharedUser = SharedUser.instance;
        // The data URI is the builder's text followed by the subtitle exactly as stored. Uri.parse
        // does not check that the result is a valid number.
        intent.setData(Uri.parse(builder.append(SharedUser.getAppInfoData().subtitle).toString()));
        this.activity.startActivity(intent);
    }
}
