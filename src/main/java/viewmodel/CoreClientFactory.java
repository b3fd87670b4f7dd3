package viewmodel;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy client of BaseViewModel. Each invoke returns a fresh CompositeDisposable.
 */
public final class CoreClientFactory extends Lambda implements Function0 {

    public static final CoreClientFactory INSTANCE = new CoreClientFactory();

    public CoreClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CompositeDisposable();
    }
}
