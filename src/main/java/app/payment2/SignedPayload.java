/*
 * Carries a signed payment request payload: Parser reads six string fields from a JSON object and
 * keeps the whole object, toRequestJson wraps that object in a request envelope, and the
 * Parcelable methods let the value pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the same seven values in the same order, since a Parcel is
 * read back strictly in write order. Null strings and a null payload survive the round trip as
 * empty strings and an empty JSON object.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignedPayload implements Parcelable {
    public static final class Parser {
        /**
         * A null object is treated as empty, so every string field becomes empty and payload is a
         * fresh empty object; missing keys also yield empty strings.
         */
        public final SignedPayload parse(JSONObject innerJsonObject) {
            SignedPayload signedPayload = new SignedPayload();
            if (innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }
            String signaturePayload = innerJsonObject.optString("signaturePayload");
            signedPayload.signaturePayload = signaturePayload;
            String environment = innerJsonObject.optString("environment");
            signedPayload.environment = environment;
            String clientId = innerJsonObject.optString("clientId");
            signedPayload.clientId = clientId;
            String signature = innerJsonObject.optString("signature");
            signedPayload.signature = signature;
            String action = innerJsonObject.optString("action");
            signedPayload.action = action;
            String merchantKeyId = innerJsonObject.optString("merchantKeyId");
            signedPayload.merchantKeyId = merchantKeyId;
            // Stores the caller's object itself rather than a copy, so later edits to it show up
            // in the payload sent by toRequestJson.
            signedPayload.payload = innerJsonObject;
            return signedPayload;
        }
    }

    public String action;
    public static final Creator<SignedPayload> CREATOR;
    public String signature;
    public static final Parser parser;
    public String clientId;
    public String environment;
    public String merchantKeyId;
    /**
     * Full parsed JSON, including keys beyond the six copied fields; null until parse or
     * unparceling sets it.
     */
    public JSONObject payload;
    public String signaturePayload;

    static {
        parser = new Parser();
        CREATOR = new Creator() {
            @Override  // android.os.Parcelable$Creator
            public final Object createFromParcel(Parcel source) {
                SignedPayload signedPayload = new SignedPayload();
                String signaturePayload = source.readString();
                if (signaturePayload == null) {
                    signaturePayload = "";
                }
                signedPayload.signaturePayload = signaturePayload;
                String environment = source.readString();
                if (environment == null) {
                    environment = "";
                }
                signedPayload.environment = environment;
                String clientId = source.readString();
                if (clientId == null) {
                    clientId = "";
                }
                signedPayload.clientId = clientId;
                String signature = source.readString();
                if (signature == null) {
                    signature = "";
                }
                signedPayload.signature = signature;
                String action = source.readString();
                if (action == null) {
                    action = "";
                }
                signedPayload.action = action;
                String merchantKeyId = source.readString();
                if (merchantKeyId == null) {
                    merchantKeyId = "";
                }
                signedPayload.merchantKeyId = merchantKeyId;
                // A null payload was written as a null string, so it is read back as an empty
                // object.
                String payloadJson = source.readString();
                if (payloadJson == null) {
                    payloadJson = "{}";
                }
                try {
                    signedPayload.payload = new JSONObject(payloadJson);
                } catch (JSONException e) {
                    // A malformed JSON string ends unparceling with the original JSONException.
                    throw rethrow(e);
                }
                return signedPayload;
            }

            @Override  // android.os.Parcelable$Creator
            public final Object[] newArray(int size) {
                return new SignedPayload[size];
            }

            // Passes the checked exception on unchanged, as createFromParcel cannot declare it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public SignedPayload() {
        super();
        this.signaturePayload = "";
        this.environment = "";
        this.clientId = "";
        this.signature = "";
        this.action = "";
        this.merchantKeyId = "";
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        // Zero reports no file descriptors or other special objects in the parcel.
        return 0;
    }

    /**
     * Each call makes a new random requestId, so two requests built from one payload differ.
     * JSONObject.put removes the key for a null value, so a null payload writes no payload key. A
     * failed put prints its stack trace and the partly filled object is returned.
     */
    public final JSONObject toRequestJson() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("requestId", UUID.randomUUID().toString());
            requestJson.put("service", "in.dortarix.hyperpay");
            requestJson.put("betaAssets", false);
            requestJson.put("payload", this.payload);
        }
        catch(JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return requestJson;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.signaturePayload);
        parcel.writeString(this.environment);
        parcel.writeString(this.clientId);
        parcel.writeString(this.signature);
        parcel.writeString(this.action);
        parcel.writeString(this.merchantKeyId);
        parcel.writeString(this.payload == null ? null : this.payload.toString());
    }
}
