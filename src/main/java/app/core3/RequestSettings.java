/*
 * Holds ten request values, copied from a RequestSettingsBuilder and fixed at construction.
 */
package app.core3;

public final class RequestSettings
{
    public final RequestMetadata metadata;
    public final RequestGeometry geometry;
    public final RequestStyle style;
    public final RequestLayoutParams layoutParams;
    public final RequestBounds bounds;
    /**
     * extras has the same list type that ObjectArrayBuilder.build() returns.
     */
    public final OftenPaidClickListener extras;
    public final RequestAnimation animation;
    public final RequestBehavior behavior;
    public final Long timestamp;
    public final Integer priority;

    /**
     * Each builder field is cast to its declared type, so a wrongly typed value throws
     * ClassCastException and a null field stays null; a null builder throws NullPointerException.
     */
    public RequestSettings(RequestSettingsBuilder addVisitor)
    {
        this.metadata = (RequestMetadata) addVisitor.metadata;
        this.geometry = (RequestGeometry) addVisitor.geometry;
        this.style = (RequestStyle) addVisitor.style;
        this.layoutParams = (RequestLayoutParams) addVisitor.layoutParams;
        this.bounds = (RequestBounds) addVisitor.bounds;
        this.extras = (OftenPaidClickListener) addVisitor.extras;
        this.animation = (RequestAnimation) addVisitor.animation;
        this.behavior = (RequestBehavior) addVisitor.behavior;
        this.timestamp = (Long) addVisitor.timestamp;
        this.priority = (Integer) addVisitor.priority;
    }
}
