/*
 * Turns raw JSON response bodies from payment, payment-plan, bank-routing and rewards operations
 * into ApiResult values. parseResponse picks a handler by operation id. Most handlers are nested
 * Function1 classes that receive the response text through invoke; the auth-token case is parsed
 * inline, and unknown ids go to buildError. The handlers share no state: each builds its own
 * JSONObject, and most branch on a "Status" value of 1 before reading a "Data" object. On a caught
 * exception, most handlers return an error result, the rewards and referral handlers return a
 * Success with default content, and the payment-details handler rethrows.
 */
package app.payment3;

import kotlin.text.StringsKt;
import android.support.v4.media.SharedHelpers;

import app.billing4.Counter;
import app.billing4.CustomerAccount2;
import app.billing4.PaymentItemList;
import app.billing4.PaymentPlan;
import app.billing4.RewardStatement;
import app.billing4.RewardSummary;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;


import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model3.BaseResponseParser;

import payment.BankInfo;
import payment.IndexedLabel;
import payment.PaymentMethodData;
import payment.PaymentMethodDetails;
import payment.StringPair;
import payment.TimestampedValue;

import app.profile.ProfileUtils;

import app.util2.AppUtils;

/**
 * Dispatches by operation id and creates a fresh handler instance on every call, with this parser
 * as its bound receiver.
 */
public final class PaymentResponseParser extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String operationId, int operationUid) throws JSONException {
        // Ids must match exactly and case-sensitively, and a null operationId throws
        // NullPointerException from the string switch. Several ids share one handler: the three
        // plan save, schedule and fetch ids and the plan payment-method update all use
        // PaymentPlanDetailsParser, and four card and bank update ids use PaymentModeParser.
        switch (operationId) {
            case "SAVE_PAYMENT_PLAN":
            case "GENERATE_BILL_SCHEDULE":
            case "GET_CUSTOMER_PAYMENT_PLAN":
                return parseWrappedResponse(response, operationUid, new PaymentPlanDetailsParser(this));
            case "GET_UNPAID_BILLS":
                return parseWrappedResponse(response, operationUid, new UnpaidBillsParser(this));
            case "CANCEL_PAYMENT_PLAN":
                return parseWrappedResponse(response, operationUid, new CancelPaymentPlanParser(this));
            case "UPDATE_PAYMENT_METHOD_FOR_PAYMENT_PLAN":
                return parseWrappedResponse(response, operationUid, new PaymentPlanDetailsParser(this));
            case "SET_REWARDS_REFERRER":
                return parseWrappedResponse(response, operationUid, new SetReferralCodeParser(this));
            case "GET_REWARDS_REFERRER":
                return parseWrappedResponse(response, operationUid, new GetReferralCodeParser(this));
            case "GET_REWARDS_POINTS_STATEMENT":
                return parseWrappedResponse(response, operationUid, new RewardStatementParser(this));
            case "GET_REWARDS_POINTS_BALANCE":
                return parseWrappedResponse(response, operationUid, new RewardBalanceParser(this));
            case "GET_REWARDS_POINTS_SUMMARY":
                return parseWrappedResponse(response, operationUid, new RewardSummaryParser(this));
            case "UPDATE_PAYMENT_METHOD_TAG":
                return parseWrappedResponse(response, operationUid, new PaymentMethodParser(this));
            case "DELETE_CREDIT_CARD_TAG":
            case "UPDATE_CREDIT_CARD_TAG":
            case "UPDATE_DEFAULT_CARD_TAG":
            case "ADD_PAYMENT_METHOD_BANK":
                return parseWrappedResponse(response, operationUid, new PaymentModeParser(this));
            case "GET_PAYMENT_METHOD_TAG":
                // These two ids go through parseStatusResult rather than parseWrappedResponse; the
                // choice of base helper is the only difference in how their handlers are wired.
                return parseStatusResult(response, operationUid, new PaymentDetailsParser(this));
            case "GET_PRELOGIN_DISCOM":
                return parseStatusResult(response, operationUid, new DiscomParser(this));
            // Parsed here without a handler, so a malformed body throws JSONException out of
            // parseResponse instead of becoming an error result. Only the presence of the
            // "access_token" key decides success.
            case "GET_AUTHTOKEN_TAG": {
                JSONObject jsonObject = new JSONObject(response);
                ApiResult result;
                if (jsonObject.has("access_token")) {
                    // The returned TimestampedValue carries only the token string; nothing else
                    // from the body is stored in it.
                    TimestampedValue accessToken = new TimestampedValue();
                    accessToken.value = jsonObject.optString("access_token");
                    // token type and expiry are read but not kept
                    jsonObject.optString("token_type");
                    jsonObject.optLong("expires_in", 3600L);
                    result = new ApiResult.Success(accessToken);
                } else {
                    // A body without the key gives an Error with a fixed message, whatever else it
                    // contains.
                    result = new ApiResult.Error("Token not received");
                }
                return result;
            }
            case "GET_ROUTING_NUMBER":
                return parseWrappedResponse(response, operationUid, new RoutingNumberParser(this));
            case "GET_PAYMENT_METHOD_FOR_PAYMENT_PLAN":
                return parseWrappedResponse(response, operationUid, new PaymentPlanMethodsParser(this));
        }
        // Reached only when no case above returned, that is for any operation id not listed in the
        // switch.
        return buildError(operationUid, response);
    }

    /**
     * Reads the bank details for a routing-number lookup from the first entry of
     * "listBillingRoutingBankName". Later entries are ignored.
     */
    public static final class RoutingNumberParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                // An absent or non-array list is replaced by an empty array, so a body without the
                // list still yields a Success rather than an error.
                JSONArray array = jsonObject.optJSONArray("listBillingRoutingBankName");
                if (array == null) {
                    array = new JSONArray();
                }
                // Default result built from an empty object. It is kept when the array has no
                // entries, so {"listBillingRoutingBankName":[]} returns this BankInfo.
                BankInfo bankInfo = BankInfo.CREATOR.fromJson(new JSONObject());
                if (array.length() > 0) {
                    JSONObject object = array.optJSONObject(0);
                    // A first entry that is not a JSON object is replaced by an empty object
                    // instead of failing the parse.
                    if (object == null) {
                        object = new JSONObject();
                    }
                    bankInfo = BankInfo.CREATOR.fromJson(object);
                }
                result = new ApiResult.Success(bankInfo);
            } catch (Exception e) {
                // Any exception, including a body that is not valid JSON, gives this fixed
                // message, built directly rather than through ProfileUtils.errorResult.
                result = new ApiResult.Error("Some Error Occurred");
            }
            return result;
        }

        /**
         * Arity 1 with o as the bound receiver. The name and signature strings only label the
         * reference for Kotlin's reflection and equality; invoke does the actual parsing. The
         * other handlers below are wired the same way.
         */
        public RoutingNumberParser(Object o) {
            super(1, o, PaymentResponseParser.class, "getRoutingNumber", "getRoutingNumber(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Does no JSON reading at all: the raw response string becomes the Success payload unchanged,
     * and consumers of the result must interpret it.
     */
    public static final class DiscomParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                result = new ApiResult.Success(responseData);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public DiscomParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseDiscomData", "parseDiscomData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Builds one list of saved card and bank payment methods. Cards come from "AddressDetails",
     * banks from "Card_BankDetails", the default id from "PaymentDetails" and card type ids from
     * "CardTypeDetails". Cards are added before banks, each group in array order. Unlike every
     * other handler, a failure is rethrown to the caller instead of being turned into an error
     * result.
     */
    public static final class PaymentDetailsParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            try {
                String responseData = (String) input;
                new JSONObject(responseData);
                // The single result list for both groups. It becomes the Success payload even when
                // it stays empty.
                ArrayList<PaymentMethodData> paymentItemList = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(responseData);
                // optJSONArray gives null for an absent or non-array value. The card and bank
                // arrays keep that null and their loops are skipped, while the other two arrays
                // are replaced with empty ones.
                JSONArray paymentarrayCard = jsonObject.optJSONArray("AddressDetails");
                JSONArray paymentarrayBank = jsonObject.optJSONArray("Card_BankDetails");
                JSONArray paymentarrayCardDefault = jsonObject.optJSONArray("PaymentDetails");
                if (paymentarrayCardDefault == null) {
                    paymentarrayCardDefault = new JSONArray();
                }
                // Once found, the same default id is copied onto every card and bank entry below,
                // not just the matching one.
                String defaultid = "";
                // If "PaymentDetails" is absent, it is treated as empty and no default id is set.
                // Every pass reads element 0, so the loop count does not change which id is
                // picked up.
                for (int i = 0, j = paymentarrayCardDefault.length(); i < j; i++) {
                    if (paymentarrayCardDefault.length() > 0) {
                        if (AppUtils.hasValue(paymentarrayCardDefault.optJSONObject(0).optString("DefaultPayId"))) {
                            defaultid = paymentarrayCardDefault.optJSONObject(0).optString("DefaultPayId");
                        }
                    }
                }
                JSONArray cardTypeArr = jsonObject.optJSONArray("CardTypeDetails");
                if (cardTypeArr == null) {
                    cardTypeArr = new JSONArray();
                }
                ArrayList<IndexedLabel> cardList = new ArrayList<>();
                // The card type table pairs each CardTypeID with its name, used later to resolve
                // each card's type id by substring match.
                for (int i = 0, j = cardTypeArr.length(); i < j; i++) {
                    JSONObject cardJson = cardTypeArr.optJSONObject(i);
                    IndexedLabel cardTypeModel = new IndexedLabel();
                    cardTypeModel.sequence = cardJson.optInt("CardTypeID");
                    // Labels are lower-cased with Locale.ROOT, so locale-specific case rules do
                    // not change them.
                    cardTypeModel.label = cardJson.optString("CardTypeName").toLowerCase(Locale.ROOT);
                    cardList.add(cardTypeModel);
                }
                if (paymentarrayCard != null) {
                    if (paymentarrayCard.length() > 0) {
                        for (int j = 0, k = paymentarrayCard.length(); j < k; j++) {
                            // Unlike optJSONObject, getJSONObject throws JSONException for a
                            // non-object element, and that exception ends the whole parse through
                            // the rethrow below.
                            JSONObject itemJson = paymentarrayCard.getJSONObject(j);
                            PaymentMethodData paymentMethodData = new PaymentMethodData();
                            // paymentType becomes "CARD" only when a card number is present.
                            // Otherwise it keeps PaymentMethodData's default.
                            if (AppUtils.hasValue(itemJson.optString("CardNumber"))) {
                                paymentMethodData.paymentType = "CARD";
                                paymentMethodData.cardNumber = itemJson.optString("CardNumber");
                            }
                            if (AppUtils.hasValue(itemJson.optString("CardType"))) {
                                paymentMethodData.setCardBrand(AppUtils.sanitize(itemJson.optString("CardType")));
                            }
                            // The split month and year path needs a year value that hasValue
                            // accepts and a nonzero month. Otherwise the single "CardExpDate" text
                            // is stored instead, in a different field.
                            if (AppUtils.hasValue(itemJson.optString("ExpiryYear")) && itemJson.optInt("ExpiryMonth", 0) != 0) {
                                int expiryMonth = itemJson.optInt("ExpiryMonth", 0);
                                // Months 11 and 12 are used as written. Month 10 falls to the next
                                // check, where "10" has two characters, so it is also used as
                                // written. Only months 1 to 9 have one character and get the zero
                                // prefix: ExpiryMonth 7 with year text Y gives "07/Y".
                                if (expiryMonth > 10) {
                                    paymentMethodData.setExpiryDate(itemJson.optString("ExpiryMonth") + "/" + itemJson.optString("ExpiryYear"));
                                } else if (StringsKt.trim(String.valueOf(expiryMonth)).toString().length() > 1) {
                                    paymentMethodData.setExpiryDate(itemJson.optString("ExpiryMonth") + "/" + itemJson.optString("ExpiryYear"));
                                } else {
                                    // single-digit months get a leading zero
                                    paymentMethodData.setExpiryDate(SharedHelpers.builderOfChar('0').append(itemJson.optString("ExpiryMonth")).append('/')
                                            .append(itemJson.optString("ExpiryYear")).toString());
                                }
                            } else if (AppUtils.hasValue(itemJson.optString("CardExpDate"))) {
                                paymentMethodData.cardExpDate = itemJson.optString("CardExpDate");
                            }
                            if (AppUtils.hasValue(itemJson.optString("ExpiryMonth"))) {
                                paymentMethodData.postalCode = itemJson.optString("ExpiryMonth");
                            }
                            if (AppUtils.hasValue(itemJson.optString("ExpiryYear"))) {
                                paymentMethodData.country = itemJson.optString("ExpiryYear");
                            }
                            if (AppUtils.hasValue(itemJson.optString("CreditCardId"))) {
                                paymentMethodData.otherId = itemJson.optString("CreditCardId");
                            }
                            if (AppUtils.hasValue(itemJson.optString("IsVerified"))) {
                                // Boolean.parseBoolean ignores case and returns false for any text
                                // other than "true", so "True" and "TRUE" both set the flag.
                                paymentMethodData.isVerified = Boolean.parseBoolean(itemJson.optString("IsVerified"));
                            }
                            if (AppUtils.hasValue(itemJson.optString("Makeprimary"))) {
                                paymentMethodData.isDefault = Boolean.parseBoolean(itemJson.optString("Makeprimary"));
                            }
                            // Uses the same case-insensitive comparison with "true", marking this
                            // card as the primary method whenever Makeprimary reads true.
                            if (itemJson.has("Makeprimary") && StringsKt.equals(itemJson.optString("Makeprimary"), "True", true)) {
                                paymentMethodData.primaryType = "CARD";
                            }
                            if (AppUtils.hasValue(itemJson.optString("PaymentTypeId"))) {
                                paymentMethodData.creditCardType = itemJson.optString("PaymentTypeId");
                            }
                            if (AppUtils.hasValue(itemJson.optString("UserProfileId"))) {
                                paymentMethodData.bankAccountHolderName = itemJson.optString("UserProfileId");
                            }
                            if (AppUtils.hasValue(itemJson.optString("NameOnCard"))) {
                                paymentMethodData.cardHolderName = itemJson.optString("NameOnCard");
                            }
                            if (AppUtils.hasValue(itemJson.optString("CreditorDebit"))) {
                                paymentMethodData.reference = itemJson.optString("CreditorDebit");
                            }
                            if (AppUtils.hasValue(itemJson.optString("FirstName"))) {
                                paymentMethodData.payerName = itemJson.optString("FirstName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("LastName"))) {
                                paymentMethodData.payerEmail = itemJson.optString("LastName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("CityName"))) {
                                paymentMethodData.createdDate = itemJson.optString("CityName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("ZipCode"))) {
                                paymentMethodData.billingZip = itemJson.optString("ZipCode");
                            }
                            if (AppUtils.hasValue(itemJson.optString("Address1"))) {
                                paymentMethodData.payerPhone = itemJson.optString("Address1");
                            }
                            if (AppUtils.hasValue(itemJson.optString("StateName"))) {
                                paymentMethodData.updatedDate = itemJson.optString("StateName");
                            }
                            // This setter runs on every entry, so the sanitized AchType value is
                            // stored even when that key is missing.
                            paymentMethodData.setBillingLabel(AppUtils.sanitize(itemJson.optString("AchType")));
                            // describePaymentMethod receives the populated object, so it has to
                            // run after the field copies above. It runs only for entries that have
                            // a card number.
                            if (AppUtils.hasValue(paymentMethodData.cardNumber)) {
                                paymentMethodData.setBankBranchNumber(PaymentMethodData.CREATOR.describePaymentMethod(paymentMethodData));
                            }
                            if (AppUtils.hasValue(defaultid)) {
                                // The identifier is set only when a default id was found;
                                // otherwise the entry keeps PaymentMethodData's default.
                                paymentMethodData.identifier = defaultid;
                            }
                            // match the card type against the known card type names to find its id
                            String cardType = paymentMethodData.cardBrand.toLowerCase(Locale.getDefault());
                            // The first matching label wins, and 0 remains when none matches. The
                            // test is a case-sensitive substring check on lower-cased text: a
                            // brand "Visa Debit" becomes "visa debit", which contains the label
                            // "visa", so that entry's CardTypeID is used. The order of
                            // CardTypeDetails therefore decides between labels that both match.
                            int cardTypeId = 0;
                            for (int n = 0, size = cardList.size(); n < size; n++) {
                                String label = cardList.get(n).label.toLowerCase(Locale.getDefault());
                                if (StringsKt.contains(cardType, label, false)) {
                                    cardTypeId = cardList.get(n).sequence;
                                    break;
                                }
                            }
                            paymentMethodData.cardTypeId = cardTypeId;
                            paymentItemList.add(paymentMethodData);
                        }
                    }
                }
                if (paymentarrayBank != null) {
                    if (paymentarrayBank.length() > 0) {
                        // Bank entries follow the card entries in the same list. paymentType is
                        // "BANK" only when BankAccount is present, and banks get no card type
                        // lookup.
                        for (int n = 0, count = paymentarrayBank.length(); n < count; n++) {
                            JSONObject itemJson = paymentarrayBank.getJSONObject(n);
                            PaymentMethodData paymentMethodData = new PaymentMethodData();
                            if (AppUtils.hasValue(itemJson.optString("BankAccount"))) {
                                paymentMethodData.paymentType = "BANK";
                                paymentMethodData.bankAccountNumber = itemJson.optString("BankAccount");
                            }
                            if (AppUtils.hasValue(itemJson.optString("BankAccountID"))) {
                                paymentMethodData.linkedToken = itemJson.optString("BankAccountID");
                            }
                            if (AppUtils.hasValue(itemJson.optString("BankName"))) {
                                paymentMethodData.bankName = itemJson.optString("BankName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("BankRoutingNumber"))) {
                                paymentMethodData.bankAccountType = itemJson.optString("BankRoutingNumber");
                            }
                            if (AppUtils.hasValue(itemJson.optString("IsVerified"))) {
                                paymentMethodData.isVerified = Boolean.parseBoolean(itemJson.optString("IsVerified"));
                            }
                            if (AppUtils.hasValue(itemJson.optString("Makeprimary"))) {
                                paymentMethodData.isDefault = Boolean.parseBoolean(itemJson.optString("Makeprimary"));
                            }
                            // Uses the same primary test as for cards, this time marking the bank
                            // as the primary method.
                            if (itemJson.has("Makeprimary") && StringsKt.equals(itemJson.optString("Makeprimary"), "True", true)) {
                                paymentMethodData.primaryType = "BANK";
                            }
                            if (AppUtils.hasValue(itemJson.optString("PaymentTypeId"))) {
                                paymentMethodData.creditCardType = itemJson.optString("PaymentTypeId");
                            }
                            if (AppUtils.hasValue(itemJson.optString("UserProfileId"))) {
                                paymentMethodData.bankAccountHolderName = itemJson.optString("UserProfileId");
                            }
                            if (AppUtils.hasValue(itemJson.optString("AccountHolderName"))) {
                                paymentMethodData.securityCode = itemJson.optString("AccountHolderName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("FirstName"))) {
                                paymentMethodData.payerName = itemJson.optString("FirstName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("LastName"))) {
                                paymentMethodData.payerEmail = itemJson.optString("LastName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("CityName"))) {
                                paymentMethodData.createdDate = itemJson.optString("CityName");
                            }
                            if (AppUtils.hasValue(itemJson.optString("ZipCode"))) {
                                paymentMethodData.billingZip = itemJson.optString("ZipCode");
                            }
                            if (AppUtils.hasValue(itemJson.optString("Address1"))) {
                                paymentMethodData.payerPhone = itemJson.optString("Address1");
                            }
                            if (AppUtils.hasValue(itemJson.optString("StateName"))) {
                                paymentMethodData.updatedDate = itemJson.optString("StateName");
                            }
                            paymentMethodData.setBillingLabel(AppUtils.sanitize(itemJson.optString("AchType")));
                            // The description is computed only for entries with an account number,
                            // after all fields are filled.
                            if (AppUtils.hasValue(paymentMethodData.bankAccountNumber)) {
                                paymentMethodData.setBankBranchNumber(PaymentMethodData.CREATOR.describePaymentMethod(paymentMethodData));
                            }
                            if (AppUtils.hasValue(defaultid)) {
                                paymentMethodData.identifier = defaultid;
                            }
                            paymentItemList.add(paymentMethodData);
                        }
                    }
                }
                // Returns a Success with an empty list when every source array is missing or
                // empty.
                return new ApiResult.Success(paymentItemList);
            } catch (Throwable thrown) {
                // sneakyThrow never returns. Writing throw before the call keeps this statement a
                // valid exit from the method, while the checked exception leaves invoke
                // undeclared.
                throw sneakyThrow(thrown);
            }
        }

        public PaymentDetailsParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parsePaymenteData", "parsePaymenteData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        // rethrows checked exceptions (such as JSONException) without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original Throwable is thrown unchanged
            // whatever T is inferred to be.
            throw (T) thrown;
        }
    }


    /**
     * Reads the payment methods attached to a payment plan from Data.paymentMethods into a list of
     * PaymentMethodDetails.
     */
    public static final class PaymentPlanMethodsParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonResponse = new JSONObject(responseData);
                // Only a Status read as 1 counts as success. Any other value, including the 0
                // fallback, returns an Error carrying the body's Message.
                if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                    JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    if (dataObj == null) {
                        dataObj = new JSONObject();
                    }
                    JSONArray paymentMethods = dataObj.optJSONArray("paymentMethods");
                    if (paymentMethods == null) {
                        paymentMethods = new JSONArray();
                    }
                    int len = paymentMethods.length();
                    ArrayList<PaymentMethodDetails> payments = new ArrayList<>(len);
                    // Missing Data or a missing list gives a Success with an empty list. A Data
                    // value of {"paymentMethods":[{...},5]} gives two entries, the second built
                    // from an empty object because 5 is not an object.
                    for (int i = 0; i < len; i++) {
                        JSONObject paymentJson = paymentMethods.optJSONObject(i);
                        if (paymentJson == null) {
                            paymentJson = new JSONObject();
                        }
                        payments.add(PaymentMethodDetails.CREATOR.fromJson(paymentJson));
                    }
                    result = new ApiResult.Success<>(payments);
                } else {
                    String message = jsonResponse.optString("Message");
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public PaymentPlanMethodsParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parsePaymentPlanPaymentMethodDetails",
                    "parsePaymentPlanPaymentMethodDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Cancelling returns the body's Message in both outcomes; only the Status value decides
     * between Success and Error.
     */
    public static final class CancelPaymentPlanParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonResponse = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                    String message = jsonResponse.optString("Message");
                    result = new ApiResult.Success(message);
                } else {
                    String message = jsonResponse.optString("Message");
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public CancelPaymentPlanParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseCancelPaymentPlanDetails", "parseCancelPaymentPlanDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Shared by plan save, schedule generation, plan fetch and the plan payment-method update.
     */
    public static final class PaymentPlanDetailsParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            PaymentItemList data = new PaymentItemList();
            try {
                JSONObject jsonResponse = new JSONObject(responseData);
                int statusCode = AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0);
                // Statuses 1 and 2 both succeed. Status 1 parses Data.paymentPlans, while status 2
                // returns an empty list without reading Data. data.count holds the status code so
                // callers can tell the two apart: {"Status":"2"} gives Success with count 2 and no
                // plans. Other values give an Error with Message.
                switch (statusCode) {
                    case 1:
                        JSONObject dataObj = jsonResponse.optJSONObject("Data");
                        if (dataObj == null) {
                            dataObj = new JSONObject();
                        }
                        JSONArray paymentPlanJsonArr = dataObj.optJSONArray("paymentPlans");
                        if (paymentPlanJsonArr == null) {
                            paymentPlanJsonArr = new JSONArray();
                        }
                        int len = paymentPlanJsonArr.length();
                        ArrayList<PaymentPlan> paymentPlans = new ArrayList<>(len);
                        for (int i = 0; i < len; i++) {
                            // optJSONObject returns null for a non-object element, and that null
                            // is passed to PaymentPlan.parser.parse as is, unlike the
                            // payment-method lists, which substitute an empty object.
                            JSONObject paymentJson = paymentPlanJsonArr.optJSONObject(i);
                            PaymentPlan paymentPlan = PaymentPlan.parser.parse(paymentJson);
                            paymentPlans.add(paymentPlan);
                        }
                        // count stores the status code, 1 here, rather than the number of plans.
                        data.count = statusCode;
                        data.items = paymentPlans;
                        result = new ApiResult.Success(data);
                        break;
                    case 2:
                        ArrayList<PaymentPlan> emptyPlans = new ArrayList<>();
                        data.count = statusCode;
                        data.items = emptyPlans;
                        result = new ApiResult.Success(data);
                        break;
                    default:
                        String message = jsonResponse.optString("Message");
                        result = new ApiResult.Error(message);

                        break;
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public PaymentPlanDetailsParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parsePaymentPlanDetails", "parsePaymentPlanDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * On status 1, builds the unpaid-bills account from Data.unpaidBills. Missing Data or a
     * missing unpaidBills value is replaced by an empty object, so success does not depend on
     * those keys.
     */
    public static final class UnpaidBillsParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonResponse = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                    JSONObject dataObj = jsonResponse.optJSONObject("Data");
                    if (dataObj == null) {
                        dataObj = new JSONObject();
                    }
                    JSONObject unpaidBillsObj = dataObj.optJSONObject("unpaidBills");
                    if (unpaidBillsObj == null) {
                        unpaidBillsObj = new JSONObject();
                    }

                    CustomerAccount2 unpaidBills = CustomerAccount2.parser.fromJson(unpaidBillsObj);
                    result = new ApiResult.Success(unpaidBills);
                } else {
                    String message = jsonResponse.optString("Message");
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public UnpaidBillsParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseUnpaidBillDetailsDetails", "parseUnpaidBillDetailsDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Shared by card delete, card update, default-card update and bank add. Only Status and
     * Message are read, and Message becomes the payload of either outcome.
     */
    public static final class PaymentModeParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    String message = jsonObject.optString("Message");
                    result = new ApiResult.Success(message);
                } else {
                    String message = jsonObject.optString("Message");
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public PaymentModeParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parsePaymentMode",
                    "parsePaymentMode(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * On success, returns Message as the pair's key and Data as its value.
     */
    public static final class PaymentMethodParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonResponse = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                    StringPair returnInfo = new StringPair();
                    String message = jsonResponse.optString("Message");
                    returnInfo.key = message;
                    // optString turns a nested Data object or array into its JSON text, so the
                    // value is always a string.
                    String data = jsonResponse.optString("Data");
                    returnInfo.value = data;
                    result = new ApiResult.Success(returnInfo);
                } else {
                    String message = jsonResponse.optString("Message");
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        }

        public PaymentMethodParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parsePaymentMethod", "parsePaymentMethod(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }


    /**
     * Always returns a Success. The referrer code comes from Data.referrerCode when Status is 1
     * and is an empty string otherwise, even for a body that is not valid JSON. Callers therefore
     * cannot tell a failed lookup from a user without a code.
     */
    public static final class GetReferralCodeParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            String referralCode = "";
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    JSONObject dataJson = jsonObject.optJSONObject("Data");
                    if (dataJson == null) {
                        dataJson = new JSONObject();
                    }
                    referralCode = dataJson.optString("referrerCode");
                    result = new ApiResult.Success(referralCode);
                } else {
                    // A status other than 1 is reported as a Success with an empty code, not as an
                    // error.
                    result = new ApiResult.Success(referralCode);
                }
            } catch (Exception e) {
                referralCode = "";
                result = new ApiResult.Success(referralCode);
                e.printStackTrace();
            }
            return result;
        }

        public GetReferralCodeParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseGetReferralCode", "parseGetReferralCode(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Status 1 returns Data.Message, not the top-level Message, as a Success. Any other status
     * gives a fixed error text. A body that fails to parse instead gives a Success with an empty
     * message.
     */
    public static final class SetReferralCodeParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;

            ApiResult result;
            String message = "";
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    JSONObject dataJson = jsonObject.optJSONObject("Data");
                    if (dataJson == null) {
                        dataJson = new JSONObject();
                    }
                    message = dataJson.optString("Message");
                    result = new ApiResult.Success(message);
                } else {
                    message = "Some Error Occurred";
                    result = new ApiResult.Error(message);
                }
            } catch (Exception e) {
                message = "";
                // The stack trace is printed, but the caller sees a Success with an empty message.
                result = new ApiResult.Success(message);
                e.printStackTrace();
            }
            return result;
        }

        public SetReferralCodeParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseSetReferralCode", "parseSetReferralCode(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Status 1 builds the statement from Data. Any other status, or a parse failure, passes null
     * to RewardStatement.parser.fromJson, so a Success is always returned and handling the null
     * case is left to that parser.
     */
    public static final class RewardStatementParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    JSONObject dataJson = jsonObject.optJSONObject("Data");
                    if (dataJson == null) {
                        dataJson = new JSONObject();
                    }
                    RewardStatement rewardStatementJson = RewardStatement.parser.fromJson(dataJson);
                    result = new ApiResult.Success(rewardStatementJson);
                } else {
                    // A status other than 1 is not treated as an error. The result is whatever the
                    // parser builds from null.
                    result = new ApiResult.Success(RewardStatement.parser.fromJson(null));
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = new ApiResult.Success(RewardStatement.parser.fromJson(null));
            }
            return result;
        }

        public RewardStatementParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseRewardStatement", "parseRewardStatement(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Works the same way as the statement handler but builds a RewardSummary: Data on status 1,
     * null otherwise or on failure, and always a Success.
     */
    public static final class RewardSummaryParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    JSONObject dataJson = jsonObject.optJSONObject("Data");
                    if (dataJson == null) {
                        dataJson = new JSONObject();
                    }
                    RewardSummary rewardStatementJson = RewardSummary.parser.fromJson(dataJson);
                    result = new ApiResult.Success(rewardStatementJson);
                } else {
                    result = new ApiResult.Success(RewardSummary.parser.fromJson(null));
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = new ApiResult.Success(RewardSummary.parser.fromJson(null));
            }
            return result;
        }

        public RewardSummaryParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseRewardSummary", "parseRewardSummary(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    /**
     * Only rewardsPoint reaches the result. It is run through sanitize and then parseIntOrDefault
     * with 0 as the fallback, and stored as Counter.count.
     */
    public static final class RewardBalanceParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object input) {
            String responseData = (String) input;
            ApiResult result;
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                if (AppUtils.parseIntOrDefault(jsonObject.optString("Status"), 0) == 1) {
                    JSONObject dataJson = jsonObject.optJSONObject("Data");
                    if (dataJson == null) {
                        dataJson = new JSONObject();
                    }
                    Counter counter = new Counter();
                    counter.count = AppUtils.parseIntOrDefault(AppUtils.sanitize(dataJson.optString("rewardsPoint")), 0);
                    // point value and expiry are parsed but not stored
                    AppUtils.parseDecimal(AppUtils.sanitize(dataJson.optString("rewardsPointValue")));
                    AppUtils.sanitize(dataJson.optString("expiringThisMonth"));
                    result = new ApiResult.Success(counter);
                } else {
                    // The non-1 status branch and the catch repeat the success steps on an empty
                    // object. Every path therefore returns a Success Counter built the same way,
                    // and no error ever reaches the caller.
                    JSONObject dataJson = new JSONObject();
                    Counter counter = new Counter();
                    counter.count = AppUtils.parseIntOrDefault(AppUtils.sanitize(dataJson.optString("rewardsPoint")), 0);
                    AppUtils.parseDecimal(AppUtils.sanitize(dataJson.optString("rewardsPointValue")));
                    AppUtils.sanitize(dataJson.optString("expiringThisMonth"));
                    result = new ApiResult.Success(counter);
                }
            } catch (Exception e) {
                // The failure is only logged through printStackTrace before the empty-object
                // fallback.
                e.printStackTrace();
                JSONObject dataJson = new JSONObject();
                Counter counter = new Counter();
                counter.count = AppUtils.parseIntOrDefault(AppUtils.sanitize(dataJson.optString("rewardsPoint")), 0);
                AppUtils.parseDecimal(AppUtils.sanitize(dataJson.optString("rewardsPointValue")));
                AppUtils.sanitize(dataJson.optString("expiringThisMonth"));
                result = new ApiResult.Success(counter);
            }
            return result;
        }

        public RewardBalanceParser(Object o) {
            super(1, o, PaymentResponseParser.class, "parseRewardBalance", "parseRewardBalance(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }
}
