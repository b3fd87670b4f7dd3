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

public final class PaymentEndpoints {
    private PaymentEndpoints() {
    }

    static void register(BackendServer server) {
        for (String base : AccountEndpoints.BASES) {
            String p = "/" + base + "/Billing/";
            server.register("*", p + "GetAchType", PaymentEndpoints::achTypes);
            server.register("*", p + "GetBankRoutingName", PaymentEndpoints::bankRoutingName);
            server.register("*", p + "SetInsertBillPayMode", PaymentEndpoints::insertBillPayMode);
            server.register("*", p + "GetBillPayMode", PaymentEndpoints::billPayModes);
            server.register("*", p + "GetPaymentLocation", PaymentEndpoints::paymentLocations);
        }
        server.register("*", "/EVPaymentAPI/api/1/BillDesk/GetPendingPayments", PaymentEndpoints::pendingPayments);
        server.register("*", "/EVPaymentAPI/api/1/BillDesk/PayPendingBalance", PaymentEndpoints::payPendingBalance);
        server.register("*", "/EVAPI/PaymentEV/GetWalletDetails", PaymentEndpoints::walletDetails);
        server.register("*", "/EVAPI/PaymentEV/FetchGSTDetails", PaymentEndpoints::gstDetails);
        server.register("*", "/EVAPI/PaymentEV/GetWalletTransaction", PaymentEndpoints::walletTransactions);
        server.register("*", "/EVAPI/PaymentEV/GetAllPublicPaymentMethods", PaymentEndpoints::publicPaymentMethods);
        server.register("*", "/EVAPI/PaymentEV/SetDefaultPaymentMethod", PaymentEndpoints::setDefaultPaymentMethod);
        server.register("*", "/EVPaymentAPI/api/1/OPEL/GetOpelInitiateParams", PaymentEndpoints::opelInitiateParams);
        server.register("*", "/EVPaymentAPI/api/1/OPEL/GetOpelProcessParams", PaymentEndpoints::opelProcessParams);
        server.register("*", "/EVPaymentAPI/api/1/BillDesk/BillDeskAddMoney", PaymentEndpoints::billDeskAddMoney);
        server.register("*", "/EVPaymentAPI/api/1/OPEL/GetOpelOrderStatus", PaymentEndpoints::opelOrderStatus);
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

    /** Names the bank that a routing number belongs to. */
    public static void addBank(BackendServer server, String routing, String name) {
        banks(server).put(routing, name);
    }

    /** The id a user's next saved payment mode gets: one more than the highest the user has (ids stay unique after a removal). */
    private static String nextModeId(List<JSONObject> saved) {
        int max = 0;
        for (JSONObject m : saved) {
            max = Math.max(max, m.optInt("PayModeId"));
        }
        return String.valueOf(max + 1);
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
     * Mode 1 and mode 3 save a payment mode (a bank account when IsBankAccount is "1", else a card):
     * one the user has under CustomerRefNum takes the new expiry, else it is added and answered with
     * its new id; mode 2 removes the user's mode CustomerRefNum; another mode updates the mode whose
     * CustomerRefNum matches, if the user has it.
     */
    private static BackendResponse insertBillPayMode(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        List<JSONObject> saved = modes(server, userId);
        JSONObject result;
        JSONObject saving = null;
        for (JSONObject m : saved) {
            if (m.optString("PayModeId").equals(request.param("CustomerRefNum"))) {
                saving = m;
            }
        }
        boolean save = "1".equals(request.param("Mode")) || "3".equals(request.param("Mode"));
        if (save && saving != null && !"1".equals(request.param("IsBankAccount"))) {
            saving.put("ExpiryMonth", String.valueOf(request.param("ExpiryMonth"))).put("ExpiryYear", String.valueOf(request.param("ExpiryYear")));
            result = new JSONObject().put("Status", 1).put("Message", "Payment method updated").put("Data", saving.optString("PayModeId"));
        } else if (save && saving == null) {
            boolean bank = "1".equals(request.param("IsBankAccount"));
            String account = bank ? request.param("BankAccount") : request.param("CardNumber");
            if (account == null || account.trim().isEmpty()) {
                result = new JSONObject().put("Status", 0).put("Message", bank ? "Bank account number is required" : "Card number is required");
            } else {
                String id = nextModeId(saved);
                saved.add(new JSONObject()
                        .put("PayModeId", id)
                        .put("IsBankAccount", bank ? "1" : "0")
                        .put("AccountNumber", account.trim())
                        .put("BankName", request.param("BankName") == null ? "" : request.param("BankName"))
                        .put("AchType", request.param("AchType") == null ? "" : request.param("AchType"))
                        .put("CardType", bank || request.param("CardType") == null ? "" : request.param("CardType"))
                        .put("UserProfileId", request.param("UserProfileId") == null ? "" : request.param("UserProfileId"))
                        .put("ExpiryMonth", bank || request.param("ExpiryMonth") == null ? "" : request.param("ExpiryMonth"))
                        .put("ExpiryYear", bank || request.param("ExpiryYear") == null ? "" : request.param("ExpiryYear"))
                        .put("MakePrimary", "1".equals(request.param("MakePrimary")) ? "1" : "0"));
                result = new JSONObject().put("Status", 1).put("Message", "Payment method added").put("Data", id);
            }
        } else if ("2".equals(request.param("Mode"))) {
            result = new JSONObject().put("Status", 0).put("Message", "Payment method not found");
            for (JSONObject m : saved) {
                if (m.optString("PayModeId").equals(request.param("CustomerRefNum"))) {
                    saved.remove(m);
                    result = new JSONObject().put("Status", 1).put("Message", "Payment method removed").put("Data", m.optString("PayModeId"));
                }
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

    /**
     * The payment modes the user (UserID) saved through SetInsertBillPayMode: cards (with their
     * CardType) under AddressDetails, bank accounts under Card_BankDetails, the primary one's id as
     * DefaultPayId.
     */
    private static BackendResponse billPayModes(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        JSONArray cards = new JSONArray();
        JSONArray banks = new JSONArray();
        String defaultId = "";
        for (JSONObject m : modes(server, userId)) {
            boolean primary = "1".equals(m.optString("MakePrimary"));
            if (primary) {
                defaultId = m.optString("PayModeId");
            }
            JSONObject entry = new JSONObject().put("Makeprimary", primary ? "True" : "False")
                    .put("UserProfileId", m.optString("UserProfileId")).put("AchType", m.optString("AchType"));
            if ("1".equals(m.optString("IsBankAccount"))) {
                banks.put(entry.put("BankAccount", m.optString("AccountNumber")).put("BankAccountID", m.optString("PayModeId"))
                        .put("BankName", m.optString("BankName")));
            } else {
                cards.put(entry.put("CardNumber", m.optString("AccountNumber")).put("CreditCardId", m.optString("PayModeId"))
                        .put("CardType", m.optString("CardType"))
                        // the month is kept as a number: one saved as "05" is answered as "5"
                        .put("ExpiryMonth", m.optString("ExpiryMonth").replaceFirst("^0+(?=\\d)", "")).put("ExpiryYear", m.optString("ExpiryYear")));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("AddressDetails", cards).put("Card_BankDetails", banks)
                .put("PaymentDetails", new JSONArray().put(new JSONObject().put("DefaultPayId", defaultId))));
    }

    /** The places where bills can be paid (tests and the start command add them with addPaymentLocation). */
    @SuppressWarnings("unchecked")
    static List<JSONObject> locations(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("payment.locations", k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Adds a place where bills can be paid: its name, address, city, postcode, position and opening hours. */
    public static void addPaymentLocation(BackendServer server, String name, String address, String city, String zip,
            double latitude, double longitude, String fromDay, String toDay, String fromTime, String toTime) throws Exception {
        List<JSONObject> all = locations(server);
        all.add(new JSONObject().put("PaylocationId", all.size() + 1).put("LocationName", name).put("Address1", address)
                .put("CityName", city).put("ZipCode", zip).put("PaymentLatitude", latitude).put("PaymentLongitude", longitude)
                .put("PayFromDay", fromDay).put("PayToday", toDay).put("PayTimeFrom", fromTime).put("PayTimeTo", toTime)
                .put("ContactNo", "").put("PaymentLocWebsite", ""));
    }

    /** Billing/GetPaymentLocation: every place where bills can be paid, in the order they were added. */
    private static BackendResponse paymentLocations(BackendRequest request, BackendServer server) throws Exception {
        return AccountEndpoints.ok(new JSONArray(locations(server)));
    }

    /**
     * Saves a payment mode for a user as SetInsertBillPayMode does: a bank account (expiry null) or
     * a card number with its expiry month and year and the brand the card form names for its first
     * digit (3 AMERICAN EXPRESS, 4 VISA, 2 and 5 MASTERCARD, 6 DISCOVER); returns its id.
     */
    public static String addPaymentMode(BackendServer server, String userId, String number, String expiryMonth, String expiryYear,
            boolean primary) throws Exception {
        List<JSONObject> saved = modes(server, userId);
        boolean bank = expiryMonth == null;
        String id = nextModeId(saved);
        saved.add(new JSONObject().put("PayModeId", id).put("IsBankAccount", bank ? "1" : "0")
                .put("AccountNumber", number).put("AchType", "").put("UserProfileId", "").put("MakePrimary", primary ? "1" : "0")
                .put("ExpiryMonth", bank ? "" : expiryMonth).put("ExpiryYear", bank ? "" : expiryYear)
                .put("CardType", bank ? "" : new String[]{"", "", "MASTERCARD", "AMERICAN EXPRESS", "VISA", "MASTERCARD", "DISCOVER", "", "", ""}[number.charAt(0) - '0']));
        return id;
    }

    // ---- pending balances of EV charging sessions (EVPaymentAPI) ----

    /** What was paid later on each charging session (booking id to amount), by PayPendingBalance. */
    static Map<String, Double> paidLater(BackendServer server) {
        return LoginEndpoints.map(server, "payment.pendingPaid");
    }

    /** The balance of each wallet of a user (wallet name, "Paytm" or "EZCard", to amount); none at first. */
    static Map<String, Double> wallets(BackendServer server, String user) {
        return LoginEndpoints.map(server, "payment.wallets." + user.toLowerCase(java.util.Locale.ROOT));
    }

    /** Puts money in a user's wallet (name, see WALLETS) as a paid Add Money would (tests). */
    public static void fundWallet(BackendServer server, String user, String wallet, double amount) throws Exception {
        Map<String, Double> balances = wallets(server, user);
        synchronized (balances) {
            balances.merge(wallet, amount, Double::sum);
            record(server, user, wallet, "CREDIT", amount, balances.get(wallet), "");
        }
    }

    /** What a stopped session still owes: its cost less what was paid up front and paid since. */
    private static double outstanding(BackendServer server, JSONObject session) throws Exception {
        if (!session.optBoolean("stopped")) {
            return 0;
        }
        double cost = Double.parseDouble(EvChargingEndpoints.statusOf(session, System.currentTimeMillis()).getString("TotalCost"));
        double owed = cost - session.optDouble("prepaid", 0) - paidLater(server).getOrDefault(session.optString("BookingId"), 0.0);
        return Math.round(owed * 100.0) / 100.0;
    }

    /** The EVPaymentAPI envelope: StatusCode and Content {status, statusDescription, data}. */
    private static BackendResponse evPayment(boolean ok, String description, JSONObject data) throws Exception {
        JSONObject content = new JSONObject().put("status", ok ? 1 : 0).put("statusDescription", description)
                .put("statusCode", ok ? "200" : "400").put("data", data == null ? new JSONObject() : data);
        return BackendResponse.json(200, new JSONObject().put("StatusCode", 200).put("Content", content).toString());
    }

    /**
     * The user's (userid: the user name) stopped charging sessions that still owe money, oldest
     * first, as negativeBalance entries (amount, date, status, bookingId); bookingId and wallet of
     * the answer are those of the first. None owing is an error coded 1000.
     */
    private static BackendResponse pendingPayments(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("userid"));
        java.util.List<JSONObject> owing = new java.util.ArrayList<>();
        for (JSONObject session : EvChargingEndpoints.sessions(server).values()) {
            if (session.optString("UserName").equalsIgnoreCase(user) && outstanding(server, session) > 0) {
                owing.add(session);
            }
        }
        if (owing.isEmpty()) { // the app reads "nothing pending" from an error coded 1000
            JSONObject content = new JSONObject().put("status", 0).put("statusDescription", "No pending payments")
                    .put("statusCode", "1000").put("data", new JSONObject());
            return BackendResponse.json(200, new JSONObject().put("StatusCode", 200).put("Content", content).toString());
        }
        owing.sort(java.util.Comparator.comparingLong(s -> s.optLong("stoppedAt")));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        JSONArray balances = new JSONArray();
        for (JSONObject session : owing) {
            balances.put(new JSONObject().put("amount", String.format(java.util.Locale.US, "%.2f", outstanding(server, session)))
                    .put("date", format.format(new java.util.Date(session.optLong("stoppedAt"))))
                    .put("status", "Pending").put("bookingId", session.optString("BookingId")));
        }
        JSONObject data = new JSONObject().put("negativeBalance", balances)
                .put("bookingId", owing.get(0).optString("BookingId"))
                .put("wallet", owing.get(0).optString("PaymentMethod"));
        return evPayment(true, owing.size() + " pending payment(s)", data);
    }

    /**
     * Pays what the user's session bookingId still owes from the wallet named (wallet), which must
     * hold the amount; the amount must cover the whole pending balance.
     */
    private static BackendResponse payPendingBalance(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("userid"));
        String bookingId = String.valueOf(request.param("bookingId"));
        String wallet = String.valueOf(request.param("wallet"));
        JSONObject session = EvChargingEndpoints.sessions(server).get(bookingId);
        if (session == null || !session.optString("UserName").equalsIgnoreCase(user)) {
            return evPayment(false, "No charging session " + bookingId, null);
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("amount")).trim());
        } catch (NumberFormatException e) {
            return evPayment(false, "The amount is not a number", null);
        }
        Map<String, Double> balances = wallets(server, user);
        synchronized (session) {
            double owed = outstanding(server, session);
            if (owed <= 0) {
                return evPayment(false, "Nothing is pending on booking " + bookingId, null);
            }
            if (amount + 0.005 < owed) {
                return evPayment(false, String.format(java.util.Locale.US, "The pending balance is %.2f", owed), null);
            }
            synchronized (balances) {
                double held = balances.getOrDefault(wallet, 0.0);
                if (held + 0.005 < owed) {
                    return evPayment(false, "Insufficient balance in your " + wallet + " wallet", null);
                }
                balances.put(wallet, Math.round((held - owed) * 100.0) / 100.0);
                record(server, user, wallet, "CAPTURE", owed, balances.get(wallet), bookingId);
            }
            paidLater(server).merge(bookingId, owed, Double::sum);
            return evPayment(true, String.format(java.util.Locale.US, "Paid %.2f from %s", owed, wallet),
                    new JSONObject().put("bookingId", bookingId).put("wallet", wallet)
                            .put("amount", String.format(java.util.Locale.US, "%.2f", owed)));
        }
    }

    /** The wallets the EV app pays from: the id the app shows and the name its payments send. */
    static final String[][] WALLETS = {{"TATAEZWALLET", "EZCard"}, {"Paytm", "Paytm"}};

    /**
     * The user's (UserName) wallets with the balance each holds (see wallets), for the profile
     * asked (ProfileId, ProfileType); the one set by SetDefaultPaymentMethod is marked default
     * (none before, so the app takes its own default).
     */
    private static BackendResponse walletDetails(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("UserName"));
        if (user.isEmpty() || "null".equals(user)) {
            return AccountEndpoints.failed("UserName is required");
        }
        Map<String, Double> balances = wallets(server, user);
        JSONArray list = new JSONArray();
        for (String[] w : WALLETS) {
            list.put(new JSONObject().put("WalletId", w[0]).put("OrganizationName", w[1])
                    .put("WalletBalance", String.format(java.util.Locale.US, "%.2f", balances.getOrDefault(w[1], 0.0)))
                    .put("IsDefault", String.valueOf(w[0].equals(defaultWallet(server, user, String.valueOf(request.param("ProfileId"))))))
                    .put("IsEnabled", "true").put("IsChargeable", "true")
                    .put("ProfileId", String.valueOf(request.param("ProfileId"))).put("ProfileType", String.valueOf(request.param("ProfileType"))));
        }
        return AccountEndpoints.ok(new JSONObject().put("Wallets", list));
    }

    /** The state the charging operator supplies from: within it GST splits into CGST and SGST, else it is IGST. */
    static final String SUPPLIER_STATE = "Maharashtra";

    /**
     * The GST on a top-up of TransactionAmount (18%, added on top) for a user in State (none is
     * taken as the supplier's state), as TaxDetails: the split and the amounts without and with tax.
     */
    private static BackendResponse gstDetails(BackendRequest request, BackendServer server) throws Exception {
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("TransactionAmount")).trim());
        } catch (NumberFormatException e) {
            return AccountEndpoints.failed("Please enter a valid amount");
        }
        if (amount <= 0) {
            return AccountEndpoints.failed("Please enter a valid amount");
        }
        String state = String.valueOf(request.param("State")).trim();
        boolean local = state.isEmpty() || "null".equals(state) || SUPPLIER_STATE.equalsIgnoreCase(state);
        JSONArray split = new JSONArray();
        if (local) {
            split.put(tax("CGST", amount, 9)).put(tax("SGST", amount, 9));
        } else {
            split.put(tax("IGST", amount, 18));
        }
        JSONObject details = new JSONObject().put("taxSplitList", split)
                .put("AmtExclTax", String.format(java.util.Locale.US, "%.2f", amount))
                .put("AmtIncTax", String.format(java.util.Locale.US, "%.2f", amount * 1.18));
        return AccountEndpoints.ok(new JSONObject().put("TaxDetails", new JSONArray().put(details)));
    }

    private static JSONObject tax(String type, double amount, int percent) throws Exception {
        return new JSONObject().put("TaxType", type).put("TaxPerc", String.valueOf(percent))
                .put("TaxValue", String.format(java.util.Locale.US, "%.2f", amount * percent / 100));
    }

    /** The wallet transactions of a user, oldest first (each: wallet, TransactionType, amount, balance after, time, InvoiceNo). */
    static List<JSONObject> ledger(BackendServer server, String user) {
        return LoginEndpoints.<List<JSONObject>>map(server, "payment.ledger")
                .computeIfAbsent(user.toLowerCase(java.util.Locale.ROOT), k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Notes one change of a wallet's balance in the user's ledger. */
    static void record(BackendServer server, String user, String wallet, String type, double amount, double balance, String invoice)
            throws Exception {
        ledger(server, user).add(new JSONObject().put("wallet", wallet).put("TransactionType", type)
                .put("amount", amount).put("balance", balance).put("time", System.currentTimeMillis()).put("InvoiceNo", invoice));
    }

    /**
     * The transactions of the wallet WalletId (see WALLETS) of the user (UserName), newest first:
     * the last 20 when NoOfMonths is empty, else those of the last NoOfMonths months, page PageNo
     * (from 1) of PageSize, with TotalCount.
     */
    private static BackendResponse walletTransactions(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("UserName"));
        if (user.isEmpty() || "null".equals(user)) {
            return AccountEndpoints.failed("UserName is required");
        }
        String walletId = String.valueOf(request.param("WalletId"));
        String[] wallet = null;
        for (String[] w : WALLETS) {
            if (w[0].equalsIgnoreCase(walletId)) {
                wallet = w;
            }
        }
        if (wallet == null) {
            return AccountEndpoints.failed("No wallet " + walletId);
        }
        String months = String.valueOf(request.param("NoOfMonths")).trim();
        java.util.Calendar since = java.util.Calendar.getInstance();
        boolean byMonths = months.matches("\\d+");
        if (byMonths) {
            since.add(java.util.Calendar.MONTH, -Integer.parseInt(months));
        }
        java.util.List<JSONObject> matched = new java.util.ArrayList<>();
        for (JSONObject t : ledger(server, user)) {
            // payments name the wallet by its id or by its name
            boolean sameWallet = t.optString("wallet").equalsIgnoreCase(wallet[0]) || t.optString("wallet").equalsIgnoreCase(wallet[1]);
            if (sameWallet && (!byMonths || t.optLong("time") >= since.getTimeInMillis())) {
                matched.add(t);
            }
        }
        matched.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        if (!byMonths && matched.size() > 20) {
            matched = matched.subList(0, 20);
        }
        int size = parseInt(request.param("PageSize"), 20);
        int page = Math.max(1, parseInt(request.param("PageNo"), 1));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        JSONArray details = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(matched.size(), page * size); i++) {
            JSONObject t = matched.get(i);
            details.put(new JSONObject().put("TransactionType", t.optString("TransactionType"))
                    .put("TransactionAmount", String.format(java.util.Locale.US, "%.2f", t.optDouble("amount")))
                    .put("TransactionDate", format.format(new java.util.Date(t.optLong("time"))))
                    .put("CurrentBalance", String.format(java.util.Locale.US, "%.2f", t.optDouble("balance")))
                    .put("InvoiceNo", t.optString("InvoiceNo")));
        }
        return AccountEndpoints.ok(new JSONObject().put("TotalCount", String.valueOf(matched.size())).put("TransactionDetails", details));
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The payment methods (wallet ids, see WALLETS) a user (UserName) may pay from for the profile asked. */
    private static BackendResponse publicPaymentMethods(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("UserName"));
        if (user.isEmpty() || "null".equals(user)) {
            return AccountEndpoints.failed("UserName is required");
        }
        JSONArray methods = new JSONArray();
        for (String[] w : WALLETS) {
            methods.put(w[0]);
        }
        return AccountEndpoints.ok(new JSONObject().put("ProfileId", String.valueOf(request.param("ProfileId")))
                .put("UserId", String.valueOf(request.param("UserID"))).put("Payment_Methods", methods));
    }

    /** The wallet id a user chose as default for a profile (SetDefaultPaymentMethod), or "". */
    static String defaultWallet(BackendServer server, String user, String profileId) {
        return LoginEndpoints.<String>map(server, "payment.defaultWallet").getOrDefault(user.toLowerCase(java.util.Locale.ROOT) + "|" + profileId, "");
    }

    /** Makes the wallet PaymentMethodId (one of WALLETS) the user's (UserName) default for the profile ProfileId. */
    private static BackendResponse setDefaultPaymentMethod(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("UserName"));
        String wallet = String.valueOf(request.param("PaymentMethodId"));
        if (user.isEmpty() || "null".equals(user)) {
            return AccountEndpoints.failed("UserName is required");
        }
        for (String[] w : WALLETS) {
            if (w[0].equalsIgnoreCase(wallet)) {
                LoginEndpoints.<String>map(server, "payment.defaultWallet")
                        .put(user.toLowerCase(java.util.Locale.ROOT) + "|" + request.param("ProfileId"), w[0]);
                return AccountEndpoints.ok(w[1] + " is now your default payment method");
            }
        }
        return AccountEndpoints.failed("No payment method " + wallet);
    }

    /** The payment gateway's merchant that the stand-in signs for. */
    static final String MERCHANT = "evcharging";

    /** Hex SHA-256 of the text: the signature the stand-in puts on what it hands the gateway. */
    static String sign(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The orders the gateway was asked to take, by order id: user, amount, wallet, and paid (never, here). */
    static Map<String, JSONObject> orders(BackendServer server) {
        return LoginEndpoints.map(server, "payment.orders");
    }

    /**
     * The signed payload that sets up the payment gateway's client for the user (userid) of a
     * platform (platformType): its merchant, the user as customer and the time, signed.
     */
    private static BackendResponse opelInitiateParams(BackendRequest request, BackendServer server) throws Exception {
        String user = String.valueOf(request.param("userid"));
        if (user.isEmpty() || "null".equals(user)) {
            return evPayment(false, "userid is required", null);
        }
        String signed = new JSONObject().put("merchant_id", MERCHANT).put("customer_id", user)
                .put("platform", String.valueOf(request.param("platformType"))).put("timestamp", System.currentTimeMillis()).toString();
        JSONObject payload = new JSONObject().put("action", "initiate").put("merchantKeyId", MERCHANT + "-key")
                .put("clientId", MERCHANT + "_" + String.valueOf(request.param("platformType")).toLowerCase(java.util.Locale.ROOT))
                .put("environment", "sandbox").put("signaturePayload", signed).put("signature", sign(signed));
        return evPayment(true, "Success", new JSONObject().put("payload", payload));
    }

    /**
     * A new gateway order of amount for the user (userid) and profile (profileId), kept unpaid
     * under its order id, as the signed payment-page payload.
     */
    private static BackendResponse opelProcessParams(BackendRequest request, BackendServer server) throws Exception {
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("amount")).trim());
        } catch (NumberFormatException e) {
            return evPayment(false, "Please enter a valid amount", null);
        }
        if (amount <= 0) {
            return evPayment(false, "Please enter a valid amount", null);
        }
        String user = String.valueOf(request.param("userid"));
        String orderId = "OPEL" + (orders(server).size() + 1) + "T" + System.currentTimeMillis();
        String amountText = String.format(java.util.Locale.US, "%.2f", amount);
        String details = new JSONObject().put("order_id", orderId).put("amount", amountText).put("customer_id", user)
                .put("merchant_id", MERCHANT).put("udf1", String.valueOf(request.param("udf1"))).toString();
        orders(server).put(orderId, new JSONObject().put("user", user).put("amount", amount)
                .put("profileId", String.valueOf(request.param("profileId"))).put("paid", false));
        JSONObject payload = new JSONObject().put("action", "paymentPage").put("merchantId", MERCHANT)
                .put("merchantKeyId", MERCHANT + "-key").put("clientId", MERCHANT).put("orderId", orderId)
                .put("amount", amountText).put("customerId", user).put("language", "english").put("environment", "sandbox")
                .put("orderDetails", details).put("signature", sign(details))
                .put("endUrls", new JSONArray().put(server.url() + "/EVPaymentAPI/api/1/OPEL/return"));
        return evPayment(true, "Success", new JSONObject().put("payload", payload));
    }

    /**
     * A top-up of transactionAmount into the wallet walletType for the user (userid) under the
     * app's orderId, kept unpaid; answered with the checkout page of that order.
     */
    private static BackendResponse billDeskAddMoney(BackendRequest request, BackendServer server) throws Exception {
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("transactionAmount")).trim());
        } catch (NumberFormatException e) {
            return evPayment(false, "Please enter a valid amount", null);
        }
        String orderId = String.valueOf(request.param("orderId"));
        if (amount <= 0 || orderId.isEmpty() || "null".equals(orderId)) {
            return evPayment(false, amount <= 0 ? "Please enter a valid amount" : "orderId is required", null);
        }
        orders(server).put(orderId, new JSONObject().put("user", String.valueOf(request.param("userid"))).put("amount", amount)
                .put("wallet", String.valueOf(request.param("walletType"))).put("paid", false));
        return evPayment(true, "Success", new JSONObject().put("addMoneyCheckoutUrl",
                server.url() + "/billdesk/checkout?orderId=" + java.net.URLEncoder.encode(orderId, "UTF-8")));
    }

    /** The gateway's status of order orderId: CHARGED once paid, else FAILURE (nothing was taken). */
    private static BackendResponse opelOrderStatus(BackendRequest request, BackendServer server) throws Exception {
        String orderId = String.valueOf(request.param("orderId"));
        JSONObject order = orders(server).get(orderId);
        if (order == null) {
            return evPayment(false, "No order " + orderId, null);
        }
        return evPayment(true, "Success", new JSONObject().put("orderId", orderId)
                .put("amount", String.format(java.util.Locale.US, "%.2f", order.optDouble("amount")))
                .put("status", order.optBoolean("paid") ? "CHARGED" : "FAILURE"));
    }
}
