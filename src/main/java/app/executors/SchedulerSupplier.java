/*
 * InstanceProvider whose kind selects one of two executors. Kind 0 returns whatever
 * ExecutorsRegistrar.a() supplies. Any other kind builds a new single-thread scheduled executor
 * whose thread comes from NamedThreadFactory with no StrictMode policy.
 */
package app.executors;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.async.InstanceProvider;
import app.components.LazyValue;

public final class SchedulerSupplier implements InstanceProvider {
    public static final SchedulerSupplier EXECUTOR_SUPPLIER = new SchedulerSupplier(0);
    public static final SchedulerSupplier SCHEDULER_SUPPLIER = new SchedulerSupplier(1);
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.a();
            default:
                LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                // Each call creates a separate executor and thread, so two get calls on
                // SCHEDULER_SUPPLIER yield two distinct schedulers.
                return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
        }

    }

    public SchedulerSupplier(int kind) {
        this.kind = kind;
    }
}
