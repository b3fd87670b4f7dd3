package com.pelnelio.scm.galnotec.welteren.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.charging.ChargeSession;
import app.charging4.BookingInfo;
import app.charging4.TextPair;
import app.feedback2.ChargingSummaryClickListener;
import app.feedback2.ChargingSummaryObserver;
import app.feedback2.FeedbackSheet;
import app.feedback2.FunctionObserver;
import app.galnotec.welteren.WelteRenViewModel;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.mediapicker.DispatchingObserver;
import app.model3.ApiResponse;
import app.station.details.ChargingSummaryBinding;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import com.pelnelio.scm.application.chooser.OptionItem;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The summary shown when a charging session ends: the session's units, time and cost, the wallet
 * invoice, pending payments, and the rating of the session. The session id comes as "BOOKING_ID"
 * and the profile as JSON under "EV_USER_PROFILE".
 */
public final class EMChargingSummaryActivity extends BaseActivity implements FeedbackSheet.Callback {

    /** Builds this screen's arguments. */
    public static class SummaryArgsFactory {
        public final Bundle createArguments(String chargingId, String profileJson) {
            Bundle bundle = new Bundle();
            // These keys are the ones onCreate reads back, so they change together.
            bundle.putString("BOOKING_ID", chargingId);
            bundle.putString("EV_USER_PROFILE", profileJson);
            return bundle;
        }
    }

    public static final class Companion extends SummaryArgsFactory {
    }

    /** The one companion, under each name its callers use. */
    public static final Companion Companion = new Companion();
    /**
     * All three names refer to one instance.
     */
    public static final Companion companion = Companion;
    public static final SummaryArgsFactory argsFactory = Companion;

    public ChargingSummaryBinding binding;
    public WelteRenViewModel viewModel;
    /**
     * An empty booking id stops every request that needs it: summary, rating check and invoice.
     */
    public String bookingId = "";
    public String profileJson = "{}";
    public ChargeSession chargingSession;
    public BookingInfo bookingInfo;
    /** The rating last submitted, 0 until the user rates. */
    public int rating;
    public FeedbackSheet feedbackSheet;
    public final ArrayList<TextPair> feedbackOptions = new ArrayList<>();
    /** The summary rows, filled by the summary observer. */
    public final ArrayList summaryItems = new ArrayList();

    /** Re-sends a failed request, named by its tag. */
    public static final class RetryCallback implements NoConnectionDialogFragment.RetryListener {
        public final EMChargingSummaryActivity activity;
        public final ApiResponse response;

        public RetryCallback(EMChargingSummaryActivity activity, ApiResponse response) {
            this.activity = activity;
            this.response = response;
        }

        @Override
        public final void onRetry() {
            this.activity.retryRequest(this.response.tag);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ChargingSummaryBinding inflate = ChargingSummaryBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.root);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys keep the defaults, "" and "{}".
            this.bookingId = extras.getString("BOOKING_ID", "");
            this.profileJson = extras.getString("EV_USER_PROFILE", "{}");
        }
        this.feedbackSheet = new FeedbackSheet(this, inflate.feedbackBottomSheet);
        inflate.btnDone.setOnClickListener(new ChargingSummaryClickListener(this, 0));
        inflate.btnPayNow.setOnClickListener(new ChargingSummaryClickListener(this, 1));
        inflate.btnSendInvoice.setOnClickListener(v -> sendWalletInvoice());
        // Pay now stays hidden until a summary reports a negative balance.
        AppUtils.setGone(inflate.btnPayNow);
        this.viewModel = new ViewModelProvider(this).get(WelteRenViewModel.class);
        this.viewModel.getUsageHistoryDetail().observe(this, new FunctionObserver(new SummaryCallback(), 2));
        this.viewModel.getCheckRating().observe(this, new ChargingSummaryObserver(this, 0));
        this.viewModel.getSubmitFeedbackResult().observe(this, new ChargingSummaryObserver(this, 1));
        this.viewModel.getFeedbackOptions().observe(this, new FunctionObserver(new FeedbackOptionsCallback(), 2));
        this.viewModel.getSendWalletInvoiceResult().observe(this, new FunctionObserver(new InvoiceCallback(), 2));
        this.viewModel.apiResponse.observe(this, new DispatchingObserver(this, 14));
        // This runs on every creation, recreation included, so the summary is fetched again.
        fetchChargingSummary();
    }

    /** Requests the session's summary; the rating check follows when it arrives. */
    public final void fetchChargingSummary() {
        // With no booking id there is neither a progress indicator nor a request.
        if (this.bookingId.length() > 0) {
            showProgress();
            this.viewModel.getChargingRequests().requestChargingSummary(this.bookingId);
        }
    }

    public final void checkRating() {
        if (this.bookingId.length() > 0) {
            // Unlike the summary and invoice requests, no progress indicator is shown for this
            // one.
            this.viewModel.getChargingRepository().requestRatingStatus(this.bookingId);
        }
    }

    /** Loads the options offered with a rating of three or less. */
    public final void fetchFeedbackOptions() {
        this.viewModel.getChargingRepository().requestFeedbackOptions();
    }

    /** The rating is done (or was done before): the sheet closes and is not offered again. */
    public final void resetRatingState() {
        hideProgressLoader();
        FeedbackSheet sheet = this.feedbackSheet;
        if (sheet != null) {
            sheet.resetBottomSheet();
        }
        // The old options are cleared so a later rating cannot reuse them.
        this.feedbackOptions.clear();
    }

    public final void sendWalletInvoice() {
        if (this.bookingId.length() > 0) {
            showProgress();
            this.viewModel.getChargingRequests().sendWalletInvoice(this.bookingId);
        }
    }

    /** Retries the request named by a failed response's tag; other tags are ignored. */
    public final void retryRequest(String tag) {
        if ("GET_CHARGING_SUMMARY".equals(tag)) {
            fetchChargingSummary();
        } else if ("CHECK_RATING".equals(tag)) {
            checkRating();
        } else if ("GET_ALL_FEEDBACK_OPTION".equals(tag)) {
            fetchFeedbackOptions();
        } else if ("SEND_WALLET_INVOICE".equals(tag)) {
            sendWalletInvoice();
        }
    }

    public final void hideProgressLoader() {
        dismissProgressDialog();
    }

    @Override
    public final void onOptionsSelected(ArrayList<OptionItem> options, int rating, String comment) {
        // The rating is kept before the request, whether it succeeds or not.
        this.rating = rating;
        // The option ids are joined by commas: ids 3 and 7 give "3,7", no options give "".
        StringBuilder codes = new StringBuilder();
        for (OptionItem option : options) {
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(option.getId());
        }
        showProgress();
        // A null comment is sent as "".
        this.viewModel.getChargingRepository().submitFeedback(this.bookingId, rating, codes.toString(), comment == null ? "" : comment);
    }

    @Override
    public final void onCancel() {
        FeedbackSheet sheet = this.feedbackSheet;
        if (sheet != null) {
            sheet.resetBottomSheet();
        }
    }

    final class SummaryCallback extends Lambda implements Function1 {
        SummaryCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            // The value must be a non-null ChargeSession; a null one fails at the first field
            // read.
            ChargeSession session = (ChargeSession) o;
            hideProgressLoader();
            chargingSession = session;
            AppUtils.showView(binding.rlContainer);
            // The summary reads: name, a line break, then units, the kWh label, "|" and the total
            // cost.
            binding.tvSummary.setText(session.name + "\n" + session.unitCharged + " " + AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_kWH)
                    + " | " + session.totalCost);
            // Pay now is offered only while the session left a negative balance.
            if (session.negativeBalance != null) {
                AppUtils.showView(binding.btnPayNow);
            } else {
                AppUtils.setGone(binding.btnPayNow);
            }
            // The rating check is chained here, so it runs after every summary result, retries
            // included.
            checkRating();
            return Unit.INSTANCE;
        }
    }

    final class FeedbackOptionsCallback extends Lambda implements Function1 {
        FeedbackOptionsCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            // Clearing first means a null result leaves no options rather than the old ones.
            feedbackOptions.clear();
            if (o != null) {
                feedbackOptions.addAll((ArrayList<TextPair>) o);
            }
            return Unit.INSTANCE;
        }
    }

    final class InvoiceCallback extends Lambda implements Function1 {
        InvoiceCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            hideProgressLoader();
            // A null message throws NullPointerException before the snackbar is shown.
            Intrinsics.checkNotNull(o);
            CustomSnackbar.SnackbarUtils.show(EMChargingSummaryActivity.this, (String) o, 0, null, null, 252);
            return Unit.INSTANCE;
        }
    }
}
