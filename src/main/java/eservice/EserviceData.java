package eservice;

import java.util.ArrayList;

/**
 * The e-service settings of the account (GET_ESERVICES_TAG): the stored e-mail addresses and
 * mobile numbers, and the alert flags (each an item such as BILL_GEN_EMAIL with YES or NO).
 */
public final class EserviceData {

    /**
     * Named emails, but it also holds the three mobile numbers.
     */
    public final EserviceContacts emails;

    public final ArrayList<EserviceItem> items;

    public EserviceData(EserviceContacts emails, ArrayList<EserviceItem> items) {
        this.emails = emails;
        this.items = items;
    }
}
