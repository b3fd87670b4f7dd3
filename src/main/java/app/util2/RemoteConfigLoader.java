/*
 * Sets up Firebase Remote Config and reads long values from it. The constructor sets a 1200-second
 * minimum fetch interval and reads key/value pairs from the remote_config_defaults XML resource.
 * It stores them as the defaults container and then starts a fetch, whose completion goes to a
 * RefreshListener. getLong checks the activated configs first, then the defaults, and returns 0
 * when a key is in neither.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.config.AccountLengthTask;
import kotlin.jvm.internal.Intrinsics;
import app.camera.capture.RefreshListener;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import app.executors.DirectExecutor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.Gson;
import com.pelnelio.tatapower.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigLoader {

    public final FirebaseRemoteConfig remoteConfig;
    /**
     * In seconds, as Firebase expects; the same value goes both to the settings and to the fetch
     * call.
     */
    public final long minimumFetchInterval;

    public RemoteConfigLoader() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.remoteConfig = instance;
        new Gson();
        minimumFetchInterval = 1200L;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The builder field is set directly; the settings object is then built from it.
        settingsBuilder.minimumFetchInterval = 1200L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
        // Returns a task that is not awaited; the constructor goes on at once.
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        Context context = remoteConfig.context;
        // Key to value text from each entry element; a later duplicate key overwrites an earlier
        // one.
        Map<String, String> defaultMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                String namespace = null;
                String entryKey = null;
                String entryValue = null;
                // START_TAG records the current tag name, TEXT inside key or value stores that
                // text, and an entry's END_TAG commits the pair, e.g. an entry with key a and
                // value b adds a→b.
                for (
                        int eventType = xmlParser.getEventType();
                        eventType != XmlResourceParser.END_DOCUMENT;
                        eventType = xmlParser.next()
                ) {
                    // namespace is the name of the innermost open tag; it is cleared on any end
                    // tag, so text after a closing tag is not assigned.
                    if (eventType == XmlResourceParser.START_TAG) {
                        namespace = xmlParser.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if (xmlParser.getName().equals("entry")) {
                            // An entry without both a key and a value is logged and dropped.
                            if (entryKey == null || entryValue == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaultMap.put(entryKey, entryValue);
                            }
                            // Both parts are reset per entry, so one entry's key cannot pair with
                            // the next entry's value.
                            entryKey = null;
                            entryValue = null;
                        }
                        namespace = null;
                    } else if (eventType == XmlResourceParser.TEXT
                            && namespace != null) {
                        // Text inside any tag other than key or value is logged and ignored.
                        switch (namespace) {
                            case "key":
                                entryKey = xmlParser.getText();
                                break;
                            case "value":
                                entryValue = xmlParser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries collected before the parse error stay in the map and are still used as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer container = null;
        try {
            new JSONObject();
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // Every value enters the JSON as a string; getLong converts numeric strings later.
            JSONObject configsJson = new JSONObject(defaultMap);
            // Built with the defaults fetch-time marker, empty experiment and personalization data
            // and a template version of 0.
            container = new ConfigContainer(configsJson, ConfigContainer.DEFAULTS_FETCH_TIME, emptyArray, emptyObject, 0L);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // container stays null when the JSON step failed, and then no defaults are stored.
        if (container != null) {
            // The put is asynchronous; the continuation only ends the chain with an empty result.
            this.remoteConfig.defaultConfigsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, unused -> Tasks.forResult(null));
        }

        // Fetch starts without waiting for the settings or defaults tasks above; the result goes
        // to RefreshListener with code 19.
        this.remoteConfig.fetch(minimumFetchInterval).addOnCompleteListener(new RefreshListener(this, 19));
    }

    /**
     * Looks a key up first in activated configs, then in defaults, and returns 0 when it is in
     * neither.
     */
    public final long getLong(String key) {
        ConfigGetParameterHandler configStorage = remoteConfig.getHandler;
        ConfigContainer fetchResult = ConfigGetParameterHandler.getConfigsFromCache(configStorage.activatedConfigsCache);
        Long activatedValue = null;
        if (fetchResult != null) {
            try {
                // getLong converts a numeric string such as "42" to 42; a missing or non-numeric
                // key throws, and the lookup falls through to the defaults.
                activatedValue = fetchResult.configsJson.getLong(key);
            } catch (JSONException ignored) {
            }
        }

        if (activatedValue != null) {
            // Listeners are notified only for activated values, not for values from the defaults.
            configStorage.callListeners(key, ConfigGetParameterHandler.getConfigsFromCache(configStorage.activatedConfigsCache));
            return activatedValue;
        } else {
            // Defaults are read from the container stored by the constructor, if its put has
            // finished.
            ConfigContainer defaultsResult = ConfigGetParameterHandler.getConfigsFromCache(configStorage.defaultConfigsCache);
            Long defaultValue = null;
            if (defaultsResult != null) {
                try {
                    defaultValue = defaultsResult.configsJson.getLong(key);
                } catch (JSONException ignored) {
                }
            }
            if (defaultValue != null) {
                return defaultValue;
            } else {
                ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Long");
                // A stored 0 and a missing key both return 0 to the caller.
                return 0L;
            }
        }
    }
}
