/*
 * Binder interface with one remote call that builds a recognizer response from a request handle
 * and options.
 */
package app.model2;

import android.os.IInterface;
import android.os.RemoteException;
import handles.RequestHandle;

public interface TextRecognizerCreator extends IInterface {
    RecognizerResponse createRecognizerFromCreator(RequestHandle request, TextMessage options) throws RemoteException;
}
