/*
 * Runs one of four jobs selected by kind, reusing the same six fields, whose types depend on kind
 * and are cast back in run. Kind 0 adds a value to a CacheStore's entry for a CacheKey and queues
 * a CacheWriteTask when shouldWrite allows. Any kind other than 0, 1 or 2 does the same with a
 * CloudLogger and a ModelKey. Kind 1 uses a saved remote config if it is still fresh, otherwise
 * fetches one, and reports to a ResultCallback. Kind 2 adds a latency sample to a LatencyTracker
 * window and, when a flush is due, dispatches percentile summaries for each key.
 */
package app.collect;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import app.binding.ConnectorItemBinding;
import app.booking.ui.ConfigRequest;
import app.booking.ui.ConfigRpc;
import app.booking.ui.ConfigSnapshot;
import app.booking.ui.FetchCallback;
import app.booking.ui.FetchError;
import app.booking.ui.FetchException;
import app.booking.ui.FetchSource;
import app.booking.ui.RemoteConfig;
import app.booking.ui.RemoteConfigFetcher;
import app.codec.EventEncoder;
import app.codec.EventWrapper;
import app.codec.LatencyCounter;
import app.codec.LatencyKey;
import app.codec.LatencyMetric;
import app.codec.LatencyReport;
import app.codec.LatencyTracker;
import app.codec.LatencyWindow;
import app.codec.PipelineBuilder;
import app.codec.ReportType;
import app.collect2.TimingRecord;
import app.executor.DirectExecutor;
import app.executor.ExecutorHolder;
import app.model2.CloudLogger;
import app.model2.ModelKey;
import app.model2.MultiValueLookup;
import app.model2.SessionCounter;
import app.tasks.ResultCallback;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.mlkit.vision.objects.custom.internal.zzc;
import com.google.mlkit.vision.text.internal.zzp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class MultiTask implements Runnable {
    /**
     * Holds a CacheKey for kind 0, a Date for kind 1, a LatencyMetric for kind 2 and a ModelKey
     * for any other kind.
     */
    public final Object key;
    public final Object target;
    public final Object listener;
    /**
     * In kind 1 this is a validity period in seconds. In the other kinds it is a number passed to
     * record together with the value, which is the latency in kind 2.
     */
    public final long expirySeconds;
    public final Object callback;
    public final int kind;

    /**
     * Kind 1 form. The FetchCallback is stored in callback and the ResultCallback in listener,
     * matching the casts in run.
     */
    public MultiTask(RemoteConfigFetcher remoteConfigFetcher, Date date, long j, FetchCallback fetchCallback, ResultCallback resultCallback) {
        this.kind = 1;
        this.target = remoteConfigFetcher;
        this.key = date;
        this.expirySeconds = j;
        this.callback = fetchCallback;
        this.listener = resultCallback;
    }

    @Override
    public final void run() {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        switch (kind) {
            case 0:
                {
                    CacheStore cacheStore = (CacheStore) this.target;
                    CacheKey cacheKey = (CacheKey) this.key;
                    Object entry = this.callback;
                    long j = this.expirySeconds;
                    zzh barcodeListener = (zzh) this.listener;
                    // Creates a CacheEntry the first time the key is seen, so the get that follows
                    // returns an entry to record into.
                    if (!cacheStore.entries.containsKey(cacheKey)) {
                        cacheStore.entries.put(cacheKey, new CacheEntry());
                    }
                    ((ValueRecorder) cacheStore.entries.get(cacheKey)).record(entry, j);
                    // elapsedRealtime is monotonic and keeps counting through device sleep, so
                    // write spacing is not affected by wall-clock changes.
                    long now = SystemClock.elapsedRealtime();
                    if (cacheStore.shouldWrite(cacheKey, now)) {
                        cacheStore.lastWriteTimes.put(cacheKey, Long.valueOf(now));
                        Object lock = ExecutorHolder.lock;
                        // The last CacheWriteTask argument is 0 here and 2 in the CloudLogger
                        // branch, matching the kind numbers.
                        directExecutor.execute(new CacheWriteTask(cacheStore, cacheKey, barcodeListener, 0));
                    }
                    return;
                }
            case 1:
                {
                    RemoteConfigFetcher fetcher = (RemoteConfigFetcher) this.target;
                    Date now = (Date) this.key;
                    long expiry = this.expirySeconds;
                    FetchCallback fetchListener = (FetchCallback) this.callback;
                    ResultCallback resultListener = (ResultCallback) this.listener;
                    FetchSource fetchSource = FetchSource.REMOTE_CONFIG_FETCH;
                    try {
                        Pair savedConfig = fetcher.loadSavedConfig(fetchListener, false);
                        RemoteConfig remoteConfig;
                        // A null pair means nothing is saved, and the fetch path runs.
                        if (savedConfig != null) {
                            remoteConfig = (RemoteConfig) savedConfig.first;
                            Date savedAt = (Date) savedConfig.second;
                            // The config is stale only when now is strictly after the save time
                            // plus expiry. Saved at 1,000,000 ms with an expiry of 60 s gives a
                            // deadline of 1,060,000. A call at 1,060,000 keeps the config, and one
                            // at 1,060,001 discards it.
                            if (now.after(new Date(savedAt.getTime() + TimeUnit.SECONDS.toMillis(expiry)))) {
                                Log.i("MLKit RemoteConfigRestC", "Saved remote config is past its expiration time.");
                                remoteConfig = null;
                            }
                        } else {
                            remoteConfig = null;
                        }
                        // break fetch leaves this block with remoteConfig null. A failed
                        // installation-id setup therefore still reaches the logging and onSuccess
                        // below, with the error only recorded on fetchListener.
                        fetch: {
                            if (remoteConfig == null) {
                                try {
                                    Log.d("MLKit RemoteConfigRestC", "Getting installation id...");
                                    fetcher.installationIds.initialize();
                                } catch (IOException e) {
                                    fetchListener.recordError(FetchError.UNKNOWN_ERROR);
                                    Log.e("MLKit RemoteConfigRestC", "Initializing installation id failed", e);
                                    break fetch;
                                }
                                Log.d("MLKit RemoteConfigRestC",
                                        "Got installation id. Checking temporary token for expiry...");
                                // Exceptions from here on are not caught locally. They go to the
                                // outer catches, which call onFailure.
                                String token = fetcher.installationIds.getAuthToken();
                                Log.d("MLKit RemoteConfigRestC",
                                        "Got valid temporary auth token. Fetching remote config...");
                                ConfigRequest request = new ConfigRequest(fetcher, token, now, fetchListener);
                                // On success, the fetched snapshot becomes both the logged result
                                // and fetcher.currentConfig, after the raw payload is saved
                                // through configStore. On false, the backoff error is recorded and
                                // remoteConfig stays null.
                                if (ConfigRpc.runWithBackoff(request)) {
                                    ConfigSnapshot fetched = request.fetchedConfig;
                                    remoteConfig = fetched;
                                    Log.d("MLKit RemoteConfigRestC",
                                            "writeAndSetFetchedConfig: ".concat(String.valueOf(remoteConfig)));
                                    fetcher.configStore.save(request.payload, fetchListener);
                                    fetcher.currentConfig = fetched;
                                } else {
                                    fetchListener.recordError(FetchError.RPC_EXPONENTIAL_BACKOFF_FAILED);
                                }
                            }
                        }
                        if (remoteConfig == null) {
                            Log.e("MLKit RemoteConfigRestC", "Remote config was null!");
                        } else {
                            Log.d("MLKit RemoteConfigRestC", "Got remote config.");
                        }
                        // onSuccess gets null in every case that reaches it, whether the config
                        // was saved, fetched or missing.
                        resultListener.onSuccess(null);
                    } catch (RuntimeException e) {
                        Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
                        resultListener.onFailure(e);
                    } catch (InterruptedException e) {
                        Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
                        resultListener.onFailure(e);
                    } catch (FetchException e) {
                        Log.e("MLKit RemoteConfigRestC", "Fetch failed", e);
                        resultListener.onFailure(e);
                    }
                    finally {
                        // Runs on every path, including failures and the break, so fetchListener
                        // is finished and the tracker is told once per run.
                        fetchListener.onFinished();
                        fetcher.tracker.finish(fetchSource, fetchListener);
                    }
                    return;
                }
            case 2:
                {
                    LatencyTracker tracker = (LatencyTracker) this.target;
                    LatencyMetric metric = (LatencyMetric) this.key;
                    Object sample = this.callback;
                    long latency = this.expirySeconds;
                    // Creates a LatencyCounter the first time a metric is seen.
                    if (!tracker.windows.containsKey(metric)) {
                        tracker.windows.put(metric, new LatencyCounter());
                    }
                    LatencyWindow window = (LatencyWindow) tracker.windows.get(metric);
                    window.record(sample, latency);
                    long now = SystemClock.elapsedRealtime();
                    // Samples build up across runs until shouldFlush allows a flush. The window is
                    // then summarised and removed.
                    if (tracker.shouldFlush(metric, now)) {
                        tracker.lastFlushTimes.put(metric, Long.valueOf(now));
                        for (Object latencyKey : window.keys()) {
                            ArrayList<Long> values = new ArrayList(window.values(latencyKey));
                            // Sorts ascending before the percentile calls. Percentiles 0 and 100
                            // give the min and the max.
                            Collections.sort(values);
                            int size = values.size();
                            TimingRecord timingRecord = new TimingRecord();
                            long total = 0L;
                            for (Long value : values) {
                                total += value;
                            }
                            // The mean uses integer division, so samples 3, 4 and 6 give 13 / 3 =
                            // 4. Division binds before the mask, which then clears the sign bit of
                            // the quotient, turning -1 into Long.MAX_VALUE.
                            timingRecord.mean = Long.valueOf(total / values.size() & 0x7fffffffffffffffL);
                            timingRecord.max = Long.valueOf(LatencyTracker.percentile(values, 100.0) & 0x7fffffffffffffffL);
                            timingRecord.p75 = Long.valueOf(LatencyTracker.percentile(values, 75.0) & 0x7fffffffffffffffL);
                            timingRecord.p50 = Long.valueOf(LatencyTracker.percentile(values, 50.0) & 0x7fffffffffffffffL);
                            timingRecord.p25 = Long.valueOf(LatencyTracker.percentile(values, 25.0) & 0x7fffffffffffffffL);
                            timingRecord.min = Long.valueOf(LatencyTracker.percentile(values, 0.0) & 0x7fffffffffffffffL);
                            LatencyReport report = new LatencyReport(timingRecord);
                            PipelineBuilder builder = new PipelineBuilder();
                            builder.secondSource = ReportType.TYPE_THICK;
                            ConnectorItemBinding connectorItemBinding = new ConnectorItemBinding(11);
                            // size is the sample count for this key, masked to a non-negative int.
                            connectorItemBinding.count = Integer.valueOf(size).intValue() & 0x7fffffff;
                            connectorItemBinding.key = (LatencyKey) latencyKey;
                            connectorItemBinding.report = report;
                            builder.fifthSource = new EventWrapper(connectorItemBinding);
                            // Dispatches one encoded event per key in the window, each tagged with
                            // the same metric.
                            tracker.dispatch(EventEncoder.encode(builder), metric, tracker.getLogger());
                        }
                        // Because the window is removed, the next sample for this metric starts a
                        // fresh LatencyCounter.
                        tracker.windows.remove(metric);
                    }
                    return;
                }
            default:
                {
                    CloudLogger cloudLogger = (CloudLogger) this.target;
                    ModelKey modelKey = (ModelKey) this.key;
                    Object entry = this.callback;
                    long j = this.expirySeconds;
                    zzp textListener = (zzp) this.listener;
                    // Follows the same pattern as kind 0. A SessionCounter is created on first
                    // use, and a CacheWriteTask is queued when shouldLog allows.
                    if (!cloudLogger.eventCounts.containsKey(modelKey)) {
                        cloudLogger.eventCounts.put(modelKey, new SessionCounter());
                    }
                    ((MultiValueLookup) cloudLogger.eventCounts.get(modelKey)).record(entry, j);
                    long now = SystemClock.elapsedRealtime();
                    if (cloudLogger.shouldLog(modelKey, now)) {
                        cloudLogger.lastLogTimes.put(modelKey, Long.valueOf(now));
                        Object lock = ExecutorHolder.lock;
                        directExecutor.execute(new CacheWriteTask(cloudLogger, modelKey, textListener, 2));
                    }
                    return;
                }
        }
    }

    /**
     * Kind 2 form, with the metric fixed to AGGREGATED_CUSTOM_OBJECT_INFERENCE. The sample goes
     * into callback and its latency into expirySeconds.
     */
    public MultiTask(LatencyTracker latencyTracker, Object sample, long j, zzc customListener) {
        LatencyMetric metric = LatencyMetric.AGGREGATED_CUSTOM_OBJECT_INFERENCE;
        this.kind = 2;
        this.target = latencyTracker;
        this.key = metric;
        this.callback = sample;
        this.expirySeconds = j;
        this.listener = customListener;
    }

    /**
     * General form. run casts key to the type required by the given kind, so key must match it.
     * Kind 1 needs a Date, which is not an Enum, so kind 1 must use the Date constructor.
     */
    public MultiTask(Object target, Enum key, Object callback, long j, Object listener, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.callback = callback;
        this.expirySeconds = j;
        this.listener = listener;
    }
}
