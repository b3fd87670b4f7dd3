/*
 * Another set of small callbacks keyed by a mode value held in shared constants, with each
 * interface method switching on that mode. apply answers simple cursor queries (first long,
 * whether any rows exist, step to the next row), calls getters, or turns an a0_2 value into UTF-8
 * bytes. e names the device type from system features, a returns 60 for any rectangle, and c reads
 * JSON, its default branch decoding an object with uuid, baseAddress, size and name keys into a
 * built value. Instances hold only the immutable mode.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.graphics.RectF;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Task;

import gd.f_2;

import hc.a0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import p5.e_2;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BasePickerFragment;

import xb.o_2;

import z5.n_2;

import z8.h_2;
import z8.k_2;

public final class ModeDispatcher implements t.b_2, o.a_2, n_2.a_2, f_2.a_2, yc.a_2.a_3, ic.a_2.a_3, e_2, h_2, ga.c_2
{
    public static final ModeDispatcher MODE_0 = new ModeDispatcher(0);
    public static final ModeDispatcher MODE_1 = new ModeDispatcher(1);
    public static final ModeDispatcher MODE_2 = new ModeDispatcher(2);
    public static final ModeDispatcher MODE_3 = new ModeDispatcher(3);
    public static final ModeDispatcher MODE_4 = new ModeDispatcher(4);
    public static final ModeDispatcher MODE_5 = new ModeDispatcher(5);
    public static final ModeDispatcher MODE_6 = new ModeDispatcher(6);
    public static final ModeDispatcher MODE_7 = new ModeDispatcher(7);
    public static final ModeDispatcher MODE_8 = new ModeDispatcher(8);
    public static final ModeDispatcher MODE_9 = new ModeDispatcher(9);
    public static final ModeDispatcher MODE_10 = new ModeDispatcher(10);
    public static final ModeDispatcher MODE_11 = new ModeDispatcher(11);
    public static final ModeDispatcher MODE_12 = new ModeDispatcher(12);
    public static final ModeDispatcher MODE_13 = new ModeDispatcher(13);
    public static final ModeDispatcher MODE_14 = new ModeDispatcher(14);
    public static final ModeDispatcher MODE_15 = new ModeDispatcher(15);
    public static final ModeDispatcher MODE_16 = new ModeDispatcher(16);
    /**
     * Set once in the constructor; modes with no matching case in a method take its default
     * branch.
     */
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    // Each instance runs the lambda body selected by its mode value.

    @Override
    public final void f(yc.b_2 provider) {
        // Only reads o_2.c; the provider argument is not used.
        ModeDispatcher instance = o_2.c;
    }

    /**
     * Mode 1 ignores its input and returns null, modes 2 and 3 expect an e2.a_2, modes 4 to 6 a
     * Cursor, and any other mode an a0_2.
     */
    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 1: {
                androidx.camera.core.e_2.b_2 config = androidx.camera.core.e_2.u;
                return null;
            }
            case 2:
                return ((e2.a_2) input).j0();
            case 3:
                return ((e2.a_2) input).f();
            case 4: {
                Cursor cursor = (Cursor) input;
                p5.b_2 encoding = n_2.v;
                // Reads only the next row: its column 0 as a boxed Long, or null when no row
                // remains.
                return cursor.moveToNext() ? cursor.getLong(0) : null;
            }
            case 5: {
                Cursor countCursor = (Cursor) input;
                p5.b_2 encoding = n_2.v;
                // True when the query matched at least one row; the cursor position is not moved.
                return countCursor.getCount() > 0;
            }
            case 6:
                // Advances the cursor by one row and reports whether that row exists.
                return ((Cursor) input).moveToNext();
            default:
                // Renders the value to a String through lc.a_2.b.h, then encodes it as UTF-8.
                return lc.a_2.b.h((a0_2) input).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final Task then(Object input) {
        // Ignores the input and returns the task from k_2.f(null) whatever the mode.
        return k_2.f(null);
    }

    /**
     * Gives the same answer in every mode. Features are checked in the order tv, watch,
     * automotive, embedded and the first match wins, so a device reporting both television and
     * watch gives "tv". Embedded is only checked on API 26 and above, and no match returns an
     * empty string.
     */
    @Override
    public final String e(Object context) {
        // Device type derived from the system features
        Context ctx = (Context) context;
        int sdkVersion = Build.VERSION.SDK_INT;
        String type = "";
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            type = "tv";
        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            type = "watch";
        } else if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            type = "auto";
        } else if (sdkVersion >= Build.VERSION_CODES.O && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            type = "embedded";
        }
        return type;
    }

    /**
     * Every mode returns 60 whatever the rectangle; each branch only rejects a null argument.
     */
    @Override
    public final float a(RectF rect) {
        switch (mode) {
            case 13: {
                BasePickerFragment.Companion companion = BasePickerFragment.Companion;
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
            }
            case 14:
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
            case 15:
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
            default:
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
        }
    }

    /**
     * Mode 9 delegates to ic.a_2.b; any other mode parses one JSON object inline.
     */
    @Override
    public final Object c(JsonReader reader) throws IOException {
        switch (mode) {
            case 9:
                return ic.a_2.b(reader);
            default:
                // Binary image entry: uuid, baseAddress, size, name
                tc.d_2 encoder = ic.a_2.a;
                hc.n_2.a_2 builder = new hc.n_2.a_2();
                // The reader must sit at the start of an object, or beginObject throws; endObject
                // below consumes the closing brace.
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "uuid":
                            String uuidValue = reader.nextString();
                            // Flag 2 is Base64.NO_WRAP; the decoded bytes become text in the
                            // a0_2.a charset.
                            byte[] decoded = Base64.decode(uuidValue, 2);
                            builder.d = new String(decoded, a0_2.a);
                            break;
                        case "baseAddress":
                            long baseAddress = reader.nextLong();
                            builder.a = baseAddress;
                            break;
                        case "size":
                            long size = reader.nextLong();
                            builder.b = size;
                            break;
                        case "name":
                            String name = reader.nextString();
                            // A null name is rejected with the message "Null name" before it is
                            // stored.
                            Objects.requireNonNull(name, "Null name");
                            builder.c = name;
                            break;
                        default:
                            // Unknown keys are skipped with their whole value, nested content
                            // included, so extra fields don't stop parsing.
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Keys absent from the JSON leave those builder fields unset when the value is
                // built.
                return builder.a();
        }
    }
}
