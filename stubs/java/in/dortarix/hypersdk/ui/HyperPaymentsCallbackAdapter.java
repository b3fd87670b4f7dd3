// A stand-in for the payment SDK's callback adapter (in.dortarix hypersdk), which isn't served
// here. The stand-in HyperServices calls onEvent with the SDK's event objects.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, DortarixResponseHandler responseHandler);
}
