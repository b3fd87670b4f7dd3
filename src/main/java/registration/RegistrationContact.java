/*
 * Holds the parsed parts of a phone contact: its country, contact type, text and source JSON.
 * putSafely writes a key into a JSONObject, ignores a null target and prints a JSONException
 * instead of rethrowing it.
 */
package registration;

import com.pelnelio.scm.module.registration.model.ContactType;
import com.pelnelio.scm.module.registration.model.Country;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegistrationContact {
    public Country country;

    public ContactType contactType;

    public JSONObject json;

    public String text = "";
    
    public final void putSafely(JSONObject str, String str2, Object obj) {
        if (str != null) {
            try {
                str.put(str2, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
