/*
 * Turns payment SDK events into UI changes on the owning EzChargeFragment, routed by the string
 * under the event key. Loader events show or hide its progress indicator, and initiate_result only
 * hides it. A process_result event dismisses the shared dialog, logs the outcome and shows the
 * transaction status. Events with any other name, and a null data object, are ignored. Any
 * exception raised while handling is caught and printed, and onEvent returns normally.
 */
package app.wallet;

import com.pelnelio.scm.application.GlobalAccess;

import app.util2.LogHelper;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives Dortarix SDK events and forwards loader and payment-result handling to the owning
 * EzChargeFragment.
 */
public final class PendingPaymentsEventListener extends HyperPaymentsCallbackAdapter {
    /**
     * Receives every UI call made by this listener. It is set once in the constructor and never
     * replaced.
     */
    public final EzChargeFragment owner;

    public PendingPaymentsEventListener(EzChargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(JSONObject data, DortarixResponseHandler dortarixResponseHandler) {
        try {
            // org.json's optString returns an empty string for a missing key, so event is null
            // only when data itself is null. An empty event name falls through to the default
            // case.
            String event = data != null ? data.optString("event") : null;
            if (event != null) {
                GlobalAccess.AppContextProvider appContextProvider;
                switch (event) {
                    case "show_loader":
                        // Only the loader call has a visible effect here; the checks that follow
                        // assert that the event text and the application context are non-null.
                        this.owner.showLoader();
                        Intrinsics.checkNotNullParameter(data.optString("event").toString(), "msg");
                        appContextProvider = GlobalAccess.Companion;
                        Intrinsics.checkNotNull(GlobalAccess.appContext);
                        return;
                    case "hide_loader":
                        this.owner.hideLoader();
                        Intrinsics.checkNotNullParameter(data.optString("event").toString(), "msg");
                        appContextProvider = GlobalAccess.Companion;
                        Intrinsics.checkNotNull(GlobalAccess.appContext);
                        return;
                    case "initiate_result":
                        // Ends the loader for the initiate step without showing any status screen.
                        this.owner.hideLoader();
                        return;
                    case "process_result": {
                        LogHelper.Logger logger = LogHelper.logger;
                        logger.log("DORTARIX", data.optString("event").toString());
                        // optBoolean returns false when the key is missing, so an event without an
                        // error flag takes the success path.
                        boolean error = data.optBoolean("error");
                        // A missing or non-object payload is replaced by an empty object. The
                        // status reads below then get empty strings instead of throwing.
                        JSONObject jsonPayload = data.optJSONObject("payload");
                        if (jsonPayload == null) {
                            jsonPayload = new JSONObject();
                        }
                        String status = jsonPayload.optString("status");
                        Intrinsics.checkNotNullExpressionValue(status, "innerPayload.optString(\"status\")");
                        String paymentInstrument = jsonPayload.optString("paymentInstrument");
                        Intrinsics.checkNotNullExpressionValue(paymentInstrument, "innerPayload.optString(\"paymentInstrument\")");
                        String paymentInstrumentGroup = jsonPayload.optString("paymentInstrumentGroup");
                        Intrinsics.checkNotNullExpressionValue(paymentInstrumentGroup, "innerPayload.optString(\"paymentInstrumentGroup\")");
                        // Success and failure both end in showTransactionStatus; only the progress
                        // dismissal and logging differ.
                        if (!error) {
                            // On success the shared dialog is dismissed, then the transaction
                            // status is shown, and the error flag is logged last.
                            this.owner.dismissSharedDialog();
                            EzChargeFragment.showTransactionStatus(this.owner);
                            logger.log("DORTARIX", String.valueOf(error));
                            return;
                        }
                        // The error path also dismisses the shared dialog before any status is
                        // shown.
                        this.owner.dismissSharedDialog();
                        // Error code and message are read from the top-level data object, not from
                        // the payload. Missing keys yield empty strings, so the logged text can be
                        // empty.
                        String errorCode = data.optString("errorCode");
                        Intrinsics.checkNotNullExpressionValue(errorCode, "data.optString(\"errorCode\")");
                        String errorMessage = data.optString("errorMessage");
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "data.optString(\"errorMessage\")");
                        logger.log("DORTARIX", errorCode + errorMessage);
                        // Known statuses log only the message, unknown ones log code and message
                        switch (status) {
                            case "authorization_failed":
                            case "authentication_failed":
                            case "new":
                            case "user_aborted":
                            case "authorizing":
                            case "backpressed":
                            case "pending_vbv":
                            case "api_failure":
                                logger.log("DORTARIX", errorMessage);
                                EzChargeFragment.showTransactionStatus(this.owner);
                                break;
                            default:
                                logger.log("DORTARIX", errorCode + errorMessage);
                                EzChargeFragment.showTransactionStatus(this.owner);
                                break;
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
        } catch (Exception e) {
            // Catching Exception covers failures in the owner's UI calls as well as in the reads
            // above. The handler then returns normally to the SDK.
            e.printStackTrace();
            e.getMessage();
            GlobalAccess.AppContextProvider appContextProvider2 = GlobalAccess.Companion;
            Intrinsics.checkNotNull(GlobalAccess.appContext);
        }
    }
}
