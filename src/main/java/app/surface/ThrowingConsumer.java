/*
 * Consumer whose accept throws a NullPointerException for any argument.
 */
package app.surface;

public final class ThrowingConsumer<T> implements util.Consumer<T> {
    @Override // util.Consumer
    public final void accept(T obj) {
        throw null;
    }
}
