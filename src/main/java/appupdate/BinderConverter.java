package appupdate;

import android.os.IBinder;

/**
 * Turns a service binder into the interface the caller uses (or null for a null binder).
 */
public interface BinderConverter {
    /**
     * The result is typed Object and must be cast to the expected interface.
     */
    Object asInterface(IBinder iBinder);
}
