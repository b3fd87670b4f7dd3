// Stand-in for the utility's backend, which can't be had here: the payment methods of the bank
// detail screen. Answers are computed from the request and the server's state: the ACH account
// types under "payment.achTypes", the banks known by routing number under "payment.banks" and
// each user's payment modes under "payment.modes.<UserID>"; nothing is canned.
package backend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    static void register(BackendServer server) {
        for (String base : AccountEndpoints.BASES) {
            String p = "/" + base + "/Billing/";
            server.register("*", p + "GetAchType", PaymentEndpoints::achTypes);
            server.register("*", p + "GetBankRoutingName", PaymentEndpoints::bankRoutingName);
            server.register("*", p + "SetInsertBillPayMode", PaymentEndpoints::insertBillPayMode);
        }
    }

    /** The ACH account types the server offers: name and value; the two kinds of bank account at first. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> achTypeList(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("payment.achTypes", k -> {
            List<JSONObject> types = new CopyOnWriteArrayList<>();
            try {
                types.add(new JSONObject().put("name", "Checking").put("value", "C"));
                types.add(new JSONObject().put("name", "Savings").put("value", "S"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return types;
        });
    }

    /** Bank names by routing number (tests and the start command add banks here). */
    @SuppressWarnings("unchecked")
    static Map<String, String> banks(BackendServer server) {
        return (Map<String, String>) server.state.computeIfAbsent("payment.banks", k -> new ConcurrentHashMap<String, String>());
    }

    /** The payment modes a user has saved, in the order they came in. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> modes(BackendServer server, String userId) {
        return (List<JSONObject>) server.state.computeIfAbsent("payment.modes." + userId, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    private static BackendResponse achTypes(BackendRequest request, BackendServer server) throws Exception {
        JSONArray content = new JSONArray();
        for (JSONObject type : achTypeList(server)) {
            content.put(type);
        }
        return BackendResponse.json(200, new JSONObject().put("statusCode", 200).put("content", content).toString());
    }

    /**
     * A routing number is valid when it has nine digits whose ABA checksum (3, 7, 1 weights) is a
     * multiple of ten; a valid one is answered with the bank the server knows for it (if any).
     */
    private static BackendResponse bankRoutingName(BackendRequest request, BackendServer server) throws Exception {
        String routing = request.param("RoutingNumber") == null ? "" : request.param("RoutingNumber").trim();
        JSONArray list = new JSONArray();
        if (validRouting(routing)) {
            String bank = banks(server).get(routing);
            list.put(new JSONObject()
                    .put("RoutingNumber", routing)
                    .put("BankName", bank == null ? "" : bank)
                    .put("Status", "1")
                    .put("Message", bank == null ? "Bank not found" : "Success"));
        }
        JSONObject result = new JSONObject().put("listBillingRoutingBankName", list);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    static boolean validRouting(String routing) {
        if (!routing.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * weights[i % 3];
        }
        return sum % 10 == 0;
    }

    /**
     * Mode 1 adds a payment mode (a bank account when IsBankAccount is "1", else a card) and answers
     * with its new id; another mode updates the mode whose CustomerRefNum matches, if the user has it.
     */
    private static BackendResponse insertBillPayMode(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        List<JSONObject> saved = modes(server, userId);
        JSONObject result;
        if ("1".equals(request.param("Mode"))) {
            boolean bank = "1".equals(request.param("IsBankAccount"));
            String account = bank ? request.param("BankAccount") : request.param("CardNumber");
            if (account == null || account.trim().isEmpty()) {
                result = new JSONObject().put("Status", 0).put("Message", bank ? "Bank account number is required" : "Card number is required");
            } else {
                String id = String.valueOf(saved.size() + 1);
                saved.add(new JSONObject()
                        .put("PayModeId", id)
                        .put("IsBankAccount", bank ? "1" : "0")
                        .put("AccountNumber", account.trim())
                        .put("AchType", request.param("AchType") == null ? "" : request.param("AchType"))
                        .put("UserProfileId", request.param("UserProfileId") == null ? "" : request.param("UserProfileId"))
                        .put("MakePrimary", "1".equals(request.param("MakePrimary")) ? "1" : "0"));
                result = new JSONObject().put("Status", 1).put("Message", "Payment method added").put("Data", id);
            }
        } else {
            String ref = request.param("CustomerRefNum");
            JSONObject match = null;
            for (JSONObject m : saved) {
                if (ref != null && (ref.equals(m.optString("PayModeId")) || ref.equals(m.optString("AccountNumber")))) {
                    match = m;
                }
            }
            if (match == null) {
                result = new JSONObject().put("Status", 0).put("Message", "Payment method not found");
            } else {
                if (request.param("UserProfileId") != null) {
                    match.put("UserProfileId", request.param("UserProfileId"));
                }
                result = new JSONObject().put("Status", 1).put("Message", "Payment method updated").put("Data", match.optString("PayModeId"));
            }
        }
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }
}
