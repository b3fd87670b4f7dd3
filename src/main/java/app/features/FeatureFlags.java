package app.features;

import android.util.Log;

import app.account.Feature;
import app.address.DatabaseTask;
import logging.ErrorLogger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The utility's show/hide switches (HideShowData rows of the current utility, by FeatureName),
 * and the log lines of the device checks.
 */
public final class FeatureFlags {

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private static final String TAG = "FeatureFlags";

    private FeatureFlags() {
    }

    /**
     * Loads the current utility's features on a background thread and waits for them; a failed
     * load is logged and gives no features.
     */
    private static Feature find(String featureName) {
        // Each lookup uses a new single-thread executor. shutdown right after submit lets its
        // thread end once the task finishes, and get still returns the result.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(DatabaseTask.LOAD_HIDE_SHOW_FEATURES);
        executor.shutdown();
        try {
            // get blocks the calling thread until the load finishes.
            for (Object item : (List<?>) future.get()) {
                Feature feature = (Feature) item;
                // The first match wins. Names compare ignoring case, so "EV_Charging" and
                // "ev_charging" find the same row.
                if (feature.getFeatureName().equalsIgnoreCase(featureName)) {
                    return feature;
                }
            }
        } catch (Exception e) {
            // A failed load, or an item of another type, counts as not found.
            ErrorLogger.log(e);
        }
        return null;
    }

    /** True when the feature is listed for the utility and switched on. */
    public static boolean isEnabled(String featureName) {
        Feature feature = find(featureName);
        // A feature that is not listed reads as disabled.
        return feature != null && feature.getStatus();
    }

    public static boolean isFeatureEnabled(String featureName) {
        return isEnabled(featureName);
    }

    /** True when the feature is listed for the utility, on or off. */
    public static boolean isExists(String featureName) {
        return find(featureName) != null;
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logEvent(String message) {
        Log.i(TAG, message);
    }

    public static void logDetail(String message) {
        Log.d(TAG, message);
    }

    public static final class Factory {
        private Factory() {
        }

        public static boolean isEnabled(String featureName) {
            return FeatureFlags.isEnabled(featureName);
        }
    }
}
