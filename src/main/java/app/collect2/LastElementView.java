/*
 * List view over an EntryStore; get(i) returns EntryStore.lastElementAt(source, i), and the store
 * also goes to the AbstractList constructor.
 */
package app.collect2;

public final class LastElementView extends AbstractList {
    public final EntryStore source;

    public LastElementView(EntryStore source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        Object element = EntryStore.lastElementAt(source, i);
        return element;
    }
}
