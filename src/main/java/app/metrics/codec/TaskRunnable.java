/*
 * Carries out one of seven deferred jobs, selected in run by kind. The five untyped slots target,
 * subject, value, time and callback are read differently in each branch. Kinds 0, 1, 2 and every
 * other unlisted value add a timing sample to a logger's per-event-type multimap and, once the
 * logger's shouldLog allows, record the flush time. Kinds 0 and 1 then compute latency statistics
 * per key and log aggregated events, while kind 2 and the default branch hand the flush to a
 * LoggingRunnable. Kind 3 loads a saved remote config or fetches a fresh one and completes a
 * ResultSource; kinds 4 and 5 update screen tracking and log a screen view.
 */
package app.metrics.codec;

import app.barcode.detect.EvBinding;
import app.collect.LongFieldsHolder;
import app.core.ItemSource;
import app.core.MeshEventType;
import app.core.MeshTimingMultimap;
import app.core.VisionModuleManager;
import app.core2.ListConverter;
import app.core2.LogEncoder;
import app.core2.ModelAggregatedEvent;
import app.core2.ModelEventType;
import app.core2.ModelLatencyStats;
import app.core2.ModelLibraryType;
import app.core2.ModelLogger;
import app.core2.ModelStatsKey;
import app.core2.ModelTimingMultimap;
import app.core3.FetchCall;
import app.core3.FetchError;
import app.core3.PayloadKc;
import app.core3.PayloadModelH;
import app.core3.PoseEventType;
import app.core3.PoseLogger;
import app.core3.PoseTimingMultimap;
import app.core3.PoseTimingStore;
import app.core3.RemoteConfig;
import app.core3.RemoteConfigClient;
import app.core3.RemoteConfigException;
import app.core3.RetryPolicy;
import app.analytics.AnalyticsFlags;
import app.analytics.ScreenInfo;
import app.analytics.ScreenTracker;
import app.analytics.ScreenViewManager;
import app.executor.DirectExecutor;
import app.executor.ExecutorHolder;
import app.flags.FlagLoader;
import app.logging.LogEventBuilder;
import app.runnables.LoggingRunnable;
import app.support.MultiBuilder;
import app.tasks.ResultSource;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.mlkit.vision.facemesh.internal.zzd;
import com.google.mlkit.vision.pose.internal.zzf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/** Runs one of several deferred jobs, chosen by {@link #kind}. */
public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch in run: 0 to 5 each have their own case, and any other value falls to the
   * default mesh-logging branch.
   */
  public final int kind;
  /**
   * The logger for the logging kinds, a RemoteConfigClient for kind 3, a screen class String
   * (possibly null) for kind 4, and a Bundle of event parameters for kind 5.
   */
  public final Object target;
  /**
   * The event type for the logging kinds, the current Date for kind 3, the screen name for kind 4,
   * and a ScreenInfo for kind 5.
   */
  public final Object subject;
  /**
   * The sample timestamp for the logging kinds, the maximum config age in seconds for kind 3, and
   * the time given to ScreenInfo or logScreenView for kinds 4 and 5.
   */
  public final long time;
  /**
   * The sample key for the logging kinds, the PayloadKc session for kind 3, the first ScreenInfo
   * argument for kind 4, and the second ScreenInfo for kind 5.
   */
  public final Object value;
  /**
   * Options for kind 2 and the default branch, the ResultSource for kind 3, the ScreenTracker for
   * kind 4, and the ScreenViewManager for kind 5. Kinds 0 and 1 do not read it.
   */
  public final Object callback;

  /**
   * Always builds a kind-3 job, so subject is the current Date and time is the config's maximum
   * age in seconds.
   */
  public TaskRunnable(
      RemoteConfigClient target, Date subject, long time, PayloadKc value, ResultSource callback) {
    kind = 3;
    this.target = target;
    this.subject = subject;
    this.time = time;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final void run() {
    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    switch (kind) {
      case 0:
        {
          EventLogger logger = (EventLogger) target;
          EventType type = (EventType) subject;
          Object sample = value;
          long timestamp = time;
          // The multimap for a type is created on its first sample and reused until the flush
          // removes it below.
          if (!logger.aggregates.containsKey(type)) {
            logger.aggregates.put(type, new ListTimingMultimap());
          }
          TimingMultimap samples = (TimingMultimap) logger.aggregates.get(type);
          samples.put(sample, timestamp);
          // The monotonic clock is read once and used both for the shouldLog check and as the
          // stored last log time. Until shouldLog returns true, samples keep accumulating.
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (logger.shouldLog(type, elapsedRealtime)) {
            logger.lastLogTimes.put(type, elapsedRealtime);
            // Each key in the multimap yields its own aggregated event, carrying statistics over
            // that key's samples only.
            for (Object key : samples.keys()) {
              ArrayList list = new ArrayList<>(samples.values(key));
              // The samples are sorted ascending before the percentile lookups; percentiles 100
              // and 0 are stored as max and min.
              Collections.sort(list);
              LongFieldsHolder stats = new LongFieldsHolder();
              long total = 0L;
              for (Long entry : (ArrayList<Long>) list) {
                total = entry + total;
              }
              // The mean uses integer division, so samples 3, 4 and 6 give 13 / 3 = 4. The mask
              // clears the sign bit of each stored value.
              stats.mean = Long.valueOf(total / list.size()) & 0x7fffffffffffffffL;
              stats.max = Long.valueOf(EventLogger.percentile(list, 100.0)) & 0x7fffffffffffffffL;
              stats.p75 = Long.valueOf(EventLogger.percentile(list, 75.0)) & 0x7fffffffffffffffL;
              stats.p50 = Long.valueOf(EventLogger.percentile(list, 50.0)) & 0x7fffffffffffffffL;
              stats.p25 = Long.valueOf(EventLogger.percentile(list, 25.0)) & 0x7fffffffffffffffL;
              stats.min = Long.valueOf(EventLogger.percentile(list, 0.0)) & 0x7fffffffffffffffL;
              LatencyStats latency = new LatencyStats(stats);
              int size = list.size();
              StatsKey statsKey = (StatsKey) key;
              LogEventBuilder eventBuilder = new LogEventBuilder();
              eventBuilder.type = LibraryType.TYPE_THICK;
              MultiBuilder builder = new MultiBuilder(7);
              // Clearing bit 31 keeps the stored count from being negative.
              builder.count = Integer.valueOf(size).intValue() & 0x7fffffff;
              builder.key = statsKey;
              builder.stats = latency;
              eventBuilder.aggregated = new AggregatedEvent(builder);
              logger.log(EventWrapper.wrap(eventBuilder), type, logger.logContext());
            }
            // Dropping the type discards every flushed sample, so the next sample starts a new,
            // empty multimap.
            logger.aggregates.remove(type);
          }
          return;
        }
      case 1:
        {
          // Follows the same flow as case 0 with the model logger types; the event is built with
          // an EvBinding and a MultiBuilder(10) and wrapped by LogEncoder.
          ModelLogger logger = (ModelLogger) target;
          ModelEventType type = (ModelEventType) subject;
          Object sample = value;
          long timestamp = time;
          if (!logger.aggregates.containsKey(type)) {
            logger.aggregates.put(type, new ModelTimingMultimap());
          }
          ListConverter samples = (ListConverter) logger.aggregates.get(type);
          samples.put(sample, timestamp);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (logger.shouldLog(type, elapsedRealtime)) {
            logger.lastLogTimes.put(type, elapsedRealtime);
            for (Object key : samples.keys()) {
              ArrayList list = new ArrayList<>(samples.values(key));
              Collections.sort(list);
              LongFieldsHolder stats = new LongFieldsHolder();
              long total = 0L;
              for (Long entry : (ArrayList<Long>) list) {
                total = entry + total;
              }
              stats.mean = Long.valueOf(total / list.size()) & 0x7fffffffffffffffL;
              stats.max = Long.valueOf(ModelLogger.percentile(list, 100.0)) & 0x7fffffffffffffffL;
              stats.p75 = Long.valueOf(ModelLogger.percentile(list, 75.0)) & 0x7fffffffffffffffL;
              stats.p50 = Long.valueOf(ModelLogger.percentile(list, 50.0)) & 0x7fffffffffffffffL;
              stats.p25 = Long.valueOf(ModelLogger.percentile(list, 25.0)) & 0x7fffffffffffffffL;
              stats.min = Long.valueOf(ModelLogger.percentile(list, 0.0)) & 0x7fffffffffffffffL;
              ModelLatencyStats latency = new ModelLatencyStats(stats);
              int size = list.size();
              ModelStatsKey statsKey = (ModelStatsKey) key;
              EvBinding eventBuilder = new EvBinding(1);
              eventBuilder.type = ModelLibraryType.TYPE_THICK;
              MultiBuilder builder = new MultiBuilder(10);
              builder.count = Integer.valueOf(size).intValue() & 0x7fffffff;
              builder.key = statsKey;
              builder.stats = latency;
              eventBuilder.aggregated = new ModelAggregatedEvent(builder);
              logger.log(LogEncoder.wrap(eventBuilder), type, logger.logContext());
            }
            logger.aggregates.remove(type);
          }
          return;
        }
      case 2:
        {
          // The pose branch only records the sample itself. The statistics work is done by the
          // LoggingRunnable, which is given mode 1 and the options from callback.
          PoseLogger logger = (PoseLogger) target;
          PoseEventType type = (PoseEventType) subject;
          Object sample = value;
          long timestamp = time;
          zzf options = (zzf) callback;
          if (!logger.aggregates.containsKey(type)) {
            logger.aggregates.put(type, new PoseTimingMultimap());
          }
          ((PoseTimingStore) logger.aggregates.get(type)).put(sample, timestamp);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (logger.shouldLog(type, elapsedRealtime)) {
            logger.lastLogTimes.put(type, elapsedRealtime);
            Object holder = ExecutorHolder.instance;
            directExecutor.execute(new LoggingRunnable(logger, type, options, 1));
          }
          return;
        }
      case 3:
        {
          RemoteConfigClient client = (RemoteConfigClient) target;
          Date now = (Date) subject;
          long maxAgeSeconds = time;
          PayloadKc session = (PayloadKc) value;
          ResultSource result = (ResultSource) callback;
          // A null client fails here, before the try, so the finally cleanup for the session does
          // not run in that case.
          Objects.requireNonNull(client);
          try {
            Exception failure;
            try {
              Pair pair = client.loadSavedConfig(session, false);
              PayloadModelH config;
              if (pair != null) {
                config = (PayloadModelH) pair.first;
                Date savedAt = (Date) pair.second;
                // A config saved at T with a maximum age of 3600 s expires at T + 3,600,000 ms.
                // Only a now strictly after that instant discards it.
                if (now.after(
                    new Date(savedAt.getTime() + TimeUnit.SECONDS.toMillis(maxAgeSeconds)))) {
                  Log.i(
                      "MLKit RemoteConfigRestC", "Saved remote config is past its expiration time.");
                  config = null;
                }
              } else {
                config = null;
              }
              // The fetched block is left with config still set, either by an unexpired saved
              // config or by a successful fetch. break failed skips to the config = null at the
              // end of failed.
              fetched:
              {
                if (config == null) {
                  failed:
                  {
                    try {
                      Log.d("MLKit RemoteConfigRestC", "Getting installation id...");
                      // An IOException while initializing the installation id records
                      // UNKNOWN_ERROR and skips the fetch.
                      client.installationIdProvider.initialize();
                    } catch (IOException e) {
                      session.recordError(FetchError.UNKNOWN_ERROR);
                      Log.e("MLKit RemoteConfigRestC", "Initializing installation id failed", e);
                      break failed;
                    }
                    Log.d(
                        "MLKit RemoteConfigRestC",
                        "Got installation id. Checking temporary token for expiry...");
                    String token = client.installationIdProvider.getToken();
                    Log.d(
                        "MLKit RemoteConfigRestC",
                        "Got valid temporary auth token. Fetching remote config...");
                    FetchCall call = new FetchCall(client, token, now, session);
                    // When the backoff run fails, RPC_EXPONENTIAL_BACKOFF_FAILED is recorded and
                    // config ends up null.
                    if (RetryPolicy.runWithBackoff(call)) {
                      RemoteConfig fetchedConfig = call.config;
                      config = fetchedConfig;
                      Log.d(
                          "MLKit RemoteConfigRestC",
                          "writeAndSetFetchedConfig: ".concat(String.valueOf(config)));
                      // The raw response is saved under the session before the fetched config
                      // becomes the client's current config.
                      client.configStore.save(call.response, session);
                      client.currentConfig = fetchedConfig;
                      break fetched;
                    }
                    session.recordError(FetchError.RPC_EXPONENTIAL_BACKOFF_FAILED);
                  }
                  config = null;
                }
              }
              if (config == null) {
                Log.e("MLKit RemoteConfigRestC", "Remote config was null!");
              } else {
                Log.d("MLKit RemoteConfigRestC", "Got remote config.");
              }
              // The result is completed with null whether or not a config was obtained. Only the
              // three caught exception types reach setException.
              result.setResult(null);
              return;
            } catch (RuntimeException e) {
              failure = e;
            } catch (InterruptedException e) {
              failure = e;
            } catch (RemoteConfigException e) {
              failure = e;
            }
            Log.e("MLKit RemoteConfigRestC", "Fetch failed", failure);
            result.setException(failure);
          } finally {
            // Runs on every path past the try, including the early return above, so the session is
            // always stopped and handed to the tracker.
            session.stop();
            client.sessionTracker.finish(session);
          }
          return;
        }
      case 4:
        // Flags are loaded before the screen flag is read.
        FlagLoader.load();
        // With the flag on, the screen is set on the service, carrying a null ScreenInfo when the
        // screen class is null. With the flag off, a null class clears the screen, and otherwise
        // only the manager's current screen name is updated.
        if (((ScreenTracker) callback)
            .service
            .getConfig()
            .isEnabled(null, AnalyticsFlags.screenFlag)) {
          String screenClass = (String) target;
          if (screenClass == null) {
            ((ScreenTracker) callback).service.setScreen((String) subject, null);
          } else {
            ScreenInfo screenInfo = new ScreenInfo((String) value, screenClass, time);
            ((ScreenTracker) callback).service.setScreen((String) subject, screenInfo);
          }
        } else if ((String) target == null) {
          ((ScreenTracker) callback).service.runtime.screenManager().clearScreen((String) subject);
        } else {
          ScreenViewManager manager = ((ScreenTracker) callback).service.runtime.screenManager();
          String screenName = (String) subject;
          // The state check comes first, and the name is then replaced while holding the manager's
          // lock.
          manager.checkState();
          synchronized (manager) {
            String current = manager.currentScreenName;
            if (current != null) {
              current.equals(screenName);
            }
            manager.currentScreenName = screenName;
          }
        }
        return;
      case 5:
        {
          ScreenViewManager manager = (ScreenViewManager) callback;
          Bundle params = (Bundle) target;
          ScreenInfo screenInfo = (ScreenInfo) subject;
          ScreenInfo otherScreenInfo = (ScreenInfo) value;
          long timestamp = time;
          // Both keys are removed before the Bundle is copied into the "screen_view" parameters,
          // so the copy excludes them.
          params.remove("screen_name");
          params.remove("screen_class");
          manager.logScreenView(
              screenInfo,
              otherScreenInfo,
              timestamp,
              true,
              manager.host.utils().copyParams(null, "screen_view", params, null, false));
          return;
        }
      default:
        {
          // Reached for every kind not matched above; it records a mesh sample and on flush runs a
          // LoggingRunnable in mode 4.
          VisionModuleManager logger = (VisionModuleManager) target;
          MeshEventType type = (MeshEventType) subject;
          Object sample = value;
          long timestamp = time;
          zzd options = (zzd) callback;
          if (!logger.aggregates.containsKey(type)) {
            logger.aggregates.put(type, new MeshTimingMultimap());
          }
          ((ItemSource) logger.aggregates.get(type)).put(sample, timestamp);
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (logger.shouldLog(type, elapsedRealtime)) {
            logger.lastLogTimes.put(type, elapsedRealtime);
            Object holder = ExecutorHolder.instance;
            directExecutor.execute(new LoggingRunnable(logger, type, options, 4));
          }
          return;
        }
    }
  }

  /**
   * Used for the logging kinds. Note that value comes before time here, and the event type must be
   * an Enum.
   */
  public TaskRunnable(
      Object target, Enum subject, Object value, long time, Object callback, int kind) {
    this.kind = kind;
    this.target = target;
    this.subject = subject;
    this.value = value;
    this.time = time;
    this.callback = callback;
  }

  /**
   * Takes callback first, so callers must order their arguments to match the field each branch
   * reads.
   */
  public TaskRunnable(
      Object callback, Object target, Object subject, Object value, long time, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.target = target;
    this.subject = subject;
    this.value = value;
    this.time = time;
  }
}
