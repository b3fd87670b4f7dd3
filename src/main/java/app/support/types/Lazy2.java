package app.support.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

/**
 * The initializer runs on the first getValue under the lock. After that the value is read through
 * the volatile field without locking. The class serves both the app's Lazy and kotlin.Lazy.
 */
public final class Lazy2<T> implements Lazy<T>, kotlin.Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * Holds UNINITIALIZED_VALUE.INSTANCE until computed. A null result is cached like any other
     * value, since only that marker means unset.
     */
    public volatile Object cachedValue;
    public final Object lock;

    public Lazy2(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.cachedValue = UNINITIALIZED_VALUE.INSTANCE;
        // Locks on the instance itself, so outside code synchronizing on this object also blocks
        // initialization.
        this.lock = this;
    }

    public final T getValue() {
        T t;
        T t2 = (T) this.cachedValue;
        // The volatile read is the fast path once set. The second check under the lock makes the
        // initializer run at most once.
        if (t2 != UNINITIALIZED_VALUE.INSTANCE) {
            return t2;
        }
        synchronized (this.lock) {
            t = (T) this.cachedValue;
            if (t == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> function0 = this.initializer;
                // The initializer is cleared only after a successful store, so it is non-null
                // whenever the marker is still present.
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

    public final T get() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Reports the state without triggering initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serialization forces initialization and writes only the value, as an InitializedLazy.
     */
    private final Object writeReplace() {
        return new InitializedLazy<>(getValue());
    }
}
