/*
 * Restores a stored timestamp when a task fails: onFailure casts target according to kind and sets
 * that object's lastLogTime to timestamp. The three-argument constructor accepts any kind and
 * timestamp. The ClientHandle constructor sets kind 5, for which onFailure does nothing, and
 * leaves timestamp at 0. No branch reads the exception passed in.
 */
package app.collect;

import clients.ClientHandle;
import java.util.Objects;
import metrics.MetricsLogger;
import reporting.ReportLogger;
import shared.SharedLogger;
import tasks.FailureListener;
import tracking.TrackingLogger;

/**
 * A callback for tasks that have failed; it puts the stored time back on the target's logger.
 */
public final class FailureCallback implements FailureListener {
    /**
     * Picks the target's class in onFailure: 0 TaskLogger, 1 TrackingLogger, 2 SharedLogger, 3
     * MetricsLogger, 5 ClientHandle (nothing to restore), and any other value ReportLogger.
     */
    public final int kind;
    public final Object target;
    public long timestamp;

    public FailureCallback(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        // A target that is not of the class its kind selects throws ClassCastException; kind 4 has
        // no case and reaches the ReportLogger default.
        switch (this.kind) {
            case 0: {
                TaskLogger taskLogger = (TaskLogger) this.target;
                long time = this.timestamp;
                taskLogger.lastLogTime.set(time);
                return;
            }
            case 1: {
                TrackingLogger trackingLogger = (TrackingLogger) this.target;
                long time = this.timestamp;
                trackingLogger.lastLogTime.set(time);
                return;
            }
            case 2: {
                SharedLogger sharedLogger = (SharedLogger) this.target;
                long time = this.timestamp;
                sharedLogger.lastLogTime.set(time);
                return;
            }
            case 3: {
                MetricsLogger metricsLogger = (MetricsLogger) this.target;
                long time = this.timestamp;
                metricsLogger.lastLogTime.set(time);
                return;
            }
            case 5: {
                return;
            }
            default: {
                ReportLogger reportLogger = (ReportLogger) this.target;
                long time = this.timestamp;
                reportLogger.lastLogTime.set(time);
                return;
            }
        }
    }

    public FailureCallback(ClientHandle target) {
        this.kind = 5;
        // A null handle throws NullPointerException with the message "null reference".
        Objects.requireNonNull(target, "null reference");
        this.target = target;
    }
}
