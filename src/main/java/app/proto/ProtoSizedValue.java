/*
 * Abstract base whose subclasses supply an enabled flag, a size and a text.
 */
package app.proto;

public abstract class ProtoSizedValue {
    public abstract boolean isEnabled();

    public abstract int size();

    public abstract String text();
}
