/*
 * Empty final class with no members; ProtoConfigurator registers its class object with
 * LogEventEncoder.
 */
package app.proto;

public final class ProtoUtils {}
