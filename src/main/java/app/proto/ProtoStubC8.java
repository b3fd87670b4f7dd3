/*
 * Empty final class with no fields, methods or constructors declared.
 */
package app.proto;

public final class ProtoStubC8 {}
