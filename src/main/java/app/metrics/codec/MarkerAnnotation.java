/*
 * Declares a member-less annotation; with default class retention, runtime reflection cannot see
 * it.
 */
package app.metrics.codec;

public @interface MarkerAnnotation {
}
