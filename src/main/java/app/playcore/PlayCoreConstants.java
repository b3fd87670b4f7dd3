/*
 * Holds the shared cache map and the version prefix string. The static initializer creates the
 * cache once, when the class loads.
 */
package app.playcore;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Constant values for the Google Play Core Library.
 */
public final class PlayCoreConstants {
    static final String PLAYCORE_VERSION_PREFIX = "PlayCoreVersion";
    public static final HashMap cache;

    static {
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        // cache starts empty. It is the only field the static block assigns.
        cache = new HashMap<>();
        int uid = Process.myUid();
        int pid = Process.myPid();
        new StringBuilder(39)
                .append("UID: [")
                .append(uid)
                .append("]  PID: [")
                .append(pid)
                .append("] ")
                .toString()
                .concat(PLAYCORE_VERSION_PREFIX);
    }
}
