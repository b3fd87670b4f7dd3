/*
 * Immutable triple of an item id, title and subtitle, fixed at construction.
 */
package app.billing.model;

public final class ItemTitle {
    public final String itemId;
    public final String subtitle;
    public final String title;

    public ItemTitle(String itemId, String title, String subtitle) {
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
    }
}
