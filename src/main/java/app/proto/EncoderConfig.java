/*
 * Feeds class-to-value pairs to the sc.a_2 handed to configure, one call per pair, and also serves
 * two callback interfaces: zza derives an Integer from the static p7.m9_2.r, and apply returns its
 * input as a byte array. The class has no instance fields, so its three static instances behave
 * identically and differ only by identity; any of them can be passed where a p5.e_2 or u8.b2_2 is
 * expected.
 */
package app.proto;

import app.collect.bf_2;
import app.collect.cf_2;
import app.collect.ie_2;
import app.collect.je_2;
import app.collect.ke_2;
import app.collect.le_2;
import app.collect.me_2;
import app.collect.ne_2;
import app.collect.oe;
import app.collect.pe_2;
import app.collect.qe_2;
import app.collect.re_2;
import app.collect.se_2;
import app.collect.te_2;
import app.collect.ue_2;
import app.collect.ve_2;
import app.collect.we_2;
import app.collect.xe_2;
import app.collect.ye_2;
import app.collect.ze_2;

public final class EncoderConfig implements p5.e_2, u8.b2_2 {
  /**
   * Each of these three is constructed separately, so they compare unequal by reference even
   * though their methods give the same results for the same arguments.
   */
  public static final EncoderConfig primary = new EncoderConfig();
  public static final EncoderConfig secondary = new EncoderConfig();
  public static final EncoderConfig tertiary = new EncoderConfig();

  /**
   * Only forwards pairs in source order and keeps nothing itself. Nothing here checks for a
   * repeated key class or a null value, so how such cases are handled is up to c.a.
   */
  public void configure(final sc.a_2 c) {
    // Each call's key is a Class literal, and its value is the static a field of the t7 class
    // beside it, read at the moment of the call.
    c.a(t7.sb_2.class, t7.u6_2.a);
    c.a(t7.ge.class, t7.m9_2.a);
    c.a(t7.tb_2.class, t7.v6_2.a);
    c.a(t7.wb_2.class, t7.x6_2.a);
    c.a(t7.ub_2.class, t7.w6_2.a);
    c.a(t7.vb_2.class, t7.y6_2.a);
    c.a(t7.ra_2.class, t7.v5_2.a);
    c.a(t7.qa_2.class, t7.u5_2.a);
    c.a(t7.ib_2.class, t7.n6_2.a);
    c.a(t7.ce_2.class, t7.e9_2.a);
    c.a(t7.oa_2.class, t7.t5_2.a);
    c.a(t7.na_2.class, t7.s5_2.a);
    c.a(t7.sc_2.class, t7.u7_2.a);
    // Not every key comes from t7: cf_2 here, like the other app.collect imports used below, is a
    // key type from that package, while every value in this method still comes from a t7 class.
    c.a(cf_2.class, t7.f6_2.a);
    c.a(t7.eb_2.class, t7.i6_2.a);
    c.a(t7.ab_2.class, t7.e6_2.a);
    c.a(t7.tc_2.class, t7.v7_2.a);
    c.a(t7.zd.class, t7.b9_2.a);
    c.a(t7.ae_2.class, t7.c9_2.a);
    c.a(t7.yd_2.class, t7.a9_2.a);
    c.a(t7.cc_2.class, t7.e7_2.a);
    c.a(bf_2.class, t7.b5_2.a);
    c.a(t7.dc_2.class, t7.f7.a);
    c.a(t7.bd_2.class, t7.d8_2.a);
    c.a(t7.ed_2.class, t7.g8_2.a);
    c.a(t7.dd_2.class, t7.f8_2.a);
    c.a(t7.cd_2.class, t7.e8_2.a);
    c.a(t7.od_2.class, t7.q8_2.a);
    c.a(t7.pd_2.class, t7.r8_2.a);
    c.a(t7.rd_2.class, t7.t8_2.a);
    c.a(t7.qd_2.class, t7.s8_2.a);
    c.a(t7.zb_2.class, t7.d7_2.a);
    c.a(t7.sd_2.class, t7.u8_2.a);
    c.a(t7.td_2.class, t7.v8_2.a);
    c.a(t7.ud_2.class, t7.w8_2.a);
    c.a(t7.vd_2.class, t7.x8_2.a);
    c.a(t7.xd_2.class, t7.y8_2.a);
    c.a(t7.wd_2.class, t7.z8_2.a);
    c.a(t7.nd_2.class, t7.l8_2.a);
    c.a(t7.nb_2.class, t7.s6_2.a);
    c.a(t7.ld_2.class, t7.n8_2.a);
    c.a(t7.kd_2.class, t7.m8_2.a);
    c.a(t7.md_2.class, t7.p8_2.a);
    c.a(t7.be_2.class, t7.d9_2.a);
    // Another app.collect key, paired with a t7 value like the rest.
    c.a(ne_2.class, t7.t9_2.a);
    c.a(t7.ca_2.class, t7.g5_2.a);
    c.a(t7.aa_2.class, t7.e5_2.a);
    c.a(t7.z9.class, t7.d5_2.a);
    c.a(t7.ba_2.class, t7.f5_2.a);
    c.a(t7.ea_2.class, t7.i5_2.a);
    c.a(t7.da_2.class, t7.h5_2.a);
    c.a(t7.fa_2.class, t7.j5_2.a);
    c.a(t7.ga_2.class, t7.k5_2.a);
    c.a(t7.ha_2.class, t7.m5_2.a);
    c.a(t7.ia_2.class, t7.n5_2.a);
    c.a(t7.ja_2.class, t7.o5_2.a);
    c.a(t7.m3_2.class, t7.x4_2.a);
    c.a(t7.o3_2.class, t7.z4_2.a);
    c.a(t7.n3_2.class, t7.y4_2.a);
    c.a(t7.kb_2.class, t7.q6_2.a);
    c.a(t7.sa_2.class, t7.w5_2.a);
    c.a(t7.f2_2.class, t7.q3_2.a);
    c.a(t7.e2_2.class, t7.r3_2.a);
    c.a(t7.ya_2.class, t7.c6_2.a);
    c.a(t7.h2_2.class, t7.s3_2.a);
    c.a(t7.g2_2.class, t7.t3_2.a);
    c.a(t7.u2_2.class, t7.e4_2.a);
    c.a(t7.t2_2.class, t7.f4_2.a);
    c.a(t7.k2_2.class, t7.u3_2.a);
    c.a(t7.i2_2.class, t7.v3_2.a);
    c.a(t7.a3_2.class, t7.l4_2.a);
    c.a(t7.z2_2.class, t7.m4_2.a);
    c.a(t7.e3_2.class, t7.p4_2.a);
    c.a(t7.d3_2.class, t7.q4_2.a);
    c.a(t7.l3_2.class, t7.v4_2.a);
    c.a(t7.k3_2.class, t7.w4_2.a);
    c.a(t7.g3.class, t7.r4_2.a);
    c.a(t7.f3_2.class, t7.s4_2.a);
    c.a(t7.i3_2.class, t7.t4_2.a);
    c.a(t7.h3_2.class, t7.u4_2.a);
    // This run of keys all come from the app.collect imports; each is still paired with the a
    // field of a t7 class.
    c.a(ve_2.class, t7.h9_2.a);
    c.a(oe.class, t7.x5_2.a);
    c.a(se_2.class, t7.c7_2.a);
    c.a(re_2.class, t7.b7_2.a);
    c.a(pe_2.class, t7.g6_2.a);
    c.a(ue_2.class, t7.g9.a);
    c.a(te_2.class, t7.f9_2.a);
    c.a(we_2.class, t7.i9_2.a);
    c.a(qe_2.class, t7.o6_2.a);
    c.a(ze_2.class, t7.v9_2.a);
    c.a(ye_2.class, t7.w9_2.a);
    c.a(xe_2.class, t7.u9_2.a);
    c.a(t7.de.class, t7.j9_2.a);
    c.a(t7.jb_2.class, t7.p6_2.a);
    c.a(t7.ob_2.class, t7.t6_2.a);
    c.a(t7.y9_2.class, t7.c5_2.a);
    c.a(t7.fb_2.class, t7.j6_2.a);
    c.a(t7.lb_2.class, t7.r6_2.a);
    c.a(t7.za_2.class, t7.d6_2.a);
    c.a(t7.ua_2.class, t7.z5_2.a);
    c.a(t7.va_2.class, t7.a6_2.a);
    c.a(t7.ta_2.class, t7.y5_2.a);
    c.a(t7.wa_2.class, t7.b6_2.a);
    c.a(t7.yb_2.class, t7.a7_2.a);
    c.a(t7.xb_2.class, t7.z6_2.a);
    c.a(t7.d2_2.class, t7.p3_2.a);
    // Three more app.collect keys, again with t7 values.
    c.a(ke_2.class, t7.q9_2.a);
    c.a(me_2.class, t7.s9_2.a);
    c.a(le_2.class, t7.r9_2.a);
    c.a(t7.x9_2.class, t7.a5_2.a);
    c.a(t7.ma_2.class, t7.r5_2.a);
    c.a(t7.la_2.class, t7.q5_2.a);
    c.a(t7.ka_2.class, t7.p5_2.a);
    c.a(t7.pc_2.class, t7.r7_2.a);
    c.a(t7.rc_2.class, t7.t7_2.a);
    c.a(t7.qc_2.class, t7.s7_2.a);
    c.a(t7.s2_2.class, t7.c4_2.a);
    c.a(t7.r2_2.class, t7.d4_2.a);
    c.a(t7.uc_2.class, t7.w7_2.a);
    c.a(t7.xc_2.class, t7.z7_2.a);
    c.a(t7.vc_2.class, t7.x7_2.a);
    c.a(t7.wc_2.class, t7.y7_2.a);
    c.a(t7.w2_2.class, t7.g4_2.a);
    c.a(t7.v2_2.class, t7.h4_2.a);
    c.a(t7.fe_2.class, t7.l9_2.a);
    c.a(t7.ee_2.class, t7.k9_2.a);
    // The last app.collect keys in the list; from here to the end both keys and values are t7
    // classes.
    c.a(ie_2.class, t7.n9_2.a);
    c.a(je_2.class, t7.o9_2.a);
    c.a(t7.fd_2.class, t7.h8_2.a);
    c.a(t7.jd_2.class, t7.k8_2.a);
    c.a(t7.gd_2.class, t7.i8_2.a);
    c.a(t7.hd_2.class, t7.j8_2.a);
    c.a(t7.hb_2.class, t7.l6_2.a);
    c.a(t7.c3_2.class, t7.n4_2.a);
    c.a(t7.b3_2.class, t7.o4_2.a);
    c.a(t7.gb_2.class, t7.k6_2.a);
    c.a(t7.bb_2.class, t7.h6_2.a);
    c.a(t7.yc_2.class, t7.a8_2.a);
    c.a(t7.ad_2.class, t7.c8_2.a);
    c.a(t7.zc_2.class, t7.b8_2.a);
    c.a(t7.y2_2.class, t7.i4_2.a);
    c.a(t7.x2_2.class, t7.j4_2.a);
    c.a(t7.ic_2.class, t7.j7_2.a);
    c.a(t7.jc_2.class, t7.k7_2.a);
    c.a(t7.kc_2.class, t7.l7_2.a);
    c.a(t7.o2_2.class, t7.y3_2.a);
    c.a(t7.n2.class, t7.z3_2.a);
    c.a(t7.ec_2.class, t7.g7_2.a);
    c.a(t7.fc_2.class, t7.h7_2.a);
    c.a(t7.gc_2.class, t7.i7_2.a);
    c.a(t7.m2_2.class, t7.w3_2.a);
    c.a(t7.l2_2.class, t7.x3_2.a);
    c.a(t7.lc_2.class, t7.m7_2.a);
    c.a(t7.mc_2.class, t7.o7_2.a);
    c.a(t7.nc_2.class, t7.p7_2.a);
    c.a(t7.oc_2.class, t7.q7_2.a);
    c.a(t7.q2_2.class, t7.a4_2.a);
    c.a(t7.p2_2.class, t7.b4_2.a);
  }

  /**
   * Uses no instance state, so the result depends only on what the static p7.m9_2.r returns at
   * call time.
   */
  @Override
  public Object zza() {
    u8.c2_2 holder = u8.d2_2.b;
    // Chains zza() and then zzh() on p7.m9_2.r; the (int) cast fixes the value as an int, and
    // returning it as Object autoboxes it to an Integer.
    return (int) p7.m9_2.r.zza().zzh();
  }

  /**
   * Returns the argument itself, only retyped: a null argument passes the cast and comes back as
   * null.
   */
  @Override
  public Object apply(final Object in) {
    // Any non-null argument that is not a byte[] throws ClassCastException here instead of being
    // converted.
    return (byte[]) in;
  }
}
