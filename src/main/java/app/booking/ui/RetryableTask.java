/*
 * One attempt of an operation that may be repeated. execute returns a boolean outcome and may
 * throw zzqm, IOException or InterruptedException.
 */
package app.booking.ui;

import com.google.android.gms.internal.mlkit_vision_object_detection_bundled.zzqm;

import java.io.IOException;

public interface RetryableTask {
    boolean execute() throws zzqm, IOException, InterruptedException;
}
