/*
 * Holds a Transport built from an Android Context and ModuleOptions with a fixed module name, plus
 * an AtomicLong, lastReportTime, that starts at -1.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

import options.ModuleOptions;
import transport.Transport;

public final class VisionTransport {
    public final Transport transport;
    public final AtomicLong lastReportTime = new AtomicLong(-1);

    public VisionTransport(Context context) {
        ModuleOptions defaults = ModuleOptions.DEFAULT;
        ModuleOptions options = new ModuleOptions("mlkit:vision");
        this.transport = new Transport(context, options);
    }
}
