/*
 * Declares an empty interface, so implementing it adds only a type.
 */
package app.model6;

public interface MarkerInterface {}
