/*
 * Serializable holder for one address string that starts empty.
 */
package app.billing.model;

import java.io.Serializable;

public final class BillAddress implements Serializable {
    public String address = "";
}
