// A stand-in for the payment SDK's HyperServices (in.dortarix), which isn't served here. It shows
// no payment page and takes no payment: initiate reports "initiate_result", and process reports a
// "process_result" with error true and status "user_aborted" (nothing was paid). Only a test's own
// call to standin.billing.PaymentServiceStandIn.setPaidForTest(true) makes process report success.
package in.dortarix.services;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;
import standin.billing.PaymentServiceStandIn;

public class HyperServices {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(FragmentActivity activity, ViewGroup container) {
    }

    public void initiate(Activity activity, JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        this.initialised = true;
        send(event("initiate_result", false, payload != null ? payload.optString("requestId") : "", null));
    }

    public void process(Activity activity, JSONObject payload) {
        if (!initialised) {
            return;
        }
        boolean paid = PaymentServiceStandIn.isPaid();
        String requestId = payload != null ? payload.optString("requestId") : "";
        send(event("show_loader", false, requestId, null));
        send(event("hide_loader", false, requestId, null));
        send(event("process_result", !paid, requestId, paid ? "charged" : "user_aborted"));
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void terminate() {
        initialised = false;
        callback = null;
    }

    /** The SDK's error path: the session ends and no payment is taken. */
    public static void f(HyperServices services, Throwable error) {
        Log.w("HyperServices", "payment SDK error", error);
        if (services != null) {
            services.terminate();
        }
    }

    private void send(JSONObject event) {
        HyperPaymentsCallbackAdapter target = callback;
        if (target != null) {
            handler.post(() -> target.onEvent(event, null));
        }
    }

    private static JSONObject event(String name, boolean error, String requestId, String status) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("requestId", requestId);
            event.put("error", error);
            JSONObject inner = new JSONObject();
            if (status != null) {
                inner.put("status", status);
            }
            event.put("payload", inner);
            if (error) {
                event.put("errorCode", "JP_002");
                event.put("errorMessage", "Payment cancelled: no payment was taken");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event;
    }
}
