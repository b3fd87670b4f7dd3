/*
 * Argument error for a surrogate char without its partner, with a message built from the index and
 * total length.
 */
package app.face.proto;

import android.support.v4.media.SharedHelpers;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(SharedHelpers.concatSized(54, "Unpaired surrogate at index ", i, " of ", i2));
    }
}
