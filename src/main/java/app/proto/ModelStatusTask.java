/*
 * Runs one of three logging jobs selected by kind, each completing a prebuilt event with app and
 * device metadata before handing it to a sender. Kind 0 records a cloud model download: event
 * type, model descriptor, status, error code, size and optional first-use and download latencies,
 * using prefs keyed by the remote model. Kind 1 attaches detector options to a detector event, and
 * any other kind attaches a latency metric to an encoder's pipeline. Each branch fills a
 * system-info object in much the same way and keeps a lazily built, lock-guarded cache of the
 * device's language tags in a static field of its own client class.
 */
package app.proto;

import android.content.res.Resources;
import android.os.SystemClock;

import app.barcode.detect.BarcodeDetectorClient;
import app.barcode.detect.DetectorEvent;
import app.barcode.detect.DetectorLanguageList;
import app.barcode.detect.DetectorLogEvent;
import app.barcode.detect.DetectorOptions;
import app.barcode.detect.DetectorSettings;
import app.barcode.detect.PaymentCellBinding;
import app.camera.capture.LengthKind;
import app.codec.CodecLanguageList;
import app.codec.EventEncoder;
import app.codec.LatencyMetric;
import app.codec.LatencyTracker;
import app.codec.PipelineBuilder;
import app.codec.SourceDetails;
import app.events.EventPayload;
import app.metrics.RatingViewHolder;
import app.modelinfo.ModelInfoBuilder;
import app.transport.DropDownBinding;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class ModelStatusTask implements Runnable {
    /**
     * Branch input, cast back in run: the logger for kind 0, the detector client for kind 1, and
     * the latency tracker otherwise.
     */
    public final Object primary;
    /**
     * The remote model for kind 0, the SDK version string for kind 1, and the event encoder
     * otherwise.
     */
    public final Object secondary;
    /**
     * The event to fill for kinds 0 and 1, and the latency metric otherwise.
     */
    public final Object tertiary;
    /**
     * Download details for kind 0, detector options for kind 1, and the SDK version string
     * otherwise.
     */
    public final Object name;
    /**
     * Selects the branch in run: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ModelLogger logger = (ModelLogger) this.primary;
                LogEvent event = (LogEvent) this.tertiary;
                DownloadDetails details = (DownloadDetails) this.name;
                vd.c_2 remoteModel = (vd.c_2) this.secondary;
                ModelLogEvent logEvent = (ModelLogEvent) event;
                logEvent.payload.eventType = EventType.MODEL_DOWNLOAD;
                String name2 = details.getLabel();
                // An explicit version override wins; otherwise the version is derived from the
                // logger's library name.
                String version = logger.versionOverride.isPresent()
                        ? (String) logger.versionOverride.get()
                        : q6.n_2.c.a(logger.libraryName);
                DropDownBinding propertyBinder = new DropDownBinding();
                propertyBinder.packageName = logger.packageName;
                propertyBinder.appCertHash = logger.appCertHash;
                LanguageList languageList;
                // The device's language tags are collected once and cached.
                synchronized (ModelLogger.class) {
                    // Reading and filling the cache under the class lock lets only one thread
                    // build the list; others wait, then see the stored value instead of building
                    // their own.
                    languageList = ModelLogger.cachedLanguages;
                    if (languageList == null) {
                        // Reads the locales of Resources.getSystem(), the system-wide
                        // configuration rather than one tied to an app context.
                        a1.h_2 locales = a1.e_2.a(Resources.getSystem().getConfiguration());
                        // Starts with room for four tags; count tracks how many slots are filled,
                        // which can be fewer than tags.length.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.f()) {
                            Locale locale = locales.d(index);
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                // Grows the array only when the next tag would not fit, copying
                                // the existing tags into the larger array.
                                tags = Arrays.copyOf(tags, CapacityUtils.expandedCapacity(length, newCount));
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        // count, not tags.length, tells how many leading slots hold tags; for
                        // example, two locales leave count 2 in an array of 4.
                        languageList = LanguageList.fromArray(tags, count);
                        // Once stored, later runs take this cached list without reading the
                        // locales again.
                        ModelLogger.cachedLanguages = languageList;
                    }
                }
                propertyBinder.languages = languageList;
                // Every event built in this task is flagged as a cold start.
                Boolean bolIsColdStart = true;
                propertyBinder.isColdStart = bolIsColdStart;
                propertyBinder.label = name2;
                propertyBinder.sdkVersion = version;
                // An instance ID override wins; otherwise the ID stored in the logger's prefs is
                // used.
                propertyBinder.instanceId = logger.instanceIdOverride.isPresent()
                        ? (String) logger.instanceIdOverride.get()
                        : logger.prefs.getMlSdkInstanceId();
                Integer error = 10;
                propertyBinder.buildLevel = error;
                propertyBinder.moduleVersion = logger.moduleVersion;
                logEvent.systemInfo = propertyBinder;
                wd.n_2 prefs = logger.prefs;
                int modelType = details.getModelType();
                // Fails fast with NullPointerException before the remote model is used as a prefs
                // key below.
                Objects.requireNonNull(remoteModel);
                wd.b_2 descriptorBuilder = new wd.b_2();
                ModelInfoBuilder modelBuilder = new ModelInfoBuilder(3);
                modelBuilder.name = (String) vd.c_2.a.get(null);
                modelBuilder.origin = ModelOrigin.CLOUD;
                modelBuilder.hash = "";
                // Maps the resolved index to a model kind: 2 gives BASE_TRANSLATE, 4 gives CUSTOM,
                // 5 gives BASE_DIGITAL_INK, and any other value, such as 3, gives TYPE_UNKNOWN.
                int kindIndex = LengthKind.resolve(modelType);
                modelBuilder.kind = kindIndex != 2
                        ? kindIndex != 4
                                ? kindIndex != 5 ? ModelKind.TYPE_UNKNOWN : ModelKind.BASE_DIGITAL_INK
                                : ModelKind.CUSTOM
                        : ModelKind.BASE_TRANSLATE;
                // The descriptor builder wraps the model identity, and the GroupRecord built from
                // it becomes the model attached to the download info.
                descriptorBuilder.q = new ModelIdentifier(modelBuilder);
                GroupRecord language = new GroupRecord(descriptorBuilder);
                MultiMapOwner obj = new MultiMapOwner(0);
                obj.downloadStatus = details.getDownloadStatus();
                obj.errorCode = details.getErrorCode();
                obj.fileSize = (long) details.getFileSize();
                obj.model = language;
                // First-use latency: a zero begin time means none was recorded, so an error is
                // logged and the field is left unset.
                if (details.shouldLogFirstUse()) {
                    long modelDownloadBeginTimeMs = prefs.getModelDownloadBeginTimeMs(remoteModel);
                    if (modelDownloadBeginTimeMs == 0L) {
                        ModelLogs.logger.e("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long modelFirstUseTimeMs = prefs.getModelFirstUseTimeMs(remoteModel);
                        // A zero first-use time means none is stored yet, so the current
                        // elapsedRealtime is saved; later runs reuse it, which keeps the first use
                        // fixed.
                        if (modelFirstUseTimeMs == 0L) {
                            modelFirstUseTimeMs = SystemClock.elapsedRealtime();
                            prefs.setModelFirstUseTimeMs(remoteModel, modelFirstUseTimeMs);
                        }
                        // The latency is first use minus download begin, masked to clear the sign
                        // bit; begin 1000 and first use 4000 give 3000. Both times must come from
                        // the same clock, as the first-use time written here does from
                        // elapsedRealtime.
                        obj.firstUseLatency = Long.valueOf(modelFirstUseTimeMs - modelDownloadBeginTimeMs)
                                & 0x7fffffffffffffffL;
                    }
                }
                // Download time uses the same zero check on the begin time, then measures from
                // that time to now.
                if (details.shouldLogDownloadTime()) {
                    long modelDownloadBeginTimeMs = prefs.getModelDownloadBeginTimeMs(remoteModel);
                    if (modelDownloadBeginTimeMs == 0L) {
                        ModelLogs.logger.e("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        // With begin 2000 and elapsedRealtime 9500 the latency is 7500; the mask
                        // only clears the sign bit.
                        obj.downloadLatency = Long.valueOf(SystemClock.elapsedRealtime() - modelDownloadBeginTimeMs)
                                & 0x7fffffffffffffffL;
                    }
                }
                // The download info is attached before sending, so the sent event carries it.
                logEvent.payload.downloadInfo = new DownloadInfo(obj);
                // event is the same object as logEvent, now holding both the payload and
                // systemInfo.
                logger.transport.send(event);
                return;
            }
            // Kind 1: the first constructor puts the detector event in tertiary, the options in
            // name and the SDK version string in secondary.
            case 1: {
                BarcodeDetectorClient barcodeDetectorClient = (BarcodeDetectorClient) this.primary;
                DetectorEvent detectorEvent = (DetectorEvent) this.tertiary;
                DetectorOptions detectorSettings = (DetectorOptions) this.name;
                String string = (String) this.secondary;
                DetectorLogEvent logEvent = (DetectorLogEvent) detectorEvent;
                EventPayload builder = logEvent.payload;
                builder.options = detectorSettings;
                DetectorSettings detectorSettings2 = (DetectorSettings) builder.settings;
                String imageQuality;
                // The label falls back to NA when settings are null or their label is null or
                // empty; a label of "scan" would pass through unchanged.
                if (detectorSettings2 != null) {
                    String label = detectorSettings2.label;
                    if (label != null && !label.isEmpty()) {
                        imageQuality = detectorSettings2.label;
                        Objects.requireNonNull(imageQuality, "null reference");
                    } else {
                        imageQuality = "NA";
                    }
                } else {
                    imageQuality = "NA";
                }
                PaymentCellBinding statusCallback = new PaymentCellBinding();
                statusCallback.packageName = barcodeDetectorClient.packageName;
                statusCallback.appCertHash = barcodeDetectorClient.appCertHash;
                DetectorLanguageList languageList;
                // The device's language tags are collected once and cached.
                synchronized (BarcodeDetectorClient.class) {
                    // Same lazy, class-locked cache as in kind 0, but kept in
                    // BarcodeDetectorClient's own static field.
                    languageList = BarcodeDetectorClient.cachedLanguages;
                    if (languageList == null) {
                        a1.h_2 locales = a1.e_2.a(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int index = 0;
                        int count = 0;
                        while (index < locales.f()) {
                            Locale locale = locales.d(index);
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                // Growth is half the old length plus one: a full array of 4
                                // becomes 7, then 7 becomes 11.
                                int capacity = length + (length >> 1) + 1;
                                if (capacity < newCount) {
                                    // If that is still short, the capacity becomes twice the
                                    // highest one bit of newCount - 1, the smallest power of two
                                    // at or above newCount when newCount is above 1; for 5 that is
                                    // 8.
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                // A negative capacity means the int sum overflowed, so it is
                                // capped at Integer.MAX_VALUE.
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        languageList = DetectorLanguageList.fromArray(tags, count);
                        BarcodeDetectorClient.cachedLanguages = languageList;
                    }
                }
                statusCallback.languages = languageList;
                Boolean bIsColdStart = true;
                statusCallback.isColdStart = bIsColdStart;
                statusCallback.label = imageQuality;
                statusCallback.sdkVersion = string;
                statusCallback.instanceId = barcodeDetectorClient.instanceIdOverride.isPresent()
                        ? (String) barcodeDetectorClient.instanceIdOverride.get()
                        : barcodeDetectorClient.prefs.getMlSdkInstanceId();
                Integer error = 10;
                // 10 & 0x7fffffff is still 10; the mask only clears the sign bit, so the build
                // level stays non-negative.
                statusCallback.buildLevel = error & 0x7fffffff;
                statusCallback.moduleVersion = barcodeDetectorClient.moduleVersion;
                logEvent.systemInfo = statusCallback;
                // The detector event is sent through the client's frameDelegate once systemInfo is
                // attached.
                barcodeDetectorClient.frameDelegate.send(detectorEvent);
                return;
            }
            // Default branch, used for kind 2 from the four-argument constructor and for any other
            // kind besides 0 and 1.
            default: {
                LatencyTracker latencyTracker = (LatencyTracker) this.primary;
                EventEncoder barcodeLookupParams = (EventEncoder) this.secondary;
                LatencyMetric lookupScore = (LatencyMetric) this.tertiary;
                String scanError = (String) this.name;
                PipelineBuilder latencyTestBuilder = barcodeLookupParams.pipeline;
                // The latency metric is stored as the pipeline's first lookup; the label then
                // comes from the pipeline's first source, falling back to NA as in kind 1.
                latencyTestBuilder.firstLookup = lookupScore;
                SourceDetails barcodeTestParams = (SourceDetails) latencyTestBuilder.firstSource;
                String detectionFlow;
                if (barcodeTestParams != null) {
                    String label = barcodeTestParams.label;
                    if (label != null && !label.isEmpty()) {
                        detectionFlow = barcodeTestParams.label;
                        Objects.requireNonNull(detectionFlow, "null reference");
                    } else {
                        detectionFlow = "NA";
                    }
                } else {
                    detectionFlow = "NA";
                }
                RatingViewHolder latencyEvent = new RatingViewHolder();
                latencyEvent.packageName = latencyTracker.packageName;
                latencyEvent.appCertHash = latencyTracker.appCertHash;
                CodecLanguageList languageList;
                // The device's language tags are collected once and cached.
                synchronized (LatencyTracker.class) {
                    // A third copy of the language cache, kept in LatencyTracker's static field
                    // and built with the same growth rule.
                    languageList = LatencyTracker.cachedLanguages;
                    if (languageList == null) {
                        a1.h_2 locales = a1.e_2.a(Resources.getSystem().getConfiguration());
                        Object[] tags = new Object[4];
                        int index = 0;
                        int count = 0;
                        while (index < locales.f()) {
                            Locale locale = locales.d(index);
                            String tag = locale.toLanguageTag();
                            Objects.requireNonNull(tag);
                            int newCount = count + 1;
                            int length = tags.length;
                            if (length < newCount) {
                                int capacity = length + (length >> 1) + 1;
                                if (capacity < newCount) {
                                    int highestOneBit = Integer.highestOneBit(newCount - 1);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            index++;
                            count = newCount;
                        }
                        languageList = CodecLanguageList.fromArray(tags, count);
                        LatencyTracker.cachedLanguages = languageList;
                    }
                }
                Boolean languages = true;
                latencyEvent.languages = languageList;
                latencyEvent.isColdStart = languages;
                latencyEvent.label = detectionFlow;
                latencyEvent.sdkVersion = scanError;
                latencyEvent.instanceId = latencyTracker.instanceIdOverride.isPresent()
                        ? (String) latencyTracker.instanceIdOverride.get()
                        : latencyTracker.prefs.getMlSdkInstanceId();
                Integer displayInfo = 10;
                latencyEvent.buildLevel = displayInfo & 0x7fffffff;
                latencyEvent.moduleVersion = latencyTracker.moduleVersion;
                // The system info is set on the encoder itself, which is what the tracker's
                // transport sends.
                barcodeLookupParams.systemInfo = latencyEvent;
                latencyTracker.transport.send(barcodeLookupParams);
                return;
            }
        }
    }


    /**
     * Argument order differs from field order: object goes to primary, object2 to tertiary,
     * object3 to name and object4 to secondary, so kind 0 callers pass logger, event, details and
     * remote model.
     */
    public ModelStatusTask(Object object, Object object2, Object object3, Object object4, int n) {
        this.kind = n;
        this.primary = object;
        this.tertiary = object2;
        this.name = object3;
        this.secondary = object4;
    }

    /**
     * Fixes kind at 2, which run handles in its default branch, and fills each field in its
     * declared role.
     */
    public ModelStatusTask(LatencyTracker latencyTracker, EventEncoder lookupTestEncoder, LatencyMetric lookupLatencyMetric, String errorCode) {
        this.kind = 2;
        this.primary = latencyTracker;
        this.secondary = lookupTestEncoder;
        this.tertiary = lookupLatencyMetric;
        this.name = errorCode;
    }
}
