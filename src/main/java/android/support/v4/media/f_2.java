package android.support.v4.media;

import com.google.android.libraries.vision.visionkit.pipeline.m2_2;

import java.util.Objects;

public abstract class f_2 {
    /**
     * A null observer throws NullPointerException. Any failure from subscribeActual reaches the
     * caller as a NullPointerException. One thrown as such passes through unchanged, while any
     * other is handed to m2_2.d and becomes the cause.
     */
    public void subscribe(es.b_2 observer) {
        Objects.requireNonNull(observer, "subscriber is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            m2_2.d(throwable);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(throwable);
            throw nullPointerException;
        }
    }

    public abstract float getFloatValue(Object obj);

    public abstract void setFloatValue(Object obj, float value);

    public abstract void subscribeActual(es.b_2 observer);

    /**
     * The first byte needs no mask because shifting by 24 discards its sign extension. Bytes 12 34
     * 56 78 give 0x12345678.
     */
    public static int readIntBigEndian(byte[] data, int offset) {
        return (data[offset] << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    /**
     * This is the inverse of readIntBigEndian and needs four bytes from offset.
     */
    public static void writeIntBigEndian(int value, byte[] data, int offset) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
