/*
 * An Android Binder that is also an IInterface, with no members of its own.
 */
package app.collect;

import android.os.Binder;
import android.os.IInterface;

public class InterfaceBinder extends Binder implements IInterface {
}
