/*
 * Declares a message type that is both Cloneable and a MessageLite, and that must return a copy of
 * itself.
 */
package app.messages;

public interface CloneableMessage extends Cloneable, MessageLite {
    CloneableMessage copy();
}
