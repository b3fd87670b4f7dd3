// Stand-in for the utility's backend, which can't be had here: the service-request endpoints of
// the services screens (the topics offered, submitting a request, listing the submitted ones, a request's
// message thread and its comments), and the payment receipt the in-app browser's page asks for.
// Answers are computed from the request and the server's state; nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceEndpoints {
    /** The bases the form's submit URL is rewritten to (per region), besides the account bases. */
    private static final String[] MORE_BASES = {"CentralAPI", "NorthAPI"};

    private ServiceEndpoints() {
    }

    static void register(BackendServer server) {
        List<String> bases = new ArrayList<>(List.of(AccountEndpoints.BASES));
        bases.addAll(List.of(MORE_BASES));
        for (String base : bases) {
            String p = "/" + base + "/Service/";
            server.register("POST", p + "ServiceTopics", ServiceEndpoints::topics);
            server.register("POST", p + "GetSubmittedForms", ServiceEndpoints::submittedForms);
            server.register("POST", p + "SubmitServiceRequest", ServiceEndpoints::submit);
            server.register("POST", p + "SearchCityOrState", ServiceEndpoints::searchCityOrState);
            server.register("POST", p + "SearchZipCode", ServiceEndpoints::searchZipCode);
            server.register("POST", p + "GetMessageBody", ServiceEndpoints::messageBody);
            server.register("POST", p + "PostComment", ServiceEndpoints::postComment);
            server.register("*", p + "GetSavedForms", ServiceEndpoints::submittedForms);
            server.register("*", p + "DeleteSavedForms", ServiceEndpoints::deleteSavedForm);
            server.register("*", "/" + base + "/ContactUs/GetAllTopics", ServiceEndpoints::connectMeTopics);
            server.register("*", "/" + base + "/ContactUs/SetConnectMeRequest", ServiceEndpoints::connectMeRequest);
            server.register("POST", "/" + base + "/Dynamic/GetControlDetailsByTemplate", ServiceEndpoints::formControls);
            server.register("*", "/" + base + "/Account/GetEserviceContactsandAttributeSetTPM", ServiceEndpoints::eservices);
            server.register("*", "/" + base + "/Account/GetRegisterEserviceSetTPM", ServiceEndpoints::registerEservices);
        }
        for (String base : new String[] {"PortalAPI", "SolarAPI", "CD-API", "DDL-API", "EVAPI"}) {
            server.register("POST", "/" + base + "/UserLogin/PreLoginDiscom", ServiceEndpoints::preLoginDiscom);
        }
        for (String base : new String[] {"MumbaiDist-API", "DelhiDist-API"}) {
            server.register("POST", "/" + base + "/Dynamic/GetControlDetailsByTemplate", ServiceEndpoints::formControls);
        }
        server.register("*", "/Regional-API/ContactUs/GetAllTopics", ServiceEndpoints::connectMeTopics);
        server.register("POST", "/DDL-API/ContactUs/GetNearByPoles", ServiceEndpoints::nearbyPoles);
        server.register("*", "/PortalAPI/Billing/getpaymentreceipt", ServiceEndpoints::paymentReceipt);
        // the utilities' upload address (the app puts its portal base before it), given with the master data
        for (Object utility : LoginEndpoints.map(server, "login.utilities").values()) {
            try {
                ((JSONObject) utility).put("UploadURL", UPLOAD_PATH);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        server.register("*", "/portal/" + UPLOAD_PATH, ServiceEndpoints::upload);
    }

    /** The upload path the utilities' UploadURL names, under the portal. */
    static final String UPLOAD_PATH = "Upload/UploadAttachment";

    /** The files uploaded (state "uploads"), by the name the upload answered. */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, byte[]> uploads(BackendServer server) {
        return (java.util.Map<String, byte[]>) server.state.computeIfAbsent("uploads", k -> new java.util.concurrent.ConcurrentHashMap<String, byte[]>());
    }

    /**
     * A multipart upload: the file of its "attachment" part is kept under a new name (a number
     * before the file's own name), and that name is the answer, the text the upload parser hands on.
     */
    private static BackendResponse upload(BackendRequest request, BackendServer server) throws Exception {
        String type = text(request.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return BackendResponse.json(400, new JSONObject().put("Message", "A multipart body is required").toString());
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        String raw = new String(request.data, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Pattern file = java.util.regex.Pattern.compile("name=\"attachment\"; filename=\"([^\"]*)\"");
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher named = file.matcher(head < 0 ? "" : part.substring(0, head));
            if (named.find()) {
                AtomicLong counter = (AtomicLong) server.state.computeIfAbsent("service.nextUploadId", k -> new AtomicLong(0));
                String name = counter.incrementAndGet() + "_" + named.group(1);
                String content = part.substring(head + 4, part.length() - 2); // the CRLF before the next boundary
                uploads(server).put(name, content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                return new BackendResponse(200, "text/plain; charset=utf-8", name);
            }
        }
        return BackendResponse.json(400, new JSONObject().put("Message", "No attachment part").toString());
    }

    /**
     * The receipt of the payment prno (its TransactionID) received for the account scno: a one-page
     * PDF naming the payment, Base64 under "data"; for a payment the account never made, no data.
     */
    private static BackendResponse paymentReceipt(BackendRequest request, BackendServer server) throws Exception {
        String account = text(request.param("scno")).trim();
        String number = text(request.param("prno")).trim();
        String data = "";
        for (JSONObject payment : BillingEndpoints.payments(server, account)) {
            if (payment.optString("TransactionID").equals(number)) {
                data = Base64.getEncoder().encodeToString(pdf("Payment receipt " + number + ", account " + account + ", "
                        + payment.optString("TransactionDate") + ", amount " + payment.optDouble("Amount")));
            }
        }
        return BackendResponse.json(200, new JSONObject().put("status", new JSONObject().put("error", false)).put("data", data).toString());
    }

    /** A one-page PDF showing the line of text. */
    static byte[] pdf(String line) {
        String content = "BT /F1 12 Tf 40 800 Td (" + line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The alert kinds of the e-services registration: request field (chk...) and attribute Type. */
    private static final String[][] ESERVICE_ALERTS = {{"chkBillGenEmail", "BILL_GEN_EMAIL"}, {"chkBillGenSms", "BILL_GEN_SMS"},
            {"chkDiscDateReminderEmail", "DISC_DATE_REMINDER_EMAIL"}, {"chkDiscDateReminderSms", "DISC_DATE_REMINDER_SMS"},
            {"chkDueDateReminderEmail", "DUE_DATE_REMINDER_EMAIL"}, {"chkDueDateReminderSms", "DUE_DATE_REMINDER_SMS"},
            {"chkPaymentReceivedEmail", "PAYMENT_RECEIVED_EMAIL"}, {"chkPaymentReceivedSms", "PAYMENT_RECEIVED_SMS"}};

    /**
     * The e-services registration of the consumer (consumerNumber) in state "eservice.NUMBER": its
     * e-mail addresses and mobiles (getEserviceContactsSetTPMVM) and each alert kind, YES when the
     * registration marked it (getEserviceAttributeTPMVM).
     */
    private static BackendResponse eservices(BackendRequest request, BackendServer server) throws Exception {
        String consumer = text(request.param("consumerNumber"));
        if (consumer.isEmpty()) {
            return AccountEndpoints.failed("Consumer number is required");
        }
        JSONObject saved = (JSONObject) server.state.getOrDefault("eservice." + consumer, new JSONObject());
        JSONObject contacts = new JSONObject();
        for (int i = 1; i <= 3; i++) {
            contacts.put("Email" + i, saved.optString("inputEmail" + i)).put("Mobile" + i, saved.optString("inputMobile" + i));
        }
        JSONArray attributes = new JSONArray();
        for (String[] alert : ESERVICE_ALERTS) {
            attributes.put(new JSONObject().put("Type", alert[1]).put("Value", saved.optString(alert[0]).isEmpty() ? "NO" : "YES"));
        }
        return AccountEndpoints.ok(new JSONObject().put("getEserviceAttributeTPMVM", attributes)
                .put("getEserviceContactsSetTPMVM", contacts.toString()));
    }

    /** Registers the consumer (customerNo) for the alerts marked (chk... "X") at the addresses sent. */
    private static BackendResponse registerEservices(BackendRequest request, BackendServer server) throws Exception {
        String consumer = text(request.param("customerNo"));
        if (consumer.isEmpty()) {
            return AccountEndpoints.failed("Consumer number is required");
        }
        JSONObject saved = new JSONObject();
        for (String[] alert : ESERVICE_ALERTS) {
            saved.put(alert[0], text(request.param(alert[0])).trim());
        }
        for (String field : new String[] {"inputEmail1", "inputEmail2", "inputEmail3", "inputMobile1", "inputMobile2",
                "inputMobile3", "rdoFlagEmail", "rdoFlagMobile"}) {
            saved.put(field, text(request.param(field)));
        }
        server.state.put("eservice." + consumer, saved);
        return AccountEndpoints.ok(new JSONObject().put("LvMsg", "E-services registered for " + consumer));
    }

    /**
     * The topics in state "service.topics" (topic objects: ReasonId, ReasonName, TemplateID,
     * ReasonDesc, ImageUrl, TemplateTypeId, optional LanguageCode and IsPreLogin) for the request's
     * language, guests seeing only the topics open before login; with the office holidays in state
     * "service.holidays" (dates as text). The parser reads Table1 (HolidayDate) and Table2 (topics).
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse topics(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> all = (List<JSONObject>) server.state.computeIfAbsent("service.topics", k -> new CopyOnWriteArrayList<JSONObject>());
        List<String> holidays = (List<String>) server.state.computeIfAbsent("service.holidays", k -> new CopyOnWriteArrayList<String>());
        String language = request.param("LanguageCode");
        boolean preLogin = "true".equalsIgnoreCase(request.param("isPreLogin"));
        JSONArray topics = new JSONArray();
        for (JSONObject topic : all) {
            if (language != null && !language.equalsIgnoreCase(topic.optString("LanguageCode", language))) {
                continue;
            }
            if (preLogin && !topic.optBoolean("IsPreLogin", true)) {
                continue;
            }
            topics.put(topic);
        }
        JSONArray table1 = new JSONArray();
        for (String date : holidays) {
            table1.put(new JSONObject().put("HolidayDate", date));
        }
        return AccountEndpoints.ok(new JSONObject().put("Table1", table1).put("Table2", topics));
    }

    /** Adds (or replaces, by id) a topic of the services list (state "service.topics"), open before and after login. */
    @SuppressWarnings("unchecked")
    public static void addServiceTopic(BackendServer server, int reasonId, String reasonName, String templateId) throws Exception {
        List<JSONObject> topics = (List<JSONObject>) server.state.computeIfAbsent("service.topics", k -> new CopyOnWriteArrayList<JSONObject>());
        topics.removeIf(t -> t.optInt("ReasonId") == reasonId);
        topics.add(new JSONObject().put("ReasonId", reasonId).put("ReasonName", reasonName).put("TemplateID", templateId)
                        .put("ReasonDesc", "").put("ImageUrl", "").put("TemplateTypeId", templateId));
    }

    /** Adds (or replaces, by id) a topic of the connect-me list (state "contactus.topics"), open before and after login. */
    @SuppressWarnings("unchecked")
    public static void addConnectMeTopic(BackendServer server, int topicId, String topicName, String templateId) throws Exception {
        List<JSONObject> topics = (List<JSONObject>) server.state.computeIfAbsent("contactus.topics", k -> new CopyOnWriteArrayList<JSONObject>());
        topics.removeIf(t -> t.optInt("TopicID") == topicId);
        topics.add(new JSONObject().put("TopicID", topicId).put("TopicName", topicName).put("TemplateId", templateId)
                        .put("ReasonDesc", "").put("ImageUrl", "").put("TemplateTypeId", templateId));
    }

    /**
     * Records a service request of the user (userId; "0" for a guest) for the topic reason with the
     * message body, as the submit endpoint does; answers its transaction id.
     */
    public static String addRequest(BackendServer server, String userId, String templateTypeId, String reason,
            String messageBody) throws Exception {
        BackendRequest request = new BackendRequest();
        request.query.put("UserID", userId);
        request.query.put("TemplateTypeId", templateTypeId);
        request.query.put("Reason", reason);
        request.query.put("MessageBody", messageBody);
        submit(request, server);
        List<JSONObject> requests = requests(server, user(request));
        return requests.get(requests.size() - 1).getString("TrasactionID");
    }

    /** The service and connect-me requests the user (userId; "0" for a guest) has sent, oldest first. */
    public static List<JSONObject> requestsOf(BackendServer server, String userId) {
        return requests(server, userId);
    }

    /** Records which utility (discom) serves the account number, as PreLoginDiscom answers it. */
    @SuppressWarnings("unchecked")
    public static void setDiscom(BackendServer server, String accountNumber, int utilityId) {
        ((java.util.Map<String, Integer>) server.state.computeIfAbsent("service.discoms", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>()))
                .put(accountNumber, utilityId);
    }

    /** The utility id (as text) serving the UtilityAccountNumber sent, recorded by setDiscom. */
    @SuppressWarnings("unchecked")
    private static BackendResponse preLoginDiscom(BackendRequest request, BackendServer server) throws Exception {
        String account = text(request.param("UtilityAccountNumber"));
        Integer utility = ((java.util.Map<String, Integer>) server.state.computeIfAbsent("service.discoms", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>()))
                .get(account);
        if (utility == null) {
            return AccountEndpoints.failed("No such account " + account);
        }
        return AccountEndpoints.ok(String.valueOf(utility));
    }

    /**
     * Adds one control to the smart form (template) templateTypeId: a row of the form definition as
     * the form parser reads it (ControlId: the kind of control, TCollectionId: the answer's key,
     * IsMandatory, SortOrder: its place, Field: the control's definition as XML, a field element).
     */
    @SuppressWarnings("unchecked")
    public static void addFormControl(BackendServer server, String templateTypeId, int controlId, int collectionId,
            boolean mandatory, String fieldXml) throws Exception {
        java.util.Map<String, List<JSONObject>> forms = (java.util.Map<String, List<JSONObject>>)
                server.state.computeIfAbsent("forms.controls", k -> new java.util.concurrent.ConcurrentHashMap<String, List<JSONObject>>());
        List<JSONObject> controls = forms.computeIfAbsent(templateTypeId, k -> new CopyOnWriteArrayList<JSONObject>());
        controls.removeIf(c -> c.optInt("TCollectionId") == collectionId);
        controls.add(new JSONObject().put("ControlId", controlId).put("TCollectionId", collectionId)
                .put("TemplateTypeId", parseInt(templateTypeId)).put("IsMandatory", mandatory)
                .put("SortOrder", controls.size() + 1).put("IsChild", false).put("Field", fieldXml));
    }

    /** The controls of the form TemplateTypeId (added by addFormControl), in their order, as Table1. */
    @SuppressWarnings("unchecked")
    private static BackendResponse formControls(BackendRequest request, BackendServer server) throws Exception {
        java.util.Map<String, List<JSONObject>> forms = (java.util.Map<String, List<JSONObject>>)
                server.state.computeIfAbsent("forms.controls", k -> new java.util.concurrent.ConcurrentHashMap<String, List<JSONObject>>());
        List<JSONObject> controls = forms.getOrDefault(text(request.param("TemplateTypeId")), new ArrayList<>());
        JSONArray table1 = new JSONArray();
        for (JSONObject control : controls) {
            table1.put(control);
        }
        return AccountEndpoints.ok(new JSONObject().put("Table1", table1));
    }

    /**
     * The cities (SearchFor "0", state "regions.cities") or states ("1", state "regions.states")
     * whose Name begins with SearchText, ignoring case. Regions are objects with ID, Name, ZipCode
     * and StateCode, the keys the search parser reads.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse searchCityOrState(BackendRequest request, BackendServer server) throws Exception {
        String kind = "1".equals(request.param("SearchFor")) ? "regions.states" : "regions.cities";
        List<JSONObject> regions = (List<JSONObject>) server.state.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<JSONObject>());
        String text = String.valueOf(request.param("SearchText")).toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (JSONObject region : regions) {
            if (region.optString("Name").toLowerCase(Locale.ROOT).startsWith(text)) {
                found.put(region);
            }
        }
        return AccountEndpoints.ok(found);
    }

    /**
     * The zip codes (state "regions.zips", objects with ZipCode and StateCode) beginning with the
     * typed ZipCode; each is answered with ID 0, which marks a zip code entry for the picker.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse searchZipCode(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> zips = (List<JSONObject>) server.state.computeIfAbsent("regions.zips", k -> new CopyOnWriteArrayList<JSONObject>());
        String text = String.valueOf(request.param("ZipCode"));
        JSONArray found = new JSONArray();
        for (JSONObject zip : zips) {
            if (zip.optString("ZipCode").startsWith(text)) {
                found.put(new JSONObject(zip.toString()).put("ID", 0));
            }
        }
        return AccountEndpoints.ok(found);
    }

    /** How far from the caller a street light pole still counts as near, in metres. */
    private static final double NEARBY_METRES = 500;

    /**
     * The street light poles (state "poles": objects with PoleNo, Latitude and Longitude) within
     * NEARBY_METRES of the request's Latitude and Longitude, nearest first, each as the label and
     * value the poles parser reads (both the pole number).
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse nearbyPoles(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> poles = (List<JSONObject>) server.state.computeIfAbsent("poles", k -> new CopyOnWriteArrayList<JSONObject>());
        double lat = Double.parseDouble(String.valueOf(request.param("Latitude")));
        double lng = Double.parseDouble(String.valueOf(request.param("Longitude")));
        List<double[]> near = new ArrayList<>();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject pole : poles) {
            double d = metres(lat, lng, pole.optDouble("Latitude"), pole.optDouble("Longitude"));
            if (d <= NEARBY_METRES) {
                near.add(new double[]{d, found.size()});
                found.add(pole);
            }
        }
        near.sort((a, b) -> Double.compare(a[0], b[0]));
        JSONArray answer = new JSONArray();
        for (double[] n : near) {
            String poleNo = found.get((int) n[1]).optString("PoleNo");
            answer.put(new JSONObject().put("label", poleNo).put("value", poleNo));
        }
        return AccountEndpoints.ok(answer);
    }

    /** Great-circle distance between two points, in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> requests(BackendServer server, String userId) {
        return (List<JSONObject>) server.state.computeIfAbsent("requests." + userId, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /** A guest's requests are kept under user "0", the id the app sends for guests. */
    private static String user(BackendRequest request) throws Exception {
        String user = AccountEndpoints.userId(request);
        return user.isEmpty() ? "0" : user;
    }

    /**
     * Records a service request for the user (state "requests.USERID") with a new id and
     * transaction number, and answers the saved request in the "Table" object the submit parser
     * reads (Status, Message, TopicName, SaveID, EncSaveID).
     */
    private static BackendResponse submit(BackendRequest request, BackendServer server) throws Exception {
        String template = request.param("TemplateTypeId");
        String reason = request.param("Reason");
        String subject = request.param("Subject");
        if (template == null || template.isEmpty() || ((reason == null || reason.isEmpty()) && (subject == null || subject.isEmpty()))) {
            JSONObject table = new JSONObject().put("Status", 0).put("Message", "The request type and topic are required");
            return AccountEndpoints.ok(new JSONObject().put("Table", table));
        }
        AtomicLong counter = (AtomicLong) server.state.computeIfAbsent("service.nextRequestId", k -> new AtomicLong(1000));
        long id = counter.incrementAndGet();
        String saveId = request.param("SaveId");
        if (saveId == null || saveId.isEmpty()) {
            saveId = String.valueOf(id);
        }
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String topicName = reason == null || reason.isEmpty() ? subject : reason;
        String account = request.param("UtilityAccountNumber");
        JSONObject record = new JSONObject()
                .put("SavedID", saveId)
                .put("Type", "Service Request")
                .put("RequestTypeId", "1")
                .put("TemplateTypeID", parseInt(template))
                .put("SavedDate", format.format(new Date()))
                .put("TrasactionID", "SR" + id)
                .put("EncSavedID", saveId)
                .put("ReasonName", topicName)
                .put("Status", "Submitted")
                .put("ServiceId", text(request.param("ServiceId")))
                .put("UtilityAccountNumber", account == null ? "" : account)
                .put("Subject", subject == null ? "" : subject)
                .put("MessageBody", text(request.param("MessageBody")))
                .put("ResponseXML", text(request.param("ResponseXML")));
        List<JSONObject> requests = requests(server, user(request));
        // a saved draft sent again replaces its earlier record
        for (JSONObject old : requests) {
            if (old.optString("SavedID").equals(saveId)) {
                requests.remove(old);
            }
        }
        requests.add(record);
        JSONObject table = new JSONObject()
                .put("Status", 1)
                .put("Message", "Your request " + record.getString("TrasactionID") + " has been submitted")
                .put("TopicName", topicName)
                .put("SaveID", saveId)
                .put("EncSaveID", saveId); // the request number the user sees and searches by (sent as EncSaveID and SaveID)
        return AccountEndpoints.ok(new JSONObject().put("Table", table));
    }

    /**
     * The user's requests of the asked type (requestTypeId; none or "0" lists all), newest first,
     * in the fields of the tracking list (SavedID, Type, RequestTypeId, TemplateTypeID, SavedDate,
     * TrasactionID, EncSavedID, ReasonName, Status).
     */
    private static BackendResponse submittedForms(BackendRequest request, BackendServer server) throws Exception {
        String type = request.param("requestTypeId");
        String account = request.param("UtilityAccountNumber");
        JSONArray data = new JSONArray();
        List<JSONObject> requests = new ArrayList<>(requests(server, user(request)));
        for (int i = requests.size() - 1; i >= 0; i--) {
            JSONObject r = requests.get(i);
            if (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(r.optString("RequestTypeId"))) {
                continue;
            }
            if (account != null && !account.isEmpty() && !"0".equals(account)
                    && !r.optString("UtilityAccountNumber").isEmpty() && !account.equals(r.optString("UtilityAccountNumber"))) {
                continue;
            }
            data.put(r);
        }
        return AccountEndpoints.ok(data);
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> comments(BackendServer server, String refId) {
        return (List<JSONObject>) server.state.computeIfAbsent("comments." + refId, k -> new CopyOnWriteArrayList<JSONObject>());
    }

    /**
     * The message thread of the user's request whose TrasactionID is the TransactionId sent: one
     * template (RefId is the transaction id; topic, subject, status, date and description of the
     * request), the comments posted to it (state "comments.REFID") and their attachments, in the
     * keys the detail model reads.
     */
    private static BackendResponse messageBody(BackendRequest request, BackendServer server) throws Exception {
        String transactionId = request.param("TransactionId");
        JSONObject found = null;
        for (JSONObject r : requests(server, user(request))) {
            if (r.optString("TrasactionID").equals(transactionId)) {
                found = r;
            }
        }
        if (found == null) {
            return AccountEndpoints.failed("No request " + transactionId);
        }
        JSONObject template = new JSONObject()
                .put("RefId", transactionId)
                .put("TopicName", found.optString("ReasonName"))
                .put("Subject", found.optString("Subject"))
                .put("Status", found.optString("Status"))
                .put("CreatedDate", found.optString("SavedDate"))
                .put("Description", found.optString("MessageBody"))
                .put("EnableComment", true)
                .put("ReadOnlyComment", false);
        JSONArray details = new JSONArray();
        JSONArray attachments = new JSONArray();
        for (JSONObject comment : comments(server, transactionId)) {
            details.put(comment);
            for (String name : comment.optString("Attachments").split("\\|")) {
                if (!name.isEmpty()) {
                    attachments.put(new JSONObject().put("AttachmentName", name)
                            .put("AttachmentType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "")
                            .put("AttachmentCreatedDate", comment.optString("CreatedDate")));
                }
            }
        }
        JSONObject data = new JSONObject()
                .put("GetMessageTemplate", new JSONArray().put(template))
                .put("GetMessageDetail", details)
                .put("GetMessageAttachmentDetail", attachments)
                .put("objGetMessageCount", new JSONArray());
        return AccountEndpoints.ok(data);
    }

    /**
     * Adds the CommentBody, with the AttachmentIds sent (comma separated, kept "|" separated as the
     * chat rows read them), to the thread of RefId, dated now (UTC).
     */
    private static BackendResponse postComment(BackendRequest request, BackendServer server) throws Exception {
        String refId = request.param("RefId");
        String body = text(request.param("CommentBody"));
        String ids = text(request.param("AttachmentIds"));
        if (refId == null || refId.isEmpty() || (body.isEmpty() && ids.isEmpty())) {
            return AccountEndpoints.failed("A request and a comment are required");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String user = user(request);
        JSONObject comment = new JSONObject()
                .put("RefId", refId)
                .put("CommentBody", body)
                .put("Attachments", String.join("|", ids.isEmpty() ? new String[0] : ids.split(",")))
                .put("AttachmentType", "")
                .put("CreatedDate", format.format(new Date()))
                .put("CreatedBy", parseInt(user))
                .put("CreatedByUser", 1)
                .put("CustomerName", "")
                .put("IsPublic", true);
        comments(server, refId).add(comment);
        return AccountEndpoints.ok("Comment added");
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Removes the user's saved form SaveID; answers the Message the delete parser reads. */
    private static BackendResponse deleteSavedForm(BackendRequest request, BackendServer server) throws Exception {
        String saveId = text(request.param("SaveID"));
        List<JSONObject> requests = requests(server, user(request));
        for (JSONObject r : requests) {
            if (r.optString("SavedID").equals(saveId)) {
                requests.remove(r);
                return AccountEndpoints.ok(new JSONObject().put("Message", "Form " + saveId + " deleted"));
            }
        }
        return AccountEndpoints.failed("No saved form " + saveId);
    }

    /**
     * The connect-me topics in state "contactus.topics" (TopicID, TopicName, TemplateId, ReasonDesc,
     * ImageUrl, TemplateTypeId, optional TopicType, LanguageCode and IsPreLogin) of the request's
     * TopicType (when sent) and language, guests (IsPreLogin true) seeing only those open before login.
     */
    @SuppressWarnings("unchecked")
    private static BackendResponse connectMeTopics(BackendRequest request, BackendServer server) throws Exception {
        List<JSONObject> all = (List<JSONObject>) server.state.computeIfAbsent("contactus.topics", k -> new CopyOnWriteArrayList<JSONObject>());
        String language = request.param("LanguageCode");
        String topicType = request.param("TopicType");
        boolean preLogin = "true".equalsIgnoreCase(request.param("IsPreLogin"));
        JSONArray topics = new JSONArray();
        for (JSONObject topic : all) {
            if (language != null && !language.equalsIgnoreCase(topic.optString("LanguageCode", language))) {
                continue;
            }
            if (topicType != null && !topicType.equalsIgnoreCase(topic.optString("TopicType", topicType))) {
                continue;
            }
            if (preLogin && !topic.optBoolean("IsPreLogin", true)) {
                continue;
            }
            topics.put(new JSONObject().put("TopicID", topic.optInt("TopicID")).put("TopicName", topic.optString("TopicName"))
                    .put("TemplateId", topic.optString("TemplateId")).put("ReasonDesc", topic.optString("ReasonDesc"))
                    .put("ImageUrl", topic.optString("ImageUrl")).put("TemplateTypeId", topic.optString("TemplateTypeId")));
        }
        return AccountEndpoints.ok(topics);
    }

    /**
     * A connect-me request (a billing query or a contact form): recorded as a service request by
     * submit, answered with its row in a Table array (Status, Message, TopicName, SaveID, EncSaveID).
     */
    private static BackendResponse connectMeRequest(BackendRequest request, BackendServer server) throws Exception {
        BackendResponse submitted = submit(request, server);
        JSONObject body = new JSONObject(submitted.body);
        JSONObject result = body.getJSONObject("result");
        JSONObject table = result.getJSONObject("Data").getJSONObject("Table");
        result.put("Status", table.optInt("Status")).put("Message", table.optString("Message"))
                .put("Data", new JSONObject().put("Table", new JSONArray().put(table)));
        return BackendResponse.json(submitted.status, body.toString());
    }
}
