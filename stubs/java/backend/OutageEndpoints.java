// Stand-in for the utility's backend, which can't be had here: the outage map data and the message
// inbox of the outage/messages screens. Answers are computed from the request and the server's
// state: the outages held under "outage.outages" (a list of outage rows, added by the report
// handlers) and each user's messages under "messages.inbox.<UserID>"; nothing is canned.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutageEndpoints {
    private OutageEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("POST", "/GridAPI/Outage/GetOutageData", OutageEndpoints::getOutageData);
        server.register("*", "/Outage/json/CurrentOutage_EN.json", (request, srv) -> outageTables(srv, false));
        server.register("*", "/Outage/json/PlannedOutage_EN.json", (request, srv) -> outageTables(srv, true));
        server.register("*", "/Outage/json/GetOutageSummery_C.json", (request, srv) -> outageSummaries(srv, "CityName"));
        server.register("*", "/Outage/json/GetOutageSummery_Z.json", (request, srv) -> outageSummaries(srv, "ZipCode"));
        server.register("POST", "/NotificationAPI/Notification/GetInboxMessages", OutageEndpoints::getInboxMessages);
        server.register("POST", "/NotificationAPI/Notification/PostMessage", OutageEndpoints::postMessage);
        server.register("POST", "/NotificationAPI/Notification/GetMessageDetails", OutageEndpoints::getMessageDetails);
        server.register("POST", "/NotificationAPI/Notification/UpdateMessageDetails", OutageEndpoints::updateMessageDetails);
        for (String base : new String[] {"PortalAPI", "SolarAPI", "GridAPI", "DistrictAPI", "EVAPI"}) {
            server.register("POST", "/" + base + "/Outage/Outage_OutageDetailsUsingCustomerID", OutageEndpoints::customerMeters);
        }
        server.register("POST", "/cis/api/1/ConsumerDetailsService/GetPlannedOutage", OutageEndpoints::consumerPlannedOutages);
        for (String base : new String[] {"PortalAPI", "SolarAPI", "RegionC-API", "RegionD-API", "EVAPI"}) {
            server.register("POST", "/" + base + "/Outage/Outage_PlannedOutageMeterNumberMain", OutageEndpoints::meterOutages);
        }
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> meters(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("outage.meters", k -> new java.util.concurrent.CopyOnWriteArrayList<JSONObject>());
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> meterWork(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("outage.meterWork", k -> new java.util.concurrent.CopyOnWriteArrayList<JSONObject>());
    }

    /** Installs a meter (serial number, SAP id, cabin) at the customer (consumer number) in the grid's records. */
    public static void addMeter(BackendServer server, String customerNo, String meterSrNo, String sapId, String cabinNo) throws Exception {
        meters(server).add(new JSONObject().put("_id", meterSrNo).put("meter_id", meterSrNo).put("meter_sr_no", meterSrNo)
                .put("voltage_class", "LT").put("sap_id", sapId).put("meter_cabin_no", cabinNo)
                .put("customer_no", customerNo).put("customer_account_no", customerNo));
    }

    /** Plans work on the meter's supply: the day (yyyy-MM-dd), from and to times, and what is done. */
    public static void planMeterWork(BackendServer server, String meterSrNo, String date, String from, String to, String work)
            throws Exception {
        meterWork(server).add(new JSONObject().put("meterSrNo", meterSrNo).put("outageDate", date).put("fromTime", from)
                .put("totime", to).put("natureOfWork", work));
    }

    /**
     * The meters installed at the customer (customerID), their list
     * encrypted as the parser decrypts it (OpenSSL's salted AES-256-CBC under the app's key text),
     * in data.meters.
     */
    private static BackendResponse customerMeters(BackendRequest request, BackendServer server) throws Exception {
        String customer = String.valueOf(request.param("customerID")).trim();
        JSONArray found = new JSONArray();
        for (JSONObject meter : meters(server)) {
            if (meter.optString("customer_no").equals(customer)) {
                found.put(meter);
            }
        }
        return BackendResponse.json(200, new JSONObject().put("data", new JSONObject().put("meters", encrypt(found.toString()))).toString());
    }

    /**
     * The planned work on the meters sent (meters_outage, by meter_sr_no) from startDate on,
     * grouped by the work (the group in _id, its size in count), as JSON text in data.outages.
     */
    private static BackendResponse meterOutages(BackendRequest request, BackendServer server) throws Exception {
        JSONArray sent = new JSONArray(String.valueOf(request.param("meters_outage")));
        String start = String.valueOf(request.param("startDate")).trim();
        java.util.Set<String> serials = new java.util.HashSet<>();
        for (int i = 0; i < sent.length(); i++) {
            serials.add(sent.getJSONObject(i).optString("meter_sr_no"));
        }
        java.util.Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        for (JSONObject work : meterWork(server)) {
            if (!serials.contains(work.optString("meterSrNo")) || work.optString("outageDate").compareTo(start) < 0) {
                continue;
            }
            String customer = "";
            for (JSONObject meter : meters(server)) {
                if (meter.optString("meter_sr_no").equals(work.optString("meterSrNo"))) {
                    customer = meter.optString("customer_no");
                }
            }
            JSONObject id = new JSONObject(work.toString()).put("customerNo", customer);
            JSONObject group = groups.computeIfAbsent(id.toString(), k -> new JSONObject());
            group.put("_id", id).put("count", String.valueOf(group.optInt("count") + 1));
        }
        JSONArray outages = new JSONArray(groups.values());
        return BackendResponse.json(200, new JSONObject().put("data", new JSONObject().put("outages", outages.toString())).toString());
    }

    /**
     * The planned work, from today on, on the meters installed at the consumer (accountNumber), one
     * data.getPlannedOutageResult.detail row each with its start and end.
     */
    private static BackendResponse consumerPlannedOutages(BackendRequest request, BackendServer server) throws Exception {
        String consumer = String.valueOf(request.param("accountNumber")).trim();
        JSONArray detail = new JSONArray();
        for (JSONObject meter : meters(server)) {
            for (JSONObject work : meterWork(server)) {
                if (meter.optString("customer_no").equals(consumer) && work.optString("meterSrNo").equals(meter.optString("meter_sr_no"))
                        && work.optString("outageDate").compareTo(java.time.LocalDate.now().toString()) >= 0) {
                    detail.put(new JSONObject().put("customerID", meter.optString("sap_id")).put("customerNO", consumer)
                            .put("outageStartTime", work.optString("outageDate") + " " + work.optString("fromTime"))
                            .put("outageEndTime", work.optString("outageDate") + " " + work.optString("totime")));
                }
            }
        }
        return BackendResponse.json(200, new JSONObject().put("data", new JSONObject()
                .put("getPlannedOutageResult", new JSONObject().put("detail", detail))).toString());
    }

    /** The time now as the inbox shows a message's CreatedDate. */
    private static String shownNow() {
        return new java.text.SimpleDateFormat("MMMM dd, yyyy hh:mm a", java.util.Locale.US).format(new java.util.Date());
    }

    /** OpenSSL's salted format ("Salted__", salt, AES-256-CBC; key and IV by MD5 from the key text and salt), Base64. */
    private static String encrypt(String text) throws Exception {
        byte[] salt = new byte[8];
        new java.security.SecureRandom().nextBytes(salt);
        byte[] derived = new byte[48];
        byte[] block = new byte[0];
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        for (int at = 0; at < derived.length; at += 16) {
            md5.update(block);
            md5.update("YOUR_SECRET_KEY".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            block = md5.digest(salt);
            System.arraycopy(block, 0, derived, at, 16);
        }
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(Arrays.copyOf(derived, 32), "AES"),
                new javax.crypto.spec.IvParameterSpec(Arrays.copyOfRange(derived, 32, 48)));
        byte[] sealed = aes.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write("Salted__".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.write(salt);
        out.write(sealed);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> outages(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("outage.outages", k -> new ArrayList<JSONObject>());
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> inbox(BackendServer server, String userId) {
        return (List<JSONObject>) server.state.computeIfAbsent("messages.inbox." + userId, k -> new ArrayList<JSONObject>());
    }

    /**
     * Adds an outage to the server's outages (next Outageid, its area's single point at lat/lng),
     * as the utility's grid system would report it; the outage files and GetOutageData serve it.
     */
    public static JSONObject addOutage(BackendServer server, boolean planned, String city, String zipCode, String area,
            int customersAffected, double lat, double lng) throws Exception {
        List<JSONObject> all = outages(server);
        synchronized (all) {
            JSONObject outage = new JSONObject().put("Outageid", all.size() + 1).put("IsPlanned", planned)
                    .put("CityName", city).put("ZipCode", zipCode).put("Area", area).put("AffectedArea", area)
                    .put("CustomerAffected", customersAffected).put("OutageLatitude", lat).put("OutageLongitude", lng)
                    .put("STATUS", planned ? "Planned" : "Active")
                    .put("Outagedate", java.time.LocalDateTime.now().withNano(0).toString());
            all.add(outage);
            return outage;
        }
    }

    /**
     * Puts a message, unread, in the user's inbox under a notification category (PlaceHolderId),
     * as the utility's notification system sends it; the inbox endpoints serve it.
     */
    public static JSONObject addMessage(BackendServer server, String userId, int placeHolderId, String subject, String body)
            throws Exception {
        List<JSONObject> messages = inbox(server, userId);
        synchronized (messages) {
            JSONObject message = new JSONObject().put("MessageId", messages.size() + 1).put("Subject", subject)
                    .put("MessageBody", body).put("PlaceHolderId", placeHolderId).put("UtilityAccountNumber", "")
                    .put("CreatedDate", shownNow())
                    .put("CreatedDateDB", java.time.LocalDateTime.now().toString()).put("IsRead", 0).put("IsTrashed", 0);
            messages.add(message);
            return message;
        }
    }

    /**
     * The outage file of the current (or planned) outages: their rows in Table1, their points in
     * Table, the status in Table2 and the totals in listTotalOutage.
     */
    private static BackendResponse outageTables(BackendServer server, boolean planned) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray points = new JSONArray();
        int customers = 0;
        List<JSONObject> all = outages(server);
        synchronized (all) {
            for (JSONObject o : all) {
                if (o.optBoolean("IsPlanned") != planned) {
                    continue;
                }
                rows.put(o);
                customers += o.optInt("CustomerAffected");
                points.put(new JSONObject().put("Outageid", o.optInt("Outageid")).put("ZipCode", o.optString("ZipCode"))
                        .put("OrderBy", 1).put("Latitude", o.optDouble("OutageLatitude")).put("Longitude", o.optDouble("OutageLongitude")));
            }
        }
        return BackendResponse.json(200, new JSONObject().put("Table1", rows).put("Table", points)
                .put("Table2", new JSONArray().put(new JSONObject().put("Status", 1).put("Message", "Success")))
                .put("listTotalOutage", new JSONArray().put(new JSONObject().put("TotalOutage", rows.length())
                        .put("AccountNumberIsNumeric", 0).put("TotalCusomerServed", customers)))
                .toString());
    }

    /**
     * The summary file of the current outages grouped by county (CityName) or zip code: one entry
     * a group (named in StateName) with the customers affected, its outages' places as Summaries,
     * and the first outage's point.
     */
    private static BackendResponse outageSummaries(BackendServer server, String key) throws Exception {
        java.util.Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        List<JSONObject> all = outages(server);
        synchronized (all) {
            for (JSONObject o : all) {
                if (o.optBoolean("IsPlanned")) {
                    continue;
                }
                JSONObject group = groups.get(o.optString(key));
                if (group == null) {
                    group = new JSONObject().put("OutageSummaryId", groups.size() + 1).put(key, o.optString(key))
                            .put("StateName", o.optString(key))
                            .put("CityName", o.optString("CityName")).put("IsActive", "1")
                            .put("Latitude", o.optDouble("OutageLatitude")).put("Longitude", o.optDouble("OutageLongitude"))
                            .put("AccountAffected", 0).put("TotalCustomerAffected", 0).put("Summaries", new JSONArray());
                    groups.put(o.optString(key), group);
                }
                int affected = group.optInt("AccountAffected") + o.optInt("CustomerAffected");
                group.put("AccountAffected", affected).put("TotalCustomerAffected", affected);
                group.getJSONArray("Summaries").put(new JSONObject().put("ZipCode", o.optString("ZipCode"))
                        .put("CityName", o.optString("CityName")).put("AccountAffected", o.optInt("CustomerAffected"))
                        .put("TotalCustomerAffected", o.optInt("CustomerAffected"))
                        .put("Latitude", o.optDouble("OutageLatitude")).put("Longitude", o.optDouble("OutageLongitude")));
            }
        }
        return BackendResponse.json(200, new JSONArray(groups.values()).toString());
    }

    private static BackendResponse wrapped(JSONObject data) throws Exception {
        JSONObject result = new JSONObject().put("Status", 1).put("Data", data).put("Message", "Success");
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * The outages that match the request: planned ones when IsPlannedOutage is "1" (else the
     * current ones), of the request's utility when the row names one, and whose zip code, city,
     * area or zone starts with SearchString. Rows carry their areas' points in
     * listOutageResultSetOne and the totals in listTotalOutage.
     */
    private static BackendResponse getOutageData(BackendRequest request, BackendServer server) throws Exception {
        boolean planned = "1".equals(request.param("IsPlannedOutage"));
        String utility = request.param("UtilityID");
        String search = request.param("SearchString") == null ? "" : request.param("SearchString").trim().toLowerCase();
        JSONArray rows = new JSONArray();
        JSONArray points = new JSONArray();
        int customers = 0;
        List<JSONObject> all = outages(server);
        synchronized (all) {
            for (JSONObject o : all) {
                if (o.optBoolean("IsPlanned") != planned) {
                    continue;
                }
                if (utility != null && !utility.isEmpty() && o.has("UtilityID") && !utility.equals(o.optString("UtilityID"))) {
                    continue;
                }
                if (!search.isEmpty() && !startsWith(search, o.optString("ZipCode"), o.optString("CityName"),
                        o.optString("AffectedArea"), o.optString("ZoneName"))) {
                    continue;
                }
                rows.put(o);
                customers += o.optInt("CustomerAffected");
                points.put(new JSONObject().put("Outageid", o.optInt("Outageid")).put("ZipCode", o.optString("ZipCode"))
                        .put("Circuit", o.optString("Circuit")).put("OrderBy", 1)
                        .put("Latitude", o.optDouble("OutageLatitude")).put("Longitude", o.optDouble("OutageLongitude")));
            }
        }
        JSONObject totals = new JSONObject().put("TotalOutage", rows.length()).put("AccountNumberIsNumeric", 0)
                .put("TotalCusomerServed", customers);
        return wrapped(new JSONObject()
                .put("listOutageResultSetOne", points)
                .put("listOutageResultSetTwo", rows)
                .put("listOutageResultSetThree", new JSONArray().put(new JSONObject().put("Status", 1).put("Message", "Success")))
                .put("listTotalOutage", new JSONArray().put(totals)));
    }

    private static boolean startsWith(String search, String... fields) {
        for (String f : fields) {
            if (f != null && f.toLowerCase().startsWith(search)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page (PageIndex from 1, PageSize rows, newest first) of the user's messages that are not
     * trashed, limited to the PlaceHolderIDs asked for when given; the total and the unread count
     * (kept for GetNotificationCount) follow the same filter.
     */
    private static BackendResponse getInboxMessages(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        int pageSize = parse(request.param("PageSize"), 10);
        int pageIndex = Math.max(1, parse(request.param("PageIndex"), 1));
        String ids = request.param("PlaceHolderIDs");
        List<String> placeholders = ids == null || ids.trim().isEmpty() ? null : Arrays.asList(ids.replace(" ", "").split(","));
        String account = request.param("AccountNumber");
        List<JSONObject> matching = new ArrayList<>();
        int unread = 0;
        List<JSONObject> messages = inbox(server, userId);
        synchronized (messages) {
            for (JSONObject m : messages) {
                if (m.optInt("IsTrashed") == 1) {
                    continue;
                }
                if (m.optInt("IsRead") == 0) {
                    unread++;
                }
                if (placeholders != null && !placeholders.contains(String.valueOf(m.optInt("PlaceHolderId", -1)))) {
                    continue;
                }
                if (account != null && !account.isEmpty() && !m.optString("UtilityAccountNumber").isEmpty()
                        && !account.equals(m.optString("UtilityAccountNumber"))) {
                    continue;
                }
                matching.add(m);
            }
        }
        matching.sort((a, b) -> b.optString("CreatedDateDB").compareTo(a.optString("CreatedDateDB")));
        server.state.put("messages.unread." + userId, unread);
        JSONArray page = new JSONArray();
        for (int i = (pageIndex - 1) * pageSize; i < matching.size() && i < pageIndex * pageSize; i++) {
            page.put(matching.get(i));
        }
        return wrapped(new JSONObject()
                .put("objMessageList", page)
                .put("objNotificationMessageTotalCount", new JSONArray().put(new JSONObject().put("totalrecords", matching.size()))));
    }

    /**
     * A message the user composes: kept in the user's messages (read, not trashed) with the next
     * MessageId and the time it came in; the reply's Message names that id.
     */
    private static BackendResponse postMessage(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        List<JSONObject> messages = inbox(server, userId);
        int id;
        synchronized (messages) {
            id = messages.size() + 1;
            messages.add(new JSONObject()
                    .put("MessageId", id)
                    .put("Subject", request.param("Subject") == null ? "" : request.param("Subject"))
                    .put("MessageBody", request.param("MessageBody") == null ? "" : request.param("MessageBody"))
                    .put("TopicId", request.param("TopicId") == null ? "" : request.param("TopicId"))
                    .put("PhoneNumber", request.param("PhoneNumber") == null ? "" : request.param("PhoneNumber"))
                    .put("UtilityAccountNumber", request.param("UtilityAccountNumber") == null ? "" : request.param("UtilityAccountNumber"))
                    .put("CreatedDate", shownNow())
                    .put("CreatedDateDB", java.time.LocalDateTime.now().toString())
                    .put("IsRead", 1)
                    .put("IsTrashed", 0));
        }
        JSONObject result = new JSONObject().put("Status", 1).put("Message", "Message " + id + " sent");
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /**
     * The thread of one of the user's messages (the message itself; its flags as booleans, as the
     * thread parser reads them) with no attachments; asking for it marks the message read.
     */
    private static BackendResponse getMessageDetails(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        List<String> ids = messageIds(request.param("MessageId"));
        JSONArray thread = new JSONArray();
        List<JSONObject> messages = inbox(server, userId);
        synchronized (messages) {
            for (JSONObject m : messages) {
                if (ids.contains(m.optString("MessageId"))) {
                    m.put("IsRead", 1);
                    thread.put(new JSONObject(m.toString())
                            .put("IsRead", true)
                            .put("IsSaved", m.optInt("IsSaved") == 1)
                            .put("IsTrashed", m.optInt("IsTrashed") == 1));
                }
            }
        }
        return wrapped(new JSONObject().put("GetMessageDetail", thread).put("GetMessageAttachmentDetail", new JSONArray()));
    }

    /**
     * Changes the user's messages named in MessageId (a JSON array or a single id): IsDelete "1"
     * removes them, IsTrashed and IsSaved ("1"/"0") set those flags where sent.
     */
    private static BackendResponse updateMessageDetails(BackendRequest request, BackendServer server) throws Exception {
        String userId = request.param("UserID") == null ? "" : request.param("UserID");
        List<String> ids = messageIds(request.param("MessageId"));
        boolean delete = "1".equals(request.param("IsDelete"));
        String trashed = request.param("IsTrashed");
        String saved = request.param("IsSaved");
        int changed = 0;
        List<JSONObject> messages = inbox(server, userId);
        synchronized (messages) {
            for (java.util.Iterator<JSONObject> it = messages.iterator(); it.hasNext(); ) {
                JSONObject m = it.next();
                if (!ids.contains(m.optString("MessageId"))) {
                    continue;
                }
                changed++;
                if (delete) {
                    it.remove();
                    continue;
                }
                if (trashed != null) {
                    m.put("IsTrashed", "1".equals(trashed) ? 1 : 0);
                }
                if (saved != null) {
                    m.put("IsSaved", "1".equals(saved) ? 1 : 0);
                }
            }
        }
        JSONObject result = new JSONObject().put("Status", 1).put("Message", changed + " message(s) updated");
        return BackendResponse.json(200, new JSONObject().put("status_code", 200).put("responsestatus", 1).put("result", result).toString());
    }

    /** The ids of a MessageId field: a JSON array such as ["3","4"] or [3], or one id. */
    private static List<String> messageIds(String field) {
        List<String> ids = new ArrayList<>();
        if (field == null) {
            return ids;
        }
        for (String part : field.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(part.trim());
            }
        }
        return ids;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
