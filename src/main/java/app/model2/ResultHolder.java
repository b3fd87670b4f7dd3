package app.model2;

/**
 * Holder type with no state of its own.
 */
public final class ResultHolder {
}
