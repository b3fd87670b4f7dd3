// Not RootBeer's own code: a thin public door, inside RootBeer's package, onto its package-private
// Const lists (the rootbeer-lib aar is served; only Const's visibility is in the way).
package com.scottyab.rootbeer;

public final class ConstAccess {
    private ConstAccess() {
    }

    public static String[] rootAppPackages() {
        return Const.knownRootAppsPackages;
    }

    public static String[] dangerousAppPackages() {
        return Const.knownDangerousAppsPackages;
    }

    public static String[] readOnlyPaths() {
        return Const.pathsThatShouldNotBeWritable;
    }

    public static String[] binaryPaths() {
        return Const.getPaths();
    }
}
