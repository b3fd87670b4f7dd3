// A stand-in for Firebase Remote Config's FirebaseRemoteConfig, which isn't served here. There is
// no Remote Config backend: a fetch brings nothing, so every value comes from the defaults the
// app sets (R.xml.remote_config_defaults, through defaultConfigsCache).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler =
            new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
    public FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(RemoteConfigComponent.applicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** No backend is reachable, so a fetch completes with nothing fetched. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored, while Firebase skips a fetch made sooner than it.
        return Tasks.forResult(null);
    }

    /** Makes fetched values active; true only when there was something fetched to activate. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Activated even when not newer than the active values, while Firebase then returns false.
        activatedConfigsCache.put(fetched);
        fetchedConfigsCache.clear();
        return Tasks.forResult(true);
    }
}
