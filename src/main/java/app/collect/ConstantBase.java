/*
 * Abstract base that combines BaseListIterator with Flags and defines a zero default value.
 */
package app.collect;

public abstract class ConstantBase extends BaseListIterator implements Flags {
    public static final int DEFAULT_VALUE = 0x0;
}
