package viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy client of WrappedViewModel. Each invoke returns a fresh CompositeDisposable.
 */
public final class WrappedClientFactory extends Lambda implements Function0 {

    public static final WrappedClientFactory INSTANCE = new WrappedClientFactory();

    public WrappedClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CompositeDisposable();
    }
}
