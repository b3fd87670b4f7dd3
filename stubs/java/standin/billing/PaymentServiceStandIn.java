// A stand-in for the utility's payment service (the payment page and the payment endpoints the
// billing screens call), which isn't served here. It answers that nothing was paid: no payment
// is taken, no transaction id is given. Only a test's own call to setPaidForTest may set otherwise.
package standin.billing;

import java.util.Map;

public final class PaymentServiceStandIn {
    private static volatile boolean paidForTest;

    private PaymentServiceStandIn() {
    }

    /** For tests only: makes the next answers report a payment. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static boolean isPaid() {
        return paidForTest;
    }

    /**
     * Answers a payment request by its path: the payment page (PaymentRequestHandlerMobile.aspx),
     * Billing/SetPaymentInfo (pre-login and one-time payments), Payment/GetPaymentDetails and
     * Billing/getpaymentreceipt. Returns null for a path that is not a payment path.
     */
    public static String handle(String method, String path, Map<String, String> params) {
        String p = path == null ? "" : path.toLowerCase();
        String amount = params != null && params.get("Amount") != null ? params.get("Amount") : "0";
        if (p.endsWith("/paymentrequesthandlermobile.aspx")) {
            return "<html><body><p>" + (paidForTest ? "Payment received." : "No payment was taken.")
                    + "</p></body></html>";
        }
        if (p.endsWith("/billing/setpaymentinfo")) {
            return "{\"Status\":\"" + (paidForTest ? 1 : 0) + "\",\"TransactionID\":\""
                    + (paidForTest ? "TEST-1" : "") + "\",\"Message\":\""
                    + (paidForTest ? "Payment received" : "No payment was taken") + "\"}";
        }
        if (p.endsWith("/payment/getpaymentdetails")) {
            return "{\"Status\":\"1\",\"IsPaid\":" + paidForTest + ",\"Amount\":\"" + jsonText(amount)
                    + "\",\"PaidAmount\":\"" + (paidForTest ? jsonText(amount) : "0") + "\",\"Payments\":[]}";
        }
        if (p.endsWith("/billing/getpaymentreceipt")) {
            return paidForTest ? "{\"Status\":\"1\",\"Data\":\"\"}"
                    : "{\"Status\":\"0\",\"Message\":\"No payment was taken\"}";
        }
        return null;
    }

    private static String jsonText(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
