/*
 * Read-only queries for an element's selection, label, enabled and visible flags, and count.
 */
package app.common2;

public interface ErrorSource {
    boolean isSelected();
    String getLabel();
    boolean isEnabled();
    boolean isVisible();
    int getCount();
}
