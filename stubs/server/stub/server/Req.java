// Stand-in for the company's backend server: one request as the area handlers see it.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method, path, rawBody, base;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Object body;
    public final Store store;
    public Store.Customer customer;

    Req(HttpExchange ex, String path, Store store) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        this.store = store;
        this.query = form(ex.getRequestURI().getRawQuery());
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        this.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        Object parsed = null;
        if (type.contains("x-www-form-urlencoded")) parsed = form(rawBody);
        else if (!rawBody.isBlank()) parsed = StandInServer.JSON.fromJson(rawBody);
        this.body = parsed;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) m.put(StandInServer.decode(pair), "");
            else m.put(StandInServer.decode(pair.substring(0, i)), StandInServer.decode(pair.substring(i + 1)));
        }
        return m;
    }

    public String param(String name) { return params.get(name); }

    String bearer() {
        String h = headers.get("authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map() { return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>(); }

    /** A body field as text (numbers without a trailing .0), or null. */
    public String str(String name) {
        Object v = map().get(name);
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    public String required(String name) {
        String v = str(name);
        if (v == null || v.isBlank()) throw new StandInServer.ApiError(400, "FN-CUSTOM-INVALID", name + " is required");
        return v;
    }

    public double num(String name) {
        String v = str(name);
        try { return v == null ? 0 : Double.parseDouble(v); }
        catch (NumberFormatException e) { throw new StandInServer.ApiError(400, "FN-CUSTOM-INVALID", name + " is not a number"); }
    }

    public boolean flag(String name) { return "true".equalsIgnoreCase(query.get(name)); }

    /** The signed-in customer's account with the path's accountId, or FN-ACCT-NOTFOUND. */
    public Store.Account account() {
        String id = params.get("accountId");
        Store.Account a = store.accounts.get(id);
        if (a == null || customer == null || !a.customerId.equals(customer.id))
            throw new StandInServer.ApiError(404, "FN-ACCT-NOTFOUND", "No account " + id + " for this profile");
        return a;
    }

    public Store.Premise premise(Store.Account a) {
        String id = params.get("premiseId");
        for (Store.Premise p : a.premises) if (p.number.equals(id)) return p;
        throw new StandInServer.ApiError(404, "FN-NOT-FOUND", "No premise " + id + " on account " + a.number);
    }

    static List<Object> list(Object... items) { return List.of(items); }
}
