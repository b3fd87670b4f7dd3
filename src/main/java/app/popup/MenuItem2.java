/*
 * Holds one popup menu entry: an id, a label, optional icon text and an icon color flag. equals
 * and hashCode both use all four fields, so equal entries always hash alike. Every constructor
 * here sets changeIconColor to false.
 */
package app.popup;

public final class MenuItem2 {
    public final String id;
    public final String label;
    public final String iconText;
    public final boolean changeIconColor;

    /**
     * id and label must be non-null; iconText may be null. For example, mask 4 stores a null icon
     * even if text was passed.
     */
    public MenuItem2(String id, String label, String iconText, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        // bit 4 of the mask means the icon text was left at its default
        String icon = (mask & 4) != 0 ? null : iconText;
        this.id = id;
        this.label = label;
        this.iconText = icon;
        // Every constructor stores false here.
        this.changeIconColor = false;
    }

    /** An entry without an icon. */
    public MenuItem2(String id, String label) {
        // Passes mask 4, so iconText ends up null.
        this(id, label, null, 4);
    }

    public MenuItem2(String id, String label, String iconText) {
        // Mask 0 keeps the given icon text as is.
        this(id, label, iconText, 0);
    }

    @Override
    public String toString() {
        return "SCMMenuItem(id=" + id + ", label=" + label + ", iconText=" + iconText + ", changeIconColor=" + changeIconColor + ')';
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null icon adds 0, so two entries
        // without icons hash alike when their other fields match.
        int result = id.hashCode();
        result = (result * 31) + label.hashCode();
        result = (result * 31) + (iconText == null ? 0 : iconText.hashCode());
        result = (result * 31) + (changeIconColor ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 o = (MenuItem2) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, o.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(label, o.label)) {
            return false;
        }
        // areEqual treats two null icon texts as equal and a null icon as different from a
        // non-null one.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(iconText, o.iconText)) {
            return false;
        }
        return changeIconColor == o.changeIconColor;
    }
}
