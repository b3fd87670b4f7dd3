package app.collect;

/**
 * Empty holder with no fields or behaviour.
 */
public final class ConstantsHolder {
}
