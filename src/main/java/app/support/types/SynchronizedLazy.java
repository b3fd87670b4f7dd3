package app.support.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import app.support.markers.UninitializedValue;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        // Locks on the instance itself, so outside code synchronizing on this object also blocks
        // initialization.
        this.lock = this;
    }

    public final T getValue() {
        T t;
        T t2 = (T) this.cachedValue;
        // The volatile read is the fast path once set. The second check under the lock makes the
        // initializer run at most once.
        if (t2 != UninitializedValue.INSTANCE) {
            return t2;
        }
        synchronized (this.lock) {
            t = (T) this.cachedValue;
            if (t == UninitializedValue.INSTANCE) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                // If invoke throws, cachedValue stays uninitialized and the next call retries.
                t = (T) function0.invoke();
                this.cachedValue = t;
                // Dropping the initializer after use releases whatever it references.
                this.initializer = null;
            }
        }
        return t;
    }

    @Override
    public String toString() {
        // Reports the state without triggering initialization.
        return this.cachedValue != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serialization forces initialization and writes only the value, as an InitializedLazy.
     */
    private final Object writeReplace() {
        return new InitializedLazy<>(getValue());
    }
}
