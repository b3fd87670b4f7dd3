/*
 * Supplies a new AttachmentSheetListener bound to the given sheet each time b() is called.
 */
package app.message;

public final class ServiceFactory extends dt.j_2 implements ct.a_2 {
    public final AttachmentSheet sheet;

    public ServiceFactory(AttachmentSheet attachmentSheet) {
        super(0);
        this.sheet = attachmentSheet;
    }

    @Override
    public final Object b() {
        return new AttachmentSheetListener(this.sheet);
    }
}
