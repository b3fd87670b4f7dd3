/*
 * Empty final class that ActionHandler3 casts its incoming values to.
 */
package app.proto;

public final class ActionPayload8 {}
