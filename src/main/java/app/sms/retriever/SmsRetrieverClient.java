/*
 * Starts SMS retrieval. startSmsRetriever builds a request holding a DispatchingCall bound to this
 * client, the sms_retrieve feature and method key 1567. It then hands the request, with 1, to the
 * inherited execute and returns the resulting Task.
 */
package app.sms.retriever;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import g6.ApiClient;
import l6.Feature;
import n6.LocationSettingsRequest;
import sa.DispatchingCall;

public final class SmsRetrieverClient extends ApiClient {

    public SmsRetrieverClient(Activity activity) {
        super(activity);
    }

    public SmsRetrieverClient(Context context) {
        super(context);
    }

    public final Task<Void> startSmsRetriever() {
        LocationSettingsRequest.LocationSettingsRequestBuilder builder = LocationSettingsRequest.builder();
        builder.call = new DispatchingCall(this, 2);
        builder.features = new Feature[]{SmsRetrieverFeatures.smsRetrieveFeature};
        builder.methodKey = 1567;
        return execute(1, builder.build());
    }
}
