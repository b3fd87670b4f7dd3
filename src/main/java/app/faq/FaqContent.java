package app.faq;

import org.json.JSONObject;

/**
 * Text fields start as empty strings; json starts null.
 */
public final class FaqContent {
    public JSONObject json;
    public String title = "";
    public String subtitle = "";
    public String description = "";
    /** The support e-mail of the app info (SupportEmail). */
    public String body = "";
}
