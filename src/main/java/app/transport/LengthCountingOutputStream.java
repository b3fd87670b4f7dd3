package app.transport;

import java.io.OutputStream;

/**
 * Counts the bytes written to it and keeps none: the protobuf writers encode a nested message into
 * it first to learn its length.
 */
public final class LengthCountingOutputStream extends OutputStream {
    private long length = 0;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // This is the bounds check OutputStream.write(byte[], int, int) uses. The off + len < 0
        // test catches int overflow, for example off 1 with len Integer.MAX_VALUE.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        length += len;
    }

    public long getLength() {
        return length;
    }
}
