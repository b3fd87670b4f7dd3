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

public final class AccountEndpoints {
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
            server.register("*", p + "GetPersonalInfo", AccountEndpoints::personalInfo);
            server.register("*", p + "GetInviteUserData", AccountEndpoints::guestUsers);
            server.register("*", p + "RevokeGuestUserAccess", AccountEndpoints::revokeGuestUser);
            server.register("*", p + "GetWhatsAppNotificationUpdate", AccountEndpoints::whatsAppPreference);
            server.register("*", p + "SetWhatsAppNotification", AccountEndpoints::setWhatsAppPreference);
            server.register("*", "/" + base + "/SmartHome/GetThermostatURL", AccountEndpoints::thermostatUrls);
            server.register("*", "/" + base + "/UserLogin/Logout", AccountEndpoints::logout);
        }
        for (String base : new String[]{"PortalAPI", "SolarAPI", "RegionOneAPI", "RegionTwoAPI", "EVAPI"}) {
            server.register("*", "/" + base + "/Account/LoadState", AccountEndpoints::loadStates);
            server.register("*", "/" + base + "/Account/SetWhatsAppNotification", AccountEndpoints::setWhatsAppPreference);
        }
        for (String base : new String[]{"CD-API", "DDL-API"}) {
            server.register("*", "/" + base + "/Account/GetWhatsAppNotificationUpdate", AccountEndpoints::whatsAppPreference);
        }
        server.register("POST", "/NotificationAPI/Notification/GetNotificationCount", AccountEndpoints::notificationCount);
        // the app settings screen asks the account settings under the sign-in API
        server.register("POST", "/LoginAPI/Account/GetMyAccountSetting", AccountEndpoints::getSettings);
        server.register("POST", "/LoginAPI/Account/SetAddressProfile", AccountEndpoints::setAddressProfile);
        server.register("*", "/EVAPI/FAQ/GetAppInfo", AccountEndpoints::appInfo);
        server.register("*", "/EVAPI/FAQ/SendMail", AccountEndpoints::sendMail);
        server.register("*", "/EVAPI/FAQ/SendMailGuest", AccountEndpoints::sendMail);
        server.register("*", "/EVAPI/FAQ/GetFAQList", AccountEndpoints::faqList);
        server.register("*", "/FAQ/FAQ/GetCustomerFAQ", AccountEndpoints::customerFaqs);
        server.register("*", "/NotificationPreference/api/NotificationPreference/GetPreference", AccountEndpoints::getPreference);
        server.register("*", "/NotificationPreference/api/NotificationPreference/UpdatePreference", AccountEndpoints::updatePreference);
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

    /** Links an account to the user (used by tests, as Account/AddUserAccount does for the app); returns it. */
    public static JSONObject linkAccount(BackendServer server, String userId, String number) throws Exception {
        return linkAccount(server, userId, number, false);
    }

    /**
     * Links an account as Account/AddUserAccount does: one linked through the solar API (a
     * rooftop-solar user's) is a solar service account, AccountType and ServiceType "4".
     */
    public static JSONObject linkAccount(BackendServer server, String userId, String number, boolean solar) throws Exception {
        Map<String, JSONObject> linked = accounts(server, userId);
        JSONObject account = new JSONObject().put("AccountNumber", number).put("UtilityAccountNumber", number)
                .put("UserID", userId).put("CustomerNumber", number).put("NickName", "")
                .put("IsDefaultAccount", false).put("BillDelivery", "Paper")
                .put("AccountType", solar ? "4" : "1").put("ServiceType", solar ? "4" : "1");
        synchronized (linked) {
            linked.put(number, account);
        }
        return account;
    }

    /** The signed-in user the request comes from (its Basic credentials "user name:session token"), else its UserID. */
    static String caller(BackendRequest request, BackendServer server) throws Exception {
        String auth = String.valueOf(request.header("Authorization"));
        if (auth.startsWith("Basic ")) {
            String[] pair = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()), "UTF-8").split(":", 2);
            Object user = pair.length == 2 ? LoginEndpoints.<Object>map(server, "login.sessions").get(pair[1]) : null;
            if (user != null) {
                return user.toString();
            }
        }
        return userId(request);
    }

    static String userId(BackendRequest request) throws Exception {
        String id = request.param("UserID");
        if (id == null) {
            id = request.param("UserId");
        }
        return id == null ? "" : id;
    }

    public static BackendResponse ok(Object data) {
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

    /**
     * Success without Data, the message in Message: the answer of the updates whose parser reads
     * the result's own Status and Message (it parses a Data it is given as JSON).
     */
    static BackendResponse done(String message) throws Exception {
        JSONObject result = new JSONObject().put("Status", 1).put("Message", message);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    static BackendResponse failed(String message) throws Exception {
        JSONObject result = new JSONObject().put("Status", 0).put("Message", message);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /** A failure as the wrapped-response readers take one: responsestatus 0 and the result's Message. */
    static BackendResponse refused(String message) throws Exception {
        JSONObject result = new JSONObject().put("Status", 0).put("Message", message);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 0).put("result", result).toString());
    }

    // ---- handlers ----

    private static BackendResponse addAccount(BackendRequest request, BackendServer server) throws Exception {
        // the account the user typed (UtilityAccountNumber), else the CustomerNumber sent
        String customer = request.param("UtilityAccountNumber");
        if (customer == null || customer.trim().isEmpty()) {
            customer = request.param("CustomerNumber");
        }
        if (customer == null || customer.trim().isEmpty()) {
            return refused("Customer number is required");
        }
        Map<String, JSONObject> linked = accounts(server, userId(request));
        synchronized (linked) {
            if (linked.containsKey(customer)) {
                return refused("Account " + customer + " is already linked");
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
                    .put("BillDelivery", "Paper")
                    .put("AccountType", request.path.startsWith("/SolarAPI/") ? "4" : "1")
                    .put("ServiceType", request.path.startsWith("/SolarAPI/") ? "4" : "1");
            linked.put(customer, account);
        }
        return done("Account " + customer + " linked");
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
        return done("Account " + number + " removed");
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
        return done("Default account updated");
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
        return done("E-mail updated");
    }

    private static BackendResponse getSettings(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = settingsAccount(server, caller(request, server), request.param("AccountNumber"));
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

    /** A linked account of the user, or the user's own (given at registration), whose record keeps its settings. */
    private static JSONObject settingsAccount(BackendServer server, String user, String number) {
        JSONObject account = accounts(server, user).get(number);
        for (JSONObject candidate : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            if (account == null && candidate.optString("UI").equals(user) && candidate.optString("AN").equals(number)) {
                account = candidate;
            }
        }
        return account;
    }

    private static BackendResponse setSettings(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = settingsAccount(server, caller(request, server), request.param("AccountNumber"));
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
        return done("Account settings saved");
    }

    /** The app settings screen's save: PaymentConfig and Paperless (1 or 0) of the account's settings. */
    private static BackendResponse setAddressProfile(BackendRequest request, BackendServer server) throws Exception {
        JSONObject account = settingsAccount(server, userId(request), request.param("AccountNumber"));
        if (account == null) {
            return failed("No such account");
        }
        boolean paperless = "1".equals(request.param("Paperless"));
        String payment = request.param("PaymentConfig");
        JSONObject settings = account.optJSONObject("Settings") != null ? account.getJSONObject("Settings")
                : new JSONObject().put("LanguageCode", "EN").put("IsModernStyle", true);
        settings.put("PaymentConfig", payment == null || payment.isEmpty() ? 0 : Integer.parseInt(payment)).put("Paperless", paperless);
        account.put("Settings", settings);
        account.put("BillDelivery", paperless ? "Paperless" : "Paper");
        return ok(new JSONObject().put("Message", "Settings saved"));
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
        return changed > 0 ? done("Bill delivery updated for " + changed + " account(s)") : failed("No such account");
    }

    private static BackendResponse saveContactAddress(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> f = request.fields();
        String address1 = f.get("Address1");
        if (address1 == null || address1.trim().isEmpty()) {
            return refused("Address line 1 is required");
        }
        boolean temporary = Boolean.parseBoolean(f.get("IsTemporaryAddress"));
        if (temporary && (f.get("ExpiryDate") == null || f.get("ExpiryDate").isEmpty())) {
            return refused("A temporary address needs an expiry date");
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
        Map<String, JSONObject> linked = accounts(server, user);
        boolean anyDefault = false;
        for (JSONObject account : linked.values()) {
            anyDefault |= account.optBoolean("IsDefaultAccount");
        }
        // the user's own account (given at registration) as UserLogin/GetUserSetting lists it
        for (JSONObject candidate : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            String own = candidate.optString("AN");
            if (candidate.optString("UI").equals(user) && !own.isEmpty() && !linked.containsKey(own)) {
                JSONObject ownProfile = new JSONObject().put("UserID", user).put("AccountNumber", own)
                        .put("UtilityAccountNumber", candidate.optString("UtilityAccountNumber", own))
                        .put("CustomerNumber", own).put("FullName", candidate.optString("Name"))
                        .put("MobilePhone", candidate.optString("MobileNumber")).put("NickName", "")
                        .put("IsDefaultAccount", !anyDefault).put("BillDelivery", "Paper")
                        .put("AccountType", candidate.optString("AccountType", "1")).put("ServiceType", candidate.optString("AccountType", "1"));
                // its profile fields as SetMyAccountProfile saved them on the sign-up record (the e-mail given at sign-up till then)
                for (String key : new String[]{"EmailID", "MobilePhone", "HomePhone", "AlternateEmailID", "MobilePhoneType", "HomePhoneType",
                        "SecurityQuestionId", "SecurityQuestionId2", "HintsAns", "HintsAns2", "OptIn"}) {
                    if (candidate.has(key)) {
                        ownProfile.put(key, candidate.get(key));
                    }
                }
                accounts.put(ownProfile);
            }
        }
        for (JSONObject account : linked.values()) {
            accounts.put(new JSONObject(account.toString()));
        }
        // the user's role on each account, as GetUserSetting gives it; an account's service address is named by its number
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            int role = roleOn(linked.get(account.optString("AccountNumber")));
            account.put("RoleID", role).put("RoleName", roles(server).get(role).optString("RoleName"))
                    .put("AddressId", account.optString("AccountNumber"));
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
     * Saves the profile fields of one of the user's accounts (AccountNumber: a linked one, or the
     * user's own, whose sign-up record keeps them): e-mail (EmailId), phones and their types,
     * alternate e-mail and the security questions with their answers when sent.
     * UpdateAllEmail 1 puts the e-mail on every linked account too. A password, when sent, must be the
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
            JSONObject account = settingsAccount(server, user, f.get("AccountNumber"));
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
                account.put("EmailID", email);
                if ("1".equals(f.get("UpdateAllEmail"))) {
                    for (JSONObject a : linked.values()) {
                        a.put("EmailID", email);
                    }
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
        Map<String, String> makes = thermostatMakes(server);
        JSONObject urls = new JSONObject();
        for (Map.Entry<String, String> make : makes.entrySet()) {
            urls.put(make.getKey() + "URL", make.getValue());
        }
        return ok(urls);
    }

    /** The supported thermostat makes (state "smarthome.makes": make to page), the three known ones at first. */
    static Map<String, String> thermostatMakes(BackendServer server) {
        Map<String, String> makes = LoginEndpoints.map(server, "smarthome.makes");
        synchronized (makes) {
            if (makes.isEmpty()) {
                makes.put("Honeywell", "https://www.honeywellhome.com/");
                makes.put("Nest", "https://store.google.com/product/nest_thermostat");
                makes.put("Ecobee", "https://www.ecobee.com/");
            }
        }
        return makes;
    }

    /**
     * The FAQs the server keeps (state "faq.entries"): each with Id, question, Answer, SortOrder,
     * EffectiveFromDate (yyyy-MM-dd) and Audience: GENERAL for the general FAQ screen, or the
     * ProfileType (PUBLIC, HOME, CORPORATE...) whose users see it on the persona FAQ screen.
     */
    static List<JSONObject> faqEntries(BackendServer server) {
        List<JSONObject> entries = LoginEndpoints.list(server, "faq.entries");
        synchronized (entries) {
            if (entries.isEmpty()) {
                String[][] seed = {
                        {"GENERAL", "How do I find a charging station?", "Open Locate on the dashboard: stations near you are shown on the map and in the list, with their connectors and whether they are free."},
                        {"GENERAL", "How do I pay for a charging session?", "Add money to your wallet, or choose a saved payment method before you start charging. The amount is taken when the session ends."},
                        {"GENERAL", "How do I contact support?", "Open Contact Support from the menu to call the call centre or send your comments by mail."},
                        {"PUBLIC", "Can I book a charger in advance?", "Yes: on the station's page choose Book, then the connector and the time slot."},
                        {"PUBLIC", "How do I get an RFID card?", "Open RFID Cards from the menu and order a card; it is linked to your wallet when it arrives."},
                        {"HOME", "How do I see the usage of my home charger?", "Open Usage on the dashboard: sessions of your home charger are listed by day."},
                        {"CORPORATE", "Who pays for sessions of my organisation's users?", "Sessions started from the organisation's profile are paid from the organisation's wallet."}};
                try {
                    for (String[] faq : seed) {
                        addFaq(entries, faq[0], faq[1], faq[2], "2020-01-01");
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entries;
    }

    /** Adds one FAQ for an audience (GENERAL or a ProfileType), after the ones there are. */
    public static void addFaq(List<JSONObject> entries, String audience, String question, String answer, String effectiveFrom)
            throws Exception {
        synchronized (entries) {
            entries.add(new JSONObject().put("Id", String.valueOf(entries.size() + 1)).put("SortOrder", String.valueOf(entries.size() + 1))
                    .put("Audience", audience).put("question", question).put("Answer", answer).put("EffectiveFromDate", effectiveFrom));
        }
    }

    /**
     * The FAQ list (FAQList) of the general screen (ProfileId GENERAL) or of the persona screen
     * (the user's ProfileType): the entries of that audience in effect today, in SortOrder.
     */
    private static BackendResponse faqList(BackendRequest request, BackendServer server) throws Exception {
        String profileId = String.valueOf(request.param("ProfileId"));
        String profileType = String.valueOf(request.param("ProfileType"));
        String audience = "GENERAL".equalsIgnoreCase(profileId) ? "GENERAL" : profileType;
        if (audience.isEmpty() || "null".equals(audience)) {
            return failed("ProfileType is required");
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
        List<JSONObject> matching = new ArrayList<>();
        List<JSONObject> entries = faqEntries(server);
        synchronized (entries) {
            for (JSONObject entry : entries) {
                if (entry.optString("Audience").equalsIgnoreCase(audience) && entry.optString("EffectiveFromDate").compareTo(today) <= 0) {
                    matching.add(entry);
                }
            }
        }
        matching.sort(java.util.Comparator.comparingInt(e -> Integer.parseInt(e.optString("SortOrder", "0"))));
        JSONArray list = new JSONArray();
        for (JSONObject entry : matching) {
            list.put(new JSONObject().put("Id", entry.optString("Id")).put("SortOrder", entry.optString("SortOrder"))
                    .put("question", entry.optString("question")).put("Answer", entry.optString("Answer"))
                    .put("EffectiveFromDate", entry.optString("EffectiveFromDate")));
        }
        return ok(new JSONObject().put("FAQList", list));
    }

    /**
     * The utility's customer FAQs (state "faq.customer"): each with SrNo, FAQ (the question),
     * Answer, and the ModuleId and SubModuleId of the screen it belongs to (empty: every screen).
     */
    static List<JSONObject> customerFaqEntries(BackendServer server) {
        List<JSONObject> entries = LoginEndpoints.list(server, "faq.customer");
        synchronized (entries) {
            if (entries.isEmpty()) {
                String[][] seed = {
                        {"How can I view my bill?", "Open Billing from the menu: the current bill and the bill history of the selected account are shown there."},
                        {"How do I report a power outage?", "Open Outages from the menu and choose Report Outage; you can follow its status in the outage list."},
                        {"How do I add another account?", "Open My Account, choose Add Account and enter the account number and the details asked for."}};
                try {
                    for (String[] faq : seed) {
                        addCustomerFaq(entries, "", "", faq[0], faq[1]);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entries;
    }

    /** Adds one customer FAQ for a screen (ModuleId, SubModuleId; empty for every screen). */
    public static void addCustomerFaq(List<JSONObject> entries, String moduleId, String subModuleId, String question, String answer)
            throws Exception {
        synchronized (entries) {
            entries.add(new JSONObject().put("SrNo", entries.size() + 1).put("FAQ", question).put("Answer", answer)
                    .put("ModuleId", moduleId).put("SubModuleId", subModuleId));
        }
    }

    /** The customer FAQs (FaqList) of the screen asked for (ModuleId, SubModuleId), in SrNo order. */
    private static BackendResponse customerFaqs(BackendRequest request, BackendServer server) throws Exception {
        String module = String.valueOf(request.param("ModuleId"));
        String subModule = String.valueOf(request.param("SubModuleId"));
        JSONArray list = new JSONArray();
        List<JSONObject> entries = customerFaqEntries(server);
        synchronized (entries) {
            for (JSONObject entry : entries) {
                boolean moduleMatches = entry.optString("ModuleId").isEmpty() || entry.optString("ModuleId").equals(module);
                boolean subMatches = entry.optString("SubModuleId").isEmpty() || entry.optString("SubModuleId").equals(subModule);
                if (moduleMatches && subMatches) {
                    list.put(new JSONObject().put("SrNo", entry.optInt("SrNo")).put("FAQ", entry.optString("FAQ"))
                            .put("Answer", entry.optString("Answer")));
                }
            }
        }
        return ok(new JSONObject().put("FaqList", list));
    }

    // ---- notification preferences (the NotificationPreference service: {"StatusCode", "Content"}) ----

    /** The kinds of notice a user may choose channels for (state "notification.categories"). */
    static List<String> notificationCategories(BackendServer server) {
        @SuppressWarnings("unchecked")
        List<String> categories = (List<String>) server.state.computeIfAbsent("notification.categories",
                k -> new CopyOnWriteArrayList<>(List.of("Billing", "Outage", "Usage", "Service Request")));
        return categories;
    }

    private static BackendResponse content(int status, JSONObject content, String message) throws Exception {
        JSONObject body = new JSONObject().put("StatusCode", status);
        if (content != null) {
            body.put("Content", content);
        } else {
            body.put("Message", message);
        }
        return BackendResponse.json(200, body.toString());
    }

    /**
     * The preferences of one user (UserID) and account (UtilityAccountNumber), saved by
     * UpdatePreference; before that, every category with the account's e-mail and mobile number
     * and every channel off, quiet hours off.
     */
    private static JSONObject preferences(BackendServer server, String user, String account) throws Exception {
        Map<String, JSONObject> saved = LoginEndpoints.map(server, "notification.preferences");
        JSONObject prefs = saved.get(user + "|" + account);
        if (prefs != null) {
            return prefs;
        }
        JSONObject linked = accounts(server, user).get(account);
        String email = linked == null ? "" : linked.optString("EmailID");
        String mobile = linked == null ? "" : linked.optString("MobilePhone");
        JSONArray categories = new JSONArray();
        for (String category : notificationCategories(server)) {
            categories.put(new JSONObject().put("notificationtype", category).put("prefrences", new JSONArray()
                    .put(new JSONObject().put("email", "null".equals(email) ? "" : email).put("emailstatus", 0)
                            .put("sms", mobile).put("smsstatus", 0))));
        }
        return new JSONObject().put("timestamp", "").put("IsQuietHours", false).put("HoursFrom", "").put("HoursTo", "")
                .put("notificationpreference", categories);
    }

    private static BackendResponse getPreference(BackendRequest request, BackendServer server) throws Exception {
        String user = userId(request);
        String account = String.valueOf(request.param("UtilityAccountNumber"));
        if (user.isEmpty()) {
            return content(400, null, "UserID is required");
        }
        JSONObject prefs = preferences(server, user, account);
        // one array of channel rows (NotificationCategory, AccountNotificationType1, NotifyStatus, EmailORPhone) per category
        String[][] channels = {{"email", "Email"}, {"sms", "Text"}, {"ivr", "IVR"}, {"whatsapp", "Whatsapp"}};
        JSONArray entity = new JSONArray();
        JSONArray categories = prefs.optJSONArray("notificationpreference");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray rows = new JSONArray();
            JSONArray list = category.optJSONArray("prefrences");
            for (int j = 0; list != null && j < list.length(); j++) {
                JSONObject pref = list.getJSONObject(j);
                for (String[] c : channels) {
                    if (pref.has(c[0])) {
                        rows.put(new JSONObject().put("NotificationCategory", category.optString("notificationtype"))
                                .put("AccountNotificationType1", category.optString("notificationtype") + " " + c[1])
                                .put("NotifyStatus", pref.optInt(c[0] + "status", 0)).put("EmailORPhone", pref.optString(c[0])));
                    }
                }
            }
            entity.put(rows);
        }
        return content(200, new JSONObject().put("timestamp", prefs.optString("timestamp"))
                .put("IsQuietHours", prefs.optBoolean("IsQuietHours")).put("HoursFrom", prefs.optString("HoursFrom"))
                .put("HoursTo", prefs.optString("HoursTo")).put("GetAccountNotificationPrefrencesEntity", entity), null);
    }

    /** Saves the channels chosen per category (notificationpreference) and the quiet hours (quiethour). */
    private static BackendResponse updatePreference(BackendRequest request, BackendServer server) throws Exception {
        // a JSON body, or form fields whose nested values are JSON text
        JSONObject body = request.body.trim().startsWith("{") ? new JSONObject(request.body.trim()) : new JSONObject(request.fields());
        String user = body.optString("userid");
        if (user.isEmpty()) {
            return content(400, null, "userid is required");
        }
        Object list = body.opt("notificationpreference");
        JSONArray categories = list instanceof JSONArray ? (JSONArray) list
                : list instanceof String && ((String) list).trim().startsWith("[") ? new JSONArray((String) list) : null;
        if (categories == null) {
            return content(400, null, "notificationpreference is required");
        }
        Object hours = body.opt("quiethour");
        JSONObject quiet = hours instanceof JSONObject ? (JSONObject) hours
                : hours instanceof String && ((String) hours).trim().startsWith("{") ? new JSONObject((String) hours) : null;
        JSONObject prefs = new JSONObject()
                .put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new java.util.Date()))
                .put("IsQuietHours", quiet != null ? quiet.optBoolean("IsQuietHours") : body.optBoolean("IsQuietHours"))
                .put("HoursFrom", quiet != null ? quiet.optString("from") : "")
                .put("HoursTo", quiet != null ? quiet.optString("to") : "")
                .put("notificationpreference", categories);
        LoginEndpoints.<JSONObject>map(server, "notification.preferences").put(user + "|" + body.optString("UtilityAccountNumber"), prefs);
        return content(200, new JSONObject().put("Message", "Your notification preferences have been saved"), null);
    }

    /** Adds a state of the utility's area to the server's "regions.states" (ID, StateCode, Name). */
    @SuppressWarnings("unchecked")
    public static void addState(BackendServer server, int id, String code, String name) throws Exception {
        ((List<JSONObject>) server.state.computeIfAbsent("regions.states", k -> new CopyOnWriteArrayList<JSONObject>()))
                .add(new JSONObject().put("ID", id).put("StateCode", code).put("Name", name));
    }

    /**
     * The states a mailing address may be in (the server's "regions.states"), by name: StateCode
     * and StateData "ID|StateCode", which the mailing address screen splits into the state id and code.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse loadStates(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> regions = new ArrayList<>((List<JSONObject>) server.state.computeIfAbsent("regions.states",
                k -> new CopyOnWriteArrayList<JSONObject>()));
        regions.sort((a, b) -> a.optString("Name").compareToIgnoreCase(b.optString("Name")));
        JSONArray states = new JSONArray();
        for (JSONObject region : regions) {
            states.put(new JSONObject().put("StateCode", region.optString("StateCode"))
                    .put("StateData", region.optString("ID") + "|" + region.optString("StateCode")));
        }
        return ok(states);
    }

    /**
     * The personal details of the user (UserId) on one linked account (AccountNumber), from the
     * user's sign-up record, the account's profile fields and the saved mailing address
     * (PersonalData, keys as the profile screen reads them), and the channels the user has turned
     * on for notices (objAccountNotificationData: NotificationType, EmailORPhone).
     */
    private static BackendResponse personalInfo(BackendRequest request, BackendServer server) throws Exception {
        String user = userId(request);
        JSONObject login = null;
        for (Object u : LoginEndpoints.<Object>map(server, "login.users").values()) {
            if (((JSONObject) u).optString("UI").equals(user)) {
                login = (JSONObject) u;
            }
        }
        if (login == null) {
            return failed("No such user");
        }
        String number = String.valueOf(request.param("AccountNumber"));
        JSONObject account = accounts(server, user).get(number);
        if (account == null) {
            account = new JSONObject();
        }
        String name = login.optString("Name").trim();
        int space = name.lastIndexOf(' ');
        JSONObject mailing = contacts(server, user).get("1");
        String phone = account.optString("MobilePhone", login.optString("MobileNumber"));
        JSONObject personal = new JSONObject()
                .put("First Name", space > 0 ? name.substring(0, space) : name)
                .put("Middle Name", "")
                .put("Last Name", space > 0 ? name.substring(space + 1) : "")
                .put("Primary Email Address", account.optString("EmailID", login.optString("EmailID")))
                .put("Primary Phone Number", phone)
                .put("Primary Phone Type", "Mobile")
                .put("Alternate Email Address", account.optString("AlternateEmailID"))
                .put("Alternate Phone Number", account.optString("HomePhone"))
                .put("Alternate Phone Type", account.has("HomePhone") ? "Home" : "")
                .put("Mailing Address", mailing != null ? mailing.optString("FullAddress") : "")
                .put("User Name", login.optString("UserName"))
                .put("Property", account.optString("UtilityAccountNumber"));
        JSONArray notices = new JSONArray();
        JSONArray categories = preferences(server, user, String.valueOf(request.param("UtilityAccountNumber"))).optJSONArray("notificationpreference");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray prefs = category.optJSONArray("prefrences");
            for (int j = 0; prefs != null && j < prefs.length(); j++) {
                for (String channel : new String[]{"email", "sms", "ivr", "whatsapp"}) {
                    if (prefs.getJSONObject(j).optInt(channel + "status", 0) == 1) {
                        notices.put(new JSONObject().put("NotificationType", category.optString("notificationtype"))
                                .put("EmailORPhone", prefs.getJSONObject(j).optString(channel)));
                    }
                }
            }
        }
        return ok(new JSONObject().put("PersonalData", new JSONArray().put(personal)).put("objAccountNotificationData", notices));
    }

    // ---- WhatsApp notices ----

    /** The user id and linked account of an account number, whoever linked it; null if none did. */
    @SuppressWarnings("unchecked")
    private static Object[] accountByNumber(BackendServer server, String number) {
        for (Map.Entry<String, Object> e : server.state.entrySet()) {
            if (e.getKey().startsWith("account.accounts.")) {
                JSONObject account = ((Map<String, JSONObject>) e.getValue()).get(number);
                if (account != null) {
                    return new Object[]{e.getKey().substring("account.accounts.".length()), account};
                }
            }
        }
        return null;
    }

    /** The WhatsApp notice settings of the account CANumber: its holder's name, e-mail and mobile, and the WhatsApp number enrolled. */
    private static BackendResponse whatsAppPreference(BackendRequest request, BackendServer server) throws Exception {
        String number = String.valueOf(request.param("CANumber"));
        Object[] found = accountByNumber(server, number);
        if (found == null) {
            return failed("No such account " + number);
        }
        JSONObject account = (JSONObject) found[1];
        String name = "";
        String mobile = account.optString("MobilePhone");
        for (Object u : LoginEndpoints.<Object>map(server, "login.users").values()) {
            JSONObject login = (JSONObject) u;
            if (login.optString("UI").equals(found[0])) {
                name = login.optString("Name");
                mobile = mobile.isEmpty() ? login.optString("MobileNumber") : mobile;
            }
        }
        return ok(new JSONObject().put("consumerNo", number).put("consumerName", name)
                .put("email", account.optString("EmailID")).put("mobile", mobile)
                .put("whatsAppMobile", account.optString("WhatsAppMobile")));
    }

    /**
     * Enrols (Status 1) or changes (3) the WhatsApp number IIdnumberNew of the account CANumber,
     * or de-enrols it (2). Sent with only a mobile (source APPS), enrols that number on every
     * account of the signed-in user (the user name of the Basic Authorization header).
     * Answers responseCode 200, or 400 with the reason in Message.
     */
    private static BackendResponse setWhatsAppPreference(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> targets = new ArrayList<>();
        String status = String.valueOf(request.param("Status"));
        String newNumber = String.valueOf(request.param(request.param("CANumber") != null ? "IIdnumberNew" : "mobile")).trim();
        if (request.param("CANumber") != null) {
            Object[] found = accountByNumber(server, request.param("CANumber"));
            if (found != null) {
                targets.add((JSONObject) found[1]);
            }
        } else {
            status = "1";
            String auth = String.valueOf(request.header("Authorization"));
            if (auth.startsWith("Basic ")) {
                String userName = new String(java.util.Base64.getDecoder().decode(auth.substring(6).trim()), "UTF-8").split(":", 2)[0];
                Object login = LoginEndpoints.<Object>map(server, "login.users").get(userName.toLowerCase(Locale.ROOT));
                if (login != null) {
                    targets.addAll(accounts(server, ((JSONObject) login).optString("UI")).values());
                }
            }
        }
        if (targets.isEmpty()) {
            return whatsAppAnswer("400", "No such account");
        }
        if (!"2".equals(status) && !newNumber.matches("\\d{10}")) {
            return whatsAppAnswer("400", "Please enter a valid 10-digit WhatsApp number");
        }
        for (JSONObject account : targets) {
            account.put("WhatsAppMobile", "2".equals(status) ? "" : newNumber);
        }
        return whatsAppAnswer("200", "2".equals(status) ? "WhatsApp notices turned off" : "WhatsApp notices go to " + newNumber);
    }

    private static BackendResponse whatsAppAnswer(String code, String message) throws Exception {
        JSONObject result = new JSONObject().put("Status", "200".equals(code) ? 1 : 0).put("Message", message)
                .put("Data", new JSONObject().put("responseCode", code));
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    // ---- roles: the rights each role holds ----

    /** The role of an account's holder; 1 (view only) and 2 (bill payer) are the roles given to guests. */
    static final int HOLDER = 3;

    /**
     * The roles (state "account.roles": RoleID to RoleName and its Rights, the right names the
     * app reads as GetReadRightRoleData): the holder holds every right; a guest views (".Access",
     * ".View"), and a bill payer also pays.
     */
    @SuppressWarnings("unchecked")
    static Map<Integer, JSONObject> roles(BackendServer server) {
        return (Map<Integer, JSONObject>) server.state.computeIfAbsent("account.roles", k -> {
            String[] rights = {"Notification.Access", "Service.Access", "WaysToSave.Access", "SmartHome.Access", "EV.Access",
                    "Outage.Access", "Compare.Access", "ConnectMe.Access", "FootPrint.Access", "Usage.DemandResponse.View",
                    "WaysToSave.DemandResponse.View", "WaysToSave.DemandResponse.OptIN", "WaysToSave.DemandResponse.OptOUT",
                    "WaysToSave.SavingTips.AddTipButton.EditOnly", "Smarthome.AddDeviceButton.EditOnly", "Usage.Power.UsageAlert.EditOnly",
                    "Usage.Water.UsageAlert.EditOnly", "Usage.Gas.UsageAlert.EditOnly", "Billing.UtilityBill.Access",
                    "Billing.UtilityBill.ViewBill.Access", "Billing.UtilityBill.PayNowButton.EditOnly",
                    "Billing.UtilityBill.PaymentExtension.Access", "Billing.History.Access", "Billing.AutoPay.Access",
                    "Billing.AutoPay.EnrollButton.EditOnly", "Billing.AutoPay.DeleteButton.EditOnly", "Billing.AutoPay.AddPaymentButton.EditOnly",
                    "Billing.BudgetMyBill.Access", "Billing.BudgetMyBill.ManualSet.EditOnly",
                    "Billing.BudgetMyBill.SetBudgetButton.EditOnly", "Billing.BudgetMyBill.NotifyMeRadioButtonButton.EditOnly",
                    "MyAccount.Profile.Access", "MyAccount.Profile.MailingAddress.EditOnly", "MyAccount.Settings.Access",
                    "MyAccount.Settings.PaperlessBill.EditOnly", "MyAccount.EditNickName", "MyAccount.EditEmail", "MyAccount.EditMobile",
                    "MyAccount.EditWhatsAppNumber", "MyAccount.NotificationPreference.Access", "MyAccount.PaymentInformation.Access",
                    "MyAccount.PaymentInformation.AddPaymentButton.EditOnly", "MyAccount.PaymentInformation.DeleteIcon.EditOnly",
                    "MyAccount.AboutMyHome.Access", "MyAccount.GuestUser.InviteUserButton.EditOnly",
                    "MyAccount.GuestUser.EditButton.EditOnly", "MyAccount.GuestUser.ResendButton.EditOnly",
                    "MyAccount.GuestUser.RevokeButton.EditOnly"};
            Map<Integer, JSONObject> roles = new LinkedHashMap<>();
            try {
                JSONArray holder = new JSONArray();
                JSONArray viewer = new JSONArray();
                JSONArray payer = new JSONArray();
                for (String right : rights) {
                    holder.put(right);
                    boolean views = right.endsWith(".Access") || right.endsWith(".View");
                    if (views) {
                        viewer.put(right);
                    }
                    if (views || right.startsWith("Billing.UtilityBill.")) {
                        payer.put(right);
                    }
                }
                roles.put(1, new JSONObject().put("RoleName", "View Only").put("Rights", viewer));
                roles.put(2, new JSONObject().put("RoleName", "Bill Payer").put("Rights", payer));
                roles.put(HOLDER, new JSONObject().put("RoleName", "Account Holder").put("Rights", holder));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return roles;
        });
    }

    /** Each role's rights as GetReadRightRoleData lists them: one RoleID and RightName a row. */
    static JSONArray readRights(BackendServer server) throws Exception {
        JSONArray rows = new JSONArray();
        for (Map.Entry<Integer, JSONObject> role : roles(server).entrySet()) {
            JSONArray rights = role.getValue().getJSONArray("Rights");
            for (int i = 0; i < rights.length(); i++) {
                rows.put(new JSONObject().put("RoleID", role.getKey()).put("RightName", rights.getString(i)));
            }
        }
        return rows;
    }

    /** The user's role on the account: the one it was shared with (RoleID), else the holder's. */
    static int roleOn(JSONObject account) {
        return account == null ? HOLDER : account.optInt("RoleID", HOLDER);
    }

    // ---- guest users ----

    /**
     * The guests an account holder (user id) has invited, in the order invited (state
     * "guest.users.<user id>": RequestID, GuestName, GuestEmailAddress, GuestPhoneNumber, RoleId,
     * RoleName, UtilityAccountNumber, Status, RequestStatus, RequestDate, AccessExpiryDate,
     * ExpirationDate); none at first.
     */
    @SuppressWarnings("unchecked")
    static List<JSONObject> guests(BackendServer server, String userId) {
        return (List<JSONObject>) server.state.computeIfAbsent("guest.users." + userId, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    private static BackendResponse guestUsers(BackendRequest request, BackendServer server) throws Exception {
        String user = request.param("userId") != null ? request.param("userId") : userId(request);
        return ok(new JSONArray(guests(server, user)));
    }

    /** Ends the access of the guest RequestID invited by the user (UserID). */
    private static BackendResponse revokeGuestUser(BackendRequest request, BackendServer server) throws Exception {
        String id = String.valueOf(request.param("RequestID"));
        List<JSONObject> invited = guests(server, userId(request));
        for (JSONObject guest : invited) {
            if (guest.optString("RequestID").equals(id)) {
                invited.remove(guest);
                return ok("Guest access removed");
            }
        }
        // responsestatus 0: the wrapped-response reader takes this as a failure with this message
        JSONObject result = new JSONObject().put("Status", 0).put("Message", "No guest " + id);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 0).put("result", result).toString());
    }
}
