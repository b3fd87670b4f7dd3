package app.billing4;

import androidx.annotation.NonNull;

/**
 * IdLabel
 * Simple id + label.
 */
public final class IdLabel {
    /**
     * Plain id plus display label; the label starts empty, never null.
     */
    public int id;
    @NonNull
    public String label = "";
}
