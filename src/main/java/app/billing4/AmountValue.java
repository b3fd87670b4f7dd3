/*
 * Holds a single nullable amount, null until something assigns it.
 */
package app.billing4;

public final class AmountValue {
    public Double amount;
}
