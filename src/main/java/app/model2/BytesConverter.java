/*
 * Supplies two stateless instances that act both as a payload transformer, returning the input
 * cast to byte[], and as a flag supplier, returning ConfigFlags.SUPPLIER.get().value().
 */
package app.model2;

public final class BytesConverter implements app.transform.PayloadTransformer, app.flags.FlagSupplier {
    public static final BytesConverter INSTANCE_BYTES = new BytesConverter();
    public static final BytesConverter INSTANCE_ALT = new BytesConverter();

    public BytesConverter() {}

    @Override
    public Object apply(Object input) {
        return (byte[]) input;
    }

    @Override
    public Object get() {
        app.flags.FlagSource source = app.flags.FlagSources.current;
        return app.config.ConfigFlags.SUPPLIER.get().value();
    }
}
