package accountinfo;

import org.json.JSONObject;

/**
 * One entry of the address profile the profile service lists under "objUserData", kept as the
 * service sent it.
 */
public final class UserData {
    public static final Creator CREATOR = new Creator();

    /**
     * The JSONObject is kept as the same object, not copied. Later changes to it show through
     * values.
     */
    public final JSONObject values;

    public UserData(JSONObject values) {
        this.values = values;
    }

    public static final class Creator {
        /**
         * No key is read. Whatever the service sent, even an empty object, is wrapped unchanged.
         */
        public UserData parse(JSONObject json) {
            return new UserData(json);
        }
    }
}
