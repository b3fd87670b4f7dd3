/*
 * Declares binder calls to start and stop detection and to detect faces for a request, each able
 * to throw RemoteException.
 */
package app.face.proto;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface FaceDetectorService extends IInterface {
    List detectFaces(a7.b_2 requestHandle, DetectionRequest detectionRequest) throws RemoteException;

    void startDetection() throws RemoteException;

    void stopDetection() throws RemoteException;
}
