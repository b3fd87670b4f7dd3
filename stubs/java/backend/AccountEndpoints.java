// Stand-in for the utility's backend, which can't be had here: the account and profile endpoints
// of the dashboard/account screens (service accounts, account settings, mailing address, bill
// delivery, notification count, logout). Answers are computed from the request and the server's
// state; nothing is canned.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountEndpoints {
    /** The API bases the app swaps in per utility type; each serves the same account paths. */
    static final String[] BASES = {"PortalAPI", "SolarAPI", "GRID-API", "DIST-API", "EVAPI",
            "COASTGRID-API", "METROGRID-API", "RegionA-API", "RegionB-API"};

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        for (String base : BASES) {
            String p = "/" + base + "/Account/";
            server.register("POST", p + "AddUserAccount", AccountEndpoints::addAccount);
            server.register("POST", p + "DeleteUserAccount", AccountEndpoints::deleteAccount);
            server.register("POST", p + "SetDefaultAccount", AccountEndpoints::setDefault);
            server.register("POST", p + "GetMyAccountSetting", AccountEndpoints::getSettings);
            server.register("POST", p + "SetMyAccountSetting", AccountEndpoints::setSettings);
            server.register("POST", p + "SetBillDelivery", AccountEndpoints::setBillDelivery);
            server.register("POST", p + "SetAccountEmail", AccountEndpoints::setEmail);
            server.register("POST", p + "SaveContactAddress", AccountEndpoints::saveContactAddress);
            server.register("POST", p + "GetMyAccountProfile", AccountEndpoints::getProfile);
            server.register("POST", p + "SetMyAccountProfile", AccountEndpoints::setProfile);
            server.register("*", "/" + base + "/SmartHome/GetThermostatURL", AccountEndpoints::thermostatUrls);
            server.register("*", "/" + base + "/UserLogin/Logout", AccountEndpoints::logout);
        }
        server.register("POST", "/NotificationAPI/Notification/GetNotificationCount", AccountEndpoints::notificationCount);
        // the app settings screen asks the account settings under the sign-in API
        server.register("POST", "/LoginAPI/Account/GetMyAccountSetting", AccountEndpoints::getSettings);
        server.register("*", "/EVAPI/FAQ/GetAppInfo", AccountEndpoints::appInfo);
        server.register("*", "/EVAPI/FAQ/SendMail", AccountEndpoints::sendMail);
        server.register("*", "/EVAPI/FAQ/SendMailGuest", AccountEndpoints::sendMail);
        server.register("*", "/EVAPI/UserAccount/UpdatePrivacyPolicy", AccountEndpoints::acceptPolicy);
    }

    // ---- state: per user id, the linked accounts (by account number) and mailing addresses ----

    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> accounts(BackendServer server, String userId) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("account.accounts." + userId, k -> new LinkedHashMap<String, JSONObject>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JSONObject> contacts(BackendServer server, String userId) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("account.contacts." + userId, k -> new LinkedHashMap<String, JSONObject>());
    }

    static String userId(BackendRequest request) throws Exception {
        String id = request.param("UserID");
        if (id == null) {
            id = request.param("UserId");
        }
        return id == null ? "" : id;
    }

    static BackendResponse ok(Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("Status", 1);
            result.put("Data", data);
            result.put("Message", "Success");
            return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static BackendResponse failed(String message) throws Exception {
        JSONObject result = new JSONObject().put("Status", 0).put("Message", message);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    // ---- handlers ----

    private static BackendResponse addAccount(BackendRequest request, BackendServer server) throws Exception {
        String customer = request.param("CustomerNumber");
        if (customer == null || customer.trim().isEmpty()) {
            return failed("Customer number is required");
        }
        Map<String, JSONObject> linked = accounts(server, userId(request));
        synchronized (linked) {
            if (linked.containsKey(customer)) {
                return failed("Account " + customer + " is already linked");
            }
            JSONObject account = new JSONObject()
                    .put("AccountNumber", customer)
                    .put("UtilityAccountNumber", customer)
                    .put("UserID", userId(request))
                    .put("CustomerNumber", customer)
                    .put("ZipCode", String.valueOf(request.param("ZipCode")))
                    .put("EmailID", String.valueOf(request.param("EmailID")))
                    .put("NickName", "")
                    .put("IsDefaultAccount", linked.isEmpty())
                    .put("BillDelivery", "Paper");
            linked.put(customer, account);
        }
        return ok("Account " + customer + " linked");
    }

    private static BackendResponse deleteAccount(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> linked = accounts(server, userId(request));
        String number = request.param("AccountNumber");
        synchronized (linked) {
            JSONObject removed = linked.remove(number);
            if (removed == null) {
                return failed("No such account");
            }
            // the first remaining account becomes the default when the default one goes
            if (removed.optBoolean("IsDefaultAccount") && !linked.isEmpty()) {
                linked.values().iterator().next().put("IsDefaultAccount", true);
            }
        }
        return ok("Account " + number + " removed");
    }

    private static BackendResponse setDefault(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> linked = accounts(server, userId(request));
        String number = request.param("AccountNumber");
        synchronized (linked) {
            if (!linked.containsKey(number)) {
                return failed("No such account");
            }
            for (Map.Entry<String, JSONObject> e : linked.entrySet()) {
                e.getValue().put("IsDefaultAccount", e.getKey().equals(number));
            }
        }
        return ok("Default account updated");
    }

    private static BackendResponse setEmail(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = accounts(server, userId(request)).get(request.param("AccountNumber"));
        if (account == null) {
            return failed("No such account");
        }
        String email = request.param("EmailID");
        if (email == null || email.isEmpty()) {
            return failed("No e-mail address");
        }
        account.put("EmailID", email);
        return ok("E-mail updated");
    }

    private static BackendResponse getSettings(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = accounts(server, userId(request)).get(request.param("AccountNumber"));
        JSONArray list = new JSONArray();
        if (account != null) {
            JSONObject settings = account.optJSONObject("Settings");
            list.put(settings != null ? settings : new JSONObject()
                    .put("LanguageCode", "EN").put("IsModernStyle", true).put("PaymentConfig", 0)
                    .put("Paperless", "Paperless".equals(account.optString("BillDelivery")))
                    .put("IsShowGallon", false).put("IsShowHCF", false).put("GraphMode", false).put("UserFont", ""));
        }
        return ok(new JSONObject().put("objAccountSettingData", list));
    }

    private static BackendResponse setSettings(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = accounts(server, userId(request)).get(request.param("AccountNumber"));
        if (account == null) {
            return failed("No such account");
        }
        Map<String, String> f = request.fields();
        JSONObject settings = new JSONObject()
                .put("LanguageCode", f.getOrDefault("LanguageCode", "EN"))
                .put("IsModernStyle", Boolean.parseBoolean(f.get("IsModernStyle")))
                .put("PaymentConfig", f.get("PaymentConfig") == null ? 0 : Integer.parseInt(f.get("PaymentConfig")))
                .put("Paperless", Boolean.parseBoolean(f.get("Paperless")))
                .put("IsShowGallon", Boolean.parseBoolean(f.get("IsShowGallon")))
                .put("IsShowHCF", Boolean.parseBoolean(f.get("IsShowHCF")))
                .put("GraphMode", Boolean.parseBoolean(f.get("GraphMode")))
                .put("UserFont", f.getOrDefault("UserFont", ""));
        account.put("Settings", settings);
        account.put("BillDelivery", settings.getBoolean("Paperless") ? "Paperless" : "Paper");
        if (f.get("NickName") != null) {
            account.put("NickName", f.get("NickName"));
        }
        return ok("Account settings saved");
    }

    private static BackendResponse setBillDelivery(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> linked = accounts(server, userId(request));
        String delivery = request.param("BillDelivery");
        boolean all = Boolean.parseBoolean(request.param("IsSelectedAllAccounts"));
        String number = request.param("UtilityAccountNumber");
        int changed = 0;
        synchronized (linked) {
            for (JSONObject account : linked.values()) {
                if (all || account.optString("AccountNumber").equals(number)) {
                    account.put("BillDelivery", delivery);
                    if (request.param("EmailID") != null) {
                        account.put("EmailID", request.param("EmailID"));
                    }
                    changed++;
                }
            }
        }
        return changed > 0 ? ok("Bill delivery updated for " + changed + " account(s)") : failed("No such account");
    }

    private static BackendResponse saveContactAddress(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> f = request.fields();
        String address1 = f.get("Address1");
        if (address1 == null || address1.trim().isEmpty()) {
            return failed("Address line 1 is required");
        }
        boolean temporary = Boolean.parseBoolean(f.get("IsTemporaryAddress"));
        if (temporary && (f.get("ExpiryDate") == null || f.get("ExpiryDate").isEmpty())) {
            return failed("A temporary address needs an expiry date");
        }
        int type = temporary ? 2 : 1;
        JSONObject contact = new JSONObject()
                .put("MailAddressType", type)
                .put("Address1", address1)
                .put("Address2", f.getOrDefault("Address2", ""))
                .put("CityName", f.getOrDefault("CityName", ""))
                .put("StateId", f.getOrDefault("StateId", ""))
                .put("StateName", f.getOrDefault("StateCode", ""))
                .put("ZipCode", f.getOrDefault("ZipCode", ""))
                .put("IsPOBox", "1".equals(f.get("IsPOBox")) ? 1 : 0)
                .put("ExpiryDate", temporary ? f.get("ExpiryDate") : "")
                .put("AddressId", f.getOrDefault("AddressId", ""));
        contact.put("FullAddress", String.join(", ", nonEmpty(contact.optString("Address1"), contact.optString("Address2"),
                contact.optString("CityName"), contact.optString("StateName"), contact.optString("ZipCode"))));
        Map<String, JSONObject> saved = contacts(server, userId(request));
        synchronized (saved) {
            saved.put(String.valueOf(type), contact);
        }
        return ok("Mailing address saved");
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> list = new ArrayList<>();
        for (String p : parts) {
            if (p != null && !p.isEmpty()) {
                list.add(p);
            }
        }
        return list;
    }

    private static BackendResponse getProfile(BackendRequest request, BackendServer server) throws Exception {
        String user = userId(request);
        JSONArray accounts = new JSONArray();
        for (JSONObject account : accounts(server, user).values()) {
            accounts.put(account);
        }
        JSONArray communication = new JSONArray();
        for (JSONObject contact : contacts(server, user).values()) {
            communication.put(contact);
        }
        return ok(new JSONObject()
                .put("ListAccountPorfile", accounts)
                .put("CommunicationAddress", communication)
                .put("ListAccountQuestionMaster", new JSONArray()));
    }

    private static BackendResponse notificationCount(BackendRequest request, BackendServer server) throws Exception {
        Object unread = server.state.get("messages.unread." + userId(request));
        int count = unread instanceof Number ? ((Number) unread).intValue() : 0;
        return ok(new JSONObject().put("Table", new JSONArray().put(new JSONObject().put("UnreadStatus", String.valueOf(count)))));
    }

    private static BackendResponse logout(BackendRequest request, BackendServer server) throws Exception {
        server.state.remove("session." + userId(request));
        return ok("Logged out");
    }

    /**
     * Saves the profile fields of one linked account (AccountNumber): e-mail (EmailId), phones and
     * their types, alternate e-mail and the security questions with their answers when sent.
     * UpdateAllEmail 1 puts the e-mail on every linked account. A password, when sent, must be the
     * user's sign-in password. GetMyAccountProfile then answers the saved values.
     */
    private static BackendResponse setProfile(BackendRequest request, BackendServer server) throws Exception {
        String user = userId(request);
        Map<String, String> f = request.fields();
        String password = f.get("Password");
        if (password != null && !password.isEmpty()) {
            for (Object u : LoginEndpoints.<Object>map(server, "login.users").values()) {
                JSONObject login = (JSONObject) u;
                if (login.optString("UI").equals(user) && !login.optString("Password").equals(password)) {
                    return failed("The password is not correct");
                }
            }
        }
        Map<String, JSONObject> linked = accounts(server, user);
        synchronized (linked) {
            JSONObject account = linked.get(f.get("AccountNumber"));
            if (account == null) {
                return failed("No such account");
            }
            String[][] keys = {{"MobilePhone", "MobilePhone"}, {"HomePhone", "HomePhone"},
                    {"AlternateEmailID", "AlternateEmailID"}, {"SecurityQuestionId", "SecurityQuestionId"},
                    {"SecurityQuestionId2", "SecurityQuestionId2"}, {"HintsAns", "HintsAns"}, {"HintsAns2", "HintsAns2"}};
            for (String[] k : keys) {
                if (f.get(k[0]) != null && !"null".equals(f.get(k[0]))) {
                    account.put(k[1], f.get(k[0]));
                }
            }
            for (String type : new String[]{"MobilePhoneType", "HomePhoneType"}) {
                if (f.get(type) != null && f.get(type).matches("\\d+")) {
                    account.put(type, Integer.parseInt(f.get(type)));
                }
            }
            String email = f.get("EmailId");
            if (email != null && !email.isEmpty() && !"null".equals(email)) {
                for (JSONObject a : "1".equals(f.get("UpdateAllEmail")) ? linked.values() : List.of(account)) {
                    a.put("EmailID", email);
                }
            }
            if (f.get("opInFlag") != null) {
                account.put("OptIn", f.get("opInFlag"));
            }
        }
        return ok("");
    }

    /**
     * The support contacts of the EV app (the call centre number of the EV utility, the address
     * mails to support go to) and whether the user has still to accept the updated privacy policy
     * ("N") or has accepted it ("Y", after UserAccount/UpdatePrivacyPolicy).
     */
    private static BackendResponse appInfo(BackendRequest request, BackendServer server) throws Exception {
        Object ev = LoginEndpoints.<Object>map(server, "login.utilities").get("7");
        String callCentre = ev instanceof JSONObject ? ((JSONObject) ev).optString("CustomerServiceNumber") : "";
        boolean accepted = LoginEndpoints.<Object>map(server, "policy.accepted").containsKey(policyKey(request));
        return ok(new JSONObject()
                .put("CallCenterNo", callCentre)
                .put("IsPolicyUpdated", accepted ? "Y" : "N")
                .put("SupportEmail", supportEmail(server)));
    }

    private static String policyKey(BackendRequest request) throws Exception {
        String name = request.param("UserName");
        return name != null && !name.isEmpty() ? name.toLowerCase(Locale.ROOT) : userId(request);
    }

    /** The address mails to support are sent to (state "support.email"; the EV utility's support desk at first). */
    private static String supportEmail(BackendServer server) {
        return String.valueOf(server.state.computeIfAbsent("support.email", k -> "support@ev.example"));
    }

    /** Records the user's acceptance of the updated privacy policy. */
    private static BackendResponse acceptPolicy(BackendRequest request, BackendServer server) throws Exception {
        String key = policyKey(request);
        if (key.isEmpty() || "null".equals(key)) {
            return failed("UserName or UserID is required");
        }
        LoginEndpoints.<Object>map(server, "policy.accepted").put(key, System.currentTimeMillis());
        return ok("");
    }

    /**
     * Puts a comment to support (Comments) in the support mailbox (state "support.mails"), from the
     * signed-in user (UserID, UserName) or from a guest (EmailID, which must look like an address).
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse sendMail(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> f = request.fields();
        String comments = f.getOrDefault("Comments", "").trim();
        if (comments.isEmpty()) {
            return failed("Please enter your comments");
        }
        boolean guest = request.path.toLowerCase(Locale.ROOT).endsWith("guest");
        String from = guest ? f.getOrDefault("EmailID", "").trim() : f.getOrDefault("UserName", "");
        if (guest && !from.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failed("Please enter a valid e-mail address");
        }
        List<JSONObject> mails = (List<JSONObject>) server.state.computeIfAbsent("support.mails", k -> new CopyOnWriteArrayList<JSONObject>());
        mails.add(new JSONObject().put("To", supportEmail(server)).put("From", from)
                .put("UserID", guest ? "" : f.getOrDefault("UserID", "")).put("Comments", comments)
                .put("SentAt", System.currentTimeMillis()));
        return ok(new JSONObject().put("Message", "Your mail has been sent to " + supportEmail(server)).put("Status", 1));
    }

    /**
     * The pages about linking each thermostat make (HoneywellURL, NestURL, EcobeeURL), from the
     * server's list of supported makes (state "smarthome.makes": make to page).
     */
    private static BackendResponse thermostatUrls(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> makes = LoginEndpoints.map(server, "smarthome.makes");
        synchronized (makes) {
            if (makes.isEmpty()) {
                makes.put("Honeywell", "https://www.honeywellhome.com/");
                makes.put("Nest", "https://store.google.com/product/nest_thermostat");
                makes.put("Ecobee", "https://www.ecobee.com/");
            }
        }
        JSONObject urls = new JSONObject();
        for (Map.Entry<String, String> make : makes.entrySet()) {
            urls.put(make.getKey() + "URL", make.getValue());
        }
        return ok(urls);
    }
}
