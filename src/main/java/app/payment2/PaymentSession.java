/*
 * Holds the fields of a payment session and turns them into a service request. Parser fills a
 * session from a JSON object, toRequestJson builds a request envelope with a nested payload from
 * the fields, and the Parcelable methods carry a session between Android components. writeToParcel
 * and CREATOR.createFromParcel must list the fifteen values in one shared order, because a Parcel
 * is read back strictly in the order it was written; a new field has to go at the same place in
 * both. Null strings come back as empty strings after a round trip.
 */
package app.payment2;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AppUtils;

public final class PaymentSession implements Parcelable {
    public static final class Parser {
        /**
         * A null object is replaced by an empty one, so the session still gets a non-null
         * originalJson. String fields go through GeneralUtils.optStringChecked, while endUrls uses
         * optJSONArray directly and so stays null when the key is absent or is not an array.
         */
        public final PaymentSession parse(JSONObject innerJsonObject) {
            PaymentSession paymentSession = new PaymentSession();
            if (innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }
            paymentSession.amount = GeneralUtils.optStringChecked(innerJsonObject, "amount", "<set-?>");
            paymentSession.clientId = GeneralUtils.optStringChecked(innerJsonObject, "clientId", "<set-?>");
            paymentSession.orderId = GeneralUtils.optStringChecked(innerJsonObject, "orderId", "<set-?>");
            paymentSession.signature = GeneralUtils.optStringChecked(innerJsonObject, "signature", "<set-?>");
            paymentSession.language = GeneralUtils.optStringChecked(innerJsonObject, "language", "<set-?>");
            paymentSession.endUrls = innerJsonObject.optJSONArray("endUrls");
            paymentSession.orderDetails = GeneralUtils.optStringChecked(innerJsonObject, "orderDetails", "<set-?>");
            paymentSession.environment = GeneralUtils.optStringChecked(innerJsonObject, "environment", "<set-?>");
            paymentSession.merchantId = GeneralUtils.optStringChecked(innerJsonObject, "merchantId", "<set-?>");
            paymentSession.customerEmail = GeneralUtils.optStringChecked(innerJsonObject, "customerEmail", "<set-?>");
            paymentSession.customerId = GeneralUtils.optStringChecked(innerJsonObject, "customerId", "<set-?>");
            paymentSession.action = GeneralUtils.optStringChecked(innerJsonObject, "action", "<set-?>");
            paymentSession.customerMobile = GeneralUtils.optStringChecked(innerJsonObject, "customerMobile", "<set-?>");
            paymentSession.merchantKeyId = GeneralUtils.optStringChecked(innerJsonObject, "merchantKeyId", "<set-?>");
            // Keeps the input object itself rather than a copy, including any keys not copied into
            // fields.
            paymentSession.originalJson = innerJsonObject;
            return paymentSession;
        }
    }

    public String action;
    public String amount;
    public String clientId;
    /**
     * Android finds this static field by name to rebuild sessions from a Parcel.
     */
    public static final Creator<PaymentSession> CREATOR;
    public String customerEmail;
    public String customerId;
    public String customerMobile;
    /**
     * Null until parse or unparceling sets it; parse leaves it null when endUrls is missing.
     */
    public JSONArray endUrls;
    public String environment;
    public String language;
    public String merchantId;
    public String merchantKeyId;
    public String orderDetails;
    public String orderId;
    /**
     * Source JSON for the session; it is parceled but not sent by toRequestJson.
     */
    public JSONObject originalJson;
    public static final Parser parser;
    public String signature;

    static {
        parser = new Parser();
        CREATOR = new Creator() {
            @Override  // android.os.Parcelable$Creator
            public final Object createFromParcel(Parcel source) {
                // Reads run in exactly the order writeToParcel writes, and each null string read
                // back becomes an empty string.
                PaymentSession paymentSession = new PaymentSession();
                String amount = source.readString();
                if (amount == null) {
                    amount = "";
                }
                paymentSession.amount = amount;
                String clientId = source.readString();
                if (clientId == null) {
                    clientId = "";
                }
                paymentSession.clientId = clientId;
                String orderId = source.readString();
                if (orderId == null) {
                    orderId = "";
                }
                paymentSession.orderId = orderId;
                String signature = source.readString();
                if (signature == null) {
                    signature = "";
                }
                paymentSession.signature = signature;
                String language = source.readString();
                if (language == null) {
                    language = "";
                }
                paymentSession.language = language;
                String endUrlsJson = source.readString();
                if (endUrlsJson == null) {
                    endUrlsJson = "[]";
                }
                try {
                    // An array written by writeToParcel is its own toString output, so it parses
                    // back to the same elements.
                    paymentSession.endUrls = new JSONArray(endUrlsJson);
                } catch (JSONException e) {
                    // A malformed array string ends unparceling with the original JSONException
                    // rather than a wrapped one.
                    throw rethrow(e);
                }
                String orderDetails = source.readString();
                if (orderDetails == null) {
                    orderDetails = "";
                }
                paymentSession.orderDetails = orderDetails;
                String environment = source.readString();
                if (environment == null) {
                    environment = "";
                }
                paymentSession.environment = environment;
                String merchantId = source.readString();
                if (merchantId == null) {
                    merchantId = "";
                }
                paymentSession.merchantId = merchantId;
                String customerEmail = source.readString();
                if (customerEmail == null) {
                    customerEmail = "";
                }
                paymentSession.customerEmail = customerEmail;
                String customerId = source.readString();
                if (customerId == null) {
                    customerId = "";
                }
                paymentSession.customerId = customerId;
                String action = source.readString();
                if (action == null) {
                    action = "";
                }
                paymentSession.action = action;
                String customerMobile = source.readString();
                if (customerMobile == null) {
                    customerMobile = "";
                }
                paymentSession.customerMobile = customerMobile;
                String merchantKeyId = source.readString();
                if (merchantKeyId == null) {
                    merchantKeyId = "";
                }
                paymentSession.merchantKeyId = merchantKeyId;
                // A null originalJson was written as a null string and comes back as an empty
                // object.
                String originalJson = source.readString();
                if (originalJson == null) {
                    originalJson = "{}";
                }
                try {
                    paymentSession.originalJson = new JSONObject(originalJson);
                } catch (JSONException e) {
                    throw rethrow(e);
                }
                return paymentSession;
            }

            @Override  // android.os.Parcelable$Creator
            public final Object[] newArray(int size) {
                // Creates the typed array Android needs when unparceling arrays of sessions.
                return new PaymentSession[size];
            }

            // Passes the checked exception on unchanged, as createFromParcel cannot declare it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    /**
     * Every string field starts empty, while endUrls and originalJson stay null until parse or
     * unparceling sets them.
     */
    public PaymentSession() {
        super();
        this.amount = "";
        this.clientId = "";
        this.orderId = "";
        this.signature = "";
        this.language = "";
        this.orderDetails = "";
        this.environment = "";
        this.merchantId = "";
        this.customerEmail = "";
        this.customerId = "";
        this.action = "";
        this.customerMobile = "";
        this.merchantKeyId = "";
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Builds the envelope with a fresh random requestId on every call, a fixed service name and
     * betaAssets set to false, then nests the session fields under payload. endUrls and
     * originalJson are not included, and guest_login_url is always an empty string. Example: a
     * session with amount "100" and orderId "A1" gives payload.amount "100" and payload.orderId
     * "A1" beside the other keys.
     */
    public final JSONObject toRequestJson() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("requestId", UUID.randomUUID().toString());
            requestJson.put("service", "in.dortarix.hyperpay");
            requestJson.put("betaAssets", false);
            JSONObject payloadJson = new JSONObject();
            payloadJson.put("merchantKeyId", this.merchantKeyId);
            payloadJson.put("merchantId", this.merchantId);
            payloadJson.put("guest_login_url", "");
            payloadJson.put("language", this.language);
            payloadJson.put("environment", this.environment);
            payloadJson.put("orderDetails", this.orderDetails);
            payloadJson.put("clientId", this.clientId);
            payloadJson.put("customerId", this.customerId);
            payloadJson.put("customerEmail", this.customerEmail);
            payloadJson.put("customerMobile", this.customerMobile);
            payloadJson.put("action", this.action);
            payloadJson.put("amount", this.amount);
            payloadJson.put("orderId", this.orderId);
            // Only the signature goes through AppUtils.trimToEmpty; the other fields are put as
            // stored.
            payloadJson.put("signature", AppUtils.trimToEmpty(this.signature));
            requestJson.put("payload", payloadJson);
        }
        catch(JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return requestJson;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the read order in CREATOR.createFromParcel field for field.
        parcel.writeString(this.amount);
        parcel.writeString(this.clientId);
        parcel.writeString(this.orderId);
        parcel.writeString(this.signature);
        parcel.writeString(this.language);
        // A missing array is written as null so that it reads back as an empty array.
        parcel.writeString(this.endUrls != null ? this.endUrls.toString() : null);
        parcel.writeString(this.orderDetails);
        parcel.writeString(this.environment);
        parcel.writeString(this.merchantId);
        parcel.writeString(this.customerEmail);
        parcel.writeString(this.customerId);
        parcel.writeString(this.action);
        parcel.writeString(this.customerMobile);
        parcel.writeString(this.merchantKeyId);
        // A null originalJson goes out as a null string, which the reader turns into an empty
        // object.
        parcel.writeString(this.originalJson != null ? this.originalJson.toString() : null);
    }
}
