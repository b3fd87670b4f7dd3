/*
 * Routes a finished network call to subclass handlers and then removes the call's entry from the
 * shared ApiServiceCache.callCache, keyed by cacheKey(). a() takes a response and b() takes a
 * failure. Each checks its arguments for null, runs its handler and then calls removeFromCache(),
 * so a handler still sees the call in the cache. The class also holds static numeric and encoding
 * helpers, and leaves many abstract hooks for subclasses to implement.
 */
package android.support.v4.media;

import android.graphics.Typeface;
import android.view.View;

import app.charts.scm.ChartEntryGroup;

import highlight.ChartHighlight;

import hash.z2_2;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

import marker.MarkerContainer;

import app.network2.ApiServiceCache;

import rt.d0_2;

import app.coroutine.x_2;

import values.ChartValue;

public abstract class d_2 implements tu.d_2 {
    @Override // tu.d_2
    public void a(tu.b_2 call, x_2 response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        handleResponse(call, response);
        removeFromCache();
    }

    @Override // tu.d_2
    public void b(tu.b_2 call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        handleFailure(call, t);
        removeFromCache();
    }

    /**
     * Does nothing when cacheKey() is null. Because cacheKey() is called up to three times here, a
     * subclass should return the same key on every call.
     */
    public void removeFromCache() {
        if (cacheKey() != null) {
            ApiServiceCache apiServiceCache = ApiServiceCache.INSTANCE;
            ConcurrentHashMap<String, tu.b_2<d0_2>> callCache = ApiServiceCache.callCache;
            if (callCache.containsKey(cacheKey())) {
                String cacheKey = cacheKey();
                if (callCache instanceof et.a_2) {
                    dt.x_2.d(callCache, "kotlin.collections.MutableMap");
                    throw null;
                }
                callCache.remove(cacheKey);
            }
        }
    }

    /**
     * Maps value linearly so that from gives 1 and to gives 0. For example, value 3, from 2 and to
     * 6 gives 1 - 1/4 = 0.75. If to equals from, the float division yields infinity or NaN rather
     * than throwing.
     */
    public static float complementFraction(float value, float to, float from) {
        return 1.0F - (value - from) / (to - from);
    }

    // Writes the sequence as UTF-8 at the buffer's position and advances the position past the written bytes.
    public static void encodeUtf8(CharSequence sequence, ByteBuffer buffer) {
        int length = sequence.length();
        // Every put uses an absolute index and does not move the buffer's position. The position
        // is set only once the whole sequence has been written.
        int position = buffer.position();
        int index = 0;
        try {
            // Leading ASCII characters are written directly
            while (index < length) {
                char charAt = sequence.charAt(index);
                if (charAt >= 128) {
                    break;
                }
                buffer.put(position + index, (byte) charAt);
                index++;
            }
            // The sequence was entirely ASCII, so nothing more needs to be written.
            if (index == length) {
                buffer.position(position + index);
                return;
            }
            position += index;
            while (index < length) {
                char current = sequence.charAt(index);
                if (current < 128) {
                    buffer.put(position, (byte) current);
                } else if (current < 2048) {
                    buffer.put(position++, (byte) ((current >>> 6) | 192));
                    buffer.put(position, (byte) ((current & 63) | 128));
                } else if (current >= 55296 && 57343 >= current) {
                    int nextIndex = index + 1;
                    if (nextIndex == length) {
                        throw new z2_2(index, length);
                    }
                    index = nextIndex;
                    char low = sequence.charAt(index);
                    if (!Character.isSurrogatePair(current, low)) {
                        throw new z2_2(index, length);
                    }
                    // Supplementary code points need the four-byte form.
                    int codePoint = Character.toCodePoint(current, low);
                    buffer.put(position++, (byte) ((codePoint >>> 18) | 240));
                    buffer.put(position++, (byte) (((codePoint >>> 12) & 63) | 128));
                    buffer.put(position++, (byte) (((codePoint >>> 6) & 63) | 128));
                    buffer.put(position, (byte) ((codePoint & 63) | 128));
                } else {
                    // All remaining BMP chars take three bytes.
                    buffer.put(position++, (byte) ((current >>> 12) | 224));
                    buffer.put(position++, (byte) (((current >>> 6) & 63) | 128));
                    buffer.put(position, (byte) ((current & 63) | 128));
                }
                // Each branch leaves position on the last byte it wrote, so this shared increment
                // steps past it.
                index++;
                position++;
            }
            buffer.position(position);
        } catch (IndexOutOfBoundsException e) {
            int bufferPosition = buffer.position();
            throw new ArrayIndexOutOfBoundsException(("Failed writing " + sequence.charAt(index) + " at index " + (bufferPosition + Math.max(index, (position - buffer.position()) + 1))));
        }
    }

    // Shifts a 128-bit big-endian value right by one bit, reducing with 0xe1 when a bit falls off the end.
    public static void shiftRight(int[] ints) {
        // The low bit must be read before the shift discards it. ints[0] is the most significant
        // word, and each word's low bit carries into the top bit of the next word. For example,
        // {0,0,0,1} shifts to all zeros, and then ints[0] is XORed.
        boolean lowBitSet = (ints[3] & 1) != 0;
        int index = 0;
        int carry = 0;
        while (true) {
            int word = ints[index];
            ints[index] = (word >>> 1) | carry;
            index++;
            if (index == 4) {
                break;
            }
            carry = word << 31;
        }
        if (lowBitSet) {
            ints[0] ^= -520093696;
        }
    }

    public abstract j2.e_2 createCallKey(CharSequence charSequence);

    public abstract void handleFailure(tu.b_2 call, Throwable throwable);

    public abstract void handleResponse(tu.b_2 call, x_2 value);

    public abstract void handleStatus(int status);

    public abstract com.google.android.material.carousel.a_2 createCarouselLayout(o9.a_2 orientation, View view);

    public abstract void bindRequest(ChartEntryGroup entryGroup, ChartHighlight req, ChartValue value, MarkerContainer markerContainer);

    public abstract void applyTypeface(Typeface tf, boolean value);

    public abstract void reset();

    public abstract int encodeUtf8Array(CharSequence value, byte[] buf, int offset, int length);

    public abstract int decodeUtf8(byte[] buf, int offset, int length);

    public abstract void writeUtf8(CharSequence value, ByteBuffer buf);

    /**
     * Returning null makes removeFromCache() leave the cache untouched.
     */
    public abstract String cacheKey();
}
