package app.model2;

/**
 * Has no members.
 */
public final class EmptyPlaceholder {
}
