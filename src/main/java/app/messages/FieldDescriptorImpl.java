/*
 * Pairs a field number with a FieldDescriptor as a DropDownInputFragment key, ordering keys by
 * number and merging a message part into a builder through MessageBuilder.mergeFrom.
 */
package app.messages;

public final class FieldDescriptorImpl implements DropDownInputFragment {
    public final int number;
    public final FieldDescriptor descriptor;

    public FieldDescriptorImpl(int number, FieldDescriptor fieldDescriptor) {
        this.number = number;
        this.descriptor = fieldDescriptor;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ascending by number, e.g. 3 against 5 gives -2; the other object must be a
        // FieldDescriptorImpl or the cast throws ClassCastException, and the difference of the
        // numbers must fit in an int for the sign to hold.
        return this.number - ((FieldDescriptorImpl) obj).number;
    }

    @Override // app.messages.DropDownInputFragment
    public final FieldDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // app.messages.DropDownInputFragment
    public final LiteType getLiteType() {
        // Any caller asking for the lite type gets UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // app.messages.DropDownInputFragment
    public final int getNumber() {
        return this.number;
    }

    @Override // app.messages.DropDownInputFragment
    public final Syntax getSyntax() {
        return this.descriptor.syntax;
    }

    @Override // app.messages.DropDownInputFragment
    public final void makeImmutable() {
    }

    @Override // app.messages.DropDownInputFragment
    public final PayloadBuilder mergeInto(PayloadBuilder payloadBuilder, PayloadPart payloadPart) {
        // The part must be a MessageBase and the builder a MessageBuilder; the same builder is
        // returned after the merge.
        MessageBase messageBase = (MessageBase) payloadPart;
        ((MessageBuilder) payloadBuilder).mergeFrom(messageBase);
        return payloadBuilder;
    }

    @Override // app.messages.DropDownInputFragment
    public final void prepare() {
    }
}
