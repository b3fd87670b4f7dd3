/*
 * Adapts an AttachmentFragment through x7.v_2, so that each a(i) call returns a new MapEntryView
 * bound to the fragment and index i.
 */
package app.codec;

public final class EntryList extends x7.v_2 {
    public final AttachmentFragment values;

    public EntryList(AttachmentFragment attachmentFragment) {
        super(attachmentFragment);
        this.values = attachmentFragment;
    }

    @Override
    public final Object a(int i) {
        return new MapEntryView(this.values, i);
    }
}
