package eservice;

import org.json.JSONObject;

/**
 * The three e-mail addresses and three mobile numbers stored for e-service alerts
 * (getEserviceContactsSetTPMVM of the e-services response).
 */
public final class EserviceContacts {

    /**
     * Static entry to the parser, reached from Java as EserviceContacts.Companion.
     */
    public static final Parser Companion = new Parser();

    /**
     * Start empty, so an instance built without parsing holds no nulls.
     */
    public String emailOne = "";
    public String emailTwo = "";
    public String emailThree = "";
    public String mobileOne = "";
    public String mobileTwo = "";
    public String mobileThree = "";

    public static final class Parser {

        /** A missing key gives an empty text. */
        public final EserviceContacts fromJson(JSONObject json) {
            EserviceContacts contacts = new EserviceContacts();
            // optString gives an empty text for a missing key, but a JSON null value becomes the
            // text "null".
            contacts.emailOne = json.optString("Email1");
            contacts.emailTwo = json.optString("Email2");
            contacts.emailThree = json.optString("Email3");
            contacts.mobileOne = json.optString("Mobile1");
            contacts.mobileTwo = json.optString("Mobile2");
            contacts.mobileThree = json.optString("Mobile3");
            return contacts;
        }
    }
}
