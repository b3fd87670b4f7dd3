/*
 * Abstract base over a message type and its builder type that exposes the message's unknown
 * fields.
 */
package app.face.proto;

public abstract class MessageBase<
        MessageType extends MessageBase2<MessageType, BuilderType>,
        BuilderType extends MessageBase<MessageType, BuilderType>>
        implements Cloneable, MessageLiteOrBuilder {

    public abstract UnknownFieldSet2 getUnknownFields();
}
