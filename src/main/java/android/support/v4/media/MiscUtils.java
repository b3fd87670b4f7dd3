/*
 * Collects static helpers: a tag value's type code, small string and builder joins, a calendar
 * formatter, a JSON read, integer arithmetic and two-way tables between small int codes and
 * constant names. The codes in every table start at 1, so 0 is never valid. The tables come in
 * pairs of a lookup and its inverse: fieldTypeName with fieldTypeFromName, the compact pair, and
 * tipTypeName with efficiencyTipTypeFromName. Both halves of a pair must change together, or round
 * trips break. Unknown codes throw in some lookups and return the text "null" in others.
 */
package android.support.v4.media;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import app.util2.DateUtils;


/**
 * Has no fields, so every result depends only on the arguments.
 */
public final class MiscUtils {
    /**
     * Maps a tag value to its type code: String 2, Boolean 1, Long 3, Double 4. Other types throw
     * AssertionError, and a null value throws NullPointerException from getClass.
     */
    public static int tagTypeOf(Object data) {
        if (data instanceof String) {
            return 2;
        }
        if (data instanceof Boolean) {
            return 1;
        }
        // Only Long and Double count as numbers, so an Integer or Float falls through to the
        // AssertionError; 5 must arrive as 5L.
        if (data instanceof Long) {
            return 3;
        }
        if (data instanceof Double) {
            return 4;
        }
        throw new AssertionError("invalid tag type: " + data.getClass());
    }

    public static TypedValue createTypedValue(Context context, String type) {
        // A null context fails here, and the type argument serves only as the parameter name in
        // the failure message; the TypedValue is returned empty.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, type);
        return new TypedValue();
    }

    public static String joinWithInt(String prefix, int start, String separator, int end) {
        // The ints are rendered in decimal, so joinWithInt("page ", 1, " of ", 5) gives "page 1 of
        // 5".
        return prefix + start + separator + end;
    }

    public static String joinWithFragment(String prefix, Fragment fragment, String separator) {
        // The fragment is rendered through its toString, and a null fragment appears as the text
        // null.
        return prefix + fragment + separator;
    }

    public static String joinWithFile(String prefix, File file, String separator) {
        // The file is rendered through File.toString, which gives its path; a null file appears as
        // null.
        return prefix + file + separator;
    }

    public static String formatCalendar(Calendar calendar, String entry, DateUtils dateUtils, String format) {
        // getTime takes the calendar's current instant as a Date. The entry text only labels the
        // null check, and the format goes unchanged to dateUtils.formatDate.
        Date calendarDate = calendar.getTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendarDate, entry);
        return dateUtils.formatDate(calendarDate, format);
    }

    /**
     * Only the value under key2 is returned; the value under key1 is read and checked but not
     * kept.
     */
    public static String readJsonStrings(JSONObject json, String key1, String message1, String key2, String message2) {
        String defaultValue;
        // optString gives the library's default instead of null for a missing key, so these checks
        // do not fail on absent keys.
        String key1Result = json.optString(key1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key1Result, message1);
        defaultValue = json.optString(key2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultValue, message2);
        return defaultValue;
    }

    public static StringBuilder concatToBuilder(String prefix, String suffix) {
        // new StringBuilder(null) throws NullPointerException, so prefix must be non-null; a null
        // suffix is appended as the text null.
        return new StringBuilder(prefix).append(suffix);
    }

    public static void useDefaultItemAnimator(RecyclerView recyclerView) {
        // Replaces any animator the list had with a newly made default one on every call.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void addItem(String text, ArrayList configList) {
        // The list is raw, so its element type is not checked at compile time; a null list throws
        // NullPointerException.
        configList.add(new ConfigEntry(text));
    }

    public static StringBuilder concatStrings(String prefix, String suffix) {
        // Unlike concatToBuilder, a null prefix here is appended as the text null instead of
        // throwing.
        return new StringBuilder().append(prefix).append(suffix);
    }

    /**
     * Integer division happens before doubling, so remainders are lost. For example, 7, 2, 1 gives
     * 3 + 3 + 1 = 7. A zero divisor throws ArithmeticException.
     */
    public static int doubleQuotient(int start, int divisor, int addend) {
        // Division truncates toward zero, so -7, 2, 0 gives -3 + -3 + 0 = -6.
        int quotient = start / divisor;
        return quotient + quotient + addend;
    }

    /**
     * Multiplying first keeps precision, so 7, 3, 2, 1 gives 21 / 2 + 1 = 11. A large product can
     * overflow int.
     */
    public static int scaleAndOffset(int start, int multiplier, int divisor, int addend) {
        // The quotient also truncates toward zero, and a zero divisor throws ArithmeticException.
        return (start * multiplier) / divisor + addend;
    }

    /**
     * Codes 1 to 9 map to names, and fieldTypeFromName is the inverse. Any other code throws
     * NullPointerException.
     */
    public static String fieldTypeName(int type) {
        // Round trip: fieldTypeFromName(fieldTypeName(n)) returns n for every n from 1 to 9.
        if (type == 1) {
            return "USERNAME";
        }
        if (type == 2) {
            return "TEXT";
        }
        if (type == 3) {
            return "TEXT_CAP_WORDS";
        }
        if (type == 4) {
            return "EMAIL";
        }
        if (type == 5) {
            return "ALT_EMAIL";
        }
        if (type == 6) {
            return "PHONE";
        }
        if (type == 7) {
            return "NUMBER";
        }
        if (type == 8) {
            return "DECIMAL_NUMBER";
        }
        if (type == 9) {
            return "NICKNAME";
        }
        // throw null throws a NullPointerException with no message, so the failing code does not
        // appear in the error.
        throw null;
    }

    /**
     * This is the same table without NICKNAME. Only 1 to 8 are accepted, and 9 throws like any
     * other unknown code.
     */
    public static String fieldTypeNameCompact(int type) {
        if (type == 1) {
            return "USERNAME";
        }
        if (type == 2) {
            return "TEXT";
        }
        if (type == 3) {
            return "TEXT_CAP_WORDS";
        }
        if (type == 4) {
            return "EMAIL";
        }
        if (type == 5) {
            return "ALT_EMAIL";
        }
        if (type == 6) {
            return "PHONE";
        }
        if (type == 7) {
            return "NUMBER";
        }
        if (type == 8) {
            return "DECIMAL_NUMBER";
        }
        // The compact table ends the same way, with a bare NullPointerException for 0, 9 and any
        // other unlisted code.
        throw null;
    }

    /**
     * Codes 1 to 9 map to names; any other code throws NullPointerException.
     */
    public static String modelTypeName(int type) {
        // These names have no inverse lookup in this class; a code maps only one way.
        if (type == 1) {
            return "UNKNOWN";
        }
        if (type == 2) {
            return "BASE";
        }
        if (type == 3) {
            return "TRANSLATE";
        }
        if (type == 4) {
            return "ENTITY_EXTRACTION";
        }
        if (type == 5) {
            return "CUSTOM";
        }
        if (type == 6) {
            return "DIGITAL_INK";
        }
        if (type == 7) {
            return "DIGITAL_INK_SEGMENTATION";
        }
        if (type == 8) {
            return "TOXICITY_DETECTION";
        }
        if (type == 9) {
            return "IMAGE_CAPTIONING";
        }
        throw null;
    }

    /**
     * Only 1 and 2 are valid, and efficiencyTipTypeFromName is the inverse.
     */
    public static String tipTypeName(int type) {
        if (type == 1) {
            return "SAVINGS";
        }
        if (type == 2) {
            return "EDUCATIONAL";
        }
        // Code 0, negatives and anything above 2 reach this bare NullPointerException.
        throw null;
    }

    /**
     * Unlike the lookups above, unknown codes return the string "null" instead of throwing.
     */
    public static String actionName(int action) {
        if (action == 1) {
            return "NONE";
        }
        if (action == 2) {
            return "ADDING";
        }
        // Code 3 passes this test and returns REMOVING. Code 4 returns "null", a four-letter text
        // and not a null reference.
        if (action != 3) {
            return "null";
        }
        return "REMOVING";
    }

    /**
     * Unknown codes return the string "null".
     */
    public static String commandName(int command) {
        if (command == 1) {
            return "INITIALIZE";
        }
        if (command == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        // Callers must compare the result with the text "null"; the method never returns a null
        // reference.
        if (command != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }

    /**
     * Codes 1 to 4 map to names; anything else returns the string "null".
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "IDLE";
        }
        if (status == 2) {
            return "QUEUING";
        }
        if (status == 3) {
            return "QUEUED";
        }
        // Code 5 gives the text "null", and RUNNING is reached only when the status is exactly 4.
        if (status != 4) {
            return "null";
        }
        return "RUNNING";
    }

    /**
     * Names must match exactly, including case. A null name throws NullPointerException and an
     * unknown name throws IllegalArgumentException.
     */
    public static int fieldTypeFromName(String value) {
        Objects.requireNonNull(value, "Name is null");
        if (value.equals("USERNAME")) {
            return 1;
        }
        if (value.equals("TEXT")) {
            return 2;
        }
        if (value.equals("TEXT_CAP_WORDS")) {
            return 3;
        }
        if (value.equals("EMAIL")) {
            return 4;
        }
        if (value.equals("ALT_EMAIL")) {
            return 5;
        }
        if (value.equals("PHONE")) {
            return 6;
        }
        if (value.equals("NUMBER")) {
            return 7;
        }
        if (value.equals("DECIMAL_NUMBER")) {
            return 8;
        }
        if (value.equals("NICKNAME")) {
            return 9;
        }
        throw new IllegalArgumentException("No enum constant com.pelnelio.scm.module.common.view.SingleTextFieldDialogFragment.FieldType." + value);
    }

    /**
     * Accepts the same names as fieldTypeFromName except NICKNAME, matching fieldTypeNameCompact.
     */
    public static int fieldTypeFromNameCompact(String value) {
        // fieldTypeFromNameCompact(fieldTypeNameCompact(n)) returns n for 1 to 8, while "NICKNAME"
        // reaches the IllegalArgumentException below.
        Objects.requireNonNull(value, "Name is null");
        if (value.equals("USERNAME")) {
            return 1;
        }
        if (value.equals("TEXT")) {
            return 2;
        }
        if (value.equals("TEXT_CAP_WORDS")) {
            return 3;
        }
        if (value.equals("EMAIL")) {
            return 4;
        }
        if (value.equals("ALT_EMAIL")) {
            return 5;
        }
        if (value.equals("PHONE")) {
            return 6;
        }
        if (value.equals("NUMBER")) {
            return 7;
        }
        if (value.equals("DECIMAL_NUMBER")) {
            return 8;
        }
        throw new IllegalArgumentException("No enum constant com.pelnelio.scm.module.accountinfo.view.DeliveryMethodDialog.FieldType." + value);
    }

    /**
     * This is the inverse of tipTypeName, with the same null and unknown-name behaviour as
     * fieldTypeFromName.
     */
    public static int efficiencyTipTypeFromName(String value) {
        Objects.requireNonNull(value, "Name is null");
        // tipTypeName(efficiencyTipTypeFromName(s)) returns s for both SAVINGS and EDUCATIONAL.
        if (value.equals("SAVINGS")) {
            return 1;
        }
        if (value.equals("EDUCATIONAL")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.pelnelio.scm.module.efficiency.model.EfficiencyTipType." + value);
    }
}
