/*
 * Supplies objects to a ComponentContainer through three shared instances, ABT, EXECUTOR and
 * TRANSPORT. The kind each one is built with picks which registrar call create makes, so a caller
 * chooses behaviour by choosing the instance.
 */
package components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import registry.BaseBuffer;
import registry.ComponentContainer;

public final class RegistrarFactory implements BaseBuffer {
    public static final RegistrarFactory ABT = new RegistrarFactory(0);
    public static final RegistrarFactory EXECUTOR = new RegistrarFactory(1);
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(2);
    public final int kind;

    @Override // registry.BaseBuffer
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 asks AbtRegistrar and kind 1 returns ExecutorsRegistrar.b.get() cast to
        // ScheduledExecutorService. Any other kind, not just 2, falls through to
        // TransportRegistrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    public RegistrarFactory(int i) {
        this.kind = i;
    }
}
