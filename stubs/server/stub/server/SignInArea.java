// Stand-in for the company's sign-in service (B2C style): authorize page with a code redirect, token endpoint
// (authorization_code with PKCE S256, refresh_token) issuing JWT access tokens, and the registration JWT function.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignInArea {
    /** Access-token lifetime sent as expires_in, in milliseconds (the app adds it to the current time). */
    static final long ACCESS_MS = 30 * 60 * 1000L, REFRESH_MS = 90L * 24 * 3600 * 1000;
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register(StandInServer s) {
        s.raw("GET|POST", "{tenant}.onmicrosoft.com/oauth2/v2.0/authorize", SignInArea::authorize);
        s.raw("GET|POST", "{tenant}.onmicrosoft.com/{policy}/oauth2/v2.0/authorize", SignInArea::authorize);
        s.raw("POST", "{tenant}.onmicrosoft.com/{policy}/oauth2/v2.0/token", SignInArea::token);
        s.raw("POST", "mobile/b2c/GenerateRegistrationJWT", (r, ex) -> {
            String customer = r.str("customerID");
            if (customer == null) { StandInServer.send(ex, 400, "text/plain", "customerID is required"); return; }
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("customerID", customer); claims.put("type", r.str("type")); claims.put("lastName", r.str("lastName"));
            StandInServer.send(ex, 200, "text/plain", jwt(claims));
        });
    }

    /** Without credentials: the sign-in form. With username and password (query or form): a redirect carrying a code. */
    private static void authorize(Req r, HttpExchange ex) throws java.io.IOException {
        Map<String, String> in = new LinkedHashMap<>(r.query);
        if (r.body instanceof Map) r.map().forEach((k, v) -> in.put(k, String.valueOf(v)));
        String redirect = in.getOrDefault("redirect_uri", "msauth.com.example.utility://auth");
        String state = in.get("state");
        if (in.get("forgot") != null) {
            ex.getResponseHeaders().set("Location", redirect + ("id_token".equals(in.get("response_type")) ? "#" : "?") + "error=access_denied&error_description=AADB2C90118%3A+The+user+has+forgotten+their+password.");
            StandInServer.send(ex, 302, "text/plain", "");
            return;
        }
        if (in.get("username") == null) {
            StringBuilder hidden = new StringBuilder();
            r.query.forEach((k, v) -> hidden.append("<input type=hidden name=\"").append(k).append("\" value=\"").append(v.replace("\"", "&quot;")).append("\">"));
            StandInServer.send(ex, 200, "text/html; charset=utf-8", "<html><body><form method=post>" + hidden
                    + "<input name=username><input name=password type=password><button type=submit>Sign in</button><button name=forgot value=1>Forgot your password?</button></form></body></html>");
            return;
        }
        Store.Customer c;
        synchronized (r.store) { c = r.store.byUsername(in.get("username")); }
        // the reset policy: the customer named sets the password given (the old one is what they forgot)
        if (c != null && in.get("password") != null && in.getOrDefault("p", "").startsWith("B2C_1A_PasswordReset")) synchronized (r.store) { c.password = in.get("password"); }
        String target;
        if (c == null || !c.password.equals(in.get("password"))) {
            target = redirect + ("id_token".equals(in.get("response_type")) ? "#" : "?") + "error=access_denied&error_description=FN-FAIL-LOGIN";
        } else if (c.locked && !"id_token".equals(in.get("response_type"))) {
            target = redirect + "?error=access_denied&error_description=FN-ACCT-LOCKED";
        } else if ("id_token".equals(in.get("response_type"))) {
            Map<String, Object> claims = claims(c);
            // the profile-edit policy with a new password: the password changes and the token says so
            if (in.get("new_password") != null && in.getOrDefault("p", "").startsWith("B2C_1A_ProfileEdit")) {
                synchronized (r.store) { c.password = in.get("new_password"); }
                claims.put("profileEditActionTaken", "PasswordUpdate");
            }
            target = redirect + "#id_token=" + jwt(claims);
        } else {
            String code = UUID.randomUUID().toString();
            synchronized (r.store) { r.store.codes.put(code, new String[]{c.id, in.get("code_challenge"), redirect}); }
            target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
        }
        if (state != null) target += "&state=" + state;
        ex.getResponseHeaders().set("Location", target);
        StandInServer.send(ex, 302, "text/plain", "");
    }

    private static void token(Req r, HttpExchange ex) throws java.io.IOException {
        Map<String, String> form = Req.form(r.rawBody);
        String customerId;
        synchronized (r.store) {
            if ("refresh_token".equals(form.get("grant_type"))) {
                customerId = r.store.refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                if (customerId == null) { error(ex, "invalid_grant", "Unknown or used refresh token"); return; }
                r.store.refreshes++;
            } else if ("authorization_code".equals(form.get("grant_type"))) {
                String[] grant = r.store.codes.remove(form.getOrDefault("code", ""));
                if (grant == null) { error(ex, "invalid_grant", "Unknown or used code"); return; }
                if (grant[1] != null && !grant[1].equals(s256(form.getOrDefault("code_verifier", "")))) {
                    error(ex, "invalid_grant", "code_verifier does not match code_challenge"); return;
                }
                customerId = grant[0];
            } else { error(ex, "unsupported_grant_type", "grant_type " + form.get("grant_type")); return; }
        }
        Store.Customer c = r.store.customers.get(customerId);
        Map<String, Object> out = new LinkedHashMap<>();
        if (c.locked) {
            out.put("error", "access_denied"); out.put("error_code", "FN_ACCT_LOCKED"); out.put("error_description", "The account is locked");
        } else if (c.passwordExpired) {
            out.put("error", "access_denied"); out.put("error_code", "FN_ACCT_PWD_EXPIRED"); out.put("error_description", "Your password has expired. Please reset it.");
        } else {
            String access = jwt(claims(c)), refresh = UUID.randomUUID().toString();
            synchronized (r.store) { r.store.accessTokens.put(access, c.id); r.store.refreshTokens.put(refresh, c.id); }
            out.put("access_token", access); out.put("refresh_token", refresh); out.put("token_type", "Bearer");
            out.put("expires_in", ACCESS_MS); out.put("refresh_token_expires_in", REFRESH_MS);
            out.put("refresh_token_issued_at", System.currentTimeMillis());
        }
        StandInServer.send(ex, 200, "application/json", StandInServer.JSON.toJson(out));
    }

    private static void error(HttpExchange ex, String error, String description) throws java.io.IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", error); out.put("error_description", description);
        StandInServer.send(ex, 400, "application/json", StandInServer.JSON.toJson(out));
    }

    static Map<String, Object> claims(Store.Customer c) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("jti", UUID.randomUUID().toString()); m.put("iss", "stand-in"); m.put("sub", c.id);
        m.put("nbf", now); m.put("iat", now); m.put("exp", now + ACCESS_MS / 1000);
        m.put("id", c.id); m.put("opco", "DPL"); m.put("type", c.type); m.put("user", c.username); m.put("email", c.email);
        m.put("status", List.of(status("primary", true), status("inactive", false), status("isLockedPassword", c.locked)));
        m.put("isMfaEnabled", c.mfaEnabled); m.put("isMfaJustEnabled", c.mfaJustEnabled);
        if (c.profileEditActionTaken != null) m.put("profileEditActionTaken", c.profileEditActionTaken);
        return m;
    }

    private static Map<String, Object> status(String name, boolean value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name); m.put("value", value);
        return m;
    }

    static String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(StandInServer.JSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public static String s256(String verifier) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
