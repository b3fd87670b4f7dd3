package support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.address.ServiceAddressHelper;
import app.config2.AppConfig2;
import app.immutable.ProfileManager;
import app.util3.AppUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.pelnelio.scm.application.utils.SharedUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device gives the app's process before its first screen and Robolectric does not: the
 * package's signing certificate, Firebase set up as its init provider does at process start
 * (the build merges no library manifest, so the component registrars are declared here), ML Kit
 * set up as its init provider does, and the app's static caches empty (Robolectric keeps them
 * from the test before; a new process wouldn't).
 */
public final class Device {
    private Device() {
    }

    public static Context prepare() {
        Context context = RuntimeEnvironment.getApplication();
        SharedUser.loginData = null;
        ServiceAddressHelper.selectedAddress = null;
        ProfileManager.setProfiles(new ArrayList<>());
        AppUtils.progressDialog = null;
        AppConfig2.cachedNames.clear();
        AppConfig2.cachedId = -1;
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature(context.getPackageName().getBytes())};
        if (FirebaseApp.getApps(context).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = context.getPackageName();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.metaData = new Bundle();
            for (String registrar : new String[] {"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar"}) {
                discovery.metaData.putString("com.google.firebase.components:" + registrar,
                        "com.google.firebase.components.ComponentRegistrar");
            }
            shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                    .setApiKey("local").setProjectId("local").setGcmSenderId("1").build());
        }
        MlKitContext.initializeIfNeeded(context);
        return context;
    }

    /**
     * ML Kit's manifest provider, which the platform starts with the process (Robolectric starts
     * providers on first use): the context an earlier test's provider kept is dropped first.
     */
    public static void startMlKit() throws ReflectiveOperationException {
        Field instance = MlKitContext.class.getDeclaredField("zzb");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.pelnelio.tatapower.mlkitinitprovider");
    }
}
