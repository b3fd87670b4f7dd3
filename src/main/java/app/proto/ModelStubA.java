/*
 * Empty final class: no fields, no methods, only the default constructor.
 */
package app.proto;

public final class ModelStubA {}
