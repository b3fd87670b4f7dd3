/*
 * One InstanceFactory class whose kind number, fixed by five shared constants, selects what create
 * builds from a DependencyContainer. Kinds 0 to 3 hand off to ExecutorsRegistrar or a Firebase
 * registrar. Any other kind casts the container to ScopedContainer and builds a VersionPublisher
 * from every registered VersionEntry plus one process-wide SettingsPayload, which is created
 * lazily on first need.
 */
package app.executors;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.components.ScopedContainer;
import app.versions.SettingsPayload;
import app.versions.VersionEntry;
import app.versions.VersionPublisher;

public final class RegistrarFactory implements InstanceFactory {
    public static final RegistrarFactory SCHEDULED_EXECUTOR = new RegistrarFactory(0);
    public static final RegistrarFactory DYNAMIC_LINKS = new RegistrarFactory(1);
    public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(2);
    public static final RegistrarFactory MESSAGING = new RegistrarFactory(3);
    public static final RegistrarFactory COMPONENT_DISCOVERY = new RegistrarFactory(4);
    /**
     * Set once in the constructor; create switches on it for every call.
     */
    public final int kind;

    @Override
    public Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the container and returns the scheduled executor held in
                // ExecutorsRegistrar.c.
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();

            case 1:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            case 3:
                return FirebaseMessagingRegistrar.a(container);
            // Every kind outside 0 to 3, including COMPONENT_DISCOVERY's 4, lands here. The
            // container must be a ScopedContainer, or the cast throws ClassCastException.
            default:
                ScopedContainer scopedContainer = (ScopedContainer) container;
                Set versions = scopedContainer.getAll(VersionEntry.class);
                SettingsPayload settingsPayload = SettingsPayload.Instance;
                // Double-checked lazy creation: the unlocked read skips the lock once the shared
                // instance exists, and the second read inside the lock stops two racing threads
                // from each creating and storing their own instance.
                if (settingsPayload == null) {
                    synchronized (SettingsPayload.class) {
                        settingsPayload = SettingsPayload.Instance;
                        if (settingsPayload == null) {
                            settingsPayload = new SettingsPayload(0);
                            SettingsPayload.Instance = settingsPayload;
                        }
                    }
                }
                return new VersionPublisher(versions, settingsPayload);
        }

    }

    public RegistrarFactory(int kind) {
        this.kind = kind;
    }
}
