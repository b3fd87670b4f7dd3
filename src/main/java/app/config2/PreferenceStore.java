package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.Set;

/**
 * The app's key-value settings, kept in SharedPreferences. A value is written by its type
 * (String, Boolean, Integer, Long, Float, a set of strings; null removes the key) and read back
 * with a default of the type wanted. The callers write a key under one name (save, set...) and
 * read it under another (get, getSecure...), so every name addresses the one preferences file.
 */
public final class PreferenceStore {

    public static final PreferenceStore INSTANCE = new PreferenceStore();
    /**
     * Both names hold the same object.
     */
    public static final PreferenceStore instance = INSTANCE;

    private static final String PREFS_NAME = "com.pelnelio.scm.preferences";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(String name) {
        // Android keeps one SharedPreferences instance per name in a process, so every call here
        // sees the latest in-memory values.
        return GlobalAccess.Companion.getGlobalAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private static void write(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        // Null removes the key, so a later read returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type is stored as its toString text and reads back only as a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        editor.apply();
    }

    /** The stored value of key, of the type of defaultValue; defaultValue when none is stored. */
    @SuppressWarnings("unchecked")
    private static Object read(String name, String key, Object defaultValue) {
        SharedPreferences preferences = prefs(name);
        // A missing key returns defaultValue, even when defaultValue is null.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        try {
            // The default's type picks the getter. A key stored with another type throws
            // ClassCastException, which the catch turns into the default.
            if (defaultValue instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return preferences.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return preferences.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return preferences.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Set) {
                return preferences.getStringSet(key, (Set<String>) defaultValue);
            } else if (defaultValue == null || defaultValue instanceof String) {
                return preferences.getString(key, (String) defaultValue);
            }
            // For a default of any other type, such as a Double, the raw stored value is returned
            // whatever its type.
            return preferences.getAll().get(key);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void put(String key, Object value) {
        // Every writer and reader in this class goes through the one PREFS_NAME file.
        write(PREFS_NAME, key, value);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void save(String key, Object value) {
        put(key, value);
    }

    public static void saveValue(String key, Object value) {
        put(key, value);
    }

    public static void setValue(String key, Object value) {
        put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void saveString(String key, String value) {
        put(key, value);
    }

    public static void putBoolean(String key, Boolean value) {
        put(key, value);
    }

    /**
     * The int is boxed to Integer, so write stores it with putInt.
     */
    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return read(PREFS_NAME, key, defaultValue);
    }

    public static Object getValue(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static Object getPreference(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static Object d(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static Object getFallback(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static String getString(String key) {
        // A missing key gives "" here, not null.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        Object value = get(key, defaultValue);
        // This is null only when the caller's default is null and the key is missing.
        return value != null ? value.toString() : null;
    }

    public static String getStringValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static Integer getInt(String key, int defaultValue) {
        // A key stored as a Long or String comes back as defaultValue through the catch in read.
        return (Integer) get(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        // A key that holds a non-Boolean value reads as false.
        return (Boolean) get(key, Boolean.FALSE);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static boolean contains(String key) {
        return prefs(PREFS_NAME).contains(key);
    }

    public static void remove(String key) {
        // This bypasses write but uses the same file and also applies asynchronously.
        prefs(PREFS_NAME).edit().remove(key).apply();
    }

    public static void set(String key, Object value) {
        put(key, value);
    }

    public static void putSecureString(String key, String value) {
        set(key, value);
    }

    public static Object getSecure(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static Object getSavedValue(String key, Object defaultValue) {
        return getSecure(key, defaultValue);
    }

    public static void removeSecure(String key) {
        remove(key);
    }
}
