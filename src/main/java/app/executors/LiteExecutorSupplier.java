/*
 * Supplies a fixed-size thread pool, wrapped by ExecutorsRegistrar.b, sized to the processor count
 * with a floor of two threads. Each thread comes from NamedThreadFactory with a StrictMode policy
 * that detects all violations and only logs them.
 */
package app.executors;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.async.InstanceProvider;
import app.components.LazyValue;

public final class LiteExecutorSupplier implements InstanceProvider {
    public static final LiteExecutorSupplier INSTANCE = new LiteExecutorSupplier();

    @Override
    public final Object get() {
        LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
        // The floor keeps a single-core device at 2 threads, while an 8-core device gets 8.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        return ExecutorsRegistrar.b(Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, threadPolicy)));
    }
}
