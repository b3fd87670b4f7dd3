/*
 * Builds a message by editing a working instance derived from a default instance, with the schema
 * SchemaRegistry gives for the class doing each merge and freeze. copyOnWrite swaps in a fresh
 * instance holding the old one's fields, build and isInitialized check the working instance, and
 * clone asks the default instance for a new builder that takes over this one's built message.
 */
package app.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgx;

import java.util.Objects;

public class MessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends EncodingStrategy<MessageType, BuilderType> {
    /**
     * Fixed for the builder's life; it supplies new mutable instances, the equality check in
     * mergeFrom and the builder made by clone.
     */
    public final MessageBase defaultInstance;
    public MessageBase workingInstance;

    public MessageBuilder(MessageType messagetype) {
        this.defaultInstance = messagetype;
        if (messagetype.isImmutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.workingInstance = messagetype.newMutableInstance();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // dynamicMethod(5) is the builder request; for the messages shown it reaches ordinal 4,
        // e.g. FlagMessage returns a new PrimaryMessageBuilder.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        // The clone holds the same working instance that buildPartial returns here, so both
        // builders point at one object.
        messageBuilder.workingInstance = buildPartial();
        return messageBuilder;
    }

    public final MessageBuilder mergeFrom(MessageBase messagebase) {
        // Merging the builder's own default instance returns this without touching the working
        // instance.
        if (this.defaultInstance.equals(messagebase)) {
            return this;
        }
        if (!this.workingInstance.isImmutable()) {
            copyOnWrite();
        }
        MessageBase messagebase2 = this.workingInstance;
        SchemaRegistry.instance.schemaFor(messagebase2.getClass()).mergeFrom(messagebase2, messagebase);
        return this;
    }

    public final MessageType build() {
        MessageType messagetype = (MessageType) buildPartial();
        // The true argument goes on to MessageBase.isInitialized; a failed check throws zzgx
        // instead of returning the message.
        if (MessageBase.isInitialized(messagetype, true)) {
            return messagetype;
        }
        throw new zzgx();
    }

    public MessageType buildPartial() {
        if (!this.workingInstance.isImmutable()) {
            return (MessageType) this.workingInstance;
        }
        MessageBase messagebase = this.workingInstance;
        Objects.requireNonNull(messagebase);
        SchemaRegistry.instance.schemaFor(messagebase.getClass()).makeImmutable(messagebase);
        messagebase.markImmutable();
        return (MessageType) this.workingInstance;
    }

    public final void ensureMutable() {
        if (!this.workingInstance.isImmutable()) {
            copyOnWrite();
        }
    }

    public void copyOnWrite() {
        MessageBase newMutableInstance = this.defaultInstance.newMutableInstance();
        MessageBase messagebase = this.workingInstance;
        // The old instance is merged into the new one before the field is reassigned, so the
        // working instance is swapped only once it holds the old fields.
        SchemaRegistry.instance.schemaFor(newMutableInstance.getClass()).mergeFrom(newMutableInstance, messagebase);
        this.workingInstance = newMutableInstance;
    }

    @Override
    public final boolean isInitialized() {
        return MessageBase.isInitialized(this.workingInstance, false);
    }

    @Override
    public PayloadPart toPayload() {
        return buildPartial();
    }
}
