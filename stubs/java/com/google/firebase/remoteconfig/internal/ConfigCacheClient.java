// A stand-in for Firebase Remote Config's internal ConfigCacheClient, which isn't served here: it
// keeps one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer configContainer) {
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }

    public ConfigContainer getBlocking() {
        return container;
    }

    public void clear() {
        container = null;
    }
}
