package app.collections;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Small list helpers: growable lists built from values, an in-place reverse, and the decoding of
 * an encoded route polyline.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** A new growable list holding the values in order. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... values) {
        // Arrays.asList is fixed-size and backed by the array. Copying it gives a list that can
        // grow and does not write through to values.
        return new ArrayList<>(Arrays.asList(values));
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... values) {
        // This and the helpers below are other names for arrayListOf and build the same list.
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... values) {
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> listOf(T... values) {
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toList(T... values) {
        return arrayListOf(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... values) {
        return arrayListOf(values);
    }

    /** A new growable list with the collection's elements. */
    public static <T> ArrayList<T> asMutableList(Collection<? extends T> values) {
        return new ArrayList<>(values);
    }

    public static <T> void reverse(List<T> list) {
        Collections.reverse(list);
    }

    public static void throwIndexOverflow() {
        // This always throws and never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Decodes an encoded polyline (the route format of directions answers: each coordinate a
     * zig-zag delta in 1e-5 degrees, written in 5-bit groups offset by 63).
     */
    public static ArrayList<LatLng> decodePolyline(String encoded) {
        ArrayList<LatLng> points = new ArrayList<>();
        // A null input yields an empty list, not null.
        if (encoded == null) {
            return points;
        }
        int index = 0;
        // lat and lng are running sums, because each pair in the string is a delta from the
        // previous point.
        int lat = 0;
        int lng = 0;
        int length = encoded.length();
        while (index < length) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    // Each char minus 63 gives one 5-bit chunk, least significant first. Bit 0x20
                    // set means another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20 && index < length);
                // This undoes the zig-zag sign encoding. For example, result 3 (odd) gives ~1 =
                // -2, and result 4 gives 2.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Dividing by 1e5 gives degrees; for example, a sum of 3850000 becomes 38.5.
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
