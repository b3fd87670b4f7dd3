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

final class EvAccountEndpoints {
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
}
