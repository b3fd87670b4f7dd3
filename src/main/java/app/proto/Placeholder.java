package app.proto;

/**
 * Declares no members.
 */
public final class Placeholder {
}
