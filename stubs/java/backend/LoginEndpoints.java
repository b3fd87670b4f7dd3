// Stand-in for the utility's backend, which can't be had here: the endpoints of the start and
// sign-in screens (the splash chain's master data, URLs, features, validation rules, labels,
// site status, utility configuration and pre-login token; the user login). Answers are computed
// from the request and the server's state; nothing is canned. The site status is real data: it
// reports maintenance exactly while a maintenance window held in the state is running.
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginEndpoints {
    /** The API bases the app sends its sign-in and start requests under. */
    static final String[] BASES = {"LoginAPI", "PortalAPI", "SolarAPI", "EVAPI", "RegionA-API", "RegionB-API",
            "REGION-C-API", "REGION-D-API", "GridOne-API", "GridTwo-API", "DivisionAPI", "DistributionAPI"};

    /** Master data sections (MasterID) whose last-update stamps the splash compares. */
    static final String[][] SECTIONS = {{"1", "Maintenance"}, {"3", "AllUrlInfo"}, {"4", "HideShow"},
            {"6", "MobileValidation"}, {"8", "Multilingual"}, {"10", "SupportedLanguages"}};

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Seconds before the app may ask for a sign-in code again. */
    static final String OTP_RESEND_SECONDS = "30";

    private LoginEndpoints() {
    }

    static void register(BackendServer server) {
        seed(server);
        for (String base : BASES) {
            String u = "/" + base + "/UserLogin/";
            server.register("*", u + "GetMasterDataStatus", LoginEndpoints::masterDataStatus);
            server.register("*", u + "GetAllUrlInfo", LoginEndpoints::allUrlInfo);
            server.register("*", u + "GetSetFeature", LoginEndpoints::features);
            server.register("*", u + "GetSiteStatus", LoginEndpoints::siteStatus);
            server.register("*", u + "GetId", LoginEndpoints::preLoginToken);
            server.register("*", u + "GetUtilityConfiguration", LoginEndpoints::utilityConfiguration);
            server.register("*", u + "ValidateUserLogin", LoginEndpoints::validateUserLogin);
            server.register("*", u + "ChangePassword", LoginEndpoints::changePassword);
            server.register("*", u + "ResetPassword", LoginEndpoints::resetPassword);
            server.register("*", u + "GetValidatePasswordToken", LoginEndpoints::validatePasswordToken);
            server.register("*", u + "GetUserSetting", LoginEndpoints::userSetting);
            server.register("*", u + "GetRefreshedToken", LoginEndpoints::refreshedToken);
            server.register("*", u + "GetLoginHelp", LoginEndpoints::loginHelp);
            server.register("*", u + "CreateUserNotification", LoginEndpoints::signInProblem);
            server.register("*", "/" + base + "/TwoFactorAuthentication/GetUserTwoFactorAuthentication", LoginEndpoints::secondFactor);
            server.register("*", "/" + base + "/TwoFactorAuthentication/CreateUserTwoFactorAuthenticationToken", LoginEndpoints::sendSecondFactorCode);
            server.register("*", "/" + base + "/TwoFactorAuthentication/ResentUserTwoFactorAuthenticationToken", LoginEndpoints::sendSecondFactorCode);
            server.register("*", "/" + base + "/TwoFactorAuthentication/VerifyUserTwoFactorAuthenticationTokenAsync", LoginEndpoints::verifySecondFactorCode);
            server.register("*", "/" + base + "/Common/GetAllLanguage", LoginEndpoints::languages);
            server.register("*", "/" + base + "/Common/GetCarousel", LoginEndpoints::carousel);
            server.register("*", "/" + base + "/UserAccount/GetUserProfile", LoginEndpoints::evProfiles);
            String c = "/" + base + "/Configuration/";
            server.register("*", c + "GetSetValidationMob", LoginEndpoints::validationRules);
            server.register("*", c + "GetMultilingual", LoginEndpoints::multilingual);
        }
        for (String base : REGISTRATION_BASES) {
            String r = "/" + base + "/Registration/";
            server.register("*", r + "GetRegistrationForm", LoginEndpoints::registrationForm);
            server.register("*", r + "ValidateSinglePageRegistration", LoginEndpoints::validateRegistration);
            server.register("*", r + "SetCustomerRegistration", LoginEndpoints::setCustomerRegistration);
        }
        for (String base : new String[]{"PortalAPI", "SolarAPI", "RegionOne-API", "RegionTwo-API", "EVAPI"}) {
            server.register("*", "/" + base + "/Account/GetInviteUserAccountNumber", LoginEndpoints::inviteAccounts);
            server.register("*", "/" + base + "/Account/GetUserRole", LoginEndpoints::guestRoles);
            server.register("*", "/" + base + "/Account/CheckMultipleEmailAddress", LoginEndpoints::checkGuestEmail);
            server.register("*", "/" + base + "/Account/AddUpdateGuestAccessRequestUser", LoginEndpoints::addUpdateGuest);
        }
        server.register("*", "/EVAPI/UserAccount/SendOTP", LoginEndpoints::sendRegistrationOtp);
        server.register("*", "/EVAPI/UserAccount/CreateCustomerAndSubscription", LoginEndpoints::createCustomer);
    }

    /** The API bases the registration requests go under (the portal's and each utility type's). */
    static final String[] REGISTRATION_BASES = {"PortalAPI", "SolarAPI", "EVAPI", "RegionA-API", "RegionB-API",
            "Central-API", "North-API", "DistributionA-API", "DistributionB-API"};

    // ---- state ----

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(BackendServer server, String key) {
        return (Map<String, V>) server.state.computeIfAbsent(key, k -> new ConcurrentHashMap<String, V>());
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> list(BackendServer server, String key) {
        return (List<JSONObject>) server.state.computeIfAbsent(key, k -> new ArrayList<JSONObject>());
    }

    /** The utilities the server knows and the validation rules of its forms, each section stamped. */
    private static void seed(BackendServer server) {
        Map<String, JSONObject> utilities = map(server, "login.utilities");
        // id, name, the map centre of its area (latitude, longitude)
        String[][] known = {{"1", "North Region Power", "20.46", "85.88"}, {"2", "West Region Power", "21.47", "83.97"},
                {"3", "South Region Power", "19.31", "84.79"}, {"5", "Capital Region Power", "28.70", "77.10"},
                {"6", "City Power", "19.08", "72.88"}, {"7", "EV Charging", "19.08", "72.88"}, {"8", "Smart Home", "19.08", "72.88"}};
        try {
            for (String[] u : known) {
                utilities.put(u[0], new JSONObject().put("UtilityId", Integer.parseInt(u[0])).put("UtilityName", u[1])
                        .put("IsUtilityActive", true).put("TimeOffset", "-330").put("IsModernStyle", true)
                        .put("OnboardingPrelogin", false).put("OnboardingPostLogin", false).put("OnboardingNone", true)
                        .put("CustomerServiceNumber", "1800-000-000" + u[0]).put("UptoDecimalPlaces", 2)
                        .put("GreenButtonUrl", "GreenButtonDownload.aspx")
                        .put("DefaultLatitude", Double.parseDouble(u[2])).put("DefaultLongitude", Double.parseDouble(u[3]))
                        .put("Latitude", Double.parseDouble(u[2])).put("Longitude", Double.parseDouble(u[3])));
            }
            Map<String, JSONObject> rules = map(server, "login.validation");
            rules.put("UserName", new JSONObject().put("MLControlType", "UserName").put("Min_Length", "3")
                    .put("Max_Length", "50").put("Mandatory", "1").put("Type", "AlphaNumeric"));
            rules.put("Password", new JSONObject().put("MLControlType", "Password").put("Min_Length", "8")
                    .put("Max_Length", "20").put("Mandatory", "1").put("Type", "Password"));
            rules.put("MobileNumber", new JSONObject().put("MLControlType", "MobileNumber").put("Min_Length", "10")
                    .put("Max_Length", "10").put("Mandatory", "1").put("Type", "Number"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String[] s : SECTIONS) {
            touch(server, s[0]);
        }
        seedRegistrationForm(server);
    }

    /**
     * The registration form the server defines (state "login.registrationForm"): the controls as
     * the app's form parser reads them, one page unless the utility sets its pages; AccountOnly
     * controls are asked only when the user registers with an account (IsAccount 1). Also the
     * security questions and phone types.
     */
    private static void seedRegistrationForm(BackendServer server) {
        // ControlID, ControlName, MultiLingual, MLControlType, SCPControlType, ParameterName, Min, Max, AccountOnly
        String[][] controls = {
                {"1", "Account Number", "ML_Register_Lbl_AccountNumber", "Account", "1", "UtilityAccountNumber", "10", "12", "1"},
                {"2", "Full Name", "ML_Register_Lbl_Name", "Name", "1", "Name", "3", "50", "0"},
                {"3", "Mobile Number", "ML_Register_Lbl_MobileNumber", "MobileNumber", "1", "MobileNumber", "10", "10", "0"},
                {"4", "Email", "ML_Register_Lbl_Email", "Email", "1", "EmailID", "5", "100", "0"},
                {"5", "User Name", "ML_Register_Lbl_UserName", "UserID", "1", "UserName", "3", "50", "0"},
                {"17", "Password", "ML_Register_Lbl_Password", "Password", "2", "Password", "8", "20", "0"},
                {"18", "Confirm Password", "ML_Register_Lbl_ConfirmPassword", "CPassword", "1", "", "8", "20", "0"},
                {"13", "I accept the terms and conditions", "ML_Register_Lbl_Terms", "Terms", "13", "IsTermsAccepted", "0", "0", "0"}};
        List<JSONObject> form = list(server, "login.registrationForm");
        try {
            for (String[] c : controls) {
                boolean password = "Password".equals(c[3]) || "CPassword".equals(c[3]);
                form.add(new JSONObject().put("ControlID", c[0]).put("ControlName", c[1]).put("MultiLingual", c[2])
                        .put("MLControlType", c[3]).put("SCPControlType", c[4]).put("ParameterName", c[5])
                        .put("Min_Length", c[6]).put("Max_Length", c[7]).put("Mandatory", "1").put("HelpIcon", "1")
                        .put("InvalidErrorMessage", "13".equals(c[4]) ? "Please accept the terms and conditions"
                                : "Please enter a valid " + c[1].toLowerCase(Locale.ROOT))
                        .put("Security_Level", password ? "1" : "").put("6-15_Characters", password ? "1" : "0")
                        .put("Alphabet", password ? "1" : "0").put("Number", password ? "1" : "0")
                        .put("Special_Character", "0").put("Uppercase", "0").put("Value", "").put("AccountOnly", "1".equals(c[8])));
                // the control's label (MultiLingual): RegistrationField titles the field with its
                // ErrorMessage and asks for a blank field with its ControlText
                putLabel(server, c[2], "EN", "13".equals(c[4]) ? "Please accept the terms and conditions" : "Please enter " + c[1], c[1]);
            }
            List<JSONObject> questions = list(server, "login.securityQuestions");
            questions.add(new JSONObject().put("SecurityQuestionId", 1).put("ControlText", "What is the name of your first school?").put("ControlId", "ML_SecQ_1"));
            questions.add(new JSONObject().put("SecurityQuestionId", 2).put("ControlText", "In which city were you born?").put("ControlId", "ML_SecQ_2"));
            List<JSONObject> phoneTypes = list(server, "login.phoneTypes");
            phoneTypes.add(new JSONObject().put("MasterCode", "1").put("Name", "Mobile"));
            phoneTypes.add(new JSONObject().put("MasterCode", "2").put("Name", "Home"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks a master data section as changed now. */
    static void touch(BackendServer server, String masterId) {
        map(server, "login.stamps").put(masterId, stamp(new Date()));
    }

    private static String stamp(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /**
     * Registers a user who may sign in (by user name, account number or mobile number) with the
     * password, without a second factor; returns the user's account number (12 digits, as the
     * utility's accounts have).
     */
    public static String registerUser(BackendServer server, String userName, String mobile, String password, String name)
            throws Exception {
        // each registration a new user: a name registered again gets a new id and account, not the
        // state (linked accounts, bills) of the earlier one
        String userId = String.valueOf(1000 + (Integer) server.state.merge("login.registered", 1, (a, b) -> (Integer) a + (Integer) b));
        String account = String.valueOf(100000000000L + Long.parseLong(userId));
        JSONObject user = new JSONObject().put("UI", userId).put("UserName", userName).put("Name", name)
                .put("MobileNumber", mobile).put("Password", password).put("AN", account)
                .put("UtilityAccountNumber", account).put("IsDefaultAccount", "true").put("StateFlag", "1")
                .put("LanguageCode", "EN").put("SkipMfa", true).put("PAYMENTCONFIG", "").put("NickName", "");
        map(server, "login.users").put(userName.toLowerCase(Locale.ROOT), user);
        return account;
    }

    /** The user (user name) signs in with a second factor after the code. */
    public static void requireSecondFactor(BackendServer server, String userName) throws Exception {
        LoginEndpoints.<JSONObject>map(server, "login.users").get(userName.toLowerCase(Locale.ROOT)).put("SkipMfa", false);
    }

    /**
     * The server turns down the user's next second-factor code with the status and message given
     * and no user table (a status other than 0, 1 or 2, whose reading the envelope leaves to the app).
     */
    public static void refuseSecondFactorCode(BackendServer server, String userName, int status, String message) throws Exception {
        LoginEndpoints.<JSONObject>map(server, "login.users").get(userName.toLowerCase(Locale.ROOT))
                .put("SecondFactorRefusal", new JSONObject().put("Status", status).put("Message", message));
    }

    /** The text of the last message the server sent to the number or address, or null. */
    public static String lastMessageTo(BackendServer server, String to) {
        List<JSONObject> sms = list(server, "login.sms");
        synchronized (sms) {
            for (int i = sms.size() - 1; i >= 0; i--) {
                if (sms.get(i).optString("To").equals(to)) {
                    return sms.get(i).optString("Body");
                }
            }
        }
        return null;
    }

    /** Puts a maintenance window (start, length in minutes) in the server's schedule. */
    public static void scheduleMaintenance(BackendServer server, long startMillis, int minutes, String detail)
            throws Exception {
        list(server, "login.maintenance").add(new JSONObject().put("start", startMillis).put("minutes", minutes)
                .put("detail", detail));
        touch(server, "1");
    }

    /** Sets a feature on or off for the hide/show configuration. */
    public static void setFeature(BackendServer server, int featureId, String name, boolean on) throws Exception {
        setFeature(server, 0, featureId, name, on);
    }

    /** Sets a feature of one utility on or off (the app keeps each utility's switches apart). */
    public static void setFeature(BackendServer server, int utilityId, int featureId, String name, boolean on)
            throws Exception {
        map(server, "login.features").put(utilityId + "/" + featureId, new JSONObject().put("FeatureId", featureId)
                .put("FeatureName", name).put("Status", on).put("UtilityId", utilityId));
        touch(server, "4");
    }

    /** Sets the onboarding the utility's configuration asks for: before sign-in, after it, or none. */
    public static void setOnboarding(BackendServer server, int utilityId, boolean preLogin, boolean postLogin)
            throws Exception {
        LoginEndpoints.<JSONObject>map(server, "login.utilities").get(String.valueOf(utilityId))
                .put("OnboardingPrelogin", preLogin).put("OnboardingPostLogin", postLogin)
                .put("OnboardingNone", !preLogin && !postLogin);
        touch(server, "3");
    }

    /**
     * Sets the pages of a utility's registration form (state "login.registrationPages"): each page
     * names the server's form controls (ControlID) it asks, in order; no pages gives the utility
     * the one-page form again.
     */
    public static void setRegistrationPages(BackendServer server, int utilityId, String[]... pages) {
        Map<String, JSONArray> forms = map(server, "login.registrationPages");
        JSONArray list = new JSONArray();
        for (String[] page : pages) {
            list.put(new JSONArray(java.util.Arrays.asList(page)));
        }
        if (pages.length == 0) {
            forms.remove(String.valueOf(utilityId));
        } else {
            forms.put(String.valueOf(utilityId), list);
        }
    }

    /** Adds a customer account of the utility (state "login.customerAccounts"), which a registration may name. */
    public static void addCustomerAccount(BackendServer server, int utilityId, String account, String name, String mobile)
            throws Exception {
        map(server, "login.customerAccounts").put(account, new JSONObject().put("UtilityId", String.valueOf(utilityId))
                .put("Name", name).put("MobileNumber", mobile));
    }

    /** Adds or replaces one label of the multilingual table: its text and its error message. */
    public static void putLabel(BackendServer server, String controlId, String languageCode, String text, String errorMessage)
            throws Exception {
        String now = stamp(new Date());
        map(server, "login.labels").put(controlId + "/" + languageCode, new JSONObject().put("ControlGuId", controlId)
                .put("ControlId", controlId).put("ControlText", text).put("ErrorMessage", errorMessage)
                .put("LanguageCode", languageCode).put("LastUpdated", now).put("UtilityId", "0"));
        touch(server, "8");
    }

    // ---- handlers ----

    private static BackendResponse masterDataStatus(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> stamps = map(server, "login.stamps");
        JSONArray list = new JSONArray();
        for (String[] s : SECTIONS) {
            list.put(new JSONObject().put("MasterID", s[0]).put("ServiceName", s[1]).put("LastUpdated", stamps.get(s[0])));
        }
        return AccountEndpoints.ok(list);
    }

    private static BackendResponse allUrlInfo(BackendRequest request, BackendServer server) throws Exception {
        JSONArray utilities = new JSONArray();
        new java.util.TreeMap<>(map(server, "login.utilities")).values().forEach(utilities::put);
        return AccountEndpoints.ok(new JSONObject().put("GetUtilityData", utilities)
                .put("GetMetricSystemData", new JSONArray()).put("GetReadRightRoleData", AccountEndpoints.readRights(server))
                .put("GetThemeConfiguration", new JSONArray()).put("GetBannerURLInfo", new JSONArray())
                .put("OuatgePolygonTheme", new JSONArray()).put("ConfigurationValues", new JSONArray()
                        .put(new JSONObject().put("KeyName", "OTPResendTime").put("Value", OTP_RESEND_SECONDS))));
    }

    private static BackendResponse features(BackendRequest request, BackendServer server) throws Exception {
        String id = request.param("FeatureId");
        JSONArray list = new JSONArray();
        for (Object f : map(server, "login.features").values()) {
            JSONObject feature = (JSONObject) f;
            // FeatureId 0 asks for every feature
            if (id == null || "0".equals(id) || id.equals(feature.optString("FeatureId"))) {
                list.put(feature);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("objFeatureEnable", list));
    }

    private static BackendResponse validationRules(BackendRequest request, BackendServer server) throws Exception {
        JSONArray list = new JSONArray();
        map(server, "login.validation").values().forEach(list::put);
        return AccountEndpoints.ok(new JSONObject().put("ControlList", list));
    }

    private static BackendResponse multilingual(BackendRequest request, BackendServer server) throws Exception {
        // Labels changed after the client's LastUpdated stamp ("" asks for all)
        String since = request.param("LastUpdated");
        JSONArray table = new JSONArray();
        for (Object l : map(server, "login.labels").values()) {
            JSONObject label = (JSONObject) l;
            if (since == null || since.isEmpty() || label.optString("LastUpdated").compareTo(since) > 0) {
                table.put(label);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("Table", table));
    }

    /**
     * Status "2" while a maintenance window runs, else "0"; the row describes the running or next
     * window. Both row tables carry the same row (the app reads Status and the window from either).
     */
    private static BackendResponse siteStatus(BackendRequest request, BackendServer server) throws Exception {
        long now = System.currentTimeMillis();
        JSONObject current = null;
        JSONObject next = null;
        synchronized (list(server, "login.maintenance")) {
            for (JSONObject w : list(server, "login.maintenance")) {
                long start = w.getLong("start");
                long end = start + w.getInt("minutes") * 60_000L;
                if (start <= now && now < end) {
                    current = w;
                } else if (start > now && (next == null || start < next.getLong("start"))) {
                    next = w;
                }
            }
        }
        JSONObject window = current != null ? current : next;
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        JSONObject row = new JSONObject().put("Status", current != null ? "2" : "0")
                .put("MDate", window != null ? f.format(new Date(window.getLong("start"))) : "")
                .put("MDuration", window != null ? String.valueOf(window.getInt("minutes")) : "0")
                .put("MDetail", window != null ? window.optString("detail") : "");
        return AccountEndpoints.ok(new JSONObject().put("Table1", new JSONArray().put(row))
                .put("Table2", new JSONArray().put(new JSONObject(row.toString()))));
    }

    private static BackendResponse preLoginToken(BackendRequest request, BackendServer server) throws Exception {
        String tokenId = UUID.randomUUID().toString();
        byte[] key = new byte[16];
        byte[] salt = new byte[8];
        RANDOM.nextBytes(key);
        RANDOM.nextBytes(salt);
        String keyText = Base64.getEncoder().encodeToString(key);
        map(server, "login.preLoginTokens").put(tokenId, keyText);
        return AccountEndpoints.ok(new JSONObject().put("tokenId", tokenId).put("key", keyText)
                .put("saltValue", Base64.getEncoder().encodeToString(salt)).put("encryptionKey", keyText));
    }

    private static BackendResponse utilityConfiguration(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> utilities = map(server, "login.utilities");
        boolean north = active(utilities.get("1"));
        boolean west = active(utilities.get("2"));
        boolean south = active(utilities.get("3"));
        int count = (north ? 1 : 0) + (west ? 1 : 0) + (south ? 1 : 0);
        return AccountEndpoints.ok(new JSONObject().put("IsMultiutility", count > 1).put("IsTpNodl", north)
                .put("IsTpNowl", west).put("IsTpNosl", south));
    }

    private static boolean active(JSONObject utility) {
        return utility != null && utility.optBoolean("IsUtilityActive");
    }

    /** True when the request's Basic credentials are "key:tokenId" of a token this server issued. */
    private static boolean hasPreLoginToken(BackendRequest request, BackendServer server) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return false;
        }
        try {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), "UTF-8");
            int colon = pair.lastIndexOf(':');
            Object key = colon > 0 ? map(server, "login.preLoginTokens").get(pair.substring(colon + 1)) : null;
            return key != null && key.equals(pair.substring(0, colon));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The sign-in: with no password, a one-time code is issued for the user (LOGIN_OTP_TAG); with a
     * password, it must be the user's password or the code issued last, and the user record comes
     * back with a new session token. An unknown user or a wrong password answers Status 0.
     */
    private static BackendResponse validateUserLogin(BackendRequest request, BackendServer server) throws Exception {
        if (!hasPreLoginToken(request, server)) {
            return BackendResponse.json(401, new JSONObject().put("status_code", 401)
                    .put("error", new JSONObject().put("Message", "Pre-login token missing or unknown")).toString());
        }
        JSONObject user = findUser(server, request.param("ExternalLoginId"), request.param("UserId"));
        if (user == null) {
            return AccountEndpoints.failed("Invalid user ID or password");
        }
        String password = request.param("password");
        Map<String, String> codes = map(server, "login.otp");
        String key = user.getString("UI");
        if (password == null || password.isEmpty()) {
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            codes.put(key, code);
            return AccountEndpoints.ok(new JSONObject().put("EmailId", user.optString("UserName"))
                    .put("GUID", UUID.randomUUID().toString()));
        }
        boolean matches = password.equals(user.optString("Password")) || password.equals(codes.get(key));
        if (!matches) {
            return AccountEndpoints.failed("Invalid user ID or password");
        }
        codes.remove(key);
        String session = UUID.randomUUID().toString();
        map(server, "login.sessions").put(session, key);
        JSONObject record = new JSONObject(user.toString());
        record.remove("Password");
        record.put("Token", session).put("SessionToken", session).put("LoginToken", session)
                .put("LoginUserName", user.optString("UserName"));
        contact(record);
        return AccountEndpoints.ok(new JSONObject().put("Table", new JSONArray().put(record)).put("Table2", new JSONArray()));
    }

    /** The signed-in user's contact as the user registered it: Email, Mobile, CustomerName and the name's first and last words. */
    private static void contact(JSONObject record) throws Exception {
        String name = record.optString("Name").trim();
        int space = name.lastIndexOf(' ');
        record.put("Email", record.optString("EmailID")).put("Mobile", record.optString("MobileNumber")).put("CustomerName", name)
                .put("FirstName", space < 0 ? name : name.substring(0, space)).put("LastName", space < 0 ? "" : name.substring(space + 1));
    }

    /**
     * The signed-in change: the user (UserID) must give the current password (OldPassword); the new
     * one (NewPassword) replaces it. A wrong current password answers Status 0.
     */
    private static BackendResponse changePassword(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID");
        JSONObject user = null;
        for (JSONObject candidate : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            if (candidate.optString("UI").equals(userId)) {
                user = candidate;
            }
        }
        String newPassword = request.param("NewPassword");
        if (user == null || !user.optString("Password").equals(request.param("OldPassword"))) {
            return AccountEndpoints.failed("The current password is not correct");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return AccountEndpoints.failed("The new password is empty");
        }
        user.put("Password", newPassword);
        return AccountEndpoints.ok(1);
    }

    /**
     * The forgot-password change: the one-time code issued for the user (UserName, or with none the
     * code's owner) stands for the current password (Token) and is used up; the new password (NewPassword) replaces the old one.
     */
    private static BackendResponse resetPassword(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = codeUser(request, server);
        Map<String, String> codes = map(server, "login.otp");
        String token = request.param("Token");
        String newPassword = request.param("NewPassword");
        if (user == null || token == null || !token.equals(codes.get(user.getString("UI")))) {
            return AccountEndpoints.failed("The code is not valid");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return AccountEndpoints.failed("The new password is empty");
        }
        codes.remove(user.getString("UI"));
        user.put("Password", newPassword);
        return reply(1, "Your password has been reset", 1);
    }

    /** Whether the one-time code (Token) is the one issued for the user (UserName, or with none the code's owner); not used up. */
    private static BackendResponse validatePasswordToken(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = codeUser(request, server);
        String token = request.param("Token");
        if (user == null || token == null || !token.equals(LoginEndpoints.<String>map(server, "login.otp").get(user.getString("UI")))) {
            return reply(0, "The code is not valid", null);
        }
        return reply(1, "The code is valid", null);
    }

    /** The user a forgot-password request is about: the one named (UserName), or with no name the one the code (Token) was issued to. */
    private static JSONObject codeUser(BackendRequest request, BackendServer server) throws Exception {
        String name = request.param("UserName");
        if (name != null && !name.trim().isEmpty()) {
            return findUser(server, name, name);
        }
        Map<String, String> codes = map(server, "login.otp");
        for (JSONObject user : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            if (request.param("Token") != null && request.param("Token").equals(codes.get(user.optString("UI")))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject findUser(BackendServer server, String loginId, String mobile) {
        Map<String, JSONObject> users = map(server, "login.users");
        if (loginId != null && users.get(loginId.trim().toLowerCase(Locale.ROOT)) != null) {
            return users.get(loginId.trim().toLowerCase(Locale.ROOT));
        }
        String id = loginId != null ? loginId.trim() : null;
        // the account number names one user; a phone several users share finds the first of them
        for (JSONObject user : users.values()) {
            if (user.optString("AN").equals(id)) {
                return user;
            }
        }
        for (JSONObject user : users.values()) {
            String m = user.optString("MobileNumber");
            if (!m.isEmpty() && (m.equals(mobile != null ? mobile.trim() : null) || m.equals(id))) {
                return user;
            }
        }
        return null;
    }

    /** Names of the languages the app offers (its supported codes). */
    private static final String[][] LANGUAGE_NAMES = {{"EN", "English"}, {"DE", "Deutsch"}, {"ES", "Espa\u00f1ol"},
            {"FR", "Fran\u00e7ais"}, {"RU", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"}};

    /**
     * The languages of each utility the server knows (ObjGetAllLanguageList): English, the
     * default, and every other language the server holds labels in (Configuration/GetMultilingual).
     */
    private static BackendResponse languages(BackendRequest request, BackendServer server) throws Exception {
        java.util.Set<String> codes = new java.util.LinkedHashSet<>(List.of("EN"));
        for (Object l : map(server, "login.labels").values()) {
            codes.add(((JSONObject) l).optString("LanguageCode").toUpperCase(Locale.ROOT));
        }
        codes.remove("");
        JSONArray list = new JSONArray();
        for (Object u : new java.util.TreeMap<>(map(server, "login.utilities")).values()) {
            int utilityId = ((JSONObject) u).optInt("UtilityId");
            for (String code : codes) {
                String name = code;
                for (String[] n : LANGUAGE_NAMES) {
                    if (n[0].equals(code)) {
                        name = n[1];
                    }
                }
                list.put(new JSONObject().put("UtilityID", utilityId).put("LanguageCode", code).put("LanguageName", name)
                        .put("LanguageDescription", name).put("IsDefault", "EN".equals(code) ? "1" : "0"));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("ObjGetAllLanguageList", list));
    }

    /**
     * The carousel images (state "login.carousel": ImageName, ImagePath, LinkUrl, utilityID,
     * imageStructure) of the utility (utilityID) and screen (imageStructure) asked; none at first.
     */
    private static BackendResponse carousel(BackendRequest request, BackendServer server) throws Exception {
        String utility = String.valueOf(request.param("utilityID"));
        String structure = String.valueOf(request.param("imageStructure"));
        JSONArray images = new JSONArray();
        List<JSONObject> all = list(server, "login.carousel");
        synchronized (all) {
            for (JSONObject image : all) {
                if (image.optString("utilityID", utility).equals(utility) && image.optString("imageStructure", structure).equals(structure)) {
                    images.put(image);
                }
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("Data", images));
    }

    /** Where the second-factor code of the user (UserId: user name, account or mobile number) can go: phone and e-mail, masked. */
    private static BackendResponse secondFactor(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = findUser(server, request.param("UserId"), null);
        if (user == null) {
            return AccountEndpoints.failed("No such user");
        }
        String phone = user.optString("MobileNumber");
        String email = user.optString("EmailID");
        int at = email.indexOf('@');
        JSONObject contact = new JSONObject().put("Status", true)
                .put("MaskedPhone", phone.length() > 4 ? "******" + phone.substring(phone.length() - 4) : phone)
                .put("MaskedEmail", at > 0 ? email.charAt(0) + "****" + email.substring(at) : "");
        return AccountEndpoints.ok(new JSONObject().put("Table", new JSONArray().put(contact)));
    }

    /**
     * Sends a new second-factor code to the user (UserId): by SMS to the mobile number
     * (AuthenticationType 1) or by e-mail (2); the message goes to the outbox "login.sms".
     */
    private static BackendResponse sendSecondFactorCode(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = findUser(server, request.param("UserId"), null);
        if (user == null) {
            return AccountEndpoints.failed("No such user");
        }
        boolean byEmail = "2".equals(request.param("AuthenticationType"));
        String to = byEmail ? user.optString("EmailID") : user.optString("MobileNumber");
        if (to.isEmpty()) {
            return AccountEndpoints.failed(byEmail ? "No e-mail address is registered" : "No mobile number is registered");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        LoginEndpoints.<String>map(server, "login.secondFactor").put(user.getString("UI"), code);
        List<JSONObject> sms = list(server, "login.sms");
        synchronized (sms) {
            sms.add(new JSONObject().put("To", to).put("Body", "Your sign-in code is " + code)
                    .put("SentAt", System.currentTimeMillis()));
        }
        return AccountEndpoints.ok(new JSONObject().put("Status", true).put("Message", "The code has been sent"));
    }

    /** Checks the second-factor code (Token) of the user (UserId); a match is used up and signs the user in. */
    private static BackendResponse verifySecondFactorCode(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = findUser(server, request.param("UserId"), null);
        Map<String, String> codes = map(server, "login.secondFactor");
        String token = request.param("Token");
        Object refusal = user == null ? null : user.remove("SecondFactorRefusal");
        if (refusal != null) {
            return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", refusal).toString());
        }
        if (user == null || token == null || !token.equals(codes.get(user.getString("UI")))) {
            return AccountEndpoints.failed("The code is not valid");
        }
        codes.remove(user.getString("UI"));
        String session = UUID.randomUUID().toString();
        map(server, "login.sessions").put(session, user.getString("UI"));
        JSONObject record = new JSONObject(user.toString());
        record.remove("Password");
        record.put("Token", session).put("SessionToken", session).put("LoginToken", session)
                .put("LoginUserName", user.optString("UserName"));
        contact(record);
        return AccountEndpoints.ok(new JSONObject().put("Table", new JSONArray().put(record)).put("Table2", new JSONArray()));
    }

    /** The accounts the user (UserID) may invite a guest to: the user's own account and those linked since. */
    private static BackendResponse inviteAccounts(BackendRequest request, BackendServer server) throws Exception {
        String userId = AccountEndpoints.userId(request);
        JSONArray accounts = new JSONArray();
        for (JSONObject user : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            String own = user.optString("AN");
            if (user.optString("UI").equals(userId) && !own.isEmpty()) {
                accounts.put(new JSONObject().put("AccountNumber", own).put("UtilityAccountNumber", user.optString("UtilityAccountNumber", own))
                        .put("CustomerNumber", own).put("UserID", userId));
            }
        }
        for (JSONObject linked : AccountEndpoints.accounts(server, userId).values()) {
            accounts.put(linked);
        }
        return AccountEndpoints.ok(accounts);
    }

    /** The roles a guest may be given: every role of AccountEndpoints' table but the holder's (RoleID, RoleName). */
    static List<JSONObject> roles(BackendServer server) throws Exception {
        List<JSONObject> roles = new ArrayList<>();
        for (Map.Entry<Integer, JSONObject> role : AccountEndpoints.roles(server).entrySet()) {
            if (role.getKey() != AccountEndpoints.HOLDER) {
                roles.add(new JSONObject().put("RoleID", role.getKey()).put("RoleName", role.getValue().getString("RoleName")));
            }
        }
        return roles;
    }

    private static BackendResponse guestRoles(BackendRequest request, BackendServer server) throws Exception {
        return AccountEndpoints.ok(new JSONArray(roles(server)));
    }

    /** Whether the address (EmailID) is taken: Status "1" when a user or an invited guest holds it, else "0". */
    private static BackendResponse checkGuestEmail(BackendRequest request, BackendServer server) throws Exception {
        String email = String.valueOf(request.param("EmailID")).trim();
        boolean used = findGuest(server, email) != null;
        for (JSONObject user : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            used |= email.equalsIgnoreCase(user.optString("EmailID")) || email.equalsIgnoreCase(user.optString("UserName"));
        }
        return BackendResponse.json(200, new JSONObject().put("result", new JSONObject().put("Status", used ? "1" : "0")).toString());
    }

    private static JSONObject findGuest(BackendServer server, String email) {
        for (Map.Entry<String, Object> entry : server.state.entrySet()) {
            if (entry.getKey().startsWith("guest.users.")) {
                for (JSONObject guest : AccountEndpoints.guests(server, entry.getKey().substring("guest.users.".length()))) {
                    if (email.equalsIgnoreCase(guest.optString("GuestEmailAddress"))) {
                        return guest;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Invites a guest (RequestId 0) to the account holder's (UserID_From) account, or changes the
     * guest RequestId the holder invited: the guest's name, address, role (one of the roles), account
     * and access end (AccessExpiryDate). A new guest waits (Status Pending) until the invitation is
     * taken up; an address the holder has invited already, or a role not offered, is refused.
     */
    private static BackendResponse addUpdateGuest(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> invited = AccountEndpoints.guests(server, String.valueOf(request.param("UserID_From")));
        String id = String.valueOf(request.param("RequestId"));
        String name = String.valueOf(request.param("GuestName")).trim();
        String email = String.valueOf(request.param("GuestEmailID")).trim();
        JSONObject role = null;
        for (JSONObject r : roles(server)) {
            if (r.optString("RoleID").equals(String.valueOf(request.param("RoleID")))) {
                role = r;
            }
        }
        if (role == null || name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return AccountEndpoints.failed("Give the guest's name, e-mail address and role");
        }
        JSONObject guest = null;
        for (JSONObject g : invited) {
            if (g.optString("RequestID").equals(id)) {
                guest = g;
            } else if (g.optString("GuestEmailAddress").equalsIgnoreCase(email)) {
                return AccountEndpoints.failed(email + " has been invited already");
            }
        }
        if (guest == null && !"0".equals(id)) {
            return AccountEndpoints.failed("No guest " + id);
        }
        String message = "Guest details updated";
        if (guest == null) {
            int next = (Integer) server.state.merge("guest.requests", 1, (a, b) -> (Integer) a + (Integer) b);
            guest = new JSONObject().put("RequestID", String.valueOf(next)).put("Status", "Pending").put("RequestStatus", 0)
                    .put("RequestDate", new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date()));
            invited.add(guest);
            message = "An invitation has been sent to " + email;
        }
        String expiry = request.param("AccessExpiryDate");
        guest.put("GuestName", name).put("GuestEmailAddress", email).put("GuestPhoneNumber", request.param("PhoneNumber") == null ? "" : request.param("PhoneNumber"))
                .put("RoleId", role.getInt("RoleID")).put("RoleName", role.getString("RoleName"))
                .put("UtilityAccountNumber", String.valueOf(request.param("UtilityAccountNumber")))
                .put("AccessExpiryDate", expiry == null ? "" : expiry).put("ExpirationDate", expiry == null ? "" : expiry);
        JSONObject result = new JSONObject().put("Status", 1).put("Message", message);
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * The service accounts of the user (UserID) as Table1 rows: the user's own account and those
     * linked through Account/AddUserAccount, the default one marked.
     */
    private static BackendResponse userSetting(BackendRequest request, BackendServer server) throws Exception {
        String userId = AccountEndpoints.userId(request);
        JSONObject user = null;
        for (JSONObject candidate : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            if (candidate.optString("UI").equals(userId)) {
                user = candidate;
            }
        }
        if (user == null) {
            return AccountEndpoints.failed("No such user");
        }
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        Map<String, JSONObject> linked = AccountEndpoints.accounts(server, userId);
        boolean anyDefault = false;
        synchronized (linked) {
            for (JSONObject a : linked.values()) {
                anyDefault |= a.optBoolean("IsDefaultAccount");
                rows.put(a.optString("AccountNumber"), new JSONObject().put("AccountNumber", a.optString("AccountNumber"))
                        .put("UtilityAccountNumber", a.optString("UtilityAccountNumber")).put("CustomerNo", a.optString("CustomerNumber"))
                        .put("ZipCode", a.optString("ZipCode")).put("NickName", a.optString("NickName"))
                        .put("IsDefaultAccount", String.valueOf(a.optBoolean("IsDefaultAccount")))
                        .put("RoleID", AccountEndpoints.roleOn(a)));
            }
        }
        String own = user.optString("AN");
        if (!own.isEmpty() && !rows.containsKey(own)) {
            rows.put(own, new JSONObject().put("AccountNumber", own).put("UtilityAccountNumber", user.optString("UtilityAccountNumber", own))
                    .put("CustomerNo", own).put("IsDefaultAccount", String.valueOf(!anyDefault)).put("RoleID", AccountEndpoints.HOLDER));
        }
        JSONArray table = new JSONArray();
        String defaultNumber = "";
        for (JSONObject row : rows.values()) {
            if ("true".equals(row.optString("IsDefaultAccount"))) {
                defaultNumber = row.optString("AccountNumber");
            }
        }
        for (JSONObject row : rows.values()) {
            table.put(row.put("UserID", userId).put("FullName", user.optString("Name")).put("AccountStatus", 1)
                    .put("DefaultAccountNumber", defaultNumber));
        }
        return AccountEndpoints.ok(new JSONObject().put("Table1", table));
    }

    /** A new session token for the session named by tokenid, which ends; an unknown token is refused. */
    private static BackendResponse refreshedToken(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> sessions = map(server, "login.sessions");
        String old = String.valueOf(request.param("tokenid"));
        String user = sessions.remove(old);
        if (user == null) {
            return AccountEndpoints.failed("The session has ended");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return AccountEndpoints.ok(new JSONObject().put("Token", session).put("SessionToken", session).put("LoginToken", session));
    }

    /**
     * The EV charging profiles of the user (UserName): those kept in state
     * "login.evProfiles.<user name>" (ProfileType HOME, CORPORATE, HOUSING_SOCIETY... with
     * ProfileId, AccountId, UserStatus, OrganizationName, UserGroupIdList), after the PUBLIC
     * profile every user has, made from the user's record.
     */
    private static BackendResponse evProfiles(BackendRequest request, BackendServer server) throws Exception {
        String name = String.valueOf(request.param("UserName")).trim().toLowerCase(Locale.ROOT);
        JSONObject user = LoginEndpoints.<JSONObject>map(server, "login.users").get(name);
        if (user == null) {
            return AccountEndpoints.failed("No such user");
        }
        JSONArray profiles = new JSONArray().put(new JSONObject().put("ProfileType", "PUBLIC")
                .put("ProfileId", "P" + user.optString("UI")).put("AccountId", user.optString("AN"))
                .put("UserStatus", "Active").put("OrganizationName", "").put("UserGroupIdList", new JSONArray()));
        List<JSONObject> more = list(server, "login.evProfiles." + name);
        synchronized (more) {
            more.forEach(profiles::put);
        }
        return AccountEndpoints.ok(new JSONObject().put("UserProfiles", profiles));
    }

    /** The result envelope with the status and message given (the help replies read Message). */
    private static BackendResponse reply(int status, String message, Object data) throws Exception {
        JSONObject result = new JSONObject().put("Status", status).put("Message", message);
        if (data != null) {
            result.put("Data", data);
        }
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * The user a help request (Email, UtilityAccountNumber) is about: the sign-in name or the
     * e-mail of a linked account must be the Email given (with no Email, the account number alone
     * names the user), and a non-empty account number must be one of the user's accounts.
     */
    private static JSONObject helpUser(BackendRequest request, BackendServer server) throws Exception {
        String email = String.valueOf(request.param("Email")).trim();
        String account = request.param("UtilityAccountNumber") == null ? "" : request.param("UtilityAccountNumber").trim();
        for (JSONObject user : LoginEndpoints.<JSONObject>map(server, "login.users").values()) {
            Map<String, JSONObject> linked = AccountEndpoints.accounts(server, user.optString("UI"));
            boolean named = email.isEmpty() ? !account.isEmpty() : user.optString("UserName").equalsIgnoreCase(email);
            for (JSONObject a : linked.values()) {
                named |= !email.isEmpty() && a.optString("EmailID").equalsIgnoreCase(email);
            }
            boolean owns = account.isEmpty() || account.equals(user.optString("AN")) || linked.containsKey(account);
            if (named && owns) {
                return user;
            }
        }
        return null;
    }

    /** Puts a mail in the server's outbox (state "login.outbox"). */
    private static void send(BackendServer server, String to, String subject, String body) throws Exception {
        List<JSONObject> outbox = list(server, "login.outbox");
        synchronized (outbox) {
            outbox.add(new JSONObject().put("To", to).put("Subject", subject).put("Body", body).put("SentAt", System.currentTimeMillis()));
        }
    }

    /**
     * Forgot password (type 1, IsForgotPassword 1): a one-time code of 4 digits for the user, usable
     * as the password once and as the Token of ResetPassword, is mailed to the Email given (with no
     * Email, sent by SMS to the user's mobile number, outbox "login.sms"). Forgot user
     * name (Type 2): the sign-in name is mailed.
     */
    private static BackendResponse loginHelp(BackendRequest request, BackendServer server) throws Exception {
        JSONObject user = helpUser(request, server);
        if (user == null) {
            return reply(0, "No user matches this e-mail address and account number", null);
        }
        String email = String.valueOf(request.param("Email")).trim();
        if ("1".equals(request.param("IsForgotPassword"))) {
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000));
            LoginEndpoints.<String>map(server, "login.otp").put(user.getString("UI"), code);
            if (email.isEmpty()) {
                List<JSONObject> sms = list(server, "login.sms");
                synchronized (sms) {
                    sms.add(new JSONObject().put("To", user.optString("MobileNumber")).put("Body", "Your code to reset the password is " + code)
                            .put("SentAt", System.currentTimeMillis()));
                }
                return reply(1, "A code to reset your password has been sent to your mobile number", null);
            }
            send(server, email, "Password reset", "Your code to reset the password is " + code);
            return reply(1, "A code to reset your password has been sent to " + email, null);
        }
        send(server, email, "Your user name", "Your user name is " + user.optString("UserName"));
        return reply(1, "Your user name has been sent to " + email, null);
    }

    /** A sign-in problem (Email, MessageBody) goes to the support mailbox (state "support.mails"). */
    @SuppressWarnings("unchecked")
    private static BackendResponse signInProblem(BackendRequest request, BackendServer server) throws Exception {
        String email = String.valueOf(request.param("Email")).trim();
        String body = request.param("MessageBody") == null ? "" : request.param("MessageBody").trim();
        if (email.isEmpty() || body.isEmpty()) {
            return reply(0, "E-mail and message are required", null);
        }
        List<JSONObject> mails = (List<JSONObject>) server.state.computeIfAbsent("support.mails",
                k -> new java.util.concurrent.CopyOnWriteArrayList<JSONObject>());
        mails.add(new JSONObject().put("From", email).put("UtilityAccountNumber", String.valueOf(request.param("UtilityAccountNumber")))
                .put("Comments", body).put("SentAt", System.currentTimeMillis()));
        String message = "Your message has been sent; we will write to " + email;
        return reply(1, message, new JSONArray().put(new JSONObject().put("Message", message)));
    }

    // ---- registration ----

    /** The controls of the server's form that apply to a registration with (1) or without (0) an account. */
    private static List<JSONObject> formControls(BackendServer server, boolean withAccount) {
        List<JSONObject> controls = new ArrayList<>();
        for (JSONObject c : list(server, "login.registrationForm")) {
            if (withAccount || !c.optBoolean("AccountOnly")) {
                controls.add(c);
            }
        }
        return controls;
    }

    /**
     * The pages of the registration form the request's utility (UtilityId header) asks: the
     * utility's own pages of the server's controls, else one page of the controls that apply with
     * or without an account.
     */
    private static List<List<JSONObject>> formPages(BackendRequest request, BackendServer server, boolean withAccount)
            throws Exception {
        JSONArray pages = LoginEndpoints.<JSONArray>map(server, "login.registrationPages").get(String.valueOf(request.header("UtilityId")));
        List<List<JSONObject>> result = new ArrayList<>();
        if (pages == null) {
            result.add(formControls(server, withAccount));
            return result;
        }
        for (int i = 0; i < pages.length(); i++) {
            List<JSONObject> page = new ArrayList<>();
            JSONArray ids = pages.getJSONArray(i);
            for (int j = 0; j < ids.length(); j++) {
                for (JSONObject c : list(server, "login.registrationForm")) {
                    if (c.optString("ControlID").equals(ids.getString(j))) {
                        page.add(c);
                    }
                }
            }
            result.add(page);
        }
        return result;
    }

    /**
     * The registration form (IsAccount; one form for every CustomerType): the utility's pages
     * (ControlList [{"0": [...]}, {"1": [...]}]; one page without the account number when
     * IsAccount is 0 unless the utility sets its pages), and the security questions and phone
     * types the form offers.
     */
    private static BackendResponse registrationForm(BackendRequest request, BackendServer server) throws Exception {
        JSONArray pages = new JSONArray();
        for (List<JSONObject> controls : formPages(request, server, "1".equals(request.param("IsAccount")))) {
            JSONArray page = new JSONArray();
            for (JSONObject c : controls) {
                JSONObject control = new JSONObject(c.toString());
                control.remove("AccountOnly");
                page.put(control);
            }
            pages.put(new JSONObject().put(String.valueOf(pages.length()), page));
        }
        JSONArray questions = new JSONArray();
        list(server, "login.securityQuestions").forEach(questions::put);
        JSONArray phoneTypes = new JSONArray();
        list(server, "login.phoneTypes").forEach(phoneTypes::put);
        return AccountEndpoints.ok(new JSONObject().put("ControlList", pages)
                .put("SecurityQuestions", questions).put("PhoneTypes", phoneTypes));
    }

    /**
     * Checks a registration request against the controls of the server's form it answers and the
     * server's users and accounts: every mandatory control given (a mandatory check box accepted),
     * lengths within the control's limits, the account number (if any) an account of the
     * utility's, and the user name, mobile number and account number not yet registered. Null when
     * it passes, else the reason.
     */
    private static String registrationProblem(BackendRequest request, BackendServer server, List<JSONObject> controls)
            throws Exception {
        for (JSONObject c : controls) {
            String name = c.optString("ParameterName");
            if (name.isEmpty()) {
                continue;
            }
            String value = request.param(name) == null ? "" : request.param(name).trim();
            boolean mandatory = "1".equals(c.optString("Mandatory"));
            if ("13".equals(c.optString("SCPControlType"))) {
                if (mandatory && !"1".equals(value) && !"true".equalsIgnoreCase(value)) {
                    return c.optString("ControlName") + " must be accepted";
                }
                continue;
            }
            if (value.isEmpty()) {
                if (mandatory) {
                    return c.optString("ControlName") + " is required";
                }
                continue;
            }
            int min = c.optInt("Min_Length");
            int max = c.optInt("Max_Length");
            if (value.length() < min || (max > 0 && value.length() > max)) {
                return c.optString("InvalidErrorMessage");
            }
        }
        String userName = String.valueOf(request.param("UserName")).trim();
        String mobile = request.param("MobileNumber") == null ? "" : request.param("MobileNumber").trim();
        String account = request.param("UtilityAccountNumber") == null ? "" : request.param("UtilityAccountNumber").trim();
        JSONObject customer = LoginEndpoints.<JSONObject>map(server, "login.customerAccounts").get(account);
        if (!account.isEmpty() && (customer == null || !customer.optString("UtilityId").equals(request.header("UtilityId")))) {
            return "The account " + account + " is not an account of ours";
        }
        Map<String, JSONObject> users = map(server, "login.users");
        if (users.containsKey(userName.toLowerCase(Locale.ROOT))) {
            return "The user name " + userName + " is already taken";
        }
        for (JSONObject user : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(user.optString("MobileNumber"))) {
                return "The mobile number " + mobile + " is already registered";
            }
            if (!account.isEmpty() && account.equals(user.optString("UtilityAccountNumber"))) {
                return "The account " + account + " is already registered";
            }
        }
        return null;
    }

    /**
     * Validates the first page of a registration; on success the customer's details as the app
     * maps them, the account holder's as the server has them where the page names an account.
     */
    private static BackendResponse validateRegistration(BackendRequest request, BackendServer server) throws Exception {
        if (!hasPreLoginToken(request, server)) {
            return BackendResponse.json(401, new JSONObject().put("status_code", 401)
                    .put("error", new JSONObject().put("Message", "Pre-login token missing or unknown")).toString());
        }
        String problem = registrationProblem(request, server, formPages(request, server, request.param("UtilityAccountNumber") != null).get(0));
        if (problem != null) {
            return AccountEndpoints.failed(problem);
        }
        JSONObject customer = LoginEndpoints.<JSONObject>map(server, "login.customerAccounts").get(String.valueOf(request.param("UtilityAccountNumber")).trim());
        String name = customer != null ? customer.optString("Name") : request.param("Name") == null ? "" : request.param("Name").trim();
        int space = name.lastIndexOf(' ');
        return AccountEndpoints.ok(new JSONObject().put("customerIDField", String.valueOf(request.param("UtilityAccountNumber")))
                .put("customerTypeField", String.valueOf(request.param("CustomerType"))).put("nameField", name)
                .put("FirstName", space > 0 ? name.substring(0, space) : name).put("LastName", space > 0 ? name.substring(space + 1) : "")
                .put("MobilePhone", customer != null ? customer.optString("MobileNumber") : String.valueOf(request.param("MobileNumber"))).put("HomePhone", "")
                .put("accountField", new JSONArray().put(new JSONObject().put("AlternateEmailID", String.valueOf(request.param("EmailID"))))));
    }

    /**
     * Registers the customer: the request must pass the form's checks; the user is then created
     * (UserName, MobileNumber, Password, Name) and may sign in; the account number given, if
     * any, becomes the user's account.
     */
    private static BackendResponse setCustomerRegistration(BackendRequest request, BackendServer server) throws Exception {
        if (!hasPreLoginToken(request, server)) {
            return BackendResponse.json(401, new JSONObject().put("status_code", 401)
                    .put("error", new JSONObject().put("Message", "Pre-login token missing or unknown")).toString());
        }
        List<JSONObject> controls = new ArrayList<>();
        formPages(request, server, request.param("UtilityAccountNumber") != null).forEach(controls::addAll);
        String problem = registrationProblem(request, server, controls);
        if (problem != null) {
            return reply(0, problem, null);
        }
        String userName = request.param("UserName").trim();
        registerUser(server, userName, request.param("MobileNumber").trim(), request.param("Password"),
                String.valueOf(request.param("Name")).trim());
        JSONObject user = LoginEndpoints.<JSONObject>map(server, "login.users").get(userName.toLowerCase(Locale.ROOT));
        String account = request.param("UtilityAccountNumber");
        if (account != null && !account.trim().isEmpty()) {
            user.put("AN", account.trim()).put("UtilityAccountNumber", account.trim());
        }
        // a customer registered through the solar API holds a rooftop-solar service account (type 4)
        user.put("AccountType", request.path.startsWith("/SolarAPI/") ? "4" : "1");
        user.put("EmailID", String.valueOf(request.param("EmailID"))).put("CustomerType", String.valueOf(request.param("CustomerType")))
                .put("LanguageCode", request.param("LanguageCode") == null ? "EN" : request.param("LanguageCode"));
        return reply(1, "Registration successful. You can now sign in as " + userName, null);
    }

    /** A one-time code of 4 digits (as the code screen takes it) for an EV registration (UserName, the mobile number) is sent to that number. */
    private static BackendResponse sendRegistrationOtp(BackendRequest request, BackendServer server) throws Exception {
        String userName = request.param("UserName") == null ? "" : request.param("UserName").trim();
        if (userName.isEmpty()) {
            return AccountEndpoints.failed("The mobile number is required");
        }
        if (findUser(server, userName, userName) != null) {
            return AccountEndpoints.failed("The mobile number " + userName + " is already registered");
        }
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000));
        LoginEndpoints.<String>map(server, "login.registrationOtp").put(userName, code);
        List<JSONObject> sms = list(server, "login.sms");
        synchronized (sms) {
            sms.add(new JSONObject().put("To", userName).put("Body", "Your registration code is " + code)
                    .put("SentAt", System.currentTimeMillis()));
        }
        return AccountEndpoints.ok("The code has been sent to " + userName);
    }

    /**
     * Creates an EV customer (UserName, MobileNumber, Email, Name, GstIn, StateName, CityName,
     * PinCode) when Otp is the code sent for that user name, which is then used up. The user signs
     * in with one-time codes (no password).
     */
    private static BackendResponse createCustomer(BackendRequest request, BackendServer server) throws Exception {
        String userName = request.param("UserName") == null ? "" : request.param("UserName").trim();
        Map<String, String> codes = map(server, "login.registrationOtp");
        String otp = request.param("Otp");
        if (userName.isEmpty() || otp == null || !otp.trim().equals(codes.get(userName))) {
            return AccountEndpoints.failed("The code is not valid");
        }
        if (findUser(server, userName, userName) != null) {
            return AccountEndpoints.failed("The mobile number " + userName + " is already registered");
        }
        String name = request.param("Name") == null ? "" : request.param("Name").trim();
        if (name.isEmpty()) {
            return AccountEndpoints.failed("The name is required");
        }
        codes.remove(userName);
        String mobile = request.param("MobileNumber") == null ? userName : request.param("MobileNumber").trim();
        registerUser(server, userName, mobile, "", name);
        JSONObject user = LoginEndpoints.<JSONObject>map(server, "login.users").get(userName.toLowerCase(Locale.ROOT));
        user.put("EmailID", String.valueOf(request.param("Email"))).put("GstIn", String.valueOf(request.param("GstIn")))
                .put("StateName", String.valueOf(request.param("StateName"))).put("CityName", String.valueOf(request.param("CityName")))
                .put("PinCode", String.valueOf(request.param("PinCode"))).put("DeviceToken", String.valueOf(request.param("DeviceToken")))
                .put("IsEvUser", true);
        return AccountEndpoints.ok("Your account has been created");
    }
}
