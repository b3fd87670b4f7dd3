/*
 * Client-side proxy that calls a remote ITextRecognizerCreator service over a Binder. Each method
 * writes its arguments into a request parcel, sends it with its own transaction code and turns the
 * binder returned in the reply into a RemoteResult. When that binder has an in-process
 * RemoteResult behind it, that object is returned directly.
 */
package app.model2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import handles.RequestHandle;

public final class TextRecognizerCreatorProxy extends RemoteStubBase implements RemoteService {

    public TextRecognizerCreatorProxy(IBinder binder) {
        // This descriptor must match the one the service side checks;
        // TextRecognizerCreatorStub.asInterface uses the same string.
        super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
    }

    @Override
    public final RemoteResult sendRequest(RequestHandle req, ParcelableDetails options) throws RemoteException {
        Parcel p = obtainParcel();
        // The service must read the arguments in the order written here: the request handle's
        // binder or null, the int 1, then the options data.
        BinderWriter.writeBinderOrNull(p, req);
        p.writeInt(1);
        options.writeToParcel(p, 0);
        // Transaction code 2 selects this call, and getSession uses code 1.
        Parcel reply = this.transact(2, p);
        RemoteResult result;
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply gives a null result.
        if (binder == null) {
            result = null;
        } else {
            // If the binder belongs to this process and is already a RemoteResult, it is used
            // directly; otherwise a new RemoteResult wraps the binder.
            IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            if (iface instanceof RemoteResult) {
                result = (RemoteResult) iface;
            } else {
                result = new RemoteResult(binder);
            }
        }
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteResult getSession(RequestHandle req) throws RemoteException {
        Parcel p = obtainParcel();
        BinderWriter.writeBinderOrNull(p, req);
        // Only the request handle is sent, under transaction code 1.
        Parcel reply = this.transact(1, p);
        RemoteResult result;
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            result = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            if (iface instanceof RemoteResult) {
                result = (RemoteResult) iface;
            } else {
                result = new RemoteResult(binder);
            }
        }
        reply.recycle();
        return result;
    }
}
