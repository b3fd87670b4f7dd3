/*
 * Builds a message copy-on-write. It edits a private message created from the default instance,
 * freezes it when read through getUnknownFields or build, and copies it into a fresh instance
 * before the next merge, so a message already handed out stays unchanged by later merges.
 */
package app.face.proto;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzqu;

public class MessageBuilder2<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> extends MessageBase<MessageType, BuilderType>
{
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage message;
    public boolean isBuilt;
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Reading the message here freezes this builder's copy as a side effect, so a later
        // mergeFrom on this builder copies first; the new builder gets the frozen contents merged
        // into its own message.
        final MessageBuilder2 messageBuilder2 = (MessageBuilder2)this.defaultInstance.dynamicMethod(5, null);
        messageBuilder2.mergeFrom(this.getUnknownFields());
        return messageBuilder2;
    }
    
    public final MessageBuilder2 mergeFrom(final GeneratedMessage other) {
        // After a freeze the message may be held by a caller, so it is copied before merging and
        // isBuilt is cleared.
        if (this.isBuilt) {
            this.ensureOwnMessage();
            this.isBuilt = false;
        }
        final GeneratedMessage message = this.message;
        PayloadCd.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, other);
        return this;
    }
    
    public final MessageType build() {
        final MessageType unknownFields = this.getUnknownFields();
        // The frozen message is returned only if isMessageInitialized(..., true) passes; otherwise
        // zzqu is thrown and the builder stays usable.
        if (GeneratedMessage.isMessageInitialized(unknownFields, true)) {
            return unknownFields;
        }
        throw new zzqu();
    }
    
    @Override
    public MessageType getUnknownFields() {
        // Already frozen: return it without making it immutable again.
        if (this.isBuilt) {
            return (MessageType)this.message;
        }
        final GeneratedMessage message = this.message;
        PayloadCd.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        this.isBuilt = true;
        return (MessageType)this.message;
    }
    
    public void ensureOwnMessage() {
        // dynamicMethod(4) yields a new empty instance of the same type, and merging the old
        // message into it gives an editable copy.
        final GeneratedMessage message = (GeneratedMessage)this.message.dynamicMethod(4, null);
        final GeneratedMessage message2 = this.message;
        PayloadCd.INSTANCE.schemaFor(message.getClass()).mergeFrom(message, message2);
        this.message = message;
    }
    
    public MessageBuilder2(final MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessage)defaultInstance.dynamicMethod(4, null);
        this.isBuilt = false;
    }
    
    @Override
    public final UnknownFieldSet2 getDefaultInstanceForType() {
        return this.defaultInstance;
    }
    
    @Override
    public final boolean isInitialized() {
        return GeneratedMessage.isMessageInitialized(this.message, false);
    }
}
