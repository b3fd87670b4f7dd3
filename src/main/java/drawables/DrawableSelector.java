/*
 * Maps a count to one of several drawable resources through fixed ranges. The utility-type check
 * overrides the count entirely.
 */
package drawables;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

public final class DrawableSelector {
    public static final Picker selector = new Picker();

    public static final class Picker {
        public final int pickDrawable(int i) {
            SharedUser sharedUser = SharedUser.INSTANCE;
            if (SharedUser.isUtilityTypeSix()) {
                // When utility type six is set, every count gets the top drawable.
                return R.drawable.greater_8888;
            }
            boolean z = false;
            // Zero and negative counts also take this first branch.
            if (i <= 1) {
                return R.drawable.less_8;
            }
            // Counts 2 through 100 land here, for example 150 skips this branch and returns
            // greater_88.
            if (2 <= i && i < 101) {
                return R.drawable.greater_8;
            }
            if (101 <= i && i < 501) {
                return R.drawable.greater_88;
            }
            if (501 <= i && i < 2001) {
                return R.drawable.greater_888;
            }
            // The lower bound 2000 overlaps the band above, but 2000 has already returned
            // greater_888. This branch therefore covers 2001 to 8888, and 8889 or more falls back
            // to less_8.
            if (2000 <= i && i < 8889) {
                z = true;
            }
            return z ? R.drawable.greater_8888 : R.drawable.less_8;
        }
    }
}
