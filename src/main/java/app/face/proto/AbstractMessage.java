/*
 * Gives protobuf-style messages a common base that implements ProtoMessage and fixes
 * serialization, byte-string conversion, cloning, builder creation and copying as final methods,
 * so subclasses supply only the remaining members.
 */
package app.face.proto;

import java.io.IOException;

public abstract class AbstractMessage implements ProtoMessage
{
    @Override
    public final void writeTo(final CodedOutput codedOutput) throws IOException {
        throw null;
    }
    
    @Override
    public final ByteString toByteString() {
        throw null;
    }
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw null;
    }
    
    @Override
    public final MessageBase newBuilderForType() {
        throw null;
    }
    
    @Override
    public final MessageBase toBuilder() {
        throw null;
    }

    @Override
    public final ProtoMessage copyMessage() {
        throw null;
    }
}
