// Stand-in for the utility's backend, which can't be had here: one HTTP request as the server
// read it (method, path, query, headers, body, and the form or JSON fields of the body).
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BackendRequest {
    public String method;
    public String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Header names in lower case. */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String body = "";
    /** The body's bytes as sent (a multipart upload's files are binary). */
    public byte[] data = new byte[0];

    static BackendRequest read(InputStream in) throws IOException {
        String line = BackendServer.readLine(in);
        while (line != null && line.isEmpty()) {
            line = BackendServer.readLine(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        BackendRequest request = new BackendRequest();
        request.method = parts[0].toUpperCase();
        String target = parts.length > 1 ? parts[1] : "/";
        int q = target.indexOf('?');
        request.path = URLDecoder.decode(q >= 0 ? target.substring(0, q) : target, "UTF-8");
        if (q >= 0) {
            parseForm(target.substring(q + 1), request.query);
        }
        while ((line = BackendServer.readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                request.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        String length = request.headers.get("content-length");
        if (length != null) {
            byte[] data = new byte[Integer.parseInt(length)];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            request.data = java.util.Arrays.copyOf(data, read);
            request.body = new String(data, 0, read, StandardCharsets.UTF_8);
        }
        return request;
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, "UTF-8");
            String v = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : "";
            into.put(k, v);
        }
    }

    /** The body's fields: form fields, or the top-level members of a JSON object. */
    public Map<String, String> fields() throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(trimmed);
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    fields.put(k, String.valueOf(json.opt(k)));
                }
            } catch (Exception e) {
                // not JSON after all
            }
        } else if (!trimmed.isEmpty()) {
            parseForm(trimmed, fields);
        }
        return fields;
    }

    /** A query parameter or body field, query first. */
    public String param(String name) throws IOException {
        String v = query.get(name);
        return v != null ? v : fields().get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
