// A thin class under the obfuscated name androidx.activity.l_2, which the real androidx.activity
// library doesn't hold: R8 merged a few Guava-style index checks into it, and CameraX's ImageUtil
// (cropping a captured JPEG). Each member hands on to the real ImageUtil or does the check itself.
// Members are added as callers need them.
package androidx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.IOException;

public final class l_2 {
    private l_2() {
    }

    // CameraX ImageUtil

    /** shouldCropImage: the crop rectangle is smaller than the image. */
    public static boolean c(ImageProxy image) {
        return ImageUtil.shouldCropImage(image);
    }

    /** jpegImageToJpegByteArray: the JPEG bytes of a JPEG image. */
    public static byte[] b(ImageProxy image) {
        return ImageUtil.jpegImageToJpegByteArray(image);
    }

    /** The crop rectangle of JPEG bytes decoded as a bitmap (ImageUtil's cropping step), or null if they can't be decoded. */
    public static Bitmap a(byte[] data, Rect cropRect) {
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
            Bitmap bitmap = decoder.decodeRegion(cropRect, new BitmapFactory.Options());
            decoder.recycle();
            return bitmap;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    // Index checks (Guava Preconditions)

    /** checkElementIndex: 0 <= index < size, else IndexOutOfBoundsException. */
    public static int y(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, "index"));
        }
        return index;
    }

    /** checkPositionIndexes: 0 <= start <= end <= size, else IndexOutOfBoundsException. */
    public static void G(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = K(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = K(end, size, "end index");
            } else {
                message = String.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /** The message for a position index out of [0, size]. */
    public static String K(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    private static String badElementIndex(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must be less than size (%s)", desc, index, size);
    }
}
