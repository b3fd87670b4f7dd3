package app.core;

/**
 * Empty message type with no fields.
 */
public final class MessageMa {
}
