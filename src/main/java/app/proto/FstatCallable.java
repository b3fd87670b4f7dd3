/*
 * Runs fstat on a FileDescriptor as a Callable so it can be handed to an executor; the kind fixed
 * at construction picks the route, and any failure propagates out of call.
 */
package app.proto;

import android.system.Os;

import java.io.FileDescriptor;
import java.util.concurrent.Callable;

public final class FstatCallable implements Callable {
    public final int kind;
    public final FileDescriptor descriptor;

    @Override
    public final Object call() throws Exception {
        // kind 0 goes through the reflective handle, any other kind through android.system.Os
        switch (kind) {
            case 0:
                {
                    FileDescriptor descriptor = this.descriptor;
                    return ReflectiveOs.toStat(ReflectiveOs.fstatMethod.invoke(ReflectiveOs.osInstance, descriptor));
                }
            default:
                return Os.fstat(this.descriptor);
        }
    }

    /**
     * Takes the descriptor first and the kind second, the reverse of the field order.
     */
    public FstatCallable(FileDescriptor descriptor, int kind) {
        this.kind = kind;
        this.descriptor = descriptor;
    }
}
