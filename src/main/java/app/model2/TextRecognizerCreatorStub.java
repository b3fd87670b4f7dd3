/*
 * Turns an IBinder into a RemoteService. A null binder gives null, an in-process implementation
 * found under the creator descriptor is returned as it is, and any other binder is wrapped in a
 * TextRecognizerCreatorProxy.
 */
package app.model2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TextRecognizerCreatorStub extends AbstractStub implements RemoteService {
   
   public static RemoteService asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
         return (RemoteService) (iface instanceof RemoteService ? 
         (RemoteService) iface : new TextRecognizerCreatorProxy(binder));
      }
   }
}
