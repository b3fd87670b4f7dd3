/*
 * UTF-8 helpers that measure how many bytes a char sequence needs, encode it into a byte array
 * range, and check byte ranges, the last delegated to a shared processor. encodedLength and
 * encodeUtf8 both reject a lone surrogate with UnpairedSurrogateException. partialIsValidUtf8
 * packs the lead byte and up to two following bytes of an unfinished sequence into one int, or
 * returns -1.
 */
package app.face.proto;

import kotlin.jvm.internal.Intrinsics;

public final class Utf8 {
    public static final Intrinsics processor;

    static {
        if (UnsafeSupport.hasArrayOps && UnsafeSupport.hasMemoryOps) {
            // read only for its class initialization
            int offset = PlatformInfo.arrayBaseOffset;
        }
        processor = new Intrinsics();
    }

    public static int partialIsValidUtf8(byte[] bArr, int i, int i2) {
        // b is the byte just before i; i2 - i counts the 0 to 2 bytes after it, and any other
        // count raises AssertionError.
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    byte b2 = bArr[i];
                    byte b3 = bArr[i + 1];
                    // As signed bytes, -12 is 0xF4 and -65 is 0xBF: the lead must be at most 0xF4
                    // and each follower at most 0xBF, the top continuation byte.
                    if (b <= -12 && b2 <= -65 && b3 <= -65) {
                        return (b3 << 16) ^ (b ^ (b2 << 8));
                    }
                } else {
                    throw new AssertionError();
                }
            } else {
                byte b4 = bArr[i];
                if (b <= -12 && b4 <= -65) {
                    // Bytes are packed lead first; lead -30 with follower -126 gives -30 ^ (-126
                    // << 8) = 32226.
                    return b ^ (b4 << 8);
                }
            }
        } else if (b <= -12) {
            return b;
        }
        return -1;
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        int i3;
        int length = charSequence.length();
        int i4 = 0;
        int i5 = i2 + i;
        // The ASCII fast path copies one byte per char until it meets a non-ASCII char or runs out
        // of room.
        while (i4 < length) {
            int i6 = i4 + i;
            if (i6 >= i5 || charSequence.charAt(i4) >= '\u0080') {
                break;
            }
            bArr[i6] = (byte) charSequence.charAt(i4);
            i4++;
        }
        if (i4 == length) {
            i += length;
        } else {
            i += i4;
            while (i4 < length) {
                char charAt = charSequence.charAt(i4);
                // A char below 128 with room takes one byte; the branches below try two, three and
                // then four bytes, each only when that many bytes still fit before i5.
                if (charAt >= 128 || i >= i5) {
                    if (charAt >= 2048 || i > i5 - 2) {
                        // Non-surrogate chars from 2048 upward take three bytes; the byte cast
                        // turns 480 | x into 0xE0 | x, and '?' is the mask 63.
                        if ((charAt < 55296 || 57343 < charAt) && i <= i5 - 3) {
                            i3 = i + 1;
                            bArr[i] = (byte) (480 | (charAt >>> 12));
                            int i7 = i3 + 1;
                            bArr[i3] = (byte) (((charAt >>> 6) & 63) | 128);
                            bArr[i7] = (byte) ((charAt & '?') | 128);
                            i3 = i7 + 1;
                        } else if (i <= i5 - 4) {
                            int i8 = i4 + 1;
                            if (i8 == length) {
                                throw new UnpairedSurrogateException(i4 - 1, length);
                            }
                            char charAt2 = charSequence.charAt(i8);
                            if (!Character.isSurrogatePair(charAt, charAt2)) {
                                throw new UnpairedSurrogateException(i4, length);
                            }
                            int codePoint = Character.toCodePoint(charAt, charAt2);
                            i3 = i + 1;
                            bArr[i] = (byte) ((codePoint >>> 18) | 240);
                            int i9 = i3 + 1;
                            bArr[i3] = (byte) (((codePoint >>> 12) & 63) | 128);
                            i3 = i9 + 1;
                            bArr[i9] = (byte) (((codePoint >>> 6) & 63) | 128);
                            bArr[i3] = (byte) ((codePoint & 63) | 128);
                            i3++;
                            i4 = i8;
                        } else {
                            // Out of room: a lone surrogate is still reported as one, and any
                            // other char raises ArrayIndexOutOfBoundsException.
                            if (55296 <= charAt && charAt <= 57343 && (i4 + 1 == length || !Character.isSurrogatePair(charAt, charSequence.charAt(i4 + 1)))) {
                                throw new UnpairedSurrogateException(i4, length);
                            }
                            StringBuilder sb = new StringBuilder(37);
                            sb.append("Failed writing ");
                            sb.append(charAt);
                            sb.append(" at index ");
                            sb.append(i);
                            throw new ArrayIndexOutOfBoundsException(sb.toString());
                        }
                    } else {
                        i3 = i + 1;
                        // Two-byte form: 960 | x cast to byte is 0xC0 | x, so 'é' (233) becomes
                        // 0xC3 0xA9.
                        bArr[i] = (byte) (960 | (charAt >>> 6));
                        bArr[i3] = (byte) ((charAt & '?') | 128);
                        i3++;
                    }
                } else {
                    i3 = i + 1;
                    bArr[i] = (byte) charAt;
                }
                i = i3;
                i4++;
            }
        }
        return i;
    }

    public static int encodedLength(CharSequence charSequence) {
        int i;
        int length = charSequence.length();
        int i2 = 0;
        while (i2 < length && charSequence.charAt(i2) < 128) {
            i2++;
        }
        // Counting starts at one byte per char; the loops add only the extra bytes.
        int i3 = length;
        while (true) {
            if (i2 >= length) {
                break;
            }
            char charAt = charSequence.charAt(i2);
            // From the first char at 2048 or above, the inner loop handles the rest, adding 2 for
            // each such char; a valid surrogate pair counts as 2 chars plus 2 extra, 4 bytes in
            // all, and a lone surrogate throws.
            if (charAt >= 2048) {
                int length2 = charSequence.length();
                int i4 = 0;
                while (i2 < length2) {
                    char charAt2 = charSequence.charAt(i2);
                    if (charAt2 < 2048) {
                        i4 += (127 - charAt2) >>> 31;
                    } else {
                        i4 += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                            if (Character.codePointAt(charSequence, i2) >= 65536) {
                                i2++;
                            } else {
                                throw new UnpairedSurrogateException(i2, length2);
                            }
                        }
                    }
                    i2++;
                }
                i3 += i4;
                break;
            } else {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, the one extra byte of the
                // two-byte form.
                i3 += (127 - charAt) >>> 31;
                i2++;
            }
        }
        i = i3;
        // For "aé€" the total is 3 + 1 + 2 = 6. A total below the char count means the int
        // wrapped, and the message adds 2^32 to undo the wrap.
        if (i >= length) {
            return i;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(((long) i) + 4294967296L);
        throw new IllegalArgumentException(sb.toString());
    }

    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        return processor.isValidBytes(bArr, i, i2);
    }
}
