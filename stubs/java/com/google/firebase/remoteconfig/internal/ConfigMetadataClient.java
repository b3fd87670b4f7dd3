// A stand-in for Firebase Remote Config's internal ConfigMetadataClient, which isn't served here:
// the fetch status store, under the names the app's code reads (a: the preferences, b: their lock).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.a = frcMetadata;
    }
}
