/*
 * Defines a single-method contract mapping one object to another, so lambdas can implement it.
 */
package app.model2;

public interface ObjectConverter {
    Object convert(Object value);
}
