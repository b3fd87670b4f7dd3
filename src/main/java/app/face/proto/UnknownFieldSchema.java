/*
 * Declares abstract operations on a message's unknown-field data, passed as Object: adding a
 * varint, sizing and writing it plainly or as a message set, reading and setting it on a message,
 * merging, freezing, and creating a new builder.
 */
package app.face.proto;

import java.io.IOException;

public abstract class UnknownFieldSchema {
    public abstract void addVarint(final Object p0, final int p1, final long p2);

    public abstract int getSerializedSize(final Object p0);

    public abstract int getSerializedSizeAsMessageSet(final Object p0);

    public abstract Object getFromMessage(final Object p0);

    public abstract void makeImmutable(final Object p0);

    public abstract Object merge(final Object p0, final Object p1);

    public abstract Object newBuilder();

    public abstract void setToMessage(final Object p0, final Object p1);

    public abstract void writeAsMessageSetTo(final Object p0, final CodedWriter p1) throws IOException;

    public abstract void writeTo(final Object p0, final CodedWriter p1) throws IOException;
}
