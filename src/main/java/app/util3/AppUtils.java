/*
 * Gathers unrelated helpers on one class: logging gated by level under a fixed tag, argument
 * checks that build index and null error messages, set removal and hashing, geometry on 8-float
 * corner arrays, decoding of characters and numbers, a blocking account load and a shared loading
 * dialog. The corner helpers share one layout: (x, y) pairs in the order top-left, top-right,
 * bottom-right, bottom-left, which rotatePoints shifts by whole pairs per quarter turn. The only
 * shared mutable state is the static progressDialog, which showLoadingDialog replaces on each
 * call. The index checks pass message building to outOfBoundsMessage and formatMessage, and throw
 * only when a check fails.
 */
package app.util3;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;




import app.model2.SetBackedCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;


import app.booking.StopsAdapterDelegate;

import app.profile.ProfileUtils;



import app.maintenance.UserProfile;

import app.address.AccountLoadTask;





import com.google.android.datatransport.Transformer;



import checks.NullChecks;

import logging.ErrorLogger;
import labels.LabelProvider;









/**
 * Serves as a Transformer that passes byte arrays through and as a stops listener that only
 * validates its argument; the class has no instance fields, so every instance behaves the same.
 */
public class AppUtils implements Transformer, StopsAdapterDelegate.StopsListener {


    @Override
    public void onChargingStationClick(EMChargingStationUpdated chargingStation) {
        // The click is only checked for a null station; nothing else happens, so a null argument
        // is the only observable effect.
        NullChecks.checkParameterNotNull(chargingStation, "chargingStation");
    }


    /**
     * The parameter named tag is sent as the log message, and the tag is always the fixed string.
     */
    public void logDebug(String tag) {
        // Debug is level 3, below the always-on threshold in isLoggable, so output depends on the
        // platform's per-tag log setting.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", tag, null);
        }
    }

    public void logError(String str, Throwable th2) {
        // Error is level 6, so isLoggable always passes and this always logs.
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", str, th2);
        }
    }

    public void logVerbose(String str) {
        // Verbose is level 2 and, like debug, is written only when the tag has been enabled on the
        // device.
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Throwable th2) {
        // Warning is level 5, so it is always logged.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, th2);
        }
    }

    public boolean isLoggable(int i10) {
        // Levels 4 and up (info, warn, error, assert) pass without asking the platform; lower
        // levels fall back to Log.isLoggable for the fixed tag.
        return 4 <= i10 || android.util.Log.isLoggable("FirebaseCrashlytics", i10);
    }

    @Override
    public Object apply(Object obj) {
        // The input is only cast, never copied; anything that is not a byte array makes this throw
        // ClassCastException.
        return (byte[]) obj;
    }
    /**
     * This and the other five static instances are separate objects with no per-instance state, so
     * they differ only by identity.
     */
    public static final AppUtils sharedInstance = new AppUtils();


    public static final AppUtils defaultInstance = new AppUtils();

    public static final AppUtils primaryInstance = new AppUtils();

    /**
     * Removes every element of collection from set and returns true if set changed; a null
     * collection throws NullPointerException at once.
     */
    public static boolean removeAllFrom(Set<?> set, Collection<?> collection) {
        boolean zRemove;
        Collection<?> collectionAsSet;
        Objects.requireNonNull(collection);
        // A SetBackedCollection is unwrapped to its set view, so the cheaper Set branch below can
        // be chosen for it.
        if (collection instanceof SetBackedCollection) {
            collectionAsSet = ((SetBackedCollection) collection).asSet();
        } else {
            collectionAsSet = collection;
        }
        // When the argument is not a Set, or is no larger than set, each of its elements is
        // removed from set; otherwise set is scanned and membership is checked in the larger Set.
        // Example: set of 3 and a Set of 100 scans only the 3 elements.
        if (!(collectionAsSet instanceof Set) || collectionAsSet.size() <= set.size()) {
            Iterator<?> it = collectionAsSet.iterator();
            zRemove = false;
            while (it.hasNext()) {
                zRemove |= set.remove(it.next());
            }
        } else {
            Iterator<?> it2 = set.iterator();
            zRemove = false;
            while (it2.hasNext()) {
                if (collectionAsSet.contains(it2.next())) {
                    // Removal goes through the iterator so that scanning set while changing it
                    // does not throw ConcurrentModificationException.
                    it2.remove();
                    zRemove = true;
                }
            }
        }
        return zRemove;
    }

    /**
     * A zero-length array has no elements to change, so this one instance can be returned wherever
     * an empty result is needed.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static int hashCodeSum(Set<?> set) {
        // The sum follows the Set.hashCode contract: null counts as 0 and int overflow wraps, so
        // equal sets give equal sums whatever their iteration order.
        int iHashCode = 0;
        for (Object obj : set) {
            iHashCode += obj != null ? obj.hashCode() : 0;
        }
        return iHashCode;
    }

    /**
     * Accepts a range when 0 <= start (i10) <= end (i11) <= size (i12) and otherwise throws
     * IndexOutOfBoundsException with a message saying which bound failed.
     */
    public static void checkFromToIndex(int i10, int i11, int i12) {
        String strMessage;
        String str;
        if (i10 >= 0 && i11 >= i10 && i11 <= i12) {
            return;
        }
        if (i10 >= 0 && i10 <= i12) {
            // With a valid start, an end outside 0..size gets a bounds message. Example: (2, 5, 4)
            // gives "end index (5) must not be greater than size (4)".
            if (!(i11 >= 0 && i11 <= i12)) {
                str = "end index";
                strMessage = outOfBoundsMessage(i11, i12, str);
            } else {
                // Both indexes are in range here, so the only fault left is end before start; (3,
                // 1, 4) reports end index 1 against start index 3.
                strMessage = app.utils.AppUtils.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(i11), Integer.valueOf(i10));
            }
        } else {
            str = i10 >= 0 ? "start index" : "start index";
            strMessage = outOfBoundsMessage(i10, i12, str);
        }
        throw new IndexOutOfBoundsException(strMessage);
    }


    /**
     * Called only for an index already known to be out of range, so a non-negative index is taken
     * to exceed size.
     */
    public static String outOfBoundsMessage(int i10, int i11, String str) {
        if (i10 < 0) {
            return app.utils.AppUtils.formatMessage("%s (%s) must not be negative", str, Integer.valueOf(i10));
        }
        if (i11 >= 0) {
            return app.utils.AppUtils.formatMessage("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i10), Integer.valueOf(i11));
        }
        // A negative size means the caller passed bad arguments, so this throws
        // IllegalArgumentException instead of returning a message.
        throw new IllegalArgumentException(android.support.v4.media.SharedHelpers.concat("negative size: ", i11));
    }

    public static final AppUtils secondaryInstance = new AppUtils();

    /**
     * Expects the 8-float corner layout; each 90 degrees moves every value back two slots, one (x,
     * y) pair. Example: at 90, index 2 goes to 0 and index 0 wraps to 6, so the top-right corner
     * becomes the first corner.
     */
    public static float[] rotatePoints(float[] array, int i10) {
        float[] fArr = new float[array.length];
        int iLength = array.length;
        for (int i12 = 0; i12 < iLength; i12++) {
            // Integer division drops partial turns, so 45 degrees gives no shift; negative degrees
            // shift forward.
            int length = (i12 + ((i10 / 90) * (-2))) % array.length;
            // Java's % keeps the sign of the dividend, so negative results are moved into range by
            // adding the length.
            if (length < 0) {
                length += array.length;
            }
            fArr[length] = array[i12];
        }
        return fArr;
    }

    /**
     * Runs the account load on a fresh single-thread executor and blocks the calling thread until
     * it finishes; the result is null when the wait is interrupted or the task throws.
     */
    public static final UserProfile loadAccount(String accountNumber) {
        NullChecks.checkParameterNotNull(accountNumber, "accountNumber");
        AccountLoadTask worker = new AccountLoadTask(accountNumber, 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(worker);
        // Shutting down after submit lets the queued task still run, and the worker thread ends
        // afterwards instead of staying alive.
        executor.shutdown();
        try {
            return (UserProfile) future.get();
        } catch (InterruptedException e10) {
            ErrorLogger.log(e10);
            return null;
        } catch (ExecutionException e11) {
            ErrorLogger.log(e11);
            return null;
        }
    }

    /**
     * Only 0, 90, 180 and 270 are accepted; 90 and 270 give true, 0 and 180 give false, and
     * anything else, including 360 or -90, throws IllegalArgumentException.
     */
    public static boolean isSidewaysRotation(int i10) {
        if (!(i10 == 90 || i10 == 270)) {
            if (!(i10 == 0 || i10 == 180)) {
                throw new IllegalArgumentException(android.support.v4.media.SharedHelpers.concat("Invalid rotation degrees: ", i10));
            }
        } else {
            return true;
        }
        return false;
    }


    public static final AppUtils fallbackInstance = new AppUtils();

    public static final AppUtils mainInstance = new AppUtils();


    /**
     * Styled-attribute lookups return values in array order, so code reading by index depends on
     * this order.
     */
    public static final int[] coordinatorAttrs = {R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] layoutParamsAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};


    /**
     * Holds the one loading dialog shown across the app; it keeps its reference until the next
     * showLoadingDialog replaces it.
     */
    public static Dialog progressDialog = null;

    public static void showLoadingDialog(Context context) {
        String strGetControlLabel;
        NullChecks.checkParameterNotNull(context, "context");
        String string = context.getResources().getString(com.pelnelio.tatapower.R.string.ML_Common_Lbl_Loading);
        NullChecks.checkExpressionNotNull(string, "context.resources.getStr…ng.ML_Common_Lbl_Loading)");
        // The loading string resource is used as a key into LabelProvider; when no label is found,
        // the English fallback below is shown.
        if (app.util2.AppUtils.hasValue(LabelProvider.getControlLabel(string))) {
            String string2 = context.getResources().getString(com.pelnelio.tatapower.R.string.ML_Common_Lbl_Loading);
            NullChecks.checkExpressionNotNull(string2, "context.resources.getStr…ng.ML_Common_Lbl_Loading)");
            strGetControlLabel = LabelProvider.getControlLabel(string2);
        } else {
            strGetControlLabel = "Loading";
        }
        try {
            // A dialog cannot be shown for a finishing or destroyed activity, so the call returns
            // without changing progressDialog.
            if ((context instanceof Activity) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            Dialog dialog = progressDialog;
            // Only a dialog that is showing is dismissed; a hidden one is simply overwritten
            // below.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    Dialog dialog2 = progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    progressDialog = null;
                }
            }
            Dialog dialog3 = new Dialog(context, com.pelnelio.tatapower.R.style.progress_dialog);
            dialog3.setContentView(com.pelnelio.tatapower.R.layout.custom_progress_dialog);
            TextView textView = (TextView) dialog3.findViewById(com.pelnelio.tatapower.R.id.id_tv_loadingmsg);
            if (textView != null) {
                textView.setText(strGetControlLabel);
            }
            // The user cannot close it with back or outside taps, so the caller must dismiss
            // progressDialog itself.
            dialog3.setCancelable(false);
            Window window = dialog3.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // The field is set before show(), so a show() failure still leaves progressDialog
            // pointing at the new dialog.
            progressDialog = dialog3;
            dialog3.show();
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            NullChecks.checkNotNull(GlobalAccess.appInstance);
        } catch (Exception e10) {
            e10.printStackTrace();
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            NullChecks.checkNotNull(GlobalAccess.appInstance);
        }
    }

    /**
     * Returns the corners of a width-by-height box at the origin, in the same order as
     * rectToPoints.
     */
    public static float[] sizeToCorners(Size size) {
        float f10 = 0;
        float f11 = size.getWidth();
        float f12 = size.getHeight();
        return new float[]{f10, f10, f11, f10, f11, f12, f10, f12};
    }

    public static final String[] firebaseReservedEventNames = {"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};


    public static final String[] firebaseReservedParamNames = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Returns the index when 0 <= index < size. Example: (4, 4) throws with "index (4) must be
     * less than size (4)"; a negative index is reported before a negative size is checked.
     */
    public static int checkIndex(int i10, int i11) {
        String string;
        if (i10 >= 0 && i10 < i11) {
            return i10;
        }
        if (i10 < 0) {
            string = app.utils.AppUtils.formatMessage("%s (%s) must not be negative", "index", Integer.valueOf(i10));
        } else if (i11 >= 0) {
            string = app.utils.AppUtils.formatMessage("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i10), Integer.valueOf(i11));
        } else {
            throw new IllegalArgumentException(android.support.v4.media.SharedHelpers.concat("negative size: ", i11));
        }
        throw new IndexOutOfBoundsException(string);
    }

    /**
     * Only the first i10 slots are checked, and the same array is returned; an i10 larger than the
     * array length throws ArrayIndexOutOfBoundsException.
     */
    public static Object[] checkElementsNotNull(Object[] objArr, int i10) {
        for (int i11 = 0; i11 < i10; i11++) {
            if (objArr[i11] == null) {
                throw new NullPointerException(ProfileUtils.buildWithCapacity(20, "at index ", i11));
            }
        }
        return objArr;
    }

    public static boolean isWordChar(int i10) {
        // True for ASCII A-Z, a-z, 0-9 and underscore only; code points outside ASCII are never
        // word characters.
        return (i10 >= 65 && i10 <= 90) || (i10 >= 97 && i10 <= 122) || ((i10 >= 48 && i10 <= 57) || i10 == 95);
    }

    public static boolean isAlphanumeric(int i10) {
        return (i10 >= 48 && i10 <= 57) || (i10 >= 65 && i10 <= 90) || (i10 >= 97 && i10 <= 122);
    }

    /**
     * The message shows the range as half-open; (5, 5) gives "Random range is empty: [5, 5).".
     */
    public static final String randomRangeEmptyMessage(Object obj, Object obj2) {
        NullChecks.checkParameterNotNull(obj, "from");
        NullChecks.checkParameterNotNull(obj2, "until");
        return "Random range is empty: [" + obj + ", " + obj2 + ").";
    }

    public static float clampFloat(float f10, float f11, float f12) {
        // The lower bound is tested first, so with min above max a low value returns min; NaN
        // fails both comparisons and comes back unchanged.
        if (f10 < f11) {
            return f11;
        }
        return f10 > f12 ? f12 : f10;
    }

    public static int clampInt(int i10, int i11, int i12) {
        if (i10 < i11) {
            return i11;
        }
        return i10 > i12 ? i12 : i10;
    }

    public static final int floorLog2(int i10) {
        // Position of the highest set bit: 8 and 9 both give 3, 1 gives 0, 0 gives -1, and any
        // negative value gives 31.
        return 31 - Integer.numberOfLeadingZeros(i10);
    }

    public static float[] rectToPoints(RectF rectF) {
        float[] fArr = new float[8];
        float f10 = rectF.left;
        fArr[0] = f10;
        float f11 = rectF.top;
        fArr[1] = f11;
        float f12 = rectF.right;
        fArr[2] = f12;
        fArr[3] = f11;
        fArr[4] = f12;
        float f13 = rectF.bottom;
        fArr[5] = f13;
        fArr[6] = f10;
        fArr[7] = f13;
        return fArr;
    }


    /**
     * Maps 0 to 4 onto 1 to 5, and any other input to 0.
     */
    public static int mapPermissionLevel(int i10) {
        if (i10 == 0) {
            return 1;
        }
        if (i10 == 1) {
            return 2;
        }
        if (i10 != 2) {
            return i10 != 3 ? i10 != 4 ? 0 : 5 : 4;
        }
        return 3;
    }

    /**
     * Builds bit flags from two code points: negative i10 sets 5 and i10 == 10 sets 1; negative
     * i11 sets 10 and i11 == 10 sets 2. Then 16 is added when exactly one is a word character,
     * else 32. Example: (-1, 97) gives 5 | 16 = 21.
     */
    public static int computeChangeFlags(int i10, int i11) {
        int i12;
        int i13;
        if (i10 < 0) {
            i12 = 5;
        } else {
            i12 = 0;
        }
        if (i10 == 10) {
            i12 |= 1;
        }
        if (i11 < 0) {
            i12 |= 10;
        }
        if (i11 == 10) {
            i12 |= 2;
        }
        if (isWordChar(i10) != isWordChar(i11)) {
            i13 = 16;
        } else {
            i13 = 32;
        }
        return i12 | i13;
    }

    /**
     * True for the same reference or two nulls; otherwise the first argument's equals decides.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    // Value of an ASCII hex digit, or -1 when the code point is not one.
    public static int hexDigitValue(int i10) {
        if (i10 >= 48 && i10 <= 57) {
            return i10 - 48;
        }
        if (i10 >= 97 && i10 <= 102) {
            // Lower-case a to f map to 10 to 15, since 97 - 87 = 10.
            return i10 - 87;
        }
        if (i10 >= 65 && i10 <= 70) {
            // Upper-case A to F map the same way, since 65 - 55 = 10.
            return i10 - 55;
        }
        return -1;
    }

    public static String granularityName(int i10) {
        if (i10 == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        }
        if (i10 == 1) {
            return "GRANULARITY_COARSE";
        }
        if (i10 == 2) {
            return "GRANULARITY_FINE";
        }
        // Only 0, 1 and 2 have names; other values throw with no message.
        throw new IllegalArgumentException();
    }

    public static int decodeZigZag32(int i10) {
        // Undoes zigzag encoding, where small magnitudes of either sign get small codes; >>> binds
        // tighter than ^. Example: 3 gives -1 ^ 1 = -2, and 4 gives 0 ^ 2 = 2.
        return -(i10 & 1) ^ i10 >>> 1;
    }

    public static long decodeZigZag64(long j10) {
        // Same decoding for longs; 1 gives -1 ^ 0 = -1.
        return -(j10 & 1L) ^ j10 >>> 1;
    }

    /**
     * Steps 0 to 13 forward by one; 14 and every other value, including negatives, return 0.
     */
    public static int nextLevel(int i10) {
        switch (i10) {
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
            default:
                return 0;
        }
    }

    /**
     * Same result as areEqual: identity first, then the first argument's equals, with null only
     * equal to null.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and a checked
        // exception escapes without a throws clause; the RuntimeException return type lets a
        // caller write throw rethrow(t), but the method never returns.
        throw (T) thrown;
    }
}
