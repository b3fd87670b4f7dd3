/*
 * Client-side binder proxy for the face detector creator interface. newFaceDetector writes the
 * wrapper and the options into a parcel, runs transaction 1, and turns the returned binder into a
 * face detector proxy, reusing the local object when the binder is in the same process.
 */
package app.collect2;

import a7.b_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class FaceDetectorCreatorProxy extends BinderProxy implements FaceDetectorCreator {

    public FaceDetectorCreatorProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
    }

    @Override
    public final FaceDetectorProxy newFaceDetector(b_2 wrapper, ProtoPayload options) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.write(data, wrapper);
        // The 1 written ahead of the options is the non-null marker that parcelable readers expect
        // before the object itself.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = this.transactAndRead(1, data);
        IBinder binder = reply.readStrongBinder();
        FaceDetectorProxy detector;
        // A null binder in the reply gives a null detector rather than a proxy.
        if (binder == null) {
            detector = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetector");
            if (localInterface instanceof FaceDetectorProxy) {
                detector = (FaceDetectorProxy)localInterface;
            } else {
                detector = new FaceDetectorProxy(binder);
            }
        }

        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return detector;
    }
}
