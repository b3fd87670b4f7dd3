package app.footprint2;

import header.HeaderDelegate;

// Creates the header item that the list fragment obtains lazily.
public final class DefaultItemFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultItemFactory INSTANCE;

    static {
        INSTANCE = new DefaultItemFactory();
    }

    public DefaultItemFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new header item, so callers never share an instance.
        return new HeaderDelegate.HeaderViews.HeaderItem("");
    }
}
