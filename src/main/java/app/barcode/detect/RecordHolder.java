/*
 * Copies seven boxed fields from an EvBinding into final fields, casting each one to its declared
 * type.
 */
package app.barcode.detect;

public final class RecordHolder {
    public final Long sequence;
    public final CategoryKind status;
    public final RecordKind kind;
    public final Integer count;
    public final Integer limit;
    public final Integer offset;
    public final Integer size;

    /**
     * A null evBinding throws NullPointerException, and a field holding a value of another type
     * throws ClassCastException; null fields are copied as null.
     */
    public RecordHolder(EvBinding evBinding) {
        this.sequence = (Long) evBinding.sequence;
        this.status = (CategoryKind) evBinding.status;
        this.kind = (RecordKind) evBinding.kind;
        this.count = (Integer) evBinding.count;
        this.limit = (Integer) evBinding.limit;
        this.offset = (Integer) evBinding.offset;
        this.size = (Integer) evBinding.size;
    }
}
