/*
 * Immutable settings copied field by field from a PaymentCellBinding at construction. Each builder
 * field is cast to the declared type, so a builder value of another type throws
 * ClassCastException.
 */
package app.barcode.detect;

public final class DetectorSettings {

    public final String name;
    public final String url;
    public final String description;
    public final String label;
    public final ModelRecord location;
    public final String language;
    /**
     * The Boolean and Integer fields are boxed and keep null when the builder holds null, so
     * callers must check them before unboxing.
     */
    public final Boolean enabled;
    public final Boolean verbose;
    public final Boolean tracking;
    public final Integer maxResults;
    public final Integer timeoutMillis;

    public DetectorSettings(PaymentCellBinding builder) {
        this.name = (String) builder.name;
        this.url = (String) builder.url;
        this.description = (String) builder.description;
        this.label = (String) builder.label;
        this.location = (ModelRecord) builder.location;
        this.language = (String) builder.language;
        this.enabled = (Boolean) builder.enabled;
        this.verbose = (Boolean) builder.verbose;
        this.tracking = (Boolean) builder.tracking;
        this.maxResults = (Integer) builder.maxResults;
        this.timeoutMillis = (Integer) builder.timeoutMillis;
    }
}
