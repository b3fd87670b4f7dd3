/*
 * Listens to the payment SDK's event stream and mirrors it onto the RFID flow fragment. Each event
 * carries its type in the "event" field: loader events show or hide the fragment's loader, and
 * "initiate_result" hides it. A "process_result" event refreshes the current step and opens the
 * transaction status screen whether the payment succeeded or failed; only the logging differs.
 * Unknown event types are ignored. Any exception thrown while handling an event is caught here and
 * its stack trace printed instead of propagating to the SDK.
 */
package app.rfid3;

import com.pelnelio.scm.application.GlobalAccess;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

import app.util2.LogHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Translates Dortarix SDK events into loader and transaction status updates on the RFID flow
 * fragment.
 */
public final class DortarixEventListener extends HyperPaymentsCallbackAdapter {
    public final RfidFlowFragment fragment;

    public DortarixEventListener(RfidFlowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(JSONObject eventData, DortarixResponseHandler handler) {
        try {
            String message;
            // A null event object leaves message null and nothing happens. An object without an
            // "event" key yields an empty string from optString, which matches no case and also
            // does nothing.
            if (eventData != null) {
                message = eventData.optString("event");
            } else {
                message = null;
            }
            if (message != null) {
                switch (message) {
                    case "hide_loader": {
                        this.fragment.hideLoader();
                        Intrinsics.checkNotNullParameter(eventData.optString("event").toString(), "msg");
                        GlobalAccess.GlobalAccessCompanion x1 = GlobalAccess.companion;
                        Intrinsics.checkNotNull(GlobalAccess.appContext);
                        break;
                    }
                    case "process_result": {
                        LogHelper.Logger x = LogHelper.logger;
                        x.log("DORTARIX", eventData.optString("event").toString());
                        // optBoolean returns false when "error" is missing, so a result without
                        // that key is treated as a success.
                        boolean error = eventData.optBoolean("error");
                        JSONObject innerPayload = eventData.optJSONObject("payload");
                        // A missing or non-object "payload" is replaced by an empty object, so the
                        // status lookups below return empty strings instead of failing.
                        if (innerPayload == null) {
                            innerPayload = new JSONObject();
                        }

                        String status = innerPayload.optString("status");
                        Intrinsics.checkNotNullExpressionValue(status, "innerPayload.optString(\"status\")");
                        Intrinsics.checkNotNullExpressionValue(innerPayload.optString("paymentInstrument"), "innerPayload.optString(\"paymentInstrument\")");
                        Intrinsics.checkNotNullExpressionValue(innerPayload.optString("paymentInstrumentGroup"), "innerPayload.optString(\"paymentInstrumentGroup\")");
                        // On success the step is refreshed before the status screen is shown, the
                        // same order the failure path uses.
                        if (!error) {
                            RfidFlowFragment flowFragment = this.fragment;
                            RfidFlowFragment.Companion companion = RfidFlowFragment.Companion;
                            flowFragment.refreshCurrentStep();
                            RfidFlowFragment.showTransactionStatus(this.fragment);
                            x.log("DORTARIX", String.valueOf(error));
                            break;
                        }

                        RfidFlowFragment flowFragment = this.fragment;
                        RfidFlowFragment.Companion companion = RfidFlowFragment.Companion;
                        flowFragment.refreshCurrentStep();
                        // errorCode and errorMessage are read from the top-level event object, not
                        // from the payload. Missing keys give empty strings.
                        String errorCode = eventData.optString("errorCode");
                        Intrinsics.checkNotNullExpressionValue(errorCode, "data.optString(\"errorCode\")");
                        String errorMessage = eventData.optString("errorMessage");
                        Intrinsics.checkNotNullExpressionValue(errorMessage, "data.optString(\"errorMessage\")");
                        x.log("DORTARIX", errorCode + errorMessage);
                        // The case split changes only what is logged. Every status ends on the
                        // status screen, including an empty one from a missing payload.
                        switch (status) {
                            case "authorization_failed":
                            case "authentication_failed":
                            case "api_failure":
                            case "new":
                            case "user_aborted":
                            case "backpressed":
                            case "authorizing":
                            case "pending_vbv":
                                x.log("DORTARIX", errorMessage);
                                RfidFlowFragment.showTransactionStatus(this.fragment);
                                break;
                            default:
                                // Other statuses are logged together with their error code
                                x.log("DORTARIX", errorCode + errorMessage);
                                RfidFlowFragment.showTransactionStatus(this.fragment);
                                break;
                        }
                        break;
                    }
                    case "show_loader": {
                        this.fragment.showLoader();
                        Intrinsics.checkNotNullParameter(eventData.optString("event").toString(), "msg");
                        GlobalAccess.GlobalAccessCompanion x2 = GlobalAccess.companion;
                        Intrinsics.checkNotNull(GlobalAccess.appContext);
                        break;
                    }
                    // Hides the loader without refreshing the step or showing a status.
                    case "initiate_result":
                        this.fragment.hideLoader();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            GlobalAccess.GlobalAccessCompanion x3 = GlobalAccess.companion;
            Intrinsics.checkNotNull(GlobalAccess.appContext);
        }
    }
}
