/*
 * Holds the result of a save request, reading the message, topic name and both save ids from the
 * JSON response.
 */
package app.forms;

import org.json.JSONObject;

public final class ResponseItem {
    public EmployeeVerificationData detail;
    public String encSaveId = "";
    public String message = "";
    public String saveId = "";
    public String topicName = "";

    public static final ResponseItemParser parser = new ResponseItemParser();

    public static final class ResponseItemParser {
        /**
         * Reads fields with optString, so missing keys give empty strings instead of exceptions;
         * detail is left unset.
         */
        public final ResponseItem parse(JSONObject jSONObject) {
            ResponseItem responseItem = new ResponseItem();
            responseItem.message = jSONObject.optString("Message");
            jSONObject.optInt("Status");
            responseItem.topicName = jSONObject.optString("TopicName");
            responseItem.encSaveId = jSONObject.optString("EncSaveID");
            responseItem.saveId = jSONObject.optString("SaveID");
            return responseItem;
        }
    }

    public ResponseItem() {
    }

}
