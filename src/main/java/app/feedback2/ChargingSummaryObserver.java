/*
 * Observes two LiveData streams for the charging summary screen, chosen by selector. Selector 0
 * receives booking info and stores it on the activity. It then resets the rating state when the
 * booking is already rated, or else fetches the feedback options. Any other selector receives a
 * rating-submission result. It resets the rating state, updates the user's session count and shows
 * a dialog told whether the rating was above three.
 */
package app.feedback2;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import app.charging4.BookingInfo;
import app.maintenance.UserProfile;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;

public final class ChargingSummaryObserver implements androidx.lifecycle.Observer {
    public final EMChargingSummaryActivity activity;
    /**
     * 0 handles booking info; any other value handles a rating result, and the emitted value is
     * cast to match.
     */
    public final int selector;

    public ChargingSummaryObserver(EMChargingSummaryActivity eMChargingSummaryActivity, int selector) {
        this.selector = selector;
        this.activity = eMChargingSummaryActivity;
    }

    private static void onBookingInfoChanged(EMChargingSummaryActivity eMChargingSummaryActivity, BookingInfo bookingInfo) {
        EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eMChargingSummaryActivity, "this$0");
        eMChargingSummaryActivity.bookingInfo = bookingInfo;
        // This is a case-insensitive "Y"; any other alreadyRated value, including null, leads to
        // fetching feedback options.
        if (kotlin.text.StringsKt.equals(bookingInfo.alreadyRated, "Y", true)) {
            eMChargingSummaryActivity.resetRatingState();
        } else {
            eMChargingSummaryActivity.fetchFeedbackOptions();
        }
    }

    private static void onRatingSubmitted(EMChargingSummaryActivity eMChargingSummaryActivity, String str) {
        EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eMChargingSummaryActivity, "this$0");
        eMChargingSummaryActivity.resetRatingState();
        SharedUser sharedUser = SharedUser.instance;
        UserProfile loginData = SharedUser.getLoginData();
        String mobileNumber = loginData != null ? loginData.mobileNumber : null;
        // Without login data or a number, the counter update is made with an empty mobile number.
        if (mobileNumber == null) {
            mobileNumber = "";
        }
        SharedUser.updateChargingSessionCount(mobileNumber, true);
        boolean isRatingAboveThree = true;
        // A rating of 3 or less gives false; for example, 4 gives true and 3 gives false.
        if (eMChargingSummaryActivity.rating <= 3) {
            isRatingAboveThree = false;
        }
        FragmentManager supportFragmentManager = eMChargingSummaryActivity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // RatingDialogListener handles the dialog's buttons; either button ends by finishing this
        // activity.
        RatingDialogListener ratingDialogListener = new RatingDialogListener(eMChargingSummaryActivity);
        RatingFeedbackDialog ratingFeedbackDialog = new RatingFeedbackDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_RATING_GREATER_THAN_THREE", isRatingAboveThree);
        ratingFeedbackDialog.setArguments(bundle);
        ratingFeedbackDialog.setListener(ratingDialogListener);
        ratingFeedbackDialog.show(supportFragmentManager, "ChargingSummaryDialogFragment");
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                onBookingInfoChanged(this.activity, (BookingInfo) obj);
                return;
            default:
                onRatingSubmitted(this.activity, (String) obj);
                return;
        }
    }
}
