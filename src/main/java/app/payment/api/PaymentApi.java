/*
 * Routes each payment API response to its parser by API name, creating a fresh parser bound to
 * this PaymentApi on every call. Calls whose parsers read the status/data envelope themselves go
 * through parseScmResponse. Calls whose parsers read the body directly or pass it on go through
 * parseStatusResultStrict. Both helpers come from BaseResponseParser, and unknown names fall back
 * to buildError.
 */
package app.payment.api;

import app.model3.BaseResponseParser;

import result.ApiResult;

import org.json.JSONException;

public final class PaymentApi extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String responseData, String apiName, int statusCode) throws JSONException {
        switch (apiName) {
            // Stacked labels share one parser, so the plain and refreshed variants produce the
            // same result shape.
            case "GET_PUBLIC_PAYMENT_METHODS":
            case "GET_PUBLIC_PAYMENT_METHODS_REFRESHED":
                return parseStatusResultStrict(responseData, statusCode, new PublicPaymentMethodsParser(this));
            // Both pending-balance API names use PendingPaymentParser, which on success returns a
            // fixed localized message.
            case "PAY_PENDING_BALANCE_EZ_CARD":
            case "PAY_PENDING_BALANCE_PAYTM":
                return parseScmResponse(responseData, statusCode, new PendingPaymentParser(this));
            case "GET_WALLET_DETAILS":
            case "GET_REFRESHED_WALLET_DETAILS":
                return parseStatusResultStrict(responseData, statusCode, new WalletDetailsParser(this));
            case "SET_DEFAULT_PAYMENT_METHOD":
                return parseStatusResultStrict(responseData, statusCode, new DefaultPaymentParser(this));
            case "GET_TRANSACTION_HISTORY":
                return parseStatusResultStrict(responseData, statusCode, new TransactionHistoryParser(this));
            case "GET_WALLET_TRANSACTION_INVOICE":
                return parseStatusResultStrict(responseData, statusCode, new ApiMessageDataParser(this));
            case "DELINK_PAYTM":
                return parseScmResponse(responseData, statusCode, new DelinkPaytmParser(this));
            case "GET_PAYTM_OTP":
                return parseScmResponse(responseData, statusCode, new PaytmOtpParser(this));
            case "ADD_MONEY_PAYTM":
                return parseScmResponse(responseData, statusCode, new AddMoneyToPaytmParser(this));
            case "CHECK_PAYTM_TRANSACTION_STATUS":
                return parseScmResponse(responseData, statusCode, new PaytmTransactionStatusParser(this));
            case "ADD_MONEY_BILL_DESK":
                return parseScmResponse(responseData, statusCode, new BillDeskAddMoneyParser(this));
            case "CHECK_PAYTM_BALANCE":
                return parseScmResponse(responseData, statusCode, new PaytmBalanceParser(this));
            case "VALIDATE_PAYTM_OTP":
                return parseScmResponse(responseData, statusCode, new ValidateOtpParser(this));
            case "FETCH_GST_DETAILS":
                return parseStatusResultStrict(responseData, statusCode, new GstDetailsParser(this));
            case "GET_PENDING_PAYMENTS":
                return parseScmResponse(responseData, statusCode, new PendingPaymentsParser(this));
            case "BILL_DESK_TRANSACTION_STATUS":
                return parseScmResponse(responseData, statusCode, new BillDeskTransactionStatusParser(this));
            // The RFID variant reuses OpelProcessParamsParser, so both names return a
            // PaymentSession on success.
            case "GET_OPEL_PROCESS_PARAMS":
            case "GET_OPEL_PROCESS_PARAMS_FOR_RFID":
                return parseScmResponse(responseData, statusCode, new OpelProcessParamsParser(this));
            case "GET_OPEL_INITIATE_PARAMS":
                return parseScmResponse(responseData, statusCode, new OpelInitParamsParser(this));
            case "GET_OPEL_ORDER_STATUS":
                return parseScmResponse(responseData, statusCode, new OpelOrderStatusParser(this));
            // An apiName not listed here is not parsed; buildError receives the status code and
            // the raw body instead.
            default:
                return buildError(statusCode, responseData);
        }
    }
}
