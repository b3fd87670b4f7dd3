package app.forms;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holder for an option selection; index 0 and empty strings by default.
 */
public final class OptionDefaults {
    public int selectedIndex = 0;
    public String label = "";
    public String value = "";

    public OptionDefaults() {
        this(0, null, null, 7, null);
    }

    // The arguments are ignored; the fields keep their initial values.
    public OptionDefaults(int selectedIndex, String label, String value, int defaultsMask,
                          DefaultConstructorMarker marker) {}
}
