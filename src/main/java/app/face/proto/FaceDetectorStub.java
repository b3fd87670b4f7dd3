/*
 * Unpacks incoming binder transactions by code and dispatches them to the FaceDetectorService
 * methods a subclass implements, writing a no-exception header and any result to the reply parcel.
 */
package app.face.proto;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public abstract class FaceDetectorStub extends BottomSheetController implements FaceDetectorService {
    @Override // app.face.proto.BottomSheetController
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 starts detection, 2 stops it and 3 runs detection; any other code returns false
        // and leaves the reply untouched.
        if (i == 1) {
            startDetection();
            parcel2.writeNoException();
        } else if (i != 2) {
            if (i != 3) {
                return false;
            }
            a7.b_2 asInterface = a7.b_2.a_2.x1(parcel.readStrongBinder());
            Parcelable.Creator<DetectionRequest> creator = DetectionRequest.CREATOR;
            int i3 = AccountDetails.INIT_MARKER;
            // Parcel values are read in order, so the binder comes first, then an int flag where 0
            // means no request and null is passed, otherwise the DetectionRequest that follows is
            // read.
            List detectFaces = detectFaces(asInterface, parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
            parcel2.writeNoException();
            parcel2.writeTypedList(detectFaces);
        } else {
            stopDetection();
            parcel2.writeNoException();
        }
        return true;
    }

    public FaceDetectorStub() {
        super("com.google.mlkit.vision.face.aidls.IFaceDetector");
    }
}
