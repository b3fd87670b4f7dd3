/*
 * Reads the assetOnlyUpdates entry from a settings map, while holding the instance lock.
 */
package app.playcore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Extension {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final HashMap values = new HashMap();

    // Returns false unless the stored value is a Boolean.
    public final boolean isAssetOnlyUpdates() {
        synchronized (this) {
            // While initialized is false, every call writes false for assetOnlyUpdates,
            // overwriting any stored value. No code in this class ever sets the flag.
            if (!initialized.get()) {
                synchronized (this) {
                    values.put("assetOnlyUpdates", false);
                }
            }

            Object construct = values.get("assetOnlyUpdates");
            if (construct instanceof Boolean) {
                return (Boolean) construct;
            }
            return false;
        }
    }
}
