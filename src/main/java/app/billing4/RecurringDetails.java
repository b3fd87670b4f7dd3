package app.billing4;

/**
 * One recurring-charge line of a bill's popup details (listBillRecurringDetails); the parser keeps no values on it.
 */
public final class RecurringDetails {
}
