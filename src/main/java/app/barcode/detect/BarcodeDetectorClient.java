/*
 * Sends frame metadata for a barcode module to ModelStatusTask, at most once per key every 30
 * seconds. The constructor records the package name and certificate hash, submits two tasks to the
 * ExecutorHolder executor, and looks up a module version. detectFrame turns a frame's fields into
 * a FrameConfig, wraps it in a DetectorRequest, and pairs it with a model string taken from
 * primaryTask or from the BarcodeDetector registry.
 */
package app.barcode.detect;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import app.common.ValueHolder;
import app.executor.AppCertUtil;
import app.executor.DetectorConfig;
import app.executor.DirectExecutor;
import app.executor.ExecutorHolder;
import app.loader.ModelInitializer;
import app.proto.DetectorTask;
import app.proto.ModelStatusTask;
import app.registry.BarcodeDetector;
import app.tasks.Task2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetectorClient {
    public static final ModuleNameMap ModuleNameMap;
    public static ModelRecord cachedDetector;
    public final DetectorInterface frameDelegate;
    public final String moduleName;
    public final Task2 fallbackTask;
    public final Task2 primaryTask;
    /**
     * Maps each detector key to the SystemClock.elapsedRealtime() value, in milliseconds, of that
     * key's last accepted detectFrame call.
     */
    public final HashMap lastFrameTimes = new HashMap();
    public final DetectorConfig config;
    public final String packageName;
    public final String appCertHash;
    public final int moduleVersion;
    static {
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        ModuleNameMap = new ModuleNameMap(entries);
    }

    public BarcodeDetectorClient(Context context, DetectorConfig config, DetectorInterface frameDelegate, String moduleName) {
        HashMap hashMap = new HashMap();
        this.packageName = context.getPackageName();
        this.appCertHash = AppCertUtil.getCertHash(context);
        this.config = config;
        this.frameDelegate = frameDelegate;
        Preloader.prepare();
        this.moduleName = moduleName;
        // Once this task reports ready, its result is the model string that detectFrame uses.
        this.primaryTask = (Task2) ExecutorHolder.get().submit(new ModelInitializer(this, 4));
        ExecutorHolder executorHolder = ExecutorHolder.get();
        Objects.requireNonNull(config);
        this.fallbackTask = (Task2) executorHolder.submit(new DetectorTask(config, 1));
        ModuleNameMap moduleNameMap = ModuleNameMap;
        // ModuleNameMap supplies the name passed to DynamiteModule.d; a moduleName with no entry
        // gives -1, and DynamiteModule.d is not called.
        this.moduleVersion = moduleNameMap.containsKey(moduleName) ? DynamiteModule.d(context, (String) moduleNameMap.get(moduleName), false) : -1;
    }

    /**
     * Does work only on the first call for a key, or when more than 30,000 ms have passed since
     * that key's last accepted call. Example: a call accepted at 10,000 ms means a call at 40,000
     * is skipped, because a difference of 30,000 is not greater, while a call at 40,001 proceeds.
     */
    public final void detectFrame(PayloadModelH frameReader, PayloadModelL detectorKey) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Report at most once every 30 seconds per key
        if (lastFrameTimes.get(detectorKey) == null || elapsedRealtime - (Long) lastFrameTimes.get(detectorKey) > TimeUnit.SECONDS.toMillis(30)) {
            // The time is stored before the request is built, so an exception later in this block
            // still mutes the key for the next 30 seconds.
            lastFrameTimes.put(detectorKey, elapsedRealtime);
            final int format = frameReader.format;
            int sourceType = frameReader.sourceType;
            int width = frameReader.width;
            int height = frameReader.height;
            int stride = frameReader.stride;
            long timestamp = frameReader.timestamp;
            int rotation = frameReader.rotation;
            final FrameConfig frameConfig = new FrameConfig(0);
            // Format codes map as follows: -1 to BITMAP, 16 to NV16, 17 to NV21, 35 to YUV_420_888
            // and 842094169 to YV12; any other value maps to UNKNOWN_FORMAT.
            frameConfig.format = format != -1 ? format != 16 ? format != 17 ? format != 35 ? format != 842094169 ? Record7B.UNKNOWN_FORMAT : Record7B.YV12 : Record7B.YUV_420_888 : Record7B.NV21 : Record7B.NV16 : Record7B.BITMAP;
            // Source types 1 to 4 map to BITMAP, BYTEARRAY, BYTEBUFFER and FILEPATH; any other
            // value, 0 included, maps to ANDROID_MEDIA_IMAGE.
            frameConfig.sourceType = sourceType != 1 ? sourceType != 2 ? sourceType != 3 ? sourceType != 4 ? ImageSourceType.ANDROID_MEDIA_IMAGE : ImageSourceType.FILEPATH : ImageSourceType.BYTEBUFFER : ImageSourceType.BYTEARRAY : ImageSourceType.BITMAP;
            // Masking with MAX_VALUE clears the sign bit, so non-negative values pass unchanged
            // and negative ones turn into large positives: a width of -1 becomes 2147483647.
            frameConfig.width = Integer.valueOf(width).intValue() & Integer.MAX_VALUE;
            frameConfig.height = Integer.valueOf(height).intValue() & Integer.MAX_VALUE;
            frameConfig.stride = Integer.valueOf(stride).intValue() & Integer.MAX_VALUE;
            frameConfig.timestamp = Long.valueOf(timestamp).longValue() & Long.MAX_VALUE;
            frameConfig.rotation = Integer.valueOf(rotation).intValue() & Integer.MAX_VALUE;
            final RecordHolder detectorMetadata = new RecordHolder(frameConfig);
            ValueHolder valueHolder = new ValueHolder(5);
            valueHolder.holder = detectorMetadata;
            final DetectorRequest frame = new DetectorRequest(valueHolder);
            // Does not wait for primaryTask; until that task is ready, the string comes from the
            // registry lookup for moduleName.
            final String s = primaryTask.isReady() ? (String) primaryTask.getResult() : BarcodeDetector.registry.lookup(moduleName);
            final Object lock = ExecutorHolder.lock;
            DirectExecutor.INSTANCE.execute(new ModelStatusTask(this, frame, detectorKey, s, 1));
        }
    }
}
