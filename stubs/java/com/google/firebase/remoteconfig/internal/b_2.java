// A stand-in for the name R8 gave Firebase Remote Config's internal ConfigFetchHandler, which isn't
// served here: it holds only the metadata client (g) that the app's fetch continuation writes to.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public final ConfigMetadataClient g;

    public b_2(ConfigMetadataClient metadataClient) {
        this.g = metadataClient;
    }
}
