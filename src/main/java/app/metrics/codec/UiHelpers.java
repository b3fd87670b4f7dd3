/*
 * Gathers unrelated static helpers. Many protobuf helpers share one body: null-check a tag, store
 * a value under the Protobuf.class key, and copy a source map. The rest cover string building,
 * Kotlin null checks on resource strings, text views and spans, CameraX option lookups, and
 * integer code mappings.
 */
package app.metrics.codec;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.internal.TargetConfig;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.AppUtils;
import androidx.room.util.TableInfo;
import app.util2.CommonHelper;

import com.google.firebase.encoders.proto.Protobuf;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    /**
     * Each of the four-argument protobuf helpers in this class has this same body. Only tag is
     * null-checked, and value is the annotation actually stored. Because the key is always
     * Protobuf.class, a second call on the same map replaces the first entry. The copy is taken
     * after the put, so passing one map as both hashMap and source, as the encoders do, includes
     * the new entry.
     */
    public static void registerDetectAnnotation(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerFaceAnnotation(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerVisionAnnotation(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerEncoder(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void putAnnotation(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void putTag(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void buildProperties(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerTag(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerFieldEncoder(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void addProperty(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void putProperty(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void registerZ7Encoder(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * A false state throws IllegalStateException carrying the given message.
     */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static void appendParts(StringBuilder sb, String str, String str2, String str3, String str4) {
        // Appends the four strings in argument order.
        appendAll(sb, str, str2, str3, str4);
    }

    public static String getResourceString(GlobalAccess.GlobalAccessCompanion globalAccessCompanion, int resId, String str) {
        // When the looked-up string is null, checkNotNullExpressionValue throws a
        // NullPointerException that uses str as the expression text.
        String string = globalAccessCompanion.getAppContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    public static String substringLower(String str, int start, int end) {
        // Takes characters [start, end) and lowercases them with the default locale, so ("Hello",
        // 0, 3) gives "hel".
        return String.valueOf(str.substring(start, end).toLowerCase());
    }

    public static String concatWithInt(String str, int number, String str2) {
        // ("id", 5, "x") gives "id5x".
        return str + number + str2;
    }

    public static String concatWithLong(String str, long number) {
        return str + number;
    }

    /**
     * str and str3 are only the messages for the two null checks; str2 is the text that gets
     * uppercased with the default locale.
     */
    public static String toUpperLocale(String str, String str2, String str3) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, str);
        String upperCase = str2.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, str3);
        return upperCase;
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending to it.
     */
    public static StringBuilder buildString(String str, int number, String str2) {
        return new StringBuilder().append(str).append(number).append(str2);
    }

    public static HashSet putAndCreateSet(HashMap hashMap, String str, TableInfo.Column column, int capacity) {
        // Stores the column under str, then returns a new empty set with the given initial
        // capacity; the set is not linked to the map.
        hashMap.put(str, column);
        return new HashSet(capacity);
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void appendIndexed(int resId, StringBuilder sb, String str) {
        // The resource text comes first and the suffix after it.
        sb.append(AppUtils.getResourceText(resId));
        sb.append(str);
    }

    public static void registerPaymentDetailsAnnotation(Protobuf billHistoryFragment, HashMap hashMap, Protobuf billHistoryFragment2, HashMap hashMap2) {
        Objects.requireNonNull(billHistoryFragment);
        hashMap.put(Protobuf.class, billHistoryFragment2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }

    public static void setUnderlineSpan(TextView textView, SpannableString spannableString, UnderlineSpan underlineSpan, int start, int flags) {
        // The span's end is the TextView's current text length, not the spannable's, and the span
        // starts at start.
        spannableString.setSpan(underlineSpan, start, textView.getText().toString().length(), flags);
    }

    public static void setResourceText(GlobalAccess.GlobalAccessCompanion globalAccessCompanion, int resId, String str, IconTextView iconTextView) {
        String string = globalAccessCompanion.getAppContext().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, str);
        // The string is null-checked before it is set on the view.
        iconTextView.setText(string);
    }

    public static void registerConfigAnnotation(Protobuf tag, HashMap hashMap, Protobuf value, HashMap source) {
        Objects.requireNonNull(tag);
        hashMap.put(Protobuf.class, value);
        Collections.unmodifiableMap(new HashMap(source));
    }

    public static void appendToTextView(StringBuilder sb, String str, TextView textView) {
        // The builder keeps the appended text, so repeated calls accumulate on it.
        sb.append(str);
        textView.setText(sb.toString());
    }

    public static void appendToSCMTextView(StringBuilder sb, String str, SCMTextView sCMTextView) {
        sb.append(str);
        sCMTextView.setText(sb.toString());
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void requireNonNullArgs(List list, String str, RecyclerView.ViewHolder holder, String str2, List list2, String str3) {
        // Each string names the parameter checked just before it; any null argument throws.
        Intrinsics.checkNotNullParameter(list, str);
        Intrinsics.checkNotNullParameter(holder, str2);
        Intrinsics.checkNotNullParameter(list2, str3);
    }

    public static void putTwoEntries(CommonHelper.Utils utils, HashMap hashMap, String str, String str2, String str3) {
        // str is mapped to the current language code and str2 to str3; an existing key is
        // overwritten.
        hashMap.put(str, utils.getLanguageCode());
        hashMap.put(str2, str3);
    }

    public static void registerMarkerAnnotation(Protobuf integerAnnotation, HashMap hashMap, Protobuf integerAnnotation2, HashMap hashMap2) {
        Objects.requireNonNull(integerAnnotation);
        hashMap.put(Protobuf.class, integerAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }

    public static String layerTypeName(int type) {
        // Maps 1 to PRE_COMP, 2 to SOLID, 3 to IMAGE, 4 to NULL, 5 to SHAPE, 6 to TEXT and 7 to
        // UNKNOWN. Any other value, such as 0 or 8, returns the lowercase text "null".
        return type != 1 ? type != 2 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? type != 7 ? "null" : "UNKNOWN" : "TEXT" : "SHAPE" : "NULL" : "IMAGE" : "SOLID" : "PRE_COMP";
    }

    public static CaptureConfig.OptionUnpacker getDefaultOption(UseCaseConfig config) {
        // A null default means the result is null when the option is not set; the same holds in
        // the method below.
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, null);
    }

    public static SessionConfig.OptionUnpacker getDefaultConfigOption(UseCaseConfig config) {
        return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, null);
    }

    public static String getStringOption(TargetConfig config, String str) {
        // Returns str when no target name is set.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, str);
    }

    public static final boolean isValidCode(int code) {
        // Code 1 gives false, and codes 2 to 7 give true. Any other code does not return false:
        // the throw null in toCodeIndex raises a NullPointerException.
        return toCodeIndex(code) >= 0;
    }

    public static int toCodeValue(int code) {
        // Returns codes 1 to 4 unchanged; any other code throws a NullPointerException via throw
        // null.
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        if (code == 3) {
            return 3;
        }
        if (code != 4) {
            throw null;
        }
        return 4;
    }

    public static int toCodeIndex(int code) {
        // Codes 2 to 7 map to code minus 2, giving 0 to 5, and code 1 maps to -1. Any other code
        // throws a NullPointerException.
        if (code == 1) {
            return -1;
        }
        if (code == 2) {
            return 0;
        }
        if (code == 3) {
            return 1;
        }
        if (code == 4) {
            return 2;
        }
        if (code == 5) {
            return 3;
        }
        if (code == 6) {
            return 4;
        }
        if (code != 7) {
            throw null;
        }
        return 5;
    }

    public static int doubleHighestBit(int first, int second) {
        // 5 and 6 sum to 11, whose highest bit is 8, so the result is 16; a sum of 0 gives 0. If
        // the sum is negative, highestOneBit returns Integer.MIN_VALUE, and doubling that wraps to
        // 0.
        int highestOneBit = Integer.highestOneBit(first + second);
        return highestOneBit + highestOneBit;
    }

    /** Appends the localized label of labelRes, then the separator (", " or ": "). */
    public static void appendLabel(int labelRes, StringBuilder builder, String separator) {
        builder.append(CommonHelper.helper.getString2(labelRes));
        builder.append(separator);
    }
}
