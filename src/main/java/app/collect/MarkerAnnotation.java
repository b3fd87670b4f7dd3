/*
 * Annotation type with no elements and default retention, so it is kept in class files only.
 */
package app.collect;

public @interface MarkerAnnotation {
}
