/*
 * Builds request parameter maps for adding and updating stored payment methods, and sends the
 * request that fetches payment modes for an account. Both builder methods fill a HashMap passed in
 * by the caller from a PaymentMethodData. Each blocks on a single-thread executor to read the
 * payment mode from the logged-in UserProfile, and reads the selected UtilityAccount for the
 * customer type; getStateName supplies StateName for both. fetchPaymentModes picks an endpoint
 * from the SharedUser utility type and hands it to the inherited makeRequest, while createApi
 * supplies the parser held in the service field.
 */
package app.payment3;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;
import app.address.DatabaseTask;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.core2.Preconditions;
import callback.ResultCallback;
import app.config2.PreferenceStore;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;
import app.maintenance.UserProfile;
import app.model3.BaseResponseParser;
import payment.PaymentMethodData;
import app.support.types.Lazy2;
import app.util2.AppUtils;
import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PaymentMethodRepository extends ApiRequest {

    /**
     * The callback goes straight to ApiRequest; this class keeps no reference to it itself.
     */
    public PaymentMethodRepository(final ResultCallback paramSuccessHandler) {
        super(paramSuccessHandler);
    }

    /**
     * Creates the response parser used by this repository.
     */
    public static final class ServiceFactory extends Lambda implements kotlin.jvm.functions.Function0 {

        /**
         * Single shared factory; the instance initializer wraps it with Preconditions.lazy to
         * build the service field.
         */
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        public ServiceFactory() {
            // The super argument is 0, passed through to Lambda unchanged.
            super(0);
        }

        @Override
        public final Object invoke() {
            // Each call constructs a new PaymentResponseParser; how often it runs depends on the
            // Lazy2 wrapper around the factory.
            return new PaymentResponseParser();
        }
    }

    /**
     * Reads the value held by service, produced by ServiceFactory.invoke, and casts it to
     * BaseResponseParser.
     */
    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) service.getValue();
    }

    /**
     * Fills params for a bank-account payment method from the arguments and paymentDetails,
     * overwriting any existing keys. PaymentMode comes from the stored user profile and
     * AccountType from the selected address. paymentDetails and params are dereferenced without
     * checks, so both must be non-null.
     */
    public final void buildAddPaymentParams(final String pUserId, final String pUtilityAccountNumber, final String accountNumber,
                                            final PaymentMethodData paymentDetails, final HashMap<String, Object> params)
    {
        ExecutorService executor;
        Object LoginUserProfileInfo;

        params.put("AccountNumber", accountNumber);
        params.put("UtilityAccountNumber", pUtilityAccountNumber);
        params.put("BankAccount", paymentDetails.bankAccountNumber);
        params.put("UserID", pUserId);
        params.put("StateName", getStateName(paymentDetails));
        params.put("CityName", paymentDetails.createdDate);
        params.put("ZipCode", paymentDetails.billingZip);
        params.put("FirstName", paymentDetails.payerName);
        params.put("LastName", paymentDetails.payerEmail);
        params.put("Address1", paymentDetails.payerPhone);
        params.put("UserProfileId", paymentDetails.bankAccountHolderName);
        // Card-related keys get fixed blank or zero values, and IsBankAccount is stored as the
        // Integer 1.
        params.put("ExpiryYear", "0");
        params.put("ExpiryMonth", "0");
        params.put("CardType", "");
        params.put("CardName", "");
        params.put("CardNumber", "");
        params.put("GroupId", 0);
        params.put("PaymentToken", "");
        params.put("IsEnterprise", false);
        params.put("AccountHolderName", paymentDetails.securityCode);
        params.put("IsBankAccount", 1);
        params.put("CustomerRefNum", paymentDetails.linkedToken);
        params.put("PayTypeId", 0);
        params.put("ChannelType", 0);
        params.put("SecurityCode", "");
        params.put("BankName", paymentDetails.bankName);
        params.put("BankRouting", paymentDetails.bankAccountType);
        // Load the logged-in user profile on a background thread and wait for it
        executor = Executors.newSingleThreadExecutor();
        // Calling shutdown after submit still lets the queued task run to completion;
        // futureTask.get below blocks the calling thread until the profile load finishes.
        Future<UserProfile> futureTask = executor.submit(DatabaseTask.LOAD_LOGIN_USERS);
        executor.shutdown();
        try {
            // If the wait is interrupted or the task throws, the error is logged and the profile
            // is treated as absent, giving an empty PaymentMode instead of a failure.
            LoginUserProfileInfo = futureTask.get();
        } catch (InterruptedException exception) {
            ErrorLogger.log(exception);
            LoginUserProfileInfo = null;
        } catch (ExecutionException exception) {
            ErrorLogger.log(exception);
            LoginUserProfileInfo = null;
        }
        String paymentMode = ((UserProfile) LoginUserProfileInfo) != null ? ((UserProfile) LoginUserProfileInfo).getPaymentMode() : null;
        params.put("PaymentMode", paymentMode != null ? paymentMode : "");
        // With no selected address, or a null customer type description, AccountType falls back to
        // "Residential".
        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        String customerType = account != null ? account.getCustomerTypeDesc() : null;
        params.put("AccountType", customerType != null ? customerType : "Residential");

        // Re-puts UserProfileId with the same field already written above, so the entry keeps that
        // value.
        params.put("UserProfileId", paymentDetails.bankAccountHolderName);
        // isDefault is sent as the string "1" or "0"; for example, true gives "1".
        params.put("MakePrimary", paymentDetails.isDefault ? "1" : "0");
        // Language comes from PreferenceStore with "EN" as the default, and the stored value is
        // cast to String.
        params.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
        params.put("AchType",  paymentDetails.billingLabel);

    }




    /**
     * Fills params for a card payment method in a similar way to buildAddPaymentParams, but bank
     * keys are blanked, card keys are copied from paymentDetails, and IsBankAccount is the string
     * "0".
     */
    public final void buildUpdatePaymentParams(final String pUserId, final String pUtilityAccountNumber,
                                               final String accountNumber,  final PaymentMethodData paymentDetails,
                                               final HashMap<String, Object> params) {
        ExecutorService executor;
        Object LoginUserProfileInfo;
        String strPaymentMethod;


        // CustomerRefNum here comes from otherId, whereas the add path uses linkedToken.
        params.put("CustomerRefNum", paymentDetails.otherId);
        params.put("UserID", pUserId);
        params.put("IsEnterprise", false);
        params.put("BankAccount", "");

        // Load the logged-in user profile on a background thread and wait for it
        executor = Executors.newSingleThreadExecutor();
        // Same blocking profile load as in buildAddPaymentParams; a failed or interrupted load
        // leaves strPaymentMethod as an empty string.
        Future<UserProfile> futureTask = executor.submit(DatabaseTask.LOAD_LOGIN_USERS);
        executor.shutdown();
        try {
            UserProfile profile = futureTask.get();
            LoginUserProfileInfo = profile;
        } catch (InterruptedException exception) {
            ErrorLogger.log(exception);
            LoginUserProfileInfo = null;
        } catch (ExecutionException exception) {
            ErrorLogger.log(exception);
            LoginUserProfileInfo = null;
        }
        if (LoginUserProfileInfo != null) {
            strPaymentMethod = ((UserProfile) LoginUserProfileInfo).getPaymentMode();
        } else {
            strPaymentMethod = null;
        }
        if (strPaymentMethod == null) {
            strPaymentMethod = "";
        }
        params.put("PaymentMode", strPaymentMethod);
        params.put("CardType", paymentDetails.cardBrand);
        params.put("PayTypeId", paymentDetails.creditCardType);
        params.put("AchType", "");
        params.put("GroupId", 0);
        UtilityAccount account=ServiceAddressHelper.getSelectedAddress();
        String customerType = account != null ? account.getCustomerTypeDesc() : null;
        params.put("AccountType", customerType != null ? customerType : "Residential");
        params.put("UtilityAccountNumber", pUtilityAccountNumber);
        // Uses the lowercase key accountNumber, unlike the AccountNumber key written by the add
        // path.
        params.put("accountNumber", accountNumber);

            params.put("ExpiryMonth", paymentDetails.postalCode);
            params.put("ExpiryYear", paymentDetails.country);
        params.put("SecurityCode", paymentDetails.address);
        params.put("CardName", paymentDetails.cardHolderName);
        params.put("CardNumber", paymentDetails.cardNumber);
        params.put("AccountHolderName", "");
        params.put("BankRouting", "");
        params.put("ChannelType", 0);
        params.put("BankName", "");
        params.put("UserProfileId", paymentDetails.bankAccountHolderName);
        params.put("MakePrimary", paymentDetails.isDefault? "1" : "0");
        // IsBankAccount is a String here but an Integer in buildAddPaymentParams, so the two maps
        // hold different value types under this key.
        params.put("IsBankAccount", "0");
        params.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
        // StateName, CityName, ZipCode, FirstName, LastName and Address1 are filled from the same
        // paymentDetails fields as in the add path.
        params.put("StateName", getStateName(paymentDetails));

        params.put("CityName", paymentDetails.createdDate);
        params.put("ZipCode", paymentDetails.billingZip);
        params.put("FirstName", paymentDetails.payerName);
        params.put("LastName", paymentDetails.payerEmail);
        params.put("Address1", paymentDetails.payerPhone);
    }

    /**
     * Returns verificationCode when AppUtils.hasValue accepts it. Otherwise, if updatedDate has a
     * value of two or more characters, it returns the first two, so "abcd" gives "ab". In any
     * other case updatedDate is returned as is, for example a single character.
     */
    public final String getStateName(PaymentMethodData paymentObj) {
        String stateName = "";
        if (AppUtils.hasValue(paymentObj.verificationCode)) {
            stateName = paymentObj.verificationCode;

        } else if (AppUtils.hasValue(paymentObj.updatedDate) && paymentObj.updatedDate.length() >= 2) {

            // Fall back to the first two characters
            stateName = paymentObj.updatedDate.subSequence(0, 2).toString();
        } else {
            stateName = paymentObj.updatedDate;
        }
        return stateName;

    }

    /**
     * Source of the parser returned by createApi; the instance initializer below assigns it once
     * from ServiceFactory.INSTANCE.
     */
    public final Lazy2 service;

    {
        service = Preconditions.lazy(ServiceFactory.INSTANCE);
    }

    /**
     * Sends the payment-mode lookup through makeRequest with tag GET_PAYMENT_METHOD_TAG. The URL
     * is chosen by checking utility types four, six, five and seven in that order, and the first
     * match wins. StringsKt.replace swaps the PortalAPI/ base case-sensitively, so type five
     * yields the NorthAPI base with the same Billing/GetBillPayMode path. Type seven also moves to
     * another host, and with no match the PortalAPI URL is kept.
     */
    public final void fetchPaymentModes(final String userId, final String utilityAccountNumber,
                                        final String accountNumber, final String token)
    {
        HashMap<String,Object> params = new HashMap();
        params.put("UserID",userId);
        params.put("UtilityAccountNumber",utilityAccountNumber);
        params.put("AccountNumber",accountNumber);
        // LiveCard true and IsHideExpiredCard false are fixed flags sent with every lookup.
        params.put("LiveCard",true);
        params.put("IsHideExpiredCard",false);

        // Swap the portal base URL for the selected utility's service base URL
        makeRequest((SharedUser.isUtilityTypeFour())?
                StringsKt.replace("https://gateway-prod.example/PortalAPI/Billing/GetBillPayMode",
                        "https://gateway-prod.example/PortalAPI/", "https://gateway-prod.example/SolarAPI/", false)
                : (SharedUser.isUtilityTypeSix())?
                StringsKt.replace("https://gateway-prod.example/PortalAPI/Billing/GetBillPayMode",
                        "https://gateway-prod.example/PortalAPI/", "https://gateway-prod.example/CentralAPI/", false)
                : (SharedUser.isUtilityTypeFive())?
                StringsKt.replace("https://gateway-prod.example/PortalAPI/Billing/GetBillPayMode",
                        "https://gateway-prod.example/PortalAPI/", "https://gateway-prod.example/NorthAPI/", false)
                : (SharedUser.isUtilityTypeSeven())?
                StringsKt.replace("https://gateway-prod.example/PortalAPI/Billing/GetBillPayMode",
                        "https://gateway-prod.example/PortalAPI/", "https://ev-svc-v2.example/EVAPI/", false)
                :"https://gateway-prod.example/PortalAPI/Billing/GetBillPayMode"
                ,"GET_PAYMENT_METHOD_TAG",params);
    }
}
