/*
 * Splits a charger JSON object into an AC and a DC estimate, each parsed by
 * ConnectorEstimate.parser and left null when its connectorType reads as null.
 */
package app.charging4;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChargerConnectors {
    public ConnectorEstimate dcConnector;
    public ConnectorEstimate acConnector;

    public static final ChargerConnectorsParser parser = new ChargerConnectorsParser();

    public static final class ChargerConnectorsParser {
        public ChargerConnectors parse(JSONObject innerJsonObject) throws JSONException {
            ChargerConnectors connector = new ChargerConnectors();
            // optString returns the nested object's JSON text, which is parsed again; a missing AC
            // or DC key gives an empty string, and new JSONObject then throws JSONException.
            JSONObject jsonObjectAC = new JSONObject(innerJsonObject.optString("AC"));
            JSONObject jsonObjectDC = new JSONObject(innerJsonObject.optString("DC"));

            // Compared case-insensitively with the word null, which optString also returns for a
            // JSON null; a missing connectorType gives an empty string and the connector is still
            // parsed.
            if (!StringsKt.equals(jsonObjectAC.optString("connectorType"), "null", true)) {
                connector.acConnector = ConnectorEstimate.parser.parse(jsonObjectAC);
            }

            if (!StringsKt.equals(jsonObjectDC.optString("connectorType"), "null", true)) {
                connector.dcConnector = ConnectorEstimate.parser.parse(jsonObjectDC);
            }

            return connector;
        }
    }
}
