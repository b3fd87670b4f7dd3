/*
 * Groups unrelated helpers: an escaper that turns bytes from za_2 into a backslash-escaped
 * literal, a debug label for us.d_2 elements, and a bulk registration of class-to-encoder pairs.
 * It also has a single-thread executor factory, a b1_2 factory, and three callbacks that pass work
 * on to a fragment, a constructor and a logger. The only shared state is the static sentinel, and
 * nothing else reads or writes it. The methods do not depend on one another, so any of them can be
 * called alone and in any order.
 */
package app.utils;

import android.content.Context;

import app.utils.b1_2;
import app.utils.o_2;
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

/**
 * Members that R8 merged into AppUtils from libraries (the ML Kit logging encoders' registration and
 * a few other library helpers). Nothing in the app calls them and the classes they name exist nowhere
 * in the tree, so this file is left out of the build; AppUtils keeps the app's own members.
 */
public class AppUtilsEncoders {
    /**
     * Writes each byte as an escaped, quoted-literal style character. Quote, apostrophe, backslash
     * and the seven C control escapes get their short forms. Other bytes outside 32..126 become a
     * backslash followed by three octal digits, and printable ASCII is copied as is.
     */
    public static String escapeBytes(za_2 byteString) {
        // The builder's capacity uses the same byteString.g() value that bounds the loop. Each
        // byte adds 1 to 4 characters, so the builder grows past this capacity when escapes
        // appear.
        StringBuilder sb = new StringBuilder(byteString.g());
        for (int i = 0; i < byteString.g(); i++) {
            // Java bytes are signed, so every byte from 0x80 up arrives here as a negative number
            // and takes the octal path through the "e > 126" test's else side, the "e < 32" check.
            byte e = byteString.e(i);
            // The quote (34), apostrophe (39) and backslash (92) are tested before the switch. The
            // backslash is the final else, so 92 never reaches the octal path.
            if (e == 34) {
                sb.append("\\\"");
            } else if (e == 39) {
                sb.append("\\'");
            } else if (e != 92) {
                // Only 7 through 13 have short forms. The other control bytes 0 to 6 and 14 to 31
                // fall to the default and come out in octal: 0 gives "\000" and 27 gives "\033".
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
                            // Each digit is 48 ('0') plus a value from 0 to 7. -128 (0x80) gives
                            // digits 2, 0, 0, so it is written as "\200".
                            sb.append((char) (((e >>> 3) & 7) + 48));
                            sb.append((char) ((e & 7) + 48));
                            break;
                        } else {
                            // Bytes 32 to 126 map directly to the same ASCII character, so 65
                            // gives "A" and a space stays a space.
                            sb.append((char) e);
                            break;
                        }
                }
            } else {
                // The backslash is doubled so it cannot be read as the start of an escape.
                sb.append("\\\\");
            }
        }
        // The bytes 72, 105, 10 give the five characters H, i, backslash, n, so the output never
        // contains raw control characters.
        return sb.toString();
    }

    /**
     * Produces a debug label for a coroutine context element. Elements of type pt.e_2 use their
     * own toString(). Everything else gets "text@hash", and if building that text throws, the
     * result falls back to "ClassName@hash".
     */
    public static final String safeToString(us.d_2 element) {
        Object obj;
        // This branch returns before the try, so an exception thrown by toString() for these
        // elements is not caught here.
        if (element instanceof pt.e_2) {
            return element.toString();
        }
        try {
            // The concatenation calls element.toString() and identityHashHex(element). A throw
            // from either lands in the catch below.
            obj = element + "@" + identityHashHex(element);
        } catch (Throwable a2) {
            // After a throw, obj holds whatever r.c_2.s returns instead of a string, and the next
            // line chooses which form to return.
            obj = r.c_2.s(a2);
        }
        // rs.g_2.a(obj) is non-null only when the attempt above captured a failure, and the
        // class-name form is used in that case.
        String str = (String) (rs.g_2.a(obj) != null ? element.getClass().getName() + "@" + identityHashHex(element) : obj);
        return str;
    }

    /**
     * Registers one encoder per message class. Each class must appear once with its matching
     * encoder, and a class left out here will have no encoder when one is looked up.
     */
    public void registerEncoders(sc.a_2 subscribable) {
        // Each call pairs one class literal with the static field a of its encoder class. The key
        // and its encoder sit on the same line, so moving one half of a pair alone mispairs them.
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
        // Written fully qualified because the simple name za_2 already refers to the imported
        // app.face.proto.za_2 used by escapeBytes.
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
        // Imported names without the _2 suffix (n2, z9, x1, g3, g9, f7) are distinct classes. New
        // entries must use each name exactly as it is imported.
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
        // From here on, several pairs use r7-qualified classes on both sides; keys and encoders
        // come from the r7 package rather than from imports.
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

    /**
     * Each call creates a new single-thread executor using the ta.q1.q thread factory. The caller
     * owns it and is responsible for shutting it down.
     */
    public Object zza_3() {
        // A new executor is made on every call. It has one worker thread from the ta.q1.q factory
        // and an unbounded queue, and runs tasks one at a time in submission order.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ta.q1.q);
        // r4.d_2.z receives the executor before any caller sees it.
        r4.d_2.z(newSingleThreadExecutor);
        // The declared return type is Object, so callers must cast to ExecutorService before
        // submitting work or shutting it down.
        return newSingleThreadExecutor;
    }

    public static o_2 createBillingBreakdown() {
        // Each call allocates a new b1_2 built with a null argument and returns it typed as o_2,
        // so no instance is shared between callers.
        return new b1_2(null);
    }

    /**
     * Created once when the class loads and never reassigned, so comparing by identity against it
     * gives the same answer throughout the process.
     */
    public static final x4.f_2 sentinel = new x4.f_2();

    /**
     * Whichever phone is chosen, the handler only calls e1() on the fragment. The number itself is
     * not used.
     */
    public void onPhoneSelected(String phoneNumber, androidx.fragment.app.DialogFragment fragment) {
        // A null fragment throws NullPointerException here, and phoneNumber may be null because it
        // is never read.
        fragment.e1();
    }

    /**
     * Builds the component from the Context obtained from the container. The container must be an
     * xb.q_2, or the cast fails.
     */
    public Object create(xb.b_2 container) {
        // A new e8.lb_2 is built on every call with the value a(Context.class) returns, so nothing
        // is cached between calls.
        return new e8.lb_2(((xb.q_2) container).a(Context.class));
    }

    /**
     * Only logs the failure. No retry is attempted here.
     */
    public void onFailure(Exception e) {
        // %s renders the exception with String.valueOf, which gives its class name and message, or
        // "null" for a null argument. Only that text is passed on, so the stack trace is lost.
        ta.p1_2.e.f(String.format("Could not sync active asset packs. %s", e));
    }
}
