/*
 * Gives subclasses an abstract base and two static helpers that read and write a 32-bit int as
 * four big-endian bytes; writing a value and reading it back at the same offset always returns
 * that value.
 */
package android.support.v4.media;

/**
 * Base of the adapter delegates' view modules (PreferredLocationModule, DirectDebitModule), with two
 * byte-order helpers. The merged library members (an observable's subscribe and a float property's
 * accessors) are in OtherVersionDelegateModule.
 */
public abstract class DelegateModule {
    /**
     * The first byte needs no mask because shifting by 24 discards its sign extension. Bytes 12 34
     * 56 78 give 0x12345678.
     */
    public static int readIntBigEndian(byte[] data, int offset) {
        // offset + 3 must lie inside the array, or ArrayIndexOutOfBoundsException is thrown. Bytes
        // FF FF FF FE read back as -2.
        return (data[offset] << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    /**
     * This is the inverse of readIntBigEndian and needs four bytes from offset.
     */
    public static void writeIntBigEndian(int value, byte[] data, int offset) {
        // The unsigned shifts and the narrowing casts keep only the wanted byte, so -2 is written
        // as FF FF FF FE.
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
