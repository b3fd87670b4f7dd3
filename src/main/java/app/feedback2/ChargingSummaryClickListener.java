/*
 * Handles two buttons on the charging summary screen, chosen by the action code given at
 * construction. Action 0 shows the rating feedback bottom sheet to a user whose booking is marked
 * not rated and whose stored session count is at least 7. Every other user on that button is sent
 * to the EV home module in a fresh task. Any other action opens the pending-payments module,
 * passing the session's negative balance when one exists.
 */
package app.feedback2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.RatingViewHolder;
import app.charging.ChargeSession;
import app.charging.NegativeBalance;
import app.charging4.BookingInfo;
import app.charging4.TextPair;
import app.config2.PreferenceStore;
import app.maintenance.UserProfile;
import app.ui.click.ClickDispatcher;
import app.ui.clicks2.BindingClickDispatcher;
import app.util2.AppUtils;
import app.util2.ModuleNavigator;
import app.wallet.PendingPaymentsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.google.gson.reflect.TypeToken;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.tatapower.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class ChargingSummaryClickListener implements View.OnClickListener {
    public final EMChargingSummaryActivity activity;
    /**
     * 0 selects the rating-or-home behaviour; every other value opens pending payments.
     */
    public final int action;

    public ChargingSummaryClickListener(EMChargingSummaryActivity eMChargingSummaryActivity, int action) {
        this.action = action;
        this.activity = eMChargingSummaryActivity;
    }

    /**
     * Arguments are built only when both the charging session and its negative balance are
     * present; otherwise the module opens with a null bundle. The booking request combines the
     * balance with the session's payment method and the activity's booking id.
     */
    private static void openPendingPayments(EMChargingSummaryActivity eMChargingSummaryActivity) {
        EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eMChargingSummaryActivity, "this$0");
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        Bundle bundle = null;
        ChargeSession chargeSession = eMChargingSummaryActivity.chargingSession;
        if (chargeSession != null) {
            NegativeBalance negativeBalance = chargeSession.negativeBalance;
            if (negativeBalance != null) {
                bundle = PendingPaymentsFragment.Companion.createArguments(negativeBalance.toBookingRequest(chargeSession.paymentMethod, eMChargingSummaryActivity.bookingId));
            }
        }
        moduleNavigator.openModule(eMChargingSummaryActivity, "EV_PENDING_PAYMENTS", bundle);
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EMChargingSummaryActivity eMChargingSummaryActivity = this.activity;
                EMChargingSummaryActivity.SummaryArgsFactory summaryArgsFactory = EMChargingSummaryActivity.argsFactory;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eMChargingSummaryActivity, "this$0");
                BookingInfo bookingInfo = eMChargingSummaryActivity.bookingInfo;
                // This is a case-insensitive match against "N". A null bookingInfo, or an
                // alreadyRated of null or anything else, skips the count check and goes straight
                // home.
                if (kotlin.text.StringsKt.equals(bookingInfo != null ? bookingInfo.alreadyRated : null, "N", true)) {
                    SharedUser sharedUser = SharedUser.instance;
                    UserProfile loginData = SharedUser.getLoginData();
                    String str2 = loginData != null ? loginData.mobileNumber : null;
                    if (str2 == null) {
                        str2 = "";
                    }
                    Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();
                    // The counts are stored as JSON under "EV_CHARGING_SESSION_COUNT", keyed by
                    // mobile number. An empty preference makes Gson return null, which is replaced
                    // by an empty map, so the user then counts as zero sessions.
                    HashMap hashMap = (HashMap) new Gson().fromJson((String) PreferenceStore.get("EV_CHARGING_SESSION_COUNT", ""), type);
                    if (hashMap == null) {
                        hashMap = new HashMap();
                    }
                    Number number;
                    if (hashMap.containsKey(str2)) {
                        Object obj = hashMap.get(str2);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                        number = (Integer) obj;
                    } else {
                        number = 0;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "if (userChargingSession.\u2026on[mobileNumber]!! else 0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(String.valueOf(number.intValue()), "msg");
                    GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(GlobalAccess.instance);
                    int sessionCount = 0;
                    // An absent key leaves sessionCount at 0. For example, counts 6 and 7 send the
                    // user home and show the sheet respectively.
                    if (hashMap.containsKey(str2)) {
                        Object obj2 = hashMap.get(str2);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                        sessionCount = ((Number) obj2).intValue();
                    }
                    // From the seventh charging session on, ask for rating feedback instead of going home.
                    if (sessionCount >= 7) {
                        FeedbackSheet feedbackSheet = eMChargingSummaryActivity.feedbackSheet;
                        // Without a feedback sheet, the method still returns here, so the user
                        // neither sees the sheet nor leaves the screen.
                        if (feedbackSheet != null) {
                            ArrayList<TextPair> arrayList = eMChargingSummaryActivity.feedbackOptions;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "feedBackOptionDataList");
                            // The activity becomes the sheet's callback. Items, selected options
                            // and option rows are cleared and rebuilt from feedbackOptions, so
                            // reopening the sheet does not carry over an earlier selection.
                            feedbackSheet.callback = eMChargingSummaryActivity;
                            feedbackSheet.feedbackItems.clear();
                            feedbackSheet.feedbackItems.addAll(arrayList);
                            feedbackSheet.selectedOptions.clear();
                            feedbackSheet.options.clear();
                            ArrayList arrayList2 = feedbackSheet.options;
                            ArrayList<TextPair> arrayList3 = feedbackSheet.feedbackItems;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList3, "arrayList");
                            ArrayList arrayList4 = new ArrayList();
                            for (TextPair textPair : arrayList3) {
                                // Each TextPair becomes one OptionItemImpl built from its name and
                                // code, keeping the order of the feedback list.
                                arrayList4.add(new OptionItemImpl(textPair.name, textPair.code, null, false, 28));
                            }
                            arrayList2.addAll(arrayList4);
                            RecyclerView.Adapter adapter = feedbackSheet.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The rating resets to zero and the details section is hidden. The
                            // sheet's peek height is set from the margin_350dp dimension, and the
                            // sheet opens half expanded.
                            feedbackSheet.binding.ratingBar.setRating(0.0f);
                            LinearLayout linearLayout = feedbackSheet.binding.llRatingFeedbackDetails;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llRatingFeedbackDetails");
                            AppUtils.setGone(linearLayout);
                            feedbackSheet.bottomSheetBehavior.setPeekHeight((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_350dp));
                            feedbackSheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                            RatingViewHolder ratingViewHolder = feedbackSheet.binding;
                            // The close, submit, cancel and rating listeners are attached again on
                            // every opening. The rating listener receives both the sheet and its
                            // binding.
                            ratingViewHolder.closeIcon.setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(feedbackSheet, 21));
                            ratingViewHolder.submitButton.setOnClickListener(new ClickDispatcher(feedbackSheet, 25));
                            ratingViewHolder.cancelButton.setOnClickListener(new BindingClickDispatcher(ratingViewHolder, feedbackSheet, 12));
                            ratingViewHolder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(feedbackSheet, ratingViewHolder));
                        }
                        return;
                    }
                }
                // NEW_TASK with CLEAR_TASK starts the dashboard on an emptied task, and
                // finishAffinity closes this activity and the ones below it in its task, so back
                // does not return to the summary.
                Intent intent = new Intent(eMChargingSummaryActivity, EmDashboardActivity.class);
                intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_HOME");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                eMChargingSummaryActivity.startActivity(intent);
                eMChargingSummaryActivity.finishAffinity();
                return;
            // Any action value other than 0 ends up here.
            default:
                openPendingPayments(this.activity);
                return;
        }
    }
}
