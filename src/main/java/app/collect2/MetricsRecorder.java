/*
 * Sends telemetry events through a TelemetryClient created for a fixed log source name, but only
 * when lastReportMillis is unset or more than 30 minutes old. This class starts lastReportMillis
 * at -1 and never writes it itself. The ReportListener attached to each log call receives this
 * recorder and the send time.
 */
package app.collect2;

import android.content.Context;
import android.os.SystemClock;

import app.listeners.ReportListener;
import app.telemetry.LoggingOptions;
import app.telemetry.TelemetryBatch;
import app.telemetry.TelemetryEvent;
import app.telemetryclient.TelemetryClient;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class MetricsRecorder {
    public final TelemetryClient client;
    /**
     * -1 marks that no report time has been recorded yet.
     */
    public final AtomicLong lastReportMillis = new AtomicLong(-1);

    public MetricsRecorder(Context context) {
        LoggingOptions defaultSource = LoggingOptions.DEFAULT;
        LoggingOptions logSource = new LoggingOptions("mlkit:vision");
        this.client = new TelemetryClient(context, logSource);
    }

    public final synchronized void logEvent(int code, int status, long startMillis, long endMillis) {
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes. For example, a
        // last report at 1,000 and now 1,801,000 gives 1,800,000, which is not greater than 30
        // minutes, so nothing is sent.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Reports only when nothing was reported yet or the last report is over 30 minutes old.
        if (this.lastReportMillis.get() == -1 || elapsedRealtime - this.lastReportMillis.get() > TimeUnit.MINUTES.toMillis(30)) {
            this.client.log(new TelemetryBatch(0, Arrays.asList(new TelemetryEvent(code, status, startMillis, endMillis)))).addListener(new ReportListener(this, elapsedRealtime, 2));
        }
    }
}
