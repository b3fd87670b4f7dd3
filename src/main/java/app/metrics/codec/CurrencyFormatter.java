/*
 * Shared constants and stateless helpers. These are five interchangeable instances of the class,
 * attribute-id arrays for preference, RecyclerView and size styling, and static utilities that
 * append objects to an Appendable, format elapsed time, hash and bulk-remove from sets, turn APK
 * file names into split names and build lenient %s messages. The instance methods register
 * class-to-encoder pairs on a config object and format rupee amounts, spacing the symbol according
 * to the user's utility type. The rest are byte helpers and passthrough or empty methods. The
 * class has no instance fields, so its methods need no particular call order.
 */
package app.metrics.codec;

import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.core3.ab_2;
import app.core3.ac_2;
import app.core3.bb_2;
import app.core3.bc_2;
import app.core3.cb_2;
import app.core3.cc_2;
import app.core3.db_2;
import app.core3.eb_2;
import app.core3.fb_2;
import app.core3.ga_2;
import app.core3.gb_2;
import app.core3.ha_2;
import app.core3.hb_2;
import app.core3.ia_2;
import app.core3.ib_2;
import app.core3.ja_2;
import app.core3.jb_2;
import app.core3.ka_2;
import app.core3.kb_2;
import app.core3.mb_2;
import app.core3.nb_2;
import app.core3.ob_2;
import app.core3.pa_2;
import app.core3.qa_2;
import app.core3.qb_2;
import app.core3.ra_2;
import app.core3.rb_2;
import app.core3.sa_2;
import app.core3.ta_2;
import app.core3.ua_2;
import app.core3.va_2;
import app.core3.vb_2;
import app.core3.wa_2;
import app.core3.wb_2;
import app.core3.xa_2;
import app.core3.ya_2;
import app.core3.yb_2;
import app.core3.zb_2;
import app.text.LinkSpan;
import app.ui.options.BackPressedCallback;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.text.StringsKt;

public class CurrencyFormatter implements LinkSpan.OnLinkClickListener, BackPressedCallback {
    /**
     * With no instance fields, this and the other four instances differ only by identity.
     */
    public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();
    public static final int[] SCALE_ATTRS = {R.attr.implementationMode, R.attr.scaleType};
    public static final CurrencyFormatter SECOND_INSTANCE = new CurrencyFormatter();
    public static final p7.a8_2 ByteArrayCodec = new p7.a8_2();
    public static final p7.b8_2 ByteCodec = new p7.b8_2();
    public static final CurrencyFormatter THIRD_INSTANCE = new CurrencyFormatter();
    public static final CurrencyFormatter FOURTH_INSTANCE = new CurrencyFormatter();
    public static final CurrencyFormatter FIFTH_INSTANCE = new CurrencyFormatter();
    /**
     * Platform android.R.attr ids come first, followed by the same-named ids from the app's R
     * class.
     */
    public static final int[] SWITCH_PREFERENCE_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn};
    public static final int[] DIALOG_PREFERENCE_ATTRS = {android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, R.attr.dialogIcon, R.attr.dialogLayout, R.attr.dialogMessage, R.attr.dialogTitle, R.attr.negativeButtonText, R.attr.positiveButtonText};
    public static final int[] SIMPLE_SUMMARY_ATTRS = {R.attr.useSimpleSummaryProvider};
    public static final int[] LIST_PREFERENCE_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues, R.attr.useSimpleSummaryProvider};
    /**
     * Holds the first four ids of LIST_PREFERENCE_ATTRS in the same order, without
     * useSimpleSummaryProvider.
     */
    public static final int[] LIST_ENTRY_ATTRS = {android.R.attr.entries, android.R.attr.entryValues, R.attr.entries, R.attr.entryValues};
    public static final int[] PREFERENCE_ATTRS = {android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, R.attr.allowDividerAbove, R.attr.allowDividerBelow, R.attr.defaultValue, R.attr.dependency, R.attr.enableCopying, R.attr.enabled, R.attr.fragment, com.karumi.dexter.R.attr.icon, R.attr.iconSpaceReserved, R.attr.isPreferenceVisible, R.attr.key, com.karumi.dexter.R.attr.layout, R.attr.order, R.attr.persistent, R.attr.selectable, R.attr.shouldDisableView, R.attr.singleLineTitle, R.attr.summary, com.karumi.dexter.R.attr.title, R.attr.widgetLayout};
    public static final int[] PREFERENCE_GROUP_ATTRS = {android.R.attr.orderingFromXml, R.attr.initialExpandedChildrenCount, R.attr.orderingFromXml};
    public static final int[] SIZE_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth};
    public static final int[] SEEK_BAR_ATTRS = {android.R.attr.layout, android.R.attr.max, R.attr.adjustable, R.attr.min, R.attr.seekBarIncrement, R.attr.showSeekBarValue, R.attr.updatesContinuously};
    public static final int[] SWITCH_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};
    /**
     * Holds exactly the same ids, in the same order, as SWITCH_ATTRS.
     */
    public static final int[] TWO_STATE_ATTRS = {android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, R.attr.disableDependentsState, R.attr.summaryOff, R.attr.summaryOn, R.attr.switchTextOff, R.attr.switchTextOn};
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, com.karumi.dexter.R.attr.fastScrollEnabled, com.karumi.dexter.R.attr.fastScrollHorizontalThumbDrawable, com.karumi.dexter.R.attr.fastScrollHorizontalTrackDrawable, com.karumi.dexter.R.attr.fastScrollVerticalThumbDrawable, com.karumi.dexter.R.attr.fastScrollVerticalTrackDrawable, com.karumi.dexter.R.attr.layoutManager, com.karumi.dexter.R.attr.reverseLayout, com.karumi.dexter.R.attr.spanCount, com.karumi.dexter.R.attr.stackFromEnd};

    public CurrencyFormatter() {
    }

    /**
     * When function1 is given, its result is cast to CharSequence, so it must return one or a
     * ClassCastException follows. Otherwise a null obj goes through append(CharSequence), which
     * the Appendable contract turns into "null". A Character is appended as a single char, and
     * anything else goes through String.valueOf, so 42 becomes "42".
     */
    public static final void appendElement(Appendable append, Object obj, ct.Function1 function1) throws IOException {
        if (function1 != null) {
            append.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            append.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            append.append(((Character) obj).charValue());
        } else {
            append.append(String.valueOf(obj));
        }
    }

    /**
     * Each unit is a total count, and the shown fields are remainders. For 3725000 ms, hours=1,
     * minutes=62 and seconds=3725, giving 62-60=2 and 3725-3720=5, so the result is "01:02:05".
     * For 125000 ms the hour part is dropped, giving "02:05". The sign appears only through the
     * negative flag. Formatting uses the default locale, which also sets the digits.
     */
    public static final String formatDuration(long millis, boolean negative) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (hours > 0) {
            // %02d only pads to a minimum width, so 100 hours prints as "100:".
            String str = String.format(Locale.getDefault(), "%s%02d:%02d:%02d", negative ? "-" : "", Long.valueOf(hours), Long.valueOf(minutes - TimeUnit.HOURS.toMinutes(hours)), Long.valueOf(seconds - TimeUnit.MINUTES.toSeconds(minutes)));
            r4.Intrinsics.i(str, "{\n            java.lang.…conds(minutes))\n        }");
            return str;
        }
        String str2 = String.format(Locale.getDefault(), "%s%02d:%02d", negative ? "-" : "", Long.valueOf(minutes), Long.valueOf(seconds - TimeUnit.MINUTES.toSeconds(minutes)));
        r4.Intrinsics.i(str2, "format(Locale.getDefault…econds(minutes)\n        )");
        return str2;
    }

    /**
     * Sums element hash codes, counting null as 0, which matches the Set.hashCode contract. The
     * sum is independent of iteration order, wraps silently on int overflow and is 0 for an empty
     * set.
     */
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    public static String splitNameFromApk(File apkFile) {
        // The suffix check is case-sensitive, so "X.APK" is rejected.
        if (!apkFile.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Strips ".apk" and an optional preceding "_digits" suffix. For example, "base-hdpi_2.apk"
        // becomes "base-hdpi".
        String name = apkFile.getName().replaceFirst("(_\\d+)?\\.apk", "");
        // The base module's master or main split maps to the empty name.
        if (!name.equals("base-master") && !name.equals("base-main")) {
            if (name.startsWith("base-")) {
                // For example, "base-hdpi" becomes "config.hdpi".
                return name.replace("base-", "config.");
            }
            // For example, "feature-hdpi" becomes "feature.config.hdpi", while "feature-master"
            // becomes "feature.config.master" and then "feature".
            return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        return "";
    }

    /**
     * The caller's varargs array is overwritten in place, with each entry replaced by its string
     * form. A null argument becomes "null". Examples: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]", and
     * ("a %s b %s", 1) gives "a 1 b %s".
     */
    public static String formatMessage(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String str = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), e);
                    StringBuilder sb = android.support.v4.media.SharedHelpers.builderOf("<", str, " threw ");
                    sb.append(e.getClass().getName());
                    sb.append(">");
                    obj = sb.toString();
                }
            }
            args[i] = obj;
        }
        // Each "%s" takes the next argument; arguments left over are appended in brackets.
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append((CharSequence) template, templateStart, placeholder);
            builder.append(args[argIndex]);
            templateStart = placeholder + 2;
            argIndex++;
        }
        // Copies whatever follows the last used placeholder, including any unused "%s".
        builder.append((CharSequence) template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int j = argIndex + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * The result is true when at least one element was removed. A null collection fails
     * immediately with NullPointerException.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        Objects.requireNonNull(collection);
        if (collection instanceof ae.b0_2) {
            collection = ((ae.b0_2) collection).zza();
        }
        boolean isSet = collection instanceof Set;
        boolean removed = false;
        // When the collection is a Set larger than the target, it is cheaper to walk the target
        // and probe the collection. For example, with a 3-element set and a 10-element HashSet
        // this takes 3 lookups instead of 10 removals. Equal sizes and non-Set collections take
        // the loop below.
        if (isSet && collection.size() > set.size()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    removed = true;
                }
            }
            return removed;
        }
        for (Object element : collection) {
            // Keeps true once any single remove has succeeded.
            removed |= set.remove(element);
        }
        return removed;
    }

    /**
     * Each call passes a class together with the a field of its paired g8 type to config.a, one
     * call per pair.
     */
    public void registerConverters(sc.a_2 config) {
        config.a(g8.f9_2.class, g8.l5_2.a);
        config.a(db_2.class, g8.k7_2.a);
        config.a(g8.g9.class, g8.m5_2.a);
        config.a(g8.j9_2.class, g8.o5_2.a);
        config.a(g8.h9_2.class, g8.n5_2.a);
        config.a(g8.i9_2.class, g8.p5_2.a);
        config.a(g8.n8_2.class, g8.u4_2.a);
        config.a(g8.m8_2.class, g8.t4_2.a);
        config.a(g8.w8_2.class, g8.e5_2.a);
        config.a(ya_2.class, g8.c7_2.a);
        config.a(g8.l8_2.class, g8.s4_2.a);
        config.a(g8.k8_2.class, g8.r4_2.a);
        config.a(g8.s9_2.class, g8.a6_2.a);
        config.a(cc_2.class, g8.a5_2.a);
        config.a(g8.t8_2.class, g8.c5_2.a);
        config.a(g8.r8_2.class, g8.z4_2.a);
        config.a(g8.t9_2.class, g8.b6_2.a);
        config.a(va_2.class, g8.z6_2.a);
        config.a(wa_2.class, g8.a7_2.a);
        config.a(ua_2.class, g8.y6_2.a);
        config.a(g8.n9_2.class, g8.v5_2.a);
        config.a(bc_2.class, g8.a4_2.a);
        config.a(g8.o9_2.class, g8.w5_2.a);
        config.a(g8.y9_2.class, g8.g6_2.a);
        config.a(g8.ba_2.class, g8.j6_2.a);
        config.a(g8.aa_2.class, g8.i6_2.a);
        config.a(g8.z9.class, g8.h6_2.a);
        config.a(ga_2.class, g8.o6_2.a);
        config.a(ha_2.class, g8.p6_2.a);
        config.a(ja_2.class, g8.r6_2.a);
        config.a(ia_2.class, g8.q6_2.a);
        config.a(g8.m9_2.class, g8.u5_2.a);
        config.a(ka_2.class, g8.s6_2.a);
        config.a(pa_2.class, g8.t6_2.a);
        config.a(qa_2.class, g8.u6_2.a);
        config.a(ra_2.class, g8.v6_2.a);
        config.a(ta_2.class, g8.w6_2.a);
        config.a(sa_2.class, g8.x6_2.a);
        config.a(g8.fa_2.class, g8.k6_2.a);
        config.a(g8.a9_2.class, g8.j5_2.a);
        config.a(g8.da_2.class, g8.m6_2.a);
        config.a(g8.ca_2.class, g8.l6_2.a);
        config.a(g8.ea_2.class, g8.n6_2.a);
        config.a(xa_2.class, g8.b7_2.a);
        config.a(ib_2.class, g8.p7_2.a);
        config.a(g8.z7_2.class, g8.f4_2.a);
        config.a(g8.x7_2.class, g8.d4_2.a);
        config.a(g8.w7_2.class, g8.c4_2.a);
        config.a(g8.y7_2.class, g8.e4_2.a);
        config.a(g8.b8_2.class, g8.h4_2.a);
        config.a(g8.a8_2.class, g8.g4_2.a);
        config.a(g8.c8_2.class, g8.i4_2.a);
        config.a(g8.d8_2.class, g8.j4_2.a);
        config.a(g8.e8_2.class, g8.k4_2.a);
        config.a(g8.f8_2.class, g8.l4_2.a);
        config.a(g8.g8_2.class, g8.m4_2.a);
        config.a(g8.w2_2.class, g8.w3_2.a);
        config.a(g8.y2_2.class, g8.y3_2.a);
        config.a(g8.x2_2.class, g8.x3_2.a);
        config.a(g8.y8_2.class, g8.h5_2.a);
        config.a(g8.o8_2.class, g8.v4_2.a);
        config.a(g8.a2_2.class, g8.a3_2.a);
        config.a(g8.z1_2.class, g8.b3_2.a);
        config.a(g8.p8_2.class, g8.x4_2.a);
        config.a(g8.c2_2.class, g8.c3_2.a);
        config.a(g8.b2_2.class, g8.d3_2.a);
        config.a(g8.i2_2.class, g8.i3_2.a);
        config.a(g8.h2_2.class, g8.j3_2.a);
        config.a(g8.e2_2.class, g8.e3_2.a);
        config.a(g8.d2_2.class, g8.f3_2.a);
        config.a(g8.m2_2.class, g8.m3_2.a);
        config.a(g8.l2_2.class, g8.n3_2.a);
        config.a(g8.o2_2.class, g8.o3_2.a);
        config.a(g8.n2.class, g8.p3_2.a);
        config.a(g8.v2_2.class, g8.u3_2.a);
        config.a(g8.u2_2.class, g8.v3_2.a);
        config.a(g8.r2_2.class, g8.q3_2.a);
        config.a(g8.p2_2.class, g8.r3_2.a);
        config.a(g8.t2_2.class, g8.s3_2.a);
        config.a(g8.s2_2.class, g8.t3_2.a);
        config.a(vb_2.class, g8.f7.a);
        config.a(jb_2.class, g8.w4_2.a);
        config.a(ob_2.class, g8.t5_2.a);
        config.a(nb_2.class, g8.s5_2.a);
        config.a(kb_2.class, g8.b5_2.a);
        config.a(rb_2.class, g8.e7_2.a);
        config.a(qb_2.class, g8.d7_2.a);
        config.a(wb_2.class, g8.g7_2.a);
        config.a(mb_2.class, g8.f5_2.a);
        config.a(ac_2.class, g8.s7_2.a);
        config.a(zb_2.class, g8.t7_2.a);
        config.a(yb_2.class, g8.q7_2.a);
        config.a(ab_2.class, g8.h7_2.a);
        config.a(g8.x8_2.class, g8.g5_2.a);
        config.a(g8.b9_2.class, g8.k5_2.a);
        config.a(g8.v7_2.class, g8.b4_2.a);
        config.a(g8.u8_2.class, g8.d5_2.a);
        config.a(g8.z8_2.class, g8.i5_2.a);
        config.a(g8.q8_2.class, g8.y4_2.a);
        config.a(g8.l9_2.class, g8.r5_2.a);
        config.a(g8.k9_2.class, g8.q5_2.a);
        config.a(g8.y1.class, g8.z2_2.a);
        config.a(fb_2.class, g8.m7_2.a);
        config.a(hb_2.class, g8.o7_2.a);
        config.a(gb_2.class, g8.n7_2.a);
        config.a(g8.u7_2.class, g8.z3_2.a);
        config.a(g8.j8_2.class, g8.p4_2.a);
        config.a(g8.i8_2.class, g8.o4_2.a);
        config.a(g8.h8_2.class, g8.n4_2.a);
        config.a(g8.p9_2.class, g8.x5_2.a);
        config.a(g8.r9_2.class, g8.z5_2.a);
        config.a(g8.q9_2.class, g8.y5_2.a);
        config.a(g8.g2_2.class, g8.g3.a);
        config.a(g8.f2_2.class, g8.h3_2.a);
        config.a(g8.u9_2.class, g8.c6_2.a);
        config.a(g8.x9_2.class, g8.f6_2.a);
        config.a(g8.v9_2.class, g8.d6_2.a);
        config.a(g8.w9_2.class, g8.e6_2.a);
        config.a(g8.k2_2.class, g8.k3_2.a);
        config.a(g8.j2_2.class, g8.l3_2.a);
        config.a(cb_2.class, g8.j7_2.a);
        config.a(bb_2.class, g8.i7_2.a);
        config.a(eb_2.class, g8.l7_2.a);
    }

    /**
     * The amount is grouped per the default locale and always shows exactly two fraction digits,
     * using the format's rounding mode (half-even for the usual DecimalFormat). In a typical
     * English locale, 1234.5 becomes "₹1,234.50", or "₹ 1,234.50" when the utility-type check is
     * true.
     */
    public String formatRupees(double amount) {
        NumberFormat currencyInstance = NumberFormat.getInstance();
        currencyInstance.setMaximumFractionDigits(2);
        currencyInstance.setMinimumFractionDigits(2);
        SharedUser sharedUser = SharedUser.instance;
        boolean withSpace = SharedUser.isUtilityTypeSeven();
        // The symbol starts as the rupee sign and is taken from CurrencySymbols only when that
        // returns a string equal to it, ignoring case.
        String symbol = "\u20b9";
        if (withSpace) {
            StringBuilder builder = new StringBuilder();
            if (StringsKt.equals(b1.CurrencySymbols.getSymbol(), "\u20b9", false)) {
                symbol = b1.CurrencySymbols.getSymbol();
                r4.Intrinsics.g(symbol);
            }
            builder.append(symbol);
            // The utility-type-seven branch differs from the other branch only by this space
            // between symbol and number.
            builder.append(' ');
            builder.append(currencyInstance.format(amount));
            return builder.toString();
        }
        StringBuilder builder = new StringBuilder();
        if (StringsKt.equals(b1.CurrencySymbols.getSymbol(), "\u20b9", false)) {
            symbol = b1.CurrencySymbols.getSymbol();
            r4.Intrinsics.g(symbol);
        }
        builder.append(symbol);
        builder.append(currencyInstance.format(amount));
        return builder.toString();
    }

    public Object zza() {
        // Reading the field makes sure its holder class is initialised.
        u8.c2_2 holder = u8.d2_2.b;
        return p7.m9_2.r.zza().f();
    }

    public CurrencyFormatter(n8.p_2 ignored) {
    }

    // Bytes above -65 (0xBF) are not UTF-8 continuation bytes.
    public static boolean isNotTrailingByte(byte b) {
        // Java bytes are signed, so 0x80 to 0xBF are -128 to -65. This test accepts -64 to 127,
        // which covers ASCII and UTF-8 lead bytes.
        return b > -65;
    }

    public Object apply(Object obj) {
        // Casts obj to byte[], so any other non-null type throws ClassCastException, while null
        // passes through.
        return (byte[]) obj;
    }

    public int b(int value) {
        return value;
    }

    public void c() {
    }

    @Override
    public void onLinkClick(View widget) {
        r4.Intrinsics.j(widget, "widget");
    }

    public void e(View view) {
    }

    public void f() {
    }

    /**
     * Returns a new array of exactly length bytes starting at startIndex. If the range runs past
     * the end, the result is zero-padded; for example, g({1,2,3}, 1, 4) gives {2,3,0,0}. A
     * startIndex below 0 or above array.length throws, and so does a negative length.
     */
    public byte[] g(byte[] array, int startIndex, int length) {
        return Arrays.copyOfRange(array, startIndex, length + startIndex);
    }
}
