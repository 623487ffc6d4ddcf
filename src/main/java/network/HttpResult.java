package network;

import java.net.HttpURLConnection;

/** An open HTTP connection and its answer. */
public final class HttpResult {
    public final HttpURLConnection connection;

    public HttpResult(HttpURLConnection connection) {
        this.connection = connection;
    }
}
