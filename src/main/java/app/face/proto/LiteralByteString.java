/*
 * Byte string backed directly by a non-null array, which it stores without copying. Equality,
 * hashing, decoding, writing and the UTF-8 check all read through size(), so a subclass that
 * reports a smaller size, as BoundedByteString does, limits them to a prefix of the same array.
 * substring hands out exactly such a prefix view over the shared array.
 */
package app.face.proto;

import android.support.v4.media.SharedHelpers;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        Objects.requireNonNull(bArr);
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        // Sizes are compared first, so two empty strings are equal and the byte loop only ever
        // compares equal lengths.
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (obj instanceof LiteralByteString) {
            LiteralByteString literalByteString = (LiteralByteString) obj;
            int i = this.hash;
            int i2 = literalByteString.hash;
            // The byte scan runs when either cached hash is 0 or the two match; two nonzero hashes
            // that differ return false at once.
            if (i == 0 || i2 == 0 || i == i2) {
                int size = size();
                if (size > literalByteString.size()) {
                    int size2 = size();
                    StringBuilder sb = new StringBuilder(40);
                    sb.append("Length too large: ");
                    sb.append(size);
                    sb.append(size2);
                    throw new IllegalArgumentException(sb.toString());
                } else if (size <= literalByteString.size()) {
                    byte[] bArr = this.bytes;
                    byte[] bArr2 = literalByteString.bytes;
                    literalByteString.validate();
                    int i3 = 0;
                    int i4 = 0;
                    while (i3 < size) {
                        if (bArr[i3] != bArr2[i4]) {
                            return false;
                        }
                        i3++;
                        i4++;
                    }
                    return true;
                } else {
                    throw new IllegalArgumentException(SharedHelpers.concatSized(59, "Ran off end of other: 0, ", size, ", ", literalByteString.size()));
                }
            }
            return false;
        }
        // Other ByteString kinds are asked to compare themselves against this one.
        return obj.equals(this);
    }

    @Override
    public final int partialHash(int i, int i2) {
        byte[] bArr = this.bytes;
        Charset charset = PayloadModelC.UTF_8;
        // Folds the first i2 bytes into seed i as i * 31 + b; seed 1 with bytes 2 and 3 gives 33,
        // then 1026.
        for (int i3 = 0; i3 < i2; i3++) {
            i = (i * 31) + bArr[i3];
        }
        return i;
    }

    @Override
    public final ByteString substring() {
        int size = size();
        int checkRange = ByteString.checkRange(0, 47, size);
        if (checkRange == 0) {
            return EMPTY;
        }
        // The new view shares this array; only its reported length differs.
        return new BoundedByteString(this.bytes, checkRange);
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final String toStringWith(Charset charset) {
        // Decodes only size() bytes, so a bounded view decodes just its prefix.
        return new String(this.bytes, 0, size(), charset);
    }

    @Override
    public final void writeTo(Intrinsics intrinsics) throws IOException {
        byte[] bArr = this.bytes;
        int size = size();
        ((ByteWriter) intrinsics).writeBytes(bArr, size);
    }

    @Override
    public final boolean isValidUtf8() {
        int size = size();
        // Checks only the first size() bytes, starting at 0.
        return Utf8.isValidUtf8(this.bytes, 0, size);
    }

    public void validate() {
    }
}
