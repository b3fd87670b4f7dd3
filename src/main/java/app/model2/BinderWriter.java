package app.model2;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes an optional interface to a parcel as a binder.
 */
public final class BinderWriter {

    static {
        // Touches the class loader when the class is first loaded; the result is not used
        BinderWriter.class.getClassLoader();
    }

    public static void writeBinderOrNull(Parcel parcel, IInterface binderInterface)
    {
        if (binderInterface != null) {
            parcel.writeStrongBinder(binderInterface.asBinder());
        } else {
            // A null binder is still written, so the reader finds an entry in the same position.
            parcel.writeStrongBinder(null);
        }
        return;
    }
}
