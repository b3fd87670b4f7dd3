/*
 * Adapts an AttachmentFragment through x7.v_2, so that a(i) returns AttachmentFragment.valueAt for
 * that fragment and index i.
 */
package app.codec;

public final class ValueList extends x7.v_2 {
    public final AttachmentFragment values;

    public ValueList(AttachmentFragment attachmentFragment) {
        super(attachmentFragment);
        this.values = attachmentFragment;
    }

    @Override
    public final Object a(int i) {
        AttachmentFragment attachmentFragment = this.values;
        return AttachmentFragment.valueAt(attachmentFragment, i);
    }
}
