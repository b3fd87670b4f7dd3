/*
 * View over an EntryStore whose get(i) builds a new ToolbarBuilder from the store and index, so
 * repeated calls return distinct objects.
 */
package app.collect2;

public final class WrappedElementView extends AbstractList {
    public final EntryStore source;

    public WrappedElementView(EntryStore source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        ToolbarBuilder toolbarBuilder = new ToolbarBuilder(source, i);
        return toolbarBuilder;
    }
}
