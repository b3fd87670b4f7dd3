/*
 * Marker interface with no methods; InitializedLazy implements it.
 */
package app.support.types;

public interface Lazy<T> {
}
