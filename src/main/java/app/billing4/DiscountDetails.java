package app.billing4;

/**
 * One discount line of a bill's popup details (listBillDiscountDetails); the parser keeps no values on it.
 */
public final class DiscountDetails {
}
