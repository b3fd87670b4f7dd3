// Stand-in for the utility's backend, which can't be had here: one answer of the server.
package backend;

public final class BackendResponse {
    public final int status;
    public final String contentType;
    public final String body;

    public BackendResponse(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static BackendResponse json(int status, String body) {
        return new BackendResponse(status, "application/json; charset=utf-8", body);
    }
}
