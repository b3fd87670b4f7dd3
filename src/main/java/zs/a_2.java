/*
 * Chooses an implementation by Android API level, and also picks the newer-level choice when the
 * level can't be read.
 */
package zs;

import gt.b_2;
import gt.c_2;

public class a_2 extends ys.a_2 {

    public static final class a_3 {
        public static final Integer a;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
        static {
            Integer num = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // Off Android the class lookup throws, so a stays null; a zero or negative value is
            // also reported as null.
            a = (num == null || !(num.intValue() > 0)) ? null : num;
        }
    }

    @Override
    public final c_2 b() {
        Integer num = a_3.a;
        boolean isNullOrAtLeast34 = true;
        // For example, level 33 picks gt.b_2, while level 34 or an unknown level picks ht.a_2.
        if (num != null && num.intValue() < 34) {
            isNullOrAtLeast34 = false;
        }
        return isNullOrAtLeast34 ? new ht.a_2() : new b_2();
    }
}
