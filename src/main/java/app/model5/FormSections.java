/*
 * Groups promotion records with billing quarters in two lists, which stay null until a caller
 * assigns them.
 */
package app.model5;

import java.util.ArrayList;

import app.billing.model.Promotion;

public final class FormSections {

    public ArrayList<Promotion> records;

    public ArrayList<BillingQuarter> quarters;

}
