package support;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.Arrays;

import app.address.ServiceAddressHelper;
import app.config2.AppConfig2;
import app.immutable.ProfileManager;
import app.util3.AppUtils;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.pelnelio.scm.application.utils.SharedUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device gives the app's process before its first screen and Robolectric does not: the
 * package's signing certificate, the manifest's providers started as at process start (Firebase's
 * and ML Kit's set-up), and the app's static caches empty (Robolectric keeps them
 * from the test before; a new process wouldn't).
 */
public final class Device {
    private Device() {
    }

    public static Context prepare() {
        Context context = RuntimeEnvironment.getApplication();
        // Every static is reset to what a new process holds: no login, no selected address, no
        // profiles, no progress dialog, an empty name cache and an id of -1.
        SharedUser.loginData = null;
        ServiceAddressHelper.selectedAddress = null;
        ProfileManager.setProfiles(new ArrayList<>());
        AppUtils.progressDialog = null;
        AppConfig2.cachedNames.clear();
        AppConfig2.cachedId = -1;
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // The certificate is the package name's bytes, so it is the same every run and the splash
        // always hashes the same value.
        info.signatures = new Signature[] {new Signature(context.getPackageName().getBytes())};
        startProviders();
        return context;
    }

    /**
     * The manifest's content providers (Firebase's and ML Kit's init providers), started as the
     * platform starts them with the process, highest initOrder first (Robolectric starts none by
     * itself): the ML Kit context an earlier test's provider kept is dropped first, as a new process
     * has none (Firebase's provider keeps the default app an earlier test's made).
     */
    public static void startProviders() {
        Context context = RuntimeEnvironment.getApplication();
        // The field is set by name through reflection, so it must exist under that name in the ML
        // Kit on the classpath.
        ReflectionHelpers.setStaticField(MlKitContext.class, "zzb", null);
        ProviderInfo[] providers = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).providers.clone();
        // b minus a sorts in descending order, e.g. initOrder 100 starts before 0.
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            // Each provider class is loaded by its manifest name and created with its own
            // ProviderInfo, as the platform creates it.
            Robolectric.buildContentProvider(ReflectionHelpers.loadClass(Device.class.getClassLoader(), provider.name)
                    .asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
