/*
 * Holds the fixed version 1.7.20 and packs it into one int that drives ordering, equality and
 * hashing. CURRENT is a shared instance.
 */
package app.support.types;

import app.support.ranges.IntInterval;
import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo implements Comparable {
    public static final VersionInfo CURRENT = new VersionInfo();
    public final int major = 1;
    public final int minor = 7;
    public final int patch = 20;
    public final int versionCode;

    public VersionInfo() {
        // Each part is checked against IntInterval(0, 255) before packing, and a part that fails
        // throws IllegalArgumentException. For 1.7.20 the code is (1 << 16) | (7 << 8) | 20 =
        // 65536 + 1792 + 20 = 67348.
        if (!(new IntInterval(0, 255).contains(major) && new IntInterval(0, 255).contains(minor) && new IntInterval(0, 255).contains(patch))) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + '.' + minor + '.' + patch).toString());
        }
        // Packs the components as major.minor.patch, one byte each
        this.versionCode = (major << 16) | (minor << 8) | patch;
    }

    /**
     * Subtracts the packed codes, giving a negative, zero or positive result as this version is
     * lower, equal or higher. Codes below 2^24 keep the difference within int range.
     */
    @Override
    public int compareTo(Object other) {
        VersionInfo otherVersion = (VersionInfo) other;
        Intrinsics.checkNotNullParameter(otherVersion, "other");
        return versionCode - otherVersion.versionCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VersionInfo)) return false;
        VersionInfo otherVersion = (VersionInfo) other;
        return versionCode == otherVersion.versionCode;
    }

    @Override
    public int hashCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
