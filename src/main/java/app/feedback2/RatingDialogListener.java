/*
 * Handles the two buttons of the rating feedback dialog. The primary action opens the app's store
 * listing, built from the application package name. The secondary action logs analytics event 20.
 * Both then finish the summary activity, so the user leaves the screen either way.
 */
package app.feedback2;

import android.content.Intent;
import android.net.Uri;
import analytics.Analytics;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;

public final class RatingDialogListener implements RatingFeedbackDialog.FeedbackListener {
    public final EMChargingSummaryActivity activity;

    public RatingDialogListener(EMChargingSummaryActivity eMChargingSummaryActivity) {
        this.activity = eMChargingSummaryActivity;
    }

    @Override
    public final void onPrimaryAction() {
        EMChargingSummaryActivity eMChargingSummaryActivity = this.activity;
        String packageName = eMChargingSummaryActivity.getApplicationContext().getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext.packageName");
        // ACTION_VIEW on the web store URL lets whichever app handles that link open the listing.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public final void onSecondaryAction() {
        Analytics.INSTANCE.logEvent(20);
        this.activity.finish();
    }
}
