/*
 * Builds a client from the Android context with options created from "mlkit:vision", and keeps an
 * AtomicLong, lastSeen, that starts at -1 and can be read and updated atomically.
 */
package app.core3;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionContext {
    public final AtomicLong lastSeen = new AtomicLong(-1L);
    public final s6.c_2 client;

    public VisionContext(Context context) {
        q6.w_2 defaultOptions = q6.w_2.r;
        q6.w_2 options = new q6.w_2("mlkit:vision");
        this.client = new s6.c_2(context, options);
    }
}
