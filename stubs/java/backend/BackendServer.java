// Stand-in for the utility's backend, which can't be had here: a small HTTP server on loopback
// (plain java.net), started by the start command and the tests. Each group registers the endpoints
// its screens call; handlers compute their answers from the request and the server's own state.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The system property the app's ApiClient reads to send every request here. */
    public static final String PROPERTY = "scm.backend";

    /** Computes the answer to one request. */
    public interface Handler {
        BackendResponse handle(BackendRequest request, BackendServer server) throws Exception;
    }

    private static BackendServer running;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The server's own state (accounts, sessions, records...), kept by the handlers. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket socket;

    /** Starts the server once (on a free loopback port) and points the app at it. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            BackendServer server = new BackendServer();
            server.socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            server.pool.execute(server::acceptLoop);
            running = server;
            BackendEndpoints.registerAll(server);
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    public static synchronized void stop() throws IOException {
        if (running != null) {
            running.socket.close();
            running.pool.shutdownNow();
            running = null;
            System.clearProperty(PROPERTY);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /**
     * Registers the handler of one endpoint: method ("GET", "POST", "PUT", "DELETE" or "*") and
     * path as the app sends it (for example "/LoginAPI/UserLogin/GetId"), case-insensitive.
     */
    public void register(String method, String path, Handler handler) {
        handlers.put(key(method, path), handler);
    }

    private static String key(String method, String path) {
        return method.toUpperCase() + " " + path.toLowerCase();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                BackendRequest request = BackendRequest.read(in);
                if (request == null) {
                    return;
                }
                BackendResponse response;
                Handler handler = handlers.get(key(request.method, request.path));
                if (handler == null) {
                    handler = handlers.get(key("*", request.path));
                }
                try {
                    response = handler != null ? handler.handle(request, this)
                            : BackendResponse.json(404, "{\"Message\":\"No endpoint " + request.method + " " + request.path + "\"}");
                } catch (Exception e) {
                    response = BackendResponse.json(500, "{\"Message\":\"" + e + "\"}");
                }
                byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
                boolean close = "close".equalsIgnoreCase(request.headers.get("connection"));
                String head = "HTTP/1.1 " + response.status + " " + (response.status < 400 ? "OK" : "Error") + "\r\n"
                        + "Content-Type: " + response.contentType + "\r\n"
                        + "Content-Length: " + body.length + "\r\n"
                        + (close ? "Connection: close\r\n" : "") + "\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
                if (close) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }
}
