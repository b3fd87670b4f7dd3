/*
 * Static helpers used across the app. They map small integer codes to Paint.Join values and to
 * state or status names, set up Android views and dialogs, look up resource and JSON strings
 * behind Kotlin null checks, and concatenate or build strings. They also create small maps and
 * register the protobuf annotations that the encoder classes' static initializers build. The class
 * keeps no state; methods that take a StringBuilder or a map change the caller's object.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.ui2.FontCache;
import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import app.util2.AppUtils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.encoders.proto.Protobuf;
import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class GeneralUtils {
    /**
     * Codes 1, 2 and 3 map to MITER, ROUND and BEVEL after one is subtracted. For example, 3 gives
     * index 2 and so BEVEL; negative values and values above 3 return null.
     */
    public static final Paint.Join toPaintJoin(int i) {
    	if (i == 0) throw null;
    	int index = i - 1;
    	if (index == 0) return Paint.Join.MITER;
    	if (index == 1) return Paint.Join.ROUND;
    	if (index != 2) return null;
    	return Paint.Join.BEVEL;
    }

    /**
     * Gets the chart's Context and throws a NullPointerException naming identifier if it is null,
     * then has fontCache load the typeface with that context.
     */
    public static Typeface loadTypeface(CombinedChart chart, String identifier, FontCache fontCache) {
    	Context context = chart.getContext();
    	Intrinsics.checkNotNullExpressionValue(context, identifier);
    	return fontCache.loadTypeface(context);
    }

    /**
     * Only checks that the activity is non-null; the TypedValue it returns is new and empty, and
     * the caller fills it.
     */
    public static TypedValue newTypedValue(androidx.fragment.app.FragmentActivity fragment, String identifier) {
    	Intrinsics.checkNotNullExpressionValue(fragment, identifier);
    	return new TypedValue();
    }

    /**
     * The inflater comes from parent's context, but the layout is inflated against parentView.
     * When attachToRoot is true, LayoutInflater returns parentView itself rather than the inflated
     * view.
     */
    public static View inflateView(ViewGroup parent, int resource, ViewGroup parentView, boolean attachToRoot) {
    	return LayoutInflater.from(parent.getContext()).inflate(resource, parentView, attachToRoot);
    }

    /**
     * setContentView must run before findViewById so that the lookup searches the view just
     * installed; the result is null when that view holds no view with id resource.
     */
    public static View setupBottomSheet(BottomSheetDialog bottomSheetDialog, View view, boolean cancelable, boolean canceledOnTouchOutside, int resource) {
    	bottomSheetDialog.setContentView(view);
    	bottomSheetDialog.setCancelable(cancelable);
    	bottomSheetDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    	return bottomSheetDialog.findViewById(resource);
    }

    /**
     * Reads the string from the application context, not from an activity, and throws with
     * identifier in the message if the result is null.
     */
    public static String getStringResource(GlobalAccess.AppContextProvider context, int resource, String identifier) {
    	String string = context.getAppContext().getString(resource);
    	Intrinsics.checkNotNullExpressionValue(string, identifier);
    	return string;
    }

    /**
     * String concatenation renders null as "null", so concat2(null, "en") returns "nullen".
     */
    public static String concat2(Object dateString, String locale) {
    	return dateString + locale;
    }

    public static String concatMixed(String prefix, Object locale, String suffix, Object existingLang) {
    	return prefix + locale + suffix + existingLang;
    }

    public static String concat5(String location, String language, String country, String script, String variant) {
    	return location + language + country + script + variant;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, not just the added text.
     * With sb holding "a", appendChar(sb, "b", ';') returns "ab;", and sb keeps that text too.
     */
    public static String appendChar(StringBuilder sb, String str, char ch) {
    	sb.append(str);
    	sb.append(ch);
    	return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String p1, String p2, String p3) {
    	sb.append(p1);
    	sb.append(p2);
    	sb.append(p3);
    	return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String p1, String p2, String p3, String p4) {
    	sb.append(p1);
    	sb.append(p2);
    	sb.append(p3);
    	sb.append(p4);
    	return sb.toString();
    }

    /**
     * The list is appended through its toString, so a list of 1 and 2 followed by ';' adds "[1,
     * 2];".
     */
    public static String appendListAndChar(StringBuilder sb, ArrayList items, char ch) {
    	sb.append(items);
    	sb.append(ch);
    	return sb.toString();
    }

    /**
     * JSONObject.optString returns an empty string, not null, for a missing key. That value goes
     * through AppUtils.trimToEmpty, and the result is null-checked with identifier as the message.
     */
    public static String optStringChecked(org.json.JSONObject json, String key, String identifier) {
    	String result = AppUtils.trimToEmpty(json.optString(key));
    	Intrinsics.checkNotNullExpressionValue(result, identifier);
    	return result;
    }

    /**
     * Returns the builder so callers can keep appending; buildMixed("w=", 3, ", h=", 4, "") holds
     * "w=3, h=4".
     */
    public static StringBuilder buildMixed(String prefix, int intValue, String middle, int intValue2, String suffix) {
    	StringBuilder sb = new StringBuilder();
    	sb.append(prefix);
    	sb.append(intValue);
    	sb.append(middle);
    	sb.append(intValue2);
    	sb.append(suffix);
    	return sb;
    }

    public static StringBuilder buildStrings(String p1, String p2, String p3, String p4, String p5) {
    	StringBuilder sb = new StringBuilder();
    	sb.append(p1);
    	sb.append(p2);
    	sb.append(p3);
    	sb.append(p4);
    	sb.append(p5);
    	return sb;
    }

    /**
     * Always stores a new empty list and replaces any list already under key; in a LinkedHashMap a
     * replaced key keeps its original place in iteration order.
     */
    public static ArrayList putNewList(java.util.LinkedHashMap map, String key) {
    	ArrayList list = new ArrayList();
    	map.put(key, list);
    	return list;
    }

    /**
     * Returns a mutable HashMap, so callers may add more entries.
     */
    public static java.util.HashMap singletonMap(Class type, Annotation annotation) {
    	java.util.HashMap map = new java.util.HashMap();
    	map.put(type, annotation);
    	return map;
    }

    public static java.util.HashMap singletonStringMap(String key, String value) {
    	java.util.HashMap map = new java.util.HashMap();
    	map.put(key, value);
    	return map;
    }

    /**
     * Puts annotation into map under NullableMarker.class, then copies values into an unmodifiable
     * map. The encoders pass the same map as both map and values, so that copy includes the entry
     * just added. key is only null-checked.
     */
    public static void registerEncoder(Protobuf key, java.util.HashMap map, Protobuf annotation, java.util.HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(NullableMarker.class, annotation);
    	java.util.Collections.unmodifiableMap(new java.util.HashMap(values));
    }

    public static void setEmptyArguments(NoConnectionDialogFragment fragment) {
    	fragment.setArguments(new Bundle());
    }

    /**
     * Same flow as registerEncoder, but the entry is keyed by Protobuf.class.
     */
    public static void registerProtoTag(Protobuf key, java.util.HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    public static void registerSchemaTag(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * intValue is boxed to Integer; if stringKey equals key, the integer overwrites the string
     * stored first.
     */
    public static void putStringAndInt(HashMap map, String key, String stringValue, int intValue, String stringKey) {
    	map.put(key, stringValue);
    	map.put(stringKey, intValue);
    }

    public static void registerTelemetryTag(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * Same pattern with Protobuf.class as the map key.
     */
    public static void putAnnotation(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * Same pattern with Protobuf.class as the map key.
     */
    public static void registerFieldAnnotation(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * Same pattern with Protobuf.class as the map key.
     */
    public static void registerS7Encoder(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * Same pattern with Protobuf.class as the map key.
     */
    public static void registerJ8Encoder(Protobuf key, HashMap map, Protobuf annotation, HashMap values) {
    	Objects.requireNonNull(key);
    	map.put(Protobuf.class, annotation);
    	java.util.Collections.unmodifiableMap(new HashMap(values));
    }

    /**
     * Codes 1 to 5 map to their names. Any other code returns the four-letter string "null", not a
     * null reference, so a null check on the result never matches.
     */
    public static String migrationStateName(int state) {
    	if (state == 1) return "ATTEMPT_MIGRATION";
    	if (state == 2) return "NOT_GENERATED";
    	if (state == 3) return "UNREGISTERED";
    	if (state == 4) return "REGISTERED";
    	if (state == 5) return "REGISTER_ERROR";
    	return "null";
    }

    /**
     * Only codes 1 to 3 have names; any other code also falls back to the string "null".
     */
    public static String statusName(int status) {
    	if (status == 1) return "OK";
    	if (status == 2) return "BAD_CONFIG";
    	if (status == 3) return "AUTH_ERROR";
    	return "null";
    }

    /**
     * int arithmetic wraps on overflow. hashCombine("a", 0, 31) is (97 + 0) * 31 = 3007, and a
     * null s throws NullPointerException.
     */
    public static int hashCombine(String s, int hash, int multiplier) {
    	return (s.hashCode() + hash) * multiplier;
    }
}
