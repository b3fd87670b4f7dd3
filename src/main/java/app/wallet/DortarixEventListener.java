/*
 * Reads the "event" name from each payment SDK callback and turns it into calls on the
 * PaymentMethodsFragment. Loader events and initiate_result close or change the loading state
 * through dismissSharedDialog or hideLoader. process_result also calls applyHeader and logs the
 * result, with a longer log on the error path. All handling sits in one try block, so a malformed
 * payload or a failing owner call is printed and dropped rather than thrown back into the SDK.
 */
package app.wallet;

import app.util2.LogHelper;
import com.pelnelio.scm.application.GlobalAccess;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONObject;

import java.util.Objects;

/**
 * Receives event callbacks from the Dortarix payment SDK and forwards them to the owning fragment;
 * every branch calls back into that owner.
 */
public final class DortarixEventListener extends HyperPaymentsCallbackAdapter {
    /**
     * Fragment that receives every UI change this listener makes; it is set once in the
     * constructor.
     */
    public final PaymentMethodsFragment owner;

    public DortarixEventListener(PaymentMethodsFragment owner) {
        this.owner = owner;
    }

    @Override // in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
    public void onEvent(JSONObject jSONObject, DortarixResponseHandler dortarixResponseHandler) {
        try {
            // A null message gives a null name and is skipped, and an object without an "event"
            // key matches no case, so nothing happens.
            String optString = jSONObject != null ? jSONObject.optString("event") : null;
            if (optString != null) {
                switch (optString) {
                    case "hide_loader":
                        this.owner.dismissSharedDialog();
                        // Throws if the global instance is not set yet; the catch at the end
                        // absorbs it.
                        Objects.requireNonNull(GlobalAccess.instance);
                        break;
                    case "process_result": {
                        this.owner.dismissSharedDialog();
                        LogHelper.Logger companion = LogHelper.logger;
                        companion.log("DORTARIX", jSONObject.optString("event").toString());
                        boolean optBoolean = jSONObject.optBoolean("error");
                        JSONObject optJSONObject = jSONObject.optJSONObject("payload");
                        // A missing payload is replaced with an empty object, so reading "status"
                        // below needs no null check.
                        if (optJSONObject == null) {
                            optJSONObject = new JSONObject();
                        }
                        String optString2 = optJSONObject.optString("status");
                        // On success the header is refreshed and only the error flag is logged;
                        // the status read above is not used on this path.
                        if (!optBoolean) {
                            this.owner.applyHeader();
                            companion.log("DORTARIX", String.valueOf(optBoolean));
                            break;
                        }
                        // The failure path also refreshes the header, then logs the error code and
                        // message joined with no separator.
                        this.owner.applyHeader();
                        String optString3 = jSONObject.optString("errorCode");
                        String optString4 = jSONObject.optString("errorMessage");
                        companion.log("DORTARIX", optString3 + optString4);
                        // Known payment statuses log only the error message
                        switch (optString2) {
                            case "api_failure":
                            case "new":
                            case "pending_vbv":
                            case "user_aborted":
                            case "authorizing":
                            case "authentication_failed":
                            case "authorization_failed":
                            case "backpressed":
                                companion.log("DORTARIX", optString4);
                                break;
                            // Any status not listed above logs the code and message together a
                            // second time.
                            default:
                                companion.log("DORTARIX", optString3 + optString4);
                                break;
                        }
                        break;
                    }
                    case "initiate_result":
                        this.owner.dismissSharedDialog();
                        break;
                    case "show_loader":
                        this.owner.hideLoader();
                        Objects.requireNonNull(GlobalAccess.instance);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e10) {
            // Any exception from the JSON reads or the owner's methods ends here, so the SDK
            // callback always returns normally.
            e10.printStackTrace();
            e10.getMessage();
            Objects.requireNonNull(GlobalAccess.instance);
        }
    }
}
