/*
 * Groups many small callbacks behind one class: each shared constant fixes a mode value, and every
 * interface method switches on that mode to pick its behaviour. The apply path extracts a value
 * from its argument, rethrows a failure as a SynchronizationException, or turns cursor rows into a
 * list of request objects or one joined byte array. The other methods read app data from a
 * Context, return 60 for any rectangle, delegate JSON parsing by mode, or answer a task with 403.
 * Instances hold only the immutable mode.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.RectF;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import e2.e_2;

import ed.l_2;

import gd.f_2;

import java.io.IOException;
import java.util.ArrayList;

import p5.h_2;

import kotlin.jvm.internal.Intrinsics;

import s5.i_2;
import s5.q_2;

import t.t_2;

import app.base2.BasePickerFragment;

import z5.n_2;

public final class DataDispatcher implements t_2, o.a_2, h_2, n_2.a_2, f_2.a_2, ic.a_2.a_3, z8.c_2, ga.c_2
{
    public static final DataDispatcher MODE_0 = new DataDispatcher(0);
    public static final DataDispatcher MODE_1 = new DataDispatcher(1);
    public static final DataDispatcher MODE_2 = new DataDispatcher(2);
    public static final DataDispatcher MODE_3 = new DataDispatcher(3);
    public static final DataDispatcher MODE_5 = new DataDispatcher(5);
    public static final DataDispatcher MODE_6 = new DataDispatcher(6);
    public static final DataDispatcher MODE_7 = new DataDispatcher(7);
    public static final DataDispatcher MODE_8 = new DataDispatcher(8);
    public static final DataDispatcher MODE_9 = new DataDispatcher(9);
    public static final DataDispatcher MODE_10 = new DataDispatcher(10);
    public static final DataDispatcher MODE_11 = new DataDispatcher(11);
    public static final DataDispatcher MODE_12 = new DataDispatcher(12);
    public static final DataDispatcher MODE_13 = new DataDispatcher(13);
    public static final DataDispatcher MODE_14 = new DataDispatcher(14);
    public static final DataDispatcher MODE_15 = new DataDispatcher(15);
    public static final DataDispatcher MODE_16 = new DataDispatcher(16);
    public static final DataDispatcher MODE_17 = new DataDispatcher(17);
    public static final DataDispatcher MODE_18 = new DataDispatcher(18);
    /**
     * Set once in the constructor and read by every switch below; a mode with no matching case in
     * a method takes that method's default branch.
     */
    public final int mode;

    public DataDispatcher(int mode) {
        this.mode = mode;
    }

    // Each instance runs the lambda body selected by its mode value.

    @Override
    public final void b(Exception e) {}

    /**
     * Callers must pass the type the chosen branch casts to, a Throwable for modes 6 and 7 and a
     * Cursor for mode 8 and the default, or a ClassCastException is thrown; mode 1 ignores its
     * input and returns null.
     */
    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 1:
                return null;
            case 2:
                return ((e2.a_2) input).C();
            case 3:
                return ((e_2) input).Q();
            case 6: {
                Throwable cause = (Throwable) input;
                p5.b_2 encoding = n_2.v;
                // Keeps the original Throwable as the cause; this branch never returns normally.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 7: {
                Throwable cause = (Throwable) input;
                p5.b_2 encoding = n_2.v;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            case 8: {
                // One transport context per cursor row
                Cursor cursor = (Cursor) input;
                p5.b_2 encoding = n_2.v;
                ArrayList<q_2> requests = new ArrayList<>();
                // Starts from the cursor's current position; each remaining row yields one object
                // built from columns 1 to 3.
                while (cursor.moveToNext()) {
                    q_2.a_2 builder = q_2.a();
                    builder.a(cursor.getString(1));
                    p5.d_2 priority = c6.a_2.b(cursor.getInt(2));
                    // Assumes q_2.a() returns an i_2.a_2, so its fields can be set directly; any
                    // other builder type throws ClassCastException.
                    i_2.a_2 requestBuilder = (i_2.a_2) builder;
                    requestBuilder.c = priority;
                    String extras = cursor.getString(3);
                    // A null column leaves the field null; otherwise Base64 text with default
                    // flags becomes raw bytes, and malformed text throws IllegalArgumentException.
                    requestBuilder.b = extras == null ? null : Base64.decode(extras, 0);
                    requests.add(requestBuilder.b());
                }
                // A cursor with no rows left gives an empty list, not null.
                return requests;
            }
            default: {
                // Concatenates the blobs of all cursor rows
                Cursor bytesCursor = (Cursor) input;
                p5.b_2 encoding = n_2.v;
                ArrayList<byte[]> blobs = new ArrayList<>();
                // Lengths are summed first so the result is allocated once at its exact size.
                int totalLength = 0;
                while (bytesCursor.moveToNext()) {
                    byte[] blob = bytesCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Copies in row order, so blobs of 3 and 5 bytes give an 8-byte array with the
                // second starting at offset 3; no rows give a zero-length array.
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] blob = blobs.get(i);
                    System.arraycopy(blob, 0, result, offset, blob.length);
                    offset += blob.length;
                }
                return result;
            }
        }
    }

    /**
     * Mode 10 returns the target SDK as decimal text, so 33 becomes "33"; any other mode returns
     * the installer package name passed through FirebaseCommonRegistrar.b. Each falls back to an
     * empty string when its source is null.
     */
    @Override
    public final String e(Object context) {
        switch (mode) {
            case 10:
                ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
                return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
            default:
                Context ctx = (Context) context;
                String packageName = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
                return packageName != null ? FirebaseCommonRegistrar.b(packageName) : "";
        }
    }

    /**
     * Every mode returns 60 whatever the rectangle; each branch only rejects a null argument with
     * a NullPointerException.
     */
    @Override
    public final float a(RectF rect) {
        switch (mode) {
            case 16: {
                BasePickerFragment.Companion companion = BasePickerFragment.Companion;
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
            }
            case 17:
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
            default:
                Intrinsics.checkNotNullParameter(rect, "it");
                return 60.0F;
        }
    }

    /**
     * Mode 12 delegates to ic.a_2.d, mode 13 to ic.a_2.b and any other mode to ic.a_2.a; reader
     * errors propagate as IOException.
     */
    @Override
    public final Object c(JsonReader reader) throws IOException {
        switch (mode) {
            case 12:
                return ic.a_2.d(reader);
            case 13:
                return ic.a_2.b(reader);
            default:
                return ic.a_2.a(reader);
        }
    }

    /**
     * Ignores the task and its result and returns the boxed integer 403 in every mode.
     */
    @Override
    public final Object then(Task task) {
        Object value = l_2.c;
        return 403;
    }
}
