/*
 * Builds a list of payment method strings from a JSON object. The nested Parser copies each
 * element of the Payment_Methods array, in array order, into the list, and a missing array leaves
 * the list empty. One shared Parser instance is kept in the static parser field.
 */
package app.payment2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentMethodList {
    public static final class Parser {
        /**
         * innerJSONObject must not be null, as its keys are read without a check.
         */
        public final PaymentMethodList parse(JSONObject innerJSONObject) {
            PaymentMethodList paymentMethodList = new PaymentMethodList();
            // Profile and user ids are read but not kept.
            innerJSONObject.optString("ProfileId");
            innerJSONObject.optString("UserId");
            JSONArray paymentMethods = innerJSONObject.optJSONArray("Payment_Methods");
            if (paymentMethods == null) {
                paymentMethods = new JSONArray();
            }
            int length = paymentMethods.length();
            int position = 0;
            while (position < length) {
                paymentMethodList.methods.add(paymentMethods.optString(position));
                position++;
            }
            return paymentMethodList;
        }
    }

    public ArrayList<String> methods;
    public static final Parser parser;

    static {
        parser = new Parser();
    }

    public PaymentMethodList() {
        super();
        this.methods = new ArrayList<>();
    }
}
