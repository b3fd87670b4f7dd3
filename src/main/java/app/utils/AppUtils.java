/*
 * Collects unrelated helpers that share almost no state. The main pieces are: lenient "%s" string
 * formatting; rewriting a web URL so it uses HTTPS and carries language and night-mode query
 * parameters; blocking database lookups run on throwaway single-thread executors; a reflective
 * edit of a View's private flags; and small numeric, boolean and exception helpers. The only
 * mutable shared state is the pair of static fields that cache the reflected View field, filled
 * lazily on the first setViewFlags call. fetchForSharedUser reaches the instance method fetchItem
 * through the static configInstance. The int arrays at the end are fixed lists of Android
 * attribute ids.
 */
package app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.account.AppConfig;
import app.address.DatabaseTask;
import app.address.UtilityQuery;
import app.config2.PreferenceStore;
import app.profile.ProfileUtils;
import app.util2.UrlBuilder;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;


import java.lang.reflect.Field;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import logging.ErrorLogger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;




/**
 * Declares no instance fields, so every instance behaves the same and the static instances below
 * are interchangeable.
 */
public class AppUtils {
    /**
     * Of the shared instances, the methods of this class read only configInstance (in
     * fetchForSharedUser).
     */
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils alternateInstance = new AppUtils();
    /**
     * Zero-length arrays hold no elements to change, so one shared copy can be returned wherever
     * an empty result is needed.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];


    public static AppUtils cachedInstance = null;

    public static final AppUtils firstInstance = new AppUtils();

    /**
     * Set to true after the first lookup attempt, even when the lookup fails, so the reflective
     * search runs at most once per process.
     */
    public static boolean viewFlagsFetched = false;


    /**
     * Holds the accessible View.mViewFlags field, or stays null when the lookup failed, in which
     * case setViewFlags does nothing.
     */
    public static Field viewFlagsField = null;


    /**
     * Replaces each "%s" in str, left to right, with the next argument, and never throws for a
     * mismatch in count. For example, formatLenient("a=%s", 1, 2) gives "a=1 [2]", and
     * formatLenient("%s + %s", 1) gives "1 + %s". The caller's objArr is overwritten in place with
     * the string form of each argument.
     */
    public static String formatLenient(String str, Object... objArr) {
        int length;
        // Converts every argument to a String before formatting, so a toString that throws is
        // handled once, here, rather than inside StringBuilder.append.
        for (int i = 0; ; i++) {
            int length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                objArr[i] = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // Builds a class-name@identity-hash label, which needs no call into the object
                    // that just failed, for both the warning and the inline placeholder text.
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), (Throwable) e);
                    obj = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
                objArr[i] = obj;
            }
        }
        // Presizes the builder at about 16 characters per argument plus the template length, which
        // is only a capacity hint.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        while (true) {
            length = objArr.length;
            if (i2 >= length) {
                break;
            }
            // Scanning starts at i3, the index just past the previous placeholder, so text already
            // substituted is never searched again.
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i3, indexOf);
            sb.append(objArr[i2]);
            i3 = indexOf + 2;
            i2++;
        }
        // Copies whatever follows the last consumed placeholder, including any "%s" left over when
        // there were fewer arguments than placeholders.
        sb.append(str, i3, str.length());
        // Arguments that had no placeholder are appended as a bracketed, comma-separated list
        // instead of being dropped.
        if (i2 < length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }


    /**
     * Gives exactly the same result as formatLenient, including the in-place rewrite of objArr.
     */
    public static String formatMessage(String str, Object... objArr) {
        int length;
        for (int i = 0; ; i++) {
            int length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                objArr[i] = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), (Throwable) e);
                    obj = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
                objArr[i] = obj;
            }
        }
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        while (true) {
            length = objArr.length;
            if (i2 >= length) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i3, indexOf);
            sb.append(objArr[i2]);
            i3 = indexOf + 2;
            i2++;
        }
        sb.append(str, i3, str.length());
        if (i2 < length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Gives the same result as formatLenient. The only difference is that the failure text is
     * assembled with explicitly presized StringBuilders.
     */
    public static String formatSafe(String str, Object... objArr) {
        int length;
        for (int i = 0; ; i++) {
            int length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                objArr[i] = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    int length3 = name.length();
                    int length4 = String.valueOf(hexString).length();
                    StringBuilder sb = new StringBuilder(length3 + 1 + length4);
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    String sb2 = sb.toString();
                    // sb2 always contains '@', so the non-empty branch is the one taken, and the
                    // warning names the failing object.
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", sb2.length() != 0 ? "Exception during lenientFormat for ".concat(sb2) : new String("Exception during lenientFormat for "), (Throwable) e);
                    String name2 = e.getClass().getName();
                    int length5 = name2.length();
                    StringBuilder sb3 = new StringBuilder(9 + sb2.length() + length5);
                    sb3.append("<");
                    sb3.append(sb2);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    obj = sb3.toString();
                }
                objArr[i] = obj;
            }
        }
        StringBuilder sb4 = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        while (true) {
            length = objArr.length;
            if (i2 >= length) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb4.append(str, i3, indexOf);
            sb4.append(objArr[i2]);
            i3 = indexOf + 2;
            i2++;
        }
        sb4.append(str, i3, str.length());
        if (i2 < length) {
            sb4.append(" [");
            sb4.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb4.append(", ");
                sb4.append(objArr[i4]);
            }
            sb4.append(']');
        }
        return sb4.toString();
    }

    /**
     * Returns obj unchanged, or throws NullPointerException with a message built from "at index "
     * and i, so callers can report which element was null.
     */
    public static Object requireNonNullAt(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(android.support.v4.media.SharedHelpers.concat("at index ", i));
    }

    public static final String buildRequestUrl(String url, boolean addLangCode) {
        Intrinsics.checkNotNullParameter(url, "webUrl");
        if (app.util2.AppUtils.hasValue(url)) {
            Uri parse = Uri.parse(url);
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            String queryParameter;
            String scheme = parse.getScheme();
            // Only a plain "http" scheme, in any letter case, is upgraded to "https". Any other
            // scheme, or a null one, is kept as is.
            if (scheme != null && StringsKt.equals(scheme, "http", true)) {
                queryParameter = "https";
            } else {
                queryParameter = scheme;
            }
            // Keeps only scheme, authority and path. The query is copied back below one name at a
            // time, and any fragment is not carried over.
            String uri = new Uri.Builder().scheme(queryParameter).authority(parse.getAuthority()).path(parse.getPath()).toString();
            Intrinsics.checkNotNullExpressionValue(uri, "Builder().scheme(getUrlS…path(uri.path).toString()");
            UrlBuilder uri2 = new UrlBuilder(uri);
            // getQueryParameter returns the first value for a name, so each parameter name is
            // re-added once, with its first value.
            if (queryParameterNames != null) {
                for (String queryKey : queryParameterNames) {
                    Intrinsics.checkNotNullExpressionValue(queryKey, "key");
                    UrlBuilder.addParam(uri2, queryKey, parse.getQueryParameter(queryKey));
                }
            }
            if (addLangCode) {
                // The language code comes from PreferenceStore.d for the language-code key, with
                // "EN" passed as the second argument.
                UrlBuilder.addParam(uri2, "LanguageCode", (String) PreferenceStore.d("com.pelnelio.scm.language_code", "EN"));

                // Masking with 48 (Configuration.UI_MODE_NIGHT_MASK) keeps the night bits: 0 means
                // undefined, 16 means night off, 32 means night on. For example, uiMode 0x21 masks
                // to 32, so z becomes true and withMobileRequest receives 2. Every other case
                // receives 1.
                int i = GlobalAccess.x.a().getResources().getConfiguration().uiMode & 48;
                boolean z = false;
                if (!(i == 0 || i == 16)) {
                    if (i == 32) {
                        z = true;
                    }
                }
                if (z) {
                    uri2.withMobileRequest(2);
                } else {
                    uri2.withMobileRequest(1);
                }
            }
            return uri2.build();
        }
        return url;
    }


    /**
     * Resolves hostname to all of its addresses and returns them as a List. A NullPointerException
     * from the platform resolver is converted into an UnknownHostException that keeps the original
     * as its cause.
     */
    public List a(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException(ProfileUtils.concat("Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // Rethrows every Throwable unchanged, including the checked UnknownHostException, even
            // though the method declares no throws clause.
            throw rethrowUnchecked(th);
        }
    }


    public void c() {
    }


    /**
     * Runs DatabaseTask.LOAD_UTILITY_DATA on a new single-thread executor and blocks the caller
     * until it finishes. Returns the Future's value cast to List, or null after logging when the
     * wait is interrupted or the task throws.
     */
    public List fetchList() {
        DatabaseTask task = DatabaseTask.LOAD_UTILITY_DATA;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(task);
        // shutdown only stops the executor from accepting new work. The submitted task still runs,
        // and the executor's thread ends once the task completes, so no executor outlives a call.
        newSingleThreadExecutor.shutdown();
        try {
            return (List) submit.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
            return null;
        } catch (ExecutionException e2) {
            ErrorLogger.log(e2);
            return null;
        }
    }

    /**
     * Same blocking pattern as fetchList, for a UtilityQuery built from utilityId and 1. It
     * returns the resulting AppConfig, or null after logging an interruption or a failure inside
     * the query.
     */
    public AppConfig fetchItem(int utilityId) {
        UtilityQuery query = new UtilityQuery(utilityId, 1);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(query);
        newSingleThreadExecutor.shutdown();
        try {
            return (AppConfig) submit.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
            return null;
        } catch (ExecutionException e2) {
            ErrorLogger.log(e2);
            return null;
        }
    }

    // Replaces the visibility bits of the view's private mViewFlags through reflection
    public void setViewFlags(View view, int i) {
        // The lookup result is cached in static fields, so all instances share one reflective
        // lookup. A missing field is logged once, and from then on every call becomes a no-op.
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i2 = field.getInt(view);
                // -13 is ~12, which clears bits 4 and 8 before OR-ing in i. For example, flags
                // 0x18 with i = 4 become 0x14. i itself is not masked, so any other bit it carries
                // is also set.
                viewFlagsField.setInt(view, (i2 & -13) | i);
            } catch (IllegalAccessException unused2) {
            }
        }
    }


    /**
     * Codes 1 to 9 map to their names. Any other value, including 0 and negative numbers, maps to
     * "END_DOCUMENT".
     */
    public static String tokenTypeName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    /**
     * Calls addSuppressed through reflection and swallows every exception, so a missing method, a
     * null th or a failure inside the call all leave th unchanged.
     */
    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(th, new Object[]{th2});
        } catch (Exception unused) {
        }
    }


    /**
     * Two nulls count as equal, and a null first argument against a non-null second gives false.
     * Otherwise the result is whatever obj.equals(obj2) returns.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    /**
     * Decodes a three-state byte: 0 gives FALSE, 1 gives TRUE, and any other value gives null. It
     * is the inverse of boxedBooleanToByte, so -1 round-trips to null and back.
     */
    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        }
        if (b != 1) {
            return null;
        }
        return Boolean.TRUE;
    }


    /**
     * Searches the first i elements of iArr, which must be sorted ascending, for i2. It returns a
     * matching index, or ~insertionPoint when there is no match. For example, searching [1, 3, 5]
     * with i = 3 for 4 ends with i4 = 2 and returns -3. An i of 0 returns -1.
     */
    public static int binarySearchInt(int[] iArr, int i, int i2) {
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when i4 + i3 overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        // ~i4 is negative for every insertion point, so a negative result always means not found,
        // and ~result recovers where the key would go.
        return ~i4;
    }

    /**
     * Same contract as binarySearchInt, applied to the first i entries of a sorted long array.
     */
    public static int binarySearchLong(long[] jArr, int i, long j) {
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    /**
     * Cancels the Job found in context. A context with no Job element is left alone.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }


    /**
     * Returns the same result as objectsEqual, written as a single expression.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not affect the result.
     */
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Looks up the AppConfig for SharedUser's selected utility id and blocks until fetchItem
     * returns. The result is null when that lookup fails.
     */
    public static AppConfig fetchForSharedUser() {
        return configInstance.fetchItem(SharedUser.getSelectedUtilityId());
    }

    public static AppConfig getAppConfig() {
        return fetchForSharedUser();
    }

    /**
     * Scales i to bytes, at 4 per element, then rounds up to the smallest 2^k - 12 with 4 <= k <=
     * 31, and converts back to elements. For example, i = 5 gives 20 bytes, which already fits 2^5
     * - 12, so the result is 5. For i = 6, 24 bytes rounds up to 52, so the result is 13.
     */
    public static int roundUpSize4(int i) {
        int i2 = i * 4;
        int i3 = 4;
        while (true) {
            if (i3 >= 32) {
                break;
            }
            // At k = 31, 1 << 31 is negative, and subtracting 12 wraps to 2147483636, which is
            // 2^31 - 12 as intended.
            int i4 = (1 << i3) - 12;
            if (i2 <= i4) {
                i2 = i4;
                break;
            }
            i3++;
        }
        // When no candidate is large enough, i2 keeps i * 4, so the result is i itself. Zero or
        // negative sizes fit the first candidate, 4, and give 1.
        return i2 / 4;
    }

    /**
     * Same rounding as roundUpSize4 at 8 bytes per element. For example, i = 3 gives 24 bytes,
     * which rounds up to 52, and 52 / 8 yields 6. An i of 0 yields 4 / 8, which is 0.
     */
    public static int roundUpSize8(int i) {
        int i2 = i * 8;
        int i3 = 4;
        while (true) {
            if (i3 >= 32) {
                break;
            }
            int i4 = (1 << i3) - 12;
            if (i2 <= i4) {
                i2 = i4;
                break;
            }
            i3++;
        }
        return i2 / 8;
    }

    /**
     * Encodes a nullable Boolean into one byte: true gives 1, false gives 0 and null gives -1.
     */
    public static byte boxedBooleanToByte(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue() ? (byte) 1 : 0;
        }
        return -1;
    }

    /**
     * Inputs 0 to 14 and 16 map to the next integer. 15, and any value outside those cases, maps
     * to 0.
     */
    public static int nextCode(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    public static final AppUtils secondInstance = new AppUtils();
    public static final AppUtils thirdInstance = new AppUtils();

    /**
     * Casts obj to byte[] and returns it. A null passes through, and any other type throws
     * ClassCastException.
     */
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * The unchecked generic cast is erased, so th is thrown as-is without wrapping. The
     * RuntimeException return type exists only so callers can write "throw rethrowUnchecked(th)"
     * and the compiler sees the path end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }


    /**
     * Returns wall-clock time, which can jump when the device clock is changed.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Writes to Logcat under the fixed tag "ImagePicker" after rejecting a null message. logError
     * below uses the same tag.
     */
    public void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("ImagePicker", message);
    }

    public void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("ImagePicker", message);
    }

    /**
     * Returns milliseconds since boot, including time spent in deep sleep. This count never goes
     * backwards, which makes it suited to measuring intervals.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }


    /**
     * This is the instance fetchForSharedUser calls fetchItem on. fetchItem reads no instance
     * state, so any instance would give the same result.
     */
    public static final AppUtils configInstance = new AppUtils();


    /**
     * Each entry's position is the index a TypedArray built from this array would use to read that
     * attribute, so the order must not change.
     */
    public static final int[] textLayoutAttrs = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };
    /**
     * Holds the same ids in the same order as textLayoutAttrs, so indexes are interchangeable
     * between the two. textLayoutAttrs3 below does too.
     */
    public static final int[] textLayoutAttrs2 = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };
    public static final int[] textLayoutAttrs3 = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };
    public static final int[] SEGMENTED_GROUP_ATTRS = {
            R.attr.sc_border_width,
            R.attr.sc_checked_text_color,
            R.attr.sc_corner_radius,
            R.attr.sc_tint_color,
            R.attr.sc_unchecked_tint_color,
            R.attr.sc_unchecked_text_color
    };
    /**
     * Lists the same ten ids, in the same order, as calendarColorAttrs.
     */
    public static final int[] monthPickerAttrs = {
            R.attr.dialogActionButtonColor,
            R.attr.headerBgColor,
            R.attr.headerFontColorNormal,
            R.attr.headerFontColorSelected,
            R.attr.headerTitleColor,
            R.attr.monthBgColor,
            R.attr.monthBgSelectedColor,
            R.attr.monthFontColorDisabled,
            R.attr.monthFontColorNormal,
            R.attr.monthFontColorSelected
    };
    public static final int[] checkedButtonIdAttrs = {
            R.attr.checkedButtonID
    };
    public static final int[] mlKeyAttrs = {
            R.attr.mlKey
    };
    public static final int[] mhlSizeAttrs = {
            R.attr.mhl_HeightDimen,
            R.attr.mhl_HeightRatio
    };
    public static final int[] pinCodeAttrs = {
            R.attr.pcDigitBackgroundColor,
            R.attr.pcDigitBackgroundRadius,
            R.attr.pcDigitCount,
            R.attr.pcDigitElevation,
            R.attr.pcDigitSize,
            R.attr.pcDigitSpacing,
            R.attr.pcDigitTextColor,
            R.attr.pcDigitWidth,
            R.attr.pcInputType,
            R.attr.pcIsMaskDigit,
            R.attr.pcMaskingCharacter
    };
    public static final int[] circularProgressAttrs = {
            R.attr.bottomCenterText,
            R.attr.bottomLeftText,
            R.attr.bottomRightText,
            R.attr.bottomTextColor,
            R.attr.bottomTextSize,
            R.attr.centerText,
            R.attr.centerTextColor,
            R.attr.centerTextSize,
            R.attr.circleShadowColor,
            R.attr.disableStrokeColor,
            R.attr.disableViewColor,
            R.attr.dragPopUpTextColor,
            R.attr.dragPopUpTextSize,
            R.attr.enableDragPopUp,
            R.attr.enableStrokeColor,
            R.attr.finishedStrokeColor,
            R.attr.max,
            R.attr.progress,
            R.attr.strokeHeight,
            com.karumi.dexter.R.attr.strokeWidth,
            R.attr.unitText,
            R.attr.unitTextColor,
            R.attr.unitTextSize
    };
    /**
     * Holds the same three ids, in the same order, as textMlKeyAttrs.
     */
    public static final int[] textStyleMlKeyAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.mlKey
    };
    public static final int[] textFieldAttrs = {
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.fontFamily,
            com.karumi.dexter.R.attr.boxBackgroundColor,
            com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
            com.karumi.dexter.R.attr.colorControlActivated,
            com.karumi.dexter.R.attr.colorControlHighlight,
            com.karumi.dexter.R.attr.colorControlNormal,
            R.attr.endIconFontRes,
            R.attr.endIconFontResColor,
            R.attr.mlKey,
            R.attr.themeType
    };
    public static final int[] buttonAttrs = {
            android.R.attr.textStyle,
            android.R.attr.minHeight,
            android.R.attr.textAllCaps,
            android.R.attr.fontFamily,
            R.attr.borderless,
            R.attr.buttonCornerRadius,
            R.attr.buttonFilledColor,
            R.attr.buttonRippleColor,
            R.attr.buttonStrokeColor,
            R.attr.buttonStrokeWidth,
            R.attr.buttonStyleType,
            R.attr.drawableIcon,
            R.attr.drawableIconPosition,
            R.attr.mlKey
    };
    public static final int[] checkedColorAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.checkedColor,
            R.attr.customColor,
            R.attr.isThemeColorRequired,
            R.attr.mlKey,
            R.attr.unCheckedColor
    };
    public static final int[] gaugeAttrs = {
            R.attr.back_color,
            R.attr.back_width,
            R.attr.current_value,
            R.attr.front_color1,
            R.attr.front_color2,
            R.attr.front_color3,
            R.attr.front_width,
            R.attr.is_need_content,
            R.attr.is_need_dial,
            R.attr.is_need_title,
            R.attr.iscenterhidden_centertext,
            R.attr.max_value,
            R.attr.string_title,
            R.attr.string_unit,
            R.attr.textColor,
            R.attr.total_engle
    };
    public static final int[] cursorAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            android.R.attr.backgroundTint,
            R.attr.cursorColor,
            R.attr.mlKey
    };
    public static final int[] progressColorAttrs = {
            R.attr.progressColor
    };
    /**
     * Same ids and order as checkedColorAttrs, so the same index constants apply to both.
     */
    public static final int[] checkedColorAttrs2 = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.checkedColor,
            R.attr.customColor,
            R.attr.isThemeColorRequired,
            R.attr.mlKey,
            R.attr.unCheckedColor
    };
    public static final int[] stepProgressAttrs = {
            R.attr.spb_animateToCurrentProgressState,
            R.attr.spb_animationDuration,
            R.attr.spb_animationStartDelay,
            R.attr.spb_checkStateCompleted,
            R.attr.spb_currentStateDescriptionColor,
            R.attr.spb_currentStateNumber,
            R.attr.spb_descriptionLinesSpacing,
            R.attr.spb_descriptionTopSpaceDecrementer,
            R.attr.spb_descriptionTopSpaceIncrementer,
            R.attr.spb_enableAllStatesCompleted,
            R.attr.spb_justifyMultilineDescription,
            R.attr.spb_maxDescriptionLines,
            R.attr.spb_maxStateNumber,
            R.attr.spb_stateBackgroundColor,
            R.attr.spb_stateDescriptionColor,
            R.attr.spb_stateDescriptionSize,
            R.attr.spb_stateForegroundColor,
            R.attr.spb_stateLineThickness,
            R.attr.spb_stateNumberBackgroundColor,
            R.attr.spb_stateNumberForegroundColor,
            R.attr.spb_stateNumberIsDescending,
            R.attr.spb_stateSize,
            R.attr.spb_stateTextSize
    };
    public static final int[] checkedToggleAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.checkedColor,
            R.attr.mlKey,
            R.attr.unCheckedColor
    };
    /**
     * Same ids and order as checkedToggleAttrs.
     */
    public static final int[] checkedToggleAttrs2 = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.checkedColor,
            R.attr.mlKey,
            R.attr.unCheckedColor
    };
    public static final int[] textMlKeyAttrs = {
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            R.attr.mlKey
    };
    public static final int[] selectorAttrs = {
            R.attr.scBorderWidth,
            R.attr.scCheckedTextColor,
            R.attr.scCornerRadius,
            R.attr.scTintColor,
            R.attr.scUnCheckedTextColor,
            R.attr.scUncheckedTintColor
    };
    public static final int[] calendarColorAttrs = {
            R.attr.dialogActionButtonColor,
            R.attr.headerBgColor,
            R.attr.headerFontColorNormal,
            R.attr.headerFontColorSelected,
            R.attr.headerTitleColor,
            R.attr.monthBgColor,
            R.attr.monthBgSelectedColor,
            R.attr.monthFontColorDisabled,
            R.attr.monthFontColorNormal,
            R.attr.monthFontColorSelected
    };
    public static final int[] roundedImageAttrs = {
            R.attr.roundAsCircle,
            R.attr.roundBottomEnd,
            R.attr.roundBottomLeft,
            R.attr.roundBottomRight,
            R.attr.roundBottomStart,
            R.attr.roundTopEnd,
            R.attr.roundTopLeft,
            R.attr.roundTopRight,
            R.attr.roundTopStart,
            R.attr.roundedCornerRadius,
            R.attr.roundingBorderColor,
            R.attr.roundingBorderWidth,
            R.attr.viewAspectRatio
    };
    public static final int[] zoomAttrs = {
            R.attr.zoomage_animateOnReset,
            R.attr.zoomage_autoCenter,
            R.attr.zoomage_autoResetMode,
            R.attr.zoomage_doubleTapToZoom,
            R.attr.zoomage_doubleTapToZoomScaleFactor,
            R.attr.zoomage_maxScale,
            R.attr.zoomage_minScale,
            R.attr.zoomage_restrictBounds,
            R.attr.zoomage_translatable,
            R.attr.zoomage_zoomable
    };
    /**
     * As with every array here, index i of a TypedArray read with this list corresponds to entry
     * i.
     */
    public static final int[] tileImageAttrs = {
            R.attr.assetName,
            R.attr.panEnabled,
            R.attr.quickScaleEnabled,
            R.attr.src,
            R.attr.tileBackgroundColor,
            R.attr.zoomEnabled
    };
}
