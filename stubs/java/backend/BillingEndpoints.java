// Stand-in for the utility's backend, which can't be had here: the endpoints the billing screen
// calls first (the current bill and the bill history) and the payment it sends
// (Billing/SetPaymentInfo, answered by the payment service stand-in: nothing is paid). Answers are
// computed from the request and the server's state; nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.billing.PaymentServiceStandIn;

public final class BillingEndpoints {
    /** Dates as the server keeps them and as the history filter sends them. */
    private static final String DB_DATE = "yyyy-MM-dd";
    private static final String SHOWN_DATE = "MM/dd/yyyy";

    private BillingEndpoints() {
    }

    static void register(BackendServer server) {
        for (String base : AccountEndpoints.BASES) {
            String p = "/" + base + "/Billing/";
            server.register("*", p + "GetBill", BillingEndpoints::currentBill);
            server.register("*", p + "GetBillingHistoryList", BillingEndpoints::billHistory);
            server.register("*", p + "SetPaymentInfo", BillingEndpoints::setPaymentInfo);
            server.register("*", p + "GetMonthlyBillingData", BillingEndpoints::monthlyBillingData);
            server.register("*", p + "GetBillingHistoryPrepaid", BillingEndpoints::latestBillNumber);
            server.register("*", "/" + base + "/Usage/GetUsageAndBillGeneration", BillingEndpoints::billComparison);
            server.register("*", p + "GetSchedulePayment", BillingEndpoints::scheduledPayments);
            server.register("*", p + "GetMyBudgetBill", BillingEndpoints::budgetMyBill);
            server.register("*", p + "SetBudgetBill", BillingEndpoints::setBudgetBill);
            server.register("*", p + "GetAvgBill", BillingEndpoints::averageBill);
            server.register("*", p + "EnrollLevelPlan", BillingEndpoints::enrollLevelPlan);
            server.register("*", p + "CancelSchedulePayment", BillingEndpoints::cancelScheduledPayment);
            server.register("*", p + "SetSchedulePayment", BillingEndpoints::setScheduledPayment);
            server.register("*", p + "NetConfigureBilling", BillingEndpoints::billingConfiguration);
            server.register("*", p + "OneTimePaymentVerification", BillingEndpoints::oneTimePaymentVerification);
            server.register("*", p + "GetAccountRecurringPayment", BillingEndpoints::recurringPayments);
            server.register("*", p + "SetAccountRecurringPayment", BillingEndpoints::setRecurringPayment);
            server.register("*", "/" + base + "/Account/GetDirectDebit", BillingEndpoints::customerBillingDetails);
            server.register("*", "/" + base + "/Account/RewardsPointBalance", BillingEndpoints::rewardsBalance);
            server.register("*", "/" + base + "/Account/RewardsPointSummary", BillingEndpoints::rewardsSummary);
            server.register("*", "/" + base + "/Account/GetReferralCode", BillingEndpoints::referrerCode);
            server.register("*", "/" + base + "/Account/SetReferralCode", BillingEndpoints::setReferralCode);
            server.register("*", "/" + base + "/Account/GetEBilling", BillingEndpoints::customerBillingDetails);
        }
        server.register("*", "/PaymentAdapter/api/Payment/GetPaymentDetails", BillingEndpoints::duplicatePaymentCheck);
    }

    // ---- state: per account number, its bills and the payments received ----

    /** The bills of one account: objects with BillingId, BillingDate (yyyy-MM-dd), BillingDueDate, Amount. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> bills(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.bills." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** The payments received for one account: objects with TransactionID, TransactionDate (yyyy-MM-dd), Amount, Status. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> payments(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.payments." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Issues a bill to an account (used by tests and the start command to give the server bills). */
    public static JSONObject addBill(BackendServer server, String account, String billingDate, String dueDate, double amount) throws Exception {
        List<JSONObject> bills = bills(server, account);
        JSONObject bill = new JSONObject()
                .put("BillingId", String.valueOf(bills.size() + 1))
                .put("BillingDate", billingDate)
                .put("BillingDueDate", dueDate)
                .put("Amount", amount);
        bills.add(bill);
        return bill;
    }

    /** Records a payment received for an account (as a paid SetPaymentInfo does): its id, date (yyyy-MM-dd), amount and type (Card or Bank Account). */
    public static void addPayment(BackendServer server, String account, String id, String date, double amount, String type) throws Exception {
        payments(server, account).add(new JSONObject().put("TransactionID", id).put("TransactionDate", date)
                .put("Amount", amount).put("Status", "Success").put("PaymentType", type));
    }

    /**
     * The charges other than energy raised on an account: objects with Kind ("3" a security
     * deposit, "2" a service request's charge), Document, Number, Amount and Date (yyyy-MM-dd).
     */
    @SuppressWarnings("unchecked")
    static List<JSONObject> otherCharges(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.otherCharges." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Raises a security deposit on an account: its document number and amount. */
    public static void addSecurityDeposit(BackendServer server, String account, String document, double amount) throws Exception {
        otherCharges(server, account).add(new JSONObject().put("Kind", "3").put("Document", document).put("Amount", amount));
    }

    /** Raises the charge of a service request on an account: the request's number, its document, amount and date (yyyy-MM-dd). */
    public static void addRequestCharge(BackendServer server, String account, String number, String document, double amount, String date)
            throws Exception {
        otherCharges(server, account).add(new JSONObject().put("Kind", "2").put("Number", number).put("Document", document)
                .put("Amount", amount).put("Date", date));
    }

    /** The payment settings of each utility's billing (ConfigType to ConfigValue, e.g. "Maximum Payment Amount"); none at first. */
    static Map<String, String> billingSettings(BackendServer server, String utilityId) {
        return LoginEndpoints.map(server, "billing.settings." + utilityId);
    }

    /** Sets one of a utility's billing payment settings (e.g. "Maximum Payment Amount"). */
    public static void setBillingSetting(BackendServer server, int utilityId, String type, String value) {
        billingSettings(server, String.valueOf(utilityId)).put(type, value);
    }

    /**
     * Billing/NetConfigureBilling: the billing payment settings of the request's utility (its
     * UtilityId header) as configSettings rows (ConfigType, ConfigValue, IsActive).
     */
    private static BackendResponse billingConfiguration(BackendRequest request, BackendServer server) throws Exception {
        JSONArray settings = new JSONArray();
        for (Map.Entry<String, String> e : billingSettings(server, String.valueOf(request.header("UtilityId"))).entrySet()) {
            settings.put(new JSONObject().put("ConfigType", e.getKey()).put("ConfigValue", e.getValue()).put("IsActive", "1"));
        }
        return AccountEndpoints.ok(new JSONObject().put("configSettings", settings));
    }

    /** Sets the highest monthly budget a utility's customers may choose (its configuration's IMonthlyBudgetMaxLimit). */
    public static void setMonthlyBudgetLimit(BackendServer server, int utilityId, int limit) throws Exception {
        LoginEndpoints.<JSONObject>map(server, "login.utilities").get(String.valueOf(utilityId)).put("IMonthlyBudgetMaxLimit", limit);
        LoginEndpoints.touch(server, "3");
    }

    /** The budget an account's user set (SetBudgetBill): Amount and Notify; none at first. */
    static Map<String, JSONObject> budgets(BackendServer server) {
        return LoginEndpoints.map(server, "billing.budgets");
    }

    /**
     * Billing/SetBudgetBill: keeps the account's (AccountNumber) monthly budget, Amount (a number
     * not below zero), and whether the user wants to be told when a bill passes it (Notify 1).
     */
    private static BackendResponse setBudgetBill(BackendRequest request, BackendServer server) throws Exception {
        double budget;
        try {
            budget = Double.parseDouble(String.valueOf(request.param("Amount")).trim());
        } catch (NumberFormatException e) {
            budget = -1;
        }
        JSONObject result = budget < 0 ? new JSONObject().put("Status", 0).put("Message", "Please enter a valid budget amount")
                : new JSONObject().put("Status", 1).put("Message", "Your budget is set to " + amount(budget));
        if (budget >= 0) {
            budgets(server).put(String.valueOf(request.param("AccountNumber")).trim(),
                    new JSONObject().put("Amount", budget).put("Notify", "1".equals(request.param("Notify"))));
        }
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * Billing/GetMyBudgetBill: each bill of the account, oldest first, by month (MOD) and year
     * (YOD), with its amount, the budget set and the average bill of that month over every
     * account the server knows (ZipConsumed); the colours of usage, budget and average; the budget.
     */
    private static BackendResponse budgetMyBill(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        JSONObject set = budgets(server).get(String.valueOf(request.param("AccountNumber")).trim());
        double budget = set == null ? 0 : set.optDouble("Amount");
        List<JSONObject> bills = new ArrayList<>(bills(server, account));
        bills.sort((a, b) -> a.optString("BillingDate").compareTo(b.optString("BillingDate")));
        JSONArray rows = new JSONArray();
        for (JSONObject bill : bills) {
            String month = bill.optString("BillingDate").substring(0, 7);
            double sum = 0;
            int count = 0;
            for (Map.Entry<String, Object> e : server.state.entrySet()) {
                if (e.getKey().startsWith("billing.bills.")) {
                    for (Object other : (List<?>) e.getValue()) {
                        if (((JSONObject) other).optString("BillingDate").startsWith(month)) {
                            sum += ((JSONObject) other).optDouble("Amount", 0);
                            count++;
                        }
                    }
                }
            }
            rows.put(new JSONObject().put("MOD", Integer.parseInt(month.substring(5))).put("YOD", Integer.parseInt(month.substring(0, 4)))
                    .put("CurrentConsumed", bill.optDouble("Amount", 0)).put("MonthlyBudget", budget).put("ZipConsumed", sum / count));
        }
        JSONArray colours = new JSONArray();
        for (String[] c : new String[][] {{"Usage", "#1E88E5"}, {"Budget", "#E53935"}, {"Average", "#43A047"}}) {
            colours.put(new JSONObject().put("ConfigID", colours.length() + 1).put("ModuleName", "BudgetMyBill").put("ConfigOption", c[0])
                    .put("ConfigValue", c[1]));
        }
        JSONObject result = new JSONObject()
                .put("_BillingGetMyBudgetBillStatus", new JSONArray().put(new JSONObject().put("Status", 1).put("Message", "Success")))
                .put("_BillingGetMyBudgetBillData", rows).put("_GetColorCode", colours)
                .put("_BillingGetMyBudgetBillMonthlybudgetData", new JSONArray().put(new JSONObject().put("Monthlybudget", budget)
                        .put("Notify", set != null && set.optBoolean("Notify")).put("NotifyText", "")));
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /** The accounts enrolled in level pay (EnrollLevelPlan Mode 0), by account number. */
    static Map<String, Boolean> levelPay(BackendServer server) {
        return LoginEndpoints.map(server, "billing.levelPay");
    }

    /** Billing/GetAvgBill: the average of the account's (AccountNumber) last twelve bills, what level pay would bill each month. */
    private static BackendResponse averageBill(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> bills = new ArrayList<>(bills(server, account(request)));
        bills.sort((a, b) -> b.optString("BillingDate").compareTo(a.optString("BillingDate")));
        double sum = 0;
        int count = Math.min(12, bills.size());
        for (int i = 0; i < count; i++) {
            sum += bills.get(i).optDouble("Amount", 0);
        }
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", new JSONObject()
                .put("objGetAvgBill", new JSONArray().put(new JSONObject().put("AvgBilling", amount(count == 0 ? 0 : sum / count))))).toString());
    }

    /**
     * Billing/EnrollLevelPlan: Mode 0 answers whether the account (AccountNumber) is on level pay
     * (IsAverageBilling); Mode 1 puts it on level pay (IsAverageBilling 1) or takes it off (else);
     * an account with no bill has no average to level on and is refused.
     */
    private static BackendResponse enrollLevelPlan(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        boolean enrolled = levelPay(server).getOrDefault(account, false);
        JSONObject plan;
        if (!"1".equals(request.param("Mode"))) {
            plan = new JSONObject().put("STATUS", "1").put("IsAverageBilling", enrolled)
                    .put("Message", enrolled ? "The account is on level pay" : "The account is not on level pay");
        } else if ("1".equals(request.param("IsAverageBilling")) && bills(server, account).isEmpty()) {
            plan = new JSONObject().put("STATUS", "0").put("IsAverageBilling", false).put("Message", "Level pay needs at least one bill");
        } else {
            boolean enrol = "1".equals(request.param("IsAverageBilling"));
            levelPay(server).put(account, enrol);
            plan = new JSONObject().put("STATUS", "1").put("IsAverageBilling", enrol)
                    .put("Message", enrol ? "You are enrolled in level pay" : "You are no longer enrolled in level pay");
        }
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1)
                .put("result", new JSONObject().put("objEnrollLevelPlan", plan)).toString());
    }

    /** Takes back every bill and payment of an account (tests start from an account without any). */
    public static void clearAccount(BackendServer server, String account) {
        bills(server, account).clear();
        payments(server, account).clear();
        otherCharges(server, account).clear();
        levelPay(server).remove(account);
        recurring(server, account).clear();
        scheduled(server, account).clear();
    }

    /** The account a request names: UtilityAccountNumber (some requests send the key with a trailing space), else AccountNumber. */
    static String account(BackendRequest request) throws Exception {
        for (String key : new String[]{"UtilityAccountNumber", "UtilityAccountNumber ", "AccountNumber"}) {
            String v = request.param(key);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return "";
    }

    private static JSONObject latest(List<JSONObject> bills) {
        JSONObject latest = null;
        for (JSONObject bill : bills) {
            if (latest == null || bill.optString("BillingDate").compareTo(latest.optString("BillingDate")) >= 0) {
                latest = bill;
            }
        }
        return latest;
    }

    private static double paidBetween(List<JSONObject> payments, String from, String to) {
        double sum = 0;
        for (JSONObject payment : payments) {
            String date = payment.optString("TransactionDate");
            if ((from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) < 0)) {
                sum += payment.optDouble("Amount", 0);
            }
        }
        return sum;
    }

    private static double billedBefore(List<JSONObject> bills, String before) {
        double sum = 0;
        for (JSONObject bill : bills) {
            if (bill.optString("BillingDate").compareTo(before) < 0) {
                sum += bill.optDouble("Amount", 0);
            }
        }
        return sum;
    }

    private static String shown(String dbDate) {
        try {
            return new SimpleDateFormat(SHOWN_DATE, Locale.US).format(new SimpleDateFormat(DB_DATE, Locale.US).parse(dbDate));
        } catch (Exception e) {
            return dbDate;
        }
    }

    /** A date as the bill rows give it ("MMMM d, yyyy"). */
    private static String longDate(String dbDate) {
        try {
            return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(new SimpleDateFormat(DB_DATE, Locale.US).parse(dbDate));
        } catch (Exception e) {
            return dbDate;
        }
    }

    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static JSONObject row(String headId, String headerName, String value, JSONObject bill, JSONObject lastPayment) throws Exception {
        return new JSONObject()
                .put("HeadId", headId)
                .put("Section", "BillDetails")
                .put("HeaderName", headerName)
                .put("Value", value)
                .put("BillingId", bill.optString("BillingId"))
                .put("BillingDate", shown(bill.optString("BillingDate")))
                .put("LastPaymentDate", lastPayment == null ? "" : longDate(lastPayment.optString("TransactionDate")))
                .put("LastPaymentDBDate", lastPayment == null ? "" : lastPayment.optString("TransactionDate"))
                .put("IsShow", "1");
    }

    /**
     * Billing/GetMonthlyBillingData: the summary of the bill dated BillingDate (its first ten
     * characters, yyyy-MM-dd; the latest bill when none matches): the arrears before it (bills
     * before it less payments before it), the payments received since, its charges, what remains,
     * its due date and the period from the bill before it. An account without bills gets no row.
     */
    private static BackendResponse monthlyBillingData(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        List<JSONObject> bills = bills(server, account);
        List<JSONObject> payments = payments(server, account);
        String asked = request.param("BillingDate") == null ? "" : request.param("BillingDate").trim();
        String day = asked.length() >= 10 ? asked.substring(0, 10) : asked;
        JSONObject bill = null;
        for (JSONObject b : bills) {
            if (b.optString("BillingDate").equals(day)) {
                bill = b;
            }
        }
        if (bill == null) {
            bill = latest(bills);
        }
        JSONArray rows = new JSONArray();
        if (bill != null) {
            String date = bill.optString("BillingDate");
            String previous = null;
            for (JSONObject b : bills) {
                String d = b.optString("BillingDate");
                if (d.compareTo(date) < 0 && (previous == null || d.compareTo(previous) > 0)) {
                    previous = d;
                }
            }
            double arrears = billedBefore(bills, date) - paidBetween(payments, null, date);
            double received = paidBetween(payments, date, null);
            double current = bill.optDouble("Amount", 0);
            rows.put(new JSONObject()
                    .put("CurrentMonthBill", amount(current))
                    .put("PaymentRecieved", amount(received))
                    .put("PreviousArr", amount(arrears))
                    .put("RemainingBalance", amount(arrears + current - received))
                    .put("BillDueDate", shown(bill.optString("BillingDueDate")))
                    .put("BillPeriod", (previous == null ? "" : shown(previous) + " - ") + shown(date)));
        }
        JSONObject result = new JSONObject().put("Status", 1).put("Message", "Success")
                .put("Data", new JSONObject().put("GetMonthlyBillingData", rows));
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * Billing/GetBill: the account's latest bill, as rows of the section "BillDetails" that the
     * bill screens read by head id: previous balance (head 20, with the bill's id: the bills before
     * it less all payments made before it), current charges (19), late payment charges (21),
     * payments received since the bill (23, with the last payment's date), the remaining balance
     * due (24: all bills less all payments) and the due date (25); Table2 the same sums (a request
     * with bill_type gets them as objects, see below). An account
     * without bills gets an empty Table1 ("null", as the parser expects).
     */
    private static BackendResponse currentBill(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        String kind = request.param("RequestType");
        if ("2".equals(kind) || "3".equals(kind)) {
            // the account's security deposits (3) or service request charges (2), none paid here
            JSONArray rows = new JSONArray();
            for (JSONObject charge : otherCharges(server, account)) {
                if (kind.equals(charge.optString("Kind"))) {
                    JSONObject row = new JSONObject().put("caNumber", account).put("paid", "N");
                    if ("3".equals(kind)) {
                        row.put("secDoc", charge.optString("Document")).put("secAmt", amount(charge.optDouble("Amount"))).put("secCurr", "INR");
                    } else {
                        row.put("reqNumber", charge.optString("Number")).put("reqDoc", charge.optString("Document"))
                                .put("reqAmt", amount(charge.optDouble("Amount"))).put("reqCurr", "INR").put("reqDate", charge.optString("Date"));
                    }
                    rows.put(row);
                }
            }
            return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1)
                    .put("result", new JSONObject().put("Table1", rows)).toString());
        }
        List<JSONObject> bills = bills(server, account);
        List<JSONObject> payments = payments(server, account);
        JSONObject bill = latest(bills);
        JSONObject tables = new JSONObject();
        if (bill == null) {
            tables.put("Table1", "null");
            tables.put("Table2", new JSONArray());
        } else {
            String date = bill.optString("BillingDate");
            double previous = billedBefore(bills, date) - paidBetween(payments, null, date);
            double current = bill.optDouble("Amount", 0);
            double due = previous + current - paidBetween(payments, date, null);
            JSONObject lastPayment = null;
            for (JSONObject payment : payments) {
                if (lastPayment == null || payment.optString("TransactionDate").compareTo(lastPayment.optString("TransactionDate")) >= 0) {
                    lastPayment = payment;
                }
            }
            if (request.param("bill_type") != null) {
                // the bill screens of utility 5 (they send bill_type): Table1 the bill, Table2 what is due, Table4 the last payment
                String dueDate = bill.optString("BillingDueDate").replace("-", "");
                tables.put("Table1", new JSONObject().put("contractaccountno", account).put("billno", bill.optString("BillingId"))
                        .put("billgeneration_date", date.replace("-", "")).put("due_date", dueDate).put("outstanding_amount", amount(due)));
                tables.put("Table2", new JSONObject().put("currentDemand", amount(current)).put("outstandingAmount", amount(due)).put("duedate", dueDate));
                if (lastPayment != null) {
                    tables.put("Table4", new JSONObject().put("amount", amount(lastPayment.optDouble("Amount"))).put("paymentDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .format(new SimpleDateFormat(DB_DATE, Locale.US).parse(lastPayment.optString("TransactionDate")))));
                }
                return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", tables).toString());
            }
            double received = paidBetween(payments, date, null);
            tables.put("Table1", new JSONArray()
                    .put(row("20", "Previous Balance", amount(previous), bill, lastPayment))
                    .put(row("19", "Current Charges", amount(current), bill, lastPayment))
                    .put(row("21", "Late Payment Charges", amount(0), bill, lastPayment))
                    .put(row("23", "Payments Received", amount(received), bill, lastPayment))
                    .put(row("24", "Remaining Balance Due", amount(due), bill, lastPayment))
                    .put(row("25", "Due Date", longDate(bill.optString("BillingDueDate")), bill, lastPayment)));
            tables.put("Table2", new JSONArray().put(new JSONObject()
                    .put("MinAmountDue", Math.max(due, 0))
                    .put("CurrentBill", current)
                    .put("Arrears", Math.max(previous, 0))
                    .put("Rebate", 0)));
        }
        return BackendResponse.json(200, new JSONObject()
                .put("status_code", 200).put("responsestatus", 1).put("result", tables).toString());
    }

    private static boolean inRange(String date, String from, String to) {
        return (from == null || from.isEmpty() || date.compareTo(from) >= 0)
                && (to == null || to.isEmpty() || date.compareTo(to) <= 0);
    }

    /**
     * Billing/GetBillingHistoryList: the account's bills and payments whose dates fall between
     * FromDate and ToDate (yyyy-MM-dd, both optional), newest first.
     */
    private static BackendResponse billHistory(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        String from = request.param("FromDate");
        String to = request.param("ToDate");
        List<JSONObject> bills = new ArrayList<>(bills(server, account));
        bills.sort((a, b) -> b.optString("BillingDate").compareTo(a.optString("BillingDate")));
        JSONArray billRows = new JSONArray();
        for (JSONObject bill : bills) {
            String date = bill.optString("BillingDate");
            if (inRange(date, from, to)) {
                billRows.put(new JSONObject()
                        .put("AccountNumber", account)
                        .put("BillingId", bill.optString("BillingId"))
                        .put("BillingDataBaseDate", date).put("TransactionDataBaseDate", date)
                        .put("BillingDate", shown(date))
                        .put("BillingDueDate", shown(bill.optString("BillingDueDate")))
                        .put("BillAmountThisPeriod", amount(bill.optDouble("Amount", 0)))
                        .put("DisplayBillAmountThisPeriod", amount(bill.optDouble("Amount", 0))));
            }
        }
        List<JSONObject> payments = new ArrayList<>(payments(server, account));
        payments.sort((a, b) -> b.optString("TransactionDate").compareTo(a.optString("TransactionDate")));
        JSONArray paymentRows = new JSONArray();
        for (JSONObject payment : payments) {
            String date = payment.optString("TransactionDate");
            if (inRange(date, from, to)) {
                paymentRows.put(new JSONObject()
                        .put("AccountNumber", account)
                        .put("TransactionID", payment.optString("TransactionID"))
                        .put("TransactionDataBaseDate", date).put("BillingDataBaseDate", date)
                        .put("TransactionDate", shown(date))
                        .put("TransactionAmount", amount(payment.optDouble("Amount", 0)))
                        .put("TransactionAmountVal", amount(payment.optDouble("Amount", 0)))
                        .put("Status", payment.optString("Status"))
                        .put("Date", date + "T00:00:00").put("BillingTransactionId", payment.optString("TransactionID"))
                        // every payment the stand-in takes comes through the app
                        .put("channel", "Mobile App").put("paymenttype", payment.optString("PaymentType")));
            }
        }
        return AccountEndpoints.ok(new JSONObject()
                .put("objBillingHistoryEntity", billRows)
                .put("objBillingPaymentHistoryEntity", paymentRows));
    }

    /**
     * Billing/SetPaymentInfo: asks the payment service stand-in, which takes no payment (only a
     * test's own call may make it report one); a payment it reports is kept in the account's
     * payments, so the bill and the history show it.
     */
    private static BackendResponse setPaymentInfo(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> params = new LinkedHashMap<>(request.fields());
        params.putAll(request.query);
        String answer = PaymentServiceStandIn.handle(request.method, request.path, params);
        JSONObject result = new JSONObject(answer);
        if (PaymentServiceStandIn.isPaid() && "1".equals(result.optString("Status"))) {
            String account = account(request);
            double paid = 0;
            try {
                paid = Double.parseDouble(params.getOrDefault("Amount", "0"));
            } catch (NumberFormatException e) {
                // an amount that isn't a number pays nothing
            }
            payments(server, account).add(new JSONObject()
                    .put("TransactionID", result.optString("TransactionID") + "-" + (payments(server, account).size() + 1))
                    .put("TransactionDate", new SimpleDateFormat(DB_DATE, Locale.US).format(new java.util.Date()))
                    .put("Amount", paid)
                    .put("Status", "Success")
                    .put("PaymentType", "2".equals(params.get("PaymentTypeId")) ? "Bank Account" : "Card"));
        }
        return BackendResponse.json(200, new JSONObject()
                .put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * Billing/GetBillingHistoryPrepaid: the account's latest bill as the dashboard's prepaid card
     * reads it (dueDate, billnumber, billDate); an account without bills gets an empty Data.
     */
    private static BackendResponse latestBillNumber(BackendRequest request, BackendServer server) throws Exception {
        JSONObject bill = latest(bills(server, account(request)));
        JSONObject data = new JSONObject();
        if (bill != null) {
            data.put("dueDate", shown(bill.optString("BillingDueDate")))
                    .put("billnumber", bill.optString("BillingId"))
                    .put("billDate", shown(bill.optString("BillingDate")));
        }
        return AccountEndpoints.ok(data);
    }

    /**
     * Usage/GetUsageAndBillGeneration: the dashboard's bill comparison (objBillingWithUsageEntity),
     * one INR row from the account's bills: the latest bill, the bill before it with the change in
     * percent, and the bill of the same month a year before; and in getTentativeData this month's
     * amount so far (SoFar) and for the whole month (ExpectedUsage) of the account (AccountNumber),
     * at the rate the usage answers use. An account without bills gets no rows.
     */
    private static BackendResponse billComparison(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> bills = new ArrayList<>(bills(server, account(request)));
        bills.sort((a, b) -> b.optString("BillingDate").compareTo(a.optString("BillingDate")));
        JSONArray rows = new JSONArray();
        if (!bills.isEmpty()) {
            JSONObject last = bills.get(0);
            String lastDate = last.optString("BillingDate");
            double lastAmount = last.optDouble("Amount", 0);
            JSONObject row = new JSONObject().put("UnitType", "INR")
                    .put("LastBill", amount(lastAmount))
                    .put("LastBillMonth", month(lastDate))
                    .put("LastBillYear", year(lastDate));
            if (bills.size() > 1) {
                JSONObject previous = bills.get(1);
                double previousAmount = previous.optDouble("Amount", 0);
                row.put("PreviousMonthBill", amount(previousAmount))
                        .put("PreviousMonth", month(previous.optString("BillingDate")))
                        .put("PreviousMonthYear", year(previous.optString("BillingDate")))
                        .put("LastPreviousMonthPerc", previousAmount == 0 ? "0"
                                : String.valueOf(Math.round((lastAmount - previousAmount) * 100 / previousAmount)));
            }
            for (JSONObject bill : bills) {
                String date = bill.optString("BillingDate");
                if (year(date) == year(lastDate) - 1 && month(date) == month(lastDate)) {
                    row.put("LastYearBill", amount(bill.optDouble("Amount", 0)))
                            .put("LastYearBillMonth", month(date))
                            .put("LastYearBillYear", year(date));
                    break;
                }
            }
            rows.put(row);
        }
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DATE, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        Calendar monthEnd = (Calendar) monthStart.clone();
        monthEnd.add(Calendar.MONTH, 1);
        String usageAccount = request.param("AccountNumber") == null ? account(request) : request.param("AccountNumber");
        JSONObject tentative = new JSONObject()
                .put("SoFar", amount(UsageEndpoints.amount(usageAccount, monthStart, Calendar.getInstance())))
                .put("ExpectedUsage", amount(UsageEndpoints.amount(usageAccount, monthStart, monthEnd)))
                .put("ExpectedUsageMonth", monthStart.get(Calendar.MONTH) + 1)
                .put("ExpectedUsageYear", monthStart.get(Calendar.YEAR));
        return AccountEndpoints.ok(new JSONObject()
                .put("getTentativeData", new JSONArray().put(tentative))
                .put("objBillingWithUsageEntity", rows));
    }

    /** Month (1-12) and year of a yyyy-MM-dd date; 0 when it isn't one. */
    private static int month(String dbDate) {
        try {
            return Integer.parseInt(dbDate.substring(5, 7));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int year(String dbDate) {
        try {
            return Integer.parseInt(dbDate.substring(0, 4));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The payments scheduled on one account (state "billing.scheduled.<account>"): objects with
     * FuturePayId, DueDate, PaymentDateTime, Amount, BankAccount, IsApproved, paymentType.
     */
    @SuppressWarnings("unchecked")
    static List<JSONObject> scheduled(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.scheduled." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** The account's (UtilityAccountNumber) scheduled payments, earliest payment date first. */
    private static BackendResponse scheduledPayments(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> list = new ArrayList<>(scheduled(server, String.valueOf(request.param("UtilityAccountNumber"))));
        list.sort((a, b) -> a.optString("PaymentDateTime").compareTo(b.optString("PaymentDateTime")));
        return AccountEndpoints.ok(new JSONArray(list));
    }

    /**
     * Schedules a payment on an account: Amount from the user's payment mode with account number
     * bankAccount on date (MM/dd/yyyy), paymentType 1 card or 2 bank account, not yet approved.
     */
    public static JSONObject addScheduledPayment(BackendServer server, String account, String date, double amount, String bankAccount,
            int paymentType) throws Exception {
        String id = String.valueOf(server.state.merge("billing.scheduled.next", 1, (a, b) -> (Integer) a + 1));
        JSONObject payment = new JSONObject().put("FuturePayId", id).put("DueDate", date).put("PaymentDateTime", date)
                .put("Amount", amount(amount)).put("BankAccount", bankAccount).put("IsApproved", 0).put("paymentType", paymentType);
        scheduled(server, account).add(payment);
        return payment;
    }

    /**
     * Billing/SetSchedulePayment: schedules Amount on the account ServiceAccountNumber for
     * ScheduledDate (MM/dd/yyyy, after today) from the user's (UserID) saved payment mode
     * CustomerRefNum; nothing is paid until that day. Answers Status 1 with the schedule's id as
     * TransactionID, or Status 0 and why (a date not after today, no amount, an unknown mode).
     */
    private static BackendResponse setScheduledPayment(BackendRequest request, BackendServer server) throws Exception {
        String account = request.param("ServiceAccountNumber") == null || request.param("ServiceAccountNumber").trim().isEmpty()
                ? account(request) : request.param("ServiceAccountNumber").trim();
        JSONObject result = new JSONObject().put("Status", 0);
        java.util.Date date = null;
        try {
            SimpleDateFormat shown = new SimpleDateFormat(SHOWN_DATE, Locale.US);
            shown.setLenient(false);
            date = shown.parse(String.valueOf(request.param("ScheduledDate")));
        } catch (java.text.ParseException e) {
            // a date that isn't MM/dd/yyyy schedules nothing
        }
        double amount = 0;
        try {
            amount = Double.parseDouble(String.valueOf(request.param("Amount")));
        } catch (NumberFormatException e) {
            // an amount that isn't a number schedules nothing
        }
        JSONObject mode = null;
        for (JSONObject m : PaymentEndpoints.modes(server, request.param("UserID") == null ? "" : request.param("UserID"))) {
            if (m.optString("PayModeId").equals(request.param("CustomerRefNum"))) {
                mode = m;
            }
        }
        String today = new SimpleDateFormat(DB_DATE, Locale.US).format(new java.util.Date());
        if (date == null || new SimpleDateFormat(DB_DATE, Locale.US).format(date).compareTo(today) <= 0) {
            result.put("Message", "The payment date must be after today");
        } else if (amount <= 0) {
            result.put("Message", "The amount must be more than zero");
        } else if (mode == null) {
            result.put("Message", "Payment method not found");
        } else {
            boolean bank = "1".equals(mode.optString("IsBankAccount"));
            JSONObject payment = addScheduledPayment(server, account, request.param("ScheduledDate"), amount, mode.optString("AccountNumber"),
                    bank ? 2 : 1);
            result.put("Status", 1).put("TransactionID", payment.optString("FuturePayId")).put("Message", "Payment scheduled");
        }
        return BackendResponse.json(200, new JSONObject()
                .put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /** Cancels the account's scheduled payment FuturePayId; answers Status and Message. */
    private static BackendResponse cancelScheduledPayment(BackendRequest request, BackendServer server) throws Exception {
        String id = String.valueOf(request.param("FuturePayId"));
        List<JSONObject> list = scheduled(server, String.valueOf(request.param("UtilityAccountNumber")));
        for (JSONObject payment : list) {
            if (payment.optString("FuturePayId").equals(id)) {
                list.remove(payment);
                return AccountEndpoints.ok(new JSONObject().put("Status", 1).put("Message", "The scheduled payment has been cancelled"));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("Status", 0).put("Message", "No scheduled payment " + id));
    }

    /**
     * Billing/OneTimePaymentVerification (pay bill before sign-in): the account UtilityAccountNumber
     * as the server knows it from its bills: what is due (all bills less all payments), the latest
     * bill's due date, overdue when that date has passed with something still due, and the mobile
     * number sent; postpaid, an individual's. An account without bills is unknown: STATUS "0" with a message.
     */
    private static BackendResponse oneTimePaymentVerification(BackendRequest request, BackendServer server) throws Exception {
        String account = account(request);
        List<JSONObject> bills = bills(server, account);
        JSONObject bill = latest(bills);
        JSONObject row = new JSONObject().put("UtilityAccountNumber", account);
        if (bill == null) {
            row.put("STATUS", "0").put("Message", "No account found with account number " + account);
        } else {
            double due = billedBefore(bills, "9999") - paidBetween(payments(server, account), null, null);
            String dueDate = bill.optString("BillingDueDate");
            String today = new SimpleDateFormat(DB_DATE, Locale.US).format(new java.util.Date());
            row.put("STATUS", "1").put("Message", "Success")
                    .put("MobilePhone", request.param("MobilePhone") == null ? "" : request.param("MobilePhone"))
                    .put("TotalAmountDue", amount(due))
                    .put("RemainingBalance", amount(due))
                    .put("CurrentBill", bill.optDouble("Amount", 0))
                    .put("Arrears", Math.max(due - bill.optDouble("Amount", 0), 0)).put("Rebate", 0)
                    .put("MinAmountDue", Math.max(due, 0))
                    .put("DueDate", shown(dueDate))
                    .put("OverDueStatus", String.valueOf(due > 0 && dueDate.compareTo(today) < 0))
                    .put("IsPrepaid", false)
                    // the server keeps no business customers: every account is an individual's (type 1)
                    .put("CustomerType", "1")
                    .put("billno", bill.optString("BillingId"));
        }
        JSONObject result = new JSONObject().put("objOneTimePaymentVerificationResponse", new JSONArray().put(row));
        return BackendResponse.json(200, new JSONObject()
                .put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /** The recurring payments (auto pay) an account is enrolled in: objects as the auto-pay list reads them. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> recurring(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.recurring." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** Billing/GetAccountRecurringPayment: the account's (UtilityAccountNumber) auto-pay enrolments; none unless enrolled. */
    private static BackendResponse recurringPayments(BackendRequest request, BackendServer server) throws Exception {
        return AccountEndpoints.ok(new JSONArray(recurring(server, account(request))));
    }

    /**
     * Billing/SetAccountRecurringPayment: with IsDeleted "1" cancels the account's enrolment Id;
     * otherwise enrols the account in auto pay with the user's (UserID) saved payment mode PayId
     * (PayTypeId, RecPaymentDate). An unknown enrolment or payment mode gets STATUS 0.
     */
    private static BackendResponse setRecurringPayment(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> enrolled = recurring(server, account(request));
        if ("1".equals(request.param("IsDeleted"))) {
            for (JSONObject e : enrolled) {
                if (e.optString("RecurringId").equals(request.param("Id"))) {
                    enrolled.remove(e);
                    return AccountEndpoints.ok(new JSONObject().put("STATUS", 1).put("Message", "Auto pay cancelled"));
                }
            }
            return AccountEndpoints.ok(new JSONObject().put("STATUS", 0).put("Message", "Auto pay enrolment not found"));
        }
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        boolean found = enrolAutoPay(server, account(request), userId, request.param("PayId"),
                request.param("PayTypeId") == null ? "" : request.param("PayTypeId"),
                request.param("RecPaymentDate") == null ? "" : request.param("RecPaymentDate"));
        return AccountEndpoints.ok(found ? new JSONObject().put("STATUS", 1).put("Message", "Enrolled in auto pay")
                : new JSONObject().put("STATUS", 0).put("Message", "Payment method not found"));
    }

    /**
     * Enrols an account in auto pay with the user's saved payment mode payModeId (as
     * SetAccountRecurringPayment does); false when the user has no such mode.
     */
    public static boolean enrolAutoPay(BackendServer server, String account, String userId, String payModeId, String payTypeId,
            String paymentDate) throws Exception {
        for (JSONObject m : PaymentEndpoints.modes(server, userId)) {
            if (m.optString("PayModeId").equals(payModeId)) {
                boolean bank = "1".equals(m.optString("IsBankAccount"));
                String id = String.valueOf(server.state.merge("billing.recurring.next", 1, (a, b) -> (Integer) a + 1));
                recurring(server, account).add(new JSONObject().put("RecurringId", id)
                        .put("PaymentTypeID", payTypeId)
                        .put("CardType", bank ? "Bank" : "Card")
                        .put("CardNumber", m.optString("AccountNumber"))
                        .put("CardId", m.optString("PayModeId"))
                        .put("RecPaymentDate", paymentDate));
                return true;
            }
        }
        return false;
    }

    /**
     * Account/GetDirectDebit and Account/GetEBilling: the billing details of the customer
     * CustomerNo (an account a user holds), checked against the postcode of the user's mailing
     * address when the server has one: the account number, the e-mail and bill delivery the account
     * has, how it pays (the user's primary or first saved payment mode: bank account or card) and
     * the postcode. An unknown customer or another postcode gets Status 0 and the reason.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse customerBillingDetails(BackendRequest request, BackendServer server) throws Exception {
        String customer = request.param("CustomerNo") == null ? "" : request.param("CustomerNo").trim();
        String postCode = request.param("PostalCode") == null ? "" : request.param("PostalCode").trim();
        JSONObject user = null;
        for (Object u : LoginEndpoints.<Object>map(server, "login.users").values()) {
            JSONObject login = (JSONObject) u;
            if (!customer.isEmpty() && (customer.equals(login.optString("AN")) || customer.equals(login.optString("UtilityAccountNumber"))
                    || AccountEndpoints.accounts(server, login.optString("UI")).containsKey(customer))) {
                user = login;
            }
        }
        if (user == null) {
            return AccountEndpoints.failed("No account found with customer number " + customer);
        }
        String userId = user.optString("UI");
        String knownPostCode = "";
        Object contacts = server.state.get("account.contacts." + userId);
        if (contacts instanceof Map) {
            for (JSONObject contact : ((Map<String, JSONObject>) contacts).values()) {
                knownPostCode = contact.optString("ZipCode", knownPostCode);
            }
        }
        if (!knownPostCode.isEmpty() && !knownPostCode.equalsIgnoreCase(postCode)) {
            return AccountEndpoints.failed("The postcode does not match the account's");
        }
        JSONObject linked = AccountEndpoints.accounts(server, userId).get(customer);
        JSONObject mode = null;
        for (JSONObject m : PaymentEndpoints.modes(server, userId)) {
            if (mode == null || "1".equals(m.optString("MakePrimary"))) {
                mode = m;
            }
        }
        boolean bank = mode != null && "1".equals(mode.optString("IsBankAccount"));
        JSONObject details = new JSONObject()
                .put("accountNumberField", customer)
                .put("utilityTypeField", "Electricity")
                .put("primaryEmailField", linked == null ? "" : linked.optString("EmailID"))
                .put("billDeliveryMethodField", linked == null ? "" : linked.optString("BillDelivery"))
                .put("paymentMethodField", mode == null ? "" : bank ? "Direct Debit" : "Card")
                .put("serviceAddressField", new JSONObject().put("postCodeField", knownPostCode.isEmpty() ? postCode : knownPostCode))
                .put("mailingAddressField", new JSONObject().put("postCodeField", knownPostCode.isEmpty() ? postCode : knownPostCode))
                .put("bankDetailsField", new JSONObject().put("bankAccountNumberField", bank ? mode.optString("AccountNumber") : "")
                        .put("accountHoldersNameField", bank ? user.optString("Name") : ""))
                .put("cardDetailsField", new JSONObject().put("cardNumberField", mode != null && !bank ? mode.optString("AccountNumber") : "")
                        .put("cardHodersNameField", mode != null && !bank ? user.optString("Name") : ""));
        return AccountEndpoints.ok(new JSONArray().put(details));
    }

    /** The reward points an account (utility account number) earned, one entry each: points and what for; none at first. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> rewards(BackendServer server, String account) {
        return (List<JSONObject>) server.state.computeIfAbsent("billing.rewards." + account, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    private static int points(List<JSONObject> earned) {
        int sum = 0;
        for (JSONObject e : earned) {
            sum += e.optInt("points");
        }
        return sum;
    }

    /** Account/RewardsPointBalance: the points the account (utilityAccountNumber) earned, worth a rupee each. */
    private static BackendResponse rewardsBalance(BackendRequest request, BackendServer server) throws Exception {
        int points = points(rewards(server, String.valueOf(request.param("utilityAccountNumber")).trim()));
        return AccountEndpoints.ok(new JSONObject().put("rewardsPoint", String.valueOf(points))
                .put("rewardsPointValue", amount(points)).put("expiringThisMonth", "0"));
    }

    /** Account/RewardsPointSummary: the account's points in total and each entry earned. */
    private static BackendResponse rewardsSummary(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> earned = rewards(server, String.valueOf(request.param("utilityAccountNumber")).trim());
        return AccountEndpoints.ok(new JSONObject().put("totalEarnings", String.valueOf(points(earned)))
                .put("rewardsPoint", String.valueOf(points(earned))).put("summary", new JSONArray(earned)));
    }

    /** Records the code of whoever referred the user (the state GetReferralCode answers from). */
    public static void setReferrer(BackendServer server, String userId, String code) {
        server.state.put("billing.referrer." + userId, code);
    }

    /** Account/SetReferralCode: records the code (referralCode) of whoever referred the user (userID); Data's Message says so. */
    private static BackendResponse setReferralCode(BackendRequest request, BackendServer server) throws Exception {
        String code = String.valueOf(request.param("referralCode")).trim();
        setReferrer(server, String.valueOf(request.param("userID")).trim(), code);
        return AccountEndpoints.ok(new JSONObject().put("Message", "Referral code " + code + " added"));
    }

    /** Account/GetReferralCode: the code of whoever referred the user (userID), "" when nobody did. */
    private static BackendResponse referrerCode(BackendRequest request, BackendServer server) throws Exception {
        Object code = server.state.get("billing.referrer." + String.valueOf(request.param("userID")).trim());
        return AccountEndpoints.ok(new JSONObject().put("referrerCode", code == null ? "" : code));
    }

    /**
     * Payment/GetPaymentDetails (the payment adapter's check before a payment): whether the account
     * (ServiceAccountNumber) already paid the same Amount today, with that payment's amount.
     */
    private static BackendResponse duplicatePaymentCheck(BackendRequest request, BackendServer server) throws Exception {
        String account = request.param("ServiceAccountNumber") == null ? "" : request.param("ServiceAccountNumber").trim();
        String today = new SimpleDateFormat(DB_DATE, Locale.US).format(new java.util.Date());
        double asked;
        try {
            asked = Double.parseDouble(String.valueOf(request.param("Amount")).trim());
        } catch (NumberFormatException e) {
            asked = Double.NaN;
        }
        JSONObject same = null;
        for (JSONObject payment : payments(server, account)) {
            if (today.equals(payment.optString("TransactionDate")) && Math.abs(payment.optDouble("Amount", 0) - asked) < 0.005) {
                same = payment;
            }
        }
        JSONObject content = new JSONObject().put("isDuplicatePayment", same != null).put("serviceAccountNumber", account)
                .put("lastPaymentAmount", same == null ? "" : amount(same.optDouble("Amount", 0)))
                .put("duration", same == null ? "" : "24 hours")
                .put("responseText", same == null ? "No payment of this amount today" : "This amount was paid today");
        return BackendResponse.json(200, new JSONObject().put("content", content).toString());
    }
}
