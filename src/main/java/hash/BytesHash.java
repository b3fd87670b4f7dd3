/*
 * Hashes a whole byte array to a 64-bit value, choosing a path by length. Inputs of 0, 1 to 3, 4
 * to 7, 8 to 16, 17 to 32 and 33 to 64 bytes read a few little-endian words from both ends and
 * fold them through hashLen16. Longer input runs 64-byte blocks that update state x, y, z and the
 * pairs v and w via weakHashLen32WithSeeds, then makes one more pass over the last 64 bytes.
 */
package hash;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Computes 64-bit hashes of byte arrays.
 */
public final class BytesHash implements AttachmentFragment {
    public static final SecondaryHashKey SECONDARY = new SecondaryHashKey();
    public static final PrimaryHashKey PRIMARY = new PrimaryHashKey();
    public static final BytesHash INSTANCE = new BytesHash();

    /**
     * Hashes all bytes in the array with a 64-bit scheme.
     *
     * @param bytes array to hash
     * @return hash code
     */
    public static long hash64(byte[] bytes) {
        int length = bytes.length;
        // i is the read offset. It stays 0 for lengths up to 64 and advances by 64 per block for
        // longer input.
        int i = 0;

        long K0 = -4348849565147123417L;
        long K1 = -5435081209227447693L;
        long K2 = -7286425919675154353L;

        if (length < 0 || length > bytes.length) {
            throw new IndexOutOfBoundsException(
                    "Out of bound index with offput: " + i + " and length: " + length);
        }

        if (length <= 32) {
            if (length <= 16) {
                if (length >= 8) {
                    // mul mixes the length into every later multiply. For example, length 10 gives
                    // K2 + 20.
                    long mul = K2 + (length << 1);
                    long a = readLong64LE(bytes, i) + K2;
                    // The first and last 8-byte words overlap below 16 bytes, so every byte is
                    // read without passing the end. Length 10 reads bytes 0 to 7 and 2 to 9.
                    long b = readLong64LE(bytes, i + length - 8);
                    long c = Long.rotateRight(b, 37) * mul + a;
                    long d = (Long.rotateRight(a, 25) + b) * mul;
                    return hashLen16(c, d, mul);
                }
                if (length >= 4) {
                    long mul = K2 + (length << 1);
                    // Masking with 0xffffffffL zero-extends the signed int, so the high 32 bits
                    // stay clear. As with 8-byte words, the two reads overlap: length 5 reads
                    // bytes 0 to 3 and 1 to 4.
                    long a = readInt32LE(bytes, i) & 0xffffffffL;
                    return hashLen16(length + (a << 3), readInt32LE(bytes, i + length - 4) & 0xffffffffL, mul);
                }
                if (length > 0) {
                    // Takes the first, middle and last byte. Length 1 reads byte 0 three times,
                    // and length 3 reads bytes 0, 1 and 2.
                    int a = bytes[i] & 0xff;
                    int b = bytes[i + (length >> 1)] & 0xff;
                    int c = bytes[i + length - 1] & 0xff;
                    int y = a + (b << 8);
                    int z = length + (c << 2);
                    // Multiplication binds tighter than XOR, so this is (y * K2) ^ (z * K0), with
                    // both ints widened to long.
                    long mixed = y * K2 ^ z * K0;
                    return (mixed ^ mixed >>> 47) * K2;
                }
                // An empty array hashes to K2 itself.
                return K2;
            }
            // For 17 to 32 bytes, words at 0, 8, length - 8 and length - 16 cover everything.
            // Length 20 reads bytes 0 to 7, 8 to 15, 12 to 19 and 4 to 11.
            long mul = K2 + (length << 1);
            long a = readLong64LE(bytes, i) * K1;
            long b = readLong64LE(bytes, i + 8);
            long c = readLong64LE(bytes, i + length - 8) * mul;
            long d = readLong64LE(bytes, i + length - 16) * K2;
            return hashLen16(Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d,
                    a + Long.rotateRight(b + K2, 18) + c, mul);
        }
        if (length <= 64) {
            long mul = K2 + (length << 1);
            long a = readLong64LE(bytes, i) * K2;
            long b = readLong64LE(bytes, i + 8);
            long c = readLong64LE(bytes, i + length - 8) * mul;
            long d = readLong64LE(bytes, i + length - 16) * K2;
            long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
            long z = hashLen16(y, a + Long.rotateRight(b + K2, 18) + c, mul);
            // For 33 to 64 bytes, four more words at 16, 24, length - 32 and length - 24 are
            // folded in. Length 40 adds bytes 16 to 23, 24 to 31, 8 to 15 and 16 to 23.
            long e = readLong64LE(bytes, i + 16) * mul;
            long f = readLong64LE(bytes, i + 24);
            long g = (y + readLong64LE(bytes, i + length - 32)) * mul;
            long h = (z + readLong64LE(bytes, i + length - 24)) * mul;
            return hashLen16(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h,
                    e + Long.rotateRight(f + a, 18) + g, mul);
        }
        // Seeded starting state for inputs longer than 64 bytes.
        long x = 95310865018149119L + readLong64LE(bytes, i);
        long y = 2480279821605975764L;
        long z = 1390051526045402406L;
        long[] v = new long[2];
        long[] w = new long[2];

        long t;
        // iEnd is a multiple of 64 where the block loop stops, and iEndBlock starts the last 64
        // bytes. For length 100, iEnd is 64 and iEndBlock is 36. For length 128, both are 64. For
        // length 65, iEnd is 64 and iEndBlock is 1.
        int iEnd = i + ((length - 1) / 64) * 64;
        int iEndBlock = iEnd + ((length - 1) & 63) - 63;

        // A do-while fits because any length above 64 makes iEnd at least 64. i steps by 64 from
        // 0, so it lands exactly on iEnd.
        do {
            x = Long.rotateRight(x + y + v[0] + readLong64LE(bytes, i + 8), 37) * K1;
            y = Long.rotateRight(y + v[1] + readLong64LE(bytes, i + 48), 42) * K1;
            x ^= w[1];
            y += v[0] + readLong64LE(bytes, i + 40);
            z = Long.rotateRight(z + w[0], 33) * K1;
            // Seeds are evaluated before each call, so reading v or w while the call overwrites
            // that same array is fine. v comes from bytes i to i + 31, and w from i + 32 to i +
            // 63.
            weakHashLen32WithSeeds(bytes, i, v[1] * K1, x + w[0], v);
            weakHashLen32WithSeeds(bytes, i + 32, z + w[1], y + readLong64LE(bytes, i + 16), w);
            // Swaps z and x between rounds.
            t = z;
            z = x;
            x = t;
            i += 64;
        } while (i != iEnd);

        // The tail multiplier depends on the low byte of z, ranging from K1 to K1 + 510.
        long mul = K1 + ((z & 0xff) << 1);
        // Point i at the last 64 bytes of input.
        i = iEndBlock;
        // Adds the count of bytes past the last full block. Length 100 adds 35.
        w[0] += ((length - 1) & 63);
        v[0] += w[0];
        w[0] += v[0];
        x = Long.rotateRight(x + y + v[0] + readLong64LE(bytes, i + 8), 37) * mul;
        y = Long.rotateRight(y + v[1] + readLong64LE(bytes, i + 48), 42) * mul;
        // The tail round repeats the block step with mul in place of K1 and extra weights of 9.
        x ^= w[1] * 9;
        y += v[0] * 9 + readLong64LE(bytes, i + 40);
        z = Long.rotateRight(z + w[0], 33) * mul;
        weakHashLen32WithSeeds(bytes, i, v[1] * mul, x + w[0], v);
        weakHashLen32WithSeeds(bytes, i + 32, z + w[1], y + readLong64LE(bytes, i + 16), w);
        t = z;
        z = x;
        x = t;
        return hashLen16(hashLen16(v[0], w[0], mul) + (y ^ y >>> 47) * K0 + z,
                hashLen16(v[1], w[1], mul) + x, mul);
    }

    /**
     * Assembles 4 bytes little-endian, with byte i as the lowest. Fewer than 4 bytes from i throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int readInt32LE(byte[] bytes, int i) {
        return (bytes[i] & 0xff) | (bytes[i + 1] & 0xff) << 8 | (bytes[i + 2] & 0xff) << 16
                | (bytes[i + 3] & 0xff) << 24;
    }

    /**
     * Two rounds of XOR, multiply and 47-bit shift fold, followed by a final multiply by mul.
     */
    public static long hashLen16(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        b = b * mul;
        return b;
    }

    /**
     * Reads 32 bytes from i and writes two longs into output[0] and output[1], so output needs
     * length 2.
     */
    public static void weakHashLen32WithSeeds(byte[] buf, int i, long seedA, long seedB, long[] output) {
        long part1 = readLong64LE(buf, i);
        long part2 = readLong64LE(buf, i + 8);
        long part3 = readLong64LE(buf, i + 16);
        long part4 = readLong64LE(buf, i + 24);

        seedA += part1;
        seedB = Long.rotateRight(seedB + seedA + part4, 21);
        long c = seedA;
        seedA += part2;
        seedA += part3;
        seedB += Long.rotateRight(seedA, 44);
        output[0] = seedA + part4;
        output[1] = seedB + c;
    }

    /**
     * Reads a little-endian {@code long} from the byte array at position {@code i}.
     */
    public static long readLong64LE(final byte[] bytes, final int i) {
        // wrap sets the position to i, so getLong reads bytes i to i + 7 with byte i least
        // significant. Fewer than 8 bytes from i throws IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, i, 8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getLong();
    }
}
