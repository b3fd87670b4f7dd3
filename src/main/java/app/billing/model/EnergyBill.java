/*
 * Plain holder for one energy bill entry's text and ID.
 */
package app.billing.model;

public final class EnergyBill {
    public String typicalMonthlyBill;
    public String identifier;
}
