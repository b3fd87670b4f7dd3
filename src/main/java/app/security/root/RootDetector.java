/*
 * Looks for signs of root access on the device. hasRootBinary checks for a named file in each
 * directory of a shared path list, and hasRootManagementApp asks the package manager about each
 * listed package. Both scan their whole input, logging every hit, and return true if any was
 * found.
 */
package app.security.root;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import app.profile.ProfileUtils;
import rootcheck.RootDetectionConstants;
import app.features.FeatureFlags;

public final class RootDetector {

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public final boolean hasRootBinary(String binaryName) {
        boolean found = false;
        for (String searchPath : RootDetectionConstants.getBinaryPaths()) {
            // Used only in the log message; the existence test builds its own File from the
            // directory and the name.
            String fullPath = ProfileUtils.concat(searchPath, binaryName);
            File file = new File(searchPath, binaryName);
            if (file.exists()) {
                FeatureFlags.logDetail(fullPath + " binary detected!");
                found = true;
            }
        }
        return found;
    }

    public final boolean hasRootManagementApp(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        boolean detected = false;
        for (String packageName : packages) {
            try {
                // Throws NameNotFoundException for a package that is not installed, and the catch
                // below treats that as not detected; an empty list returns false.
                pm.getPackageInfo(packageName, 0);
                FeatureFlags.logEvent(packageName + " ROOT management app detected!");
                detected = true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Package not installed
            }
        }
        return detected;
    }
}
