// A stand-in for Firebase Remote Config's internal ConfigFetchHandler, which isn't served here: it
// holds only the metadata client that the app's fetch continuation writes to.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        this.frcMetadata = metadataClient;
    }
}
