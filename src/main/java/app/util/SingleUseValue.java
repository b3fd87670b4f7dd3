package app.util;

/**
 * Holder of a value that can be taken only once; later calls to take() return null.
 */
public final class SingleUseValue<T> {
    /**
     * Not synchronized, so two threads calling at once can both receive the value.
     */
    public T take() {

        if (consumed) {
            return null;
        }
        consumed = true;
        return value;
    }

    public SingleUseValue(T value) {
        this.value = value;
    }

    public final T value;
    public boolean consumed;

}
