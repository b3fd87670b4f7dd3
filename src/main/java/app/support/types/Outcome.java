package app.support.types;

/**
 * Generic interface with no members, parameterised by R.
 */
public interface Outcome<R> {
}
