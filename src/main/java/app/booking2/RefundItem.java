/*
 * Holds one refund entry's refunded amount as text, empty by default.
 */
package app.booking2;

public final class RefundItem {
   public String amountRefunded = "";
}
