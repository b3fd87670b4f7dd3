/*
 * A label with visibility and enabled flags; both flags start false.
 */
package app.billing.model;

public final class ToggleText {
    public String label = "";
    public boolean visible;
    public boolean enabled;
}
