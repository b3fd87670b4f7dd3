package app.billing8;

import function.Function0;

import lambda.Lambda;

/**
 * Creates the response parser used by {@link LazyPresenterHolder}.
 */
public final class PresenterFactory extends Lambda implements Function0 {

    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppDataParser();
    }
}
