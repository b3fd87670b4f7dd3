/*
 * Sends billing and usage requests for the signed-in account. Each request method fills a
 * parameter map from its arguments and from the current user given by
 * CommonHelper.helper.getCurrentUserData. It resolves an endpoint URL through resolvePortalUrl and
 * hands both, with a tag string, to the inherited static ApiRequest.sendRequest. Missing user data
 * is sent as empty strings rather than leaving the key out, and SharedUser's utility-type checks
 * decide which extra keys some requests carry. createApi supplies the BillingService built by
 * BillingApiFactory through a lazily filled holder.
 */
package billing.parser;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;
import app.address.DatabaseTask;
import app.api2.ApiRequest;
import callback.ResultCallback;
import logging.ErrorLogger;
import app.maintenance.UserProfile;
import app.model3.BaseResponseParser;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.core2.Preconditions;
import com.pelnelio.scm.application.utils.SharedUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Gets the callback handling and request sending from ApiRequest; lazyHolder is its only own
 * field.
 */
public final class BillingApi extends ApiRequest {
    /**
     * Kotlin Lazy whose value comes from BillingApiFactory.invoke; each BillingApi has its own
     * holder.
     */
    public final Lazy lazyHolder = (Lazy) Preconditions.lazy(BillingApiFactory.INSTANCE);

    /**
     * @param callback The callback to notify about results
     */
    public BillingApi(ResultCallback callback) {
        // Java requires super to run first, so the superclass receives the callback before the
        // null check below.
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        // Casts the lazily built BillingService to BaseResponseParser; the factory runs only when
        // the value is first requested.
        return (BaseResponseParser) lazyHolder.getValue();}

    /**
     * Requests the current bill with tag GET_CURRENT_BILL. Each user field is read through a fresh
     * getCurrentUserData call, and a missing user or a null field is sent as an empty string.
     */
    public final void getCurrentBill() {
        HashMap paramMap = new HashMap<String, Object>();
        CommonHelper.Utils utils = CommonHelper.helper;
        paramMap.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        // The assignment inside the condition stores the field when it is present; the block
        // resets value to empty when either the user or the field is null.
        if (currentUser == null || (value = currentUser.getUserId()) == null) {
            value = "";}
        paramMap.put("UserID", value);
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        UtilityAccount currentUser3 = utils.getCurrentUserData();
        paramMap.put("UtilityAccountNumber ", (currentUser3 == null || (value = currentUser3.getUtilityAccountNumber()) == null) ? "" : value);
        paramMap.put("IsBillPDF", "0");
        SharedUser sharedUser = SharedUser.INSTANCE;
        // AccountType is sent only when the utility is not type four. A customer type of exactly 0
        // gives Prepaid, while any other value, a null type or no user gives Postpaid.
        if (!SharedUser.isUtilityTypeFour()) {
            UtilityAccount currentUser4 = utils.getCurrentUserData();
            paramMap.put("AccountType", StringsKt.equals((currentUser4 == null ? null : currentUser4.getCustomerType()), "0", false) ? "Prepaid" : "Postpaid");
        }
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/GetBill"), "GET_CURRENT_BILL", paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
    /**
     * Static form driven by a bit mask, sent under tag GET_CURRENT_BILL_DELHI. For example, mask
     * 12 (bits 4 and 8) keeps requestNumber but sends billType as empty and isDashboard as 0.
     */
    public static void getCurrentBillDelhi(BillingApi billingApi, String requestNumber, String billType, int isDashboard, int mask) {
        // set bits of mask replace the matching argument with its default value
        if ((mask & 2) != 0) {
            requestNumber = "";
        }
        if ((mask & 4) != 0) {
            billType = "";
        }
        if ((mask & 8) != 0) {
            isDashboard = 0;
        }
        // These checks run after the defaults, so a null argument gets through only when its mask
        // bit replaced it.
        Intrinsics.checkNotNullParameter(requestNumber, "requestNumber");
        Intrinsics.checkNotNullParameter(billType, "billType");
        HashMap paramMap = new HashMap<String, Object>();
        CommonHelper.Utils utils = CommonHelper.helper;
        paramMap.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        if (currentUser == null || (value = currentUser.getUserId()) == null) {
            value = "";}
        paramMap.put("UserID", value);
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        paramMap.put("IsBillPDF", "0");
        paramMap.put("IsDashboard", Integer.valueOf(isDashboard));
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (!SharedUser.isUtilityTypeFour()) {
            UtilityAccount currentUser3 = utils.getCurrentUserData();
            paramMap.put("AccountType", StringsKt.equals((currentUser3 == null ? null : currentUser3.getCustomerType()), "0", false) ? "Prepaid" : "Postpaid");
        }
        // The bill type picks the account fields. Type 11 sends the user's utility account number
        // with an empty request number, 12 and 13 send requestNumber with an empty account number,
        // and any other value sends both.
        switch (AppUtils.parseIntOrDefault(billType, 0)) {
            case 11:
                paramMap.put("request_number", "");
                UtilityAccount currentUser4 = utils.getCurrentUserData();
                paramMap.put("UtilityAccountNumber", (currentUser4 == null || (value = currentUser4.getUtilityAccountNumber()) == null) ? "" : value);
                break;
            case 12:
                paramMap.put("request_number", requestNumber);
                paramMap.put("UtilityAccountNumber", "");
                break;
            case 13:
                paramMap.put("request_number", requestNumber);
                paramMap.put("UtilityAccountNumber", "");
                break;
            default:
                paramMap.put("request_number", requestNumber);
                UtilityAccount currentUser5 = utils.getCurrentUserData();
                paramMap.put("UtilityAccountNumber", (currentUser5 == null || (value = currentUser5.getUtilityAccountNumber()) == null) ? "" : value);
                break;
        }
        // The switch has already run on the original text, so a billType emptied here is sent as
        // 11 without having taken case 11's branch.
        if (AppUtils.isEmptyValue(billType)) {
            billType = "11";
        }
        paramMap.put("bill_type", billType);
        ApiRequest.sendRequest(billingApi, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/GetBill"), "GET_CURRENT_BILL_DELHI", paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }
    /**
     * Like getCurrentBill, but the utility account number and the request type come from the
     * caller, and AccountType is sent for every utility type. Sent under tag
     * GET_CURRENT_BILL_MUMBAI, with requestType as its decimal text, so 2 becomes "2".
     */
    public final void getCurrentBillMumbai(String utilityAccountNumber, int requestType) {
        Intrinsics.checkNotNullParameter(utilityAccountNumber, "utilityAccountNumber");
        HashMap paramMap = new HashMap<String, Object>();
        CommonHelper.Utils utils = CommonHelper.helper;
        paramMap.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        if (currentUser == null || (value = currentUser.getUserId()) == null) {
            value = "";}
        paramMap.put("UserID", value);
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        paramMap.put("IsBillPDF", "0");
        UtilityAccount currentUser3 = utils.getCurrentUserData();
        paramMap.put("AccountType", StringsKt.equals((currentUser3 == null ? null : currentUser3.getCustomerType()), "0", false) ? "Prepaid" : "Postpaid");
        paramMap.put("UtilityAccountNumber", utilityAccountNumber);
        paramMap.put("RequestType", String.valueOf(requestType));
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/GetBill"), "GET_CURRENT_BILL_MUMBAI", paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    
    /**
     * Fetches recurring-payment settings under tag GET_AUTOPAY. AccountNumber here comes from
     * getDefaultAccountNumber, and the user key is spelled UserId rather than the UserID of the
     * GetBill methods, so each endpoint's key spelling must be kept exactly as written.
     */
    public final void getAutoPay(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        HashMap paramMap = new HashMap<String, Object>();
        CommonHelper.Utils utils = CommonHelper.helper;
        
        paramMap.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        if (currentUser == null || (value = currentUser.getUtilityAccountNumber()) == null) {
            value = "";}
        paramMap.put("UtilityAccountNumber", value);
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getDefaultAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        UtilityAccount currentUser3 = utils.getCurrentUserData();
        if (currentUser3 == null || (value = currentUser3.getUserId()) == null) {
            value = "";}
        paramMap.put("UserId", value);
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/GetAccountRecurringPayment"), "GET_AUTOPAY", paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }


    /**
     * Requests the billing history list under tag GET_BILL_HISTORY. The dates are passed through
     * as given, without parsing. HistoryType is added only for utility type four, the reverse of
     * the AccountType rule in the GetBill methods.
     */
    public final void getBillHistory(String fromDate, String toDate, int historyType) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        HashMap paramMap = new HashMap<String, Object>();
        paramMap.put("FromDate", fromDate);
        paramMap.put("ToDate", toDate);
        CommonHelper.Utils utils = CommonHelper.helper;
        paramMap.put("LanguageCode", utils.getLanguageCode());
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        if (currentUser == null || (value = currentUser.getUserId()) == null) {
            value = "";}
        paramMap.put("UserId", value);
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getUtilityAccountNumber()) == null) {
            value = "";}
        paramMap.put("UtilityAccountNumber", value);
        UtilityAccount currentUser3 = utils.getCurrentUserData();
        if (currentUser3 == null || (value = currentUser3.getAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        if (SharedUser.isUtilityTypeFour()) {
            paramMap.put("HistoryType", Integer.valueOf(historyType));
        }
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/GetBillingHistoryList"), "GET_BILL_HISTORY", paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Requests usage data under the caller's requestTag, with fixed values for the usage filters
     * and account fields from the current user. TimeOffset comes from the stored login profile,
     * which is read synchronously below.
     */
    public final void getUsageAndBillGeneration(String requestTag, String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        HashMap paramMap = new HashMap<String, Object>();
        CommonHelper.Utils utils = CommonHelper.helper;
        
        paramMap.put("LanguageCode", utils.getLanguageCode());
        paramMap.put("Type", "D");
        paramMap.put("Mode", "M");
        paramMap.put("HourlyType", "H");
        paramMap.put("date", "");
        paramMap.put("SeasonType", "0");
        paramMap.put("MeterNumber", "");
        paramMap.put("IsCSR", Boolean.FALSE);
        UtilityAccount currentUser = utils.getCurrentUserData();
        String value = "";
        if (currentUser == null || (value = currentUser.getMeterType()) == null) {
            value = "";}
        paramMap.put("UsageType", value);
        paramMap.put("IsLastTendays", Boolean.FALSE);
        paramMap.put("IsNetUsage", Boolean.FALSE);
        paramMap.put("IsUSD", Boolean.FALSE);
        paramMap.put("GroupId", "0");
        paramMap.put("UsageOrGeneration", Boolean.FALSE);
        paramMap.put("IsEnterpriseUser", Boolean.FALSE);
        paramMap.put("UtilityId", "0");
        UtilityAccount currentUser2 = utils.getCurrentUserData();
        if (currentUser2 == null || (value = currentUser2.getUserId()) == null) {
            value = ""; }
        paramMap.put("UserID", value);
        DatabaseTask task = DatabaseTask.LOAD_LOGIN_USERS;
        // the stored profile is loaded on a worker thread and awaited here
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(task);
        service.shutdown();
        Object obj;
        try {
            // An interrupt or a failed load leaves obj null, so TimeOffset is sent empty and the
            // request still goes out.
            obj = future.get();} catch (InterruptedException e) {
            ErrorLogger.logException(e);
            obj = null;} catch (ExecutionException e2) {
            ErrorLogger.logException(e2);
            obj = null;}
        UserProfile userProfile = (UserProfile) obj;
        if (userProfile == null || (value = userProfile.timeOffset) == null) {
            value = "";}
        paramMap.put("TimeOffset", value);
        UtilityAccount currentUser3 = utils.getCurrentUserData();
        if (currentUser3 == null || (value = currentUser3.getCustomerNumber()) == null) {
            value = "";}
        paramMap.put("CustomerNo", value);
        UtilityAccount currentUser4 = utils.getCurrentUserData();
        if (currentUser4 == null || (value = currentUser4.getAccountNumber()) == null) {
            value = "";}
        paramMap.put("AccountNumber", value);
        UtilityAccount currentUser5 = utils.getCurrentUserData();
        paramMap.put("UtilityAccountNumber", (currentUser5 == null || (value = currentUser5.getUtilityAccountNumber()) == null) ? "" : value);
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Usage/GetUsageAndBillGeneration"), requestTag, paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Verifies a one-time payment under the caller's requestName, with keys chosen by the utility
     * type, checked in the order five, six, then any other. mobileNumber and accountNumber are not
     * null-checked and go into the map as given.
     */
    public final void verifyOneTimePayment(String requestName, String accountNumber, String mobileNumber, boolean isOverDuePayment, String billType) {
        Intrinsics.checkNotNullParameter(billType, "billType");
        HashMap paramMap = new HashMap<String, Object>();
        paramMap.put("MobilePhone", mobileNumber);
        paramMap.put("PostPaidOverduePayment", Boolean.valueOf(isOverDuePayment));
        CommonHelper.Utils utils = CommonHelper.helper;
        paramMap.put("LanguageCode", utils.getLanguageCode());
        paramMap.put("Mode", "0");
        SharedUser sharedUser = SharedUser.INSTANCE;
        if (SharedUser.isUtilityTypeFive()) {
            paramMap.put("bill_type", billType);
            // For type five, bill types 12, 13 and 21 send accountNumber as request_number, 11
            // sends it as UtilityAccountNumber, and any other bill type sends neither key.
            switch (AppUtils.parseIntOrDefault(billType, 0)) {
                case 12:
                    paramMap.put("request_number", accountNumber);
                    paramMap.put("UtilityAccountNumber", "");
                    break;
                case 13:
                    paramMap.put("request_number", accountNumber);
                    paramMap.put("UtilityAccountNumber", "");
                    break;
                case 21:
                    paramMap.put("request_number", accountNumber);
                    paramMap.put("UtilityAccountNumber", "");
                    break;
                case 11:
                    paramMap.put("request_number", "");
                    paramMap.put("UtilityAccountNumber", accountNumber);
                    break;
                default:
                    break;
            }
            // UtilityId is sent as the decimal text of the selected utility id, for types five and
            // six only.
            paramMap.put("UtilityId", String.valueOf(SharedUser.getSelectedUtilityId()));
        } else if (SharedUser.isUtilityTypeSix()) {
            // Type six sends billType as RequestType and always includes the account number.
            paramMap.put("RequestType", billType);
            paramMap.put("UtilityAccountNumber", accountNumber);
            paramMap.put("UtilityId", String.valueOf(SharedUser.getSelectedUtilityId()));
        } else {
            // Any other utility type sends only the account number besides the common keys.
            paramMap.put("UtilityAccountNumber", accountNumber);
        }
        ApiRequest.sendRequest((ApiRequest) this, utils.resolvePortalUrl("https://api.utility.example/PortalAPI/Billing/OneTimePaymentVerification"), requestName, paramMap, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    
    /**
     * Zero-argument function, as super(0) declares, used as the factory behind lazyHolder; the one
     * shared INSTANCE serves every BillingApi.
     */
    public static final class BillingApiFactory extends Lambda implements Function0 {

        public static final BillingApiFactory INSTANCE = new BillingApiFactory();

        public BillingApiFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Creates a new BillingService on each call; reuse comes from lazyHolder, not from
            // here.
            return new BillingService();
        }
    }

}
