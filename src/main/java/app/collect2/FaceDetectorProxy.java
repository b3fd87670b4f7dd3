/*
 * Binder proxy tied to the face detector interface descriptor, adding no calls.
 */
package app.collect2;

import android.os.IBinder;

public final class FaceDetectorProxy extends BinderProxy {

    public FaceDetectorProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.face.aidls.IFaceDetector");
    }
}
