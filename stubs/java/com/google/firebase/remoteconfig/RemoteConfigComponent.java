// A stand-in for Firebase Remote Config's RemoteConfigComponent, which isn't served here: it only
// hands out the one FirebaseRemoteConfig instance.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.Context;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }

    static Context applicationContext() {
        try {
            // The running application, as the real component gets it from FirebaseApp.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
