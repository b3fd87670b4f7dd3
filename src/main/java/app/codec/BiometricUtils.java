/*
 * Collects unrelated static helpers: Android input-source and resource lookups, mapping biometric
 * error codes to localized messages, set arithmetic and hash sums, code-point range and
 * case-folding checks, and a detection-model lookup. The only shared state is the cache field,
 * which is created lazily while the class lock is held.
 */
package app.codec;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.pelnelio.tatapower.R;

import app.common.PackageNameProvider;
import app.core3.CaseMappingTables;
import app.metrics.codec.SetBackedCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.transport.zc_2;

public final class BiometricUtils {
    public static zc_2 cache;

    /**
     * True only when every bit of the mask is set in the event source, so a mask of zero always
     * matches; source 0x1002 with mask 0x1002 gives true, and with mask 0x3000 gives false.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * Scans the key array only up to the shorter array's length and returns the value at the first
     * matching index, with null matching null; a null result means either no match or a mapped
     * null.
     */
    public static String lookupMapped(String str, String[] strArr, String[] strArr2) {
        for (int i = 0; i < Math.min(strArr.length, strArr2.length); i++) {
            if ((str == null && strArr[i] == null) || (str != null && str.equals(strArr[i]))) {
                return strArr2[i];
            }
        }
        return null;
    }

    public static String getBiometricErrorMessage(Context context, int i) {
        if (context == null) {
            return "";
        }
        if (i == 1) {
            return context.getString(R.string.fingerprint_error_hw_not_available);
        }
        // Codes 7 and 9 both fall through to the lockout message; a null context returns an empty
        // string.
        if (i != 7) {
            if (i != 9) {
                if (i == 10) {
                    return context.getString(R.string.fingerprint_error_user_canceled);
                }
                if (i == 11) {
                    return context.getString(R.string.fingerprint_error_no_fingerprints);
                }
                if (i == 12) {
                    return context.getString(R.string.fingerprint_error_hw_not_present);
                }
                Log.e("BiometricUtils", "Unknown error code: " + i);
                return context.getString(R.string.default_error_msg);
            }
        }
        return context.getString(R.string.fingerprint_error_lockout);
    }

    /**
     * A null or empty package falls back to the resolved package name; a zero identifier or a
     * NotFoundException both yield null.
     */
    public static String getGoogleAppId(Context context, String str) {
        String string;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(str)) {
            str = PackageNameProvider.resolvePackageName(context);
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        if (identifier != 0) {
            try {
                string = resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        } else {
            string = null;
        }
        return string;
    }

    // Binary search over sorted {start, end, step} ranges.
    public static boolean matchesRangeStep(int[][] iArr, int i) {
        if (i < iArr[0][0]) {
            return false;
        }
        int length = iArr.length;
        int i2 = 0;
        do {
            int i3 = ((length - i2) / 2) + i2;
            int[] iArr2 = iArr[i3];
            int i4 = iArr2[0];
            if (i4 <= i && i <= iArr2[1]) {
                // Rows must be sorted by start and must not overlap, and a zero step throws
                // ArithmeticException. For rows {10,20,2},{30,40,5} and 35 the first midpoint is
                // row 1, where (35−30)%5 is 0, so the result is true. For 25 the search narrows to
                // row 0, finds 25 is above 20, and ends false.
                return (i - i4) % iArr2[2] == 0;
            }
            if (i < i4) {
                length = i3;
            } else {
                i2 = i3 + 1;
            }
        } while (i2 < length);
        return false;
    }

    public static boolean removeAllElements(Set set, Collection collection) {
        Collection asSet;
        Objects.requireNonNull(collection);
        if (collection instanceof SetBackedCollection) {
            asSet = ((SetBackedCollection) collection).asSet();
        } else {
            asSet = collection;
        }
        // When the other set is larger, the code walks this set and removes through its iterator,
        // which needs iterator removal support; otherwise it removes each element of the other
        // collection. Either way the result tells whether anything changed.
        if ((asSet instanceof Set) && asSet.size() > set.size()) {
            boolean z = false;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (asSet.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        boolean z2 = false;
        for (Object obj : asSet) {
            z2 |= set.remove(obj);
        }
        return z2;
    }

    /**
     * Sums element hashes with null counting as 0, wrapping on int overflow, so equal sets give
     * equal sums whatever their order.
     */
    public static int hashSum(Set set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    /**
     * Same computation as hashSum.
     */
    public static int hashSumCopy(Set set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    // Uses the mapping table first, then falls back to swapping the case.
    public static int toFoldedCase(int i) {
        if (i < 8492 && CaseMappingTables.foldTable[i] != 0) {
            return CaseMappingTables.foldTable[i];
        }
        // With no table entry, returns the lowercase form if it differs, otherwise the uppercase:
        // 'A' gives 'a' and 'a' gives 'A'.
        int lowerCase = Character.toLowerCase(i);
        return lowerCase != i ? lowerCase : Character.toUpperCase(i);
    }

    public static DetectionModel getCustomModelInstance() {
        DetectionModel detectionModel;
        Class<BiometricUtils> cls2 = BiometricUtils.class;
        synchronized (cls2) {
            byte b = (byte) 0;
            byte b2 = (byte) (b | 1);
            byte b3 = (byte) (b2 | 2);
            if (b3 != 3) {
                StringBuilder sb = new StringBuilder();
                if ((b2 & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((b3 & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            // The key for the custom detection model is looked up in a cache shared by the whole
            // class.
            ModelKey modelKey = new ModelKey("object-detection-custom", true, 1);
            // Monitors are reentrant, so this nested lock on the class already held does not
            // block.
            synchronized (cls2) {
                if (cache == null) {
                    cache = new zc_2(5);
                }
                detectionModel = (DetectionModel) cache.get(modelKey);
            }
            return detectionModel;
        }
    }
}
