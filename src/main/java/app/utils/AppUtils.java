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
import app.dialog.ChangePhoneDialog;
import app.profile.ProfileUtils;
import app.util2.UrlBuilder;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import proto.uf_2;

import java.lang.reflect.Field;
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

import app.utils.b1_2;
import app.utils.o_2;
import app.utils.z0_2;

import app.transport.a2_2;
import app.transport.a3_2;
import app.transport.a5_2;
import app.transport.a6_2;
import app.transport.a7_2;
import app.transport.a8_2;
import app.transport.aa_2;
import app.transport.ab_2;
import app.transport.ac_2;
import app.transport.b2_2;
import app.transport.b3_2;
import app.transport.b4_2;
import app.transport.b6_2;
import app.transport.b7_2;
import app.transport.b8_2;
import app.transport.b9_2;
import app.transport.ba_2;
import app.transport.bb_2;
import app.transport.bc_2;
import app.transport.c2_2;
import app.transport.c3_2;
import app.transport.c4_2;
import app.transport.c5_2;
import app.transport.c6_2;
import app.transport.c7_2;
import app.transport.c8_2;
import app.transport.c9_2;
import app.transport.ca_2;
import app.transport.cb_2;
import app.transport.cc_2;
import app.transport.d2_2;
import app.transport.d3_2;
import app.transport.d4_2;
import app.transport.d5_2;
import app.transport.d6_2;
import app.transport.d7_2;
import app.transport.d8_2;
import app.transport.d9_2;
import app.transport.da_2;
import app.transport.db_2;
import app.transport.dc_2;
import app.transport.e2_2;
import app.transport.e3_2;
import app.transport.e4_2;
import app.transport.e5_2;
import app.transport.e6_2;
import app.transport.e7_2;
import app.transport.e8_2;
import app.transport.e9_2;
import app.transport.ea_2;
import app.transport.eb_2;
import app.transport.ec_2;
import app.transport.f2_2;
import app.transport.f3_2;
import app.transport.f4_2;
import app.transport.f5_2;
import app.transport.f6_2;
import app.transport.f7;
import app.transport.f8_2;
import app.transport.f9_2;
import app.transport.fa_2;
import app.transport.fb_2;
import app.transport.fc_2;
import app.transport.g2_2;
import app.transport.g3;
import app.transport.g4_2;
import app.transport.g5_2;
import app.transport.g6_2;
import app.transport.g7_2;
import app.transport.g8_2;
import app.transport.g9;
import app.transport.ga_2;
import app.transport.gb_2;
import app.transport.gc_2;
import app.transport.h2_2;
import app.transport.h3_2;
import app.transport.h4_2;
import app.transport.h5_2;
import app.transport.h6_2;
import app.transport.h7_2;
import app.transport.h8_2;
import app.transport.h9_2;
import app.transport.ha_2;
import app.transport.hb_2;
import app.transport.hc_2;
import app.transport.i2_2;
import app.transport.i3_2;
import app.transport.i4_2;
import app.transport.i5_2;
import app.transport.i6_2;
import app.transport.i7_2;
import app.transport.i8_2;
import app.transport.i9_2;
import app.transport.ia_2;
import app.transport.ib_2;
import app.transport.ic_2;
import app.transport.j2_2;
import app.transport.j3_2;
import app.transport.j4_2;
import app.transport.j5_2;
import app.transport.j6_2;
import app.transport.j7_2;
import app.transport.j8_2;
import app.transport.j9_2;
import app.transport.ja_2;
import app.transport.jb_2;
import app.transport.jc_2;
import app.transport.k2_2;
import app.transport.k3_2;
import app.transport.k4_2;
import app.transport.k5_2;
import app.transport.k6_2;
import app.transport.k7_2;
import app.transport.k8_2;
import app.transport.k9_2;
import app.transport.ka_2;
import app.transport.kb_2;
import app.transport.kc_2;
import app.transport.l2_2;
import app.transport.l3_2;
import app.transport.l4_2;
import app.transport.l5_2;
import app.transport.l6_2;
import app.transport.l7_2;
import app.transport.l8_2;
import app.transport.l9_2;
import app.transport.la_2;
import app.transport.lb_2;
import app.transport.m2_2;
import app.transport.m3_2;
import app.transport.m4_2;
import app.transport.m5_2;
import app.transport.m6_2;
import app.transport.m7_2;
import app.transport.m8_2;
import app.transport.m9_2;
import app.transport.ma_2;
import app.transport.mb_2;
import app.transport.n2;
import app.transport.n3_2;
import app.transport.n4_2;
import app.transport.n5_2;
import app.transport.n6_2;
import app.transport.n7_2;
import app.transport.n8_2;
import app.transport.n9_2;
import app.transport.na_2;
import app.transport.nb_2;
import app.transport.o2_2;
import app.transport.o3_2;
import app.transport.o4_2;
import app.transport.o5_2;
import app.transport.o6_2;
import app.transport.o7_2;
import app.transport.o8_2;
import app.transport.o9_2;
import app.transport.oa_2;
import app.transport.p2_2;
import app.transport.p3_2;
import app.transport.p4_2;
import app.transport.p5_2;
import app.transport.p6_2;
import app.transport.p7_2;
import app.transport.p8_2;
import app.transport.p9_2;
import app.transport.pa_2;
import app.transport.pb_2;
import app.transport.q2_2;
import app.transport.q3_2;
import app.transport.q4_2;
import app.transport.q5_2;
import app.transport.q6_2;
import app.transport.q7_2;
import app.transport.q8_2;
import app.transport.q9_2;
import app.transport.qa_2;
import app.transport.qb_2;
import app.transport.r2_2;
import app.transport.r3_2;
import app.transport.r4_2;
import app.transport.r5_2;
import app.transport.r6_2;
import app.transport.r7_2;
import app.transport.r8_2;
import app.transport.r9_2;
import app.transport.ra_2;
import app.transport.rb_2;
import app.transport.s1_2;
import app.transport.s2_2;
import app.transport.s3_2;
import app.transport.s4_2;
import app.transport.s5_2;
import app.transport.s6_2;
import app.transport.s7_2;
import app.transport.s8_2;
import app.transport.s9_2;
import app.transport.sa_2;
import app.transport.sb_2;
import app.transport.t1_2;
import app.transport.t2_2;
import app.transport.t3_2;
import app.transport.t4_2;
import app.transport.t5_2;
import app.transport.t6_2;
import app.transport.t7_2;
import app.transport.t8_2;
import app.transport.t9_2;
import app.transport.ta_2;
import app.transport.tb_2;
import app.transport.u1_2;
import app.transport.u2_2;
import app.transport.u3_2;
import app.transport.u4_2;
import app.transport.u5_2;
import app.transport.u6_2;
import app.transport.u7_2;
import app.transport.u8_2;
import app.transport.u9_2;
import app.transport.ua_2;
import app.transport.ub_2;
import app.transport.v1_2;
import app.transport.v2_2;
import app.transport.v3_2;
import app.transport.v4_2;
import app.transport.v5_2;
import app.transport.v6_2;
import app.transport.v7_2;
import app.transport.v8_2;
import app.transport.v9_2;
import app.transport.va_2;
import app.transport.vb_2;
import app.transport.w1_2;
import app.transport.w2_2;
import app.transport.w3_2;
import app.transport.w4_2;
import app.transport.w5_2;
import app.transport.w6_2;
import app.transport.w7_2;
import app.transport.w8_2;
import app.transport.w9_2;
import app.transport.wa_2;
import app.transport.wb_2;
import app.transport.x1;
import app.transport.x2_2;
import app.transport.x3_2;
import app.transport.x4_2;
import app.transport.x5_2;
import app.transport.x6_2;
import app.transport.x7_2;
import app.transport.x8_2;
import app.transport.xa_2;
import app.transport.y2_2;
import app.transport.y3_2;
import app.transport.y4_2;
import app.transport.y5_2;
import app.transport.y6_2;
import app.transport.y7_2;
import app.transport.y8_2;
import app.transport.y9_2;
import app.transport.ya_2;
import app.transport.yb_2;
import app.transport.z1_2;
import app.transport.z3_2;
import app.transport.z4_2;
import app.transport.z5_2;
import app.transport.z6_2;
import app.transport.z7_2;
import app.transport.z9;
import app.transport.zb_2;

import app.face.proto.za_2;

public class AppUtils {
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils alternateInstance = new AppUtils();
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];


    public static AppUtils cachedInstance = null;

    public static final AppUtils firstInstance = new AppUtils();

    public static boolean viewFlagsFetched = false;


    public static Field viewFlagsField = null;


    /**
     * Returns the template with each "%s" replaced, in order, by the string form of the next
     * argument. Surplus arguments are appended as " [a, b]", and surplus "%s" markers stay as
     * literal text. For example, ("x=%s", 1, 2) gives "x=1 [2]", and ("%s-%s", 1) gives "1-%s".
     * Only "%s" is recognised; other format specifiers are copied unchanged.
     */
    public static String formatLenient(String str, Object... objArr) {
        int length;
        // The first pass overwrites objArr in place with strings, so the caller's array holds
        // strings after the call. A null element becomes "null" rather than causing a failure.
        for (int i = 0; ; i++) {
            int length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                objArr[i] = "null";
            } else {
                // If an argument's toString() throws, the exception is logged and swallowed, and a
                // marker such as "<Foo@1a2b threw java.lang.IllegalStateException>" takes its
                // place. One bad argument therefore never stops the message from being built.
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
        // Sixteen characters per argument is only a sizing guess. The builder still grows if the
        // real text is longer.
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        while (true) {
            length = objArr.length;
            if (i2 >= length) {
                break;
            }
            // The search resumes just past the previous marker, so text that an argument inserted
            // is never scanned for "%s".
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
        // length is the argument count, so this branch runs only when there were fewer markers
        // than arguments.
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
     * Writes each byte as an escaped, quoted-literal style character. Quote, apostrophe, backslash
     * and the seven C control escapes get their short forms. Other bytes outside 32..126 become a
     * backslash followed by three octal digits, and printable ASCII is copied as is.
     */
    public static String escapeBytes(za_2 byteString) {
        StringBuilder sb = new StringBuilder(byteString.g());
        for (int i = 0; i < byteString.g(); i++) {
            // Java bytes are signed, so every byte from 0x80 up arrives here as a negative number
            // and takes the octal path through the "e > 126" test's else side, the "e < 32" check.
            byte e = byteString.e(i);
            if (e == 34) {
                sb.append("\\\"");
            } else if (e == 39) {
                sb.append("\\'");
            } else if (e != 92) {
                switch (e) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Non-printable bytes are written as three-digit octal escapes
                        if (e < 32 || e > 126) {
                            sb.append('\\');
                            // Only the low eight bits reach the three digits, because the top
                            // digit is masked with 3 and the others with 7. That keeps a negative
                            // byte correct: -1 (0xFF) is written as "\377", and 0x01 as "\001".
                            sb.append((char) (((e >>> 6) & 3) + 48));
                            sb.append((char) (((e >>> 3) & 7) + 48));
                            sb.append((char) ((e & 7) + 48));
                            break;
                        } else {
                            sb.append((char) e);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Same behaviour as formatLenient: the arguments array is rewritten in place, surplus
     * arguments go in a trailing " [..]" list, and surplus "%s" markers are left literal.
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
     * Same behaviour as formatLenient. Only the way the fallback marker for a throwing toString()
     * is assembled differs, and the resulting text is identical.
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
                    // sb2 always contains at least the "@" separator, so the non-empty branch is
                    // the one that runs.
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
     * Returns obj unchanged when it is non-null. Otherwise it throws a NullPointerException whose
     * message names index i, so a caller checking array elements learns which slot was null.
     */
    public static Object requireNonNullAt(Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(android.support.v4.media.g_2.p("at index ", i));
    }

    /**
     * Rebuilds the URL from its scheme, authority and path, then re-adds every query parameter. A
     * fragment in the input is not carried over, because only those parts are copied into the
     * builder. A value with no content is returned exactly as given.
     */
    public static final String buildRequestUrl(String url, boolean addLangCode) {
        r4.d_2.j(url, "webUrl");
        if (app.util2.AppUtils.hasValue(url)) {
            Uri parse = Uri.parse(url);
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            String queryParameter;
            String scheme = parse.getScheme();
            // A scheme matching "http" is replaced with "https". Any other scheme, or a missing
            // one, is kept as it was.
            if (scheme != null && lt.k_2.v(scheme, "http", true)) {
                queryParameter = "https";
            } else {
                queryParameter = scheme;
            }
            String uri = new Uri.Builder().scheme(queryParameter).authority(parse.getAuthority()).path(parse.getPath()).toString();
            r4.d_2.i(uri, "Builder().scheme(getUrlS…path(uri.path).toString()");
            UrlBuilder uri2 = new UrlBuilder(uri);
            if (queryParameterNames != null) {
                for (String queryKey : queryParameterNames) {
                    r4.d_2.i(queryKey, "key");
                    // getQueryParameter returns only the first value for a key. A key that repeats
                    // in the input therefore comes out with one value per occurrence of the name,
                    // all equal to that first value.
                    UrlBuilder.addParam(uri2, queryKey, parse.getQueryParameter(queryKey));
                }
            }
            if (addLangCode) {
                // The language code comes from stored preferences and falls back to "EN" when none
                // is stored.
                UrlBuilder.addParam(uri2, "LanguageCode", (String) PreferenceStore.d("com.pelnelio.scm.language_code", "EN"));

                // The value 48 is Configuration.UI_MODE_NIGHT_MASK. Within it, 0 means undefined,
                // 16 means night mode off and 32 means night mode on. Only 32 selects the night
                // variant, so undefined is treated like day.
                int i = GlobalAccess.x.a().getResources().getConfiguration().uiMode & 48;
                boolean z = false;
                if (!(i == 0 || i == 16)) {
                    if (i == 32) {
                        z = true;
                    }
                }
                if (z) {
                    uri2.b(2);
                } else {
                    uri2.b(1);
                }
            }
            return uri2.a();
        }
        return url;
    }

    /**
     * Produces a debug label for a coroutine context element. Elements of type pt.e_2 use their
     * own toString(). Everything else gets "text@hash", and if building that text throws, the
     * result falls back to "ClassName@hash".
     */
    public static final String safeToString(us.d_2 element) {
        Object obj;
        if (element instanceof pt.e_2) {
            return element.toString();
        }
        try {
            obj = element + "@" + identityHashHex(element);
        } catch (Throwable a2) {
            obj = r.c_2.s(a2);
        }
        // rs.g_2.a(obj) is non-null only when the attempt above captured a failure, and the
        // class-name form is used in that case.
        String str = (String) (rs.g_2.a(obj) != null ? element.getClass().getName() + "@" + identityHashHex(element) : obj);
        return str;
    }

    /**
     * Resolves all addresses for a hostname. Some platform lookups throw NullPointerException
     * instead of UnknownHostException, so that case is rewrapped with the original as cause.
     * Callers then see only the checked lookup failure.
     */
    public List a(String hostname) {
        try {
            r4.d_2.j(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                r4.d_2.i(allByName, "InetAddress.getAllByName(hostname)");
                return ss.d_2.F(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException(ProfileUtils.concatStrings("Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // rethrowUnchecked throws the original throwable without wrapping it, so checked
            // exceptions such as UnknownHostException escape this method even though it declares
            // none.
            throw rethrowUnchecked(th);
        }
    }


    /**
     * Registers one encoder per message class. Each class must appear once with its matching
     * encoder, and a class left out here will have no encoder when one is looked up.
     */
    public void registerEncoders(sc.a_2 subscribable) {
        subscribable.a(b9_2.class, f4_2.a);
        subscribable.a(pb_2.class, y6_2.a);
        subscribable.a(c9_2.class, g4_2.a);
        subscribable.a(f9_2.class, i4_2.a);
        subscribable.a(d9_2.class, h4_2.a);
        subscribable.a(e9_2.class, j4_2.a);
        subscribable.a(b8_2.class, c3_2.a);
        subscribable.a(a8_2.class, b3_2.a);
        subscribable.a(p8_2.class, t3_2.a);
        subscribable.a(ib_2.class, o6_2.a);
        subscribable.a(z7_2.class, a3_2.a);
        subscribable.a(y7_2.class, y2_2.a);
        subscribable.a(z9.class, f5_2.a);
        subscribable.a(kc_2.class, m3_2.a);
        subscribable.a(l8_2.class, p3_2.a);
        subscribable.a(j8_2.class, l3_2.a);
        subscribable.a(aa_2.class, g5_2.a);
        subscribable.a(fb_2.class, l6_2.a);
        subscribable.a(gb_2.class, m6_2.a);
        subscribable.a(eb_2.class, k6_2.a);
        subscribable.a(j9_2.class, p4_2.a);
        subscribable.a(jc_2.class, i2_2.a);
        subscribable.a(k9_2.class, q4_2.a);
        subscribable.a(ia_2.class, o5_2.a);
        subscribable.a(la_2.class, r5_2.a);
        subscribable.a(ka_2.class, q5_2.a);
        subscribable.a(ja_2.class, p5_2.a);
        subscribable.a(ua_2.class, a6_2.a);
        subscribable.a(va_2.class, b6_2.a);
        subscribable.a(xa_2.class, d6_2.a);
        subscribable.a(wa_2.class, c6_2.a);
        subscribable.a(i9_2.class, o4_2.a);
        subscribable.a(ya_2.class, e6_2.a);
        subscribable.a(r7.za_2.class, f6_2.a);
        subscribable.a(ab_2.class, g6_2.a);
        subscribable.a(bb_2.class, h6_2.a);
        subscribable.a(db_2.class, i6_2.a);
        subscribable.a(cb_2.class, j6_2.a);
        subscribable.a(ta_2.class, w5_2.a);
        subscribable.a(t8_2.class, y3_2.a);
        subscribable.a(ra_2.class, y5_2.a);
        subscribable.a(qa_2.class, x5_2.a);
        subscribable.a(sa_2.class, z5_2.a);
        subscribable.a(hb_2.class, n6_2.a);
        subscribable.a(vb_2.class, e7_2.a);
        subscribable.a(n7_2.class, n2.a);
        subscribable.a(l7_2.class, l2_2.a);
        subscribable.a(k7_2.class, k2_2.a);
        subscribable.a(m7_2.class, m2_2.a);
        subscribable.a(p7_2.class, p2_2.a);
        subscribable.a(o7_2.class, o2_2.a);
        subscribable.a(q7_2.class, q2_2.a);
        subscribable.a(r7_2.class, r2_2.a);
        subscribable.a(s7_2.class, s2_2.a);
        subscribable.a(t7_2.class, t2_2.a);
        subscribable.a(u7_2.class, u2_2.a);
        subscribable.a(r7.t0_2.class, e2_2.a);
        subscribable.a(r7.v0_2.class, g2_2.a);
        subscribable.a(r7.u0_2.class, f2_2.a);
        subscribable.a(r8_2.class, w3_2.a);
        subscribable.a(c8_2.class, d3_2.a);
        subscribable.a(r7.o_2.class, r7.x0_2.a);
        subscribable.a(r7.n_2.class, r7.y0_2.a);
        subscribable.a(h8_2.class, j3_2.a);
        subscribable.a(r7.q_2.class, r7.z0_2.a);
        subscribable.a(r7.p_2.class, r7.a1_2.a);
        subscribable.a(r7.c0_2.class, r7.l1_2.a);
        subscribable.a(r7.b0_2.class, r7.m1_2.a);
        subscribable.a(r7.s_2.class, r7.b1_2.a);
        subscribable.a(r7.r_2.class, r7.c1_2.a);
        subscribable.a(r7.i0_2.class, r7.r1_2.a);
        subscribable.a(r7.h0_2.class, s1_2.a);
        subscribable.a(r7.m0_2.class, v1_2.a);
        subscribable.a(r7.l0_2.class, w1_2.a);
        subscribable.a(r7.s0_2.class, c2_2.a);
        subscribable.a(r7.r0_2.class, d2_2.a);
        subscribable.a(r7.o0.class, x1.a);
        subscribable.a(r7.n0_2.class, z1_2.a);
        subscribable.a(r7.q0.class, a2_2.a);
        subscribable.a(r7.p0_2.class, b2_2.a);
        subscribable.a(ec_2.class, r6_2.a);
        subscribable.a(wb_2.class, e3_2.a);
        subscribable.a(bc_2.class, n4_2.a);
        subscribable.a(ac_2.class, m4_2.a);
        subscribable.a(yb_2.class, n3_2.a);
        subscribable.a(dc_2.class, q6_2.a);
        subscribable.a(cc_2.class, p6_2.a);
        subscribable.a(fc_2.class, s6_2.a);
        subscribable.a(zb_2.class, u3_2.a);
        subscribable.a(ic_2.class, g7_2.a);
        subscribable.a(hc_2.class, h7_2.a);
        subscribable.a(gc_2.class, f7.a);
        subscribable.a(jb_2.class, t6_2.a);
        subscribable.a(q8_2.class, v3_2.a);
        subscribable.a(u8_2.class, z3_2.a);
        subscribable.a(j7_2.class, j2_2.a);
        subscribable.a(m8_2.class, q3_2.a);
        subscribable.a(s8_2.class, x3_2.a);
        subscribable.a(i8_2.class, k3_2.a);
        subscribable.a(e8_2.class, g3.a);
        subscribable.a(f8_2.class, h3_2.a);
        subscribable.a(d8_2.class, f3_2.a);
        subscribable.a(g8_2.class, i3_2.a);
        subscribable.a(h9_2.class, l4_2.a);
        subscribable.a(g9.class, k4_2.a);
        subscribable.a(r7.m_2.class, r7.w0_2.a);
        subscribable.a(sb_2.class, b7_2.a);
        subscribable.a(ub_2.class, d7_2.a);
        subscribable.a(tb_2.class, c7_2.a);
        subscribable.a(i7_2.class, h2_2.a);
        subscribable.a(x7_2.class, x2_2.a);
        subscribable.a(w7_2.class, w2_2.a);
        subscribable.a(v7_2.class, v2_2.a);
        subscribable.a(v9_2.class, c5_2.a);
        subscribable.a(y9_2.class, e5_2.a);
        subscribable.a(w9_2.class, d5_2.a);
        subscribable.a(r7.a0_2.class, r7.j1_2.a);
        subscribable.a(r7.z_2.class, r7.k1_2.a);
        subscribable.a(ba_2.class, h5_2.a);
        subscribable.a(ea_2.class, k5_2.a);
        subscribable.a(ca_2.class, i5_2.a);
        subscribable.a(da_2.class, j5_2.a);
        subscribable.a(r7.e0.class, r7.n1_2.a);
        subscribable.a(r7.d0_2.class, r7.o1_2.a);
        subscribable.a(nb_2.class, x6_2.a);
        subscribable.a(mb_2.class, w6_2.a);
        subscribable.a(qb_2.class, z6_2.a);
        subscribable.a(rb_2.class, a7_2.a);
        subscribable.a(ma_2.class, s5_2.a);
        subscribable.a(pa_2.class, v5_2.a);
        subscribable.a(na_2.class, t5_2.a);
        subscribable.a(oa_2.class, u5_2.a);
        subscribable.a(o8_2.class, s3_2.a);
        subscribable.a(r7.k0_2.class, t1_2.a);
        subscribable.a(r7.j0_2.class, u1_2.a);
        subscribable.a(n8_2.class, r3_2.a);
        subscribable.a(k8_2.class, o3_2.a);
        subscribable.a(fa_2.class, l5_2.a);
        subscribable.a(ha_2.class, n5_2.a);
        subscribable.a(ga_2.class, m5_2.a);
        subscribable.a(r7.g0_2.class, r7.p1_2.a);
        subscribable.a(r7.f0_2.class, r7.q1.a);
        subscribable.a(o9_2.class, u4_2.a);
        subscribable.a(p9_2.class, v4_2.a);
        subscribable.a(q9_2.class, w4_2.a);
        subscribable.a(r7.w_2.class, r7.f1_2.a);
        subscribable.a(r7.v_2.class, r7.g1_2.a);
        subscribable.a(l9_2.class, r4_2.a);
        subscribable.a(m9_2.class, s4_2.a);
        subscribable.a(n9_2.class, t4_2.a);
        subscribable.a(r7.u_2.class, r7.d1_2.a);
        subscribable.a(r7.t_2.class, r7.e1_2.a);
        subscribable.a(r9_2.class, x4_2.a);
        subscribable.a(s9_2.class, y4_2.a);
        subscribable.a(t9_2.class, z4_2.a);
        subscribable.a(u9_2.class, a5_2.a);
        subscribable.a(r7.y.class, r7.h1_2.a);
        subscribable.a(r7.x_2.class, r7.i1_2.a);
        subscribable.a(lb_2.class, u6_2.a);
        subscribable.a(kb_2.class, v6_2.a);
        subscribable.a(v8_2.class, b4_2.a);
        subscribable.a(x8_2.class, d4_2.a);
        subscribable.a(w8_2.class, c4_2.a);
        subscribable.a(y8_2.class, e4_2.a);
    }

    public void c() {
    }


    /**
     * Runs the load on a one-off background thread and blocks the calling thread until it
     * finishes. shutdown() right after submit lets the queued task still run while the thread ends
     * afterwards. An interrupt or a failure inside the task is logged and turns into a null
     * result, so callers must handle null.
     */
    public List fetchList() {
        DatabaseTask task = DatabaseTask.LOAD_UTILITY_DATA;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(task);
        newSingleThreadExecutor.shutdown();
        try {
            return (List) submit.get();
        } catch (InterruptedException e) {
            wu.a_2.b((Throwable) e);
            return null;
        } catch (ExecutionException e2) {
            wu.a_2.b((Throwable) e2);
            return null;
        }
    }

    /**
     * Blocks like fetchList until the query for utilityId completes on its own thread. It returns
     * null when the wait is interrupted or the query throws.
     */
    public AppConfig fetchItem(int utilityId) {
        UtilityQuery query = new UtilityQuery(utilityId, 1);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(query);
        newSingleThreadExecutor.shutdown();
        try {
            return (AppConfig) submit.get();
        } catch (InterruptedException e) {
            wu.a_2.b((Throwable) e);
            return null;
        } catch (ExecutionException e2) {
            wu.a_2.b((Throwable) e2);
            return null;
        }
    }

    // Replaces the visibility bits of the view's private mViewFlags through reflection
    public void setViewFlags(View view, int i) {
        // The reflective lookup is attempted only once per process. If the field does not exist,
        // viewFlagsField stays null and every later call does nothing.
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
                // The mask -13 is ~12, which clears bits 2 and 3, the bits View uses for
                // visibility: VISIBLE is 0, INVISIBLE is 4 and GONE is 8. i is OR-ed in unmasked,
                // so a value with bits outside 12 would also set other view flags.
                viewFlagsField.setInt(view, (i2 & -13) | i);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Each call creates a new single-thread executor using the ta.q1.q thread factory. The caller
     * owns it and is responsible for shutting it down.
     */
    public Object zza_3() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ta.q1.q);
        r4.d_2.z(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }

    /**
     * Maps token codes 1 to 9 to their names. Every other code, including 0 and 10, reports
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
     * Calls addSuppressed through reflection, so the call compiles and runs where that method may
     * be absent. Any failure, including the method not being found, is silently ignored and th2 is
     * simply not attached.
     */
    public static void addSuppressedSafely(Throwable th, Throwable th2) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(th, new Object[]{th2});
        } catch (Exception unused) {
        }
    }


    /**
     * Null-safe equality: two nulls are equal, and a null compared with a non-null is not.
     * Otherwise the result is obj.equals(obj2).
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
     * Inverse of boxedBooleanToByte. 0 maps to false and 1 to true. Any other byte, including the
     * -1 used there for null, maps to null.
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

    public static o_2 createBillingBreakdown() {
        return new b1_2(null);
    }

    /**
     * Searches the first i elements of a sorted array. Elements from index i onward are ignored. A
     * hit returns its index. A miss returns ~insertionPoint, which is always negative, so the slot
     * is recovered as ~result. For example, finding 5 in [1,3,7] with i=3 returns ~2 = -3.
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
        return ~i4;
    }

    /**
     * Long version of binarySearchInt with the same contract: only the first i elements are
     * searched, and a miss returns ~insertionPoint.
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
     * Cancels the job held in the given context. A context with no job is left alone, and nothing
     * is thrown.
     */
    public static final void cancelJob(us.f_2 context, CancellationException cancellationException) {
        z0_2 job = context.b(z0_2.b_2.q);
        if (job != null) {
            job.A(cancellationException);
        }
    }


    /**
     * Same contract as objectsEqual, written as one expression.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Blocks the caller until the config for the currently selected utility is loaded. It returns
     * null on failure, as fetchItem does.
     */
    public static AppConfig fetchForSharedUser() {
        return configInstance.fetchItem(SharedUser.getSelectedUtilityId());
    }

    public static AppConfig getAppConfig() {
        return fetchForSharedUser();
    }

    /**
     * Rounds a count of 4-byte items up so that the total byte size equals 2^k − 12 for the
     * smallest k from 4 to 31 that fits. For example, 3 items (12 bytes) fails at 2^4 − 12 = 4 and
     * fits at 2^5 − 12 = 20, giving 5. When nothing fits, or i * 4 overflows, the byte total is
     * used as it is.
     */
    public static int roundUpSize4(int i) {
        int i2 = i * 4;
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
        return i2 / 4;
    }

    /**
     * Same rounding as roundUpSize4, for 8-byte items. For example, 2 items (16 bytes) rounds to
     * 20 bytes and gives 20 / 8 = 2, because the division truncates.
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
     * Encodes a tri-state boolean: true is 1, false is 0 and null is -1. byteToBoolean reverses
     * it.
     */
    public static byte boxedBooleanToByte(Boolean bool) {
        if (bool != null) {
            return bool.booleanValue() ? (byte) 1 : 0;
        }
        return -1;
    }

    /**
     * Returns i + 1 for 0 to 14 and for 16. The value 15 is not listed, so 15, like any other
     * unlisted value, returns 0.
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
    public static final x4.f_2 sentinel = new x4.f_2();

    /**
     * Casts the input to byte[], so a non-array input fails here with ClassCastException.
     */
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * The unchecked generic cast lets any Throwable, including a checked one, be thrown without
     * being declared. The RuntimeException return type exists only so callers can write "throw
     * rethrowUnchecked(th)"; no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }

    /**
     * Whichever phone is chosen, the handler only calls e1() on the fragment. The number itself is
     * not used.
     */
    public void onPhoneSelected(String phoneNumber, androidx.fragment.app.l_2 fragment) {
        fragment.e1();
    }

    /**
     * Builds the component from the Context obtained from the container. The container must be an
     * xb.q_2, or the cast fails.
     */
    public Object create(xb.b_2 container) {
        return new e8.lb_2(((xb.q_2) container).a(Context.class));
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public void logDebug(String message) {
        r4.d_2.j(message, "message");
        Log.d("ImagePicker", message);
    }

    public void logError(String message) {
        r4.d_2.j(message, "message");
        Log.e("ImagePicker", message);
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Only logs the failure. No retry is attempted here.
     */
    public void onFailure(Exception e) {
        ta.p1_2.e.f(String.format("Could not sync active asset packs. %s", e));
    }

    /**
     * fetchForSharedUser reads this field. It is a static final initialised when the class loads,
     * so it is set before any static method can run.
     */
    public static final AppUtils configInstance = new AppUtils();


    /**
     * Attribute index arrays for obtainStyledAttributes. The position of each entry is the index
     * used to read it back, so entries must not be reordered without updating their readers.
     */
    public static final int[] textLayoutAttrs = {
            android.R.attr.textStyle,
            android.R.attr.text,
            android.R.attr.fontFamily,
            R.attr.hint,
            R.attr.mlKey,
            R.attr.scmTilLayout
    };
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
    public static final int[] tileImageAttrs = {
            R.attr.assetName,
            R.attr.panEnabled,
            R.attr.quickScaleEnabled,
            R.attr.src,
            R.attr.tileBackgroundColor,
            R.attr.zoomEnabled
    };
}
