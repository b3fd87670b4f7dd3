/*
 * Plain holder for one household size entry's text and ID.
 */
package app.billing.model;

public final class HouseholdSize {
    public String size;
    public String identifier;
}
