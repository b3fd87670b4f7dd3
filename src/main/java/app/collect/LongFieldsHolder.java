/*
 * Holds six public nullable Long values that callers read and write directly.
 */
package app.collect;

public final class LongFieldsHolder {
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Long fifthValue;
    public Long sixthValue;
}
