package app.config2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory caches of the app's configuration: the label tables (account labels, theme
 * labels, default labels), the key/value settings (MetricSystem rows: "DateFormat",
 * "TimeFormat", "FormatName"...) and the caches the logout, login and splash flows clear.
 * Callers name the same table under several names; those names hold the same map.
 */
public final class AppConfig2 {

    public static final AppConfig2 INSTANCE = new AppConfig2();
    /**
     * Both names hold the same object.
     */
    public static final AppConfig2 instance = INSTANCE;

    /** Account label table, filled by AccountLoadTask. */
    public static final ConcurrentHashMap<String, String> labelMap = new ConcurrentHashMap<>();
    /**
     * These are aliases, not copies: a put or clear through any one of these names is seen through
     * all of them.
     */
    public static final ConcurrentHashMap<String, String> accountTexts = labelMap;
    public static final ConcurrentHashMap<String, String> labelCache = labelMap;

    /** Theme label table, filled by ThemeConfigTask. */
    public static final ConcurrentHashMap<String, String> messageMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> themeTexts = messageMap;
    public static final ConcurrentHashMap<String, String> messageCache = messageMap;

    /** Default (English) labels. */
    public static final ConcurrentHashMap<String, String> defaultTexts = new ConcurrentHashMap<>();

    /** Key/value settings, filled from the MetricSystem rows by LoadDataListCallable. */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
    /**
     * Clearing configCache also empties configValues, configMap and appSettings, since all hold
     * one map.
     */
    public static final ConcurrentHashMap<String, String> configValues = cache;
    public static final ConcurrentHashMap<String, String> configMap = cache;
    public static final ConcurrentHashMap<String, String> appSettings = cache;
    public static final ConcurrentHashMap<String, String> configCache = cache;

    /** Rights of the role cachedId (CommonHelper.isInAllowedList). */
    public static final ArrayList<String> cachedNames = new ArrayList<>();
    public static int cachedId = -1;

    /**
     * These maps are separate from each other; none is an alias of a label or settings table.
     */
    public static final ConcurrentHashMap<String, String> screenCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> sessionCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> accountCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> moduleCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> settingsCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> moduleMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> settingMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> accountData = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> configData = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> featureData = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> moduleData = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> utilityData = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> features = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> labels = new ConcurrentHashMap<>();
    /**
     * Unlike the maps, labelKeys, entries and cachedNames are plain ArrayLists with no
     * synchronisation across threads.
     */
    public static final ArrayList<String> labelKeys = new ArrayList<>();
    public static final ArrayList<Object> entries = new ArrayList<>();

    /**
     * These are plain static ints, not volatile, so a write on one thread has no guaranteed
     * visibility on another.
     */
    public static int selectedIndex;
    public static int counter;
    public static int version;

    private AppConfig2() {
    }

    public static String getConfigValue(String key) {
        // This returns null when the key isn't stored. A null key throws, because
        // ConcurrentHashMap rejects null keys.
        return configValues.get(key);
    }

    public static String getDateFormat() {
        // This is null until a DateFormat entry has been put into cache.
        return getConfigValue("DateFormat");
    }
}
