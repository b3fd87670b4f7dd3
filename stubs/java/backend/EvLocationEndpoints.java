// Stand-in for the utility's backend, which can't be had here: the EV preferred-location endpoints
// (a user's Home, Work and Public places: add, update, read, delete) and the place search. The
// locations are kept per user in the server's state; the search runs over the small set of places
// the server holds (state "places"). Nothing is canned.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class EvLocationEndpoints {
    private EvLocationEndpoints() {
    }

    static void register(BackendServer server) {
        server.register("*", "/EVAPI/Location/AddPreferredLocation", EvLocationEndpoints::add);
        server.register("*", "/EVAPI/Location/UpdatePreferredLocation", EvLocationEndpoints::update);
        server.register("*", "/EVAPI/Location/GetPreferredLocation", EvLocationEndpoints::list);
        server.register("*", "/EVAPI/Location/GetPreferredLocations", EvLocationEndpoints::list);
        server.register("*", "/EVAPI/Location/DeletePreferredLocation", EvLocationEndpoints::delete);
        server.register("*", "/EVAPI/GoogleApis/GetGooglePlaceSearch", EvLocationEndpoints::searchPlaces);
        server.register("*", "/EVAPI/GoogleApis/GetGoogleDirection", EvLocationEndpoints::directions);
    }

    private static String text(BackendRequest request, String name) throws Exception {
        String v = request.param(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** The user the request names: UserID, else UserName (a guest sends an empty id). */
    private static String owner(BackendRequest request) throws Exception {
        String id = AccountEndpoints.userId(request);
        return id.isEmpty() ? text(request, "UserName") : id;
    }

    /** A user's preferred locations by type (Home, Work, Public), in the order they were added. */
    @SuppressWarnings("unchecked")
    static Map<String, JSONObject> locations(BackendServer server, String owner) {
        return (Map<String, JSONObject>) server.state.computeIfAbsent("ev.locations." + owner,
                k -> java.util.Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>()));
    }

    /** The location of the request in the fields the saved-place parser reads. */
    private static JSONObject locationOf(BackendRequest request, String type, String createdOn) throws Exception {
        double lat = Double.parseDouble(text(request, "Latitude"));
        double lng = Double.parseDouble(text(request, "Longitude"));
        return new JSONObject()
                .put("AttrName", type)
                .put("Address", text(request, "Address"))
                .put("PlaceId", text(request, "PlaceId"))
                .put("Latitude", lat)
                .put("Longitude", lng)
                .put("CreatedOn", createdOn);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    /** Stores the location of the type PreferredLocationType; a type the user already has is refused. */
    private static BackendResponse add(BackendRequest request, BackendServer server) throws Exception {
        String type = text(request, "PreferredLocationType");
        if (type.isEmpty()) {
            return AccountEndpoints.failed("PreferredLocationType is required");
        }
        if (text(request, "Latitude").isEmpty() || text(request, "Longitude").isEmpty()) {
            return AccountEndpoints.failed("Latitude and Longitude are required");
        }
        Map<String, JSONObject> locations = locations(server, owner(request));
        synchronized (locations) {
            if (locations.containsKey(type)) {
                return AccountEndpoints.failed(type + " location already exists");
            }
            locations.put(type, locationOf(request, type, now()));
        }
        return AccountEndpoints.ok(type + " location added successfully");
    }

    /** Replaces the stored location of the type PreferredLocationType, keeping its creation date. */
    private static BackendResponse update(BackendRequest request, BackendServer server) throws Exception {
        String type = text(request, "PreferredLocationType");
        if (text(request, "Latitude").isEmpty() || text(request, "Longitude").isEmpty()) {
            return AccountEndpoints.failed("Latitude and Longitude are required");
        }
        Map<String, JSONObject> locations = locations(server, owner(request));
        synchronized (locations) {
            JSONObject old = locations.get(type);
            if (old == null) {
                return AccountEndpoints.failed("No " + type + " location to update");
            }
            locations.put(type, locationOf(request, type, old.optString("CreatedOn")));
        }
        return AccountEndpoints.ok(type + " location updated successfully");
    }

    /** The user's stored locations, under PreferredLocations. */
    private static BackendResponse list(BackendRequest request, BackendServer server) throws Exception {
        Map<String, JSONObject> locations = locations(server, owner(request));
        JSONArray all = new JSONArray();
        synchronized (locations) {
            for (JSONObject location : locations.values()) {
                all.put(new JSONObject(location.toString()));
            }
        }
        return AccountEndpoints.ok(new JSONObject().put("PreferredLocations", all));
    }

    /** Removes the stored location of the type PreferredLocationType. */
    private static BackendResponse delete(BackendRequest request, BackendServer server) throws Exception {
        String type = text(request, "PreferredLocationType");
        if (locations(server, owner(request)).remove(type) == null) {
            return AccountEndpoints.failed("No " + type + " location to delete");
        }
        return AccountEndpoints.ok(type + " location deleted successfully");
    }

    /** The places the server holds, made once: name, address and position. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> places(BackendServer server) {
        return (List<JSONObject>) server.state.computeIfAbsent("places", k -> {
            List<JSONObject> list = new CopyOnWriteArrayList<>();
            Object[][] known = {
                    {"Carnac Bunder", "Carnac Bunder, Mumbai 400009", 18.9543, 72.8395},
                    {"Mumbai Central Station", "Mumbai Central, Mumbai 400008", 18.9690, 72.8205},
                    {"Bandra Kurla Complex", "Bandra East, Mumbai 400051", 19.0653, 72.8656},
                    {"Andheri Station", "Andheri West, Mumbai 400058", 19.1197, 72.8464},
                    {"Powai Lake", "Powai, Mumbai 400076", 19.1273, 72.9051},
                    {"Thane Station", "Thane West, Thane 400601", 19.1860, 72.9759},
                    {"Pune Station", "Agarkar Nagar, Pune 411001", 18.5286, 73.8740},
                    {"Connaught Place", "Connaught Place, New Delhi 110001", 28.6315, 77.2167},
            };
            for (Object[] p : known) {
                try {
                    list.add(new JSONObject().put("name", p[0]).put("formatted_address", p[1])
                            .put("lat", p[2]).put("lng", p[3]));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return list;
        });
    }

    /**
     * The held places whose name or address contains SearchText (case ignored), nearest to
     * CurrentLatitude/CurrentLongitude first, in the fields the places parser reads (name,
     * formatted_address, geometry.location, place_id).
     */
    private static BackendResponse searchPlaces(BackendRequest request, BackendServer server) throws Exception {
        String query = text(request, "SearchText").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return AccountEndpoints.failed("SearchText is required");
        }
        double lat = number(text(request, "CurrentLatitude"));
        double lng = number(text(request, "CurrentLongitude"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject place : places(server)) {
            if (place.optString("name").toLowerCase(Locale.ROOT).contains(query)
                    || place.optString("formatted_address").toLowerCase(Locale.ROOT).contains(query)) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(metres(lat, lng, a.optDouble("lat"), a.optDouble("lng")),
                metres(lat, lng, b.optDouble("lat"), b.optDouble("lng"))));
        JSONArray answer = new JSONArray();
        for (JSONObject place : found) {
            answer.put(new JSONObject()
                    .put("name", place.optString("name"))
                    .put("formatted_address", place.optString("formatted_address"))
                    .put("place_id", "place-" + Integer.toHexString(place.optString("name").hashCode()))
                    .put("geometry", new JSONObject().put("location",
                            new JSONObject().put("lat", place.optDouble("lat")).put("lng", place.optDouble("lng")))));
        }
        return AccountEndpoints.ok(answer);
    }

    static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance between two points, in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The routes from FromLatitude/FromLongitude to ToLatitude/ToLongitude as the directions
     * service gives them (Routes: overview_polyline, summary, one leg with distance, duration, ends
     * and one step): the straight road, and a second road through the held place that adds the
     * least to the trip when one lies more than 2 km from both ends and adds at most a fifth.
     * Roads are driven at 40 km/h.
     */
    private static BackendResponse directions(BackendRequest request, BackendServer server) throws Exception {
        double[] from = {number(text(request, "FromLatitude")), number(text(request, "FromLongitude"))};
        double[] to = {number(text(request, "ToLatitude")), number(text(request, "ToLongitude"))};
        double direct = metres(from[0], from[1], to[0], to[1]);
        if (direct < 1) {
            return AccountEndpoints.failed("Source and destination are the same place");
        }
        JSONArray routes = new JSONArray().put(route(List.of(from, to), "Direct road"));
        JSONObject via = null;
        double best = direct * 1.2;
        for (JSONObject place : places(server)) {
            double[] p = {place.optDouble("lat"), place.optDouble("lng")};
            double length = metres(from[0], from[1], p[0], p[1]) + metres(p[0], p[1], to[0], to[1]);
            if (length <= best && metres(from[0], from[1], p[0], p[1]) > 2000 && metres(p[0], p[1], to[0], to[1]) > 2000) {
                best = length;
                via = place;
            }
        }
        if (via != null) {
            routes.put(route(List.of(from, new double[] {via.optDouble("lat"), via.optDouble("lng")}, to), "Via " + via.optString("name")));
        }
        return AccountEndpoints.ok(new JSONObject().put("Routes", routes));
    }

    /** One route along the corners, its polyline with a point about every 500 m. */
    private static JSONObject route(List<double[]> corners, String summary) throws Exception {
        List<double[]> points = new ArrayList<>();
        double length = 0;
        for (int c = 0; c + 1 < corners.size(); c++) {
            double[] a = corners.get(c);
            double[] b = corners.get(c + 1);
            double d = metres(a[0], a[1], b[0], b[1]);
            length += d;
            int parts = Math.max(1, (int) Math.ceil(d / 500));
            for (int i = c == 0 ? 0 : 1; i <= parts; i++) {
                points.add(new double[] {a[0] + (b[0] - a[0]) * i / parts, a[1] + (b[1] - a[1]) * i / parts});
            }
        }
        String polyline = polyline(points);
        double[] start = corners.get(0);
        double[] end = corners.get(corners.size() - 1);
        long seconds = Math.round(length / (40000.0 / 3600));
        JSONObject distance = new JSONObject().put("text", String.format(Locale.US, "%.1f km", length / 1000)).put("value", Math.round(length));
        JSONObject duration = new JSONObject().put("text", (seconds / 60) + " mins").put("value", seconds);
        JSONObject startLocation = new JSONObject().put("lat", start[0]).put("lng", start[1]);
        JSONObject endLocation = new JSONObject().put("lat", end[0]).put("lng", end[1]);
        JSONObject step = new JSONObject().put("html_instructions", summary).put("travel_mode", "DRIVING")
                .put("polyline", new JSONObject().put("points", polyline)).put("distance", distance).put("duration", duration)
                .put("start_location", startLocation).put("end_location", endLocation);
        JSONObject leg = new JSONObject().put("distance", distance).put("duration", duration)
                .put("start_address", String.format(Locale.US, "%.4f, %.4f", start[0], start[1]))
                .put("end_address", String.format(Locale.US, "%.4f, %.4f", end[0], end[1]))
                .put("start_location", startLocation).put("end_location", endLocation).put("steps", new JSONArray().put(step));
        return new JSONObject().put("summary", summary).put("overview_polyline", new JSONObject().put("points", polyline))
                .put("legs", new JSONArray().put(leg));
    }

    /** The points in the encoded polyline format (1e5 precision, zig-zag, 5-bit chunks). */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
