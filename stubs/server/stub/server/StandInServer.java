// Stand-in for the company's backend server (API gateway and B2C sign-in service), for tests and the start command.
// Binds to 127.0.0.1 on a free port; each area registers its routes in its own small class (see AREAS).
package stub.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    /** Every area of the stand-in; a new area adds its register method here. */
    static final List<Consumer<StandInServer>> AREAS = List.of(
            SignInArea::register, ConfigArea::register, AccountArea::register, OutageArea::register,
            BillingArea::register, RegistrationArea::register, UsageArea::register, MoveArea::register, AlertArea::register);

    public interface Handler { Object handle(Req r); }
    public interface RawHandler { void handle(Req r, HttpExchange ex) throws IOException; }

    /** Thrown by a handler: answered as {success:false, meta:{code, description}} with the given HTTP status. */
    public static final class ApiError extends RuntimeException {
        final int status; final String code;
        public ApiError(int status, String code, String description) { super(description); this.status = status; this.code = code; }
    }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names; final Handler handler; final RawHandler raw;
        Route(String method, Pattern pattern, List<String> names, Handler handler, RawHandler raw) {
            this.method = method; this.pattern = pattern; this.names = names; this.handler = handler; this.raw = raw;
        }
    }

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    private StandInServer() { for (Consumer<StandInServer> area : AREAS) area.accept(this); }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static StandInServer start() throws IOException { return start(0); }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL of the API (and of the sign-in service), with a trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** Route answered in the {success, meta, data} envelope; {name} in the pattern matches one path segment. */
    public void route(String methods, String pattern, Handler h) { add(methods, pattern, h, null); }

    /** Route that writes its own answer (sign-in pages, token endpoint, plain text). */
    public void raw(String methods, String pattern, RawHandler h) { add(methods, pattern, null, h); }

    private void add(String methods, String pattern, Handler h, RawHandler raw) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder rx = new StringBuilder();
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(pattern.substring(last)));
        for (String method : methods.split("\\|"))
            routes.add(new Route(method, Pattern.compile(rx.toString()), names, h, raw));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Route found = null; Matcher m = null; boolean pathKnown = false;
            for (Route r : routes) {
                Matcher mm = r.pattern.matcher(path);
                if (!mm.matches()) continue;
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) { found = r; m = mm; break; }
            }
            if (found == null) { envelope(ex, pathKnown ? 405 : 404, false, pathKnown ? "METHOD_NOT_ALLOWED" : "FN-NOT-FOUND", "No route for " + ex.getRequestMethod() + " /" + path, null); return; }
            Req req = new Req(ex, path, store);
            for (int i = 0; i < found.names.size(); i++) req.params.put(found.names.get(i), decode(m.group(i + 1)));
            if (needsToken(path)) {
                req.customer = store.customerForToken(req.bearer());
                if (req.customer == null) { envelope(ex, 401, false, "UNAUTHORIZED", "Missing or expired access token", null); return; }
            }
            java.util.concurrent.CountDownLatch gate = store.held.get(path);
            if (gate != null) try { gate.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            if (store.down.contains(path)) { envelope(ex, 500, false, "TC-UNKNOWN", "Service unavailable: /" + path, null); return; }
            if (found.raw != null) { found.raw.handle(req, ex); return; }
            Object data;
            synchronized (store) { data = found.handler.handle(req); }
            envelope(ex, 200, true, null, null, data);
        } catch (ApiError e) {
            envelope(ex, e.status, false, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            envelope(ex, 400, false, "TC-UNKNOWN", String.valueOf(e.getMessage()), null);
        } finally {
            ex.close();
        }
    }

    static boolean needsToken(String path) {
        return path.startsWith("auth/") || path.startsWith("noti/") || path.contains("/service/residential/stop");
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static void envelope(HttpExchange ex, int status, boolean success, String code, String description, Object data) throws IOException {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("description", description);
        meta.put("context", "");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", success);
        body.put("meta", meta);
        body.put("data", data);
        send(ex, status, "application/json; charset=utf-8", JSON.toJson(body));
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Start command: `java stub.server.StandInServer [port]`; prints the base URL and serves until killed. */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
