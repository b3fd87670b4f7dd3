/*
 * Declares per-type message operations; every method takes messages as plain Object, so the type
 * parameter T constrains none of them.
 */
package proto;

import java.io.IOException;

import parsing.ParseRegisters;

public interface MessageSchema<T> {
    boolean equals(Object message, Object other);

    int getSerializedSize(Object t);

    int hashCode(Object t);

    boolean isInitialized(Object t);

    /**
     * Takes a slice of an array rather than the whole array: offset and length bound the bytes,
     * and failures surface as IOException.
     */
    void mergeFrom(Object message, byte[] bytes, int offset, int length, ParseRegisters extensionRegistry) throws IOException;

    void mergeFrom(Object t, Object t2);

    void makeImmutable(Object t);

    Object newInstance();

    void writeTo(Object t, CodedWriter codedWriter) throws IOException;
}
