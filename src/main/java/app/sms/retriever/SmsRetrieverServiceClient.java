/*
 * Describes how to bind to the SMS retriever service in Google Play services. It supplies the
 * service's interface descriptor, its start action, a minimum APK version and the required feature
 * list from SmsRetrieverFeatures. The constructor passes 126 to the superclass along with the
 * looper, callbacks and options. Once connected, createServiceInterface turns the returned binder
 * into an SmsRetrieverProxy for calls.
 */
package app.sms.retriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import l6.Feature;
import n6.ConnectionFailedListener;
import n6.ConnectionOptions;
import q6.ClientCallbacks;
import q6.ServiceClient;

public final class SmsRetrieverServiceClient extends ServiceClient {

    public SmsRetrieverServiceClient(Context context, Looper looper, ClientCallbacks callbacks, ConnectionFailedListener failedListener, ConnectionOptions connectionOptions) {
        super(context, looper, 126, callbacks, failedListener, connectionOptions);
    }

    @Override
    public final String getServiceDescriptor() {
        // This string must match the descriptor SmsRetrieverProxy uses and the one looked up in
        // createServiceInterface.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override public final boolean requiresFeatures() { return true; }

    @Override public final Feature[] getApiFeatures() {
        return SmsRetrieverFeatures.features;
    }

    @Override public final int getMinApkVersion() { return 12451000; }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverProxy smsRetrieverProxy;
        // A null binder yields null. A local interface that is already an SmsRetrieverProxy is
        // reused; otherwise a new proxy wraps the binder.
        if (iBinder == null) {
            smsRetrieverProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            if (queryLocalInterface instanceof SmsRetrieverProxy) {
                smsRetrieverProxy = (SmsRetrieverProxy) queryLocalInterface;
            } else {
                smsRetrieverProxy = new SmsRetrieverProxy(iBinder);
            }
        }
        return smsRetrieverProxy;
    }
}
