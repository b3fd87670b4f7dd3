package app.core;

/**
 * Marker annotation with no members.
 */
public @interface NullableMarker {
}
