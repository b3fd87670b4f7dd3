/*
 * Subclass of AccountDetails that adds no fields or methods of its own.
 */
package app.billing4;

public final class AccountDetailsView extends AccountDetails {
}
