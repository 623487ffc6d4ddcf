// Stand-in for the session-replay SDK's collector (networkstack/VideoApi): keeps every request it receives.
// Binds to 127.0.0.1 on a free port; answers the three VideoApi paths in their plain JSON form.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReplayServer {
    /** One received request: method, path, raw query, content type and body. */
    public static final class Received {
        public final String method, path, query, contentType; public final byte[] body;
        Received(String method, String path, String query, String contentType, byte[] body) {
            this.method = method; this.path = path; this.query = query; this.contentType = contentType; this.body = body;
        }
        public String bodyText() { return new String(body, StandardCharsets.UTF_8); }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** Host the session-info answer names (AppSessionWorker maps it to the session link's prefix). */
    public volatile String host = "collection.analytics.example";
    /** Sampling fields of the session-info answer, as JSON members (e.g. {@code ,"replayMethod":"1"}); none by default. */
    public volatile String sampling = "";
    private HttpServer http;

    public static ReplayServer start() throws IOException {
        ReplayServer s = new ReplayServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        received.add(new Received(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body));
        String answer; int status = 200;
        if (path.equals("/asset/") && ex.getRequestMethod().equals("POST")) {
            answer = "{\"status\":\"" + (body.length > 0 ? "ok" : "empty") + "\"}";
        } else if (path.matches("/i/\\d+/\\d+/app\\.session")) {
            String[] p = path.split("/");
            answer = "{\"sessionData\":\"" + p[2] + "-" + p[3] + "\",\"host\":\"" + host + "\"" + sampling + "}";
        } else if (path.equals("/api/video/create") && ex.getRequestMethod().equals("POST")) {
            answer = "{\"message\":\"video created (" + body.length + " bytes)\"}";
        } else {
            status = 404; answer = "no route " + path;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
