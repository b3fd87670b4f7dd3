/*
 * Gives ConfigPayloadCreator subclasses fixed message methods that all fail when called; each is
 * final, so no subclass can override them.
 */
package proto;

import java.io.IOException;

public abstract class AbstractUnsupportedMessage implements ConfigPayloadCreator {
    @Override
    public final MessageLite getDefaultInstanceForType() {
        // Throwing null raises a NullPointerException, and every method here does the same.
        throw null;
    }

    @Override
    public final MessageLite getParserForType() {
        throw null;
    }

    @Override
    public final void writeTo(Output output) throws IOException {
        throw null;
    }

    @Override
    public final ByteBuf getUnknownFields() {
        throw null;
    }

    @Override
    public final ConfigPayloadCreator newBuilderForType() {
        throw null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw null;
    }
}
