/*
 * Reads integer extras from an Android Bundle through one shared reader instance, and falls back
 * to fixed defaults when the bundle is null.
 */
package payment;

import android.os.Bundle;

public final class ActivityExtras {
    public static final ActivityExtrasReader extras = new ActivityExtrasReader();

    public static final class ActivityExtrasReader {
        public final int getModuleFrom(Bundle bundle) {
            return bundle != null ? bundle.getInt("com.pelnelio.scm.MODULE_FROM") : 0;
        }

        /**
         * Gives 3 both when the bundle is null and when the key is absent.
         */
        public final int getSubAction(Bundle bundle) {
            return bundle != null ? bundle.getInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3) : 3;
        }

        public final int getAction(Bundle bundle) {
            return bundle != null ? bundle.getInt("com.pelnelio.scm.EXTRA_ACTION") : 2;
        }
    }
}
