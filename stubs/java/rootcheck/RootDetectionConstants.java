// A thin class under the renamed name rootcheck.RootDetectionConstants that hands on to the real
// RootBeer library's constant lists (com.scottyab.rootbeer.Const).
package rootcheck;

import com.scottyab.rootbeer.ConstAccess;

public final class RootDetectionConstants {
    public static final String[] rootAppPackages = ConstAccess.rootAppPackages();
    public static final String[] dangerousAppPackages = ConstAccess.dangerousAppPackages();
    public static final String[] readOnlyPaths = ConstAccess.readOnlyPaths();

    private RootDetectionConstants() {
    }

    public static String[] getBinaryPaths() {
        return ConstAccess.binaryPaths();
    }
}
