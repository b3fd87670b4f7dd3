// Stand-in for the utility's backend, which can't be had here: the EV user-account endpoints of the
// EV "my account" screens (user details, profile update, verification email, city and state of a
// pin code) and the EV notification inbox (fetch, mark read, delete). The profile is kept per user
// in the server's state, starting from the signed-up user's name and mobile number; nothing is canned.
package backend;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EvAccountEndpoints {
    /**
     * Postal circles by the first two digits of an Indian PIN code: the circle's main city and its
     * state. A code whose prefix is not listed has no address.
     */
    static final String[][] CIRCLES = {
            {"11", "New Delhi", "Delhi"}, {"12", "Gurugram", "Haryana"}, {"13", "Ambala", "Haryana"},
            {"14", "Ludhiana", "Punjab"}, {"16", "Chandigarh", "Chandigarh"}, {"17", "Shimla", "Himachal Pradesh"},
            {"18", "Jammu", "Jammu and Kashmir"}, {"20", "Agra", "Uttar Pradesh"}, {"22", "Lucknow", "Uttar Pradesh"},
            {"24", "Dehradun", "Uttarakhand"}, {"30", "Jaipur", "Rajasthan"}, {"36", "Rajkot", "Gujarat"},
            {"38", "Ahmedabad", "Gujarat"}, {"39", "Surat", "Gujarat"}, {"40", "Mumbai", "Maharashtra"},
            {"41", "Pune", "Maharashtra"}, {"44", "Nagpur", "Maharashtra"}, {"45", "Indore", "Madhya Pradesh"},
            {"46", "Bhopal", "Madhya Pradesh"}, {"49", "Raipur", "Chhattisgarh"}, {"50", "Hyderabad", "Telangana"},
            {"52", "Vijayawada", "Andhra Pradesh"}, {"56", "Bengaluru", "Karnataka"}, {"60", "Chennai", "Tamil Nadu"},
            {"64", "Coimbatore", "Tamil Nadu"}, {"68", "Kochi", "Kerala"}, {"69", "Thiruvananthapuram", "Kerala"},
            {"70", "Kolkata", "West Bengal"}, {"75", "Bhubaneswar", "Odisha"}, {"78", "Guwahati", "Assam"},
            {"80", "Patna", "Bihar"}, {"83", "Ranchi", "Jharkhand"}, {"403", "Panaji", "Goa"}};

    private EvAccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", "/EVAPI/UserAccount/FetchUserDetails", EvAccountEndpoints::details);
        server.register("*", "/EVAPI/UserAccount/UpdateProfile", EvAccountEndpoints::update);
        server.register("*", "/EVAPI/UserAccount/SendVerificationEmail", EvAccountEndpoints::sendVerification);
        server.register("*", "/EVAPI/UserAccount/GetCityStateDetail", EvAccountEndpoints::cityState);
        server.register("*", "/EVAPI/EVNotification/FetchNotification", EvAccountEndpoints::notifications);
        server.register("*", "/EVAPI/EVNotification/UpdateNotification", EvAccountEndpoints::markRead);
        server.register("*", "/EVAPI/EVNotification/ClearNotification", EvAccountEndpoints::clear);
        server.register("*", "/EVAPI/RFID/GetRFIDList", EvAccountEndpoints::rfidList);
        server.register("*", "/EVAPI/ChargeEV/SentInvoice", EvAccountEndpoints::sendInvoice);
        server.register("*", "/EVAPI/RFID/GSTValidation", EvAccountEndpoints::validateGstin);
        server.register("*", "/EVAPI/RFID/BlockUnblockRFID", EvAccountEndpoints::blockUnblockRfid);
        server.register("*", "/EVAPI/RFID/UpdateRFIDWallet", EvAccountEndpoints::updateRfidWallet);
        server.register("*", "/EVAPI/RFID/GetRFIDOTP", EvAccountEndpoints::rfidOtp);
        server.register("*", "/EVAPI/RFID/RFIDotpVerification", EvAccountEndpoints::verifyRfidOtp);
    }

    /** The user's EV inbox (newest last), kept in the server's state; it starts empty. */
    static java.util.List<JSONObject> inbox(BackendRequest request, BackendServer server) throws Exception {
        Map<String, java.util.List<JSONObject>> inboxes = LoginEndpoints.map(server, "evaccount.notifications");
        return inboxes.computeIfAbsent(text(request, "UserName").toLowerCase(Locale.ROOT),
                k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
    }

    private static BackendResponse notifications(BackendRequest request, BackendServer server) throws Exception {
        JSONArray details = new JSONArray();
        java.util.List<JSONObject> inbox = inbox(request, server);
        synchronized (inbox) {
            for (JSONObject n : inbox) {
                details.put(n);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("notificationDetails", details));
    }

    /** Marks the notification of NotificationId, or with IsAll every notification, as read. */
    private static BackendResponse markRead(BackendRequest request, BackendServer server) throws Exception {
        boolean all = Boolean.parseBoolean(text(request, "IsAll"));
        String id = text(request, "NotificationId");
        int changed = 0;
        java.util.List<JSONObject> inbox = inbox(request, server);
        synchronized (inbox) {
            for (JSONObject n : inbox) {
                if ((all || n.optString("id").equals(id)) && !n.optBoolean("readReceipt")) {
                    n.put("readReceipt", true);
                    changed++;
                }
            }
        }
        if (!all && changed == 0) {
            return AccountEndpoints.failed("Notification not found");
        }
        return AccountEndpoints.ok(all ? "All notifications marked as read" : "Notification marked as read");
    }

    /** Deletes the notification of NotificationId, or with IsAll every notification. */
    private static BackendResponse clear(BackendRequest request, BackendServer server) throws Exception {
        boolean all = Boolean.parseBoolean(text(request, "IsAll"));
        String id = text(request, "NotificationId");
        java.util.List<JSONObject> inbox = inbox(request, server);
        boolean removed;
        synchronized (inbox) {
            int before = inbox.size();
            inbox.removeIf(n -> all || n.optString("id").equals(id));
            removed = inbox.size() < before;
        }
        if (!all && !removed) {
            return AccountEndpoints.failed("Notification not found");
        }
        return AccountEndpoints.ok(all ? "All notifications deleted" : "Notification deleted");
    }

    private static String text(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /** The user's EV profile, made on first use from the signed-up user of that name. */
    private static JSONObject profile(BackendRequest request, BackendServer server) throws Exception {
        String userName = text(request, "UserName").toLowerCase(Locale.ROOT);
        @SuppressWarnings("unchecked")
        Map<String, JSONObject> profiles = (Map<String, JSONObject>) server.state.computeIfAbsent("evaccount.profiles",
                k -> new ConcurrentHashMap<String, JSONObject>());
        JSONObject profile = profiles.get(userName);
        if (profile == null) {
            JSONObject user = LoginEndpoints.<JSONObject>map(server, "login.users").get(userName);
            profile = new JSONObject()
                    .put("UserName", user != null ? user.optString("UserName") : text(request, "UserName"))
                    .put("Name", user != null ? user.optString("Name") : "")
                    .put("Mobilenumber", user != null ? user.optString("MobileNumber") : "")
                    .put("Email", "").put("CityName", "").put("StateName", "").put("PinCode", "")
                    .put("GstinNumber", "").put("Address", "").put("ProfileImage", "")
                    .put("EmailStatus", "Not Verified").put("EmailVerificationStatus", "")
                    .put("IsPinCodeEnabled", true).put("IsPhoneEnabled", true).put("IsGstEnabled", true);
            profiles.put(userName, profile);
        }
        return profile;
    }

    private static BackendResponse details(BackendRequest request, BackendServer server) throws Exception {
        return AccountEndpoints.ok(profile(request, server));
    }

    /** The name is required; a changed email has to be verified again. */
    private static BackendResponse update(BackendRequest request, BackendServer server) throws Exception {
        String name = text(request, "Name");
        String email = text(request, "Email");
        String gstin = text(request, "GstinNumber").toUpperCase(Locale.ROOT);
        String pinCode = text(request, "PinCode");
        if (name.isEmpty()) {
            return AccountEndpoints.failed("Please enter your name");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return AccountEndpoints.failed("Please enter a valid email address");
        }
        if (!pinCode.isEmpty() && circle(pinCode) == null) {
            return AccountEndpoints.failed("Please enter a valid pin code");
        }
        if (!gstin.isEmpty() && !gstin.matches("[0-9]{2}[A-Z0-9]{13}")) {
            return AccountEndpoints.failed("Please enter a valid GSTIN");
        }
        JSONObject profile = profile(request, server);
        synchronized (profile) {
            if (!email.equalsIgnoreCase(profile.optString("Email"))) {
                profile.put("EmailStatus", "Not Verified").put("EmailVerificationStatus", "");
            }
            profile.put("Name", name).put("Email", email).put("GstinNumber", gstin).put("PinCode", pinCode)
                    .put("CityName", text(request, "CityName")).put("StateName", text(request, "StateName"));
            String mobile = text(request, "Mobilenumber");
            if (!mobile.isEmpty()) {
                profile.put("Mobilenumber", mobile);
            }
        }
        return AccountEndpoints.ok("Your profile has been updated successfully");
    }

    private static BackendResponse sendVerification(BackendRequest request, BackendServer server) throws Exception {
        JSONObject profile = profile(request, server);
        String email = profile.optString("Email");
        if (email.isEmpty()) {
            return AccountEndpoints.failed("Please add an email address to your profile first");
        }
        if ("Verified".equalsIgnoreCase(profile.optString("EmailStatus"))) {
            return AccountEndpoints.failed(email + " is already verified");
        }
        profile.put("EmailVerificationStatus", "Sent");
        return AccountEndpoints.ok("A verification link has been sent to " + email);
    }

    /** The circle (city and state) of a six-digit PIN code, or null. */
    static String[] circle(String pinCode) {
        if (!pinCode.matches("[1-9][0-9]{5}")) {
            return null;
        }
        String[] found = null;
        for (String[] circle : CIRCLES) {
            // The longest matching prefix wins (Goa's 403 within Maharashtra's 40).
            if (pinCode.startsWith(circle[0]) && (found == null || circle[0].length() > found[0].length())) {
                found = circle;
            }
        }
        return found;
    }

    private static BackendResponse cityState(BackendRequest request, BackendServer server) throws Exception {
        String pinCode = text(request, "pinCode");
        String[] circle = circle(pinCode);
        JSONArray addresses = new JSONArray();
        if (circle != null) {
            addresses.put(new JSONObject().put("City", circle[1]).put("State", circle[2]).put("PinCode", pinCode)
                    .put("Address", circle[1] + ", " + circle[2]).put("buId", ""));
        }
        return AccountEndpoints.ok(new JSONObject().put("Address", addresses));
    }

    // ---- RFID cards ----

    /** The RFID cards of a user name (state "ev.rfid"), in the order issued; none at first. */
    static java.util.List<JSONObject> rfidCards(BackendServer server, String userName) {
        Map<String, java.util.List<JSONObject>> cards = LoginEndpoints.map(server, "ev.rfid");
        return cards.computeIfAbsent(userName.toLowerCase(Locale.ROOT), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Issues an RFID card to a user, paid from a wallet of one of the user's profiles; it starts ACTIVATED. */
    public static void issueRfidCard(BackendServer server, String userName, String rfid, String walletId, String profileId,
                                     String profileType, int estimatedUnit) throws Exception {
        java.util.List<JSONObject> cards = rfidCards(server, userName);
        java.util.Calendar expiry = java.util.Calendar.getInstance();
        expiry.add(java.util.Calendar.YEAR, 5);
        cards.add(new JSONObject().put("Id", String.valueOf(cards.size() + 1)).put("Rfid", rfid).put("WalletId", walletId)
                .put("ProfileId", profileId).put("ProfileType", profileType).put("EstimatedUnit", estimatedUnit)
                .put("ManufactureId", "MF-" + rfid).put("Status", "ACTIVATED").put("Remark", "")
                .put("ExpiryDate", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(expiry.getTime())));
    }

    /** The user's card Rfid, or null. */
    private static JSONObject rfidCard(BackendRequest request, BackendServer server) throws Exception {
        for (JSONObject card : rfidCards(server, text(request, "UserName"))) {
            if (card.optString("Rfid").equals(text(request, "Rfid"))) {
                return card;
            }
        }
        return null;
    }

    /** The user's cards (RfidDetails) of the profile asked for (ProfileId; all when empty). */
    private static BackendResponse rfidList(BackendRequest request, BackendServer server) throws Exception {
        String profile = text(request, "ProfileId");
        JSONArray details = new JSONArray();
        for (JSONObject card : rfidCards(server, text(request, "UserName"))) {
            if (profile.isEmpty() || profile.equals(card.optString("ProfileId"))) {
                details.put(card);
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("RfidDetails", details));
    }

    /** Sets the card's Status (RfidStatus ACTIVATED or BLOCKED) and Remark. */
    private static BackendResponse blockUnblockRfid(BackendRequest request, BackendServer server) throws Exception {
        JSONObject card = rfidCard(request, server);
        if (card == null) {
            return AccountEndpoints.failed("No RFID card " + text(request, "Rfid"));
        }
        String status = text(request, "RfidStatus").toUpperCase(Locale.ROOT);
        if (!status.equals("ACTIVATED") && !status.equals("BLOCKED")) {
            return AccountEndpoints.failed("RfidStatus must be ACTIVATED or BLOCKED");
        }
        if (status.equals(card.optString("Status"))) {
            return AccountEndpoints.failed("The card is already " + status.toLowerCase(Locale.ROOT));
        }
        card.put("Status", status).put("Remark", text(request, "Remark"));
        return AccountEndpoints.ok("Your RFID card has been " + (status.equals("BLOCKED") ? "blocked" : "activated"));
    }

    /** Links the card to the wallet WalletId and sets the units it may charge (EstimatedUnit). */
    private static BackendResponse updateRfidWallet(BackendRequest request, BackendServer server) throws Exception {
        JSONObject card = rfidCard(request, server);
        if (card == null) {
            return AccountEndpoints.failed("No RFID card " + text(request, "Rfid"));
        }
        if (text(request, "WalletId").isEmpty()) {
            return AccountEndpoints.failed("Please select a payment method");
        }
        int units;
        try {
            units = (int) Double.parseDouble(text(request, "EstimatedUnit").trim());
        } catch (NumberFormatException e) {
            return AccountEndpoints.failed("The units are not a number");
        }
        if (units <= 0) {
            return AccountEndpoints.failed("The units must be more than 0");
        }
        card.put("WalletId", text(request, "WalletId")).put("EstimatedUnit", units);
        return AccountEndpoints.ok("Your RFID card now charges up to " + units + " units from " + text(request, "WalletId"));
    }

    /** Sends a 6-digit code to the user's mobile number (the outbox "login.sms"), to confirm a card change. */
    private static BackendResponse rfidOtp(BackendRequest request, BackendServer server) throws Exception {
        String user = text(request, "UserName");
        if (user.isEmpty()) {
            return AccountEndpoints.failed("UserName is required");
        }
        String code = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        LoginEndpoints.<String>map(server, "ev.rfidOtp").put(user.toLowerCase(Locale.ROOT), code);
        java.util.List<JSONObject> sms = LoginEndpoints.list(server, "login.sms");
        synchronized (sms) {
            sms.add(new JSONObject().put("To", user).put("Body", "Your RFID verification code is " + code)
                    .put("SentAt", System.currentTimeMillis()));
        }
        return AccountEndpoints.ok(new JSONObject().put("Message", "The code has been sent to your mobile number"));
    }

    /** Checks Otp against the code last sent to the user (used up when it matches) for the card Rfid. */
    private static BackendResponse verifyRfidOtp(BackendRequest request, BackendServer server) throws Exception {
        Map<String, String> codes = LoginEndpoints.map(server, "ev.rfidOtp");
        String key = text(request, "UserName").toLowerCase(Locale.ROOT);
        if (rfidCard(request, server) == null) {
            return AccountEndpoints.failed("No RFID card " + text(request, "Rfid"));
        }
        if (!text(request, "Otp").trim().equals(codes.get(key))) {
            return AccountEndpoints.failed("The code is not valid");
        }
        codes.remove(key);
        return AccountEndpoints.ok("Your RFID card " + text(request, "Rfid") + " is verified");
    }

    /** Mails the invoice of the user's charging session BookingId (units, rate, cost) to the e-mail of the user's EV profile. */
    private static BackendResponse sendInvoice(BackendRequest request, BackendServer server) throws Exception {
        String bookingId = text(request, "BookingId");
        JSONObject session = EvChargingEndpoints.sessions(server).get(bookingId);
        if (session == null || !session.optString("UserName").equalsIgnoreCase(text(request, "UserName"))) {
            return AccountEndpoints.failed("No charging session " + bookingId);
        }
        String email = profile(request, server).optString("Email");
        if (email.isEmpty()) {
            return AccountEndpoints.failed("Please add your e-mail address to your profile first");
        }
        JSONObject status = EvChargingEndpoints.statusOf(session, System.currentTimeMillis());
        java.util.List<JSONObject> outbox = LoginEndpoints.list(server, "login.outbox");
        synchronized (outbox) {
            outbox.add(new JSONObject().put("To", email).put("Subject", "Invoice for charging session " + bookingId)
                    .put("Body", status.getString("UnitCharged") + " kWh at " + status.getString("Price") + " per kWh: "
                            + status.getString("TotalCost"))
                    .put("SentAt", System.currentTimeMillis()));
        }
        return AccountEndpoints.ok("The invoice has been sent to " + email);
    }

    /**
     * Checks a GSTIN (GSTINNumber): 2-digit state code, PAN (5 letters, 4 digits, 1 letter), entity
     * number, "Z", and the check character of the GSTIN scheme (base 36, weights 1 and 2).
     */
    private static BackendResponse validateGstin(BackendRequest request, BackendServer server) throws Exception {
        String gstin = text(request, "GSTINNumber").toUpperCase(Locale.ROOT);
        if (!gstin.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            return AccountEndpoints.failed("Please enter a valid GSTIN");
        }
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int sum = 0;
        for (int i = 0; i < 14; i++) {
            int product = chars.indexOf(gstin.charAt(i)) * (i % 2 == 0 ? 1 : 2);
            sum += product / 36 + product % 36;
        }
        char check = chars.charAt((36 - sum % 36) % 36);
        if (gstin.charAt(14) != check) {
            return AccountEndpoints.failed("Please enter a valid GSTIN");
        }
        return AccountEndpoints.ok(new JSONObject().put("GSTINNumber", gstin).put("StateName", text(request, "StateName")).put("Valid", true));
    }
}
