package app.billing4;

/**
 * One usage line of a bill's popup details (listBillUsageDetail); the parser keeps no values on it.
 */
public final class UsageDetails {
}
