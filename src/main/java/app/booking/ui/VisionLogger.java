/*
 * Holds an s6.c_2 built from a Context and a q6.w_2 created with "mlkit:vision", plus an
 * AtomicLong timestamp that starts at -1.
 */
package app.booking.ui;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionLogger {
    public final s6.c_2 logger;
    
    public final AtomicLong lastTimestamp = new AtomicLong(-1L);

    public VisionLogger(Context context) {
        q6.w_2 defaultOptions = q6.w_2.r;
        this.logger = new s6.c_2(context, new q6.w_2("mlkit:vision"));
    }
}
