/*
 * Builds a CardPaymentInfo from a JSON object through the static parser, passing each kept value
 * through AppUtils.trimToEmpty.
 */
package app.billing4;

import org.json.JSONObject;

import app.util2.AppUtils;

public final class CardPaymentInfo {
    public static final CardPaymentInfoParser parser = new CardPaymentInfoParser();

    /**
     * Each string field starts empty, and fromJson overwrites all six.
     */
    public String paymentTypeId = "";
    public String cardType = "";
    public String cardNumber = "";
    public String cardId = "";
    public String recPaymentDate = "";
    public String recurringId = "";

    public static final class CardPaymentInfoParser {
        /**
         * Accepts null and treats it as an empty object. A missing key reads as the empty string
         * that org.json's optString returns, before the trim call. Always returns a new instance.
         */
        public final CardPaymentInfo fromJson(JSONObject json) {
            CardPaymentInfo info = new CardPaymentInfo();
            JSONObject obj = json != null ? json : new JSONObject();
            info.paymentTypeId = AppUtils.trimToEmpty(obj.optString("PaymentTypeID"));
            info.cardType = AppUtils.trimToEmpty(obj.optString("CardType"));
            info.cardNumber = AppUtils.trimToEmpty(obj.optString("CardNumber"));
            AppUtils.trimToEmpty(obj.optString("NameOnCard"));
            info.cardId = AppUtils.trimToEmpty(obj.optString("CardId"));
            info.recPaymentDate = AppUtils.trimToEmpty(obj.optString("RecPaymentDate"));
            AppUtils.trimToEmpty(obj.optString("ExpirationDate"));
            info.recurringId = AppUtils.trimToEmpty(obj.optString("RecurringId"));
            AppUtils.trimToEmpty(obj.optString("RecPaymentDatedDesc"));
            return info;
        }
    }
}
