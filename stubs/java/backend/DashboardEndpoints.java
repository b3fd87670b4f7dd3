// Stand-in for the utility's backend, which can't be had here: the endpoints the dashboard screen
// calls when it starts (quick-link counters, banners, the last app rating) and the rating it
// saves. Answers are computed from the request and the server's state; nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class DashboardEndpoints {
    private DashboardEndpoints() {
    }

    static void register(BackendServer server) {
        for (String base : AccountEndpoints.BASES) {
            server.register("POST", "/" + base + "/Account/GetDashboardQuickLinksData", DashboardEndpoints::quickLinks);
            server.register("POST", "/" + base + "/User/GetLastRating", DashboardEndpoints::lastRating);
            server.register("POST", "/" + base + "/User/SetAppRating", DashboardEndpoints::setRating);
        }
        server.register("POST", "/BannerAPI/Banner/GetBanners", DashboardEndpoints::banners);
    }

    /**
     * The counters of the dashboard's quick links for one account: the user's open service
     * requests (state "requests.USERID", any collection), whether the account's bill delivery is
     * paperless (set through Account/SetBillDelivery) and whether it is enrolled in autopay
     * (state "billing.autopay.ACCOUNT", a Boolean).
     */
    private static BackendResponse quickLinks(BackendRequest request, BackendServer server) throws Exception {
        String user = AccountEndpoints.userId(request);
        String utilityAccount = request.param("UtilityAccountNumber");
        String account = request.param("AccountNumber");
        Object requests = server.state.get("requests." + user);
        int trackCount = requests instanceof Collection ? ((Collection<?>) requests).size() : 0;
        boolean paperless = false;
        Map<String, JSONObject> linked = AccountEndpoints.accounts(server, user);
        synchronized (linked) {
            for (JSONObject a : linked.values()) {
                String number = a.optString("AccountNumber");
                if (number.equals(utilityAccount) || number.equals(account)) {
                    String delivery = a.optString("BillDelivery");
                    paperless = "Paperless".equalsIgnoreCase(delivery) || "EP".equalsIgnoreCase(delivery);
                }
            }
        }
        Object autopay = server.state.get("billing.autopay." + (utilityAccount == null || utilityAccount.isEmpty() ? account : utilityAccount));
        JSONObject counters = new JSONObject()
                .put("TrackRequestCount", trackCount)
                .put("EnrollPaperless", paperless ? 1 : 0)
                .put("EnrollInAutopay", Boolean.TRUE.equals(autopay) ? "1" : "0");
        return AccountEndpoints.ok(new JSONObject().put("getDashboardQuickLinksData", new JSONArray().put(counters)));
    }

    /**
     * The banners kept in state "banners" (a list of banner objects: banner_id, banner_title,
     * banner_message, module_id, sub_module_id, language_code...) for the requested module,
     * sub-module and language, in the "data" envelope the banner parser reads.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse banners(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> all = (List<JSONObject>) server.state.computeIfAbsent("banners", k -> new CopyOnWriteArrayList<JSONObject>());
        String module = request.param("ModuleId");
        String subModule = request.param("SubModuleId");
        String language = request.param("LanguageCode");
        JSONArray data = new JSONArray();
        for (JSONObject banner : all) {
            if (module != null && !module.equals(banner.optString("module_id", module))) {
                continue;
            }
            if (subModule != null && !"0".equals(subModule) && !subModule.equals(banner.optString("sub_module_id", subModule))) {
                continue;
            }
            if (language != null && !language.equalsIgnoreCase(banner.optString("language_code", language))) {
                continue;
            }
            data.put(banner);
        }
        JSONObject body = new JSONObject()
                .put("status", new JSONObject().put("error", false).put("code", 200))
                .put("data", data);
        return BackendResponse.json(200, body.toString());
    }

    /** The user's last app rating (saved by User/SetAppRating), or none yet. */
    private static BackendResponse lastRating(BackendRequest request, BackendServer server) throws Exception {
        Object saved = server.state.get("rating." + AccountEndpoints.userId(request));
        JSONObject rating = saved instanceof JSONObject ? new JSONObject(saved.toString()) : new JSONObject()
                .put("LastRatingTimeDateTime", "")
                .put("LastAppRatingStatus", 0);
        rating.put("Modules", new JSONArray());
        rating.put("CSPConfigDays", new JSONArray());
        return AccountEndpoints.ok(rating);
    }

    /** Saves the user's rating with the time it was given (UTC) and answers it as the last rating. */
    private static BackendResponse setRating(BackendRequest request, BackendServer server) throws Exception {
        String user = AccountEndpoints.userId(request);
        String rating = request.param("rating");
        if (user.isEmpty() || rating == null || rating.isEmpty()) {
            return AccountEndpoints.failed("UserId and rating are required");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject saved = new JSONObject()
                .put("LastRatingTimeDateTime", format.format(new Date()))
                .put("LastAppRatingStatus", 1)
                .put("Rating", rating)
                .put("Comment", request.param("Comment") == null ? "" : request.param("Comment"))
                .put("ScreenName", request.param("ScreenName") == null ? "" : request.param("ScreenName"));
        server.state.put("rating." + user, saved);
        return AccountEndpoints.ok(new JSONObject(saved.toString()).put("Modules", new JSONArray()).put("CSPConfigDays", new JSONArray()));
    }
}
