/*
 * Empty final class declaring no fields, constructors or methods.
 */
package app.collect;

public final class ValidatorHolder {
}
