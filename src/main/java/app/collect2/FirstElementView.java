/*
 * Index-based view of an EntryStore: get(i) delegates to EntryStore.firstElementAt, and the
 * superclass also receives the store.
 */
package app.collect2;

public final class FirstElementView extends AbstractList {
    public final EntryStore source;

    public FirstElementView(EntryStore source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        Object element = EntryStore.firstElementAt(source, i);
        return element;
    }
}
