/*
 * Declares a memberless final class whose instances hold no state.
 */
package app.model2;

public final class EmptyMarkerC {
}
