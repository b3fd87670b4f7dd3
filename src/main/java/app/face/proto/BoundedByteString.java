/*
 * A byte string that exposes only the first bytesLength entries of a shared array, so
 * LiteralByteString's equality, hashing and decoding, which read through size(), see just that
 * prefix.
 */
package app.face.proto;

import android.support.v4.media.SharedHelpers;
import app.profile.ProfileUtils;

public final class BoundedByteString extends LiteralByteString {

    public final int bytesLength;

    public BoundedByteString(byte[] bArr, int i) {
        super(bArr);
        checkRange(0, i, bArr.length);
        this.bytesLength = i;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.bytesLength;
        // The OR is negative exactly when i is negative or i is at least bytesLength; for length
        // 5, index 5 gives 5 - 6 = -1 and throws.
        if (((i2 - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(ProfileUtils.concat(22, "Index < 0: ", i));
            }
            throw new ArrayIndexOutOfBoundsException(SharedHelpers.concatSized(40, "Index > length: ", i, ", ", i2));
        }
        return ((LiteralByteString) this).bytes[i];
    }

    @Override
    public final byte internalByteAt(int i) {
        return ((LiteralByteString) this).bytes[i];
    }

    @Override
    public final int size() {
        return bytesLength;
    }

    @Override
    public final void validate() {
    }
}
